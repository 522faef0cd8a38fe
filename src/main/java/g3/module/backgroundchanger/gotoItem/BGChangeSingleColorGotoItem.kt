/*
 * Opens the single-color detail screen for a position in the presenter's shared listBgColor,
 * always reading the group at position 0. gotoItem ignores item, data and nameCate.
 * createIntentFragmentEditScreenSingle puts the position, the chosen color and the whole group
 * into the fragment's arguments and pushes it.
 */
package g3.module.backgroundchanger.gotoItem

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import g3.module.backgroundchanger.reskin.BackgroundChangerPresenterV2
import g3.module.backgroundchanger.reskin.callback.IBGChangeGotoItem
import g3.module.backgroundchanger.reskin.dialog.BGChangeColorSingleDetailActivity
import g3.module.backgroundchanger.reskin.model.BgChangeColorModel
import g3.module.backgroundchanger.reskin.model.ColorItemModel
import g3.module.backgroundchanger.reskin.utils.BgChangeUtils

class BGChangeSingleColorGotoItem(val context : AppCompatActivity) : IBGChangeGotoItem {


    private fun createIntentFragmentEditScreenSingle(position: Int, item: ColorItemModel, datas : BgChangeColorModel) {
        val fm = context.supportFragmentManager
        val fragment = BGChangeColorSingleDetailActivity()
        var bundle = Bundle()
        bundle.putInt("POSITION", position)
        bundle.putSerializable("DATA", item)
        bundle.putSerializable("LIST_DATA", datas)
        fragment.arguments = bundle
        BgChangeUtils.showScreenFragmentWithBackStack(fm, fragment)
    }


    override fun gotoItem(index: Int, item: Any?, data: Any?, nameCate: String?) {
        BackgroundChangerPresenterV2.listBgColor?.let {listColor->
                try {
                    // An empty listColor or an index outside colorList throws here; the catch
                    // prints the trace and no screen opens. For example, index 5 in a five-color
                    // group fails. A null listColor skips the block entirely.
                    listColor[0].colorList[index].let {
                        createIntentFragmentEditScreenSingle(index, it,  listColor[0])
                    }
                }catch (e: Exception){
                    e.printStackTrace()
                }

        }
    }

}
