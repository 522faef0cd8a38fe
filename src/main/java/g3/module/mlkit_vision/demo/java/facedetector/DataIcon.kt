/*
 * Groups string paths, ratios and names with integer mask sizes and points; as a data class it
 * gets value equality and copy.
 */
package g3.module.mlkit_vision.demo.java.facedetector

data class DataIcon(
    val folderItem: String,
    val ratioWidth: String,
    val ratioHeight: String,
    val linkIcon: String,
    val linkIconItem: String,
    val linkImage: String,
    val ratioFace: String,
    val widthMask: Int,
    val heightMask: Int,
    val pointMask: Int,
    val typeFace: String,
    val pointFace: Int,
    val pointDraw: String,
    val nameFolder: String
)
