/*
 * Groups a title, two name strings and a list of BgImage entries.
 */
package g3.module.dripphoto.data.entities

data class BackgroundData(val title: String, val listImage: ArrayList<BgImage>, val nameEn: String, val nameVi: String)
