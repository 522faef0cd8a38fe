/*
 * Binds a list of sticker groups to a RecyclerView in which every row but the last shows a sticker
 * icon and the last row is empty padding. Icons load through Glide each time a row attaches, and
 * the attached image views are tracked so clearImageSticker can cancel their loads. Tapping a row
 * fetches the group's first image through Glide and, on success, records its link in a Hawk-backed
 * list under folderCacheDownload, so later binds hide the download badge. A single isDownload flag
 * lets only one tap through until setDownload is called.
 */
package g3.module.module_camera.adapter

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ImageView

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

import g3.module.mlkit_vision.demo.java.facedetector.DataIcon
import g3.module.module_camera.R
import g3.module.module_camera.data.entities.DataItem

import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_icon_sticker_camera_camera.view.*

class IconStickerAdapter(
    private val listIconSticker: ArrayList<DataItem>,
    private val folderCacheLocked: String,
    internal val folderCacheDownload: String,
    private val iconStickerClick: (listCaptionCandidates: ArrayList<DataIcon>, position: Int) -> Unit,
    internal val notiAdapter: (itemData: Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var mLastClickTime: Long = 0
    // View type returned only for the last position; itemData (0) is the type for every other
    // position.
    private val itemPading = 1
    private var itemData = 0
    // Position most recently passed to checkBgPosition, or -1 before any call; it is only used to
    // refresh the previously selected row.
    private var mItemPlayingPosition = -1
    // Position whose row shows rlViewSelect; -1 means no row, because no holder position equals
    // it.
    private var checkColorPosition = -1

    //list id item da khoa
    private var listLocked = arrayListOf<String>()
    // Links of first images already fetched. The list is loaded from Hawk at construction, grows
    // after each successful tap load and is then written back under folderCacheDownload.
    internal var listDataSave = arrayListOf<String>()

    //list view de xoa anh
    private var listImageSticker = arrayListOf<ImageView>()
    // Click gate shared by the whole adapter: it starts open, a tap closes it and only setDownload
    // reopens it, so every row ignores taps while one is being handled.
    private var isDownload = true

    // Hawk.get returns the supplied empty list when nothing is stored under the key, so both lists
    // start non-null.
    init {
        listDataSave = Hawk.get(folderCacheDownload, arrayListOf<String>())
        listLocked = Hawk.get(folderCacheLocked, arrayListOf<String>())
    }

    // Refills the existing locked list from Hawk instead of replacing it, then rebinds every row.
    fun getListLocked() {
        val data = Hawk.get(folderCacheLocked, arrayListOf<String>())
        listLocked.clear()
        listLocked.addAll(data)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder
        // The type comes from getItemViewType; any type other than itemData gets the padding
        // layout.
        if (viewType == itemData) {
            val v = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_icon_sticker_camera_camera, parent, false)
            viewHolder = LibStickerHolder(v)
        } else {
            val v1 = LayoutInflater.from(parent.context)
                .inflate(R.layout.layout_pading_camera, parent, false)
            viewHolder = PadingHolder(v1)
        }
        return viewHolder
    }

    override fun getItemViewType(position: Int): Int {
        // The last index is reserved for padding, so its DataItem is read in onBindViewHolder but
        // never shown. With 3 items, positions 0 and 1 are stickers and 2 is padding.
        if (listIconSticker.size - 1 == position)
            return itemPading
        return itemData
    }

    override fun getItemCount(): Int {
        return listIconSticker.size
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = listIconSticker[position]
        if (holder is LibStickerHolder)
            holder.containerSticker(item)
        if(holder is PadingHolder)
            holder.container()
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        // Keeps listImageSticker to views that are on screen, pairing with the add in
        // onViewAttachedToWindow.
        listImageSticker.remove(holder.itemView.imgLibSticker)
    }

    // The context must be an Activity or the cast throws. Nothing is cleared once the activity is
    // destroyed, because Glide.with rejects a destroyed activity.
    fun clearImageSticker(context: Context) {
        if (!(context as Activity).isDestroyed) {
            listImageSticker.forEach {
                Glide.with(context).clear(it)
            }
        }

    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        when (holder) {
            is LibStickerHolder -> {
                // The icon loads here rather than in onBindViewHolder, so it reloads each time the
                // row re-enters the window. itemBg was set by the preceding bind.
                holder.itemView.itemBgStickerV2ForTattoo.visibility = View.GONE
                holder.itemView.itemBgStickerV2Default.visibility = View.GONE
                Glide.with(holder.itemView.context).load(holder.itemBg?.linkIconItem)
                    .priority(Priority.IMMEDIATE).transition(
                        GenericTransitionOptions.with(R.anim.show_image))
                    .listener(object : RequestListener<Drawable> {
                        override fun onResourceReady(
                            resource: Drawable?, model: Any?, target: Target<Drawable>?,
                            dataSource: DataSource?, isFirstResource: Boolean
                        ): Boolean {
                            if (resource != null) {
                                holder.itemView.imgLibSticker.setImageDrawable(resource)
                                val animationShow = AnimationUtils.loadAnimation(holder.itemView.context, R.anim.show_image)
                                holder.itemView.imgLibSticker.startAnimation(animationShow)
                            }
                            // Returning true tells Glide the listener handled the result, so Glide
                            // does not put the drawable on the target itself; the drawable and
                            // fade-in are applied above instead.
                            return true
                        }

                        override fun onLoadFailed(
                            e: GlideException?, model: Any?, target: Target<Drawable>?,
                            isFirstResource: Boolean
                        ): Boolean {
                            // Returning true also skips Glide's own failure handling on the
                            // target, so a failed load leaves the view unchanged.
                            return true
                        }
                    })
                    .into(holder.itemView.imgLibSticker)
                listImageSticker.add(holder.itemView.imgLibSticker)
            }

        }
    }

    private fun isLocked(name: String): Boolean {
        for (i in 0 until listLocked.size) {
            if (name == listLocked[i])
                return true
        }
        return false
    }


    private fun isDownload(name: String): Boolean {
        for (i in 0 until listDataSave.size) {
            if (name == listDataSave[i])
                return true

        }
        return false
    }

    // Moves the selection. For example, with row 2 selected, checkBgPosition(5) refreshes row 2
    // through both fields, which hold the same value, and then refreshes row 5, whose next bind
    // shows rlViewSelect.
    fun checkBgPosition(position: Int) {
        val temp = mItemPlayingPosition
        mItemPlayingPosition = position
        if (temp != -1)
            notifyItemChanged(temp)

        if (checkColorPosition != -1)
            notifyItemChanged(checkColorPosition)
        checkColorPosition = position
        notifyItemChanged(mItemPlayingPosition)
    }

    // Reopens the gate closed in listener; until this is called, no tap starts another download.
    fun setDownload() {
        isDownload = true
    }

    inner class LibStickerHolder(override val containerView: View) :
        RecyclerView.ViewHolder(containerView), LayoutContainer {
        var itemBg: DataItem? = null
        fun containerSticker(itemSticker: DataItem) {
            itemBg = itemSticker
            // A group with no images gets no click handler, because listener reads
            // listDataItem[0].
            if (itemSticker.listDataItem.isEmpty()) {
                itemView.setOnClickListener(null)
                return
            }

            //kiem tra xem item nay da download chua
            if (isDownload(itemBg!!.listDataItem[0].linkImage)) {
                containerView.imgIconDownload.visibility = View.GONE
            } else containerView.imgIconDownload.visibility = View.VISIBLE

            // position is the holder's position at bind time; only the row equal to
            // checkColorPosition shows the selection frame.
            if (position == checkColorPosition) {
                containerView.rlViewSelect.visibility = View.VISIBLE
            } else containerView.rlViewSelect.visibility = View.GONE
            listener()
        }

        private fun listener() {
            itemView.setOnClickListener {
                if (isDownload) {
                    isDownload = false
                    containerView.prDownloadSticker.visibility = View.VISIBLE
                    // The caller is notified before the image load starts; position is read at
                    // click time, so it gives the row's current place.
                    iconStickerClick.invoke(itemBg!!.listDataItem, position)
                    Glide.with(itemView.context).asBitmap()
                        .load(itemBg!!.listDataItem[0].linkImage)
                        .into(object : CustomTarget<Bitmap>() {
                            override fun onLoadCleared(placeholder: Drawable?) {

                            }

                            override fun onResourceReady(
                                resource: Bitmap, transition: Transition<in Bitmap>?
                            ) {
                                containerView.prDownloadSticker.visibility = View.GONE
                                containerView.rlViewSelect.visibility = View.VISIBLE
                                // Marks the group as fetched so the next bind hides
                                // imgIconDownload, and saves the whole list so the state lasts
                                // across restarts.
                                listDataSave.add(itemBg!!.listDataItem[0].linkImage)
                                Hawk.put(folderCacheDownload, listDataSave)
                                notiAdapter.invoke(position)
                            }
                        })
                    scale()
                }

            }
        }

        /**
         * Press feedback: the row shrinks to 85% over 100 ms, then grows back to full size over
         * another 100 ms.
         */
        private fun scale() {
            itemView.animate().scaleX(0.85f).scaleY(0.85f).alpha(1f)
                .setDuration(100)
                .withEndAction {
                    itemView.animate().scaleX(1f).scaleY(1f).alpha(1f).setDuration(100)
                        .withEndAction {

                        }
                }

        }
    }

    inner class PadingHolder( override val containerView: View) : RecyclerView.ViewHolder(containerView), LayoutContainer {
        fun container(){

        }
    }

}
