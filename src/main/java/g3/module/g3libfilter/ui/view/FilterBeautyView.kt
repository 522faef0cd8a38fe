/*
 * Shows a photo in G3FilterPhotoView and lets the user lay a filter image over it with a blend
 * mode and an opacity, on the area chosen by tab. setBitmapOrigin starts everything: it resets
 * tabs and modes, cuts out the people asynchronously for the photo view, and asks
 * FilterPhotoFactory and ShapePhotoFactory for the catalogue and the masks. showFilters turns the
 * catalogue into listFilter (every item) and listTitle (each folder's first item), and openItem
 * then selects any item the caller named. Lock state is read from UtilsCateFilterNew and
 * TimeAdsManage. A tapped locked item is remembered so updateItemCate can select it once the host
 * reports the unlock.
 */
package g3.module.g3libfilter.ui.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.SeekBar

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.huawei.hms.mlsdk.MLAnalyzerFactory
import com.huawei.hms.mlsdk.common.MLFrame
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentationSetting

import g3.module.dialogmagic.unlock.TimeAdsManage
import g3.module.g3libfilter.R
import g3.module.g3libfilter.data.config.ConfigDataItem
import g3.module.g3libfilter.data.config.ConfigMode
import g3.module.g3libfilter.data.entities.DataAllFilter
import g3.module.g3libfilter.data.entities.DataFilterEdit
import g3.module.g3libfilter.data.entities.DataPosition
import g3.module.g3libfilter.data.remote.FilterPhotoFactory
import g3.module.g3libfilter.data.remote.ShapePhotoFactory
import g3.module.g3libfilter.ui.adapter.FilterListImageAdapter
import g3.module.g3libfilter.ui.adapter.FilterTitleImageAdapter
import g3.module.g3libfilter.ui.adapter.ItemFilterAdapter
import g3.module.g3libfilter.ui.adapter.ItemModeFilterAdapter
import g3.module.g3libfilter.ui.adapter.MaskFilterPhotoAdapter
import g3.module.g3libfilter.ui.customview.G3FilterPhotoView
import g3.module.g3libfilter.utils.CateConstant
import g3.module.g3libfilter.utils.ConstantFilterPhoto
import g3.module.g3libfilter.utils.UtilsCateFilterNew

/**
 * The editor's filter tool: the filters of the catalogue (photo_filter_v2.json) by folder, drawn
 * over the photo by G3FilterPhotoView on the whole photo, the people, the background, a mask shape
 * (mask_shape.json) or brushed strokes, with a blend mode and a strength. Items past a folder's
 * size_free are locked unless VIP, unlocked by video, or their folder was unlocked.
 */
class FilterBeautyView(context: Context, attrs: AttributeSet) : RelativeLayout(context, attrs) {
    interface FilterBeautyListener {
        fun onCloseFilter()
        fun onApplyFilter(bitmap: Bitmap)
        fun showDialogLock()
    }

    private var filterBeautyListener: FilterBeautyListener? = null
    private val photoView: G3FilterPhotoView
    private val layoutPhoto: FrameLayout
    private val layoutDetail: View
    private val rcvFilter: RecyclerView
    private val rcvTitle: RecyclerView
    private val rcvMask: RecyclerView
    private val seekOpacity: SeekBar
    private val seekBrush: SeekBar
    private val loading: View
    /**
     * Every item in folder order, behind a "none" entry at position 0; rebuilt whole by each
     * showFilters.
     */
    private val listFilter = ArrayList<DataAllFilter>()
    private val listTitle = ArrayList<DataAllFilter>()
    private var filterAdapter: FilterListImageAdapter? = null
    private var titleAdapter: FilterTitleImageAdapter? = null
    private var tabAdapter: ItemFilterAdapter? = null
    private var modeAdapter: ItemModeFilterAdapter? = null
    /**
     * Index in listTitle of the highlighted folder; selectTitle skips repeats, so the title
     * adapter only hears real changes.
     */
    private var titleSelect = 0
    /**
     * The item named by setBitmapOrigin, kept until the catalogue arrives; openItem consumes it by
     * clearing folderOpen.
     */
    private var folderOpen = ""
    private var indexOpen = -1
    /**
     * Folder and list position of the last locked item tapped, -1 when none; updateItemCate uses
     * and then clears both.
     */
    private var folderLocked = ""
    private var positionLocked = -1

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_filter_beauty_view, this, true)
        photoView = findViewById(R.id.fbFilterPhotoView)
        layoutPhoto = findViewById(R.id.fbLayoutPhoto)
        layoutDetail = findViewById(R.id.fbLayoutDetail)
        rcvFilter = findViewById(R.id.fbRcvFilter)
        rcvTitle = findViewById(R.id.fbRcvTitle)
        rcvMask = findViewById(R.id.fbRcvMask)
        seekOpacity = findViewById(R.id.fbSeekOpacity)
        seekBrush = findViewById(R.id.fbSeekBrush)
        loading = findViewById(R.id.fbLoading)
        rcvFilter.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        rcvTitle.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        rcvMask.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        initTools()
        // The photo view is sized once by setBitmapOrigin; as the lists below fill or change, it is scaled to fit its space.
        layoutPhoto.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            val scale = minOf(1f, layoutPhoto.width / photoView.width.toFloat(), layoutPhoto.height / photoView.height.toFloat())
            // For example a 1000×800 space and a 1000×1000 photo view give min(1, 1.0, 0.8) = 0.8;
            // the view is never enlarged past its own size.
            photoView.scaleX = scale
            photoView.scaleY = scale
        }
        // An empty click listener makes this overlay clickable, so taps on its empty parts stop
        // here instead of reaching the screen beneath.
        setOnClickListener { }
        findViewById<View>(R.id.fbImgClose).setOnClickListener { filterBeautyListener?.onCloseFilter() }
        findViewById<View>(R.id.fbImgApply).setOnClickListener {
            // saveBitmapOrigin may give null; then the host hears nothing and the tool stays open.
            photoView.saveBitmapOrigin()?.let { filterBeautyListener?.onApplyFilter(it) }
        }
    }

    private fun initTools() {
        val tabs = ConfigDataItem(context).getListItem()
        tabAdapter = ItemFilterAdapter(tabs) { item, position ->
            tabAdapter?.selectItemColor(position)
            selectTab(item.key)
        }
        findViewById<RecyclerView>(R.id.fbRcvTab).apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            adapter = tabAdapter
        }
        val modes = ConfigMode().getListMode()
        // A mode only changes how the filter is blended; the chosen filter and its strength stay.
        modeAdapter = ItemModeFilterAdapter(modes) { item, position ->
            modeAdapter?.selectItemColor(position)
            photoView.setMode(item.mode)
        }
        findViewById<RecyclerView>(R.id.fbRcvMode).apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            adapter = modeAdapter
        }
        // onProgressChanged also fires when code sets progress, as selectFilter does, so the photo
        // view follows both the user and the item's default alpha.
        seekOpacity.setOnSeekBarChangeListener(seekListener { photoView.setOpacityFilterBitmap(it) })
        seekBrush.setOnSeekBarChangeListener(seekListener { photoView.setSizeBrush(it) })
    }

    /**
     * Only progress matters; fromUser is ignored, and the start and end of a drag do nothing.
     */
    private fun seekListener(onChange: (Int) -> Unit) = object : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) = onChange(progress)
        override fun onStartTrackingTouch(seekBar: SeekBar?) {}
        override fun onStopTrackingTouch(seekBar: SeekBar?) {}
    }

    private fun selectTab(key: String) {
        photoView.setTab(key)
        // Switching area drops any brushed strokes, so strokes drawn for one tab never carry into
        // another.
        photoView.clearPath()
        rcvMask.visibility = if (key == ConstantFilterPhoto.TAB_FILTER_MAP) View.VISIBLE else View.GONE
        seekBrush.visibility = if (key == ConstantFilterPhoto.TAB_FILTER_BRUSH) View.VISIBLE else View.GONE
    }

    /** Opens the tool on the photo; folder and index (from 1) name an item to open at, "" for none. */
    fun setBitmapOrigin(bitmap: Bitmap, folder: String, index: Int, url: String, parameter: String) {
        // Kept for openItem, which can only run once the catalogue has loaded.
        folderOpen = folder
        indexOpen = index
        layoutDetail.visibility = View.GONE
        tabAdapter?.setDefaultPosition()
        modeAdapter?.setDefaultPosition()
        selectTab(ConstantFilterPhoto.TAB_FILTER_ALL)
        cutPeople(bitmap) { people ->
            layoutPhoto.post {
                // Runs in a post so layoutPhoto has been laid out and its width and height are
                // real.
                photoView.setSizeView(layoutPhoto.width.toFloat(), layoutPhoto.height.toFloat())
                // A 3000×2000 photo gives a ratio of 1.5.
                photoView.setRatio(bitmap.width.toFloat() / bitmap.height)
                photoView.setBitmapOrigin(bitmap, people)
            }
        }
        // The loading view stays up until showFilters has built a non-empty list.
        loading.visibility = View.VISIBLE
        FilterPhotoFactory(context, url, parameter) { showFilters(it[0]) }.checkCacheSky()
        ShapePhotoFactory(CateConstant.FOLDER_CACHE_SHAPE, CateConstant.FOLDER_CACHE_TIME_SHAPE, context) {
            // Each call builds a new mask adapter; tapping a mask sends its bitmap to the photo
            // view.
            rcvMask.adapter = MaskFilterPhotoAdapter(it) { mask -> photoView.setBitmapMask(mask) }
        }.checkCacheSky()
    }

    /** The people of the photo, from body segmentation. */
    private fun cutPeople(bitmap: Bitmap, onCut: (Bitmap) -> Unit) {
        val setting = MLImageSegmentationSetting.Factory()
            .setAnalyzerType(MLImageSegmentationSetting.BODY_SEG).create()
        // A null result and a failed analysis both fall back to the whole photo, so onCut runs
        // either way and the photo is always shown.
        MLAnalyzerFactory.getInstance().getImageSegmentationAnalyzer(setting)
            .asyncAnalyseFrame(MLFrame.Creator().setBitmap(bitmap).create())
            .addOnSuccessListener { onCut(it?.foreground ?: bitmap) }
            .addOnFailureListener { onCut(bitmap) }
    }

    private fun showFilters(data: DataFilterEdit) {
        listFilter.clear()
        listTitle.clear()
        val folders = data.listFolder ?: emptyList()
        for (folder in folders) {
            val total = folder.totalFile ?: 0
            // Modes are given per item, comma separated; items past the last one reuse it, so
            // "a,b" on four items gives a, b, b, b.
            val modes = (folder.mode ?: "").split(",")
            // i counts from 0 within the folder; with sizeFree 3, items i = 0 to 3 come out free
            // and i = 4 on as reward, the same test openItem applies.
            for (i in 0 until total) {
                // Files are numbered from startIndex, or 1 when missing: with startIndex 5, items
                // i = 0, 1, 2 are files 5, 6, 7.
                val number = (folder.startIndex ?: 1) + i
                // A one-item folder is TYPE_START, since the first test wins.
                val type = if (i == 0) DataPosition.TYPE_START else if (i == total - 1) DataPosition.TYPE_END else DataPosition.TYPE_CENTER
                // The folder path in each link is written with %2F, the encoded slash: root R,
                // folder F, file 5 and type png give startLink + "R%2FF%2F5.png" + endLink. The
                // running number listFilter.size + 1 equals where the item sits once the entry at
                // 0 is inserted, so the first item gets 1. A null from getMode falls back to
                // MULTIPLY.
                val item = DataAllFilter(
                    "${data.startLink}${data.rootFolder}%2F${folder.nameFolder}%2F$number.${data.typePhoto}${data.endLink}",
                    "${data.startLinkPreview}${data.rootFolder}%2F${data.thumbFolder}%2F${folder.thumbFolder}.${data.typePhoto}${data.endLink}",
                    folder.nameFolder ?: "", folder.nameVi ?: "", folder.nameEn ?: "", folder, listFilter.size + 1, i,
                    UtilsCateFilterNew.getMode(modes[minOf(i, modes.size - 1)]) ?: PorterDuff.Mode.MULTIPLY,
                    type, folder.defaultAlpha ?: 77,
                    if (i > (folder.sizeFree ?: 0)) UtilsCateFilterNew.TYPE_REWARD else UtilsCateFilterNew.TYPE_FREE
                )
                if (i == 0) listTitle.add(item)
                listFilter.add(item)
            }
        }
        // With no items the loading view stays and no adapter is set.
        if (listFilter.isEmpty()) return
        // Position 0 is "none": it shows the photo as it is.
        listFilter.add(0, listFilter[0])
        loading.visibility = View.GONE
        titleSelect = 0
        titleAdapter = FilterTitleImageAdapter(listTitle) { position, item ->
            selectTitle(position)
            // Tapping a folder title highlights it and scrolls the item list to that folder's
            // stored position.
            rcvFilter.scrollToPosition(item.position)
        }
        rcvTitle.adapter = titleAdapter
        // Four callbacks: a tapped item is loaded as the filter, a reported folder name highlights
        // its title (ignored when not found), a third toggles the detail panel, and a tap on a
        // locked item is remembered before the host is asked for the lock dialog.
        filterAdapter = FilterListImageAdapter(listFilter, { item, _ -> selectFilter(item) },
            { name -> selectTitle(listTitle.indexOfFirst { it.nameFolder == name }) },
            { layoutDetail.visibility = if (layoutDetail.visibility == View.VISIBLE) View.GONE else View.VISIBLE },
            { item, position ->
                folderLocked = item.nameFolder
                positionLocked = position
                filterBeautyListener?.showDialogLock()
            })
        rcvFilter.adapter = filterAdapter
        openItem()
    }

    /** The item named by setBitmapOrigin, selected unless it is locked. */
    private fun openItem() {
        // indexOpen counts from 1 while item indexes count from 0 within their folder, hence the -
        // 1; folderOpen is cleared at once so a later catalogue does not reopen it.
        val position = listFilter.indexOfFirst { it.nameFolder == folderOpen && it.index == indexOpen - 1 }
        folderOpen = ""
        // -1 means not found and 0 is the "none" entry, so neither is opened.
        if (position < 1) return
        rcvFilter.scrollToPosition(position)
        val item = listFilter[position]
        // The same lock test as showFilters; a locked item is scrolled to but not selected.
        if (UtilsCateFilterNew.isPremium || UtilsCateFilterNew.isUnLockAds || item.index <= (item.listFolder.sizeFree ?: 0)
            || TimeAdsManage.getInstance().hasCate(item.nameFolder)) {
            filterAdapter?.updateItemSelect(position)
        }
    }

    private fun selectTitle(position: Int) {
        // A negative position, from a name missing in listTitle, and the current position are both
        // ignored.
        if (position >= 0 && position != titleSelect) {
            titleSelect = position
            titleAdapter?.setPositionSelect(position)
        }
    }

    private fun selectFilter(item: DataAllFilter?) {
        if (item == null) {
            photoView.setFilterBitmap(null, null)
            layoutDetail.visibility = View.GONE
            return
        }
        // The filter image loads asynchronously, so the photo keeps its current filter until the
        // new one is ready.
        Glide.with(context).asBitmap().load(item.linkFilter).into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                photoView.setFilterBitmap(item.mode, resource)
                // Moving the bar to the item's default alpha also reaches the photo view through
                // the listener set in initTools.
                seekOpacity.progress = item.alpha
                photoView.setOpacityFilterBitmap(item.alpha)
            }

            override fun onLoadCleared(placeholder: Drawable?) {}
        })
    }

    fun setFilterBeautyListen(listener: FilterBeautyListener) {
        filterBeautyListener = listener
    }

    /** Leaves the tool: the filter is taken off the photo, then onBack runs. */
    fun backFilter(onBack: () -> Unit) {
        photoView.setFilterBitmap(null, null)
        layoutDetail.visibility = View.GONE
        // Position 0 highlights "none", matching the photo that now has no filter, before onBack
        // runs.
        filterAdapter?.setPositionSelect(0)
        onBack()
    }

    fun unlockVideo(unlock: Boolean) {
        // The flag is global in UtilsCateFilterNew; updateUnlock lets the list redraw its locks.
        UtilsCateFilterNew.setUnlockVideo(unlock)
        filterAdapter?.updateUnlock()
    }

    fun unlockVip(vip: Boolean) {
        UtilsCateFilterNew.setPreimun(vip)
        filterAdapter?.updateUnlock()
    }

    /** After a video unlocked the folder of the locked item that was tapped: the folder stays open and the item is selected. */
    fun updateItemCate() {
        if (folderLocked.isNotEmpty()) {
            // The folder is handed to TimeAdsManage, the store openItem queries with hasCate; both
            // fields are reset, so a second call does nothing.
            TimeAdsManage.getInstance().saveCateWithTime(folderLocked)
            folderLocked = ""
        }
        if (positionLocked >= 0) {
            filterAdapter?.updateItemCate(positionLocked)
            positionLocked = -1
        }
    }
}
