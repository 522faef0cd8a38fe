package g3.magic.cartoonmagic

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import g3.magic.R
import g3.magic.cartoonmagic.callback.ICartoonListener
import g3.module.cropmagic.ui.listener.ICropCartoonListenner
import g3.module.cropmagic.ui.view.CropMagicCartoonView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * J6 cartoon: the crop step and the cartoon view joined as the editor joins them (showCropTensorflow
 * opens the crop view on the photo; its onApplyCrop hands the crop to the cartoon view with
 * setBitmapOrigin; the cartoon listener's onApply goes to updateBeauty). The cartoon model runs
 * through the TFLite stand-in, which passes its input through, so sizes are what is checked:
 * the model's 512 x 512 output on screen, and the crop's size back in the editor.
 */
@RunWith(RobolectricTestRunner::class)
class CartoonViewMagicTest {
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    private fun idleUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!condition() && System.currentTimeMillis() < end) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
        assertTrue(condition())
    }

    @Test
    fun cartoonOfACropComesBackToTheEditor() {
        val attrs = Robolectric.buildAttributeSet().build()
        val cropView = CropMagicCartoonView(activity, attrs)
        val cartoonView = CartoonViewMagic(activity, attrs)
        activity.setContentView(FrameLayout(activity).apply { addView(cartoonView); addView(cropView) })
        var applied: Bitmap? = null
        cartoonView.setCartoonListener(object : ICartoonListener {
            override fun onApply(bitmap: Bitmap?) {
                applied = bitmap
            }

            override fun onClose() {}
        })
        cropView.setCropListener(object : ICropCartoonListenner {
            override fun onApplyCrop(bitmap: Bitmap) {
                cartoonView.setBitmapOrigin(bitmap)
                cropView.visibility = View.GONE
            }

            override fun onSkipClick() {}
            override fun onClose() {}
        })

        cropView.setPathImage(Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888))
        // The crop window starts on the largest centred square, and says so.
        idleUntil { cropView.findViewById<TextView>(R.id.txtSizeWidth).text.isNotEmpty() }
        assertEquals("200", cropView.findViewById<TextView>(R.id.txtSizeHeight).text.toString())
        cropView.findViewById<ImageView>(R.id.ivApply).performClick()

        val preview = cartoonView.findViewById<ImageView>(R.id.imgCartoonSuccess)
        idleUntil { (preview.drawable as? BitmapDrawable)?.bitmap != null }
        val cartoon = (preview.drawable as BitmapDrawable).bitmap
        assertEquals(512, cartoon.width)
        assertEquals(512, cartoon.height)

        cartoonView.findViewById<ImageView>(R.id.ivApply).performClick()
        assertEquals(200, applied!!.width)
        assertEquals(200, applied!!.height)
    }
}
