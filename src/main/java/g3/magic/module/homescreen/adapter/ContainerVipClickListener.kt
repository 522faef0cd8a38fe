/*
 * Forwards a custom click to the adapter's no-argument onClickVip callback, passing on neither the
 * view nor the event.
 */
package g3.magic.module.homescreen.adapter

import android.view.MotionEvent
import android.view.View
import g3.module.libclickanim.clickutils.OnCustomClickListener

internal class ContainerVipClickListener(
    private val adapter: MagicHomeRvAdapter
) : OnCustomClickListener {
    override fun onCustomClick(v: View?, event: MotionEvent) {
        adapter.onClickVip.invoke()
    }
}
