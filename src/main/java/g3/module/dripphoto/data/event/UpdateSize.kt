/*
 * Holds a width and height pair as one immutable event value.
 */
package g3.module.dripphoto.data.event

data class UpdateSize (val withSize : Int, val height : Int)
