/*
 * Takes an image path from the launching intent, loads that image after the permission check and
 * cuts the person out of it with the on-device body segmentation analyzer. The path runs from
 * onCreate through createView to PermissionApp, whose success callback reaches getResult, then
 * loadOriginImage, then loadBitmap, then createImageTransactor. That last step shows the
 * foreground in previewPane and passes it to SaveDrawingTask. EventBus events of type
 * PermissionSetting reach onFinishEvent only between onStart and onStop, and onDestroy stops the
 * analyzer.
 */
package g3.module.pichmanwithhuawei.ui

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Log
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.huawei.hms.mlsdk.MLAnalyzerFactory
import com.huawei.hms.mlsdk.common.MLFrame
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentationAnalyzer
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentationSetting

import g3.module.pichmanwithhuawei.R
import g3.module.pichmanwithhuawei.data.BaseRx
import g3.module.pichmanwithhuawei.data.HuaweiBackground
import g3.module.pichmanwithhuawei.data.PermissionApp
import g3.module.pichmanwithhuawei.data.SaveDrawingTask
import g3.module.pichmanwithhuawei.data.event.PermissionSetting
import g3.module.pichmanwithhuawei.util.BitmapUtils
import g3.module.pichmanwithhuawei.util.ConstantHuawei
import g3.module.pichmanwithhuawei.util.UtilView

import kotlinx.android.synthetic.main.activity_cut_background_sdk.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Serves as the listener that PermissionApp calls back through permissionSuccess, pathEmpty and
 * checkFileSuccess.
 */
class CutBackgroundHuaweiActivity : AppCompatActivity(), PermissionApp.PermissionListener,
    HuaweiBackground.EraseListener {
    /**
     * Null until Glide delivers the image; while it is null createImageTransactor builds the
     * analyzer but analyses nothing.
     */
    private var originBitmap: Bitmap? = null
    private lateinit var permissionApp: PermissionApp
    private var maxWidthOfImage: Int? = null
    private var isLandScape = false
    private var huaweiBackground: HuaweiBackground? = null
    private var maxHeightOfImage: Int? = null
    /**
     * Holds the segmented person bitmap, which changeBackground draws over a background image.
     */
    private var foreground: Bitmap? = null
    private var backgroundBitmap: Bitmap? = null
    private var index = 0
    private var withDraw: Int = 0
    private var heightDraw: Int = 0
    private var processedImage: Bitmap? = null
    /**
     * Stays empty until a path is read or reported, which is how onRestart tells that no image has
     * been asked for yet.
     */
    private var imageUri: String = ""
    /**
     * Analyzer for MLImageSegmentationAnalyzer.
     */

    private var analyzer: MLImageSegmentationAnalyzer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Android requires window features to be requested before setContentView, otherwise it
        // throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        setContentView(R.layout.activity_cut_background_sdk)
        Log.d("HuaweiBackground", "setContentView")
        createView()
        val id = R.raw.loading_menu
        Glide.with(this).asGif()
            .load(id)
            .into(findViewById<ImageView>(R.id.loadingOptimizes))
    }

    /**
     * Each call builds a new exact BODY_SEG analyzer and replaces the field, so onDestroy stops
     * only the latest one.
     */
    private fun createImageTransactor() {
        Log.d("createImageTransactor", "1=$originBitmap")

        // Set analyzer parameters.
        val settings =
            MLImageSegmentationSetting.Factory()
                .setAnalyzerType(MLImageSegmentationSetting.BODY_SEG)
                .setExact(true)
                .create()
        Log.d("createImageTransactor", "2=$originBitmap")
        analyzer = MLAnalyzerFactory.getInstance().getImageSegmentationAnalyzer(settings)

        // Creating an MLFrame by using the bitmap contains the images to be recognized.
        Log.d("createImageTransactor", "3=$originBitmap")
        originBitmap?.let {
            Log.d("createImageTransactor", "bitmap=$it")
            val frame = MLFrame.Creator().setBitmap(it).create()
            // The analysis runs off the calling thread, and its result arrives only through the
            // listeners attached below.
            val task = analyzer!!.asyncAnalyseFrame(frame)

            // Create a task to process the result returned by the on-device body segmentation analyzer.
            task.addOnSuccessListener { image ->
                // Transacting logic for segment success.
                Log.d("createImageTransactor", "bitmap=$image")
                if (image != null) {
                    foreground = image.foreground
                    previewPane.setImageBitmap(foreground)
                    // The first lambda emits the bitmap currently shown in previewPane, and the
                    // second lambda passes that bitmap to SaveDrawingTask.
                    BaseRx().observableCreate<Bitmap>(
                        {
                            // The cast holds because setImageBitmap just above wraps the bitmap in
                            // a BitmapDrawable.
                            it.onNext((previewPane.drawable as BitmapDrawable).bitmap)
                        },
                        {
                            Log.d("createImageTransactor", "bitmap=$it")
                            SaveDrawingTask(this@CutBackgroundHuaweiActivity).execute(it)
                        },
                        {

                        }
                    )
                } else {
                    displayFailure()
                }
            }
                // Defining a failure listener for analyzer.
                .addOnFailureListener { e -> displayFailure() }
        }
    }

    /**
     * Returns the exception to the caller as the activity result and closes the activity.
     */
    fun exitWithError(e: Exception?) {
        val intent = Intent()
        // An Exception is Serializable, so it travels as a Serializable extra; a null argument
        // puts a null extra.
        intent.putExtra("CUTOUT_EXTRA_RESULT", e)
        setResult(3680, intent)
        finish()
    }

    /**
     * Loads the first IMAGES drawable at withDraw by heightDraw. If both bitmaps exist, it sets
     * that drawable as previewPane's background under the foreground and snapshots the composite
     * into processedImage. The loadOriginImage call restarts segmentation asynchronously, so the
     * foreground used here is the previous result.
     */
    private fun changeBackground() {
        val id: Int = IMAGES[0]
        loadOriginImage()
        backgroundBitmap = BitmapUtils.loadFromPath(this, id, withDraw, heightDraw)
        if (isChosen(foreground) && isChosen(backgroundBitmap)) {
            val drawable = BitmapDrawable(backgroundBitmap)
           previewPane.isDrawingCacheEnabled = true
            previewPane.background = drawable
            previewPane.setImageBitmap(foreground)
            processedImage =
                Bitmap.createBitmap(previewPane.drawingCache)
            previewPane.isDrawingCacheEnabled = false
        }
    }

    /**
     * The error is displayed when the image segmentation analyzer fails to analyze the image.
     */
    private fun displayFailure() {
        // Used both for failed image loads and for failed or empty segmentation results.
        Toast.makeText(applicationContext, "Fail", Toast.LENGTH_SHORT).show()
    }

    private fun createView() {
        isLandScape = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

        // The activity is both the context and the listener, so PermissionApp's results come back
        // through the overrides below.
        permissionApp = PermissionApp(this, this)
        huaweiBackground = HuaweiBackground(this)
        val context = this

        permissionApp.requestPermission(context)
    }

    /** permission  */

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Forwards the system result so PermissionApp can decide which callback of this activity
        // to fire.
        permissionApp.onRequestPermissionsResult(
            requestCode,
            permissions,
            grantResults,
            this
        )
    }

    override fun onStart() {
        super.onStart()
        // Registering here and unregistering in onStop means onFinishEvent is delivered only while
        // the activity is visible.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    override fun onRestart() {
        super.onRestart()
        // Back from the settings page that the permission dialog opens, before any photo was
        // asked for: the permissions are checked once more, so a grant made there goes on.
        if (imageUri.isEmpty()) permissionApp.requestPermission(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFinishEvent(event: PermissionSetting) {
        // False closes the screen; true opens the app's detail settings, and the return keeps the
        // two from both happening.
        if (!event.boolean) {
            finish()
            return
        }
        permissionApp.gotoDetailSettings(this)
    }

    override fun permissionSuccess(permissionSuccess: Boolean) {
        // A refusal closes the screen without reading the path.
        if (!permissionSuccess) {
            finish()
            return
        }
        getResult()
    }

    override fun pathEmpty() {
        finish()
        UtilView.toast(this, getString(R.string.pathNotFound))
    }

    /**
     * A confirmed path replaces imageUri and triggers a fresh load and segmentation.
     */
    override fun checkFileSuccess(path: String) {
        imageUri = path
        loadOriginImage()
    }

    private fun getResult() {
        val context = this
        // Without the permissions in UtilView.PERMISSIONS this does nothing and waits for a later
        // callback or onRestart.
        if (permissionApp.hasPermissions(context, *UtilView.PERMISSIONS)) {
            // A missing extra gives an empty path, which is reported instead of being loaded.
            imageUri = intent.extras?.getString("path_intent", "") ?: ""
            if (imageUri.isEmpty()) {
                pathEmpty()
                return
            }
            loadOriginImage()
        }
    }

    private fun loadOriginImage() {
        loadBitmap(imageUri) {
            originBitmap = it
            createImageTransactor()
        }
    }

    /**
     * Both the disk cache and the memory cache are skipped, so every call decodes the source
     * again. A failed load shows the failure toast and closes the activity.
     */
    fun loadBitmap(link: String, bitmapSuccess: (depcrated: Bitmap) -> Unit) {
        Glide
            .with(this)
            .asBitmap()
            .load(link)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .skipMemoryCache(true)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    bitmapSuccess(resource)
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    super.onLoadFailed(errorDrawable)
                    displayFailure()
                    finish()
                }

                // The target keeps no reference to the bitmap after handing it on, so there is
                // nothing to release here.
                override fun onLoadCleared(placeholder: Drawable?) {

                }
            })
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The path is stored as a Parcelable Uri under KEY_IMAGE_URI; the sizes below are written
        // only when they are non-null.
        val uri = UtilView.convertPathToUri(imageUri)
        outState.putParcelable(KEY_IMAGE_URI, uri)
        maxWidthOfImage?.let {
            outState.putInt(
                KEY_IMAGE_MAX_WIDTH,
                it
            )
        }
        maxHeightOfImage?.let {
            outState.putInt(
                KEY_IMAGE_MAX_HEIGHT,
                it
            )
        }
    }

    companion object {
        const val REQUEST_CHOOSE_ORIGINPIC: Int = 2001
        const val KEY_IMAGE_URI = "KEY_IMAGE_URI"
        const val KEY_IMAGE_MAX_WIDTH = "KEY_IMAGE_MAX_WIDTH"
        const val KEY_IMAGE_MAX_HEIGHT = "KEY_IMAGE_MAX_HEIGHT"
        /**
         * changeBackground reads only index 0.
         */
        val IMAGES = intArrayOf(R.drawable.img_001, R.drawable.img_002)
        /**
         * Opens this activity for the image at [path].
         */
        fun startActivity(path: String, activity: Activity) {
            val intent = Intent(activity, CutBackgroundHuaweiActivity::class.java)
            val bundle = Bundle()
            bundle.apply {
                // The key must match the one getResult reads, or the path arrives as empty and
                // pathEmpty closes the screen.
                bundle.putString("path_intent", path)
            }
            intent.putExtras(bundle)
            // The caller gets the outcome in onActivityResult under
            // ConstantHuawei.REQUEST_CODE_HUAWEI, with exitWithError's 3680 as the result code.
            activity.startActivityForResult(intent, ConstantHuawei.REQUEST_CODE_HUAWEI)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The analyzer is null when no load ever reached createImageTransactor.
        if (analyzer != null) {
            analyzer!!.stop()
        }
    }

    private fun isChosen(bitmap: Bitmap?): Boolean {
        return bitmap != null
    }

    override fun onBackPressed() {
        // Back navigation is disabled on this screen.
    }
}
