/*
 * Holds one brush entry: its title, color flag, icon URI and child icon list.
 */
package g3.module.brush.data.entities

data class BrushData(
        val title: String,
        val isColor: Boolean,
        val iconUri: String,
        val listChildIcon: ArrayList<String>
)
