/*
 * Immutable filter menu item: two icon resource ids, a title and a key.
 */
package g3.module.g3libfilter.data.entities

data class DataItemFilter(
    val iconFilter: Int,
    val iconFilterSelect: Int,
    val title: String,
    val key: String
)
