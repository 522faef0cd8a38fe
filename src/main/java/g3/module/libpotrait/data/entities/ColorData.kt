/*
 * Pairs an outside and an inside style, each two color strings and a rotation.
 */
package g3.module.libpotrait.data.entities

data class ColorData(
        val startColorOutside : String,
        val endColorOutside : String,
        val rotateOutside : Int,

        val startColorInner : String,
        val endColorInner : String,
        val rotateInner : Int

)
