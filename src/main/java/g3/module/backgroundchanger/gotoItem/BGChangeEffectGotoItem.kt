/*
 * Opens the overlay-effect detail screen. With no item, gotoItem scans the presenter's shared
 * listBgEffect for the entry whose name_en equals nameCate and takes the DataUrl at index.
 * Otherwise it uses item and data as given. Both paths end in createIntentFragmentEditScreen,
 * which puts the TYPE_OVERLAY ordinal, the index and both objects into the fragment's arguments
 * and pushes it.
 */
package g3.module.backgroundchanger.gotoItem

import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import g3.dustscratchfilter.entities.DataSuccess
import g3.dustscratchfilter.entities.DataUrl
import g3.module.backgroundchanger.model.BGChangeType
import g3.module.backgroundchanger.reskin.BackgroundChangerPresenterV2
import g3.module.backgroundchanger.reskin.callback.IBGChangeGotoItem
import g3.module.backgroundchanger.reskin.dialog.BGChangeEffectDetailActivity
import g3.module.backgroundchanger.reskin.utils.BgChangeUtils

class BGChangeEffectGotoItem(val context : AppCompatActivity) : IBGChangeGotoItem {


    override fun gotoItem(index: Int, item: Any?, data: Any?, nameCate: String?) {
        Log.d("TTT", "BGChangeEffectGotoItem gotoItem index = $index nameCate = $nameCate")
        if (item == null){
            // The first matching entry with an in-range index wins, and return leaves gotoItem.
            // With no match or a bad index, nothing opens.
            BackgroundChangerPresenterV2.listBgEffect?.forEach { dataSuccess->
                if (dataSuccess.name_en == nameCate){
                    val arrayUrl = dataSuccess.array_url
                    if (arrayUrl!=null){
                        if (index>=0 && index<arrayUrl.size){
                            val dataUrl = arrayUrl[index]
                            // The !! throws a NullPointerException if the slot at index holds
                            // null, even though the list itself was checked.
                            createIntentFragmentEditScreen(BGChangeType.TYPE_OVERLAY.ordinal, index,dataUrl!!,dataSuccess)
                            return
                        }
                    }
                }
            }
        }else{
            // These casts require item to be a DataUrl and data to be a DataSuccess. The smart
            // casts then let the next call take them as typed.
            item as DataUrl
            data as DataSuccess
            createIntentFragmentEditScreen(BGChangeType.TYPE_OVERLAY.ordinal, index,item,data)
        }

    }


    private fun createIntentFragmentEditScreen(type: Int, position: Int, dataUrl: DataUrl,dataSuccess: DataSuccess) {
        val fm = context.supportFragmentManager
        val fragment = BGChangeEffectDetailActivity()
        var bundle = Bundle()
        bundle.putInt("TYPE", type)
        bundle.putInt("POSITION", position)
        bundle.putSerializable("DATA_URL", dataUrl)
        bundle.putSerializable("DATA_SUCCESS", dataSuccess)
        fragment.arguments = bundle
        BgChangeUtils.showScreenFragmentWithBackStack(fm, fragment)
    }



}
