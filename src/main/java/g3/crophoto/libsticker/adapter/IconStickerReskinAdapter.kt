/*
 * Same sticker list as the plain icon adapter, but on the reskin layout, where a RelativeLayout
 * background is shown on each row until its thumbnail arrives. Binding only stores the IconImage
 * and sets a click handler. The Glide load starts in onViewAttachedToWindow, which therefore
 * depends on that stored item. Started image views are tracked in listImageSticker for bulk
 * cancelling in clearImageSticker. A click loads the full bitmap and hands it to iconStickerClick
 * only when isLocked finds the item's name in the list Hawk holds under folderCacheLocked.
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
import android.widget.RelativeLayout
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

class IconStickerReskinAdapter(
    private val listIconSticker: ArrayList<IconImage>,
    private val folderCacheLocked: String,
    private val iconStickerClick: (sticker: Bitmap) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Read once at construction, with an empty list as the default; getListLocked refills this
     * same object.
     */
    private var listLocked: ArrayList<String> = Hawk.get(folderCacheLocked, arrayListOf())
    private val listImageSticker = ArrayList<ImageView>()

    // Reloads the stored names from Hawk and refreshes the list.
    fun getListLocked() {
        // The list is cleared and refilled rather than reassigned; notifyDataSetChanged then
        // rebinds all rows.
        val listUnLock = Hawk.get<ArrayList<String>>(folderCacheLocked, arrayListOf())
        listLocked.clear()
        listLocked.addAll(listUnLock)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return LibStickerHolderReskin(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_icon_sticker_reskin,
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return listIconSticker.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Binding records the item only; the thumbnail is loaded when the row attaches.
        val item = listIconSticker[position]
        (holder as LibStickerHolderReskin).containerSticker(item)
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        // Removes the entry added on attach, found by the same id the holder uses; a missing entry
        // is ignored.
        listImageSticker.remove(holder.itemView.findViewById<ImageView>(R.id.imgLibStickerReskin))
    }

    fun clearImageSticker(context: Context) {
        // Requires an Activity context; clearing is skipped once it is destroyed, because
        // Glide.with rejects a destroyed Activity.
        if (!(context as Activity).isDestroyed) {
            listImageSticker.forEach { img ->
                Glide.with(context).clear(img)
            }
        }
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        (holder as LibStickerHolderReskin).rlBgViewReskinSticker.visibility = View.VISIBLE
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
                    // Returning true stops Glide from applying an error drawable, so on failure
                    // the background stays visible.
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
                        // Both branches hide the background, so once any image is ready the
                        // background disappears whatever the name.
                        if (holder.itemBg!!.name.uppercase().contains("tattoo".uppercase())) {
                            holder.rlBgViewReskinSticker.visibility = View.GONE
                        } else {
                            holder.rlBgViewReskinSticker.visibility = View.GONE
                        }

                        // Since true is returned below, Glide skips setting the drawable and the
                        // transition, so this code sets it and animates it.
                        holder.imgLibStickerReskin.setImageDrawable(it)
                        val anim = AnimationUtils.loadAnimation(
                            holder.itemView.context,
                            R.anim.show_image
                        )
                        holder.imgLibStickerReskin.startAnimation(anim)

                    }
                    return true
                }
            })
            .into(holder.imgLibStickerReskin)

        // Kept until onViewDetachedFromWindow removes it, so clearImageSticker can cancel this
        // load.
        listImageSticker.add(holder.imgLibStickerReskin)
    }

    /**
     * Exact, case-sensitive comparison against every stored name; returns false when the list is
     * empty.
     */
    internal fun isLocked(name: String): Boolean {
        val size = listLocked.size
        for (index in 0 until size) {
            if (name == listLocked[index])
                return true
        }
        return false
    }

    inner class LibStickerHolderReskin(override val containerView: View) :
        RecyclerView.ViewHolder(containerView), LayoutContainer {

        /**
         * Set by containerSticker; the !! reads in the callbacks throw if the holder was never
         * bound.
         */
        var itemBg: IconImage? = null

        val imgLibStickerReskin = containerView.findViewById<ImageView>(R.id.imgLibStickerReskin)


        val rlBgViewReskinSticker = containerView.findViewById<RelativeLayout>(R.id.rlBgViewReskinSticker)

        /**
         * Runs on every bind; the new click listener replaces the old one, so a reused row acts on
         * its current item.
         */
        fun containerSticker(itemSticker: IconImage) {
            itemBg = itemSticker

            listener()
        }


        private fun listener() {
            // The bitmap arrives later, while the press animation starts immediately; without
            // explicit size the CustomTarget asks for the original size.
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
                            // Names missing from listLocked get no callback, and the loaded bitmap
                            // is dropped.
                            if (isLocked(itemBg!!.name)) {
                                iconStickerClick.invoke(resource)
                            }
                        }

                    })
                scale()
            }
        }


        /**
         * Two 100 ms steps, 200 ms in total: scale to 0.85 and then back to 1, with alpha held at
         * 1.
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
