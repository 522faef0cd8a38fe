/*
 * Immutable record of a height and width ratio with an id, a title and integer image fields.
 */
package g3.module.libpotrait.data.entities

data class RatioImage(
    val id: Int,
    val ratioHeight: Float,
    val ratioWith: Float,
    val background: Int,
    val title: String,
    val image:Int,
    val backgroundSelect:Int
)
