/*
 * Binds a list of portrait frames into rows built from one item layout. Position 0 shows a "none"
 * tile, position 1 a "random" tile and every later position a portrait image, chosen by toggling
 * which section is visible. Taps go back to the caller through the constructor lambdas: "none"
 * reports a null bitmap at position 0, "random" calls its own callback, and a portrait first loads
 * its urlFrames as a Bitmap with Glide and then reports it. The caller moves the highlight with
 * checkBgPosition, which stores the row in checkColorPosition and rebinds both the old and the new
 * row. Frame images load when a row attaches to the window, and the portrait section's request is
 * cleared when it detaches.
 */
package g3.module.libpotrait.adapter

import android.graphics.Bitmap
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.GenericTransitionOptions
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.github.florent37.viewanimator.ViewAnimator
import com.makeramen.roundedimageview.RoundedImageView

import g3.module.libpotrait.R
import g3.module.libpotrait.data.entities.DataPortraitDetail

import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.layout_iiem_portrait_reskin.view.*

class PortraitReskinAdapter constructor(private val listPortrait: ArrayList<DataPortraitDetail>,
                                        private val onItemPortraitClick: (bitmap: Bitmap?,position: Int) -> Unit,
                                        private val onItemClickRandomPortrait: () -> Unit
                                        ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // Index of the highlighted row. It starts at 2, the first portrait row, so that row is
    // highlighted before any call to checkBgPosition. Rows 0 and 1 show the highlight through
    // their background and tint, and later rows show it through the viewSelected overlay.
    private var checkColorPosition = 2
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_iiem_portrait_reskin, parent, false)
        return PortraitHolder(view)
    }

    override fun getItemCount(): Int = listPortrait.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val model: DataPortraitDetail = listPortrait[position]
        if (holder is PortraitHolder) {
            holder.containerPortrait(model, position)
        }
    }

    // Cancels the Glide request tied to rlImagePortrait once the row leaves the window.
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        Glide.with(holder.itemView.context).clear(holder.itemView.findViewById<RelativeLayout>(R.id.rlImagePortrait))
    }


    inner class PortraitHolder(override val containerView: View) : RecyclerView.ViewHolder(containerView), LayoutContainer {
        /**
         * The item from the last bind, read by onViewAttachedToWindow to choose the image URL; it
         * is null until the holder is first bound.
         */
        var itemBg: DataPortraitDetail? = null
        fun containerPortrait(item: DataPortraitDetail, position: Int) {
            itemBg = item
            Glide.with(itemView.context).load(R.drawable.custom_radius_10_portrait_reskin).into(containerView.imgRandomColor)
            //Xét màu cho text và icon bình thường

            containerView.ivNone.setColorFilter(itemView.context.resources.getColor(R.color.c_none_default), PorterDuff.Mode.SRC_ATOP)
            // Holders are reused, so every bind first resets colors and backgrounds to the
            // unselected look. The highlight branch below then overrides them only on the row
            // equal to checkColorPosition.
            containerView.txtNone.setTextColor(itemView.resources.getColor(R.color.c_none_default))
            containerView.ivRandom.setColorFilter(itemView.context.resources.getColor(R.color.c_none_default), PorterDuff.Mode.SRC_ATOP)
            containerView.txtRandom.setTextColor(itemView.resources.getColor(R.color.c_none_default))

            //Xét màu background
            containerView.rlImageDefaultPortrait.setBackgroundResource(R.drawable.custom_radius_10_portrait_none)
            containerView.rlRandomPortrait.setBackgroundResource(R.drawable.custom_radius_10_portrait_none)

            // Listeners are set again on every bind. The "none" tile reports a null bitmap with
            // position 0, so the caller can tell it apart from a real portrait.
            containerView.rlImageDefaultPortrait.setOnClickListener {
                scale(containerView.rlImageDefaultPortrait)
                onItemPortraitClick.invoke(null,0)
            }
            containerView.rlRandomPortrait.setOnClickListener {
                scale(containerView.rlRandomPortrait)
                onItemClickRandomPortrait.invoke()
            }

            // position 0 is the "none" item, position 1 the "random" item, the rest are portraits
            when(position){
                0-> {
                    containerView.rlImageDefaultPortrait.visibility = View.VISIBLE
                    containerView.rlImagePortrait.visibility = View.GONE
                    containerView.rlRandomPortrait.visibility = View.GONE
                }
                1 ->{
                    containerView.rlRandomPortrait.visibility = View.VISIBLE
                    containerView.rlImagePortrait.visibility = View.GONE
                    containerView.rlImageDefaultPortrait.visibility = View.GONE
                }
                else ->{
                    containerView.rlImagePortrait.visibility = View.VISIBLE
                    containerView.rlImageDefaultPortrait.visibility = View.GONE
                    containerView.rlRandomPortrait.visibility = View.GONE
                }
            }
            Log.e("TAG"," position = $position")
            Log.e("TAG"," checkColorPosition = $checkColorPosition")
            // Only the row equal to checkColorPosition is highlighted. For example, with
            // checkColorPosition = 1, row 1 gets the selected background and the tinted random
            // icon and text, while row 0 keeps the defaults set above.
            if(position == checkColorPosition){
                when(position){
                    0->{
                        containerView.rlImageDefaultPortrait.setBackgroundResource(R.drawable.custom_radius_10_portrait_none_selected)
                        // In row 0 the random section is GONE, so this background change has no
                        // visible effect there.
                        containerView.rlRandomPortrait.setBackgroundResource(R.drawable.custom_item_portrait_random)
                        containerView.ivNone.setColorFilter(itemView.context.resources.getColor(R.color.c_none_select), PorterDuff.Mode.SRC_ATOP)
                        containerView.txtNone.setTextColor(itemView.resources.getColor(R.color.c_none_select))
                        containerView.viewSelected.visibility = View.GONE

                    }
                    1->{
                        containerView.rlImageDefaultPortrait.setBackgroundResource(R.drawable.custom_item_portrait_random)
                        containerView.rlRandomPortrait.setBackgroundResource(R.drawable.custom_radius_10_portrait_none_selected)
                        containerView.ivRandom.setColorFilter(itemView.context.resources.getColor(R.color.c_none_select), PorterDuff.Mode.SRC_ATOP)
                        containerView.txtRandom.setTextColor(itemView.resources.getColor(R.color.c_none_select))
                        containerView.viewSelected.visibility = View.GONE

                    }
                    else -> {
                        // Portrait rows keep their image and show the selection as an overlay
                        // instead of a recolor.
                        containerView.viewSelected.visibility = View.VISIBLE
                    }
                }
            }else{
                // Hiding the overlay here clears any selection left on a recycled holder.
                containerView.viewSelected.visibility = View.GONE
            }


            containerView.rlImagePortrait.setOnClickListener {
                scale(containerView.rlImagePortrait)
                // The bitmap loads asynchronously, and the callback runs only when onResourceReady
                // fires, with the position captured at bind time. onLoadCleared does nothing
                // because no view holds this bitmap.
                Glide.with(itemView.context).asBitmap().load(item.urlFrames).into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        onItemPortraitClick.invoke(resource,position)
                    }
                    override fun onLoadCleared(placeholder: Drawable?) {}
                })
            }

        }

        /**
         * Press feedback: the view shrinks to 90% and returns to full size within 100 ms.
         */
        private fun scale(view: View){
            ViewAnimator.animate(view)
                .scale(1f,0.9f,1f)
                .duration(100)
                .start()
        }

    }

    // The cast holds because onCreateViewHolder only creates PortraitHolder. It loads itemBg's
    // urlFrames into imgDataApi with the show_image animation. For rows 0 and 1 that view sits in
    // the hidden portrait section.
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        val portraitHolder = holder as PortraitHolder
        Glide.with(holder.itemView.context).
                load(portraitHolder.itemBg?.urlFrames).
                transition(GenericTransitionOptions.with(R.anim.show_image)).
                into(holder.itemView.findViewById<RoundedImageView>(R.id.imgDataApi))
    }

    // Both rows are rebound, so the old row drops its highlight and the new one gains it. For
    // example, moving from 2 to 5 rebinds row 2 with its overlay hidden and row 5 with its overlay
    // shown.
    fun checkBgPosition(position: Int) {
        val oldPosition = checkColorPosition
        checkColorPosition = position

        notifyItemChanged(oldPosition)
        notifyItemChanged(checkColorPosition)
    }
}
