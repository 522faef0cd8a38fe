/*
 * Groups one string key and two integer codes shared by the brush module.
 */
package g3.module.brush

object ConstantBrush {
    const val PATH_INTENT_BRUSH = "PATH_INTENT_BRUSH"
    const val REQUEST_CODE_BRUSH = 10101
    const val ERROR = 10102
}
