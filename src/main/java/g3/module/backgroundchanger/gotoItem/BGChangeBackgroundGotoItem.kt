/*
 * Opens the background-image detail screen for a tapped item. When the caller supplies the item,
 * it is used directly. When the item is null, gotoItem looks in the presenter's shared
 * listBgBgChange for the category whose title equals nameCate and takes the image at index. Both
 * paths end in createIntentFragmentTravel, which builds the fragment's arguments and pushes it.
 */
package g3.module.backgroundchanger.gotoItem

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import g3.module.backgroundchanger.reskin.BackgroundChangerPresenterV2
import g3.module.backgroundchanger.reskin.callback.IBGChangeGotoItem
import g3.module.backgroundchanger.reskin.dialog.BGChangeLikeTravelDetail
import g3.module.backgroundchanger.reskin.dialog.BGChangeLikeTravelDetailBase
import g3.module.backgroundchanger.reskin.utils.BgChangeUtils
import g3.module.list.data.entities.BgImageHorizontal

class BGChangeBackgroundGotoItem(val context : AppCompatActivity) : IBGChangeGotoItem {


    override fun gotoItem(index: Int, item: Any?, data: Any?, nameCate: String?) {
        if (item == null){
            // Categories are checked in order. The first match with an in-range index opens the
            // screen, and the return inside the inline forEach leaves gotoItem, so any later
            // category with the same title is ignored. With no matching title or a bad index,
            // nothing opens.
            BackgroundChangerPresenterV2.listBgBgChange?.forEach { backgroundDataHorizontal->
                if (backgroundDataHorizontal.title == nameCate){
                    val listImage = backgroundDataHorizontal.listImage
                    if (listImage != null){
                        if (index>=0 && index<listImage.size){
                            val item = listImage[index]
                            createIntentFragmentTravel(item)
                            return
                        }
                    }

                }
            }
        }else{
            createIntentFragmentTravel(item)
        }
    }
    private fun createIntentFragmentTravel(item: Any?) {
        val fm = context.supportFragmentManager
        val fragment = BGChangeLikeTravelDetail()
        // The person bitmap is handed over through a static field rather than the bundle. It is
        // set on every call, before the fragment is shown.
        BGChangeLikeTravelDetailBase.bitmapPerson = BackgroundChangerPresenterV2.getInstance(context).bitmapObject
        val hasPeople = BackgroundChangerPresenterV2.getInstance(context).hasPeople
        var bundle = Bundle()
        // The cast requires item to be a BgImageHorizontal, and only its uri goes into the bundle.
        bundle.putString("KEY_IMAGE_SELECT", (item as BgImageHorizontal).uri)
        bundle.putBoolean("KEY_HAVE_PERSON", hasPeople)
        fragment.arguments = bundle
        BgChangeUtils.showScreenFragmentWithBackStack(fm, fragment)
    }


}
