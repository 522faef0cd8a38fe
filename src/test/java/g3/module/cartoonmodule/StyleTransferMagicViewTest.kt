/*
 * Checks style transfer on a blank 400 x 300 photo. The view is hosted in a bare activity made per
 * test instance, setBitmap starts loading the served styles and model files into the modelStyle
 * cache folder, and idleUntil alternates real sleeps with main-looper time until a condition
 * holds. One test picks the first style and reads the preview's drawing record before applying;
 * the other blocks the model folder and expects a toast and the loading view to hide.
 */
package g3.module.cartoonmodule

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import g3.module.cartoonmodule.customview.CartoonCustomImageViewMagic
import g3.testing.CatalogueServerRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

/**
 * Style transfer opened as the editor opens it (showStyleTransfer: setBitmap with the photo), with
 * the served catalogue and models. The models run through the TFLite stand-in (the content image
 * passes through), and the preview is drawn by Canvas, so the drawing record is what is checked.
 */
@RunWith(RobolectricTestRunner::class)
class StyleTransferMagicViewTest {
    @get:Rule
    val catalogue = CatalogueServerRule()
    /**
     * JUnit makes a new instance per test, so each test gets its own activity and view.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    private val view = StyleTransferMagicView(activity, Robolectric.buildAttributeSet().build())
    /**
     * The folder the model files are downloaded into; the failure test puts a file at this path.
     */
    private val models = File(activity.cacheDir, "modelStyle")

    init {
        activity.setContentView(view)
    }

    /**
     * Polls for up to 20 s of real time. Each round sleeps 10 ms for other threads and then runs
     * the main looper 50 ms ahead, and the final assert fails the test if the condition never
     * held.
     */
    private fun idleUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition() && System.currentTimeMillis() < end) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
        assertTrue(condition())
    }

    private fun open() = view.setBitmap(Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888))

    @Test
    fun stylesThePhotoWithTheServedModels() {
        var styled: Bitmap? = null
        view.setStyleTransferListener(object : IStyleTransferCallback {
            override fun onClose() {}
            override fun onApply(bitmap: Bitmap?) {
                styled = bitmap
            }
        })
        open()
        val styles = view.findViewById<RecyclerView>(R.id.rvStyle)
        // Four styles listed and the model file on disk mean the download is done.
        idleUntil { styles.adapter!!.itemCount == 4 && File(models, "style_transfer_f16_384.tflite").exists() }
        idleUntil { styles.findViewHolderForAdapterPosition(0) != null }
        styles.findViewHolderForAdapterPosition(0)!!.itemView.performClick()

        // The preview draws the photo, then the transfer model's 384 x 384 output cut back to the
        // photo's 4:3 (48 rows off the top and bottom).
        val mix = view.findViewById<CartoonCustomImageViewMagic>(R.id.imgCustomMix)
        // The preview is drawn into a 1 x 1 bitmap only to get Robolectric's drawing record; its
        // pixels are not read.
        val drawn = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
        idleUntil {
            mix.draw(Canvas(drawn))
            // 384 · 3 / 4 = 288 rows are kept and (384 - 288) / 2 = 48 rows are cut from the top.
            shadowOf(drawn).description.contains("Bitmap (384 x 384) at (0,48) with width 384 and height 288")
        }
        view.findViewById<ImageView>(R.id.ivApply).performClick()
        // The applied result has the photo's size again.
        assertEquals(400, styled!!.width)
        assertEquals(300, styled!!.height)
    }

    @Test
    fun aFailedModelDownloadIsReported() {
        models.writeText("") // a file where the model folder goes: the download cannot be written
        open()
        idleUntil { ShadowToast.getTextOfLatestToast() != null }
        // The toast begins with the upload-failed string.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith(activity.getString(R.string.cartoon_data_upload_failed)))
        // The loading view hides even though the download failed.
        idleUntil { view.findViewById<View>(R.id.styleTransferLoading).visibility == View.GONE }
    }
}
