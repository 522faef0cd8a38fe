/*
 * A FrameLayout that lets the user pick a frame from a downloaded catalogue, downloads the frame's
 * archive and passes its images to drawPipView as masks over the user's bitmap. The host calls
 * setDataStart optionally, then setBitmap. That leads to callApiFrame, then configData, which
 * builds both lists, then setData, then the download, then getFileBitmapPipFrame, then
 * setBitmapCreative, which hides the loading layer. listAllDataFrame and listFolderFrame are
 * handed to the two adapters by reference, so they are refilled in place and then notified. The
 * host hears about close, change, apply and unlock through PipListener, and answers through
 * setBitmapBackground, unlockVideo and unlockVip.
 */
package g3.module.pipframemagic.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver.OnGlobalLayoutListener
import android.widget.FrameLayout
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.github.florent37.viewanimator.ViewAnimator
import com.orhanobut.hawk.Hawk

import g3.module.dialogmagic.unlock.TimeAdsManage
import g3.module.pipframemagic.R
import g3.module.pipframemagic.data.DataModeFrame
import g3.module.pipframemagic.data.entities.DataAllFrame
import g3.module.pipframemagic.data.entities.DataPipFrame
import g3.module.pipframemagic.data.remote.PipFactoryMagic
import g3.module.creativeframemagic.ui.utils.FileUtils
import g3.module.pipframemagic.utils.PipUtils
import g3.module.pipframemagic.view.adapter.PipFrameAllDataAdapter
import g3.module.pipframemagic.view.adapter.TitlePipAdapter

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.File

import kotlinx.android.synthetic.main.layout_pip_frame_view.view.*

import nv.module.changebackgroundsdk.activity.base.BaseRx

class PipMagicView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Both adapters hold the lists declared below by reference, not copies, so those lists must
     * only be mutated in place.
     */
    private var frameAllDataAdapter: PipFrameAllDataAdapter? = null
    /**
     * Becomes true after rlViewDraw's first layout; from then on getViewTree runs its callback
     * immediately.
     */
    private var isGetSize: Boolean = false
    /**
     * While false, setBitmapCreative sets the draw view's ratio from the first sorted mask;
     * setBitmap resets it to false.
     */
    private var isRatio: Boolean = false
    /**
     * Stays false until rcAllData first scrolls; before that, checkUpdatePosition only records the
     * folder name and leaves the title list alone.
     */
    private var isScrollFolder: Boolean = false
    private var adapterTitleSky: TitlePipAdapter? = null

    /**
     * These widths are captured by one-shot layout listeners; mWidthColor is the start offset of
     * the brush card's slide-in, and is 0 until measured.
     */
    private var mWidthColor: Int = 0
    private var mWidthBg: Int = 0
    private var mWidthBlack: Int = 0

    /**
     * The index of the last folder title reached through checkUpdatePosition; it is compared with
     * the next index to tell whether the list moves forward or back.
     */
    private var positionState = 0
    /**
     * positionItem and cateItem come from setDataStart and choose the frame preselected when the
     * data arrives.
     */
    private var positionItem = 0
    private var pipListener: PipListener? = null
    private var listDataFrameDefault: ArrayList<DataPipFrame> = ArrayList()
    private var listAllDataFrame: ArrayList<DataAllFrame> = ArrayList()
    private var listFolderFrame: ArrayList<DataAllFrame> = ArrayList()
    private var cateItem = ""
    private var positionSelect = -1
    private var cate = ""
    /**
     * The last folder name reported by the frame adapter, so checkUpdatePosition only reacts when
     * the name changes.
     */
    private var nameFolder = ""
    /**
     * These record the item that opened the unlock dialog; they stay -1 and empty until that
     * happens, and updateItemCate reads them.
     */
    private var positionAds = -1
    private var nameFolderAds = ""

    /**
     * Inflation must come first, because every synthetic view reference below resolves against the
     * inflated layout.
     */
    init {
        LayoutInflater.from(context)
            .inflate(R.layout.layout_pip_frame_view, this, true)
        FileUtils.setPathFolderExtract(context)
        initAdapterFrame()
        initAdapterTitle()
        listener()
        getSizeViewDraw()
        // The tutorial overlay shows until txtTouchOk stores true under the same Hawk key.
        if (!isShowTutorial()) {
            rlTutorial.visibility = View.VISIBLE
        }
    }


    /**
     * Uses a one-shot listener that removes itself after the first layout pass, so the width is
     * read once per call; setBitmap calls it again.
     */
    private fun getSizeViewDraw() {
        txtBlackWhite.viewTreeObserver.addOnGlobalLayoutListener(object :
            OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                mWidthBlack = txtBlackWhite.width
                txtBlackWhite.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
    }

    private fun getSizeViewBgPip() {
        viewBgPip.viewTreeObserver.addOnGlobalLayoutListener(object :
            OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                mWidthBg = viewBgPip.width
                viewBgPip.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
    }

    private fun getSizeViewColor() {
        txtColorBg.viewTreeObserver.addOnGlobalLayoutListener(object :
            OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                mWidthColor = txtColorBg.width
                txtColorBg.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
    }

    private fun isShowTutorial(): Boolean {
        return Hawk.get("PIP_TUTORIAL", false)
    }

    private fun listener() {
        // Consume clicks so they don't reach the views underneath
        layoutLoadingPip.setOnClickListener {
            print(false)
        }

        rlViewPip.setOnClickListener {
            print(false)
        }

        // Loading stays visible until the host delivers the new background through
        // setBitmapBackground, which hides it.
        imgChangeBackground.setOnClickListener {
            showLoading()
            pipListener?.onChangePip()

        }
        imgBackCateFilter.setOnClickListener {
            pipListener?.onClose()
        }

        txtSaveFilter.setOnClickListener {
            saveFilePip()
        }

        txtTouchOk.setOnClickListener {
            Hawk.put("PIP_TUTORIAL", true)
            rlTutorial.visibility = View.GONE
        }

        txtColorBg.setOnClickListener {
            drawPipView.setModeColor("COLOR_DEFAULT")
            selectColorBg()
        }

        txtBlackWhite.setOnClickListener {
            drawPipView.setModeColor("COLOR_SPLASH")

            selectBlack()
        }
    }

    private fun selectColorBg() {
        cardViewBrush.visibility = View.VISIBLE
        // Slides the brush card in from mWidthColor pixels to the right over 100 ms; if the button
        // is not measured yet, the offset is 0 and nothing visibly moves.
        ViewAnimator.animate(cardViewBrush).translationX(mWidthColor.toFloat(), 0f).duration(100)
            .start()
        cardViewBg.visibility = View.GONE
        txtColorBg.setTextColor(context.resources.getColor(R.color.white))
        txtBlackWhite.setTextColor(context.resources.getColor(R.color.color_text_unselect))
    }

    private fun selectBlack() {
        cardViewBrush.visibility = View.GONE
        cardViewBg.visibility = View.VISIBLE
        ViewAnimator.animate(cardViewBg).translationX(-70f, 0f).duration(100).start()
        txtColorBg.setTextColor(context.resources.getColor(R.color.color_text_unselect))
        txtBlackWhite.setTextColor(context.resources.getColor(R.color.white))
    }


    private fun saveFilePip() {
        // Nothing happens if no listener has been set.
        pipListener?.onApply(drawPipView.saveBitmap())
    }


    private fun callApiFrame() {
        // The callback replaces listDataFrameDefault in place and rebuilds everything, but
        // configData only reads its first entry.
        val pipApi: PipFactoryMagic = PipFactoryMagic(context) { lisDataDetail ->
            listDataFrameDefault.clear()
            listDataFrameDefault.addAll(lisDataDetail)
            configData()
        }
        pipApi.checkCache()
    }

    /**
     * Flattens every folder into one entry per image. For example, folder A with totalImage 3 and
     * folder B with 2 give five entries, A/1..A/3 and B/1..B/2. Each entry's thumbnail link is
     * startLink + folder + "/" + cover + "/" + n + ".jpg".
     */
    private fun configData() {
        listAllDataFrame.clear()
        // Throws if the list is empty or if listPhotoFrames or any totalImage is null.
        val itemData = listDataFrameDefault[0]
        val sizeIList = itemData.listPhotoFrames!!.size
        var positionCateItem = 0
        for (i in 0 until sizeIList) {
            val item = itemData.listPhotoFrames!![i].totalImage

            for (b in 0 until item!!) {
                val linkPathDownload =
                    itemData.startLink +
                            "${itemData.listPhotoFrames!![i].folder}" +
                            "/${itemData.listPhotoFrames!![i].cover}" +
                            "/${b + 1}.jpg"

                // The position argument is the list size before the add, minus one, so the first
                // entry gets -1 and the second 0; setData adds 1 to turn it into the adapter
                // index.
                listAllDataFrame.add(
                    DataAllFrame(
                        linkPathDownload,
                        itemData.listPhotoFrames!![i].folder!!, b + 1,
                        listAllDataFrame.size - 1, itemData.listPhotoFrames!![i]
                    )
                )
            }

            // This is the folder index used to scroll the title list; it stays 0 when cateItem is
            // empty or matches no folder name.
            if (cateItem == itemData.listPhotoFrames!![i].name) {
                positionCateItem = i
            }

        }
        // Appends to whatever listFolderFrame already holds; the pass below keeps only the
        // earliest entry for each folder name, in list order.
        listFolderFrame.addAll(listAllDataFrame)

        // Keep only the first entry of each folder
        val seen: MutableSet<String?> = HashSet()
        val unique = ArrayList<DataAllFrame>()
        for (o1 in listFolderFrame) {
            if (seen.add(o1.nameFolder)) {
                unique.add(o1)
            }
        }
        listFolderFrame.clear()
        listFolderFrame.addAll(unique)

        // With no preselected category, the first image of the first folder is chosen, which has
        // index 1.
        if (cateItem.isEmpty()) {
            setData(
                listAllDataFrame[0].index,
                listAllDataFrame[0].itemFrame.folder.toString()
            )
        } else {
            setData(positionItem, cateItem)
        }
        // checkShowUnlockAds runs once per frame entry, so a folder with n images is checked n
        // times.
        checkTimeAds()
        frameAllDataAdapter?.notifyDataSetChanged()
        adapterTitleSky?.notifyDataSetChanged()
        rcViewData.scrollToPosition(positionCateItem)

    }

    /**
     * Only takes effect if called before configData runs, since that is where cateItem and
     * positionItem are read.
     */
    fun setDataStart(position: Int, cate: String) {
        cateItem = cate
        positionItem = position
    }

    private fun checkTimeAds() {
        if (listAllDataFrame.size > 0) {
            listAllDataFrame.forEach { enti ->
                TimeAdsManage.getInstance().checkShowUnlockAds(enti.nameFolder)
            }
        }

    }

    /**
     * This is the entry point. It resets the ratio, schedules the width captures, shows a white
     * loading layer, sets the foreground bitmap and starts loading the frame data.
     */
    fun setBitmap(bitmap: Bitmap) {
        isRatio = false
        getSizeViewColor()
        getSizeViewBgPip()
        layoutLoadingPip.setBackgroundColor(Color.WHITE)
        showLoading()
        getSizeViewDraw()
        drawPipView.setBitmapAbove(bitmap)
        drawPipView.setModeColor("COLOR_DEFAULT")
        callApiFrame()

    }

    private fun showLoading() {
        layoutLoadingPip.visibility = View.VISIBLE
    }

    fun hideLoading() {
        layoutLoadingPip.visibility = View.GONE
    }

    fun setBitmapBackground(bitmap: Bitmap) {
        drawPipView.setBitmapBackground(bitmap)
        hideLoading()
    }


    /**
     * Finds the entry whose folder and index both match and downloads startLink + folder +
     * "/Frame/" + index + ".zip". For example, folder "A" with index 2 gives startLink +
     * "A/Frame/2.zip". The frame list scrolls five items past the match. If nothing matches, no
     * download starts and the loading layer stays as it was.
     */
    private fun setData(position: Int, cate: String) {
        Log.e("LOC_VP", "position=$position - cate $cate")
        positionSelect = position
        this.cate = cate
        getViewTree {
            if (listAllDataFrame.isNotEmpty()) {
                val size = listAllDataFrame.size
                for (i in 0 until size) {
                    if (cate == listAllDataFrame[i].nameFolder && position == listAllDataFrame[i].index) {
                        val linkPathDownload: String =
                            "${listDataFrameDefault[0].startLink}${listAllDataFrame[i].nameFolder}/Frame/${listAllDataFrame[i].index}.zip"
                        checkFileFrame(
                            linkPathDownload,
                            listAllDataFrame[i].index,
                            listAllDataFrame[i].nameFolder
                        )
                        frameAllDataAdapter?.setPositionSelect(listAllDataFrame[i].position + 1)
                        rcAllData.scrollToPosition(listAllDataFrame[i].position + 5)
                        break
                    }
                }
                // The folder highlight is posted one second later on the main looper and picks the
                // first folder entry whose name equals cate.
                val handlerStateDelay = Handler(Looper.getMainLooper())
                handlerStateDelay.postDelayed({
                    for (i in 0 until listFolderFrame.size) {
                        if (cate == listFolderFrame[i].nameFolder) {
                            adapterTitleSky?.setPositionSelect(i)
                            break
                        }

                    }

                }, 1000)

            }

        }


    }

    private fun checkFileFrame(
        linkPathDownload: String,
        position: Int,
        folder: String
    ) {
        // The success callback's path is read by getFileBitmapPipFrame as a directory of images;
        // failure shows a toast and hides loading.
        FileUtils.downloadFileZip(context, linkPathDownload, folder,
            position,
            { path ->
                getFileBitmapPipFrame(path)
            }, {
                downloadFailed()
            })
    }

    // Tells the user the frame failed and hides loading, so the frame can be tapped again.
    private fun downloadFailed() {
        Toast.makeText(
            context,
            context.resources.getString(R.string.download_pip_fail),
            Toast.LENGTH_LONG
        ).show()
        hideLoading()
    }

    /**
     * Collects the file names in the folder, sorts them once the last name is added, then loads
     * each file with its sorted index. Loads may finish in any order, so each DataModeFrame keeps
     * its index, and setBitmapCreative runs only when every load has succeeded. A missing folder
     * shows a toast but leaves the loading layer visible.
     */
    private fun getFileBitmapPipFrame(pathFileCreativeFrame: String) {
        val listDataMask = arrayListOf<DataModeFrame>()
        val lisNameFile = ArrayList<String>()
        val file = File(pathFileCreativeFrame)
        if (!file.exists()) {
            Toast.makeText(
                context,
                context.resources.getString(R.string.download_pip_fail),
                Toast.LENGTH_LONG
            ).show()
            return
        }

        listDataMask.clear()
        // listFiles returns null when the path is not a readable directory, and then .size throws;
        // an empty directory loads nothing and leaves loading visible.
        val fileModeDamge = file.listFiles()
        val size = fileModeDamge.size
        for (i in 0 until size) {
            lisNameFile.add(fileModeDamge[i].name)

            if (fileModeDamge.size - 1 == i) {
                PipUtils.sortList(lisNameFile) { listSort ->
                    val sizer = listSort.size
                    for (ix in 0 until sizer) {
                        val pathEffect = "$pathFileCreativeFrame/${listSort[ix]}"
                        PipUtils.getBitmaps(context, pathEffect, ix) { resultBitmap, position ->
                            // A bitmap that fails to load is reported and loading is hidden, so
                            // the frame can be tapped again.
                            if (resultBitmap == null) {
                                // After a null bitmap, listDataMask can never reach listSort.size,
                                // so setBitmapCreative is not called for this frame.
                                downloadFailed()
                                return@getBitmaps
                            }
                            // The blend mode comes from the file name at that sorted position.
                            val mode = PipUtils.getMode(listSort[position].toString())
                            listDataMask.add(
                                DataModeFrame(
                                    position,
                                    resultBitmap,
                                    mode
                                )
                            )
                            if (listDataMask.size == listSort.size) {
                                setBitmapCreative(listDataMask)
                            }
                        }
                    }

                }

            }
        }


    }

    /**
     * Sorts the masks back into index order before handing them to the draw view. When the ratio
     * is unset, it is the first mask's width over its height; a 1080 by 1920 mask gives 0.5625.
     */
    internal fun setBitmapCreative(lisMask: ArrayList<DataModeFrame>) {
        Log.d("SIZE_PIP", "1=" + lisMask.size)
        val listDataSortMask: List<DataModeFrame>? =
            PipUtils.sortListBitmap(lisMask)
        drawPipView.setListBitmap(listDataSortMask as MutableList<DataModeFrame>)

        if (!isRatio) {
            drawPipView.setRatio(
                listDataSortMask[0].bitmap.width.toFloat() / listDataSortMask[0]
                    .bitmap.height
            )
        }
        hideLoading()
    }

    //////////////////////////// adapter

    private fun initAdapterTitle() {
        adapterTitleSky = TitlePipAdapter(this.listFolderFrame) { item, i ->
            selectTitlePip(
                item,
                i
            )
        }
        val linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager.orientation = RecyclerView.HORIZONTAL
        rcViewData.layoutManager = linearLayoutManager
        rcViewData.adapter = adapterTitleSky
        adapterTitleSky!!.notifyDataSetChanged()
    }

    /**
     * Scrolls the frame list to the folder's stored position plus 5, or to 0 when that position is
     * 0. The title highlight is applied 150 ms later on the calling thread's looper and is skipped
     * if that thread has none.
     */
    private fun selectTitlePip(item: DataAllFrame, position: Int) {
        if (item.position == 0) {
            rcAllData.scrollToPosition(0)
        } else {
            rcAllData.scrollToPosition(item.position + 5)
        }
        Looper.myLooper()?.let { looper ->
            val handlerStateDelay = Handler(looper)
            handlerStateDelay.postDelayed({
                adapterTitleSky!!.setPositionSelect(position)
            }, 150)
        }
    }

    private fun initAdapterFrame() {
        rcAllData.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        // The adapter takes four callbacks: a frame tap (dim the loading layer and load that
        // frame), the folder currently in view, an empty one, and an unlock request that records
        // the item before asking the host to show the dialog.
        frameAllDataAdapter = PipFrameAllDataAdapter(
            this.listAllDataFrame,
            { item, _ ->
                layoutLoadingPip.setBackgroundColor(
                    ContextCompat.getColor(
                        context, R.color.color_black_50_pip
                    )
                )
                showLoading()
                setData(item.index, item.itemFrame.folder.toString())
            },
            { nameFolder ->
                checkUpdatePosition(nameFolder)
            }, {

            }, { item, positionAdapter ->
                positionAds = positionAdapter
                nameFolderAds = item.nameFolder
                pipListener?.onShowDialogUnlock()

            })
        rcAllData.adapter = frameAllDataAdapter
        scrollBackground()

    }

    private fun scrollBackground() {
        rcAllData?.apply {
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    isScrollFolder = true
                }
            })
        }
    }

    /**
     * Acts only after the user has scrolled and the visible folder changed. It emits the folder's
     * title index and, on the main thread, highlights it. Moving forward it scrolls two titles
     * ahead: with 10 folders, going from 3 to 5 scrolls to 7, but 9 scrolls to 9. Moving back, 4
     * scrolls to 3, and 1 or 0 scroll to 0.
     */
    private fun checkUpdatePosition(nameFolder: String) {
        if (isScrollFolder) {
            if (this.nameFolder != nameFolder) {
                val rx = BaseRx()
                rx.composite.add(Observable.create<Int> { emitter ->
                    for (i in 0 until listFolderFrame.size) {
                        if (listFolderFrame[i].nameFolder == nameFolder) {
                            emitter.onNext(i)
                        }
                    }
                }.observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .doOnComplete {
                        Log.d("LOC_VP", "BaseRx")
                    }
                    .subscribe({ item: Int ->
                        Log.d("LOC_VP", "subscribe")
                        adapterTitleSky?.setPositionSelect(item)
                        if (item > positionState) {
                            if (item < listFolderFrame.size - 2)
                                rcViewData.scrollToPosition(item + 2)
                            else {
                                rcViewData.scrollToPosition(item)
                            }
                        } else {
                            if (item > 1) {
                                rcViewData.scrollToPosition(item - 1)
                            } else {
                                rcViewData.scrollToPosition(0)
                            }
                        }
                        positionState = item
                        // Disposing after the first emission stops any later matches from being
                        // handled.
                        rx.composite.dispose()
                    }, { }))
            }
        }
        // Recorded even while isScrollFolder is false, so the first change after scrolling starts
        // is measured from the latest folder.
        this.nameFolder = nameFolder


    }


    /**
     * On first use, waits for rlViewDraw's layout and passes its size to drawPipView before
     * running the callback. Each call made before that layout registers its own listener.
     */
    private fun getViewTree(onSuccess: () -> Unit) {
        if (isGetSize) {
            onSuccess()
        } else {
            val viewTreeObserver = rlViewDraw.viewTreeObserver
            viewTreeObserver.addOnGlobalLayoutListener(object : OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    drawPipView.setSizeView(rlViewDraw.width.toFloat(), rlViewDraw.height.toFloat())

                    isGetSize = true
                    onSuccess.invoke()
                    rlViewDraw.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            })
        }
    }

    fun setPipListener(callback: PipListener) {
        pipListener = callback
    }

    interface PipListener {
        fun onClose()
        fun onChangePip()
        fun onApply(bitmap: Bitmap)
        fun onShowDialogUnlock()
    }

    /**
     * Saves the unlock time for the recorded folder if there is one, then refreshes the adapter
     * item at positionAds, which is -1 if no unlock dialog has been opened.
     */
    fun updateItemCate() {
        if (nameFolderAds.isNotEmpty()) {
            TimeAdsManage.getInstance().saveCateWithTime(nameFolderAds)
        }
        frameAllDataAdapter?.updateItemCate(positionAds)
    }

    /**
     * Writes the flag to PipUtils before refreshing, so the refreshed item can read the new state.
     */
    fun unlockVideo(bl: Boolean) {
        PipUtils.isUnLockAds = bl
        updateItemCate()
    }

    fun unlockVip(bl: Boolean) {
        PipUtils.isPremium = bl
        updateItemCate()
    }
}
