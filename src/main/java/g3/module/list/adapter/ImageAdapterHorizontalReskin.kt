/*
 * Shows a horizontal strip of background images and lets the user pick one. Each row's thumbnail
 * is loaded through Glide when the row is attached and cleared when it is detached. Tapping a row
 * loads the full image as a bitmap and passes it to the BackgroundListener. The uri of each image
 * loaded this way is saved in a Hawk list under the folderDownloadImage key. That list decides
 * whether a row shows the download overlay, and checkBgPosition picks which row shows the
 * selection frame.
 */
package g3.module.list.adapter

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.GenericTransitionOptions
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.example.apiimage.R
import com.github.florent37.viewanimator.ViewAnimator
import com.makeramen.roundedimageview.RoundedImageView
import com.orhanobut.hawk.Hawk
import g3.module.list.data.entities.BgImageHorizontal
import kotlinx.android.extensions.LayoutContainer
import android.graphics.drawable.Drawable
import java.util.Random

class ImageAdapterHorizontalReskin(
    private val listDrip: ArrayList<BgImageHorizontal>,
    private val folderDownloadImage: String
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Starts at 0, so the first checkBgPosition call also redraws row 0.
     */
    private var mItemPlayingPosition = 0
    /**
     * -1 means no row is selected. A bound row shows viewSelected only when its position equals
     * this value.
     */
    private var checkColorPosition = -1
    // uris of already downloaded images, persisted in Hawk under folderDownloadImage
    var listDataSave: ArrayList<String> = Hawk.get(folderDownloadImage, ArrayList())
    var dripListener: BackgroundListener? = null


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return DataViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_background_list_horizontal_reskin, parent, false)
        )
    }

    override fun getItemCount(): Int = listDrip.size


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val homeList = listDrip[position]
        when (holder) {
            is DataViewHolder -> {
                holder.container(homeList, position)
            }

        }
    }


    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        // Cancels any pending thumbnail load and frees the image when the row scrolls off screen.
        Glide.with(holder.itemView.context).clear(holder.itemView.findViewById<RoundedImageView>(R.id.imgDataApi))
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        // onCreateViewHolder only creates DataViewHolder, so this cast matches every holder this
        // adapter gets.
        val data = holder as ImageAdapterHorizontalReskin.DataViewHolder
        // itemBg is set in container during binding, so the thumbnail comes from the item last
        // bound to this holder.
        Glide.with(holder.itemView.context).load(data.itemBg?.uriThumb)
            .transition(GenericTransitionOptions.with(R.anim.show_image))
            .into(holder.itemView.findViewById<RoundedImageView>(R.id.imgDataApi))
    }




    /**
     * Redraws the old and new selected rows. For example, with both fields at 2, calling with 5
     * redraws row 2 twice, sets checkColorPosition to 5 and redraws row 5, which then shows
     * viewSelected.
     */
    fun checkBgPosition(position: Int) {
        val oldPosition = mItemPlayingPosition
        mItemPlayingPosition = position
        if (oldPosition != -1) notifyItemChanged(oldPosition)
        if (checkColorPosition != -1) notifyItemChanged(checkColorPosition)
        checkColorPosition = position
        notifyItemChanged(mItemPlayingPosition)
    }

    fun setBackgroundLister(callback: BackgroundListener) {
        dripListener = callback
    }

    interface BackgroundListener {
        fun backgroundClick(position: Int, uri: Bitmap,item : BgImageHorizontal)
        fun updateTitle(title : String)
        fun positionDefault(position: Int)
    }

    inner class DataViewHolder(override val containerView: View) : RecyclerView.ViewHolder(containerView),
        LayoutContainer {

        private val rnd = Random()
        /**
         * The random tint is picked once per holder, so a recycled holder keeps the same color for
         * every item it shows.
         */
        val color = Color.argb(200, rnd.nextInt(256), rnd.nextInt(256), rnd.nextInt(256))


        var itemBg: BgImageHorizontal? = null

        fun container(
            item: BgImageHorizontal,
            position: Int
        ) {
            containerView.findViewById<RoundedImageView>(R.id.imgRandomColor).setColorFilter(color)
            itemBg = item
            // Both callbacks fire on every bind, including rebinds caused by notifyItemChanged,
            // not only on the first display.
            dripListener?.positionDefault(position)
            dripListener?.updateTitle(item.name)
            // A row without a saved uri shows the download overlay. A saved row hides the overlay
            // and the dim background.
            if (!isDownload(item.uri)) {
                containerView.findViewById<ImageView>(R.id.imgDownloadOverApi).visibility = View.VISIBLE
            } else {
                containerView.findViewById<ImageView>(R.id.imgDownloadOverApi).visibility = View.GONE
                containerView.findViewById<ImageView>(R.id.imgDownloadOverApi).visibility = View.GONE
                containerView.findViewById<View>(R.id.viewBgDataApi).visibility = View.GONE
            }

            if(position ==checkColorPosition ){
                containerView.findViewById<RelativeLayout>(R.id.viewSelected).visibility = View.VISIBLE
            }else{
                containerView.findViewById<RelativeLayout>(R.id.viewSelected).visibility = View.GONE
            }
            listener(position, item)
        }


        private fun listener(position: Int, image: BgImageHorizontal) {
            // The click handler is set again on every bind, so it always uses the position and
            // item of the latest bind.
            itemView.setOnClickListener {

                containerView.findViewById<ProgressBar>(R.id.prLoadDataApi).visibility = View.VISIBLE
                containerView.findViewById<ImageView>(R.id.imgDownloadOverApi).visibility = View.GONE
                containerView.findViewById<View>(R.id.viewBgDataApi).visibility = View.VISIBLE
                loadBitmap(image, position)
            }

        }

        private fun loadBitmap(image: BgImageHorizontal, pos: Int) {

            // Loads the full image uri rather than the thumbnail. The progress bar set in the
            // click handler stays visible until one of the callbacks below hides it.
            Glide.with(itemView.context)
                .asBitmap()
                .load(image.uri)
                .into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {

                        // Only rows that load successfully reach the listener; on failure the row's
                        // loading state is reset in onLoadFailed.
                        dripListener?.backgroundClick(pos, resource, image)
                        containerView.findViewById<ProgressBar>(R.id.prLoadDataApi).visibility = View.GONE
                        containerView.findViewById<View>(R.id.viewBgDataApi).visibility = View.GONE
                        // The check keeps duplicate uris out of the list. The whole list is then
                        // written back to Hawk, so the saved state persists.
                        if (!isDownload(image.uri)) {
                            listDataSave.add(image.uri)
                            Hawk.put(folderDownloadImage, listDataSave)
                        }


                    }

                    override fun onLoadCleared(placeholder: Drawable?) {
                    }

                    // Only the loading indicators are reset here. The uri is not saved, so the row
                    // still shows the overlay and can be tapped again.
                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        containerView.findViewById<ProgressBar>(R.id.prLoadDataApi).visibility = View.GONE
                        containerView.findViewById<View>(R.id.viewBgDataApi).visibility = View.GONE
                        if (!isDownload(image.uri)) {
                            containerView.findViewById<ImageView>(R.id.imgDownloadOverApi).visibility = View.VISIBLE
                        }
                    }

                })
        }

        /**
         * Moves rlImageOver up by 15 pixels over 200 ms while fading it in over 250 ms. After 250
         * ms it shows viewSelected, posted on the calling thread's looper.
         */
        private fun startAnim() {
            ViewAnimator.animate(containerView.findViewById<RelativeLayout>(R.id.rlImageOver))
                .translationY(0F, -15F)
                .duration(200)
                .start()
            ViewAnimator.animate(containerView.findViewById<RelativeLayout>(R.id.rlImageOver))
                .alpha(0f, 1f)
                .duration(250)
                .start()
            Handler().postDelayed({
                containerView.findViewById<RelativeLayout>(R.id.viewSelected).visibility = View.VISIBLE
            }, 250)
        }


        /**
         * Does a linear scan with exact string equality against the in-memory list. It does not
         * read Hawk, so it is only as current as listDataSave.
         */
        fun isDownload(name: String): Boolean {
            for (nameSave in 0 until listDataSave.size) {

                if (name == listDataSave[nameSave]) {
                    return true

                }
            }
            return false
        }

    }

    /**
     * Replaces the in-memory list with the one stored in Hawk. Rows already on screen change only
     * when they are bound again.
     */
    fun checkListCache() {
        listDataSave = Hawk.get(folderDownloadImage, ArrayList())
    }

}
