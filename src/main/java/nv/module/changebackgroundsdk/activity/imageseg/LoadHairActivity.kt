/*
 * Screen that loads an image from the path in its launch intent, runs segmentation on it and
 * returns the result to its caller as the path of a PNG file. startActivity launches it for a
 * result, and onCreate starts a Glide load whose ready callback copies the bitmap and calls
 * initView. initView wires up the transactor, and its result callback saves the bitmap under the
 * app's private imageDir, then finishes with RESULT_OK and the path under KEY_PATH_RESULT.
 * onDestroy releases the source bitmap and stops the transactor.
 */
package nv.module.changebackgroundsdk.activity.imageseg

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Bitmap.CompressFormat
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Log
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentationSetting
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import nv.module.changebackgroundsdk.R
import g3.magic.activity.BaseActivity
import nv.module.changebackgroundsdk.transactor.ImageTransactor
import nv.module.changebackgroundsdk.transactor.StillImageSegmentationTransactor
import nv.module.changebackgroundsdk.util.BitmapUtils
import nv.module.changebackgroundsdk.views.color.ColorSelector
import nv.module.changebackgroundsdk.views.overlay.GraphicOverlay

class LoadHairActivity : BaseActivity() {
    private var imageTransactor: ImageTransactor? = null
    private var originBitmap: Bitmap? = null
    private var colorvalue = 0
    private var graphicOverlay: GraphicOverlay? = null

    private var colorSelector: ColorSelector? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_load_photo)
        loadBitmapOrigin()
    }

    private fun loadBitmapOrigin() {
        val path = intent.getStringExtra(KEY_PATH_HAIR)

        Glide.with(this).asBitmap().load(path)
            .priority(Priority.IMMEDIATE)
            .into(object : CustomTarget<Bitmap?>() {
                override fun onResourceReady(
                    resource: Bitmap, transition: Transition<in Bitmap?>?
                ) {
                    // Works on a mutable copy of Glide's bitmap because onDestroy later hands
                    // originBitmap to recycleBitmap; the ARGB_8888 fallback covers a null config.
                    originBitmap = resource.copy(resource.config ?: Bitmap.Config.ARGB_8888, true)
                    initView()
                }

                override fun onLoadCleared(placeholder: Drawable?) {

                }
            })
    }


    private fun initView() {
        val setting = MLImageSegmentationSetting.Factory()
            .setAnalyzerType(2)
            .create()
        val transactor = StillImageSegmentationTransactor(setting, originBitmap, 1)
        transactor.setImageSegmentationResultCallBack {
            // The current time in milliseconds becomes the file name, so each result normally gets
            // a new file; a second result within the same millisecond replaces the first, because
            // override is true.
            val time = System.currentTimeMillis().toString()
            Log.d("LOC_VP_TAG", "bitmap=$it")
            val pathBitmap = saveToInternalStorage(it!!, time, true)
            if (pathBitmap != null) {
                setResult(pathBitmap)
            }
        }
        transactor.setColor(colorvalue)
        imageTransactor = transactor

        imageTransactor!!.process(originBitmap, graphicOverlay)

        colorSelector = findViewById<ColorSelector>(R.id.color_selector)
        val view = findViewById<ColorSelector>(R.id.color_selector)
        colorSelector = view
        view!!.initData()
        view.setColors(-0x10000, -0x100, -0xff0100, -0xffff01, -0x1)
        view.setOnColorSelectorChangeListener(object : ColorSelector.OnColorSelectorChangeListener {
            // Stores the chosen color in colorvalue, the value initView passes to setColor.
            override fun onColorChanged(picker: ColorSelector, color: Int) {
                colorvalue = color
            }

            override fun onStartColorSelect(picker: ColorSelector) {

            }

            override fun onStopColorSelect(picker: ColorSelector) {

            }
        })
    }

    /**
     * Private overload that takes the file path; it calls Activity.setResult with RESULT_OK and an
     * intent carrying KEY_PATH_RESULT, then finish delivers that intent to the caller's
     * onActivityResult.
     */
    private fun setResult(pathBitmap: String) {
        val intent = Intent()
        intent.putExtra(KEY_PATH_RESULT, pathBitmap)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    private fun saveToInternalStorage(bitmapImage: Bitmap, fileName: String, override: Boolean): String? {
        return saveToInternalStorages(this, bitmapImage, fileName, override, null)
    }
    /**
     * Writes the bitmap into the app-private directory from getDir, which creates it if absent,
     * and returns the file's absolute path. When the file already exists and override is true it
     * is deleted first; otherwise its path is returned and nothing is written. With no
     * compressFormat it writes PNG, which ignores the quality of 100. Exceptions while writing are
     * only printed, and the path is still returned.
     */
    private fun saveToInternalStorages(
        context: Context,
        bitmapImage: Bitmap,
        fileName: String,
        override: Boolean,
        compressFormat: CompressFormat?
    ): String {
        val cw = ContextWrapper(context)
        val directory = cw.getDir("imageDir", Context.MODE_PRIVATE)
        val path = File(directory, fileName)
        if (path.exists()) {
            if (override) {
                path.delete()
            } else {
                return path.absolutePath
            }
        }
        var fos: FileOutputStream? = null
        try {
            fos = FileOutputStream(path)

            // Use the compress method on the BitMap object to write image to the OutputStream
            if (compressFormat != null) {
                bitmapImage.compress(compressFormat, 100, fos)
            } else {
                bitmapImage.compress(CompressFormat.PNG, 100, fos)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            try {
                // If FileOutputStream threw, fos is still null here and there is nothing to
                // close.
                fos?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return path.absolutePath
    }

    override fun onDestroy() {
        super.onDestroy()

        BitmapUtils.recycleBitmap(originBitmap)
        imageTransactor?.stop()
        imageTransactor = null
        graphicOverlay?.clear()
        graphicOverlay = null
    }



    /**
     * Ends the screen without calling setResult, so the caller receives RESULT_CANCELED.
     */
    fun onBackPressed(view: View) {
        finish()
    }

    companion object {
        const val REQUEST_CHOOSE_HUAWEI_HAIR = 20001
        const val KEY_PATH_RESULT = "KEY_PATH_RESULT"
        /**
         * The key string differs from the constant's name, but startActivity and loadBitmapOrigin
         * both go through this constant, so the two always match.
         */
        private const val KEY_PATH_HAIR = "KEY_PATH_BODY"

        fun startActivity(path: String, activity: Activity) {
            val intent = Intent(activity, LoadHairActivity::class.java)
            val bundle = Bundle()
            intent.putExtra(KEY_PATH_HAIR, path)
            intent.putExtras(bundle)
            activity.startActivityForResult(intent, REQUEST_CHOOSE_HUAWEI_HAIR)
        }
    }
}
