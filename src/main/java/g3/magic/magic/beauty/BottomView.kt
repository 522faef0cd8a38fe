/*
 * setListener runs the listener only when the shown type differs from the chosen one, then records
 * it. Repeated calls for an unchanged tab therefore build nothing.
 */
package g3.magic.magic.beauty

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * The editor's tab bar. It keeps the tab type (Constans) whose menu is shown; once the menu is
 * cleared (setMenu(null)) and a type set, the listener given next builds the menu of that type.
 */
class BottomView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    private var menu: Int? = null
    private var typeMenu = Constans.TYPE_ADVANCED

    /** The type whose menu is on screen, or null to have the next listener rebuild it. */
    fun setMenu(menu: Int?) {
        this.menu = menu
    }

    fun setTypeMenu(typeMenu: Int) {
        this.typeMenu = typeMenu
    }

    fun setListener(listener: (typeMenu: Int) -> Unit) {
        // Example: with menu null and typeMenu 2, listener(2) runs and 2 is stored; a second call
        // while the type is still 2 does nothing.
        if (menu != typeMenu) {
            menu = typeMenu
            listener(typeMenu)
        }
    }
}
