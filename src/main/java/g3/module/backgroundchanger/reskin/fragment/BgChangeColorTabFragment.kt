/*
 * Wires a BgChangeColorBgModule to the title list and the pager once the view exists, and passes
 * unlock and lock-state events on to it. The lock-state refresh goes to the module's
 * updateCateItem.
 */
package g3.module.backgroundchanger.reskin.fragment

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import g3.module.backgroundchanger.R
import g3.module.backgroundchanger.reskin.module.BgChangeColorBgModule

/** The colour tab: the single colours and the gradients, a page each. */
class BgChangeColorTabFragment : BgChangeBaseTabFragment(R.layout.bgchange_fragment_tab_pager) {
    var module: BgChangeColorBgModule? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        module = BgChangeColorBgModule(requireActivity(), this)
        module?.viewConfig(view.findViewById(R.id.rvChangeTitle), view.findViewById(R.id.vpChangePhoto))
    }

    override fun updateUnlock() {
        module?.updateUnlock()
    }

    override fun updateItemCate() {
        module?.updateCateItem()
    }

    companion object {
        fun newInstance(name: String) = BgChangeColorTabFragment().apply { arguments = bundleOf(KEY_NAME to name) }
    }
}
