/*
 * Wraps a no-argument callback as an OnCustomClickListener that calls it on each click and ignores
 * the view and event.
 */
package g3.module.libstickermagic.texton

import android.view.MotionEvent
import android.view.View

import g3.module.libclickanim.clickutils.OnCustomClickListener

class ClickAddTextListener(val onClickAddText : () -> Unit) : OnCustomClickListener {
    override fun onCustomClick(view: View?, event: MotionEvent?) {
        onClickAddText.invoke()
    }
}
