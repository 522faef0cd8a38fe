/*
 * A FrameLayout screen where the user picks a frame from a downloaded catalogue, places a cut-out
 * of a person into it, tunes a mode and an opacity value, and exports the result. The catalogue
 * arrives from CreativeFrameFactoryMagic and configData flattens it into one entry per frame
 * (listAllDataFrame) and one entry per folder (listFolderFrame). The adapters hold those same list
 * objects, so the lists are refilled in place and then notified. Choosing an entry runs setData,
 * which waits for the drawing area's size, downloads that frame's zip, loads and sorts its bitmaps
 * and hands them to creativeFrameView. The person's photo goes through CutBodySDK and
 * updateBitmapPeople before it is drawn, and the host reacts to picks, closes, unlocks and the
 * saved bitmap through CreativeFrameListener.
 */
package g3.module.creativeframemagic.ui.view

import android.content.Context
import android.graphics.Bitmap
import android.os.Handler
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.SeekBar

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.github.florent37.viewanimator.ViewAnimator

import g3.module.creativeframemagic.R
import g3.module.creativeframemagic.data.ConfigMode
import g3.module.creativeframemagic.data.entities.DataMode
import g3.module.creativeframemagic.data.entities.creativeframe.DataAllFrame
import g3.module.creativeframemagic.data.entities.creativeframe.DataCreativeFrame
import g3.module.creativeframemagic.data.entities.creativeframe.DataModeFrame
import g3.module.creativeframemagic.data.entities.creativeframe.ListPhotoFrameMagic
import g3.module.creativeframemagic.data.remote.CreativeFrameFactoryMagic
import g3.module.creativeframemagic.ui.adapter.FrameAllDataAdapter
import g3.module.creativeframemagic.ui.adapter.ItemModeFilterAdapter
import g3.module.creativeframemagic.ui.adapter.TitleEditFrameAdapter
import g3.module.creativeframemagic.ui.utils.ConstantCreativeFrame
import g3.module.creativeframemagic.ui.utils.FileUtils
import g3.module.dialogmagic.FindImage
import g3.module.creativeframemagic.ui.utils.UtilView
import g3.module.creativeframemagic.ui.view.customview.CreativeFrameView
import g3.module.dialogmagic.DiaLogCutPeople
import g3.module.dialogmagic.unlock.TimeAdsManage
import g3.module.libspiralmagic.ui.customview.FocusBodyAndSkyView

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.File

import kotlinx.android.synthetic.main.layout_creative_frame_magic.view.*

import nv.module.changebackgroundsdk.activity.base.BaseRx
import nv.module.changebackgroundsdk.activity.imageseg.CutBodySDK

class CreativeFrameMagicView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Set once rlViewDraw has reported a non-zero width, so later getViewTree calls run their
     * callback at once instead of waiting for a layout pass.
     */
    private var isGetSize = false
    /**
     * The full photo the user chose; the spiral focus view needs it next to the cut-out, so it
     * must be set before focusImage fires.
     */
    private var bitmapOrigin: Bitmap? = null
    /**
     * The cut-out as CutBodySDK or the focus view returned it, before any cropping; the focus view
     * starts from this copy.
     */
    private var bitmapPeople: Bitmap? = null
    /**
     * Marks a photo that arrived before the frame bitmaps existed; setBitmapCreative runs the
     * cut-out for it once and then clears the flag.
     */
    private var isSetBitmap: Boolean = false
    private var creativeFrameListener: CreativeFrameListener? = null
    /**
     * Raw catalogue from the factory; only its first element is read by configData.
     */
    private var listDataFrameDefault = arrayListOf<DataCreativeFrame>()
    /**
     * One entry per frame across all folders; this same list is the backing data of
     * frameAllDataAdapter.
     */
    private var listAllDataFrame = arrayListOf<DataAllFrame>()
    /**
     * One entry per folder name, first occurrence kept; backing data of adapterTitleSky.
     */
    private var listFolderFrame = arrayListOf<DataAllFrame>()
    private var isFolderClick = false

    // Adapter
    private var frameAllDataAdapter: FrameAllDataAdapter? = null
    private var adapterTitleSky: TitleEditFrameAdapter? = null
    private var adapterMode: ItemModeFilterAdapter? = null
    private var positionState: Int = 0
    private var isShowDetail = false

    private var position: Int = -1
    private var cate: String = ""
    /**
     * Adapter position and folder of the last locked item the user tapped, kept until
     * updateItemCate runs after the host reports an unlock.
     */
    private var positionAds: Int = -1
    private var nameFolderAds: String = ""
    private var listCateCache: ArrayList<String> = arrayListOf()
    /**
     * Becomes true on the first scroll of rcAllData and is not reset here, so folder-title syncing
     * in checkUpdatePosition only starts after the user has scrolled.
     */
    private var isScrollFolder: Boolean = false
    private var nameFolder: String = ""

    /**
     * The layout is inflated first because every step after it reaches views through the synthetic
     * accessors. The adapters are built before callApiFrame, since configData notifies them when
     * the catalogue arrives. The empty getViewTree call starts measuring early, so a later setData
     * usually finds isGetSize already true.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.layout_creative_frame_magic, this, true)
        initAdapterFrame()
        initAdapterTitle()
        callApiFrame {}
        getViewTree { }
        listener()
        initAdapterMode(ConfigMode().getListMode())
        initSeekBar()
        listenerDrawFrame()
        listenerSpiralFocus()
    }

    private fun listenerDrawFrame() {
        creativeFrameView.setDrawFrameListener(object : CreativeFrameView.DrawFrameListener {
            // Resizes both the frame view and its container to the frame's drawn size; this
            // callback is also where the loading overlay ends for a normal frame load.
            override fun onUpdateSize(width: Int, height: Int) {
                creativeFrameView.layoutParams.width = width
                creativeFrameView.layoutParams.height = height
                rlViewFrame.layoutParams.width = width
                rlViewFrame.layoutParams.height = height
                hideLoading()
            }

            override fun changeImage() {
                creativeFrameListener?.onPickImage()
            }

            override fun focusImage() {
                // Does nothing until a cut-out exists.
                bitmapPeople?.let {
                    showSpiralFocus(it)
                }
            }

        })
    }

    private fun hideLoading() {
        layoutLoadingFrame.visibility = View.GONE
    }

    private fun showLoading() {
        layoutLoadingFrame.visibility = View.VISIBLE

    }

    private fun showSpiralFocus(bitmap: Bitmap) {
        mFocusCreativeFrameCustomViews.visibility = View.VISIBLE
        mFocusCreativeFrameCustomViews.setKey("KEY_FOCUS_LIB")
        // bitmapOrigin must be non-null here; the focus view gets both the full photo and the
        // cut-out.
        mFocusCreativeFrameCustomViews.setBitmapOrigin(bitmapOrigin!!, bitmap)
    }

    private fun listenerSpiralFocus() {
        mFocusCreativeFrameCustomViews.setListenerFrame(object : FocusBodyAndSkyView.FocusListener {
            override fun onCancel() {
                mFocusCreativeFrameCustomViews.visibility = View.GONE
            }

            override fun onApply(saveBitmap: Bitmap?) {
                Log.d("LOC_VP", "saveBitmap=${saveBitmap}")
                mFocusCreativeFrameCustomViews.visibility = View.GONE
                // The edited result goes back through updateBitmapPeople, so it is cropped and
                // checked for transparency like a fresh cut-out.
                updateBitmapPeople(saveBitmap!!)
            }
        })
    }

    private fun listener() {
        // These layers get a click handler that only prints, so taps on them are consumed instead
        // of reaching the views behind.
        llViewBottom.setOnClickListener { print(false) }
        viewRootFrame.setOnClickListener { print(false) }
        layoutLoadingFrame.setOnClickListener { print(false) }
        rlAddImage.setOnClickListener {
            creativeFrameListener?.onPickImage()
        }
        imgHideoBottom.setOnClickListener {
            hideDetailFilter()
        }
        imgSketchClose.setOnClickListener {
            // Thumbnails visible means the detail panel is closed, so close asks the host to close
            // the whole view; otherwise it only closes the panel.
            if (rlThumbView.visibility == View.VISIBLE) {
                creativeFrameListener?.onCloseView()
            } else {
                hideDetailFilter()
            }
        }
        imgHairSave.setOnClickListener {
            hideLoading()
            creativeFrameListener?.onApplyFrame(creativeFrameView.saveBitmapFrame())
        }
    }

    private fun initAdapterMode(listDataMode: ArrayList<DataMode>) {
        // Tapping a mode applies it to the frame view and moves the highlight to that row.
        adapterMode = ItemModeFilterAdapter(listDataMode, { item, position ->
            creativeFrameView.setModeSky(item.mode)
            adapterMode?.selectItemColor(position)
        })
        val mLayoutManager = LinearLayoutManager(context)
        mLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        rcViewItem.layoutManager = mLayoutManager
        rcViewItem.adapter = adapterMode
        adapterMode!!.notifyDataSetChanged()
    }

    private fun initSeekBar() {
        seekBarFilterView.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // The raw SeekBar progress is passed on unchanged and shown as the same number in
                // the label.
                creativeFrameView.setProgressModeSky(progress)
                txtSizeOpacityFilter.text = progress.toString()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })
    }

    /**
     * Runs onSuccess once rlViewDraw has a size. The listener removes itself after the first
     * layout pass even when the width was 0, and in that case onSuccess does not run for this
     * call. Each pass still hands the measured size to creativeFrameView.
     */
    private fun getViewTree(onSuccess: () -> Unit) {
        if (isGetSize) {
            onSuccess()
        } else {
            val vto = rlViewDraw.viewTreeObserver
            vto.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    creativeFrameView.setSizeView(
                        rlViewDraw.width,
                        rlViewDraw.height
                    )
                    if (rlViewDraw.width > 0) {
                        isGetSize = true
                        onSuccess()
                    }
                    rlViewDraw.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            })
        }

    }

    /**
     * Keeps the full photo, then runs the cut-out; the result arrives through the callback, and
     * the loading overlay stays up until updateBitmapPeople hides it.
     */
    fun setBitmapPeopleView(bitmap: Bitmap) {
        bitmapOrigin = bitmap
        showLoading()
        CutBodySDK(context, {
            updateBitmapPeople(it)
        }).onCreate(bitmap)
    }

    private fun updateBitmapPeople(bitmap: Bitmap) {
        bitmapPeople = bitmap
        // When a content bounding box is found, the bitmap is cropped to it. startX and startY
        // give the corner and the width and height are measured from it to endX and endY. If cropping throws,
        // the uncropped bitmap is used.
        val listPoint = FindImage().findPointImage(bitmap)
        var bitmapTmp = bitmap
        try {
            if (listPoint.isNotEmpty()) {
                bitmapTmp = Bitmap.createBitmap(
                    bitmap,
                    listPoint[0].startX,
                    listPoint[0].startY,
                    listPoint[0].endX - listPoint[0].startX,
                    listPoint[0].endY - listPoint[0].startY
                )
            }
        } catch (e: Exception) {
        }
        // A cut-out that fails FindImage's transparency check with argument 5 brings up
        // DiaLogCutPeople and is not drawn; otherwise the add-image button is hidden and the
        // cropped bitmap goes to the frame view.
        if (!FindImage().isBitmapTransparent(bitmapTmp, 5)) {
            DiaLogCutPeople(context, {}).show()
        } else {
            rlAddImage.visibility = View.GONE
            creativeFrameView.setBitmapPeople(bitmapTmp)
        }
        hideLoading()
    }

    /**
     * Only stores the photo and clears the current drawing; the cut-out waits until
     * setBitmapCreative sees isSetBitmap after the next frame load.
     */
    fun setBitmapOrigin(bitmap: Bitmap) {
        isSetBitmap = true
        bitmapOrigin = bitmap
        creativeFrameView?.clearBitmap()
    }

    /**
     * The catalogue is fetched here only when listDataFrameDefault is empty; in both branches the
     * work waits for the view size, because frame sizing depends on it.
     */
    fun setData(position: Int, cate: String) {
        showLoading()
        this.position = position
        this.cate = cate
        getViewTree {
            if (listDataFrameDefault.isEmpty()) {
                callApiFrame {
                    setDataItem(position, cate)
                }
            } else {
                setDataItem(position, cate)
            }
        }
    }

    /**
     * An empty cate selects the first folder of listAllDataFrame with index 1. Each entry whose
     * folder and index match starts a download and is selected in rcAllData. For example, the
     * entry at list index 4 has position 3, so position + 1 selects and scrolls to 4. With no
     * catalogue the overlay is simply hidden.
     */
    fun setDataItem(position: Int, cate: String) {
        if (listAllDataFrame.isNotEmpty()) {
            var positionTmp: Int = position
            var cateTMP: String = cate
            if (cate.isEmpty()) {
                cateTMP = listAllDataFrame[0].nameFolder
                positionTmp = 1
            }
            for (i in listAllDataFrame.indices) {
                if (cateTMP == listAllDataFrame[i].nameFolder && positionTmp == listAllDataFrame[i].index) {
                    val link =
                        listAllDataFrame[i].itemFrame.startLink + listAllDataFrame[i].nameFolder + "%2FFolder%2F" + "${listAllDataFrame[i].index}.zip" + "?alt=media&token=YOUR_STORAGE_TOKEN"
                    Log.d("LOC_VP", "link=${link}")
                    checkFileFrame(
                        link,
                        listAllDataFrame[i].index, listAllDataFrame[i].nameFolder
                    )
                    frameAllDataAdapter?.setPositionSelect(listAllDataFrame[i].position + 1)
                    rcAllData.scrollToPosition(listAllDataFrame[i].position + 1)
                }
            }
        } else {
            hideLoading()
        }
    }

    /**
     * Collects the folder's file names; once the last name is added, the list is sorted and each
     * file is loaded. Callbacks may come in any order, so each mask keeps its load index, and the
     * frame is built only when the count of loaded masks equals the count of files. An empty
     * folder loads nothing.
     */
    private fun getFileBitmapCreativeFrame(pathFileCreativeFrame: String) {
        val listMask = arrayListOf<DataModeFrame>()
        var listText = arrayListOf<String>()
        val file = File(pathFileCreativeFrame)
        if (file.exists()) {
            val files = file.listFiles()
            for (i in files.indices) {
                listText.add(files[i].name)
                if (files.size - 1 == i) {
                    ConstantCreativeFrame.sortList(listText) {
                        for (j in 0 until it.size) {
                            ConstantCreativeFrame.getBitmaps(
                                context,
                                "$pathFileCreativeFrame/${it[j]}",
                                j
                            ) { bitmap, index ->
                                // A file that fails to load ends the wait: no frame is built.
                                if (bitmap == null) {
                                    hideLoading()
                                    return@getBitmaps
                                }
                                // The mode for each mask comes from its file name.
                                val mode = UtilView.getMode(it[index].toString())
                                listMask.add(DataModeFrame(index, bitmap!!, mode))
                                if (listMask.size == it.size) {
                                    setBitmapCreative(listMask)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * After sorting, the first bitmap is the background and the second is the mask, so at least
     * two files are needed. The aspect ratio comes from the background; for example, 1080 by 1350
     * gives 0.8. A photo stored earlier through setBitmapOrigin is cut out only now, after the
     * frame exists.
     */
    internal fun setBitmapCreative(lisMask: ArrayList<DataModeFrame>) {
        val listMask = ConstantCreativeFrame.sortListBitmap(lisMask)
        Log.d("LOC_NV", "lisMask=${listMask.size}")
        setBitmap(listMask[0].bitmap, listMask[1].bitmap)
        setListBitmap(listMask as MutableList<DataModeFrame>)
        creativeFrameView.setRatio(listMask[0].bitmap.width.toFloat() / listMask[0].bitmap.height.toFloat())
        if (isSetBitmap) {
            bitmapOrigin?.let { setBitmapPeopleView(it) }
            isSetBitmap = false
        }
    }

    private fun setBitmap(bmBackground: Bitmap, bmMask: Bitmap) {
        creativeFrameView.setBitmap(bmBackground, bmMask)
    }

    private fun setListBitmap(listData: List<DataModeFrame>) {
        creativeFrameView.setListBitmap(listData)
    }

    /**
     * On success the callback gets a local folder path and the frame is built from it. On failure
     * setDataItem runs again with the same index and the current cate, which starts the download
     * again.
     */
    private fun checkFileFrame(linkPathDownload: String, position: Int, folder: String) {
        FileUtils.downloadFileZip(
            context,
            linkPathDownload,
            folder,
            position,
            { getFileBitmapCreativeFrame(it) },
            { setDataItem(position,cate) })
    }

    /**
     * Each time the factory delivers a list, the previous copy is replaced and the lists are
     * rebuilt before onSuccess runs.
     */
    private fun callApiFrame(onSuccess: () -> Unit) {
        showLoading()
        CreativeFrameFactoryMagic(context, {
            listDataFrameDefault.clear()
            listDataFrameDefault.addAll(it)
            configData()
            onSuccess()
        }).checkCache()
    }

    private fun configData() {
        // The list is built anew on each delivery (the cache, then a refresh), so no frame is listed twice.
        listAllDataFrame.clear()
        // Every photo-frame group gets the shared startLink so its download link can be built
        // later. A group with totalImage 3 adds entries with index 1, 2 and 3, each with its own
        // cover image link.
        for (item in listDataFrameDefault[0].listPhotoFrames.indices) {
            val itemFrame = listDataFrameDefault[0].listPhotoFrames[item] as ListPhotoFrameMagic
            itemFrame.startLink = listDataFrameDefault[0].startLink
            for (i in 0 until itemFrame.totalImage!!) {
                listAllDataFrame.add(
                    DataAllFrame(
                        "${listDataFrameDefault[0].startLink}${itemFrame.folder}%2FCover%2F" + "Theme_${i + 1}" + ".jpg",
                        itemFrame.folder, index = i + 1,
                        position = listAllDataFrame.size - 1, itemFrame = itemFrame
                    )
                )
            }
        }
        // listFolderFrame is appended to and then reduced to the first entry for each folder name,
        // so a second delivery keeps the folders and entries from the first.
        listFolderFrame.addAll(listAllDataFrame)
        val processedIDs: MutableSet<String> = HashSet()
        val newArrayList: MutableList<DataAllFrame> = ArrayList()
        for (obj in listFolderFrame) {
            if (processedIDs.add(obj.nameFolder)) {
                newArrayList.add(obj)
            }
        }
        listFolderFrame.clear()
        listFolderFrame.addAll(newArrayList)
        // TimeAdsManage is called once per frame entry, so a folder with many frames is checked
        // many times.
        checkTimeAds()
        frameAllDataAdapter?.notifyDataSetChanged()
        adapterTitleSky?.notifyDataSetChanged()
    }

    private fun initAdapterTitle() {
        // Tapping a folder title scrolls the frame strip to position + 5 unless position is 0. For
        // example, a folder whose first entry sits at list index 10 has position 9 and scrolls to
        // 14. The title highlight is set 150 ms later, after the requested scroll.
        adapterTitleSky = TitleEditFrameAdapter(listFolderFrame, { item, position ->
            isFolderClick = true
            if (item.position == 0) {
                rcAllData.scrollToPosition(0)
            } else {
                rcAllData.scrollToPosition(item.position + 5)
            }
            val handler = Handler()
            handler.postDelayed({
                adapterTitleSky!!.setPositionSelect(position)
            }, 150)
        })
        val mLayoutManager = LinearLayoutManager(context)
        mLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        rcViewData.layoutManager = mLayoutManager
        rcViewData.adapter = adapterTitleSky
        adapterTitleSky!!.notifyDataSetChanged()

    }

    private fun initAdapterFrame() {
        rcAllData.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        // The callbacks, in order, handle a frame tap (load that frame), a report of a folder name
        // (sync the titles), a request to open the detail panel, and a tap on a locked item
        // (remember it and ask the host to show the unlock dialog).
        frameAllDataAdapter = FrameAllDataAdapter(listAllDataFrame, { item, position ->
            setData(item.index, item.itemFrame.folder)
        }, {
            checkUpdatePosition(it)
        }, {
            showDetailFilter()
        }, { item, position ->
            positionAds = position
            nameFolderAds = item.nameFolder
            creativeFrameListener?.onShowDialogUnlock()
        })
        rcAllData.adapter = frameAllDataAdapter
        scrollBackground()
    }

    /**
     * If no locked item was tapped, positionAds is still -1 and nameFolderAds is empty, so no time
     * is saved and -1 goes to the adapter.
     */
    fun updateItemCate() {
        if (nameFolderAds.isNotEmpty()) {
            TimeAdsManage.getInstance().saveCateWithTime(nameFolderAds)
        }
        frameAllDataAdapter?.updateItemCate(positionAds)
    }

    fun unlockVideo(isUnlock: Boolean) {
        // Sets a global flag on ConstantCreativeFrame, then refreshes the remembered locked item.
        ConstantCreativeFrame.unLockAds = isUnlock
        updateItemCate()
    }

    fun unlockVip(isVipSucces: Boolean) {
        ConstantCreativeFrame.premium = isVipSucces
        updateItemCate()
    }

    private fun checkTimeAds() {
        if (listAllDataFrame.size > 0) {
            for (frame in listAllDataFrame) {
                TimeAdsManage.getInstance().checkShowUnlockAds(frame.nameFolder)
            }
        }
    }

    private fun scrollBackground() {
        rcAllData?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                isScrollFolder = true
            }
        })
    }

    /**
     * Works only once the user has scrolled and the reported folder differs from the last one. The
     * index search runs on the io scheduler and its result is applied on the main thread. The
     * composite is disposed after the first match, so only one title is selected per change.
     * nameFolder is updated even when no search runs.
     */
    private fun checkUpdatePosition(nameFolder: String) {
        if (isScrollFolder && this.nameFolder != nameFolder) {
            val rx = BaseRx()
            rx.composite.add(
                Observable.create<Int> {
                    for (i in listFolderFrame.indices) {
                        if (listFolderFrame[i].nameFolder == nameFolder) {
                            it.onNext(i)
                        }
                    }
                }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .doOnComplete {
                        Log.d("LOC_VP", "BaseRx")
                    }
                    .subscribe({
                        Log.d("LOC_VP", "subscribe")
                        adapterTitleSky?.setPositionSelect(it)
                        rcViewData.scrollToPosition(it)
                        positionState = it
                        rx.composite.dispose()
                    }, {})
            )
        }
        this.nameFolder = nameFolder
    }

    private fun showDetailFilter() {
        // The thumbnail and top bars become INVISIBLE rather than GONE, so the layout does not
        // shift while the panel slides up 600 px.
        llViewBottom.visibility = View.VISIBLE
        rlThumbView.visibility = View.INVISIBLE
        rlTopFrameColor.visibility = View.INVISIBLE

        ViewAnimator.animate(llViewBottom).translationY(600F, 0F).alpha(0F, 1F).duration(300)
            .start()
    }

    private fun hideDetailFilter() {
        rlThumbView.visibility = View.VISIBLE
        rlTopFrameColor.visibility = View.VISIBLE
        ViewAnimator.animate(llViewBottom).translationY(0F, 600F).alpha(1F, 0F).duration(300)
            .start()
        // The panel is hidden 310 ms later, just after the 300 ms slide-out animation has ended.
        Handler().postDelayed({
            llViewBottom.visibility = View.INVISIBLE
        }, 310)
    }

    fun setCreativeFrameListener(creativeFrameListener: CreativeFrameListener) {
        this.creativeFrameListener = creativeFrameListener
    }

    /**
     * The back key first closes an open detail panel and only otherwise lets the host go back.
     */
    fun backMagic(isBack: () -> Unit) {
        if (llViewBottom.visibility == View.VISIBLE) {
            hideDetailFilter()
        } else {
            isBack()
        }
    }

    /**
     * Callbacks to the host: close the screen, pick a new photo, receive the saved framed bitmap,
     * and show the unlock dialog for a locked item.
     */
    interface CreativeFrameListener {
        fun onCloseView()

        fun onPickImage()

        fun onApplyFrame(bitmap: Bitmap)

        fun onShowDialogUnlock()
    }

}
