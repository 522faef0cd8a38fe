/*
 * Overlay record whose fields all default, to empty strings and an alpha of 30.
 */
package g3.module.backgroundchanger.database.valuemodel

data class DBOverlayValue (
    val name_vi: String = "",
    val name_en: String = "",
    val array_mode: String= "",
    val link_icon: String= "",
    val link_thumb: String= "",
    val default_alpha: Int = 30,
)
