/*
 * Forwards a custom click to the adapter's no-argument onClickSetting callback, dropping the
 * clicked view and the motion event.
 */
package g3.magic.module.homescreen.adapter

import android.view.MotionEvent
import android.view.View
import g3.module.libclickanim.clickutils.OnCustomClickListener

internal class ContainerSlideTopSettingListener(
    private val adapter: MagicHomeRvAdapter
) : OnCustomClickListener {
    override fun onCustomClick(v: View?, event: MotionEvent) {
        adapter.onClickSetting.invoke()
    }
}
