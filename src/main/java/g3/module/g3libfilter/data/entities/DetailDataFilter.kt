/*
 * Links one original image to the list of its filtered image links.
 */
package g3.module.g3libfilter.data.entities

data class DetailDataFilter(
    val linkImageOrigin: String,
    val listImageFilter: ArrayList<String>
)
