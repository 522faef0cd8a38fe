/*
 * Wires a BgChangeEffectModule to the title list and the pager, and passes unlock and lock-state
 * events on to it. setSelectCate finds a category by name_en in the module's own
 * listCateStaticWallpaper, so it works only after the module has loaded that list.
 */
package g3.module.backgroundchanger.reskin.fragment

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import g3.module.backgroundchanger.R
import g3.module.backgroundchanger.reskin.module.BgChangeEffectModule

/** The effect tab: the served effect categories (autofilter_bg.json), a page of overlays each. */
class BgChangeEffectTabFragment : BgChangeBaseTabFragment(R.layout.bgchange_fragment_tab_pager) {
    var module: BgChangeEffectModule? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Unlike the other tabs, this module gets only the activity, not the fragment.
        module = BgChangeEffectModule(requireActivity())
        module?.viewConfig(view.findViewById(R.id.rvChangeTitle), view.findViewById(R.id.vpChangePhoto))
    }

    /** Opens the page of the category named nameCate (its English name), if it is loaded. */
    fun setSelectCate(nameCate: String) {
        // A null module or list, or a name with no match, gives -1, and then no page change
        // follows.
        val position = module?.listCateStaticWallpaper?.indexOfFirst { it.name_en == nameCate } ?: -1
        if (position >= 0) module?.gotoPositionItem(position)
    }

    override fun updateUnlock() {
        module?.updateUnlock()
    }

    override fun updateItemCate() {
        module?.updateItemCate()
    }

    companion object {
        fun newInstance(name: String) = BgChangeEffectTabFragment().apply { arguments = bundleOf(KEY_NAME to name) }
    }
}
