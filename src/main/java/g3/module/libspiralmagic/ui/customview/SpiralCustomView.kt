/*
 * A RelativeLayout for choosing a spiral effect and laying it over a cut-out image, with a
 * horizontal strip of folders, a strip of spiral items and a drawing view. The caller sets a
 * listener and then calls setUrlSpiral. The fetched folders and items go into two lists shared
 * with the adapters. After the next layout pass the drawing view is sized and given the bitmaps.
 * Tapping an item loads its front and back images with Glide into the drawing view. Tick hands the
 * rendered bitmap to the listener; tick and cancel both reset the view and URLs. The context must
 * be an Activity, because the loading indicator casts it.
 */
package g3.module.libspiralmagic.ui.customview

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager

import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

import g3.module.dialogmagic.unlock.TimeAdsManage
import g3.module.libclickanim.clickutils.LibClickAnimUtils
import g3.module.libclickanim.clickutils.OnCustomClickListener
import g3.module.libspiralmagic.R
import g3.module.libspiralmagic.adapter.FolderSpiralAdapter
import g3.module.libspiralmagic.adapter.ItemSpiralAdapter
import g3.module.libspiralmagic.appinterface.OnListenerSpiral
import g3.module.libspiralmagic.apputils.SpiralConstant
import g3.module.libspiralmagic.apputils.SpiralUtils
import g3.module.libspiralmagic.entities.FolderSpiralModel
import g3.module.libspiralmagic.entities.ItemSpiralModel
import g3.module.libspiralmagic.retrofit.remote.DataFactory

import io.reactivex.disposables.CompositeDisposable

import kotlinx.android.synthetic.main.mg_spiral_layout_main.view.*

class SpiralCustomView : RelativeLayout {
    // Created in initViewRcv, which the constructor calls, so the force-unwraps later in the class
    // find it set.
    private var mFolderSpiralAdapter: FolderSpiralAdapter? = null
    // Set from mgSpiralLayoutEdit's measured height in setWidthHeight; stays 0 until that layout
    // callback runs.
    private var mHeightScreen: Int = 0
    // Emptied by resetUrl after tick, cancel or backView, so baseUrl reads "" after any of them.
    private var mBaseUrl = ""
    private var mUrlSpiral = ""

    private var mItemSpiralAdapter: ItemSpiralAdapter? = null
    // Set from mgSpiralLayoutEdit's measured width in the same layout callback as mHeightScreen.
    private var mWidthScreen: Int = 0
    private var mOnListenerSpiral: OnListenerSpiral? = null
    // Passed to the folder adapter in initViewRcv and never reassigned; getDataSpiral clears and
    // refills it in place, then notifies the adapter.
    private val mListFolderSpiral: ArrayList<FolderSpiralModel> = ArrayList()
    // Passed to the item adapter in initViewRcv. It is refilled in place like the folder list, and
    // scrollRcvFolder reads each item's posParent from it.
    private val mListSpiralItem: ArrayList<ItemSpiralModel> = ArrayList()
    // Folder index last synced by scrollRcv; -1 means none yet, so the first reported folder
    // always updates the folder strip.
    private var mPositionFolder: Int = -1
    private var mPosition: Int = -1
    // Remembered for the focus button and may still be null if neither setWidthHeight nor
    // setBitmapCut has run.
    private var bitmapCut: Bitmap? = null

    // Position of the last locked item tapped, which updateItemCate passes to the adapter; -1
    // until a locked item is tapped.
    private var positionAds: Int = 0
    // Folder name of that locked item; updateItemCate saves an unlock time only when it is
    // non-empty.
    private var nameFolderAds: String = ""
    private var folderAddItem: String = ""

    private var listCateCache: ArrayList<String> = ArrayList()

    constructor(context: Context, attrs: AttributeSet) : this(context, attrs, 0)

    // The layout is inflated first because initViewRcv and onClickApplyAndFocus reach views from
    // it.
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        LayoutInflater.from(context).inflate(R.layout.mg_spiral_layout_main, this, true)
        initViewRcv()
        onClickApplyAndFocus()
        positionAds = -1
        nameFolderAds = ""
        folderAddItem = ""

        listCateCache = ArrayList()
    }

    // Stores the endpoint values and starts the fetch; the bitmaps are held only until the data
    // arrives and the layout is measured.
    fun setUrlSpiral(baseUrl: String, urlSpiral: String, bitmapCut: Bitmap, bitmapOrigin: Bitmap) {
        mBaseUrl = baseUrl
        mUrlSpiral = urlSpiral
        getDataSpiral(bitmapCut, bitmapOrigin)
    }

    val baseUrl: String
        get() = mBaseUrl

    // Clearing both lists first keeps a repeated call from appending duplicates. With no network
    // connection it hides the loader and shows a toast, and the lists stay empty.
    private fun getDataSpiral(bitmapCut: Bitmap, bitmapOrigin: Bitmap) {
        mListFolderSpiral.clear()
        mListSpiralItem.clear()
        if (SpiralUtils().haveNetworkConnection(context)) {
            showLoading()
            // The first lambda receives the folder list and the item list; the second only hides
            // the loading indicator.
            val remoteFactory = DataFactory(context, CompositeDisposable(), mBaseUrl, mUrlSpiral,
                    { listFolderModel, listItemFolderModel ->
                        mListFolderSpiral.addAll(listFolderModel)
                        mListSpiralItem.addAll(listItemFolderModel)

                        //check cache cate
                        checkTimeAds()

                        // Runs after checkTimeAds, so the adapters draw items after each folder's
                        // unlock state has been checked.
                        mFolderSpiralAdapter!!.notifyDataSetChanged()
                        mItemSpiralAdapter!!.notifyDataSetChanged()
                        // checkFirst is false, so setBitmap calls resetView before placing the new
                        // bitmaps.
                        setWidthHeight(bitmapCut, bitmapOrigin, false)

                        hideLoading()
                    }, { hideLoading() })
            remoteFactory.checkCache()
        } else {
            hideLoading()
            Toast.makeText(context, resources.getString(R.string.general_util_no_internet), Toast.LENGTH_SHORT).show()
        }
    }

    // Calls checkShowUnlockAds once for each item, not once per folder, so a folder with many
    // items is checked that many times.
    private fun checkTimeAds() {
        if (mListSpiralItem != null && mListSpiralItem.size > 0) {
            for (itemSpiralModel in mListSpiralItem) {
                TimeAdsManage.getInstance().checkShowUnlockAds(itemSpiralModel.nameFolder)
            }
        }
    }

    // Refreshes the locked item remembered by the lock callback. If no locked item has been
    // tapped, positionAds is -1 and no time is saved.
    fun updateItemCate() {
        if (nameFolderAds.isNotEmpty()) {
            TimeAdsManage.getInstance().saveCateWithTime(nameFolderAds)
        }
        if (mItemSpiralAdapter != null)
            mItemSpiralAdapter!!.updateItemCate(positionAds)
    }

    // Sets the global unlock flag before refreshing, so the adapter can read the new value when it
    // redraws the item.
    fun unlockVideo(show: Boolean) {
        SpiralConstant.isUnLockAds = show
        updateItemCate()
    }

    // Sets the global premium flag in the same way, then refreshes the remembered item.
    fun unlockVip(show: Boolean) {
        SpiralConstant.isPremium = show
        updateItemCate()
    }

    private fun initViewRcv() {
        mFolderSpiralAdapter = FolderSpiralAdapter(mListFolderSpiral)
        mFolderSpiralAdapter!!.setOnFolderClick(object : FolderSpiralAdapter.FolderSpiralAdapterListener {
            // Moves the item strip to the chosen folder's items and highlights that folder.
            override fun onClickFolder(position: Int, item: String) {
                scrollRcvFolder(position)
                mFolderSpiralAdapter!!.setPositionSellected(position)
            }
        })
        mgSpiralRcvFolderSpiral.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        mgSpiralRcvFolderSpiral.adapter = mFolderSpiralAdapter

        // Runs when a locked item is tapped. It remembers the folder and position so a later
        // unlockVideo or unlockVip call can refresh that item, then asks the listener to show the
        // lock dialog.
        mItemSpiralAdapter = ItemSpiralAdapter(mListSpiralItem) { model: ItemSpiralModel, position1: Int ->
            this.nameFolderAds = model.nameFolder
            this.positionAds = position1
            this.folderAddItem = "folderSpiralVideo"
            if (mOnListenerSpiral != null) {
                mOnListenerSpiral!!.onShowDialogLock()
            }
        }
        mItemSpiralAdapter!!.setOnItemClick(object : ItemSpiralAdapter.ItemSpiralAdapterListener {
            // The loader stays visible until both images have loaded, because hideLoading runs
            // only in applySpiral's success callback.
            override fun onClickItem(position: Int, urlFront: String, urlBack: String) {
                showLoading()
                deSelectBtnNone()
                showDrawStickerSpiral()
                mPositionFolder = position
                mPosition = position
                applySpiral(urlFront, urlBack) { bitmapFront, bitmapBack ->
                    mgSpiralDrawView.setFrontBitmap(bitmapFront)
                    mgSpiralDrawView.setBackBitmap(bitmapBack)
                    hideLoading()
                }
            }

            // The adapter reports the folder of the items in view. The comparison skips
            // folder-strip updates while scrolling stays inside one folder.
            override fun scrollRcv(pos: Int) {
                if (mPositionFolder != pos) {
                    mFolderSpiralAdapter!!.setPositionSellected(pos)
                    mgSpiralRcvFolderSpiral.scrollToPosition(pos)
                    mPositionFolder = pos
                }
            }

        })
        mpSpiralRcvItemSpiral.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        mpSpiralRcvItemSpiral.adapter = mItemSpiralAdapter
    }

    // Posts to the UI thread, so this can be called from any thread; a non-Activity context throws
    // ClassCastException here.
    private fun showLoading() {
        (context as Activity).runOnUiThread {
            SpiralUtils().fadeInView(mgSpiralProgressBarLoading)
        }
    }

    fun hideLoading() {
        (context as Activity).runOnUiThread {
            SpiralUtils().fadeOutView(mgSpiralProgressBarLoading)
        }
    }

    // Scrolls the item strip to the first item whose posParent equals the folder index, plus 7. If
    // that first item sits at index 10, the strip scrolls to 17. When no item matches, only the
    // folder strip moves.
    private fun scrollRcvFolder(pos: Int) {
        mgSpiralRcvFolderSpiral.scrollToPosition(pos)
        val listSize = mListSpiralItem.size
        for (i in 0 until listSize) {
            if (mListSpiralItem[i].posParent == pos) {
                mpSpiralRcvItemSpiral.scrollToPosition(i + 7)
                break
            }
        }
    }

    // The drawing view reports the bitmap's pixel size. The view is resized to that size, which
    // replaces the container size set in setWidthHeight.
    fun setBitmap(bitmapCut: Bitmap, bitmapOrigin: Bitmap, checkFirst: Boolean) {
        if (!checkFirst) {
            resetView()
        }
        mgSpiralDrawView.setBitmap(bitmapOrigin, bitmapCut) { widthBitmap, heightBitmap ->
            SpiralUtils().resizeViewByPixel(mgSpiralDrawView, widthBitmap, heightBitmap)
            mgSpiralDrawView.setSizeView(widthBitmap.toFloat(), heightBitmap.toFloat())

            hideLoading()
        }
    }

    // Changes only the cut layer; the origin bitmap and the chosen spiral stay as they are.
    fun setBitmapCut(bitmapCut: Bitmap){
        this.bitmapCut = bitmapCut
        mgSpiralDrawView.setBitmapCut(bitmapCut)
    }

    // Width and height are zero before layout, so sizing waits for a global layout callback. The
    // listener removes itself so it runs once; otherwise every later layout pass would reset and
    // reload the bitmaps. Each call registers a new listener.
    fun setWidthHeight(bitmapCut: Bitmap, bitmapOrigin: Bitmap, checkFirst: Boolean) {
        this.bitmapCut = bitmapCut
        mgSpiralLayoutEdit.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                mWidthScreen = mgSpiralLayoutEdit.width
                mHeightScreen = mgSpiralLayoutEdit.height
                mgSpiralDrawView.setSizeView(mWidthScreen.toFloat(), mHeightScreen.toFloat())
                setBitmap(bitmapCut, bitmapOrigin, checkFirst)
                mgSpiralLayoutEdit.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
    }

    // onSuccess runs once both the front and the back bitmap have loaded
    private fun applySpiral(urlImageFront: String, urlImageBack: String, onSuccess: (Bitmap, Bitmap) -> Unit) {
        // Both targets share these locals. Glide calls the targets on the main thread, so
        // whichever image arrives second sees both set and calls onSuccess once. If either load
        // fails, onSuccess is never called.
        var bitmapFront: Bitmap? = null
        var bitmapBack: Bitmap? = null
        //front
        Glide.with(context).asBitmap().load(urlImageFront).priority(Priority.HIGH).diskCacheStrategy(DiskCacheStrategy.ALL)
                .skipMemoryCache(true).into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        bitmapFront = resource
                        if (bitmapFront != null && bitmapBack != null) {
                            onSuccess(bitmapFront!!, bitmapBack!!)
                        }
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {}
                })
        Glide.with(context).asBitmap().load(urlImageBack).priority(Priority.HIGH).diskCacheStrategy(DiskCacheStrategy.ALL)
                .skipMemoryCache(true).into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        bitmapBack = resource
                        if (bitmapFront != null && bitmapBack != null) {
                            onSuccess(bitmapFront!!, bitmapBack!!)
                        }
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {}
                })
    }

    // Registers scale-animated touch handlers for cancel, tick, focus and the "none" button.
    private fun onClickApplyAndFocus() {
        LibClickAnimUtils.setOnCustomTouchViewScale(mgMagicIvCancel, object : OnCustomClickListener {
            override fun onCustomClick(v: View?, event: MotionEvent?) {
                if (mOnListenerSpiral != null) {
                    mOnListenerSpiral!!.onClickCancel()
                }
                // The listener hears the cancel before the drawing view and URLs are cleared.
                resetView()
                resetUrl()
            }
        })
        LibClickAnimUtils.setOnCustomTouchViewScale(mgMagicIvTick, object : OnCustomClickListener {
            override fun onCustomClick(v: View?, event: MotionEvent?) {
                // The output is rendered before resetView, because resetView clears the drawing
                // view.
                val bitmapOut = mgSpiralDrawView.genBitmapBg()
                if (mOnListenerSpiral != null) {
                    mOnListenerSpiral!!.onClickApply(bitmapOut)
                }
                resetView()
                resetUrl()
            }
        })
        LibClickAnimUtils.setOnCustomTouchViewScale(mgSpiralIvFocusMain, object : OnCustomClickListener {
            override fun onCustomClick(v: View?, event: MotionEvent?) {
                if (mOnListenerSpiral != null) {
                    // Passes the stored cut bitmap, which can be null if none has been set yet.
                    mOnListenerSpiral!!.onClickFocus(bitmapCut)
                }
            }
        })

        LibClickAnimUtils.setOnCustomTouchViewScale(mpSpiralItemLayoutActionNone,
                object : OnCustomClickListener {
                    override fun onCustomClick(v: View?, event: MotionEvent?) {
                        if (mItemSpiralAdapter != null) {
                            // -1 tells the item adapter that no spiral item is selected.
                            mItemSpiralAdapter!!.notifyItemSpiralPosition(-1)
                        }
                        hideDrawStickerSpiral()
                        selectBtnNone()
                    }
                })
    }

    // Null checks guard the synthetic view lookups; the selected state uses white for the icon and
    // the text.
    private fun selectBtnNone() {
        if (mpSpiralItemLayoutActionNone != null) {
            mpSpiralItemLayoutActionNone.isSelected = true
        }
        if (mpSpiralItemNoneEffect != null) {
            mpSpiralItemNoneEffect.setColorFilter(resources.getColor(R.color.white))
        }
        if (tvNoneSpiral != null) {
            tvNoneSpiral.setTextColor(resources.getColor(R.color.white))
        }
    }

    // Turns the icon and the text back to the default "none" colour when a spiral item is picked.
    private fun deSelectBtnNone() {
        if (mpSpiralItemLayoutActionNone != null) {
            mpSpiralItemLayoutActionNone.isSelected = false
        }
        if (mpSpiralItemNoneEffect != null) {
            mpSpiralItemNoneEffect.setColorFilter(resources.getColor(R.color.c_color_none_default))
        }
        if (tvNoneSpiral != null) {
            tvNoneSpiral.setTextColor(resources.getColor(R.color.c_color_none_default))
        }
    }

    private fun hideDrawStickerSpiral() {
        mgSpiralDrawView.setCheckShowSpiral(false)
    }

    private fun showDrawStickerSpiral() {
        mgSpiralDrawView.setCheckShowSpiral(true)
    }

    fun setListener(spiralListener: OnListenerSpiral) {
        this.mOnListenerSpiral = spiralListener
    }

    // Returns to the "none" state: the spiral is hidden, the first folder is highlighted and the
    // item strip is at its start.
    private fun resetView() {
        selectBtnNone()
        mgSpiralDrawView.resetView()
        mgSpiralDrawView.setCheckShowSpiral(false)
        if (mItemSpiralAdapter != null) {
            mItemSpiralAdapter!!.resetView()
        }
        if (mFolderSpiralAdapter != null) {
            mFolderSpiralAdapter!!.setPositionSellected(0)
        }
        mpSpiralRcvItemSpiral.scrollToPosition(0)
    }

    // Empties the endpoint values; a new setUrlSpiral call is needed before loading data again.
    private fun resetUrl() {
        mBaseUrl = ""
        mUrlSpiral = ""
    }

    // Same cleanup as cancel, but without calling the listener.
    fun backView() {
        resetView()
        resetUrl()
    }
}
