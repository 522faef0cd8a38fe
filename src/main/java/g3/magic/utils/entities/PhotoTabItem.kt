/*
 * Holds one tab entry: a selected and an unselected drawable, a title and a key.
 */
package g3.magic.utils.entities

data class PhotoTabItem(val drawableSelect: Int, val drawable: Int, val title: String, val keyItem: String)
