/*
 * Drives a story-template screen: a horizontal title strip in a RecyclerView kept in step with a
 * ViewPager2 that holds one ItemStoryTemplateFragment per PhotoObject category. viewConfig must
 * run first, because it assigns the lateinit views, sets up the title adapter, starts the loads
 * chosen by fromfunction and wires title taps. Each load's success callback reads the response
 * cached in TemplateStoryCacheData under its current config and stamps ids, colour types, watched
 * and favourite flags onto the items. It then rebuilds the pager and hides the loading dialog.
 * Page swipes and title taps both update mCurrentPos and the title selection, and item selections
 * inside pages are forwarded to the listener given to setCallBackHome.
 */
package g3.libstoryui.reskin

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import g3.libstoryui.callback.IStoryHomeContentListener
import g3.libstoryui.data.IStoryResponseDataSuccess
import g3.libstoryui.data.StoryAbstractData
import g3.libstoryui.data.StoryCollageData
import g3.libstoryui.data.StoryDefaultData
import g3.libstoryui.dialog.StoryLoadingDialog
import g3.libstoryui.network.DataPhotoObject
import g3.libstoryui.network.PhotoObject
import g3.libstoryui.utils.TemplateStoryCacheData
import g3.modulestory.R
import g3.modulestory.utils.StoryDBManage
import g3.modulestory.utils.Toast

/**
 * The context must be an Activity for showLoading and an AppCompatActivity for addItemSticker,
 * since both cast it.
 */
class StoryListTemplateModuleReskin(private val context: Context) {
    private var titleAdapter: StoryTitleHorizontalAdapter? = null
    private lateinit var vpStaticPhoto: ViewPager2
    lateinit var root: ViewGroup
    private lateinit var rvStaticTitle: RecyclerView
    /**
     * The categories on screen; index i is both pager page i and title i. It is replaced on every
     * successful load or history update.
     */
    private var listPhotoObject: MutableList<PhotoObject>? = null
    private var titlePositionSelected = 0
    /**
     * The page shown last; page changes and title taps use it to reach the outgoing fragment
     * before overwriting it.
     */
    private var mCurrentPos = 0
    /**
     * Set only through setViewAds, which sets both, so viewAds2 is non-null whenever viewAds1 is.
     */
    private var viewAds1: LinearLayout ?= null ;
    private var viewAds2: LinearLayout ?= null ;
    private var callBackHome: IStoryHomeContentListener? = null
    /**
     * "STORY_TAB_STORY" loads only the default list, "STORY_TAB_COLLAGE" only the collage list,
     * and any other value loads both.
     */
    var fromfunction: String = "STORY_ALL";

    /**
     * Must be called before any other public method, since the others touch the lateinit views and
     * the adapters built here.
     */
    fun viewConfig(_rvTitle: RecyclerView, _vpStaticPhoto: ViewPager2, _root: ViewGroup, _fromfunction: String) {
        root = _root
        rvStaticTitle = _rvTitle
        vpStaticPhoto = _vpStaticPhoto
        fromfunction = _fromfunction
        // Initialised before the loads start, because their callbacks read mapListData,
        // currentConfig and the watched and favourite lists from it.
        TemplateStoryCacheData.init(context)
        initView()
        initDataResponse()
        onRecycleViewEvent()
    }

    private fun initView() {
        Toast.init(context)
        titleAdapter = StoryTitleHorizontalAdapter(context)
        rvStaticTitle.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        rvStaticTitle.adapter = titleAdapter
    }

    private fun initDataResponse() {
        showLoading();
        // In the else case two requests run with separate callbacks, and each rebuilds the pager
        // from the entry for currentConfig, so the one finishing last decides what is shown.
        when (fromfunction) {
            "STORY_TAB_STORY" -> {
                getListStoryDefault();
            }
            "STORY_TAB_COLLAGE" -> {
                getListCollage()
            }

            else ->{
                getListStoryDefault()
                getListCollage()
            }
        }
    }



    /**
     * Installs the success and failure handlers on the data object before its checkDataExist call;
     * a null storyData gets no handler.
     */
    private fun setCallbackDataRequest(storyData: StoryAbstractData?) {
        storyData?.iStoryResponseDataSuccess = object : IStoryResponseDataSuccess {
            override fun onSuccess() {
                // Both the map and its entry for currentConfig must exist by now; if either is
                // null, !! throws NullPointerException.
                val response = TemplateStoryCacheData.mapListData!![TemplateStoryCacheData.currentConfig]!!
                Log.d("TTT", "onSuccess to fill data");

                response.dataObject?.listPhoto?.forEach { photoObject ->
                    photoObject.percent_random_free = response.percent_random_free
                    photoObject.listDataPhoto?.forEachIndexed { index, itemPhoto ->
                        itemPhoto.id = index
                        itemPhoto.colorType = photoObject.colorTypeList
                    }
                }
                listPhotoObject = response.dataObject?.listPhoto
                //case active watched ads to view.
                if (TemplateStoryCacheData.listWatchedVideo?.isNotEmpty() == true) {
                    // A category whose folderName matches a watched entry is set to type 0, and
                    // that type is copied to each of its items.
                    TemplateStoryCacheData.listWatchedVideo?.forEach { photoObject ->
                        response.dataObject?.listPhoto?.forEach { childPhotoObject ->
                            if (photoObject.folderName == childPhotoObject.folderName) {
                                childPhotoObject.type = 0
                                childPhotoObject.listDataPhoto?.forEach {
                                    it.type = childPhotoObject.type
                                }
                            }
                        }
                    }
                }
                // Favourites are matched per item by folderName; this only ever sets the flag to
                // true and never clears it.
                if (TemplateStoryCacheData.getListFavourite()?.isNotEmpty() == true) {
                    TemplateStoryCacheData.getListFavourite()?.forEach { photoObject ->
                        response.dataObject?.listPhoto?.forEach { childPhotoObject ->
                            childPhotoObject.listDataPhoto?.forEach { childItemPhoto ->
                                if (childItemPhoto.folderName == photoObject.folderName) {
                                    childItemPhoto.isFavourite = true
                                }
                            }
                        }
                    }
                }
                // listPhotoObject is the same list that was edited in place above, so the adapter
                // and pager see the watched and favourite changes.
                listPhotoObject?.let { titleAdapter?.setData(it) }
                addItemSticker(listPhotoObject)

                TemplateStoryCacheData.callBackData?.onDataReadly(fromfunction);
                //hide loading
                hideLoading();
            }
            // The dialog is hidden first, and the toast text depends on whether a network is
            // connected; any exception from showing it is caught so the listener below is still
            // notified.
            override fun onFailed() {
                //hide loading
                hideLoading();

                try {
                    if (isOnline(context)) {
                        Toast.show(context.getString(R.string.data_upload_failed));
                    } else {
                        Toast.show(context.getString(R.string.story_no_internet));
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                TemplateStoryCacheData.callBackData?.onDataLoadFailured("");
            }
        }
    }

    private fun getListCollage() {
        Log.d("TTT", "getListCollage called");
        val storyCollageData = StoryCollageData()
        setCallbackDataRequest(storyCollageData);
        storyCollageData.checkDataExist(context);
    }

    private fun getListStoryDefault() {
        Log.d("TTT", "getListStoryDefault called");
        val storyNormalData= StoryDefaultData()
        setCallbackDataRequest(storyNormalData);
        storyNormalData.checkDataExist(context);
    }

    /**
     * Reports true only when an active network exists and is connected; a null ConnectivityManager
     * makes !! throw, which is caught and yields false.
     */
    private fun isOnline(context: Context): Boolean {
        var isOnline: Boolean
        val connectivity =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        try {
            val activeNetwork: NetworkInfo? = connectivity!!.getActiveNetworkInfo()
            isOnline = activeNetwork != null && activeNetwork.isConnected
        } catch (e: NullPointerException) {
            e.printStackTrace()
            isOnline = false
        }
        return isOnline
    }

    /**
     * The listener stored here receives onSelect events forwarded from the page fragments.
     */
    fun setCallBackHome(callBack: IStoryHomeContentListener) {
        callBackHome = callBack
    }

    fun getCallbackHome(): IStoryHomeContentListener? {
        return callBackHome
    }

    /**
     * Created on first showLoading and reused afterwards.
     */
    var loadingDialog: Dialog ?= null;
    private fun showLoading() {
        if(loadingDialog == null){
            loadingDialog = StoryLoadingDialog().loadingDialog((context as Activity?)!!);
        }
        Log.d("TTT", "SHowloading nao");
        loadingDialog?.show();
    }

     /**
      * Does nothing when the dialog was never created or is already hidden, so calling it from
      * both load callbacks is harmless.
      */
     fun hideLoading() {
         if(loadingDialog != null){
             if(loadingDialog!!.isShowing){
                 Log.d("TTT", "Hide loading nao");
                 loadingDialog?.dismiss();
             }
         }


    }

    private var positionState = 0
    /**
     * Loads the stored response for config, records it in history and puts it into mapListData
     * under that key; a null result leaves the map unchanged.
     */
    private fun getDataFromCache(config: String){
        var mStoryResponse = StoryDBManage.getTemplateStoryResponse(config)
        if (mStoryResponse != null) {
            StoryDBManage.addHistory(config, mStoryResponse)
        }
        if (mStoryResponse != null) {
            TemplateStoryCacheData.mapListData?.put(config, mStoryResponse)
        }
    }

    /**
     * The rebuild reads the entry for currentConfig rather than config, so the loaded data appears
     * only when the two match. Unlike onSuccess, it sets only colorType, not ids or the watched
     * and favourite flags.
     */
    fun updateDataWithHistory(config: String) {
        getDataFromCache(config);

        val response = TemplateStoryCacheData.mapListData!![TemplateStoryCacheData.currentConfig]!!


        response.dataObject?.listPhoto?.forEach { photoObject ->
            photoObject.listDataPhoto?.forEach { itemPhoto ->
                itemPhoto.colorType= photoObject.colorTypeList
            }
        }
        listPhotoObject = response.dataObject?.listPhoto
        listPhotoObject?.let { titleAdapter?.setData(it) }
        addItemSticker(listPhotoObject);
    }

    private var myViewPageStateAdapter: ViewPageAdapter? = null
    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null
    /**
     * Builds a fresh adapter with one fragment per category; for a null or empty list the pager
     * keeps its old adapter and no page callback is registered.
     */
    private fun addItemSticker(listPhotoObject: List<PhotoObject>?) {
        Log.d("TTT", "addItemSticker config = " + TemplateStoryCacheData.currentConfig);
        // Keeps one neighbouring page on each side alive off screen.
        vpStaticPhoto.offscreenPageLimit = 1
        if (myViewPageStateAdapter != null) {
            myViewPageStateAdapter = null
        }
        myViewPageStateAdapter =
            ViewPageAdapter(context as AppCompatActivity)
        if (listPhotoObject != null && listPhotoObject.isNotEmpty()) {
            for (i in 0 until listPhotoObject.size) {
                val itemPhotoAdapter = ItemStoryTemplateFragment.newInstance()
                setCallBackForItemFragmentStory(itemPhotoAdapter)
                myViewPageStateAdapter!!.addFragment(itemPhotoAdapter)
            }
            vpStaticPhoto.adapter = myViewPageStateAdapter
            // The first category is handed to the adapter and the first page gets the ad views,
            // since no page-selected event prepares page 0 here.
            myViewPageStateAdapter!!.setPhotoObject(listPhotoObject[0])
            val itemFragmentContainer =
                myViewPageStateAdapter!!.createFragment(0) as ItemStoryTemplateFragment
            if(viewAds1 != null){
                itemFragmentContainer.addView(viewAds1!!, viewAds2!!);
            }
            // Each call replaces the previously registered page-change callback, so every page
            // change runs once.
            scrollViewpager()
        }
    }

    /**
     * Only onSelect is forwarded to callBackHome; every other event from the page is ignored.
     */
    private fun setCallBackForItemFragmentStory(itemStoryTemplateFragment: ItemStoryTemplateFragment) {
        itemStoryTemplateFragment.setCallBackHome(object: IStoryHomeContentListener{
            override fun onSelectShowAll(
                listPhotoStory: List<DataPhotoObject>,
                folderName: String,
                photoObject: PhotoObject
            ) {

            }
            override fun onPIPClick(view: View) {
            }

            override fun onCollageClick(view: View) {
            }

            override fun onPhotoEditorClick(view: View) {
            }

            override fun onFramesClick(view: View) {
            }

            override fun onMyStoryClick(view: View) {
            }
            override fun onLoadTopApp(viewGroup: ViewGroup) {

            }
            override fun onLoadTopNativeAds(viewGroup: ViewGroup) {
            }

            override fun onLoadTopFeatureApp(viewGroup: ViewGroup) {
            }
            override fun onCreateStoryClick(view: View) {
            }

            override fun onSelect(
                position: Int,
                dataObject: DataPhotoObject,
                photoObject: PhotoObject,
                afterClick: () -> Unit
            ) {
                callBackHome?.onSelect(position, dataObject, photoObject, afterClick)
            }
        })
    }

    fun setViewAds(view1: LinearLayout, view2: LinearLayout) {
        this.viewAds1 = view1
        this.viewAds2 = view2
    }

    private fun scrollViewpager() {
        pageChangeCallback?.let { vpStaticPhoto.unregisterOnPageChangeCallback(it) }
        vpStaticPhoto.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // The outgoing page at mCurrentPos gets onDestroy, and the new page gets its category
            // and the ad views. mCurrentPos is updated only after the outgoing page has been
            // found.
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                val itemFragmentContainer =
                    myViewPageStateAdapter!!.createFragment(mCurrentPos) as ItemStoryTemplateFragment
                itemFragmentContainer.onDestroy()
                myViewPageStateAdapter!!.setPhotoObject(listPhotoObject!![position])
                val itemFragmentNext =
                    myViewPageStateAdapter!!.createFragment(position) as ItemStoryTemplateFragment
                itemFragmentNext.addListPhoto(listPhotoObject!![position])
                if(viewAds1 != null){
                    itemFragmentNext.addView(viewAds1!!, viewAds2!!);
                }
                titleAdapter?.setCurrentPosition(position)
                mCurrentPos = position
                fixShowTabTitle(position, listPhotoObject!!, rvStaticTitle)
            }
        }.also { pageChangeCallback = it })
    }

    /**
     * Applied after 500 ms. If the pager already shows that page, no page-selected event fires, so
     * the title strip is scrolled here instead.
     */
    fun setSelectCate(position: Int) {
        vpStaticPhoto.postDelayed( {
            val pageChanges = vpStaticPhoto.currentItem != position
            vpStaticPhoto.currentItem = position
            mCurrentPos = position
            if (!pageChanges) fixShowTabTitle(mCurrentPos, listPhotoObject!!, rvStaticTitle)
        }, 500)
    }

    private fun onRecycleViewEvent() {
        // Tearing down the old page and filling the new one mirror the page callback. Changing
        // currentItem to a different page also drives the registered onPageSelected callback.
        titleAdapter?.onTitleSelectListener = object : OnTitleSelectListener {
            override fun onSelectTitle(
                item: PhotoObject,
                position: Int
            ) {
                Log.d("TTTTT", "onSelectTitle position = " + position);
                titleAdapter?.setCurrentPosition(position)
                titlePositionSelected = position
                val itemFragmentContainer =
                    myViewPageStateAdapter!!.createFragment(mCurrentPos) as ItemStoryTemplateFragment
                itemFragmentContainer.onDestroy()
                val itemFragmentNext =
                    myViewPageStateAdapter!!.createFragment(position) as ItemStoryTemplateFragment
                itemFragmentNext.addListPhoto(listPhotoObject!![position])
                vpStaticPhoto.currentItem = position
                mCurrentPos = position
            }
        }
    }
    /**
     * Redraws the items of the visible page; when no pager adapter exists yet, the cast of null
     * throws and is caught, so the call is then a no-op.
     */
    fun refreshList(){
        try {
            val itemFragmentNext =
                myViewPageStateAdapter?.createFragment(vpStaticPhoto.currentItem) as ItemStoryTemplateFragment
            itemFragmentNext.currentAdapter.notifyDataSetChanged()

        }catch (e: Exception){
            e.printStackTrace()
        }
    }
    /**
     * Keeps a neighbour of the selected title visible, scrolling based on the direction relative
     * to the previous call. With 10 titles, moving from 3 to 4 scrolls to 5, reaching 8 or 9
     * scrolls to the position itself, moving from 6 to 5 scrolls to 4, and moving back to 1 or 0
     * scrolls to 0. positionState starts at 0, so a first call with 0 takes the backward branch.
     */
    fun <T> fixShowTabTitle(position: Int, data: List<T>, recyclerView: RecyclerView) {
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
}
