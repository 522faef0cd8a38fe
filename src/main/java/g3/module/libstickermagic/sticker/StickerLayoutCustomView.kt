/*
 * Shows a sticker picker with a horizontal strip of folders and a ViewPager holding one
 * StickerFragment per folder, inside a bottom sheet. createView must run first: it stores the
 * server URLs, wires the folder strip, the sheet and the close and apply buttons, then loads data
 * from the Hawk cache and/or the server. readDataSticker fills mListFolder, which the folder
 * adapter shares by reference and whose indices match the pager pages. When stickers have been
 * used, index 0 holds a recent folder. Tapping a sticker goes through applySticker, which records
 * it as recent, loads its bitmap with Glide and passes the bitmap to the listener.
 */
package g3.module.libstickermagic.sticker

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.module.bottomsheet.BottomSheetVPHelper
import com.module.bottomsheet.ViewPagerBottomSheetBehavior
import com.orhanobut.hawk.Hawk

import g3.module.dialogmagic.unlock.TimeAdsManage
import g3.module.libcheckinternet.network.AppExecutors
import g3.module.libcheckinternet.network.NetworkConnectivity
import g3.module.libclickanim.clickutils.LibClickAnimUtils
import g3.module.libclickanim.clickutils.OnCustomClickListener
import g3.module.libstickermagic.R
import g3.module.libstickermagic.adapter.sticker.FolderStickerAdapter
import g3.module.module_camera.adapter.ViewPageAdapter
import g3.module.libstickermagic.appinterface.OnClickStickerItem
import g3.module.libstickermagic.appinterface.OnListenerAddStickerView
import g3.module.libstickermagic.apputils.StickerAppUtils
import g3.module.libstickermagic.apputils.StickerConstant
import g3.module.libstickermagic.entities.sticker.FolderStickerModel
import g3.module.libstickermagic.entities.sticker.ItemStickerModel
import g3.module.libstickermagic.entities.sticker.ResponseStickerModel
import g3.module.libstickermagic.event.StickerUpdateItemCateEvent
import g3.module.libstickermagic.retrofit.remote.StickerDataFactory
import g3.module.libstickermagic.ui.CustomViewPager

import io.reactivex.disposables.CompositeDisposable

import kotlinx.android.synthetic.main.mg_sticker_layout_root.view.*

import org.greenrobot.eventbus.EventBus

/**
 * The init block casts the context to FragmentActivity, so any other context throws
 * ClassCastException; the loading code also casts it to Activity.
 */
class StickerLayoutCustomView @JvmOverloads constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int = 0) :
    RelativeLayout(context, attrs, defStyleAttr) {

    private val mNetworkConnectivity: NetworkConnectivity = NetworkConnectivity(
        AppExecutors(), context
    )
    /**
     * Set only on the first createView call and passed unchanged to StickerDataFactory.
     */
    var BASE_URL_STICKER = ""
    var URL_STICKER_ONLINE = ""
    /**
     * Index i is both pager page i and folder adapter position i. A non-empty cache of used
     * stickers puts a recent folder at index 0.
     */
    var mListFolder: ArrayList<FolderStickerModel> = ArrayList()
    /**
     * Used stickers, newest first. The list is saved under the Hawk key that readDataSticker reads
     * back.
     */
    var mListItemCache: ArrayList<ItemStickerModel> = ArrayList()
    private var mOnListenerClickApply: OnListenerAddStickerView? =
        null  //giao diện chứa nút click
    var mFolderAdapter: FolderStickerAdapter? = null
    /**
     * Gains one fragment per folder beyond its current count and never drops any, so pages persist
     * when mListFolder is rebuilt.
     */
    private val mViewPageAdapter: ViewPageAdapter
    var sheetBehavior: ViewPagerBottomSheetBehavior<*>? = null
    /**
     * Tracks the sheet state through the sheet callback, closeBehavior and setStateBehavior.
     */
    var stateBehavior: Int = ViewPagerBottomSheetBehavior.STATE_COLLAPSED
    var mCurrentPositionFolder = 0 // vị trí folder đang chọn
    /**
     * Makes later createView calls only show the view again instead of rebuilding it.
     */
    var mIsViewCreated = false
    /**
     * The last position passed to scrollRv, used to tell the scroll direction.
     */
    private var positionState = 0
    private var positionAds = -1
    private var nameFolderAds = ""
    /**
     * Set when a sticker is used, so the next scroll that reports page 0 makes that page reload
     * its list once.
     */
    var hasResetFolderRecent = false
    init {
        LayoutInflater.from(context).inflate(R.layout.mg_sticker_layout_root, this, true)
        // Hawk must be built before any Hawk.get or Hawk.put below.
        Hawk.init(context).build()
        val fragmentManager: FragmentManager =
            (context as FragmentActivity).supportFragmentManager
        mViewPageAdapter = ViewPageAdapter(fragmentManager)
    }

    /**
     * Only the first call does setup and loading; later calls run
     * recallStickerViewWhenInitSuccess.
     */
    fun createView(baseUrl: String, urlSticker: String) {
        if (!mIsViewCreated) {
            mIsViewCreated = true
            BASE_URL_STICKER = baseUrl
            URL_STICKER_ONLINE = urlSticker
            initRvFolder()
            updateSizeFolderView()
            LibClickAnimUtils.setOnCustomTouchViewScaleNotOther(toCustomStickerViewBtnClose,
                object :
                    OnCustomClickListener {
                    override fun onCustomClick(v: View?, event: MotionEvent?) {
                        mOnListenerClickApply?.onClickClose()
                    }
                })
            LibClickAnimUtils.setOnCustomTouchViewScaleNotOther(toCustomStickerViewBtnApply,
                object :
                    OnCustomClickListener {
                    override fun onCustomClick(v: View?, event: MotionEvent?) {
                        mOnListenerClickApply?.onClickApply()
                    }
                })
            // Loads only when no folders are held yet.
            checkGetData()
        } else {
            recallStickerViewWhenInitSuccess()
        }
    }

    fun recallStickerViewWhenInitSuccess() {
        // Refreshes the ad-unlock check and item categories before the view is shown again.
        checkTimeAds()
        toCustomStickerViewLayoutRoot.visibility = View.VISIBLE
    }

    fun setOnListenerApply(listener: OnListenerAddStickerView) {
        mOnListenerClickApply = listener
    }

    fun hideStickerView() {
        toCustomStickerViewLayoutRoot.visibility = View.GONE
    }

    fun checkViewVisible(): Boolean {
        return toCustomStickerViewLayoutRoot.visibility == View.VISIBLE
    }

    /**
     * Sets the folder layout's bottom margin to 200dp while the bottom header is shown and 160dp
     * while it is hidden.
     */
    fun visibleBottomLayout(visible: Boolean) {
        if (visible) {
            toCustomStickerViewLayoutBottomHeader.visibility = View.VISIBLE
            val appUtil = StickerAppUtils()
            appUtil.setMargins(toCustomStickerViewLayoutFolder, 0, 0, 0, appUtil.dpToPx(200f, context).toInt())
        } else {
            toCustomStickerViewLayoutBottomHeader.visibility = View.GONE
            val appUtil = StickerAppUtils()
            appUtil.setMargins(toCustomStickerViewLayoutFolder, 0, 0, 0, appUtil.dpToPx(160f, context).toInt())
        }
    }

    private fun checkGetData() {
        if (mListFolder.isEmpty()) {
            // The loader stays visible until readDataSticker fades it out or a failed fetch with
            // no folders hides it.
            StickerAppUtils().fadeInView(toCustomStickerViewLayoutLoading)
            getDataFromServerOrHawk()
        }
    }

    /**
     * Cached data is shown at once. With a cache and a non-zero counter, no request is made and
     * the counter advances, wrapping to 0 when it would reach 10. Counter 0 or no cache triggers a
     * fetch that stores counter+1. With a cache present, a counter of 0 fetches and stores 1,
     * counters 1 to 8 store 2 to 9, and counter 9 stores 0, so the server is asked once every ten
     * calls.
     */
    private fun getDataFromServerOrHawk() {
        val countLoad = Hawk.get("HAWK_KEY_COUNT_LOAD_DATA_STICKER_FOR_STICKER", 0)
        val mSticker: ResponseStickerModel? =
            Hawk.get("HAWK_CACHE_DATA_STICKER_FOR_STICKER", null)
        if (mSticker != null) {
            readDataSticker(mSticker)
        }
        // get data
        if (countLoad != 0 && mSticker != null) {
            if (countLoad + 1 == 10) {
                Hawk.put("HAWK_KEY_COUNT_LOAD_DATA_STICKER_FOR_STICKER", 0)
            } else {
                Hawk.put("HAWK_KEY_COUNT_LOAD_DATA_STICKER_FOR_STICKER", countLoad + 1)
            }
        } else {
            mNetworkConnectivity.checkInternetConnection { isConnected ->
                val activity = context as Activity
                // The connectivity result is posted to the UI thread before views, Toast or the
                // loader are touched.
                activity.runOnUiThread {
                    if (isConnected) {
                        getDataFromServer()
                        Hawk.put("HAWK_KEY_COUNT_LOAD_DATA_STICKER_FOR_STICKER", countLoad + 1)
                    } else {
                        // The no-internet toast appears only when nothing, not even cached data,
                        // is on screen.
                        if (mListFolder.isEmpty()) {
                            Toast.makeText(
                                activity,
                                activity.resources.getString(R.string.general_util_no_internet),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                }
            }
        }
    }

    /**
     * A successful response is always cached, but it is shown only if no folders are held yet. A
     * refresh while cached data is displayed therefore appears only on a later load.
     */
    private fun getDataFromServer() {
        val compositeDisposable = CompositeDisposable()
        StickerDataFactory().getDataSticker(compositeDisposable, BASE_URL_STICKER, URL_STICKER_ONLINE,
            { data: ResponseStickerModel ->
                Hawk.put("HAWK_CACHE_DATA_STICKER_FOR_STICKER", data)
                if (mListFolder.isEmpty()) {
                    readDataSticker(data)
                }
            }
        ) { throwable: Throwable ->
            val appUtil = StickerAppUtils()
            appUtil.showToast(context as Activity, R.string.mg_to_text_load_data_error)

            // When folders are already shown, readDataSticker has faded the loader out already.
            if (mListFolder.isEmpty()) {
                StickerAppUtils().fadeOutView(toCustomStickerViewLayoutLoading)
            }
        }
    }

    /**
     * Refreshes only the fragment of the page currently shown.
     */
    fun updateItemCate() {
        if (mViewPageAdapter.getSizeFragment() > 0) {
            val baseFragment = mViewPageAdapter.getItem(toCustomStickerViewViewPagerSticker.currentItem) as StickerFragment
            baseFragment.updateItemCate()
        }
    }

    fun updateIsVideo(isVideo: Boolean) {
        // Sets a shared flag in StickerConstant before the current page is redrawn.
        StickerConstant.isUnLockAds = isVideo
        updateItemCate()
    }

    fun updateBuyVip(isPurChase: Boolean) {
        StickerConstant.isPremium = isPurChase
        updateItemCate()
    }

    private fun readDataSticker(data: ResponseStickerModel) {
        // mListFolder is cleared and rebuilt, but the pager adapter is not, so existing fragments
        // keep serving the same indices.
        StickerDataFactory().readDataSticker(data) { listFolder ->
            mListFolder.clear()
            // cache
            val mCacheDataFromHawk: ArrayList<ItemStickerModel> =
                Hawk.get("HAWK_CACHE_DATA_STICKER_USE_FOR_STICKER", ArrayList())
            // Recently used items are loaded only when the stored list is non-empty, so an empty
            // store keeps the in-memory list; they lead the list as the recent folder.
            if (mCacheDataFromHawk.isNotEmpty()) {
                mListItemCache.clear()
                mListItemCache.addAll(mCacheDataFromHawk)
                hasResetFolderRecent = false
                // The recent folder gets a copy of mListItemCache, so later additions to the cache
                // list do not reach it.
                mListFolder.add(FolderStickerModel("", "", "", "", false, 0, 0, "", ArrayList(mListItemCache), 0))
                mFolderAdapter?.hasCacheItem(true)
            }
            mListFolder.addAll(listFolder)
            mFolderAdapter?.notifyDataSetChanged()
            toCustomStickerViewLayoutRoot.visibility = View.VISIBLE
            // Restores the page that was selected before the rebuild.
            initViewPager(mCurrentPositionFolder)
            // The `!!` requires this callback to run on a thread with a Looper.
            val handlerShowContent = Handler(Looper.myLooper()!!)
            // The loader fades out 250 ms after the pages are set up.
            handlerShowContent.postDelayed({
                val appUtil = StickerAppUtils()
                appUtil.fadeOutView(toCustomStickerViewLayoutLoading)
            }, 250)
        }
    }

    /**
     * Returns true only when it collapsed an expanded sheet; otherwise it changes nothing and
     * returns false.
     */
    fun closeBehavior(): Boolean {
        if (stateBehavior == ViewPagerBottomSheetBehavior.STATE_EXPANDED) {
            stateBehavior = ViewPagerBottomSheetBehavior.STATE_COLLAPSED
            sheetBehavior?.state = ViewPagerBottomSheetBehavior.STATE_COLLAPSED
            return true
        }
        return false
    }

    /**
     * Forces the collapsed state whatever the current state is.
     */
    fun setStateBehavior() {
        stateBehavior = ViewPagerBottomSheetBehavior.STATE_COLLAPSED
        sheetBehavior?.state = ViewPagerBottomSheetBehavior.STATE_COLLAPSED
    }

    private fun updateSizeFolderView() {
        val appUtil = StickerAppUtils()

        // The `!!` throws if the layout view carries no ViewPagerBottomSheetBehavior.
        sheetBehavior =
            ViewPagerBottomSheetBehavior.from(toCustomStickerViewLayoutBehavior)!!
        sheetBehavior!!.setBottomSheetCallback(object : ViewPagerBottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                stateBehavior = newState
            }

            // Raises the folder strip by peekHeight - status + 20dp. For example, with peekHeight
            // 400px, status 250 and 20dp equal to 40px, translationY becomes -190.
            override fun onSlide(bottomSheet: View, slideOffset: Float, status: Int) {
                val translateHeight = (sheetBehavior!!.peekHeight - status + appUtil.convertDpToPix(
                    20f,
                    context
                )).toFloat()
                toCustomStickerViewLayoutFolder.translationY = -translateHeight
            }
        })
    }

    private fun initRvFolder() {
        // The adapter holds mListFolder itself, so notifyDataSetChanged on it reflects changes
        // made in place.
        mFolderAdapter = FolderStickerAdapter(mListFolder)
        mFolderAdapter!!.setOnFolderClick(object : FolderStickerAdapter.FolderStickerAdapterListener {
            override fun onClickFolder(position: Int, name: String) {
                mCurrentPositionFolder = position
                mFolderAdapter!!.setPositionSelected(mCurrentPositionFolder)
                toCustomStickerViewViewPagerSticker.setCurrentItem(mCurrentPositionFolder, true)
            }
        })
        toCustomStickerViewRvFolder.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        toCustomStickerViewRvFolder.adapter = mFolderAdapter
    }

    /**
     * Besides the recent-folder bookkeeping, the item's bitmap is loaded and handed to the
     * listener on every call.
     */
    private fun applySticker(item: ItemStickerModel) {
        // The first use inserts the recent folder at 0, so every folder index shifts by one; the
        // shown index is bumped and every page reloads its folder to keep the same folder shown.
        if (mListItemCache.isEmpty()) {
            // su dung add
            mListItemCache.add(0, item)
            Hawk.put("HAWK_CACHE_DATA_STICKER_USE_FOR_STICKER", mListItemCache)
            mListFolder.add(0, FolderStickerModel("", "", "", "", false, 0, 0, "", ArrayList(mListItemCache), 0))
            mFolderAdapter!!.hasCacheItem(true)
            for (i in 0 until mViewPageAdapter.count) (mViewPageAdapter.getItem(i) as StickerFragment).setReloadData(true)
            mCurrentPositionFolder = toCustomStickerViewViewPagerSticker.currentItem + 1
            mFolderAdapter!!.setPositionSelected(mCurrentPositionFolder)
            initViewPager(mCurrentPositionFolder)
        } else {
            // contains uses the item's equals, so a sticker already in the recent folder is not
            // added twice. Note the cache list gets the item at the front while the live folder
            // appends it at the end, so their orders differ until readDataSticker rebuilds the
            // folder.
            if (!mListFolder[0].arraySticker.contains(item)) {
                // them vao day
                mListItemCache.add(0, item)
                Hawk.put("HAWK_CACHE_DATA_STICKER_USE_FOR_STICKER", mListItemCache)
                mListFolder[0].arraySticker.add(item)
            }
        }
        // Makes page 0 reload on the next scroll that reports it.
        hasResetFolderRecent = true
        // Loads at high priority; onLoadCleared does nothing, so the listener only ever gets a
        // finished bitmap.
        Glide.with(context)
            .asBitmap()
            .load(item.urlImage)
            .priority(Priority.HIGH)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    mOnListenerClickApply?.onChooseSticker(resource)
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                }
            })
    }

    fun getMViewPageAdapter(): ViewPageAdapter {
        return mViewPageAdapter
    }

    private fun initViewPager(posCurrent: Int) {
        // Clears listeners first so repeated calls do not stack duplicate page listeners.
        toCustomStickerViewViewPagerSticker.clearOnPageChangeListeners()
        // Adds fragments only for folders that have no page yet, so a rebuild or a new recent
        // folder appends one page per new folder.
        for (i in mViewPageAdapter.count until mListFolder.size) {
            val fragmentSticker = StickerFragment().newInstance()
            // Forwards add-image, add-body and lock requests to the outer listener and ignores the
            // rest. Sticker taps go to applySticker.
            fragmentSticker.setListener(object : OnListenerAddStickerView {
                override fun onChooseSticker(bitmap: Bitmap) {
                }

                override fun onClickAddImage() {
                    mOnListenerClickApply?.onClickAddImage()
                }

                override fun onClickAddBody() {
                    mOnListenerClickApply?.onClickAddBody()
                }

                override fun onClickClose() {
                }

                override fun onClickApply() {
                }

                override fun showDialogLock() {
                    mOnListenerClickApply?.showDialogLock()
                }
            }, object : OnClickStickerItem {
                override fun onClickStickerItem(item: ItemStickerModel) {
                    applySticker(item)
                }
            })
            mViewPageAdapter.addFragment(fragmentSticker, "onlySticker_fragmentSticker_$i")
        }
        // The pager already holds the adapter when the recent folder's page is added.
        mViewPageAdapter.notifyDataSetChanged()
        // Keeps every folder page alive. ViewPager raises a limit below 1 to 1.
        toCustomStickerViewViewPagerSticker.offscreenPageLimit = mListFolder.size - 1
        toCustomStickerViewViewPagerSticker.adapter = mViewPageAdapter
        toCustomStickerViewViewPagerSticker.addOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {
            // Feeds the current page and each existing neighbour its folder's list while
            // scrolling, so a page shows its folder's stickers as it comes into view.
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                val fragmentSticker = mViewPageAdapter.getItem(position) as StickerFragment
                if (position == 0) {
                    if (hasResetFolderRecent) {
                        hasResetFolderRecent = false
                        fragmentSticker.setReloadData(true)
                    }
                }
                fragmentSticker.setListSticker(mListFolder[position].arraySticker)
                if (position == 0) {
                    val fragmentStickerAfter =
                        mViewPageAdapter.getItem(position + 1) as StickerFragment
                    fragmentStickerAfter.setListSticker(mListFolder[position + 1].arraySticker)
                } else if (position == mListFolder.size - 1) {
                    val fragmentStickerBefore =
                        mViewPageAdapter.getItem(position - 1) as StickerFragment
                    fragmentStickerBefore.setListSticker(mListFolder[position - 1].arraySticker)
                } else {
                    val fragmentStickerAfter =
                        mViewPageAdapter.getItem(position + 1) as StickerFragment
                    fragmentStickerAfter.setListSticker(mListFolder[position + 1].arraySticker)
                    val fragmentStickerBefore =
                        mViewPageAdapter.getItem(position - 1) as StickerFragment
                    fragmentStickerBefore.setListSticker(mListFolder[position - 1].arraySticker)
                }
            }

            // Keeps the folder highlight and the strip position in step with the pager.
            override fun onPageSelected(position: Int) {
                // chan lien tuc
                mFolderAdapter!!.setPositionSelected(position)
                scrollRv(position)
                val utils = StickerAppUtils()
                // Blocks further paging for 500 after each selection.
                utils.blockViewpager(toCustomStickerViewViewPagerSticker, 500)
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
        BottomSheetVPHelper.setupViewPager(toCustomStickerViewViewPagerSticker)
        // Runs after the adapter and listener are set, so the page change reaches the new
        // listener.
        toCustomStickerViewViewPagerSticker.setCurrentItem(posCurrent, true)
    }

    /**
     * Asks TimeAdsManage to recheck unlock ads for nameFolderAds, then posts
     * StickerUpdateItemCateEvent on the default EventBus for its subscribers.
     */
    private fun checkTimeAds() {
        TimeAdsManage.getInstance().checkShowUnlockAds(nameFolderAds)
        EventBus.getDefault().post(StickerUpdateItemCateEvent())
    }


    /**
     * Away from both ends, the strip scrolls four items past the selection in the direction of
     * travel. With 20 folders, moving from 5 to 6 scrolls to 10, and moving from 7 to 6 scrolls to
     * 2. Within four items of either end, it scrolls to the selection itself.
     */
    fun scrollRv(posSelected: Int) {
        if (posSelected > 4 && posSelected < mListFolder.size - 4) {
            if (posSelected > positionState) {
                toCustomStickerViewRvFolder.smoothScrollToPosition(posSelected + 4)
            } else {
                toCustomStickerViewRvFolder.smoothScrollToPosition(posSelected - 4)
            }
        } else {
            toCustomStickerViewRvFolder.smoothScrollToPosition(posSelected)
        }
        positionState = posSelected
    }
}
