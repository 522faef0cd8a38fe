/*
 * Pairs a title, nameEn and nameVi with a BgImgPreset list.
 */
package g3.module.filtermodule.respone

data class DetailPreset(
    val title: String,
    val nameEn: String,
    val nameVi: String,
    val listImage: ArrayList<BgImgPreset>,
)
