/*
 * Plain Int values 0 to 4, compile-time constants inlined where used.
 */
package g3.magic.magic.beauty

/** The tab types of the editor's tab bar (BottomView.setTypeMenu). */
object Constans {
    const val TYPE_ADVANCED = 0
    const val TYPE_RETOUCH = 1
    const val TYPE_ADD = 2
    const val TYPE_CREATIVE = 3
    const val TYPE_EDIT = 4
}
