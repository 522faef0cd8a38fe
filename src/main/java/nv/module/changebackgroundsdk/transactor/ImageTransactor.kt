/*
 * Shared contract of the transactors: process takes a bitmap and an optional overlay for the
 * output, and stop ends the analysis.
 */
package nv.module.changebackgroundsdk.transactor

import android.graphics.Bitmap
import nv.module.changebackgroundsdk.views.overlay.GraphicOverlay

/**
 * Runs an analysis on a bitmap and hands on its result; stop() releases the analyzer.
 */
interface ImageTransactor {
    fun process(bitmap: Bitmap?, graphicOverlay: GraphicOverlay?)

    fun stop()
}
