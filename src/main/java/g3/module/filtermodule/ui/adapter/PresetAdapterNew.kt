/*
 * Shows a horizontal strip of preset thumbnails and turns a tap on one into a full-size bitmap
 * handed to onFilterClick, either directly or after the host runs its showAds flow. Two string
 * lists persisted with Hawk drive the state: images already fetched (under folderDownloadImage)
 * and preset names that may load without ads (under folderCacheLocked). A tap on a name outside
 * the second list records positionAds and calls showAds; the host then calls getListLocked, whose
 * rebind makes the holder at positionAds fetch the bitmap. Thumbnails load when a row attaches and
 * are cleared when it detaches, and checkBgPosition moves a single highlight between rows.
 */
package g3.module.filtermodule.ui.adapter

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.GenericTransitionOptions
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.ShapeAppearanceModel
import com.orhanobut.hawk.Hawk
import g3.module.filtermodule.R
import g3.module.filtermodule.respone.BgImgPreset
import g3.module.filtermodule.utils.FilterAppUtils
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.mp_preset_layout_item_preset.view.*

class PresetAdapterNew(
    private val listFilter: ArrayList<BgImgPreset>,
    private val onFilterClick: (position: Int, bitmap: Bitmap, name: String, ob: BgImgPreset) -> Unit, //listener
    private val folderDownloadImage: String,
    private val updateTitle: (String) -> Unit,
    private val width: Int,
    private val folderCacheLocked: String,
    private val showAds: (String, Int, String, Int) -> Unit

) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    // Index of the last row whose tap went to showAds, or -1 before any such tap; the rebind after
    // getListLocked reads it to start the pending load.
    private var positionAds = -1
    // Holds the uriImage values fetched fully at least once; it hides the download badge and is
    // written back to Hawk after each successful load.
    private var listDataSave = ArrayList<String>()
    private var bitmapDefault: Bitmap? = null
    private var mRound10 = 1f
    private var mRound3 = 1f
    private lateinit var mShapeAppearanceModelLeft: ShapeAppearanceModel
    private lateinit var mShapeAppearanceModelRight: ShapeAppearanceModel
    private lateinit var mShapeAppearanceModelCenter: ShapeAppearanceModel
    // Holds nameFolder values read from Hawk; a tapped row whose name is in here loads its image
    // at once instead of calling showAds.
    private var listLocked = arrayListOf<String>()
    // Both positions start at -1, meaning no row is highlighted; checkBgPosition sets them
    // together.
    private var mItemPlayingPosition = -1
    private var checkColorPosition = -1
    private var isDownloadAds = false

    init {
        positionAds = -1
        listDataSave = arrayListOf()
        mRound10 = 1f
        mRound3 = 1f
        // The values set just above are replaced here; Hawk returns an empty list when the key has
        // not been stored yet.
        listDataSave = Hawk.get(folderDownloadImage, ArrayList())
        listLocked = arrayListOf()
        listLocked = Hawk.get(folderCacheLocked, ArrayList())
        mItemPlayingPosition = -1
        checkColorPosition = -1
    }

    // Reloads listLocked in place from Hawk and rebinds every row without arming the pending load.
    fun getListAds() {
        val listLocked1 = Hawk.get(folderCacheLocked, ArrayList<String>())
        listLocked.clear()
        listLocked.addAll(listLocked1)
        notifyDataSetChanged()
    }

    fun getListLocked() {
        // The flag is set before notifyDataSetChanged so the rebind of the row at positionAds runs
        // setImageUnAds; containerFilter clears it after one use.
        isDownloadAds = true
        val listLocked1 = Hawk.get(folderCacheLocked, ArrayList<String>())
        listLocked.clear()
        listLocked.addAll(listLocked1)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The shape models are rebuilt on every holder creation, and because they are lateinit,
        // binding depends on a holder having been created first. Left rounds its left corners by
        // 10 dp and its right corners by 3 dp, and Right mirrors it, so a run of rows reads as one
        // strip with rounded outer ends.
        mRound10 = FilterAppUtils().dpToPx(10f, parent.context)
        mRound3 = FilterAppUtils().dpToPx(3f, parent.context)
        mShapeAppearanceModelLeft =
            ShapeAppearanceModel().toBuilder().setTopLeftCorner(CornerFamily.ROUNDED, mRound10)
                .setBottomLeftCorner(CornerFamily.ROUNDED, mRound10)
                .setTopRightCorner(CornerFamily.ROUNDED, mRound3)
                .setBottomRightCorner(CornerFamily.ROUNDED, mRound3).build()
        mShapeAppearanceModelRight =
            ShapeAppearanceModel().toBuilder().setTopLeftCorner(CornerFamily.ROUNDED, mRound3)
                .setBottomLeftCorner(CornerFamily.ROUNDED, mRound3)
                .setTopRightCorner(CornerFamily.ROUNDED, mRound10)
                .setBottomRightCorner(CornerFamily.ROUNDED, mRound10).build()
        mShapeAppearanceModelCenter =
            ShapeAppearanceModel().toBuilder().setTopLeftCorner(CornerFamily.ROUNDED, mRound3)
                .setBottomLeftCorner(CornerFamily.ROUNDED, mRound3)
                .setTopRightCorner(CornerFamily.ROUNDED, mRound3)
                .setBottomRightCorner(CornerFamily.ROUNDED, mRound3).build()
        return FilterHolderSky(
            LayoutInflater.from(parent.context).inflate(
                R.layout.mp_preset_layout_item_preset,
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int = listFilter.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = listFilter[position]
        if (holder is FilterHolderSky) holder.containerFilter(item, position)
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        if (holder is FilterHolderSky) {
            // Cancels the thumbnail request and frees its image when the row scrolls away;
            // onViewAttachedToWindow loads it again.
            Glide.with(holder.itemView.context).clear(holder.itemView.mpPresetImgDataApiPreset)
        }
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        if (holder is FilterHolderSky) {
            val mp_preset_img_data_api_preset = holder.itemView.mpPresetImgDataApiPreset
            // Uses itemBg stored by containerFilter, so the row must have been bound before it
            // attaches.
            Glide.with(holder.itemView.context)
                .load(holder.itemBg?.uriThumb)
                .transition(GenericTransitionOptions.with(R.anim.show_image))
                .thumbnail(
                    Glide.with(holder.itemView.context).load(holder.itemBg?.uriThumb)
                        .apply(RequestOptions().override(0))
                )
                .into(mp_preset_img_data_api_preset)
        }
    }

    private fun View.setParam(widthV: Int, heightV: Int, b: Boolean) {
        // Writes the new size into the existing layout params and assigns them back so the view
        // takes the change.
        val params = layoutParams
        params.width = widthV
        params.height = heightV
        layoutParams = params
    }


    inner class FilterHolderSky(override val containerView: View) :
        RecyclerView.ViewHolder(containerView), LayoutContainer {
        /**
         * The preset last bound to this holder, kept so onViewAttachedToWindow knows which
         * thumbnail to load.
         */
        var itemBg: BgImgPreset? = null
        private var mLastClickTime = 0L

        fun containerFilter(itemBg: BgImgPreset, position: Int) {
            checkStartEndView(itemBg, position)
            this.itemBg = itemBg
            // Runs on every bind, so the title follows whichever row was bound last.
            updateTitle(itemBg.nameFolder)
            // Only the row at checkColorPosition shows the highlight overlay; recycled holders
            // hide it again.
            if (position == checkColorPosition) {
                startAni()
            } else {
                itemView.mpPresetViewDripData.visibility = View.GONE
            }

            if (!isDownload(itemBg.uriImage)) {
                containerView.mpPresetImgDownload.visibility = View.VISIBLE
            } else {
                containerView.mpPresetImgDownload.visibility = View.GONE

            }

            // Example: a tap on row 4 outside listLocked sets positionAds to 4 and calls showAds;
            // when the host calls getListLocked, row 4 rebinds here, fetches its bitmap, and the
            // flag resets so no other row starts a load.
            if (isDownloadAds && position == positionAds) {
                setImageUnAds(positionAds, itemBg)
                isDownloadAds = false
            }

            // The click listener is attached on each bind because a recycled holder gets a new
            // position and item.
            listener(position, itemBg)
        }


        private fun setImageUnAds(position: Int, item: BgImgPreset) {
            // The progress view stays visible until the load ends with onResourceReady or
            // onLoadFailed.
            containerView.mpPresetPrLoadData.visibility = View.VISIBLE
            Glide.with(itemView.context).asBitmap()
                .load(item.uriImage)
                .priority(Priority.IMMEDIATE)
                .into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        containerView.mpPresetPrLoadData.visibility = View.GONE
                        // Appending the URI hides the badge on the next bind; Hawk.put then saves
                        // the whole list.
                        listDataSave.add(item.uriImage)
                        Hawk.put(folderDownloadImage, listDataSave)
                        // item.mode fills the name argument of onFilterClick.
                        onFilterClick.invoke(position, resource, item.mode,item)

                    }

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        super.onLoadFailed(errorDrawable)
                        containerView.mpPresetPrLoadData.visibility = View.GONE
                        // On failure the host is not notified and the URI is not recorded, so the
                        // badge stays.
                        Toast.makeText(
                            itemView.context,
                            itemView.context.resources.getString(R.string.g3_move_pic_no_internet),
                            Toast.LENGTH_LONG
                        ).show()
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {

                    }
                })
        }
        private fun listener(position: Int, item: BgImgPreset) {
            itemView.setOnClickListener {
                if (!isLocked(item.nameFolder)) {
                    // Taps less than 500 ms apart are dropped, for example at 1000 ms and 1300 ms;
                    // only the showAds branch is throttled.
                    if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {
                        return@setOnClickListener
                    }
                    mLastClickTime = SystemClock.elapsedRealtime()
                    positionAds = position
                    showAds.invoke(item.nameFolder, item.sizeCate, item.uriThumb, position)
                } else {
                    setImageUnAds(position, item)
                }

            }
        }

        private fun isDownload(name: String): Boolean {
            // Linear scan with exact string equality, repeated on every bind.
            for (item in listDataSave) {
                if (name == item) return true
            }
            return false
        }

        private fun startAni() {
            itemView.mpPresetViewDripData.visibility = View.VISIBLE
        }

        private fun checkStartEndView(ob: BgImgPreset, position: Int) {
            // startRadius is checked before endRadius, so it wins when both are set. Leading
            // margins: a start row at position 0 gets 10 dp; end rows get 3 dp plus a 10 dp
            // trailing margin; middle rows get 3 dp. Shape and overlay background are chosen to
            // match.
            try {
                if (ob.startRadius) {
                    containerView.mpPresetImgDataApiPreset.shapeAppearanceModel =
                        mShapeAppearanceModelLeft
                    if (position == 0) {
                        FilterAppUtils().setMargins(
                            containerView.mpPresetLayoutPreset,
                            FilterAppUtils().dpToPx(10f, itemView.context).toInt(),
                            0,
                            0,
                            0
                        )
                    }

                    containerView.mpPresetViewDripData.background =
                        itemView.context.resources.getDrawable(R.drawable.mb_preset_custom_item_horizontal_sky_left)

                } else if (ob.endRadius) {
                    FilterAppUtils().setMargins(
                        containerView.mpPresetLayoutPreset,
                        FilterAppUtils().dpToPx(3f, itemView.context).toInt(),
                        0,
                        FilterAppUtils().dpToPx(10f, itemView.context).toInt(),
                        0
                    )
                    containerView.mpPresetImgDataApiPreset.shapeAppearanceModel =
                        mShapeAppearanceModelRight
                    containerView.mpPresetViewDripData.background =
                        itemView.context.resources.getDrawable(R.drawable.mp_preget_custom_item_horizontal_sky_end)

                } else {
                    FilterAppUtils().setMargins(
                        containerView.mpPresetLayoutPreset,
                        FilterAppUtils().dpToPx(3f, itemView.context).toInt(),
                        0,
                        0,
                        0
                    )
                    containerView.mpPresetImgDataApiPreset.shapeAppearanceModel =
                        mShapeAppearanceModelCenter
                    containerView.mpPresetViewDripData.background =
                        itemView.context.resources.getDrawable(R.drawable.mp_preset_custom_item_horizontal_sky)
                }
            } catch (e: Exception) {
                // Any exception while styling is only logged, and binding goes on.
                Log.e("TAG", e.toString())
            }

        }
    }

    private fun View.setMarginExtensionFunction(
        left: Int,
        top: Int,
        right: Int,
        bottom: Int
    ) {
        // The cast throws if the parent does not supply MarginLayoutParams.
        val p = layoutParams as ViewGroup.MarginLayoutParams
        p.setMargins(left, top, right, bottom)
        layoutParams = p
    }

    fun checkBgPosition(position: Int) {
        // Example: with row 2 highlighted, calling this with 5 notifies row 2 through both stored
        // positions and then row 5, so only row 5 shows the overlay after rebinding.
        val previousItem = mItemPlayingPosition
        mItemPlayingPosition = position
        if (previousItem != -1) {
            notifyItemChanged(previousItem)
        }
        if (checkColorPosition != -1) {
            notifyItemChanged(checkColorPosition)
        }
        checkColorPosition = position
        notifyItemChanged(mItemPlayingPosition)
    }

    fun setBitmapDefaultFilter(bitmap: Bitmap) {
        // Stores the bitmap and rebinds every row.
        this.bitmapDefault = bitmap
        notifyDataSetChanged()
    }

    private fun isLocked(name: String): Boolean {
        // True when the name is in listLocked; the click listener then loads the image directly.
        for (item in listLocked) {
            if (name == item) return true
        }
        return false
    }
}
