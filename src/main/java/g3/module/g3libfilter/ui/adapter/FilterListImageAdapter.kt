/*
 * Binds a list of DataAllFilter entries as filter thumbnails: row 0 is a fixed "none" tile, and
 * every other row shows an original image blended with that filter's overlay. For each row the
 * holder picks one of three layout variants by item type, loads both images through Glide, blends
 * them on a worker thread once both bitmaps exist, and posts the result to the row's image view.
 * The adapter tracks one selected position. A tap, or updateItemSelect, either opens the detail
 * callback for the row that is already selected or moves the selection and reports it. Lock state
 * comes from UtilsCateFilterNew flags and TimeAdsManage, and a tap on a locked row goes to
 * showAdsType instead of selecting it.
 */
package g3.module.g3libfilter.ui.adapter

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuffXfermode
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.makeramen.roundedimageview.RoundedImageView
import com.orhanobut.hawk.Hawk

import g3.module.dialogmagic.unlock.TimeAdsManage
import g3.module.g3libfilter.R
import g3.module.g3libfilter.data.entities.DataAllFilter
import g3.module.g3libfilter.data.entities.DataPosition
import g3.module.g3libfilter.utils.UtilsCateFilterNew

import java.util.ArrayList

import kotlinx.android.extensions.LayoutContainer

/**
 * onClickItem gets null for the "none" row when it is tapped. updatePosition gets each bound
 * item's nameFolder. openDetail fires when the selected row is chosen again, and showAdsType fires
 * when a locked row is tapped.
 */
class FilterListImageAdapter(
    private val mListData: ArrayList<DataAllFilter>,
    private val onClickItem: (dataAllFilter: DataAllFilter?, pos: Int) -> Unit,
    private val updatePosition: (r: String) -> Unit,
    private val openDetail: ((pos: Int) -> Unit),
    private val showAdsType: ((dataAllFilter: DataAllFilter, pos: Int) -> Unit),
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Starts at 0, so the "none" tile is selected before the user picks anything.
     */
    private var positionSelect = 0

    private var listCacheVideo: ArrayList<String> = Hawk.get("folderAdsFilterNew", ArrayList())

    private var isUnLockAds = true

    /**
     * One layout holds the origin tile and all three filter variants; binding toggles which of
     * them is visible.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.layout_item_all_filter, parent, false)
        return ThumbHolder(view)

    }

    /**
     * Rebinds every row so lock icons are re-evaluated against the current UtilsCateFilterNew and
     * TimeAdsManage state.
     */
    fun updateUnlock() {
        notifyDataSetChanged()
    }

    /**
     * Runs the same select-or-open logic as a tap, then rebinds all rows rather than only the two
     * that changed.
     */
    fun updateItemCate(position: Int) {
        updateItemSelect(position)
        notifyDataSetChanged()
    }

    /**
     * The id equals the adapter position, so it is tied to the row's place in the list, not to its
     * data.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ThumbHolder -> {
                val item = mListData[position]
                holder.containerThumb(position, item)
            }
        }
    }


    inner class ThumbHolder(override val containerView: View) :
        RecyclerView.ViewHolder(containerView), LayoutContainer {

        /**
         * These start as references to views inside the variant layouts; loadImage repoints all
         * four to the variant that matches the item's type. The "none" row never calls loadImage,
         * so on that row they keep whatever the holder last pointed them to.
         */
        lateinit var imageView: RoundedImageView
        lateinit var imgAds: ImageView
        lateinit var txtTitleFilter: TextView
        lateinit var rlViewSelectFilter: RelativeLayout
        /**
         * Time of the last accepted tap, used to drop repeat taps that arrive within 320 ms.
         */
        private var mLastClickTime: Long = 0
        /**
         * The item currently bound to this holder; async callbacks compare it by identity so
         * results for a recycled holder are discarded.
         */
        var itemData: DataAllFilter? = null
        /**
         * The origin and filter bitmaps arrive from two separate Glide loads; the blend runs only
         * once both are set.
         */
        var bitmapOrigin: Bitmap? = null
        var bitmapFilter: Bitmap? = null


        init {
            imageView = containerView.findViewById(R.id.imgCenter)
            txtTitleFilter = containerView.findViewById(R.id.txtTitleItemEnd)
            imgAds = containerView.findViewById(R.id.imgVipEnd)
            rlViewSelectFilter = containerView.findViewById(R.id.rlViewSelectFilterCenter)
        }

        fun containerThumb(position: Int, item: DataAllFilter) {
            // Runs on every bind, including the "none" row, so the callback fires each time a row
            // is bound.
            updatePosition(item.nameFolder)
            itemData = item
            if (position == 0) {
                containerView.findViewById<RelativeLayout>(R.id.rlViewOrigin)
                    .setVisibility(View.VISIBLE)
                containerView.findViewById<RelativeLayout>(R.id.rlViewStart)
                    .setVisibility(View.GONE)
                containerView.findViewById<RelativeLayout>(R.id.rlViewCenter)
                    .setVisibility(View.GONE)
                containerView.findViewById<RelativeLayout>(R.id.rlViewEnd)
                    .setVisibility(View.GONE)
                updateSizeView(containerView.findViewById<RelativeLayout>(R.id.rlViewOrigin))

            } else {
                // Must run before checkTypeAds and the title assignment, because loadImage
                // repoints imgAds and txtTitleFilter to the chosen variant's views.
                loadData(item)
                containerView.findViewById<RelativeLayout>(R.id.rlViewOrigin)
                    .setVisibility(View.GONE)
                checkTypeAds(item, position)

                // Label is the first two characters of nameFolder plus the one-based index, e.g.
                // "Warm" with index 4 gives "Wa5". A nameFolder shorter than two characters makes
                // substring throw.
                txtTitleFilter.text = "${item.nameFolder.substring(0, 2)}${item.index + 1}"
            }
            // Selection styling is applied on every bind because holders are recycled and may
            // carry the previous row's look.
            if (position == positionSelect) {
                if (positionSelect == 0) {
                    containerView.findViewById<RelativeLayout>(R.id.rlViewOrigin)
                        .setBackgroundResource(R.drawable.bg_filter_origin_beauty_select)
                    containerView.findViewById<RoundedImageView>(R.id.imgOrigin)
                        .setImageResource(R.drawable.ic_none_filter_v3)
                    containerView.findViewById<TextView>(R.id.tvNone)
                        .setTextColor(itemView.context.resources.getColor(R.color.white))
                }
                txtTitleFilter.visibility = View.GONE
                rlViewSelectFilter.visibility = View.VISIBLE

            } else {

                // The origin tile is reset to its unselected look even on filter rows, where it is
                // hidden, so a recycled holder never shows stale selection styling.
                containerView.findViewById<RelativeLayout>(R.id.rlViewOrigin)
                    .setBackgroundResource(R.drawable.bg_filter_origin_beauty)
                containerView.findViewById<RoundedImageView>(R.id.imgOrigin)
                    .setImageResource(R.drawable.ic_none_unselect)
                containerView.findViewById<TextView>(R.id.tvNone)
                    .setTextColor(itemView.context.resources.getColor(R.color.color_unslect_tv_none))
                txtTitleFilter.visibility = View.VISIBLE
                rlViewSelectFilter.visibility = View.GONE


            }
            // The listener is registered again on each bind so that it captures this bind's item
            // and position.
            listener(item, position)

        }

        private fun listener(item: DataAllFilter, position: Int) {
            itemView.setOnClickListener {
                // Two taps 200 ms apart: the second is dropped. A tap 400 ms after an accepted one
                // goes through.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 320) {
                    return@setOnClickListener
                }
                mLastClickTime = SystemClock.elapsedRealtime()
                // Position 0 is the "none" item. It reports a null filter, selects itself and
                // skips the lock and selection checks below.
                if (position == 0) {
                    onClickItem(null, position)
                    setPositionSelect(position)
                    return@setOnClickListener
                }
                // A row is locked only when the user is not premium, its category is not unlocked
                // in TimeAdsManage, the global unlock flag is off, and its index is above
                // sizeFree. With sizeFree 3, index 3 is free and index 4 is locked. A null
                // sizeFree throws here.
                if (!UtilsCateFilterNew.isPremium && !isCacheVideo(item.nameFolder) && !UtilsCateFilterNew.isUnLockAds && item.index > item.listFolder.sizeFree!!) {
                    Log.d("LOC_VP_UNLOCK", "show")
                    showAdsType(item, position)

                    return@setOnClickListener
                }
                // Tapping the row that is already selected opens its detail; tapping any other row
                // moves the selection first and then reports the item.
                if (position == positionSelect) {

                    openDetail(position)
                } else {
                    setPositionSelect(position)
                    onClickItem(item, position)

                }
            }
        }

        /**
         * Uses the same four conditions as the tap lock check, so the lock icon shows exactly on
         * rows whose taps go to showAdsType.
         */
        private fun checkTypeAds(item: DataAllFilter, position: Int) {
            if (UtilsCateFilterNew.isUnLockAds) {
                imgAds.visibility = View.GONE
            } else {
                if (UtilsCateFilterNew.isPremium) {
                    imgAds.visibility = View.GONE
                } else {
                    if (item.index > item.listFolder.sizeFree!!) {
                        if (!isCacheVideo(item.nameFolder)) {
                            imgAds.visibility = View.VISIBLE
                        } else {
                            imgAds.visibility = View.GONE

                        }
                    } else {
                        imgAds.visibility = View.GONE

                    }
                }
            }
        }

        /**
         * True when the TimeAdsManage singleton reports this category through hasCate.
         */
        private fun isCacheVideo(nameFolder: String): Boolean {
            return TimeAdsManage.getInstance().hasCate(nameFolder)
        }

        private fun loadData(item: DataAllFilter) {
            // Cleared first so a recycled holder never blends bitmaps left over from its previous
            // item.
            bitmapOrigin = null
            bitmapFilter = null
            // Whichever of the two loads finishes second triggers maskFilter, because each
            // callback checks whether the other bitmap is already set.
            loadBitmap(item.linkOrigin) {
                // Drops a result that arrives after the holder has been rebound to another item.
                if (itemData !== item) return@loadBitmap
                this.bitmapOrigin = it
                if (bitmapFilter != null) {
                    maskFilter(item)
                }
            }
            loadImage(item) {
                if (bitmapOrigin != null) {
                    maskFilter(item)
                }

            }


        }

        /**
         * Width is 11.111% of the screen width and height is width / 0.8. A 1080 px screen gives
         * 119 px by 148 px. The context must be an Activity, or the cast throws.
         */
        private fun updateSizeView(view: View) {
            val displayMetrics = DisplayMetrics()
            val windowManager =
                (itemView.context as Activity).windowManager
            windowManager.defaultDisplay.getMetrics(displayMetrics)
            val width = (displayMetrics.widthPixels * 11.111 / 100).toInt()
            view.layoutParams.width = width
            view.layoutParams.height = (width / (0.8)).toInt()
        }

        private fun loadImage(item: DataAllFilter, onSuccess: () -> Unit) {
            // Any type other than TYPE_START or TYPE_CENTER falls through to the end variant.
            when (item.type) {
                DataPosition.TYPE_START -> {
                    containerView.findViewById<RelativeLayout>(R.id.rlViewStart)
                        .setVisibility(View.VISIBLE)
                    imgAds = containerView.findViewById(R.id.imgVipStart)
                    containerView.findViewById<RelativeLayout>(R.id.rlViewCenter)
                        .setVisibility(View.GONE)
                    containerView.findViewById<RelativeLayout>(R.id.rlViewEnd)
                        .setVisibility(View.GONE)

                    imageView = containerView.findViewById(R.id.imgFilterStart)

                    txtTitleFilter = containerView.findViewById(R.id.txtTitleItemStart)
                    rlViewSelectFilter =
                        containerView.findViewById(R.id.rlViewSelectFilterStart)

                    updateSizeView(containerView.findViewById<RelativeLayout>(R.id.rlViewStart))

                }
                DataPosition.TYPE_CENTER -> {
                    containerView.findViewById<RelativeLayout>(R.id.rlViewStart)
                        .setVisibility(View.GONE)
                    containerView.findViewById<RelativeLayout>(R.id.rlViewCenter)
                        .setVisibility(View.VISIBLE)
                    containerView.findViewById<RelativeLayout>(R.id.rlViewEnd)
                        .setVisibility(View.GONE)

                    imageView = containerView.findViewById(R.id.imgCenter)

                    imgAds = containerView.findViewById(R.id.imgVipCenter)

                    txtTitleFilter = containerView.findViewById(R.id.txtTitleItemCenter)
                    rlViewSelectFilter =
                        containerView.findViewById(R.id.rlViewSelectFilterCenter)
                    updateSizeView(containerView.findViewById<RelativeLayout>(R.id.rlViewCenter))
                }
                else -> {
                    containerView.findViewById<RelativeLayout>(R.id.rlViewStart)
                        .setVisibility(View.GONE)
                    containerView.findViewById<RelativeLayout>(R.id.rlViewCenter)
                        .setVisibility(View.GONE)
                    containerView.findViewById<RelativeLayout>(R.id.rlViewEnd)
                        .setVisibility(View.VISIBLE)

                    imageView = containerView.findViewById(R.id.imgEnd)

                    imgAds = containerView.findViewById(R.id.imgVipEnd)

                    txtTitleFilter = containerView.findViewById(R.id.txtTitleItemEnd)
                    rlViewSelectFilter =
                        containerView.findViewById(R.id.rlViewSelectFilterEnd)
                    updateSizeView(containerView.findViewById<RelativeLayout>(R.id.rlViewEnd))
                }
            }

            // Hidden until maskFilter posts the blended bitmap, so the raw filter image is never
            // shown alone.
            imageView.setVisibility(View.GONE)

            loadImages(item.linkFilter) {
                // Clears the pixels of any previous filter bitmap before the field is replaced.
                bitmapFilter?.eraseColor(Color.TRANSPARENT)
                this.bitmapFilter = it
                if (this.bitmapFilter != null) {
                    onSuccess()
                }
            }


        }


        /**
         * Loads into imageView so the request is tied to that view, but the listener keeps Glide
         * from displaying the drawable.
         */
        private fun loadImages(link: String?, onSuccess: (bitmap: Bitmap) -> Unit) {
            Glide.with(itemView.context)
                .load(link)
                .override(500, 500)
                .listener(object : RequestListener<Drawable?> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable?>?,
                        isFirstResource: Boolean
                    ): Boolean {
                        // Returning false lets Glide carry on with its normal failure handling on
                        // the target, and onSuccess is never called.
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable?,
                        model: Any?,
                        target: Target<Drawable?>?,
                        dataSource: DataSource?,
                        isFirstResource: Boolean
                    ): Boolean {
                        // Non-null assertion: a null resource here throws.
                        val bitmap: Bitmap = drawableToBitmap(resource!!)
                        onSuccess(bitmap)
                        // Returning true tells Glide the resource was handled, so it is not set on
                        // imageView; the view only ever receives the blended bitmap.
                        return true
                    }
                })
                .into(imageView)
        }

        fun drawableToBitmap(drawable: Drawable): Bitmap {
            // If the drawable is a BitmapDrawable and not null, return it directly.
            if (drawable is BitmapDrawable) {
                if (drawable.bitmap != null) {
                    return drawable.bitmap
                }
            }

            // Create a new bitmap with the same dimensions as the drawable.
            val bitmap: Bitmap = if (drawable.intrinsicWidth <= 0 || drawable.intrinsicHeight <= 0) {
                // Single color bitmap will be created of 1x1 pixel.
                Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
            } else {
                Bitmap.createBitmap(
                    drawable.intrinsicWidth,
                    drawable.intrinsicHeight,
                    Bitmap.Config.ARGB_8888
                )
            }

            // Draw the drawable onto the bitmap.
            val canvas = Canvas(bitmap)
            // Bounds span the whole canvas so the drawable fills the bitmap, including the 1x1
            // fallback.
            drawable.setBounds(0, 0, canvas.width, canvas.height)
            drawable.draw(canvas)
            return bitmap
        }

        /**
         * Scales bm to newWidth by newHeight with filtering. Note that the height comes first in
         * the parameters. A 500x400 bitmap scaled to 600x600 uses factors 1.2 and 1.5. A null bm
         * is returned unchanged.
         */
        private fun getResizedBitmap(bm: Bitmap?, newHeight: Int, newWidth: Int): Bitmap? {
            if (bm == null) {
                return bm
            }
            val width = bm.width
            val height = bm.height
            val scaleWidth = newWidth / width.toFloat()
            val scaleHeight = newHeight / height.toFloat()
            // CREATE A MATRIX FOR THE MANIPULATION
            val matrix = Matrix()
            // RESIZE THE BIT MAP
            matrix.postScale(scaleWidth, scaleHeight)

            // "RECREATE" THE NEW BITMAP
            return Bitmap.createBitmap(bm, 0, 0, width, height, matrix, true)
        }

        fun maskFilter(item: DataAllFilter) {
            // The origin bitmap, the copied filter bitmap and the target view are captured before
            // the thread starts. A later rebind that clears the fields or repoints imageView then
            // cannot affect the running blend, and loadImages' eraseColor cannot touch the copied
            // filter.
            val bmOrigin = bitmapOrigin
            if (bmOrigin != null) {
                val bmFilter = bitmapFilter?.copy(Bitmap.Config.ARGB_8888, false)
                val targetView = imageView
                Thread {
                    if (bmFilter != null) {
                        val bitmap =
                            Bitmap.createBitmap(
                                bmOrigin.width,
                                bmOrigin.height,
                                Bitmap.Config.ARGB_8888
                            )
                        // The output is the same size as the origin bitmap.
                        val canvas = Canvas(bitmap)
                        // The filter is scaled to a square whose side is the origin's longer edge.
                        // For a 500x375 origin it becomes 500x500 and is drawn at (0, -62.5), so
                        // equal strips are cropped top and bottom.
                        val bitmapFilterCurrent: Bitmap?
                        if (bmOrigin.width > bmOrigin.height) {
                            bitmapFilterCurrent =
                                getResizedBitmap(
                                    bmFilter,
                                    bmOrigin.width,
                                    bmOrigin.width
                                )
                        } else {
                            bitmapFilterCurrent = getResizedBitmap(
                                bmFilter, bmOrigin.height, bmOrigin.height
                            )
                        }
                        // The origin is drawn before the xfermode is set, so only the filter layer
                        // is blended using item.mode.
                        var paint = Paint()
                        //draw bitmapOrigin into
                        canvas.drawBitmap(bmOrigin, 0f, 0f, paint)
                        paint.setXfermode(PorterDuffXfermode(item.mode))

                        // Maps an alpha of 0–100 onto 0–255: 100 gives 255 and 50 gives 127.
                        paint.setAlpha((2.55 * item.alpha).toInt())
                        // draw the resized filter bitmap centered over it
                        if (bitmapFilterCurrent != null) {
                            canvas.drawBitmap(
                                bitmapFilterCurrent,
                                ((bmOrigin.getWidth() - bitmapFilterCurrent.getWidth()) / 2.0).toFloat(),
                                ((bmOrigin.getHeight() - bitmapFilterCurrent.getHeight()) / 2.0).toFloat(),
                                paint
                            )
                        }
                        (itemView.context as Activity).runOnUiThread {
                            // Posted to the UI thread and applied only if the holder is still
                            // bound to the same item.
                            if (itemData === item) {
                                targetView.setVisibility(View.VISIBLE)
                                targetView.setImageBitmap(bitmap)
                            }
                        }
                    }

                }.start()
            }
        }

        /**
         * Fetches the origin as a Bitmap into a detached target capped at 500x500. On failure
         * nothing is called, so the blend never runs and the tile's image view stays hidden.
         */
        private fun loadBitmap(res: String?, onSuccess: (bitmap: Bitmap) -> Unit) {
            Glide.with(itemView.context)
                .asBitmap()
                .load(res)
                .override(500, 500)
                .into(object : CustomTarget<Bitmap?>() {
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap?>?
                    ) {
                        onSuccess(resource)
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {}
                })
        }

    }

    override fun getItemCount(): Int = mListData.size

    /**
     * Public entry for selecting a row from outside. It skips the debounce and lock checks, and
     * for row 0 it passes mListData[0] instead of null.
     */
    fun updateItemSelect(position: Int) {
        if (position == positionSelect) {
            openDetail(position)
        } else {
            setPositionSelect(position)
            onClickItem(mListData[position], position)
        }
    }

    /**
     * Same scaling as the holder's copy; maskFilter resolves to the holder's private version.
     */
    fun getResizedBitmap(bm: Bitmap?, newHeight: Int, newWidth: Int): Bitmap? {
        if (bm == null) {
            return bm
        }
        val width = bm.width
        val height = bm.height
        val scaleWidth = newWidth / width.toFloat()
        val scaleHeight = newHeight / height.toFloat()
        // CREATE A MATRIX FOR THE MANIPULATION
        val matrix = Matrix()
        // RESIZE THE BIT MAP
        matrix.postScale(scaleWidth, scaleHeight)

        // "RECREATE" THE NEW BITMAP
        return Bitmap.createBitmap(bm, 0, 0, width, height, matrix, true)
    }

    /**
     * Does nothing when the position is already selected. Otherwise it rebinds only the old and
     * new rows, e.g. moving from 3 to 5 notifies rows 3 and 5.
     */
    fun setPositionSelect(position: Int) {
        if (position != positionSelect) {
            val positionPrevSelect = positionSelect
            positionSelect = position
            notifyItemChanged(positionPrevSelect)
            notifyItemChanged(positionSelect)
        }
    }
}
