/*
 * Runs body segmentation on an image given by path and hands back the cut-out person as a PNG
 * file. A caller starts it through the companion's startActivity, passing the image path as an
 * extra. onCreate binds the views, and Glide then loads that path and keeps a mutable copy in
 * originBitmap. createImageTransactor sends the copy to an asynchronous segmentation analyzer. On
 * success, the foreground is written to an app-private directory, its absolute path is returned
 * under KEY_PATH_RESULT with RESULT_OK, and the activity finishes. onDestroy stops the analyzer
 * and recycles the bitmaps the activity holds.
 */
package nv.module.changebackgroundsdk.activity.imageseg

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Bitmap.CompressFormat
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.huawei.hms.mlsdk.MLAnalyzerFactory
import com.huawei.hms.mlsdk.common.MLFrame
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentationAnalyzer
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentationSetting

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

import nv.module.changebackgroundsdk.R
import nv.module.changebackgroundsdk.callback.ImageSegmentationResultCallBack
import nv.module.changebackgroundsdk.util.BitmapUtils
import nv.module.changebackgroundsdk.util.ImageUtils
import nv.module.changebackgroundsdk.views.overlay.GraphicOverlay

/**
 * processedImage is filled only through callResultBitmap from ImageSegmentationResultCallBack, and
 * the save button checks it before writing to the album.
 */
class CutBackgroundPeopleActivity : AppCompatActivity(), ImageSegmentationResultCallBack {

    /**
     * Request codes that selectLocalImage passes to startActivityForResult; 2001 is also the value
     * of REQUEST_CHOOSE_HUAWEI in the companion.
     */
    private val REQUEST_CHOOSE_ORIGINPIC = 2001
    private val REQUEST_CHOOSE_BACKGROUND = 2002
    private var preview: ImageView? = null
    private var graphicOverlay: GraphicOverlay? = null
    private var relativeLayoutLoadPhoto: RelativeLayout? = null
    private var relativeLayoutCut: RelativeLayout? = null
    private var relativeLayoutBackgrounds: RelativeLayout? = null
    private var relativeLayoutSave: RelativeLayout? = null
    private var originBitmap: Bitmap? = null
    private var foreground: Bitmap? = null
    private var backgroundBitmap: Bitmap? = null
    private var processedImage: Bitmap? = null
    /**
     * Written into the saved-state bundle only when non-null.
     */
    private var maxWidthOfImage: Int? = null
    private var maxHeightOfImage: Int? = null
    private var analyzer: MLImageSegmentationAnalyzer? = null
    private var imageUri: Uri? = null
    private var imgBackgroundUri: Uri? = null


    override fun onCreate(savedInstance: Bundle?) {
        super.onCreate(savedInstance)
        // requestWindowFeature must run before setContentView, or the platform throws
        // AndroidRuntimeException; that is why it comes before the layout is inflated.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        setContentView(R.layout.activity_still_cut)
        preview = this.findViewById(R.id.previewPane)
        findViewById<View>(R.id.back).setOnClickListener {
            this@CutBackgroundPeopleActivity.finish()
        }
        initView()
        // Runs after initView, so the view fields are set before any segmentation result comes
        // back.
        loadBitmapOrigin()
    }

    private fun loadBitmapOrigin() {
        // getStringExtra returns null if the activity was started without KEY_PATH_BODY.
        val path = intent.getStringExtra(
            KEY_PATH_BODY
        )
        // Glide.with(this) ties the request to this activity's lifecycle, so the load is cleared
        // when the activity is destroyed.
        Glide.with(this)
            .asBitmap()
            .load(path)
            .priority(Priority.IMMEDIATE)
            .into(object : CustomTarget<Bitmap?>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap?>?
                ) {
                    // Copies the bitmap so originBitmap is owned here and can be recycled in
                    // onDestroy without touching Glide's resource. A null config falls back to
                    // ARGB_8888, and true asks for a mutable copy.
                    originBitmap = resource.copy(resource.config ?: Bitmap.Config.ARGB_8888, true)
                    createImageTransactor()
                }

                // Left empty because originBitmap is an independent copy and stays valid after
                // Glide clears its resource.
                override fun onLoadCleared(placeholder: Drawable?) {

                }
            })
    }

    private fun initView() {
        relativeLayoutLoadPhoto = findViewById(R.id.relativate_chooseImg)
        relativeLayoutCut = findViewById(R.id.relativate_cut)
        relativeLayoutBackgrounds = findViewById(R.id.relativate_backgrounds)
        relativeLayoutSave = findViewById(R.id.relativate_save)
        preview = findViewById(R.id.previewPane)
        graphicOverlay = findViewById(R.id.previewOverlay)
    }

    private fun initAction() {

        relativeLayoutLoadPhoto!!.setOnClickListener { selectLocalImage(REQUEST_CHOOSE_ORIGINPIC) }

        // Cut and backgrounds both require imageUri, not originBitmap, so they refuse to run until
        // a URI has been set.
        relativeLayoutCut!!.setOnClickListener {
            if (imageUri == null) {
                Toast.makeText(applicationContext, R.string.please_select_picture, Toast.LENGTH_SHORT)
                    .show()
            } else {
                createImageTransactor()
                Toast.makeText(applicationContext, R.string.cut_success, Toast.LENGTH_SHORT).show()
            }
        }

        relativeLayoutBackgrounds!!.setOnClickListener {
            if (imageUri == null) {
                Toast.makeText(applicationContext, R.string.please_select_picture, Toast.LENGTH_SHORT)
                    .show()
            } else {
                selectLocalImage(REQUEST_CHOOSE_BACKGROUND)
            }
        }


        relativeLayoutSave!!.setOnClickListener {
            if (processedImage == null) {
                Toast.makeText(applicationContext, R.string.no_pic_neededSave, Toast.LENGTH_SHORT)
                    .show()
            } else {
                ImageUtils(applicationContext).saveToAlbum(processedImage)
                Toast.makeText(applicationContext, R.string.save_success, Toast.LENGTH_SHORT).show()
            }
        }

        // post defers opening the picker until the layout's message queue runs, after the view is
        // attached.
        relativeLayoutSave!!.post {
            selectLocalImage(REQUEST_CHOOSE_ORIGINPIC)
        }
    }

    private fun selectLocalImage(requestcode: Int) {
        val intent = Intent(Intent.ACTION_PICK, null)
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
        startActivityForResult(intent, requestcode)
    }

    /**
     * Each call builds a new BODY_SEG analyzer and overwrites the analyzer field, which is the one
     * onDestroy stops.
     */
    private fun createImageTransactor() {
        val setting = MLImageSegmentationSetting.Factory()
            .setAnalyzerType(MLImageSegmentationSetting.BODY_SEG)
            .create()
        analyzer = MLAnalyzerFactory.getInstance().getImageSegmentationAnalyzer(setting)

        // If the Glide load has not produced originBitmap yet, the user gets a toast and no
        // analysis runs.
        if (this.isChosen(this.originBitmap)) {
            val frame = MLFrame.Creator().setBitmap(this.originBitmap).create()
            analyzer!!.asyncAnalyseFrame(frame)
                .addOnSuccessListener {segmentation ->
                    if (segmentation != null){
                        foreground = segmentation.foreground
                        // The current time in milliseconds serves as a file name with no
                        // extension.
                        val fileName = System.currentTimeMillis().toString()
                        // The file is written as PNG, which keeps the foreground's transparent
                        // pixels as transparency. need_overwrite is true, so two saves within the same
                        // millisecond give one file, and the later save replaces the earlier.
                        saveToInternalStorage(segmentation.foreground!!,fileName,true)?.let {
                            // The String argument selects the private setResult(path) overload
                            // below, not Activity.setResult(int).
                            setResult(it)
                        }

                    } else {
                        displayFailure()
                    }
                }
                .addOnFailureListener { this.displayFailure() }
        }else {
            Toast.makeText(applicationContext,R.string.please_select_picture,Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Finishes right away, so the caller's onActivityResult sees RESULT_OK and reads the path
     * under KEY_PATH_RESULT.
     */
    private fun setResult(path:String){
        val intent = Intent()
        intent.putExtra(KEY_PATH_RESULT,path)
        setResult(Activity.RESULT_OK,intent)
        finish()
    }

    private fun saveToInternalStorage(
        bitmapImage: Bitmap,
        fileName: String,
        need_overwrite: Boolean
    ): String? {
        return saveToInternalStorages(this, bitmapImage, fileName, need_overwrite, CompressFormat.PNG);
    }

    private fun saveToInternalStorages(
        context: Context,
        bitmapImage: Bitmap,
        fileName: String,
        need_overwrite: Boolean,
        mode: CompressFormat?
    ): String? {
        val cw = ContextWrapper(context)
        // getDir creates the private directory if it is missing; the files it holds are readable
        // only by this app.
        val dir = cw.getDir("imageDir", MODE_PRIVATE)
        val mypath = File(dir, fileName)
        // For an existing file, overwrite deletes it before rewriting; otherwise the old path is
        // returned and nothing is written.
        if (mypath.exists()) {
            if (need_overwrite) {
                mypath.delete()
            } else {
                return mypath.absolutePath
            }
        }
        var fos: FileOutputStream? = null
        try {
            fos = FileOutputStream(mypath)
            // A null mode falls back to JPEG. Quality 100 matters for JPEG only, since PNG is
            // lossless and ignores it.
            if (mode != null) {
                bitmapImage.compress(mode, 100, fos)
            } else {
                bitmapImage.compress(CompressFormat.JPEG, 100, fos)
            }
            // Use the compress method on the BitMap object to write image to the OutputStream
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            try {
                fos?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return mypath.absolutePath
    }

    private fun displayFailure(){
        Toast.makeText(applicationContext,"Fail",Toast.LENGTH_SHORT).show()
    }

    override fun onDestroy() {
        super.onDestroy()
        // stop can throw IOException; it is logged so the rest of the cleanup still runs.
        if (analyzer != null) {
            try {
                analyzer!!.stop()
            } catch (e: IOException) {
                Log.e(TAG, "Stop analyzer failed: " + e.message)
            }
        }

        imageUri = null
        imgBackgroundUri = null
        // foreground is recycled here after its PNG has already been written. originBitmap is the
        // activity's own copy.
        BitmapUtils.recycleBitmap(
            originBitmap,
            backgroundBitmap,
            foreground,
            processedImage
        )
        if (graphicOverlay != null) {
            graphicOverlay!!.clear()
            graphicOverlay = null
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // A null imageUri is stored as null.
        outState.putParcelable(KEY_IMAGE_URI, imageUri)
        if (maxWidthOfImage != null) {
            outState.putInt(KEY_IMAGE_MAX_WIDTH, maxWidthOfImage!!)
        }
        if (maxHeightOfImage != null) {
            outState.putInt(KEY_IMAGE_MAX_HEIGHT, maxHeightOfImage!!)
        }
    }


    override fun onResume() {
        super.onResume()
    }

    override fun callResultBitmap(bitmap: Bitmap) {
        this.processedImage = bitmap
    }

    private fun isChosen(bitmap: Bitmap?): Boolean {
        return bitmap != null
    }

    companion object {
        private const val TAG = "CaptureImageFragment"
        const val KEY_PATH_RESULT = "KEY_PATH_RESULT"
        private val KEY_IMAGE_URI = "KEY_IMAGE_URI"
        private val KEY_IMAGE_MAX_WIDTH = "KEY_IMAGE_MAX_WIDTH"
        private val KEY_IMAGE_MAX_HEIGHT = "KEY_IMAGE_MAX_HEIGHT"
        private val REQUEST_TAKE_PHOTOR = 2003
        private val KEY_PATH_BODY = "KEY_PATH_BODY"

        /**
         * The empty Bundle adds no extras. The caller must handle REQUEST_CHOOSE_HUAWEI in its own
         * onActivityResult to receive the result path.
         */
        fun startActivity(path:String,activity: Activity){
            val intent = Intent(activity, CutBackgroundPeopleActivity::class.java)
            val bundle = Bundle()
            intent.putExtra(KEY_PATH_BODY, path)
            intent.putExtras(bundle)
            activity.startActivityForResult(intent, REQUEST_CHOOSE_HUAWEI)
        }

        const val REQUEST_CHOOSE_HUAWEI = 2001
    }
}
