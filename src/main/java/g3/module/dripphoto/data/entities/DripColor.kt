/*
 * Holds two Int values, background and color, with data-class value equality.
 */
package g3.module.dripphoto.data.entities

data class DripColor(val background: Int, val color: Int)
