/*
 * Pairs an image name with its link string.
 */
package g3.magic.utils.entities

data class HearImage(val name: String, val linkImage: String)
