/*
 * Pairs a drawable resource id with a key string for one camera filter.
 */
package g3.module.cameraglitch.data.entities

data class DataConfigCamera(val res: Int, val key: String)
