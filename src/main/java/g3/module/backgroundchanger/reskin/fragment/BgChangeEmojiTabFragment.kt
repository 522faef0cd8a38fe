/*
 * Wires a BgChangeEmojiBGModule to the grid once the view exists and passes unlock events on to
 * it. Lock-state events refresh the items of the category moduleName.
 */
package g3.module.backgroundchanger.reskin.fragment

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import g3.module.backgroundchanger.R
import g3.module.backgroundchanger.reskin.module.BgChangeEmojiBGModule

/** The emoji tab: a grid of the served emoji backgrounds (emoji_background_bg.json). */
class BgChangeEmojiTabFragment : BgChangeBaseTabFragment(R.layout.bgchange_fragment_tab_list) {
    var module: BgChangeEmojiBGModule? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        module = BgChangeEmojiBGModule(this)
        module?.viewConfig(view.findViewById(R.id.rvListEmojiDetail))
    }

    override fun updateUnlock() {
        module?.updateUnlock()
    }

    override fun updateItemCate() {
        // The constant is the only argument, so every refresh checks the same category.
        module?.updateItemCate(moduleName)
    }

    companion object {
        /** The emoji items' category: their name, and the key their unlock time is kept under. */
        const val moduleName = "BGChangeEmoji"

        fun newInstance(name: String) = BgChangeEmojiTabFragment().apply { arguments = bundleOf(KEY_NAME to name) }
    }
}
