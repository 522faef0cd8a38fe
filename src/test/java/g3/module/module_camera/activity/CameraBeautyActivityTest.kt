/*
 * Tests the camera screen through TestCameraActivity, a subclass whose navigation, save and share
 * hooks do nothing, so each test sees only the screen's own state. The start helper sends the
 * three save extras the menu sends, then idles 2.5 s so that delayed set-up can run. The idle
 * helper advances the main looper by a given time, and idleUntil polls for up to 15 s so that work
 * on other threads can also finish. Results are read back by reflection from private fields of the
 * camera view and its engine, and from Hawk keys. Saved photos are counted in the G3PhotoFilters
 * folder under the public pictures directory.
 */
package g3.module.module_camera.activity

import android.content.Intent
import android.graphics.Bitmap
import android.os.Environment
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import androidx.viewpager.widget.ViewPager
import com.orhanobut.hawk.Hawk
import com.seu.magicfilter.camera.CameraEngine
import com.seu.magicfilter.filter.helper.MagicFilterType
import com.seu.magicfilter.widget.MagicCameraView
import com.suke.widget.SwitchButton
import g3.module.mlkit_vision.demo.java.facedetector.DataIcon
import g3.module.module_camera.R
import g3.module.module_camera.adapter.ViewPageAdapter
import g3.module.module_camera.view.fragment.ItemStickerFragment
import g3.testing.CatalogueServerRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers.getField
import java.io.File
import java.time.Duration

/** The camera screen's base in short (CameraMagicActivity itself runs from the home screen in g3.magic.magic.activity.ScreensTest). */
class TestCameraActivity : CameraBeautyActivity() {
    /**
     * Every override is empty, so actions that would leave the screen, open the gallery or another
     * editor, or share a file have no effect in these tests.
     */
    override fun libPor(imagePath: String?) {}
    override fun viewSaveShow() {}
    override fun showLibGallery() {}
    override fun onStopCamera() {}
    override fun goneViewSave() {}
    override fun onBack() {}
    override fun editFileSave(bitmap: Bitmap?) {}
    override fun shareFileSave(bitmap: Bitmap?) {}
    override fun nextPhotoEditor(imagePath: String?, positionPhoto: Int) {}
}

/**
 * The camera screen started with the extras the app's menu sends. The camera device and its GL
 * engine are the com.seu.magicfilter stand-in, whose view and engine keep what they are given;
 * the tests read that back. The face detector is the ML Kit stand-in (no faces).
 */
@RunWith(RobolectricTestRunner::class)
class CameraBeautyActivityTest {
    @get:Rule
    val catalogue = CatalogueServerRule()

    /**
     * This is the folder the save tests count files in; start also passes a G3PhotoFilters path
     * under Pictures as PATH_FILE_SAVE_PHOTO.
     */
    private val pictures = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "G3PhotoFilters")

    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * Wall-clock polling with sleeps gives other threads time to run, while idle(50) releases
     * posts on the main looper. The condition is checked once more after the loop, so a timeout
     * fails with a message instead of passing silently.
     */
    private fun idleUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!condition() && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            idle(50)
        }
        assertTrue("condition not reached in time", condition())
    }

    /** Starts the screen as MenuActivity.startCamera does, then lets the delayed ratio and filter set-up run. */
    private fun start(): TestCameraActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), TestCameraActivity::class.java)
            .putExtra("NAME_PHOTO_SAVE", "image")
            .putExtra("FORMAT_FILE_SAVE", ".jpg")
            .putExtra("PATH_FILE_SAVE_PHOTO", "/storage/emulated/0/Pictures/G3PhotoFilters/")
        val activity = Robolectric.buildActivity(TestCameraActivity::class.java, intent).setup().get()
        // 2500 ms covers the delayed ratio and filter set-up; the tests read the filter strip
        // right after start and depend on this wait.
        idle(2500)
        return activity
    }

    private fun TestCameraActivity.click(id: Int) {
        findViewById<View>(id).performClick()
        // The 500 ms lets follow-up work that the click posts to the main looper run before the
        // test reads any state.
        idle(500)
    }

    private fun strip(a: TestCameraActivity) = a.findViewById<RecyclerView>(R.id.filter_listView)

    private fun stripName(a: TestCameraActivity, position: Int): String {
        // A view holder exists only once its row is laid out, so the strip is scrolled and idled
        // first; otherwise a position off screen would give a null holder.
        strip(a).scrollToPosition(position)
        idle(100)
        return strip(a).findViewHolderForAdapterPosition(position)!!.itemView
            .findViewById<TextView>(R.id.txtFilterCamera).text.toString()
    }

    private fun swipe(view: View, fromX: Float, toX: Float) {
        val t = SystemClock.uptimeMillis()
        // The gesture is a down at fromX and an up at toX 50 ms later, with no move events in
        // between; the test below shows that a drag to the left (fromX greater than toX) moves to
        // the next filter.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, 100f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, toX, 100f, 0))
        idle(500)
    }

    @Test
    fun filterRatioFlashTimerAndCameraReachTheEngine() {
        val a = start()
        val view = a.findViewById<MagicCameraView>(R.id.glsurfaceview_camera)
        val engine = getField<CameraEngine>(view, "camera")
        val width = a.resources.displayMetrics.widthPixels

        // The tile at position 3 selects SUNSET, and the left swipe moves to the next filter,
        // WHITECAT. The swipe's choice is also stored in Hawk under PATH_SAVE_FILTER.
        strip(a).findViewHolderForAdapterPosition(3)!!.itemView.performClick()
        assertEquals(MagicFilterType.SUNSET, getField(view, "filter"))
        swipe(view, 300f, 100f) // a drag to the left takes the next filter
        assertEquals(MagicFilterType.WHITECAT, getField(view, "filter"))
        assertEquals(MagicFilterType.WHITECAT, Hawk.get<MagicFilterType>("PATH_SAVE_FILTER"))

        a.click(R.id.btnRatio11)
        // At 1:1 the preview height equals the screen width. At 16:9 it is width * 16 / 9 in
        // integer arithmetic, so a width of 320 gives 568, and the view's layout params must
        // match.
        assertEquals(width, getField<Int>(view, "previewHeight"))
        assertTrue(CameraEngine.isGetSize)
        // The 1500 ms pause lets the first ratio change settle before the second ratio button is
        // pressed.
        idle(1500)
        a.click(R.id.btnRatio169)
        assertEquals(width * 16 / 9, getField<Int>(view, "previewHeight"))
        assertEquals(width * 16 / 9, view.layoutParams.height)
        assertEquals("RATIO_16_9", Hawk.get<String>("ratio_save"))

        a.click(R.id.rlShowFlash)
        assertTrue(getField(engine, "flashOn"))

        a.click(R.id.rlTimeCamera)
        // One press of the timer selects 3 seconds, which shows as 3s and is stored as TIME_3S.
        assertEquals("3s", a.findViewById<TextView>(R.id.txtTimeSave).text.toString())
        assertEquals("TIME_3S", Hawk.get<String>("time_camera"))

        // The flash was turned on above, so the check after the flip shows that switching the
        // facing also turns the flash off.
        val facing = engine.facing
        a.click(R.id.mgCameraLayoutFlip)
        assertNotEquals(facing, engine.facing)
        assertFalse("a switch turns the flash off", getField(engine, "flashOn"))
    }

    @Test
    fun favouriteFilterStaysFirstOnTheNextScreen() {
        val a = start()
        // The strip holds 41 filters when none is starred. Starring the filter at position 2 adds
        // a copy at the front, so the count becomes 42, and a second press takes it away again.
        assertEquals(41, strip(a).adapter!!.itemCount)
        strip(a).findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        a.click(R.id.rlStar)

        // A second screen, started while the Hawk store still holds the first screen's state,
        // shows the starred filter first as Sunrise, with the selected star icon.
        val b = start()
        assertEquals(42, strip(b).adapter!!.itemCount)
        assertEquals("Sunrise", stripName(b, 0))
        val star = shadowOf(b.findViewById<android.widget.ImageView>(R.id.imgStart).drawable)
        assertEquals(R.drawable.ic_favorite_select_beauty, star.createdFromResId)

        b.click(R.id.rlStar) // a second press takes the star away
        assertEquals(41, strip(b).adapter!!.itemCount)
    }

    @Test
    fun servedFaceStickersShowAndOneDownloads() {
        val a = start()
        a.click(R.id.mgCameraLayoutSticker)
        val pager = a.findViewById<ViewPager>(R.id.viewpagerSticker)
        // The served catalogue gives two folders, Cute and Party; the pager and the folder list
        // both fill after the click, so each one is awaited.
        idleUntil { pager.adapter?.count == 2 }
        val folders = a.findViewById<RecyclerView>(R.id.rcFolderApiCamera)
        idleUntil { folders.childCount == 2 }
        assertEquals(listOf("Cute", "Party"), (0..1).map { (folders.getChildAt(it) as TextView).text.toString() })

        val page = (pager.adapter as ViewPageAdapter).getItem(0) as ItemStickerFragment
        val grid = page.requireView().findViewById<RecyclerView>(R.id.rcItemSticker)
        idleUntil { grid.childCount == 3 } // two stickers and the closing spacer
        // Tapping child 1 downloads that sticker. Its URL is stored under folderCacheDownload, the
        // face points it is applied to are stored under PATH_CACHE_STICKER, and its download icon
        // is hidden afterwards.
        grid.getChildAt(1).performClick()
        idleUntil { Hawk.get("folderCacheDownload", ArrayList<String>()).isNotEmpty() }
        val bunny = "https://firebasestorage.googleapis.com/v0/b/YOUR_STORAGE_BUCKET.appspot.com/o/" +
            "API%2FCamera%2FSticker%2Fcute%2Fbunny%2Fears.png?alt=media"
        assertEquals(listOf(bunny), Hawk.get<ArrayList<String>>("folderCacheDownload"))
        val applied = Hawk.get<ArrayList<DataIcon>>("PATH_CACHE_STICKER")
        assertEquals(listOf("FACE_OVAL", "NOSE_BOTTOM"), applied.map { it.typeFace })
        idle(500)
        assertEquals(View.GONE, grid.getChildAt(1).findViewById<View>(R.id.imgIconDownload).visibility)
    }

    @Test
    fun withoutAutoSaveThePhotoWaitsForSave() {
        val a = start()
        // Switching auto save off stores auto_save as false. After that, saveFileCamera shows the
        // save layout instead of writing anything to the pictures folder.
        a.findViewById<SwitchButton>(R.id.switch_button).toggle()
        idle(1000)
        assertFalse(Hawk.get<Boolean>("auto_save"))
        val photo = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888)
        a.currentPhotoBitmap = photo
        a.saveFileCamera(photo)
        idle(500)
        assertEquals(View.VISIBLE, a.findViewById<View>(R.id.rlSaveImageView).visibility)
        assertFalse(pictures.exists() && pictures.list()!!.isNotEmpty())
        // With a photo still unsaved, Back shows the save dialog. btnSaveStorage then writes
        // exactly one file and hides the save layout.
        a.onBackPressed() // back asks before the photo is dropped
        assertEquals(View.VISIBLE, a.findViewById<View>(R.id.mgCameraLayoutDialogBackSave).visibility)

        a.click(R.id.btnSaveStorage)
        assertEquals(1, pictures.list()!!.size)
        assertEquals(View.GONE, a.findViewById<View>(R.id.rlSaveImageView).visibility)
    }

    @Test
    fun timedCaptureCountsDownAndCancelStopsIt() {
        val a = start()
        // The timer is set to 3 s, and 100 ms after the capture the count reads 3. Cancel during
        // the count stops it, so 5 s later nothing has been saved.
        a.click(R.id.rlTimeCamera)
        val capture = a.findViewById<View>(R.id.mgCameraImgCapture)
        capture.performClick()
        idle(100)
        assertEquals("3", a.findViewById<TextView>(R.id.txtTimeCount).text.toString())
        a.click(R.id.mgCameraCancelCapture)
        idle(5000)
        assertFalse(pictures.exists() && pictures.list()!!.isNotEmpty())

        // A second capture that is not cancelled saves one file after the countdown; idleUntil
        // allows for the copy finishing on another thread.
        capture.performClick() // the frame comes through PixelCopy, the face layer is laid over it
        idle(5000)
        idleUntil { pictures.exists() && pictures.list()!!.size == 1 }
    }
}
