/*
 * Opens the gradient-color detail screen for a position in the presenter's shared listBgColor.
 * gotoItem ignores item, data and nameCate and reads the color at index from the group at position
 * 1. createIntentFragmentEditScreenGradient then puts the position, that color and the whole group
 * into the fragment's arguments and pushes it.
 */
package g3.module.backgroundchanger.gotoItem

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import g3.module.backgroundchanger.reskin.BackgroundChangerPresenterV2
import g3.module.backgroundchanger.reskin.callback.IBGChangeGotoItem
import g3.module.backgroundchanger.reskin.dialog.BGChangeColorGradientDetailActivity
import g3.module.backgroundchanger.reskin.model.BgChangeColorModel
import g3.module.backgroundchanger.reskin.model.ColorItemModel
import g3.module.backgroundchanger.reskin.utils.BgChangeUtils

class BGChangeGradientColorGotoItem(val context : AppCompatActivity) : IBGChangeGotoItem {

    private fun createIntentFragmentEditScreenGradient(position: Int, item: ColorItemModel, datas : BgChangeColorModel) {
        val fm = context.supportFragmentManager
        val fragment = BGChangeColorGradientDetailActivity()
        var bundle = Bundle()
        bundle.putInt("POSITION", position)
        bundle.putSerializable("DATA", item)
        bundle.putSerializable("LIST_DATA", datas)
        fragment.arguments = bundle
        BgChangeUtils.showScreenFragmentWithBackStack(fm, fragment)
    }

    override fun gotoItem(index: Int, item: Any?, data: Any?, nameCate: String?) {
        // A null list does nothing. A list with fewer than two groups, or an index outside the
        // gradient colorList, throws inside the try; the catch prints the trace and no screen
        // opens.
        BackgroundChangerPresenterV2.listBgColor?.let {listColor->
                try {
                    // Gradient colors are the second group; the same group is passed as the list data
                    listColor[1].colorList[index].let {
                        // For example index 2 opens the third gradient color, while LIST_DATA
                        // carries the gradient group.
                        createIntentFragmentEditScreenGradient(index, it,  listColor[1])
                    }
                }catch (e: Exception){
                    e.printStackTrace()
                }

        }
    }

}
