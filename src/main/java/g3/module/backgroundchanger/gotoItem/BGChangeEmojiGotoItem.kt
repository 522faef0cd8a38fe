/*
 * Opens the emoji detail screen for a tapped position. gotoItem logs the call, then passes only
 * the TYPE_EMOJI ordinal and the index. Item, data and nameCate are never used, so the fragment
 * must resolve its content from those two values.
 */
package g3.module.backgroundchanger.gotoItem

import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import g3.module.backgroundchanger.model.BGChangeType
import g3.module.backgroundchanger.reskin.callback.IBGChangeGotoItem
import g3.module.backgroundchanger.reskin.dialog.BGChangeEmojiDetailActivity
import g3.module.backgroundchanger.reskin.utils.BgChangeUtils

class BGChangeEmojiGotoItem(val context : AppCompatActivity) : IBGChangeGotoItem {


    override fun gotoItem(index: Int, item: Any?, data: Any?, nameCate: String?) {
        Log.d("TTT", "BGChangeEmojiGotoItem gotoItem index = $index nameCate = $nameCate")
        createIntentFragmentEditScreen(BGChangeType.TYPE_EMOJI.ordinal,index)
    }


    private fun createIntentFragmentEditScreen(type: Int,position: Int) {
        val fm = context.supportFragmentManager
        val fragment = BGChangeEmojiDetailActivity()
        var bundle = Bundle()
        // TYPE and POSITION are the same keys the blur and effect screens receive, each with its
        // own type ordinal.
        bundle.putInt("TYPE", type)
        bundle.putInt("POSITION", position)
        fragment.arguments = bundle
        BgChangeUtils.showScreenFragmentWithBackStack(fm, fragment)
    }

}
