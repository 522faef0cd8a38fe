/*
 * Creates a BgChangeBlurModule once the view exists and hands it the list's RecyclerView. It keeps
 * the base class's empty refresh hooks, so unlock events change nothing here.
 */
package g3.module.backgroundchanger.reskin.fragment

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import g3.module.backgroundchanger.R
import g3.module.backgroundchanger.reskin.module.BgChangeBlurModule

/** The blur tab: a grid of the blur levels, each shown on the photo's own background. */
class BgChangeBlurTabFragment : BgChangeBaseTabFragment(R.layout.bgchange_fragment_tab_list) {
    var module: BgChangeBlurModule? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        module = BgChangeBlurModule(this)
        module?.viewConfig(view.findViewById(R.id.rvListEmojiDetail))
    }

    companion object {
        /**
         * The name goes into the arguments under KEY_NAME, so it is restored when the fragment is
         * re-created.
         */
        fun newInstance(name: String) = BgChangeBlurTabFragment().apply { arguments = bundleOf(KEY_NAME to name) }
    }
}
