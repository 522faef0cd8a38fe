/*
 * Builds one story tab: a frame layout that inflates the shared story layout and hands its title
 * list, pager and root views to a StoryListTemplateModuleReskin set up with the subclass's
 * getConfig() key. Callers set the ad containers and the listener first, then call initData, which
 * creates the module, passes it the ads and registers the home callback. When an item is selected,
 * the view relays it to its listener, stores it in the history for that key and requests a list
 * update for the same key.
 */
package g3.modulestory.view

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.appcompat.app.AppCompatActivity

import g3.libstoryui.callback.IStoryHomeContentListener
import g3.libstoryui.network.DataPhotoObject
import g3.libstoryui.network.PhotoObject
import g3.libstoryui.reskin.StoryListTemplateModuleReskin
import g3.modulestory.R
import g3.module.cartoonmodule.utils.Screen
import g3.modulestory.utils.StoryDBManage

import kotlin.jvm.functions.Function0

/**
 * Subclasses supply only getConfig(). That one key is used for the list setup, the saved history
 * and the update request, so all three refer to the same tab.
 */
abstract class StoryAbstractModuleView(context: Context) : FrameLayout(context) {
    private var listener: IStoryModuleView? = null
    var isShowAdsStory: Boolean = true

    protected var layoutAds: View? = null
    var layoutAdsBottom: View? = null
    protected var layoutLoadingAds: View? = null
    var layoutAdsSmall: View? = null
    var storyListTemplateModule: StoryListTemplateModuleReskin? = null
    private var viewAds1: LinearLayout? = null
    private var viewAds2: LinearLayout? = null

    init {
        // The context is cast to AppCompatActivity, so creating this view from any other context
        // throws ClassCastException before the layout is inflated.
        Screen.init(context as AppCompatActivity)
        val layoutInflater = LayoutInflater.from(context)
        layoutInflater.inflate(R.layout.activity_story_abstract_main_layout, this, true)
    }

    fun setViewAds(view1: LinearLayout, view2: LinearLayout) {
        this.viewAds1 = view1
        this.viewAds2 = view2
    }

    abstract fun getConfig(): String

    /**
     * Order matters: connectView creates storyListTemplateModule, and initCallback reaches it
     * through a safe call, so running initCallback first would register nothing. Calling initData
     * again builds a new module and replaces the old reference.
     */
    fun initData() {
        connectView()
        addBottomAds()
        initCallback()
    }

    private fun initCallback() {
        storyListTemplateModule?.setCallBackHome(object : IStoryHomeContentListener {
            override fun onLoadTopFeatureApp(viewGroup: ViewGroup) {

            }

            override fun onLoadTopApp(viewGroup: ViewGroup) {

            }

            override fun onLoadTopNativeAds(viewGroup: ViewGroup) {
            }

            override fun onSelect(
                position: Int,
                dataObject: DataPhotoObject,
                photoObject: PhotoObject,
                afterClick: () -> Unit
            ) {
                // The listener is read only when an item is selected, so one set after initData
                // still gets the event. With no listener set, the history save and the update
                // request still run.
                listener?.showStoryMainView(position, dataObject, photoObject)
                saveItemToCacheHistory(dataObject)
                // This uses the same getConfig() key as the save, so the update targets the tab
                // whose history changed.
                StoryDBManage.sendEventUpdateListScreen(getConfig())
            }

            override fun onSelectShowAll(
                listPhotoStory: List<DataPhotoObject>,
                folderName: String,
                photoObject: PhotoObject
            ) {

            }

            override fun onCreateStoryClick(view: View) {
            }

            override fun onMyStoryClick(view: View) {
            }

            override fun onPhotoEditorClick(view: View) {
            }

            override fun onCollageClick(view: View) {

            }

            override fun onFramesClick(view: View) {
            }

            override fun onPIPClick(view: View) {
            }
        })
    }

    private fun saveItemToCacheHistory(dataObject: DataPhotoObject) {
        StoryDBManage.saveItemStory(getConfig(), dataObject)
    }

    open fun setLayoutAdsListTemplate(layoutAds: View?, layoutLoadingAds: View?) {
        this.layoutAds = layoutAds
        this.layoutLoadingAds = layoutLoadingAds
    }

    open fun setLayoutAdsNativeSmallistTemplate(layoutAdsSmall: View?) {
        this.layoutAdsSmall = layoutAdsSmall
    }

    open fun setLayoutAdsBottomTemplate(layoutAdsBottom: View?) {
        this.layoutAdsBottom = layoutAdsBottom
    }

    fun getLayoutAdsStory(): View? {
        return layoutAds
    }

    fun getLayoutAdsBottomStory(): View? {
        return layoutAdsBottom
    }

    fun getLayoutLoadingAdsStory(): View? {
        return layoutLoadingAds
    }


    private fun connectView() {
        Log.d("TTT", "connectView "+getConfig())
        storyListTemplateModule = StoryListTemplateModuleReskin(getContext())
        // The ads are forwarded only when both containers were set through setViewAds before
        // initData; otherwise the module gets no ad views.
        if (viewAds1!=null && viewAds2!=null){
            storyListTemplateModule?.setViewAds(viewAds1!!,viewAds2!!)
        }
        // The ids rvTitle, vpEffectPhoto and root come from the layout inflated in init, so
        // findViewById finds them in this view's own tree.
        storyListTemplateModule?.viewConfig(
            findViewById(R.id.rvTitle),
            findViewById(R.id.vpEffectPhoto),
            findViewById(R.id.root),
            getConfig()
        )
    }

    private fun addBottomAds() {
    }

    fun setShowAds(showAds: Boolean) {
        this.isShowAdsStory = showAds
    }

    fun setListener(callback: IStoryModuleView) {
        this.listener = callback
    }

    interface IStoryModuleView {
        fun showStoryMainView(position: Int, dataObject: DataPhotoObject, photoObject: PhotoObject)
    }

    /**
     * This and setSelectCate pass the call to the module and do nothing before initData has
     * created it.
     */
    fun refreshList() {
        storyListTemplateModule?.refreshList()
    }

    fun setSelectCate(index: Int) {
        storyListTemplateModule?.setSelectCate(index)
    }

    companion object {
        const val TAG = "StoryAbstractModuleView: "
    }
}
