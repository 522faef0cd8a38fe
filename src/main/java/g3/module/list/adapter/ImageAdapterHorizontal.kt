/*
 * Shows background thumbnails in a horizontal RecyclerView, marks which full images have already
 * been fetched, and animates the chosen row. Glide loads a thumbnail when a row attaches to the
 * window and clears it when the row detaches. Binding sets a random tint, the download badge and
 * the selection animation. A click loads the full image as a Bitmap, passes it to
 * BackgroundListener, and records its uri in a list stored in Hawk under folderDownloadImage.
 * checkBgPosition moves the highlight by rebinding the old and new rows, and checkListCache
 * rereads the stored list.
 */
package g3.module.list.adapter

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.GenericTransitionOptions
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.example.apiimage.R
import com.github.florent37.viewanimator.ViewAnimator
import com.orhanobut.hawk.Hawk
import g3.module.list.data.entities.BgImageHorizontal
import java.util.Random
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_background_list_horizontal.view.*

class ImageAdapterHorizontal constructor(
    private val listDrip: ArrayList<BgImageHorizontal>,
    private val folderDownloadImage: String
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var dripListener: BackgroundListener? = null
    // The last position passed to checkBgPosition. It starts at 0, so the first call also
    // refreshes row 0.
    private var mItemPlayingPosition = 0
    // The row that plays the highlight animation when bound; -1 means no row.
    private var checkColorPosition = -1
    // Uris of full images already fetched. Every holder shares this list, and each new download is
    // written back to Hawk.
    private var listDataSave: ArrayList<String> = ArrayList()

    init {
        // The list is read once here, so later changes to the Hawk entry are seen only after
        // checkListCache.
        listDataSave = Hawk.get(folderDownloadImage, ArrayList())
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return DataViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_background_list_horizontal, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return listDrip.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = listDrip[position]
        when (holder) {
            is DataViewHolder -> {
                holder.container(item, position)
            }
        }
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        // Clearing the request stops the detached row's thumbnail load and releases its image.
        Glide.with(holder.itemView.context)
            .clear(holder.itemView.imgDataApi)
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        // The cast assumes every holder is a DataViewHolder, which onCreateViewHolder ensures.
        val itemHolder = holder as DataViewHolder
        // This uses the item stored by the last bind, since RecyclerView binds a row before
        // attaching it.
        val circular = Glide.with(holder.itemView.context).load(itemHolder.itemBg?.uriThumb)
        circular.transition(GenericTransitionOptions.with(R.anim.show_image))
        circular.into(holder.itemView.imgDataApi)
    }

    inner class DataViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), LayoutContainer {
        private val rnd = Random()
        /**
         * The tint is picked once per holder with alpha 200, so a recycled holder keeps its colour
         * across items.
         */
        val color = Color.argb(200, rnd.nextInt(256), rnd.nextInt(256), rnd.nextInt(256))
        override val containerView: View?
            get() = itemView
        var itemBg: BgImageHorizontal? = null

        fun container(item: BgImageHorizontal, position: Int) {
            containerView?.imgRandomColor?.setColorFilter(color)
            itemBg = item
            // Both callbacks fire on every bind of every row, not only for the selected one.
            dripListener?.positionDefault(position)
            dripListener?.updateTitle(item.name)
            // The badge shows until the uri appears in listDataSave; fetched items also hide the
            // loading overlay.
            if (!isDownload(item.uri)) {
                containerView?.imgDownloadOverApi?.visibility = View.VISIBLE
            } else {
                containerView?.imgDownloadOverApi?.visibility = View.GONE
                containerView?.imgDownloadOverApi?.visibility = View.GONE
                containerView?.viewBgDataApi?.visibility = View.GONE
            }

            // Only the row at checkColorPosition animates. The other rows reset the lift and hide
            // the drip view, because a recycled holder may still carry them.
            if (position == checkColorPosition) {
                startAnim()
            } else {
                containerView?.viewDripDataApi?.visibility = View.GONE
                containerView?.rlImageOver?.translationY = 0f
            }
            listener(position, item)
        }

        private fun listener(position: Int, item: BgImageHorizontal) {
            itemView.setOnClickListener {
                // Shows progress and hides the badge until the Bitmap arrives.
                containerView?.prLoadDataApi?.visibility = View.VISIBLE
                containerView?.imgDownloadOverApi?.visibility = View.GONE
                containerView?.viewBgDataApi?.visibility = View.VISIBLE
                loadBitmap(item, position)
            }
        }

        private fun loadBitmap(item: BgImageHorizontal, position: Int) {
            Glide.with(itemView.context).asBitmap().load(item.uri).into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    // The listener gets the full image for the clicked position before the
                    // overlays hide.
                    dripListener?.backgroundClick(position, resource, item)
                    containerView?.prLoadDataApi?.visibility = View.GONE
                    containerView?.viewBgDataApi?.visibility = View.GONE
                    // Remember the image as downloaded so it is not marked for download again
                    if (!isDownload(item.uri)) {
                        listDataSave.add(item.uri)
                        Hawk.put(folderDownloadImage, listDataSave)
                    }
                }

                override fun onLoadCleared(placeholder: Drawable?) {}
            })
        }

        /**
         * Lifts the overlay 15 pixels over 200 ms and fades it in over 250 ms. The drip view
         * appears only after the fade ends.
         */
        private fun startAnim() {
            ViewAnimator.animate(containerView?.rlImageOver)
                .translationY(0f, -15f).duration(200)
                .start()
            ViewAnimator.animate(containerView?.rlImageOver)
                .alpha(0f, 1f).duration(250).start()

            Handler().postDelayed({
                containerView?.viewDripDataApi?.visibility = View.VISIBLE
            }, 250)
        }

        /**
         * Scans listDataSave linearly for an exact string match on the uri.
         */
        fun isDownload(name: String): Boolean {
            for (index in listDataSave.indices) {
                if (name == listDataSave[index]) {
                    return true
                }
            }
            return false
        }
    }

    fun checkBgPosition(position: Int) {
        // Example: after a call with 3, a call with 5 rebinds row 3 (old position), row 3 again
        // (old checkColorPosition), and then row 5, which now animates.
        val low = mItemPlayingPosition
        mItemPlayingPosition = position
        if (low != -1) {
            notifyItemChanged(low)
        }
        if (checkColorPosition != -1) {
            notifyItemChanged(checkColorPosition)
        }
        checkColorPosition = position
        notifyItemChanged(mItemPlayingPosition)
    }

    fun setBackgroundLister(callback: BackgroundListener) {
        this.dripListener = callback
    }

    interface BackgroundListener {
        fun backgroundClick(position: Int, uri: Bitmap, item: BgImageHorizontal)
        fun positionDefault(position: Int)
        fun updateTitle(title: String)
    }

    fun checkListCache() {
        // Rereads the stored list from Hawk; badges update only when their rows next rebind.
        listDataSave = Hawk.get(folderDownloadImage, ArrayList())
    }
}
