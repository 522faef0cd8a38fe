/*
 * Holds shared state and helpers for the picture-in-picture frame feature. Callers set the frame
 * folder and the premium and ad-unlock flags, which the adapters read when deciding what is
 * locked. The helpers map a blend-mode name from data to a PorterDuff mode, order frame file names
 * and frames by their number, and load bitmaps asynchronously. Each loaded bitmap is handed back
 * with the index the caller supplied.
 */
package g3.module.pipframemagic.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.PorterDuff.Mode
import android.graphics.drawable.Drawable

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

import g3.module.pipframemagic.data.DataModeFrame

object PipUtils {
    /**
     * Empty until setUrlFrame assigns it.
     */
    var FOLDER_API = ""
    const val FILE_CACHE_TUTORIAL = "PIP_TUTORIAL"
    const val folderPipMagic = "folderPipMagic"
    const val MULTIPLY = "MULTIPLY"
    private const val DST_ATOP = "DST_ATOP"
    private const val SRC_ATOP = "SRC_ATOP"
    private const val CLEAR = "CLEAR"
    private const val DST = "DST"
    private const val SRC = "SRC"
    private const val DST_OVER = "DST_OVER"
    private const val SRC_OVER = "SRC_OVER"
    private const val DST_IN = "DST_IN"
    private const val SRC_IN = "SRC_IN"
    private const val DST_OUT = "DST_OUT"
    private const val SRC_OUT = "SRC_OUT"
    private const val DARKEN = "DARKEN"
    private const val LIGHTEN = "LIGHTEN"
    private const val SCREEN = "SCREEN"
    private const val OVERLAY = "OVERLAY"
    private const val XOR = "XOR"
    private const val ADD = "ADD"
    /**
     * Global flags that the frame adapter reads on every bind and click; either one being true
     * removes the lock badge.
     */
    var isPremium = false
    var isUnLockAds = false
    fun setUrlFrame(folder: String) {
        FOLDER_API = folder
    }

    /**
     * Matching is a case-insensitive substring test, and the first match wins, so order matters.
     * Longer names such as DST_OVER and SRC_IN are tested before the bare DST and SRC they
     * contain. For example, "dst_over" yields DST_OVER, not DST. Any name containing "ADD" maps to
     * ADD because it is tested first. Returns null when no name matches.
     */
    fun getMode(mode: String): Mode? {
        return when {
            mode.contains(ADD, true) -> Mode.ADD
            mode.contains(CLEAR, true) -> Mode.CLEAR
            mode.contains(DARKEN, true) -> Mode.DARKEN
            mode.contains(DST_ATOP, true) -> Mode.DST_ATOP
            mode.contains(DST_IN, true) -> Mode.DST_IN
            mode.contains(DST_OUT, true) -> Mode.DST_OUT
            mode.contains(DST_OVER, true) -> Mode.DST_OVER
            mode.contains(DST, true) -> Mode.DST
            mode.contains(LIGHTEN, true) -> Mode.LIGHTEN
            mode.contains(MULTIPLY, true) -> Mode.MULTIPLY
            mode.contains(OVERLAY, true) -> Mode.OVERLAY
            mode.contains(OVERLAY, true) -> Mode.OVERLAY
            mode.contains(SCREEN, true) -> Mode.SCREEN
            mode.contains(SRC_ATOP, true) -> Mode.SRC_ATOP
            mode.contains(SRC_IN, true) -> Mode.SRC_IN
            mode.contains(SRC_OUT, true) -> Mode.SRC_OUT
            mode.contains(SRC_OVER, true) -> Mode.SRC_OVER
            mode.contains(SRC, true) -> Mode.SRC
            else -> null
        }
    }

    /**
     * Each name's number is taken from the text after the first "_", with anything from the first
     * "." removed. That number minus one becomes the map key, so "frame_3.png" is stored under 2.
     * A duplicate number overwrites the earlier name. A name with no "_" or a non-numeric part
     * throws. The callback fires only after the last element, so an empty list never calls it.
     */
    fun sortList(list: ArrayList<String>, sortSuccess: (HashMap<Int, String>) -> Unit) {
        val mapSort = hashMapOf<Int, String>()
        for (index in list.indices) {
            val nameIndex = list[index].split("_")
            val indexSort = if (nameIndex[1].contains(".")) {
                nameIndex[1].split(".")[0].toInt()
            } else {
                nameIndex[1].toInt()
            }
            mapSort[indexSort - 1] = list[index]
            if (index == list.size - 1) {
                sortSuccess(mapSort)
            }
        }
    }

    /**
     * Returns a new list in ascending index order; equal indexes keep their input order because
     * sortedBy is stable.
     */
    fun sortListBitmap(list: ArrayList<DataModeFrame>): List<DataModeFrame> =
            list.sortedBy {
                it.index
            }


    /**
     * The index is passed back unchanged so callers can match results that arrive out of order.
     * The disk cache is skipped, so each call fetches the link again.
     */
    fun getBitmaps(context: Context, link: String, index: Int,
                   bitmapSuccess: (Bitmap?, Int) -> Unit) {
        // The catch only covers exceptions thrown while the request is set up. A failed load does
        // not reach this path; onLoadFailed invokes the callback with a null bitmap instead.
        try {
            Glide.with(context)
                    .asBitmap()
                    .load(link)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(object : CustomTarget<Bitmap?>() {
                        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap?>?) {
                            bitmapSuccess.invoke(resource, index)
                        }

                        // No cleanup is done here, because the bitmap is handed straight to the
                        // callback and is not held by this target.
                        override fun onLoadCleared(placeholder: Drawable?) {
                        }

                        override fun onLoadFailed(errorDrawable: Drawable?) {
                            bitmapSuccess.invoke(null, index)
                        }
                    })
        } catch (e: Exception) {
            bitmapSuccess.invoke(null, index)
        }
    }
}
