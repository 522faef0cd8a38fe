/*
 * Opens the blur detail screen for a tapped position. gotoItem ignores item, data and nameCate and
 * passes only the TYPE_BLUR ordinal and the index, so the detail fragment has to work out its
 * content from those two values.
 */
package g3.module.backgroundchanger.gotoItem

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import g3.module.backgroundchanger.model.BGChangeType
import g3.module.backgroundchanger.reskin.callback.IBGChangeGotoItem
import g3.module.backgroundchanger.reskin.dialog.BGChangeBlurDetailActivity
import g3.module.backgroundchanger.reskin.utils.BgChangeUtils

class BGChangeBlurGotoItem(val context : AppCompatActivity) : IBGChangeGotoItem {



    override fun gotoItem(index: Int, item: Any?, data: Any?, nameCate: String?) {
        createIntentFragmentEditScreen(BGChangeType.TYPE_BLUR.ordinal,index)

    }

    private fun createIntentFragmentEditScreen(type: Int, position: Int) {
        val fm = context.supportFragmentManager
        val fragment = BGChangeBlurDetailActivity()
        var bundle = Bundle()
        // TYPE stores the enum ordinal, so reordering BGChangeType changes the stored number.
        bundle.putInt("TYPE", type)
        bundle.putInt("POSITION", position)
        fragment.arguments = bundle
        BgChangeUtils.showScreenFragmentWithBackStack(fm, fragment)
    }
}
