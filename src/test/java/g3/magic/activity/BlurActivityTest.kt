/*
 * Tests BlurActivity started from the intent that startBlurActivityForResult sends. The photo is
 * 80×60 with its left 40 columns black and the rest white, so blur shows up as grey pixels near
 * the middle edge. The first test checks that level 1 blurs only near the edge and level 5 spreads
 * further. Once ads are set up, save must return RESULT_OK with a file the size of the blur
 * container. The second test checks the border toggles. start() waits until the blurred image view
 * holds a bitmap.
 */
package g3.magic.activity

import android.Manifest
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import g3.magic.GlobalApplication
import g3.magic.R
import g3.magic.custom.ParallelogramView
import g3.testing.CatalogueServerRule
import g3.testing.Screens.idleUntil
import g3.testing.Screens.photo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The blur screen started with the intent of its startBlurActivityForResult, on a photo black on
 * the left half and white on the right. No activity is destroyed.
 */
@RunWith(RobolectricTestRunner::class)
class BlurActivityTest {
    @get:Rule
    val catalogue = CatalogueServerRule()

    private fun start(): BlurActivity {
        // The rect 0, 0, 40, 60 takes the black colour, leaving columns 40 to 79 white.
        val file = photo("blur.png", 80, 60, Color.WHITE, Color.BLACK, intArrayOf(0, 0, 40, 60))
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        // 103 is only the request code passed through; the screen is built from the intent the
        // caller recorded.
        BlurActivity.startBlurActivityForResult(caller, file.path, 103)
        val screen = Robolectric.buildActivity(BlurActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get()
        idleUntil { blurred(screen) != null }
        return screen
    }

    private fun blurred(screen: BlurActivity): Bitmap? =
        (screen.findViewById<ImageView>(R.id.image_blur_photo).drawable as? BitmapDrawable)?.bitmap

    /**
     * Pure black has red 0 and pure white has 255, so a value in 10..245 means the blur mixed the
     * two.
     */
    private fun grey(pixel: Int) = Color.red(pixel) in 10..245

    @Test
    fun eachLevelBlursThePhotoWiderAndSaveReturnsTheComposedPhoto() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val screen = start()
        // The sharp copy fills 3/4 of the width; the edge between black and white is in its middle.
        val sharp = (screen.findViewById<ImageView>(R.id.image_photo_overlay).drawable as BitmapDrawable).bitmap
        // The black half of the photo maps to the left half of the sharp copy, so the edge sits at
        // half its width.
        val edge = sharp.width / 2
        val level1 = blurred(screen)!!
        assertEquals(sharp.width to sharp.height, level1.width to level1.height)
        // Five pixels either side of the edge are mixed at level 1, while fifty pixels to the left
        // stays pure black and the sharp copy stays unblurred.
        assertTrue(grey(level1.getPixel(edge - 5, 10)) && grey(level1.getPixel(edge + 5, 10)))
        assertEquals(Color.BLACK, level1.getPixel(edge - 50, 10))
        assertEquals(Color.BLACK, sharp.getPixel(edge - 5, 10))

        screen.findViewById<View>(R.id.blur_level_5).performClick()
        // This compares identity: a new bitmap replaces level1 once the level 5 blur has finished.
        idleUntil { blurred(screen) !== level1 }
        // At level 5 the mix reaches fifty pixels left of the edge.
        assertTrue(grey(blurred(screen)!!.getPixel(edge - 50, 10)))

        // Save waits for the interstitial, which the app wires two seconds after its start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        idleUntil { (RuntimeEnvironment.getApplication() as GlobalApplication).isSetupForAds }
        screen.findViewById<View>(R.id.blur_save).performClick()
        idleUntil { screen.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        // The result intent carries the saved file's path, and decodeFile reads the photo back
        // from it.
        val saved = BitmapFactory.decodeFile(shadowOf(screen).resultIntent.getStringExtra("BUNDLE_KEY_PATH_FILE_BLUR"))
        val container = screen.findViewById<FrameLayout>(R.id.frame_container_blur)
        // The saved photo is composed at the container's size, not at the size of the photo it
        // started from.
        assertEquals(container.width to container.height, saved.width to saved.height)
    }

    @Test
    fun noneHidesTheBorderAndItsSizeAndABorderShowsThemAgain() {
        val screen = start()
        val border = screen.findViewById<ParallelogramView>(R.id.view_border_overlay)
        val sizes = screen.findViewById<View>(R.id.linear_border_blur)
        // None hides both the border and its size row; choosing border 3 brings both back and
        // marks that button selected.
        screen.findViewById<View>(R.id.blur_border_none).performClick()
        assertEquals(View.INVISIBLE to View.INVISIBLE, border.visibility to sizes.visibility)
        screen.findViewById<View>(R.id.blur_border_3).performClick()
        assertEquals(View.VISIBLE to View.VISIBLE, border.visibility to sizes.visibility)
        assertTrue(screen.findViewById<View>(R.id.blur_border_3).isSelected)
    }
}
