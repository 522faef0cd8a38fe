/*
 * Hosts a two-tab screen that swaps a story fragment and a collage fragment inside one container,
 * and opens an editor fragment on top when a template item is picked. Constructing the view sets
 * up the storage helper and screen size, then inflates the layout. A caller then sets ad views,
 * tab and listeners, and calls initData, which shows the starting tab and wires the bottom
 * buttons. The active tab is tracked in two places: the private tabSelected field and the shared
 * TemplateStoryCacheData.currentConfig. Both tab fragments report picks through
 * callIntentStoryMainView, which pushes the editor onto the back stack and forwards its save and
 * watermark events to the host listener.
 */
package g3.modulestory.view

import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentTransaction

import g3.libstoryui.callback.IOnStoryDataListenner
import g3.libstoryui.network.DataPhotoObject
import g3.libstoryui.network.PhotoObject
import g3.libstoryui.utils.TemplateStoryCacheData
import g3.modulestory.R
import g3.modulestory.activity.StoryMainEditorFragment
import g3.modulestory.customview.StoryBottomItemView
import g3.module.cartoonmodule.utils.Screen
import g3.modulestory.utils.StoryDBManage
import g3.modulestory.utils.StoryUtils

import java.util.Locale

class StoryMagicView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Set through setViewAds; a tab fragment receives these only if both were set before that
     * fragment was created.
     */
    private lateinit var viewAds1: LinearLayout
    private lateinit var viewAds2: LinearLayout
    /**
     * Handed to each new editor fragment when set through setAdsBottom.
     */
    private lateinit var viewAdsBottom: View
    private var listener: IStoryMagicView? = null
    /**
     * Created lazily on the first show of each tab, then kept and hidden or shown rather than
     * recreated.
     */
    var fragmentStory: BaseStoryFragment? = null
    var fragmentCollage: BaseStoryFragment? = null
    /**
     * The most recently opened editor, replaced on every callIntentStoryMainView; checkVipStory
     * acts on it.
     */
    var fragment: StoryMainEditorFragment? = null
    /**
     * The default "STORY_ALL" matches neither tab in initData, so it falls to the else branch: the
     * story tab with the bottom bar shown.
     */
    private var tabSelected: String = "STORY_ALL"

    interface IStoryMagicView {
        fun onSavedBitmap(bitmap: Bitmap)
        fun onClickWaterMark()
    }

    /**
     * Screen.init casts the context, so a non-activity context fails here, before the layout is
     * inflated.
     */
    init {
        initStorageData()
        initScreenSize()
        inflateLayoutIntoView()
    }

    private fun inflateLayoutIntoView() {
        val inflater = LayoutInflater.from(context)
        inflater.inflate(R.layout.activity_story_magic_view_layout, this, true)
    }

    private fun initScreenSize() {
        Screen.init(context as AppCompatActivity)
    }

    private fun initStorageData() {
        StoryDBManage.init(context)
    }

    /**
     * Call after setTabSelected and setViewAds, so the first fragment is chosen by the right tab
     * and gets the ad views. For example, tabSelected "STORY_TAB_COLLAGE" creates the collage
     * fragment and calls hideBottomBar instead of showBottomBar.
     */
    fun initData() {
        if ("STORY_TAB_COLLAGE" == tabSelected) {
            activeAndShowViewCollage()
            hideBottomBar()
        } else if ("STORY_TAB_STORY" == tabSelected) {
            activeAndShowViewStory()
            hideBottomBar()
        } else {
            activeAndShowViewStory()
            showBottomBar()
        }
        initListenerView()
    }

    private fun initListenerView() {
        initBtnStory()
        initBtnCollage()
        initBtnBack()
    }


    /**
     * Delegates to the activity's back handling, which pops the editor entry first when one is on
     * the back stack.
     */
    private fun initBtnBack() {
        val btnBack = findViewById<FrameLayout>(R.id.ivBack)
        btnBack?.setOnClickListener {
            (context as AppCompatActivity).onBackPressed()
        }
    }

    private fun initBtnCollage() {
        val btnCollage = findViewById<StoryBottomItemView>(R.id.btnCollage)
        btnCollage?.setOnClickListener {
            showTabCollage()
        }
    }

    private fun initBtnStory() {
        val btnStory = findViewById<StoryBottomItemView>(R.id.btnStory)
        btnStory?.setOnClickListener {
            showTabStory()
        }
    }

    /**
     * The shared config is set before the transaction, so showTabStory and showTabCollage see the
     * new tab at once. Both branches hide the collage fragment; the first call adds a new story
     * fragment and later calls just show the kept one. commitAllowingStateLoss lets this run after
     * the activity saved its state.
     */
    private fun activeAndShowViewStory() {
        Log.d("TTT", "activeAndShowViewStory called")
        TemplateStoryCacheData.currentConfig = "STORY_TAB_STORY"
        val fragmentTransaction = getFragmentTransaction()
        if (isFragmentStoryIsNull()) {
            hideFragmentCollage(fragmentTransaction)
            fragmentStory = createFragmentStoryAndAddToTransaction(fragmentTransaction)
        } else {
            hideFragmentCollage(fragmentTransaction)
            fragmentTransaction.show(fragmentStory!!)
        }
        fragmentTransaction.commitAllowingStateLoss()
        showViewStory()
    }

    private fun isFragmentStoryIsNull() = fragmentStory == null

    /**
     * Each call starts a fresh transaction, which the caller must commit.
     */
    private fun getFragmentTransaction(): FragmentTransaction {
        val supportFragmentManager = (context as AppCompatActivity).supportFragmentManager
        return supportFragmentManager.beginTransaction()
    }

    private fun hideFragmentCollage(fragmentTransaction: FragmentTransaction) {
        if (fragmentCollage != null) fragmentTransaction.hide(fragmentCollage!!)
    }

    private fun hideFragmentStory(fragmentTransaction: FragmentTransaction) {
        if (fragmentStory != null) fragmentTransaction.hide(fragmentStory!!)
    }

    /**
     * Mirror of activeAndShowViewStory with the roles of the two fragments swapped.
     */
    private fun activeAndShowViewCollage() {
        Log.d("TTT", "activeAndShowViewCollage called")
        TemplateStoryCacheData.currentConfig = "STORY_TAB_COLLAGE"
        val sfm = (context as AppCompatActivity).supportFragmentManager
        val fragmentTransaction = sfm.beginTransaction()
        if (fragmentCollage == null) {
            hideFragmentStory(fragmentTransaction)
            fragmentCollage = createFragmentCollageAndAddToTransaction(fragmentTransaction)
        } else {
            hideFragmentStory(fragmentTransaction)
            fragmentTransaction.show(fragmentCollage!!)
        }
        fragmentTransaction.commitAllowingStateLoss()
        showViewCollage()
    }

    /**
     * Fragments already created keep whatever ad views they got at creation.
     */
    fun setViewAds(view1: LinearLayout, view2: LinearLayout) {
        viewAds1 = view1
        viewAds2 = view2
    }

    /**
     * Added under the tag "StoryDefaultFragment" into storyContainer. Its picks open the editor
     * with "STORY_TAB_STORY" as the origin.
     */
    private fun createFragmentStoryAndAddToTransaction(fragmentTransaction: FragmentTransaction): BaseStoryFragment {
        val fm = StoryDefaultFragment()
        if (::viewAds1.isInitialized && ::viewAds2.isInitialized)
            fm.setViewAds(viewAds1, viewAds2)
        fm.listener = object : StoryAbstractModuleView.IStoryModuleView {
            override fun showStoryMainView(
                position: Int,
                dataObject: DataPhotoObject,
                photoObject: PhotoObject
            ) {
                callIntentStoryMainView(position, dataObject, photoObject, "STORY_TAB_STORY")
            }
        }
        fragmentTransaction.add(R.id.storyContainer, fm, "StoryDefaultFragment")
            .setReorderingAllowed(true)
        return fm
    }

    /**
     * Added under the tag "StoryCollageFragment" into the same container, so both tab fragments
     * stack there and visibility decides which one is seen.
     */
    private fun createFragmentCollageAndAddToTransaction(fragmentTransaction: FragmentTransaction): BaseStoryFragment {
        val fm = StoryCollageFragment()
        if (::viewAds1.isInitialized && ::viewAds2.isInitialized)
            fm.setViewAds(viewAds1, viewAds2)
        fm.listener = object : StoryAbstractModuleView.IStoryModuleView {
            override fun showStoryMainView(
                position: Int,
                dataObject: DataPhotoObject,
                photoObject: PhotoObject
            ) {
                callIntentStoryMainView(position, dataObject, photoObject, "STORY_TAB_COLLAGE")
            }
        }
        fragmentTransaction.add(R.id.storyContainer, fm, "StoryCollageFragment")
            .setReorderingAllowed(true)
        return fm
    }


    /**
     * The ?. calls skip the update if the layout lacks the id.
     */
    private fun showViewStory() {
        findViewById<StoryBottomItemView>(R.id.btnStory)?.active()
        findViewById<StoryBottomItemView>(R.id.btnCollage)?.deActive()
        changeTextTitle(context.getString(R.string.txt_story_old))
    }

    private fun changeTextTitle(title: String) {
        val txtTitle = findViewById<TextView>(R.id.txtTitle)
        txtTitle?.text = title
    }

    private fun showViewCollage() {
        findViewById<StoryBottomItemView>(R.id.btnStory)?.deActive()
        findViewById<StoryBottomItemView>(R.id.btnCollage)?.active()
        changeTextTitle(context.getString(R.string.txt_story_collage_title))
    }

    private fun showBottomBar() {
        val bottomView = findViewById<View>(R.id.story_bottom)
        bottomView?.visibility = View.VISIBLE
    }

    private fun hideBottomBar() {
    }

    fun setStoryMagicViewListener(callBack: IStoryMagicView) {
        listener = callBack
    }

    fun setAdsBottom(viewAds: LinearLayout) {
        viewAdsBottom = viewAds
    }

    /**
     * Only the shared premium flag changes when no editor has been opened.
     */
    fun checkVipStory(isVip: Boolean) {
        setPremium(isVip)
        fragment?.checkAndShowWatermarkImage()
    }

    /**
     * A new editor is built on every pick and shown with replace in fragment_container_view plus
     * addToBackStack, so back or dismissScreenStoryEdit returns to the tab screen.
     */
    fun callIntentStoryMainView(
        position: Int,
        dataObject: DataPhotoObject,
        photoObject: PhotoObject,
        config: String
    ) {
        fragment = StoryMainEditorFragment()
        if (::viewAdsBottom.isInitialized && fragment != null)
            fragment!!.setAdsView(viewAdsBottom)

        fragment!!.setListener(object : StoryMainEditorFragment.IStoryMainActivityView {
            override fun onClose() {
                dismissScreenStoryEdit()
            }

            override fun onSaveBitmap(bitmap: Bitmap) {
                listener?.onSavedBitmap(bitmap)
            }

            override fun onClickWaterMark() {
                listener?.onClickWaterMark()
            }

        })

        // "FROM" carries the tab the pick came from. The photo object goes in as a copy made by
        // cloneWithOutSku, and its data-photo list is stored under its own key.
        val dataInforIntent = Bundle()
        dataInforIntent.putString("FROM", config)
        dataInforIntent.putInt("STORY_PHOTO_OBJECT_INDEX_ITEM", position)
        dataInforIntent.putSerializable("STORY_PHOTO_DATA_OBJECT", dataObject)
        dataInforIntent.putSerializable("STORY_PHOTO_OBJECT", photoObject.cloneWithOutSku())
        dataInforIntent.putSerializable("STORY_LIST_DATA_PHOTO", photoObject.listDataPhoto)

        fragment?.arguments = dataInforIntent
        (context as AppCompatActivity).supportFragmentManager.beginTransaction()
            .setReorderingAllowed(true)
            .replace(R.id.fragment_container_view, fragment!!)
            .addToBackStack("StoryMainActivityView")
            .commitAllowingStateLoss()
    }

    /**
     * Compares the shared config, not tabSelected, so tapping the tab already shown does nothing.
     */
    fun showTabStory() {
        if (TemplateStoryCacheData.currentConfig != "STORY_TAB_STORY") {
            activeAndShowViewStory()
        }
    }

    fun showTabCollage() {
        if (TemplateStoryCacheData.currentConfig != "STORY_TAB_COLLAGE") {
            activeAndShowViewCollage()
        }
    }

    /**
     * The show is posted 300 ms later, so a hideViewScreen issued within that window is undone
     * when the delayed runnable runs.
     */
    fun showViewScreen() {
        val rootViewStoryMagicViewLayout = findViewById<RelativeLayout>(R.id.rootViewStoryMagicViewLayout)
        rootViewStoryMagicViewLayout?.postDelayed(Runnable {
            findViewById<RelativeLayout>(R.id.rootViewStoryMagicViewLayout).visibility = View.VISIBLE
        },300)
    }

    fun hideViewScreen() {
        findViewById<RelativeLayout>(R.id.rootViewStoryMagicViewLayout).visibility = View.GONE
    }

    /**
     * Looks up the cached category list for config and finds the category by trimmed, lowercased
     * name. If position > 0, it opens the editor on the item whose folder digits equal position.
     * It then selects the category in the tab named by tabSelected and finally switches to the tab
     * named by config. Example: nameCate "Love", position 3 and a match at index 2 open the item
     * with folder digits "3" and select category 2. An empty nameCate skips the lookup but still
     * switches tabs.
     */
    fun gotoEditWithItemCate(nameCate: String, position: Int, config: String) {
        var list: List<PhotoObject>? = null
        if (!TextUtils.isEmpty(nameCate)) {
            val data = TemplateStoryCacheData.mapListData?.get(config)
            val ldataObject = data?.dataObject
            if (ldataObject != null && ldataObject.listPhoto != null) {
                list = ldataObject.listPhoto
            }
            if (list != null) {
                val data = getPhotoObjectFromListPhoto(nameCate, list)
                val photoObject = data.first
                val index = data.second
                if (photoObject != null) {
                    if (position > 0) {
                        val result = getDataPhotoObjectByPosition(photoObject, position)
                        if (result != null) {
                            this.callIntentStoryMainView(
                                result.position,
                                result.dataPhotoObject!!,
                                photoObject,
                                config
                            )
                        }
                    }
                    if ("STORY_TAB_STORY" == tabSelected) {
                        fragmentStory?.moduleView?.setSelectCate(index)
                    }
                    if ("STORY_TAB_COLLAGE" == tabSelected) {
                        this.fragmentCollage?.moduleView?.setSelectCate(index)
                    }
                    showViewScreen()
                }
            }
        }
        if ("STORY_TAB_COLLAGE" == config) {
            showViewScreen()
            showTabCollage()
        } else if ("STORY_TAB_STORY" == config) {
            showViewScreen()
            showTabStory()
        }
    }


    /**
     * Walks the sorted list and returns the first entry whose digit string equals
     * index.toString(), with position set to its place among the entries counted. Example: folders
     * a10, a2, a1 sort to a1, a2, a10, and index 10 matches with position 2. The comparison is
     * textual, so "03" does not match 3.
     */
    private fun getDataPhotoObjectByPosition(
        photoObject: PhotoObject?,
        index: Int
    ): DataTempStory? {
        val listDataPhoto = photoObject?.listDataPhoto as MutableList<DataPhotoObject>
        // counts only the entries whose folder name could be read
        var i = 0
        for (dataPhoto in listDataPhoto.sortList()) {
            try {
                val pattern = "[^0-9]"
                val number = dataPhoto.folderName.replace(pattern.toRegex(), "")
                if (number == index.toString()) {
                    val bean = DataTempStory()
                    bean.dataPhotoObject = dataPhoto
                    bean.position = i
                    return bean
                }
                i++
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }

        return null
    }

    /**
     * Sorts numerically by the digits in each folder name. If any name has no digits or too many
     * for an Int, parseInt throws and the whole list keeps its original order.
     */
    private fun List<DataPhotoObject>.sortList(): MutableList<DataPhotoObject> {
        return try {
            this.sortedBy {
                Integer.parseInt(it.folderName.replace("[^0-9]".toRegex(), ""))
            }.toMutableList()
        } catch (exception: Exception) {
            exception.printStackTrace()
            this.toMutableList()
        }
    }

    /**
     * Pairs a matched entry with its index in the sorted list, which the editor receives as the
     * item position.
     */
    class DataTempStory {
        var dataPhotoObject: DataPhotoObject? = null
        var position = 0
    }

    /**
     * Returns the first category whose trimmed, lowercased folder name matches. When none matches
     * it returns (null, 0), so the index means nothing unless the first value is non-null, which
     * the caller checks.
     */
    private fun getPhotoObjectFromListPhoto(
        nameCate: String,
        listPhoto: List<PhotoObject>
    ): Pair<PhotoObject?, Int> {
        listPhoto.forEachIndexed { index, photoObject ->
            if (photoObject.folderName.trim().toString()
                    .lowercase(Locale.ROOT) == nameCate.trim().toString()
                    .lowercase(Locale.getDefault())
            ) {
                return Pair(photoObject, index)
            }
        }
        return Pair(null, 0)
    }

    /**
     * popBackStack is asynchronous and removes the top entry, which is the editor pushed by
     * callIntentStoryMainView.
     */
    fun dismissScreenStoryEdit() {
        (context as AppCompatActivity).supportFragmentManager.popBackStack()
    }

    /**
     * Later tab switches update only currentConfig, so tabSelected keeps this value;
     * gotoEditWithItemCate and initData read it.
     */
    fun setTabSelected(tab: String) {
        tabSelected = tab
        TemplateStoryCacheData.currentConfig = tab
    }

    /**
     * Stored in the shared TemplateStoryCacheData holder rather than in this view, so the last
     * callback set replaces any earlier one.
     */
    fun setOnDataListenner(callBack: IOnStoryDataListenner){
        TemplateStoryCacheData.callBackData = callBack
    }

    /**
     * Writes the shared StoryUtils flag, not state held by this view.
     */
    fun setPremium(isPremium: Boolean){
        StoryUtils.isPremium = isPremium
    }
}
