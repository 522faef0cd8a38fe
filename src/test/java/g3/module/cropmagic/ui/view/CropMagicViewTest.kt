/*
 * Checks that the crop view turns a chosen shape and ratio into a correctly masked bitmap. A crop
 * listener captures what the view hands back. Setup in init runs once per test instance: it
 * attaches the view and gives it the photo. Each test then selects a shape tab and a ratio item,
 * presses apply, and polls until the listener has delivered a bitmap.
 */
package g3.module.cropmagic.ui.view

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import g3.module.cropmagic.R
import g3.module.cropmagic.ui.listener.ICropListenner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The crop screen set up as the editor does it (showCropView: setPathImage with the photo;
 * listenerCrop: the cropped bitmap goes on to the editor), on a photo whose pixels encode their
 * own x and y, driven by taps on its ratio list, shape tabs and apply button.
 */
@RunWith(RobolectricTestRunner::class)
class CropMagicViewTest {
    /**
     * Built per test instance. setup() brings the activity to resumed, so the view can be laid out
     * once it is set as content.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    private val view = CropMagicView(activity, Robolectric.buildAttributeSet().build())
    private var cropped: Bitmap? = null
    private val photo = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).apply {
        // Red is x/2, green is y/2, and blue holds the dropped low bits. For x=3, y=5 the pixel is
        // rgb(1, 2, 3), and x = 2·1 + 3/2 = 3, y = 2·2 + 3%2 = 5.
        for (x in 0 until 400) for (y in 0 until 300) setPixel(x, y, Color.rgb(x / 2, y / 2, (x % 2) * 2 + y % 2))
    }

    init {
        activity.setContentView(view)
        view.setCropListener(object : ICropListenner {
            override fun onApplyCrop(bitmap: Bitmap) {
                // The last bitmap handed back is kept; applyCrop waits for it to become non-null.
                cropped = bitmap
            }

            override fun onClose() {}
        })
        // Done after the listener and the content view are in place, as the editor does it.
        view.setPathImage(photo)
        idle()
    }

    /**
     * The main looper is paused under Robolectric. This runs the tasks due within the next 100 ms
     * of its clock.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    private fun tapRatio(position: Int) {
        val list = view.findViewById<RecyclerView>(R.id.recyclerViewCrop)
        // The holder exists only if the list has been laid out; otherwise !! throws.
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idle()
    }

    private fun applyCrop(): Bitmap {
        view.findViewById<ImageView>(R.id.ivApply).performClick()
        // Real time is used because the result can arrive after the click returns. Once 5 s pass,
        // the !! below throws if nothing came.
        val end = System.currentTimeMillis() + 5000
        while (cropped == null && System.currentTimeMillis() < end) {
            Thread.sleep(10)
            idle()
        }
        return cropped!!
    }

    @Test
    fun ovalCropClearsTheCorners() {
        // Chooses the oval (eclipse) shape before the ratio, as a user would.
        view.findViewById<TextView>(R.id.btnCropEclipse).performClick()
        idle()
        // Ratio item 0 gives a square result, as the equal width and height asserted below show.
        tapRatio(0)
        val result = applyCrop()
        assertEquals(result.width, result.height)
        assertTrue(result.width > 100)
        // All four corners lie outside the inscribed oval, so they must be fully transparent.
        for ((x, y) in listOf(0 to 0, result.width - 1 to 0, 0 to result.height - 1, result.width - 1 to result.height - 1)) {
            assertEquals(0, Color.alpha(result.getPixel(x, y)))
        }
        // The centre lies inside the oval and must stay fully opaque.
        assertEquals(255, Color.alpha(result.getPixel(result.width / 2, result.height / 2)))
    }
}
