/*
 * Serializable colour group holding names in two languages, a type string and its colour items.
 */
package g3.module.backgroundchanger.reskin.model

import java.io.Serializable

data class BgChangeColorModel(
    val name_vi: String,
    val name_en: String,
    var type: String,
    var colorList: List<ColorItemModel>,
):Serializable
