/*
 * Wires a BgChangeChangeModule to the title list and the photo pager once the view exists, and
 * passes the base class's unlock and lock-state refreshes on to it. setSelectCate looks a category
 * up by name in the shared list BackgroundChangerPresenterV2.listBgBgChange and asks the module to
 * go to that index.
 */
package g3.module.backgroundchanger.reskin.fragment

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import g3.module.backgroundchanger.R
import g3.module.backgroundchanger.reskin.BackgroundChangerPresenterV2
import g3.module.backgroundchanger.reskin.module.BgChangeChangeModule

/** The change tab: the served background categories (background_magic_bg.json), a page of photos each. */
class BgChangeChangeBgTabFragment : BgChangeBaseTabFragment(R.layout.bgchange_fragment_tab_pager) {
    var module: BgChangeChangeModule? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        module = BgChangeChangeModule(requireActivity(), this)
        module?.viewConfig(view.findViewById(R.id.rvChangeTitle), view.findViewById(R.id.vpChangePhoto))
    }

    /** Opens the page of the category named nameCate (its English name), if it is loaded. */
    fun setSelectCate(nameCate: String) {
        // A list not yet loaded or a name with no match gives -1, and then the page stays where it
        // is; a match gives its index in the shared list.
        val position = BackgroundChangerPresenterV2.listBgBgChange?.indexOfFirst { it.nameEn == nameCate } ?: -1
        if (position >= 0) module?.gotoPositionItem(position)
    }

    /**
     * Both hooks do nothing while module is null, before onViewCreated has run.
     */
    override fun updateUnlock() {
        module?.updateUnlock()
    }

    override fun updateItemCate() {
        module?.updateItemCate()
    }

    companion object {
        fun newInstance(name: String) = BgChangeChangeBgTabFragment().apply { arguments = bundleOf(KEY_NAME to name) }
    }
}
