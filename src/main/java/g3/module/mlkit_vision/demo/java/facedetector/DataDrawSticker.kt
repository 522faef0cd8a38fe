/*
 * Bundles a bitmap with integer mask sizes, points and bitmap dimensions, plus string ratios and
 * labels, as a plain value holder.
 */
package g3.module.mlkit_vision.demo.java.facedetector

import android.graphics.Bitmap

/**
 * Ratios and pointDraw are held as strings, not numbers.
 */
data class DataDrawSticker(val bitmap: Bitmap, val withMask: Int, val heightMask: Int,
                           val ratioWidth: String,
                           val ratioHeight: String,
                           val pointMask: Int,
                           val pointFace: Int,
                           val pointDraw: String,
                           val typeFace: String,
                           val widthBitmap:Int,
                           val heightBitmap:Int)
