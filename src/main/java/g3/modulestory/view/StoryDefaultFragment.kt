/*
 * Hosts the default story tab. When its view is created, it builds a StoryDefaultModuleView,
 * forwards item selections to the fragment's listener, hands over the ad containers if both are
 * set, then initialises the module view. The fragment is subscribed to EventBus from its first
 * onStart until onDestroy and reloads its list whenever it becomes unhidden.
 */
package g3.modulestory.view

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import g3.libstoryui.event.StoryUpdateListItemEvent
import g3.libstoryui.network.DataPhotoObject
import g3.libstoryui.network.PhotoObject

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class StoryDefaultFragment: BaseStoryFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        moduleView = StoryDefaultModuleView(requireContext())
        moduleView?.setListener(object : StoryAbstractModuleView.IStoryModuleView {
            override fun showStoryMainView(
                position: Int,
                dataObject: DataPhotoObject,
                photoObject: PhotoObject
            ) {
                listener?.showStoryMainView(position,dataObject,photoObject)
            }
        })

        // Local copies let the null check smart-cast the protected vars. setViewAds must be called
        // before onCreateView for the module to receive the ads.
        val ads1 = viewAds1
        val ads2 = viewAds2
        if (ads1!=null && ads2!=null){
            moduleView?.setViewAds(ads1,ads2)
        }
        moduleView?.initData()
        return moduleView
    }
    override fun onStart() {
        super.onStart()
        // The isRegistered check keeps repeated onStart calls from registering the fragment twice.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventUpdateListHistory(event: StoryUpdateListItemEvent?) {
        if (event != null) {
            // The history list is updated only for the STORY_TAB_STORY key, which
            // StoryDefaultModuleView.getConfig() returns. Collage events are skipped here.
            if ("STORY_TAB_STORY"==event.config) {
                moduleView?.storyListTemplateModule?.updateDataWithHistory(event.config)
            }
        }
    }


    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        Log.d("TTT", "onHiddenChanged ${hidden} ${this::class.java.canonicalName}")
        // The list reloads only when the fragment turns visible, not when it is hidden.
        if (!hidden){
            moduleView?.refreshList()
        }
    }
}
