/*
 * Checks that the adjust view gives its contrast filter a value no lower than its floor, and that
 * the adjust screen decodes the photo passed in its intent. Touches and seek changes are
 * simulated: a press for the contrast button, which clicks on release, and a direct call to the
 * seek bar listener. Filter values are then read from private fields.
 */
package g3.module.filtermodule.ui.customview

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import g3.module.effect.LooksHost
import g3.module.effect.LooksHost.field
import g3.module.effect.LooksHost.idleUntil
import g3.module.effect.LooksHost.press
import g3.module.effect.view.AdjustManagerLayout
import g3.module.filtermodule.R
import g3.module.filtermodule.ui.activity.AdjustViewActivity
import jp.co.cyberagent.android.gpuimage.GPUImageView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayOutputStream

/**
 * Adjust opened as BeautyEditorActivity.showAdjust opens it. The adjustments are GL filters: the
 * renderer stand-in hands back a copy of the photo, so the test checks the values they were given.
 */
@RunWith(RobolectricTestRunner::class)
class AdjustCustomViewTest {
    /**
     * 30×20, cyan on the left half and magenta on the right.
     */
    private val photo = LooksHost.photo(30, 20, Color.CYAN, Color.MAGENTA)

    @Test
    fun contrastStaysWithinItsLimits() {
        val activity = LooksHost.activity()
        val view = LooksHost.host(activity, AdjustCustomView(activity, LooksHost.attrs()))
        view.visibility = View.VISIBLE
        view.setBitmapOrigin(photo)
        val gpu = view.findViewById<GPUImageView>(R.id.mpAdjustmentGPUImageView)
        // Waits until the GL view holds the photo, before any adjustment is applied.
        idleUntil { gpu.gpuImage.currentBitmap != null }
        val adjust = view.findViewById<AdjustManagerLayout>(R.id.mpAdjustManagerLayout)
        val bar = view.findViewById<SeekBar>(R.id.mpAdjustSeekBar)
        // Calls the seek bar's listener directly with fromUser true, as a drag by the user would.
        fun drag(to: Int) = shadowOf(bar).onSeekBarChangeListener.onProgressChanged(bar, to, true)

        press(view.findViewById(R.id.mpLayoutContrast))
        // Contrast opens at progress 50.
        assertEquals("50", view.findViewById<TextView>(R.id.mpAdjustTvProgress).text.toString())
        drag(5) // contrast: 0..2, never below 15 %
        // Progress 5 would give 0.1 on the 0..2 scale. The expected 0.3 is the 15 % floor of 2,
        // read from the contrast filter inside AdjustManagerLayout.
        assertEquals(0.3f, field(field(adjust, "mGPUImageContrastFilter")!!, "contrast") as Float, 1e-4f)
    }

    @Test
    fun theAdjustScreenShowsThePhotoItIsSent() {
        // The photo travels as PNG bytes under the "byteArray" extra.
        val bytes = ByteArrayOutputStream().also { photo.compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
        val intent = Intent(LooksHost.activity(), AdjustViewActivity::class.java).putExtra("byteArray", bytes)
        val screen = Robolectric.buildActivity(AdjustViewActivity::class.java, intent).setup().get()
        // Pixel (0,0) is in the cyan half, and the width matches the photo's 30.
        assertEquals(Color.CYAN, screen.bitmap!!.getPixel(0, 0))
        assertEquals(30, screen.bitmap!!.width)
    }
}
