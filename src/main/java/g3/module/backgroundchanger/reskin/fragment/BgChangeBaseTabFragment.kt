/*
 * Base of the home tabs. It inflates the layout given to the constructor and, between onStart and
 * onStop, listens on the default EventBus. Each unlock event becomes a call to updateUnlock, and
 * each lock-state event a call to updateItemCate. Subclasses override those two to refresh their
 * module; the defaults do nothing.
 */
package g3.module.backgroundchanger.reskin.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import g3.module.backgroundchanger.reskin.event.BGChangeUpdateItemCateEvent
import g3.module.backgroundchanger.reskin.event.WatchVideoEventUpdate
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * A tab of the background changer's home: shows its layout and hands the view's unlock events on
 * to the tab's module while started.
 */
abstract class BgChangeBaseTabFragment(private val layoutId: Int) : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(layoutId, container, false)

    override fun onStart() {
        super.onStart()
        // The check keeps EventBus from throwing when the same subscriber is registered twice.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
    }

    override fun onStop() {
        // Unregistered before super.onStop, so no event reaches a stopped tab; events posted while
        // it is stopped are not seen.
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    open fun updateUnlock() {}

    open fun updateItemCate() {}

    /**
     * Delivered on the main thread, so the overrides can touch views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWatchVideo(event: WatchVideoEventUpdate) = updateUnlock()

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateItemCate(event: BGChangeUpdateItemCateEvent) = updateItemCate()

    companion object {
        // The argument key under which each tab's newInstance stores its name.
        const val KEY_NAME = "KEY_NAME"
    }
}
