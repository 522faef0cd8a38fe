/*
 * Holds two integers, with and height, compared by value as a data class.
 */
package g3.module.pichmanwithhuawei.data.event

data class DataImageSize(val with: Int, val height: Int) {
}
