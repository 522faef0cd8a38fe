/*
 * Holds the ad containers, the selection listener and the module view that the story tab fragments
 * fill in and use when building their content.
 */
package g3.modulestory.view

import android.widget.LinearLayout

import androidx.fragment.app.Fragment

open class BaseStoryFragment : Fragment() {
    protected var viewAds1: LinearLayout? = null
    protected var viewAds2: LinearLayout? = null
    var listener: StoryAbstractModuleView.IStoryModuleView? = null
    var moduleView: StoryAbstractModuleView? = null

    fun setViewAds(view1: LinearLayout, view2: LinearLayout) {
        this.viewAds1 = view1
        this.viewAds2 = view2
    }
}
