package g3.module.backgroundchanger.ui.dialog.utils

import kotlin.jvm.JvmStatic

/**
 * Holds one process-wide type string; each setType call replaces it.
 */
object UtilsBackground {
    var typeSave = ""

    @JvmStatic
    fun setType(type: String) {
        typeSave = type
    }
}
