/*
 * Fetches a list of background-effect categories through CallMSDF and shows them as a horizontal
 * title list with a ViewPager2 underneath, holding one ItemPhotoEffectFragment per category.
 * viewConfig must be called first because it assigns the lateinit views, builds the title adapter
 * and starts the load. When data arrives, the pager is built and both controls are kept in step
 * through the page callback and the title listener. The shared state is positionDefault, the page
 * whose fragment currently holds photos, and listCateStaticWallpaper, indexed by page position.
 */
package g3.module.backgroundchanger.reskin.module

import android.app.Activity
import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import g3.dustscratchfilter.entities.DataSuccess
import g3.dustscratchfilter.remote.CallMSDF
import g3.module.backgroundchanger.model.BGChangeType
import g3.module.backgroundchanger.reskin.BGChangeMagicView
import g3.module.backgroundchanger.reskin.BackgroundChangerPresenterV2
import g3.module.backgroundchanger.reskin.adapter.BGChangeTitleHorizontalAdapter
import g3.module.backgroundchanger.reskin.adapter.OnTitleSelectListener
import g3.module.backgroundchanger.reskin.adapter.BGChangeHomeFragmentAdapter as ViewPageAdapter
import g3.module.backgroundchanger.reskin.callback.IBgChangeEffectEvent
import g3.module.backgroundchanger.reskin.fragment.ItemPhotoEffectFragment
import g3.module.backgroundchanger.reskin.utils.ViewUtils
import g3.module.dialogmagic.unlock.TimeAdsManage
import io.reactivex.disposables.CompositeDisposable

class BgChangeEffectModule(private val context: Context) {

    /**
     * Stays null until addItemSticker runs; every handler and update method below dereferences it
     * with !!.
     */
    private var myViewPageStateAdapter: ViewPageAdapter? = null
    /**
     * Last position handled by fixShowTabTitle; comparing against it tells whether the user moved
     * forward or backward.
     */
    private var positionState = 0
    private lateinit var rvStaticTitle: RecyclerView
    private lateinit var vpStaticPhoto : ViewPager2
    /**
     * Before a switch, the fragment at this index is torn down with onDestroy and the new page's
     * fragment receives its category.
     */
    var positionDefault = 0

    private var iWallpaperStaticEvent: IBgChangeEffectEvent? = null
    var titleAdapter: BGChangeTitleHorizontalAdapter? = null
    var listCateStaticWallpaper: MutableList<DataSuccess>? = null
    private var titlePositionSelected: Int = 0

    val AUTO_FILTER_BASE_API: String = "https://firebasestorage.googleapis.com/v0/b/storage-bucket.example/"
    /**
     * Built once at construction; the folder segment comes from ViewUtils.getFolderApi(), and the
     * result is passed to CallMSDF with the base address.
     */
    val AUTO_FILTER_PARAMETER: String = "o/API%2F" + ViewUtils.getFolderApi() + "%2Fautofilter_bg.json?alt=media&token=YOUR_DOWNLOAD_TOKEN"
    /**
     * This key and the next name the cache folder and cache-time entry that CallMSDF uses for its
     * cached copy.
     */
    val AUTO_FILTER_CACHE_FOLDER = "BGCHANGE_AUTO_FILTER_CACHE_FOLDER"
    val AUTO_FILTER_FOLDER_CACHE_TIME = "BGCHANGE_AUTO_FILTER_FOLDER_CACHE_TIME"

    /**
     * Order matters: the views must be assigned before initView attaches the adapter, and the
     * adapter must exist before onRecycleViewEvent sets its listener.
     */
    fun viewConfig(_rvTitle : RecyclerView, _vpStaticPhoto : ViewPager2){
        rvStaticTitle = _rvTitle
        vpStaticPhoto = _vpStaticPhoto

        initView()
        initData()
        onRecycleViewEvent()
    }

    private fun initView(){
        titleAdapter = BGChangeTitleHorizontalAdapter(context)

        rvStaticTitle.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL,false)
        rvStaticTitle.adapter = titleAdapter

    }

    /**
     * The list is reset to empty and only replaced when a non-empty result arrives.
     */
    fun initData(){
        listCateStaticWallpaper = arrayListOf()

        loadData(context)
    }

    private fun checkTimeAds(listData: List<DataSuccess>?){
        listData?.let {
            if(it.isNotEmpty()){
                for (item in it)
                    TimeAdsManage.getInstance().checkShowUnlockAds(item.name_en)
            }
        }
    }

    fun addItemSticker(listData : MutableList<DataSuccess>?){

        // Keeps two pages on each side of the current one alive.
        vpStaticPhoto.offscreenPageLimit = 2

        // The cast requires the context to be a FragmentActivity, otherwise it throws
        // ClassCastException.
        myViewPageStateAdapter = ViewPageAdapter(context as FragmentActivity)

        for (list in 0 until listData!!.size) {
            if(listData[list]!= null){
                // Each URL in the category is checked against liked items of type TYPE_OVERLAY.
                for(key in listData[list].array_url){
                    if(context != null)
                        BackgroundChangerPresenterV2.getInstance(context)
                                ?.checkItemIsLiked(BGChangeType.TYPE_OVERLAY.ordinal , key)
                }
            }

            val fragment = ItemPhotoEffectFragment.newInstance(listData[list],listData[list].name_en)
            myViewPageStateAdapter!!.addFragment(fragment, "")

            // The adapter is attached only after the last fragment is added, and page 0 gets its
            // photos directly here instead of through the page callback.
            if(listData.size-1 == list){
                    vpStaticPhoto.adapter = myViewPageStateAdapter
                    (myViewPageStateAdapter!!.createFragment(0) as ItemPhotoEffectFragment).addListPhoto(listData[0])
             }

            }
        scrollViewpager()
         }


    private fun scrollViewpager() {
        vpStaticPhoto.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // Example: moving from page 2 to page 3 clears fragment 2, fills fragment 3 with
            // category 3, then sets positionDefault to 3.
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)

                (myViewPageStateAdapter!!.createFragment(positionDefault) as ItemPhotoEffectFragment).onDestroy()
                (myViewPageStateAdapter!!.createFragment(position) as ItemPhotoEffectFragment).addListPhoto(listCateStaticWallpaper!![position])

                titleAdapter?.setCurrentPosition(position)
                positionDefault = position

                fixShowTabTitle(position, listCateStaticWallpaper!!, rvStaticTitle)

            }
        })
    }

    // Scrolls the title list so that a neighbouring title stays visible in the direction of movement
    fun <T> fixShowTabTitle(position: Int, data: List<T>, recyclerView: RecyclerView) {
        // Example with 10 titles: moving forward to 4 scrolls to 5, forward to 8 stays at 8, back
        // to 5 scrolls to 4, and back to 1 scrolls to 0.
        if (position > positionState) {
            if (position < data.size - 2) {
                recyclerView.scrollToPosition(position + 1)
            } else {
                recyclerView.scrollToPosition(position)
            }
        } else {
            if (position > 1) {
                recyclerView.scrollToPosition(position - 1)
            } else {
                recyclerView.scrollToPosition(0)
            }
        }
        positionState = position
    }

    private fun onRecycleViewEvent(){
        titleAdapter?.onTitleSelectListener = (object : OnTitleSelectListener {
            // Setting currentItem below can also fire onPageSelected, which runs the same swap
            // with positionDefault still holding the old index.
            override fun onSelectTitle(item: DataSuccess, position: Int) {

                titleAdapter?.setCurrentPosition(position)
                iWallpaperStaticEvent?.onTitleItemListener(item)
                titlePositionSelected = position

                (myViewPageStateAdapter!!.createFragment(positionDefault)  as ItemPhotoEffectFragment).onDestroy()
                (myViewPageStateAdapter!!.createFragment(position) as ItemPhotoEffectFragment).addListPhoto(listCateStaticWallpaper!![position])

                vpStaticPhoto.currentItem = position
                positionDefault = position

            }
        })
    }


    /**
     * The page callback may also run for this change; fixShowTabTitle keeps the selected title in
     * view.
     */
    fun gotoPositionItem(position : Int){
            vpStaticPhoto.setCurrentItem(position)
            positionDefault = position
            fixShowTabTitle(position, listCateStaticWallpaper!!, rvStaticTitle)
    }


    fun loadData(context : Context){

        // The request starts with checkCache, and the result callback switches to the UI thread,
        // which needs the context to be an Activity. An empty result leaves the views unchanged.
        CallMSDF(AUTO_FILTER_BASE_API, AUTO_FILTER_PARAMETER, AUTO_FILTER_CACHE_FOLDER, AUTO_FILTER_FOLDER_CACHE_TIME, context, CompositeDisposable(), { listSuccess ->
            (context as Activity).runOnUiThread {
                context.runOnUiThread {
                    if (listSuccess.isNotEmpty()) {
                        listCateStaticWallpaper = listSuccess

                        titleAdapter?.setData(listCateStaticWallpaper!!)

                        addItemSticker(listCateStaticWallpaper)

                        // Publishes the list on the presenter and notifies BGChangeMagicView that
                        // effects are ready.
                        BackgroundChangerPresenterV2.listBgEffect = listSuccess
                        BGChangeMagicView.dataCallback?.onBgEffectActive()
                    }
                }
            }
        }).checkCache()
      }

    fun setStaticWallpaperCallback(callBack: IBgChangeEffectEvent) {
        iWallpaperStaticEvent = callBack
    }

    companion object {

    }


    /**
     * Refreshes the visible fragment; any exception, such as the adapter still being null, is
     * ignored.
     */
    fun updateUnlock(){
        try {
            (myViewPageStateAdapter!!.createFragment(positionDefault) as ItemPhotoEffectFragment).updateUnlock()
        } catch (e:Exception){
        }

    }

    /**
     * Same pattern as updateUnlock, applied to the category items of the current page.
     */
    fun updateItemCate() {
        try {
            (myViewPageStateAdapter!!.createFragment(positionDefault) as ItemPhotoEffectFragment).updateItemCate()
        } catch (e:Exception){
        }
    }
}
