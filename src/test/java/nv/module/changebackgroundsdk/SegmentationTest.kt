/*
 * Exercises the segmentation helpers and screens on one known photo and checks pixels of what they
 * return. subjectOnGround draws a white 40x30 bitmap with a red block at x 20..29, y 10..19, so
 * (2, 2) samples the ground and (25, 15) the subject. Helpers answer through callbacks. Activities
 * are launched with their own startActivity, built by the test from the intent the host recorded,
 * and checked once they are finishing. idleUntil advances the main looper until that callback or
 * finish has come.
 */
package nv.module.changebackgroundsdk

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.widget.ImageView
import nv.module.changebackgroundsdk.activity.base.CutBackgroundSdkActivity
import nv.module.changebackgroundsdk.activity.imageseg.CutBackgroundPeopleActivity
import nv.module.changebackgroundsdk.activity.imageseg.CutBodySDK
import nv.module.changebackgroundsdk.activity.imageseg.LoadHairActivity
import nv.module.changebackgroundsdk.activity.imageseg.LoadHairView
import nv.module.changebackgroundsdk.activity.imageseg.LoadSkyImage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/**
 * The segmentation layer over the Huawei stand-in (a colour key: the top-left pixel's colour is
 * the background): a red 10x10 subject on a white 40x30 ground. No activity is destroyed: the
 * last destroy would end the process.
 */
@RunWith(RobolectricTestRunner::class)
class SegmentationTest {
    /**
     * One plain Activity, built on first use and brought to resumed, serves every test as context
     * and launcher.
     */
    private val host: Activity by lazy { Robolectric.buildActivity(Activity::class.java).setup().get() }

    private fun subjectOnGround(): Bitmap {
        val bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888)
        bitmap.eraseColor(Color.WHITE)
        for (x in 20 until 30) for (y in 10 until 20) bitmap.setPixel(x, y, Color.RED)
        return bitmap
    }

    /**
     * Polls like Screens.idleUntil: it sleeps 20 ms so background work can post, then runs 50 ms
     * of main-looper time, for up to 15 s.
     */
    private fun idleUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!condition() && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
        assertTrue("condition not reached in time", condition())
    }

    /**
     * The photo is stored as PNG, which is lossless, so the activities read exactly the colours
     * subjectOnGround drew.
     */
    private fun photoFile(): String {
        val file = File(host.cacheDir, "photo.png")
        file.outputStream().use { subjectOnGround().compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file.path
    }

    @Test
    fun cutBodySdkGivesTheSubjectOnATransparentGround() {
        // As the editor's Spiral tool calls it: CutBodySDK(this) { ... }.onCreate(bitmapOrigin)
        var cut: Bitmap? = null
        CutBodySDK(host) { cut = it }.onCreate(subjectOnGround())
        // The test waits for the callback rather than assuming it ran inside onCreate.
        idleUntil { cut != null }
        assertEquals(0, Color.alpha(cut!!.getPixel(2, 2)))
        // Comparing with Color.RED checks alpha as well, so the subject is kept unblended.
        assertEquals(Color.RED, cut!!.getPixel(25, 15))
    }

    @Test
    fun hairAndSkyMasksPaintTheirClassTransparent() {
        // As the hair tool calls LoadHairView: the mask is the photo with the hair (the subject) cleared.
        val origin = subjectOnGround()
        var hair: Pair<Bitmap, Bitmap>? = null
        LoadHairView(host) { o, mask -> hair = o to mask }.createView(origin)
        // As the sky tool calls LoadSkyImage with category 2: the sky (the keyed ground) is cleared.
        var sky: Bitmap? = null
        // The second callback argument is ignored; only the sky bitmap is checked.
        LoadSkyImage(host) { bitmapSky, _ -> sky = bitmapSky }.loadImage(origin, 2)
        idleUntil { hair != null && sky != null }
        // assertSame checks identity: the callback hands back the very bitmap given.
        assertSame(origin, hair!!.first)
        // Pixel value 0 is transparent black, so the subject's place is cleared in the hair mask
        // while the ground stays opaque white.
        assertEquals(0, hair!!.second.getPixel(25, 15))
        assertEquals(Color.WHITE, hair!!.second.getPixel(2, 2))
        // The sky result is the reverse of the hair mask: the ground is cleared and the subject
        // kept.
        assertEquals(0, sky!!.getPixel(2, 2))
        assertEquals(Color.RED, sky!!.getPixel(25, 15))
    }

    @Test
    fun cutBackgroundPeopleActivitySavesTheCutOutAndReturnsItsPath() {
        // This only records an intent in the host's shadow; Robolectric starts nothing, so the
        // test builds the screen from that intent.
        CutBackgroundPeopleActivity.startActivity(photoFile(), host)
        val started = shadowOf(host).nextStartedActivityForResult
        assertEquals(CutBackgroundPeopleActivity.REQUEST_CHOOSE_HUAWEI, started.requestCode)
        val screen = Robolectric.buildActivity(CutBackgroundPeopleActivity::class.java, started.intent).setup().get()
        // The screen finishes on its own, with no user step.
        idleUntil { screen.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        // Saved as PNG: the cleared ground stays transparent, the subject stays red.
        val saved = BitmapFactory.decodeFile(shadowOf(screen).resultIntent.getStringExtra(CutBackgroundPeopleActivity.KEY_PATH_RESULT))
        assertEquals(0, Color.alpha(saved.getPixel(2, 2)))
        assertEquals(Color.RED, saved.getPixel(25, 15))
    }

    @Test
    fun loadHairActivitySavesTheHairMaskAndReturnsItsPath() {
        LoadHairActivity.startActivity(photoFile(), host)
        val started = shadowOf(host).nextStartedActivityForResult
        assertEquals(LoadHairActivity.REQUEST_CHOOSE_HUAWEI_HAIR, started.requestCode)
        val screen = Robolectric.buildActivity(LoadHairActivity::class.java, started.intent).setup().get()
        idleUntil { screen.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        val mask = BitmapFactory.decodeFile(shadowOf(screen).resultIntent.getStringExtra(LoadHairActivity.KEY_PATH_RESULT))
        // The returned mask matches LoadHairView's: subject cleared, ground white.
        assertEquals(0, mask.getPixel(25, 15))
        assertEquals(Color.WHITE, mask.getPixel(2, 2))
    }

    @Test
    fun loadHairActivityStillFinishesWhenTheMaskCannotBeWritten() {
        // A file where the image folder should be, so opening the output file fails.
        host.getDir("imageDir", Context.MODE_PRIVATE).let { it.delete(); it.createNewFile() }
        LoadHairActivity.startActivity(photoFile(), host)
        val screen = Robolectric.buildActivity(
            LoadHairActivity::class.java, shadowOf(host).nextStartedActivityForResult.intent
        ).setup().get()
        idleUntil { screen.isFinishing }
        // Even when the write fails, the screen ends with RESULT_OK; no path is checked.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
    }

    @Test
    fun cutBackgroundSdkActivityShowsTheCutOutAndBackCancels() {
        CutBackgroundSdkActivity.startActivity(photoFile(), host)
        val screen = Robolectric.buildActivity(
            CutBackgroundSdkActivity::class.java, shadowOf(host).nextStartedActivityForResult.intent
        ).setup().get()
        val preview = screen.findViewById<ImageView>(R.id.previewPane)
        // The preview gets its drawable only once the cut-out is ready.
        idleUntil { preview.drawable != null }
        val shown = (preview.drawable as BitmapDrawable).bitmap
        assertEquals(0, Color.alpha(shown.getPixel(2, 2)))
        assertEquals(Color.RED, shown.getPixel(25, 15))
        screen.onBackPressed()
        // isFinishing is true without idling the looper, so back finishes the screen at once.
        assertTrue(screen.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).resultCode)
    }
}
