/*
 * Runs the Huawei cut-out screen from the intent built by its own startActivity, then waits for
 * the screen to finish itself. For a readable photo the result is RESULT_OK with a Uri of the
 * saved cut-out. That cut-out is compared, every fifth pixel, with the foreground the segmentation
 * analyzer gives for the same photo. For a path with no file behind it, the screen finishes with
 * RESULT_CANCELED. Storage permissions are granted first in both tests, so loading is never
 * stopped by a permission check.
 */
package g3.module.pichmanwithhuawei.ui

import android.Manifest
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import com.huawei.hms.mlsdk.MLAnalyzerFactory
import com.huawei.hms.mlsdk.common.MLFrame
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentationSetting
import g3.testing.CatalogueServerRule
import g3.testing.Screens.idleUntil
import g3.testing.Screens.photo
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * The screen started with the intent its startActivity sends, on a red subject on a plain white
 * ground. The segmentation is the Huawei stand-in (stubs/), so the cut-out is checked against
 * what the stand-in gives for the same photo. No activity is destroyed.
 */
@RunWith(RobolectricTestRunner::class)
class CutBackgroundHuaweiActivityTest {
    @get:Rule
    val catalogue = CatalogueServerRule()

    @Test
    fun theSubjectCutFromThePhotoIsSavedAndReturned() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // A 60 by 80 white photo holding a red area given by 20, 20, 40, 70; the assertions below
        // expect red at (30, 40).
        val file = photo("person.png", 60, 80, Color.WHITE, Color.RED, intArrayOf(20, 20, 40, 70))
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        CutBackgroundHuaweiActivity.startActivity(file.path, caller)
        val sent = shadowOf(caller).nextStartedActivityForResult
        // startActivity starts the screen for a result with request code 10001; the screen is
        // built from that same intent, so its extras match.
        assertEquals(10001, sent.requestCode)
        val screen = Robolectric.buildActivity(CutBackgroundHuaweiActivity::class.java, sent.intent).setup().get()

        idleUntil { screen.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        val uri = shadowOf(screen).resultIntent.getParcelableExtra<Uri>("CUTOUT_EXTRA_RESULT")!!
        val cut = BitmapFactory.decodeFile(uri.path)
        val photo = BitmapFactory.decodeFile(file.path)
        var expected: Bitmap? = null
        // The expected foreground comes from calling the analyzer directly on the same decoded
        // photo, so the test follows whatever the analyzer gives rather than fixed pixels.
        MLAnalyzerFactory.getInstance().getImageSegmentationAnalyzer(MLImageSegmentationSetting.Factory().create())
            .asyncAnalyseFrame(MLFrame.Creator().setBitmap(photo).create()).addOnSuccessListener { expected = it.foreground }
        idleUntil { expected != null }
        // The cut-out keeps the photo's full 60 by 80 size instead of being cropped to the
        // subject.
        assertEquals(60 to 80, cut.width to cut.height)
        assertEquals(Color.RED, cut.getPixel(30, 40))
        // Pixels the segmentation leaves out compare as transparent, whatever colour they keep.
        fun seen(pixel: Int) = if (Color.alpha(pixel) == 0) 0 else pixel
        // Every fifth pixel is checked in both directions, 12 by 16 = 192 samples in all, and each
        // failure names its coordinates.
        for (y in 0 until 80 step 5) for (x in 0 until 60 step 5) {
            assertEquals("($x, $y)", seen(expected!!.getPixel(x, y)), seen(cut.getPixel(x, y)))
        }
    }

    @Test
    fun aPhotoThatCannotBeLoadedClosesTheScreen() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The path lies in the cache directory, and no file is ever written there, so loading it
        // fails.
        CutBackgroundHuaweiActivity.startActivity(File(app.cacheDir, "deleted.png").path, caller)
        val sent = shadowOf(caller).nextStartedActivityForResult
        val screen = Robolectric.buildActivity(CutBackgroundHuaweiActivity::class.java, sent.intent).setup().get()

        // The load fails, so the screen (whose Back does nothing) closes instead of loading on.
        idleUntil { screen.isFinishing }
        assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).resultCode)
    }
}
