/*
 * Shows a row of tone thumbnails in a RecyclerView and reports the chosen tone to the caller as a
 * decoded bitmap. onBindViewHolder hands each list value to ToneHolder, which treats position 0 as
 * a "none" cell and loads every other value with Glide. Clicks go to onItemClick, with null for
 * position 0 and a bitmap decoded by readBitmap for the rest. The highlighted cell is tracked in
 * mItemPlayingPosition, and checkBgPosition must be called on each selection so the old and new
 * cells are rebound.
 */
package g3.module.tonemagic.view.adapter

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.makeramen.roundedimageview.RoundedImageView
import g3.module.tonemagic.R
import androidx.recyclerview.widget.RecyclerView
import kotlinx.android.extensions.LayoutContainer

class ToneAdapter(
    private val listTone: ArrayList<Int>,
    internal val onItemClick: (Bitmap?, Int) -> Unit,
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Index of the highlighted cell; it starts at 0, so the "none" cell is selected until
     * checkBgPosition moves it.
     */
    private var mItemPlayingPosition: Int = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ToneHolder(LayoutInflater.from(parent.context).inflate(
            R.layout.item_data_tone,
            parent,
            false
        ))
    }

    override fun getItemCount(): Int {
        return listTone.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = listTone[position]
        when (holder) {
            is ToneHolder -> {
                holder.containerTone(item, position)
            }
        }
    }

    /**
     * Rebinds both the previously and newly selected positions so exactly those two cells redraw,
     * moving the highlight without refreshing the whole list.
     */
    fun checkBgPosition(position: Int) {
        val cachePosition = mItemPlayingPosition
        mItemPlayingPosition = position
        notifyItemChanged(cachePosition)
        notifyItemChanged(mItemPlayingPosition)
    }

    inner class ToneHolder(override val containerView: View) : RecyclerView.ViewHolder(containerView),
        LayoutContainer {
        /**
         * Sets visibility, size, click handler and highlight state on every bind; because holders
         * are recycled, each branch must reset what another branch may have changed.
         */
        fun containerTone(item: Int, position: Int) {
            // Position 0 is the "none" item without a tone image
            if (position == 0) {
                itemView.findViewById<RelativeLayout>(R.id.rlViewDefault).visibility = View.VISIBLE
                itemView.findViewById<RoundedImageView>(R.id.imgToneData).visibility = View.GONE
                updateSizeView(itemView.findViewById(R.id.rlViewDefault))
                itemView.setOnClickListener {
                    onItemClick.invoke(null, position)
                }
            } else {

                itemView.findViewById<RelativeLayout>(R.id.rlViewDefault).visibility = View.GONE
                itemView.findViewById<RoundedImageView>(R.id.imgToneData).visibility = View.VISIBLE
                // Glide's load(Int) treats the value as a resource id, so list entries other than
                // the first are expected to be drawable ids.
                Glide.with(itemView.context).load(item)
                    .into(itemView.findViewById<RoundedImageView>(R.id.imgToneData))
                updateSizeView(itemView.findViewById<RoundedImageView>(R.id.imgToneData))
                // Installs a click handler that replaces whatever handler this recycled view had
                // from an earlier bind.
                listener(item,position)
            }

            if (position == mItemPlayingPosition) {
                // A selected "none" cell uses the portrait-none background and white text, while a
                // selected tone cell shows the viewToneSelect overlay instead.
                if ( position == 0){
                    itemView.findViewById<ImageView>(R.id.viewToneSelect).visibility = View.GONE
                    itemView.findViewById<RelativeLayout>(R.id.rlViewDefault).setBackgroundResource(R.drawable.custom_radius_10_portrait_none_new)
                    itemView.findViewById<ImageView>(R.id.imgNone).setImageResource(R.drawable.ic_none_portrait)
                    itemView.findViewById<TextView>(R.id.tvNone).setTextColor(itemView.context.resources.getColor(R.color.white))
                }else{
                    itemView.findViewById<ImageView>(R.id.viewToneSelect).visibility = View.VISIBLE
                    itemView.findViewById<RelativeLayout>(R.id.rlViewDefault).setBackgroundResource(R.drawable.custom_radius_10_un_select_new)
                    itemView.findViewById<ImageView>(R.id.imgNone).setImageResource(R.drawable.ic_none_new)
                    itemView.findViewById<TextView>(R.id.tvNone).setTextColor(itemView.context.resources.getColor(R.color.unselect_none_tv))
                }
            } else {
                // The unselected styling is applied explicitly so a recycled view does not keep a
                // highlight from an earlier bind.
                itemView.findViewById<RelativeLayout>(R.id.rlViewDefault).setBackgroundResource(R.drawable.custom_radius_10_un_select_new)
                itemView.findViewById<ImageView>(R.id.viewToneSelect).visibility = View.GONE
                itemView.findViewById<ImageView>(R.id.imgNone).setImageResource(R.drawable.ic_none_new)
                itemView.findViewById<TextView>(R.id.tvNone).setTextColor(itemView.context.resources.getColor(R.color.unselect_none_tv))
            }
        }

        private fun listener(res: Int, position: Int) {
            // The bitmap is decoded only when the user taps, so onItemClick runs asynchronously
            // once Glide finishes rather than during the click.
            itemView.setOnClickListener {
                itemView.context.readBitmap(res) {
                    onItemClick.invoke(it, position)
                }
            }
        }

        // Item width is about 1/9 of the screen width, height keeps a 0.8 aspect ratio
        private fun updateSizeView(view: View) {
            // For example, a 1080 px wide screen gives w = (1080 * 11.111 / 100).toInt() = 119 and
            // h = (119 / 0.8).toInt() = 148. The context must be an Activity, or the cast throws.
            val displayMetrics = DisplayMetrics()
            (itemView.context as Activity).windowManager.defaultDisplay.getMetrics(displayMetrics)
            val screenWidth = displayMetrics.widthPixels
            val w = (((screenWidth * 11.111) / 100)).toInt()
            val h = ((w / 0.8)).toInt()
            view.layoutParams.width = w
            view.layoutParams.height = h
        }
    }

    /**
     * Loads any Glide-supported source as a bitmap with IMMEDIATE priority and passes it to
     * loadBitmapSuccess; CustomTarget does nothing on failure, so the callback simply never runs
     * if loading fails.
     */
    fun <T> Context.readBitmap(srcData: T, loadBitmapSuccess: (Bitmap) -> Unit) {
        Glide.with(this)
            .asBitmap()
            .load(srcData)
            .priority(Priority.IMMEDIATE)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    loadBitmapSuccess(resource)
                }

                // Nothing keeps a reference to the bitmap, so there is nothing to release when
                // Glide clears the load.
                override fun onLoadCleared(placeholder: Drawable?) {}
            })
    }
}
