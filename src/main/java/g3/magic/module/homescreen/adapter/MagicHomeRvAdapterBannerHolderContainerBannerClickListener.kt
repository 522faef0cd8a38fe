/*
 * One listener instance is bound to one data model, so a banner view that shows other data needs a
 * new listener to report the new model.
 */
package g3.magic.module.homescreen.adapter

import android.view.MotionEvent
import android.view.View
import g3.magic.module.homescreen.entities.MagicHomeDataModel
import g3.module.libclickanim.clickutils.OnCustomClickListener

/**
 * Click listener that hands the data model captured at construction to the adapter, ignoring which
 * view was clicked and the touch event.
 */
class MagicHomeRvAdapterBannerHolderContainerBannerClickListener(val adapter: MagicHomeRvAdapter,val homeDataModel : MagicHomeDataModel) : OnCustomClickListener{
    override fun onCustomClick(view: View?, event: MotionEvent?) {
        // Both arguments may be null without effect, since neither is read.
        adapter.onClickBanner(homeDataModel)
    }
}
