/*
 * Shows IconImage stickers in a RecyclerView and loads each thumbnail with Glide when its row is
 * attached to the window, not when it is bound. onBindViewHolder only stores the item in the
 * holder and sets a click handler, so the attach-time load depends on binding having run first.
 * Image views with a started load are kept in listImageSticker so clearImageSticker can cancel
 * them together. A click fetches the full bitmap and passes it to iconStickerClick only when the
 * item's name is in listLocked, a name list read from Hawk under the folderCacheLocked key.
 */
package g3.crophoto.libsticker.adapter

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.GenericTransitionOptions
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.orhanobut.hawk.Hawk
import g3.crophoto.libsticker.R
import g3.crophoto.libsticker.data.entities.IconImage
import kotlinx.android.extensions.LayoutContainer

class IconStickerAdapter(
    private val listIconSticker: ArrayList<IconImage>,
    private val folderCacheLocked: String,
    private val iconStickerClick: (sticker: Bitmap) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Empty if Hawk has nothing under the key; getListLocked later changes this list in place
     * instead of replacing it.
     */
    private var listLocked: ArrayList<String> = Hawk.get(folderCacheLocked, arrayListOf())
    /**
     * Each attach adds one entry and each detach removes one, so the list follows the rows
     * currently on screen.
     */
    private val listImageSticker = ArrayList<ImageView>()

    // Reloads the stored names from Hawk and refreshes the list.
    fun getListLocked() {
        val listUnLock = Hawk.get<ArrayList<String>>(folderCacheLocked, arrayListOf())
        listLocked.clear()
        listLocked.addAll(listUnLock)
        // Makes RecyclerView rebind every row, which reinstalls each click handler.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return LibStickerHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_icon_sticker,
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return listIconSticker.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = listIconSticker[position]
        (holder as LibStickerHolder).containerSticker(item)
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        // The id lookup finds the same ImageView the holder keeps as imgLibSticker; if it is not
        // listed, nothing is removed.
        listImageSticker.remove(holder.itemView.findViewById<ImageView>(R.id.imgLibSticker))
    }

    fun clearImageSticker(context: Context) {
        // The context must be an Activity or the cast throws; a destroyed Activity is skipped
        // because Glide.with rejects it.
        if (!(context as Activity).isDestroyed) {
            listImageSticker.forEach { img ->
                Glide.with(context).clear(img)
            }
        }
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        (holder as LibStickerHolder).itemBgStickerV2ForTattoo.visibility = View.GONE
        holder.itemBgStickerV2Default.visibility = View.VISIBLE
        val item = holder.itemBg
        Glide.with(holder.itemView.context)
            .load(item?.uri)
            .priority(Priority.IMMEDIATE)
            .transition(GenericTransitionOptions.with(R.anim.show_image))
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>?,
                    isFirstResource: Boolean
                ): Boolean {
                    // True marks the failure as handled, so Glide applies no error drawable and
                    // the default label stays.
                    return true
                }

                override fun onResourceReady(
                    resource: Drawable?,
                    model: Any?,
                    target: Target<Drawable>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    resource?.let {
                        // The check ignores case, so a name like "Summer_Tattoo_2" shows the
                        // tattoo label; any other name only hides the default label, so neither
                        // label shows.
                        if (holder.itemBg!!.name.uppercase()
                                .contains("tattoo".uppercase())
                        ) {
                            holder.itemBgStickerV2ForTattoo.visibility = View.VISIBLE
                            holder.itemBgStickerV2Default.visibility = View.GONE
                        } else {
                            holder.itemBgStickerV2Default.visibility = View.GONE
                        }

                        // Because this listener returns true, Glide neither sets the drawable nor
                        // runs its transition, so both are done here by hand.
                        holder.imgLibSticker.setImageDrawable(it)
                        val anim = AnimationUtils.loadAnimation(
                            holder.itemView.context,
                            R.anim.show_image
                        )
                        holder.imgLibSticker.startAnimation(anim)

                    }
                    return true
                }
            })
            .into(holder.imgLibSticker)

        listImageSticker.add(holder.imgLibSticker)
    }

    /**
     * Linear scan with exact, case-sensitive equality; an empty list gives false for every name.
     */
    internal fun isLocked(name: String): Boolean {
        val size = listLocked.size
        for (index in 0 until size) {
            if (name == listLocked[index])
                return true
        }
        return false
    }

    inner class LibStickerHolder(override val containerView: View) :
        RecyclerView.ViewHolder(containerView), LayoutContainer {

        /**
         * Null until containerSticker runs; the !! reads in the callbacks assume the holder was
         * bound first.
         */
        var itemBg: IconImage? = null

        val imgLibSticker = containerView.findViewById<ImageView>(R.id.imgLibSticker)


        val itemBgStickerV2ForTattoo =
            containerView.findViewById<TextView>(R.id.itemBgStickerV2ForTattoo)
        val itemBgStickerV2Default = containerView.findViewById<TextView>(R.id.itemBgStickerV2Default)

        fun containerSticker(itemSticker: IconImage) {
            itemBg = itemSticker

            listener()
        }


        private fun listener() {
            // The load is asynchronous and scale() starts at once, so the press animation does not
            // wait for it; a no-argument CustomTarget requests the original size.
            containerView.setOnClickListener {
                Glide.with(itemView.context)
                    .asBitmap()
                    .load(itemBg?.uri).into(object : CustomTarget<Bitmap>() {
                        override fun onLoadCleared(placeholder: Drawable?) {
                        }

                        override fun onResourceReady(
                            resource: Bitmap,
                            transition: Transition<in Bitmap>?
                        ) {
                            if (isLocked(itemBg!!.name)) {
                                iconStickerClick.invoke(resource)
                            }
                        }

                    })
                scale()
            }
        }


        /**
         * Shrinks the row to 85% over 100 ms, then back to 100% over another 100 ms; alpha stays
         * at 1.
         */
        private fun scale() {
            itemView
                .animate()
                .scaleX(0.85f)
                .scaleY(0.85f)
                .alpha(1f)
                .setDuration(100)
                .withEndAction {
                    itemView
                        .animate()
                        .scaleX(1f)
                        .scaleY(1f)
                        .alpha(1f)
                        .setDuration(100)
                        .withEndAction {
                        }
                }
        }
    }
}
