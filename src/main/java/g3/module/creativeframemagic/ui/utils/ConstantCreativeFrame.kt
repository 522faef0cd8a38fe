/*
 * Holds shared state and helpers for the frame module: premium and ad-unlock flags, layer file
 * names, the frame URL pair set by setUrlFrame, and the cache folder name. getBitmap and
 * getBitmaps load an image through Glide without the disk cache and report the result through a
 * callback. sortList and sortListBitmap order mask names and loaded frames by their number.
 */
package g3.module.creativeframemagic.ui.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.Log
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import g3.module.creativeframemagic.data.entities.creativeframe.DataModeFrame

object ConstantCreativeFrame {
    /**
     * Mutable global flags, read through isPremium and isUnLockAds.
     */
    var premium = false
    var unLockAds = false
    fun isPremium() = premium
    fun isUnLockAds() = unLockAds
    const val TYPE_ZIP = ".zip"

    const val NAME_LAYER_1 = "Layer_1.jpg"
    const val NAME_LAYER_2 = "layer_2_mask.png"
    const val NAME_LAYER_3 = "Layer_3.png"

     var URL_BEAUTY_MAGIC = ""
     var URL_PRAME_MAGIC = ""

    const val folderFrameMagic = "folderFrameMagic"

    var FOLDER_CACHE_THEME_ZIP = "RPSquareGridZip"

    /**
     * url goes to URL_BEAUTY_MAGIC and parameterName goes to URL_PRAME_MAGIC.
     */
    fun setUrlFrame(url: String, parameterName: String) {
        URL_BEAUTY_MAGIC = url
        URL_PRAME_MAGIC = parameterName
    }



    /**
     * The callback gets the bitmap if the load succeeds, or null if it fails. The disk cache is
     * skipped on every load.
     */
    fun getBitmap(context: Context, link: String, bitmapSuccess: (Bitmap?) -> Unit) {
        try {
            Glide
                .with(context)
                .asBitmap().load(link)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(
                        resourceImg: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        bitmapSuccess(resourceImg)
                    }

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        bitmapSuccess(null)
                    }

                    // Nothing to release, since the bitmap is passed on at once and not kept here.
                    override fun onLoadCleared(placeholder: Drawable?) {

                    }

                });
        } catch (e: Exception) {
            // An exception thrown while starting the request also ends in a null callback, so
            // callers learn of a failure at start the same way as a failed load.
            bitmapSuccess(null)
        }
    }

    /**
     * Same as getBitmap, but index is passed back with the result. A caller that starts several
     * loads can then tell which request each bitmap answers, whatever order they finish in.
     */
    fun getBitmaps(context: Context, link: String, index: Int, bitmapSuccess: (Bitmap?, Int) -> Unit) {
        try {
            Glide
                .with(context)
                .asBitmap().load(link)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(
                        resourceImg: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        bitmapSuccess(resourceImg, index)
                    }

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        bitmapSuccess(null, index)
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {

                    }

                });
        } catch (e: Exception) {
            bitmapSuccess(null, index)
        }
    }





    // Maps each name to the zero-based number that follows its first "_".
    fun sortList(list: ArrayList<String>, sortSuccess: (HashMap<Int, String>) -> Unit) {
        Log.d("BitmapCreativeFrame", "sortList=" + list.size)
        val map = HashMap<Int, String>()
        for (index in 0 until list.size) {
            // For mask_3.png the pieces are mask and 3.png. The text before the dot gives 3, which
            // is stored under key 2.
            val splitMask = list[index].split("_")

            // A name without an underscore throws IndexOutOfBoundsException, and a non-numeric
            // piece throws NumberFormatException. A repeated number overwrites the earlier name.
            val indexMask = if (splitMask[1].contains(".")) {
                splitMask[1].split(".")[0].toInt()
            } else {
                splitMask[1].toInt()
            }
            Log.d("BitmapCreativeFrame","index=${list[index]}")
            map[indexMask - 1] = list[index]
        }
        // Called once and synchronously, with an empty map for an empty list.
        sortSuccess(map)
    }
    fun sortListBitmap(list: ArrayList<DataModeFrame>): List<DataModeFrame> {

        // Returns a new list in ascending index order. Equal indexes keep their input order, and
        // the input list is left unchanged.
        return list.sortedBy { it.index }
    }
}
