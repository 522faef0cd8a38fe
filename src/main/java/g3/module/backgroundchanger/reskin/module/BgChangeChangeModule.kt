/*
 * Builds a background picker with a horizontal strip of category titles above a ViewPager2 that
 * has one photo page per category, both fed from one category list loaded through
 * HorizontalFactory. viewConfig must run first, because it binds the lateinit views, sets up the
 * title adapter, starts the load and hooks title taps. When data arrives, callDataSuccess fills
 * the titles, builds the pages, stores the list in BackgroundChangerPresenterV2 and posts
 * OnDataEventLoading through EventBus. After that, page swipes and title taps are kept in step
 * through positionDefault, the current category, while positionState keeps the previous one to set
 * the title scroll direction.
 */
package g3.module.backgroundchanger.reskin.module

import android.app.Activity
import android.content.Context
import android.os.Handler
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import g3.module.backgroundchanger.model.BGChangeType
import g3.module.backgroundchanger.reskin.BGChangeMagicView
import g3.module.backgroundchanger.reskin.BackgroundChangerPresenterV2
import g3.module.backgroundchanger.reskin.adapter.BGChangeTitleHorizontalChangeAdapter
import g3.module.backgroundchanger.reskin.adapter.OnTitleChangeSelectListener
import g3.module.backgroundchanger.reskin.adapter.BGChangeHomeFragmentAdapter as ViewPageAdapter
import g3.module.backgroundchanger.reskin.callback.IBgChangeChangeEvent
import g3.module.backgroundchanger.reskin.callback.OnDataEventLoading
import g3.module.backgroundchanger.reskin.fragment.BgChangeChangeBgTabFragment
import g3.module.backgroundchanger.reskin.fragment.ItemPhotoChangeFragment
import g3.module.backgroundchanger.reskin.utils.ViewUtils
import g3.module.list.data.entities.BackgroundDataHorizontal
import g3.module.list.data.remote.repository.HorizontalFactory
import io.reactivex.disposables.CompositeDisposable
import org.greenrobot.eventbus.EventBus

class BgChangeChangeModule(private val context: Context, private val bgChangeChangeBgTabFragment: BgChangeChangeBgTabFragment) {

    private lateinit var rvStaticTitle: RecyclerView
    private lateinit var vpStaticPhoto: ViewPager2
    private var titleAdapter: BGChangeTitleHorizontalChangeAdapter? = null
    private var iWallpaperStaticEvent: IBgChangeChangeEvent? = null
    /**
     * Holds an empty list from initData until a non-empty load result replaces it; pages and
     * titles are indexed by the same positions.
     */
    private var listCateStaticWallpaper: MutableList<BackgroundDataHorizontal>? = null
    private var myViewPageStateAdapter: ViewPageAdapter? = null
    /**
     * Index of the category page currently shown; the update methods use it to find the fragment
     * to refresh.
     */
    var positionDefault = 0
    /**
     * Last position handled by fixShowTabTitle; it is compared with the next position to tell a
     * forward move from a backward one.
     */
    private var positionState = 0
    private var titlePositionSelected = 0

    /**
     * These four values are passed unchanged to HorizontalFactory as its endpoint, query path and
     * cache keys.
     */
    val urlApiListBackground = "https://firebasestorage.googleapis.com/v0/b/YOUR_BUCKET_ID.appspot.com/"
    val parameterApiListBackground = "o/API%2F${ViewUtils.getFolderApi()}%2Fbackground_magic_bg.json?alt=media&token=YOUR_TOKEN"
    val cacheApiFolderListBackground = "BGCHANGE_cacheApiFolderListBackground_magic"
    val folderCacheTimeListBackground = "BGCHANGE_cache_timeListBackground_magic"

    private val compositeDisposable = CompositeDisposable()

    /**
     * Any call that touches rvStaticTitle or vpStaticPhoto before this one fails with an
     * uninitialized lateinit property.
     */
    fun viewConfig(_rvTitle: RecyclerView, _vpStaticPhoto: ViewPager2) {
        rvStaticTitle = _rvTitle
        vpStaticPhoto = _vpStaticPhoto
        initView()
        initData()
        onRecycleViewEvent()
    }

    private fun initView() {
        titleAdapter = BGChangeTitleHorizontalChangeAdapter(context)
        rvStaticTitle.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        rvStaticTitle.adapter = titleAdapter
    }

    fun initData() {
        listCateStaticWallpaper = ArrayList()
        loadData(context)
    }

    /**
     * The context must be a FragmentActivity, or the casts here throw ClassCastException.
     */
    private fun addItemSticker(listData: MutableList<BackgroundDataHorizontal>) {
        // Keeps two pages on each side of the current one alive in the pager.
        vpStaticPhoto.offscreenPageLimit = 2
        myViewPageStateAdapter = ViewPageAdapter(context as FragmentActivity)
        for (i in 0 until listData.size) {
            if (listData[i] != null && listData[i].listImage != null) {
                for (itemData in listData[i].listImage) {
                    (context as FragmentActivity?)?.let {
                        // Each image of each category goes through the presenter's
                        // checkItemIsLiked with the TYPE_BACKGROUND ordinal.
                        BackgroundChangerPresenterV2.getInstance(it)?.checkItemIsLiked(BGChangeType.TYPE_BACKGROUND.ordinal, itemData)
                    }
                }
            }
            myViewPageStateAdapter!!.addFragment(ItemPhotoChangeFragment.newInstance(listData[i], listData[i].nameEn), "")
            // The adapter is attached only after the last fragment is added, so the pager sees the
            // full page count at once. Page 0 gets its photos here because the page-change
            // callback is registered later.
            if (listData.size-1 == i) {
                vpStaticPhoto.adapter = myViewPageStateAdapter
                val fragment = myViewPageStateAdapter!!.createFragment(0) as ItemPhotoChangeFragment
                fragment.addListPhoto(listData[0].listImage)
            }
        }
        sendEventLoadingData()
        scrollViewpager()
    }

    private fun sendEventLoadingData() {
        // Handler() posts to the looper of the calling thread and fires the event 300 ms later.
        Handler().postDelayed({
            // Gửi sự kiện sau khi dữ liệu đã được load xong
            val onDataEventLoading = OnDataEventLoading()
            EventBus.getDefault().post(onDataEventLoading)
        }, 300)
    }

    private fun scrollViewpager() {
        vpStaticPhoto.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Feeds the photos of the newly selected category to its page, then moves the
                // title highlight and scroll to match.
                val fragmentRefresh = myViewPageStateAdapter!!.createFragment(positionDefault) as ItemPhotoChangeFragment
                fragmentRefresh.onDestroy()
                val fragment = myViewPageStateAdapter!!.createFragment(position) as ItemPhotoChangeFragment
                fragment.addListPhoto(listCateStaticWallpaper!![position].listImage)
                titleAdapter?.setCurrentPosition(position)
                positionDefault = position
                fixShowTabTitle(position, listCateStaticWallpaper!!, rvStaticTitle)
            }
        })
    }

    /**
     * For example, with 10 titles, positionState 2 and position 3, this is a forward move and 3 <
     * 8, so title 4 is scrolled into view. Position 8 or 9 scrolls to itself. Going back to 5
     * shows title 4, and going back to 1 or 0 shows title 0.
     */
    fun <T> fixShowTabTitle(position: Int, data: MutableList<T>, recyclerView: RecyclerView) {
        if (position > positionState) {
            // swipe left to right
            if (position < data.size - 2)
                recyclerView.scrollToPosition(position + 1)
            else
                recyclerView.scrollToPosition(position)
        } else {
            if (position > 1)
                recyclerView.scrollToPosition(position - 1)
            else
                recyclerView.scrollToPosition(0)
        }
        positionState = position
    }


    private fun onRecycleViewEvent() {
        titleAdapter?.onTitleSelectListener = (object : OnTitleChangeSelectListener {
            override fun onSelectTitle(item: BackgroundDataHorizontal, position: Int) {
                titleAdapter?.setCurrentPosition(position)
                iWallpaperStaticEvent?.onTitleItemListener(item)
                titlePositionSelected = position
                // Does the same page work as a swipe, but starts from a tap on a title in the
                // strip.
                val fragmentRefresh = myViewPageStateAdapter!!.createFragment(positionDefault) as ItemPhotoChangeFragment
                fragmentRefresh.onDestroy()
                val fragment = myViewPageStateAdapter!!.createFragment(position) as ItemPhotoChangeFragment
                fragment.addListPhoto(listCateStaticWallpaper!![position].listImage)
                // Changing currentItem to another page also fires onPageSelected above, which
                // repeats the refresh and scrolls the titles.
                vpStaticPhoto.currentItem = position

                positionDefault = position
            }
        })
    }



    /**
     * The jump runs 200 ms later on the calling thread's looper, and it needs the loaded list to
     * be non-null.
     */
    fun gotoPositionItem(position: Int) {
        Handler().postDelayed({
            vpStaticPhoto.currentItem = position
            positionDefault = position
            fixShowTabTitle(positionDefault, listCateStaticWallpaper!!, rvStaticTitle)
        }, 200)
    }

    fun loadData(context: Context?) {
        if (context != null) {
            loadDataJSon(context, urlApiListBackground, parameterApiListBackground, cacheApiFolderListBackground, folderCacheTimeListBackground)
        }
    }

    private fun loadDataJSon(context: Context, apiUrl: String, parameter: String, cacheApiFolder: String, folderCacheTime: String) {
        HorizontalFactory(apiUrl, parameter, cacheApiFolder, folderCacheTime, context, compositeDisposable) {
            (context as Activity).runOnUiThread {
                callDataSuccess(context, it)
            }
        }.checkCache()
    }

    internal fun callDataSuccess(context: Context, it: ArrayList<BackgroundDataHorizontal>) {
        // An empty result leaves the views and the list unchanged but still posts the loading
        // event, so listeners hear back either way.
        if (it.isNotEmpty()) {
            listCateStaticWallpaper = it
            titleAdapter?.setData(listCateStaticWallpaper!!)
            this.addItemSticker(listCateStaticWallpaper!!)
            BackgroundChangerPresenterV2.listBgBgChange = it
            // Tells the BGChangeMagicView callback, if one is registered, that background data is
            // ready.
            if (BGChangeMagicView.dataCallback != null) {
                BGChangeMagicView.dataCallback!!.onBgChangeActive()
            }
        } else {
            sendEventLoadingData()
        }

    }

    fun setStaticWallpaperCallback(callBack: IBgChangeChangeEvent) {
        iWallpaperStaticEvent = callBack
    }

    /**
     * If this runs before data loads, the null adapter throws, and the catch only prints the stack
     * trace.
     */
    fun updateUnlock() {
        try {
            val fragment = myViewPageStateAdapter!!.createFragment(positionDefault) as ItemPhotoChangeFragment
            fragment.updateUnlock()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun updateItemCate() {
        try {
            val fragment = myViewPageStateAdapter!!.createFragment(positionDefault) as ItemPhotoChangeFragment
            fragment.updateItemCate()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
