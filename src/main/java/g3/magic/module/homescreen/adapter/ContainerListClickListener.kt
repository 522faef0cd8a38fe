/*
 * Forwards a custom click to the adapter's onClickViewAll callback with the MagicHomeDataModel
 * captured at construction, ignoring the clicked view and the motion event.
 */
package g3.magic.module.homescreen.adapter

import android.view.MotionEvent
import android.view.View
import g3.magic.module.homescreen.entities.MagicHomeDataModel
import g3.module.libclickanim.clickutils.OnCustomClickListener

class ContainerListClickListener(
    private val adapter: MagicHomeRvAdapter,
    private val homeDataModel: MagicHomeDataModel
) : OnCustomClickListener {
    override fun onCustomClick(v: View?, event: MotionEvent) {
        adapter.onClickViewAll.invoke(homeDataModel)
    }
}
