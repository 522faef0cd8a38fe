/*
 * Drives the cut-out screen with touches and checks the alpha of the mask bitmap it edits and
 * saves. start() writes a green photo and an opaque white mask of equal size, opens the screen
 * with their paths and waits for the DrawView's bitmap; every test calls it first. Strokes go
 * straight to the DrawView without idling, while buttons go through Screens.tap, which idles the
 * main looper. Alpha 0 marks erased pixels and 255 marks pixels the mask still covers.
 */
package lib.m.cutpaste

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import com.github.gabrielbb.cutout.R
import g3.testing.CatalogueServerRule
import g3.testing.Screens.idleUntil
import g3.testing.Screens.photo
import g3.testing.Screens.tap
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The cut-out screen started by intent with a photo and its mask, both as wide as the screen, so
 * they are shown at their own size. No activity is destroyed.
 */
@RunWith(RobolectricTestRunner::class)
class CutOutActivityTest {
    @get:Rule
    val catalogue = CatalogueServerRule()

    private lateinit var screen: CutOutActivity
    private lateinit var drawView: DrawView

    private fun start(height: Int = 100) {
        val app = RuntimeEnvironment.getApplication()
        // The permission is granted in the shadow application before launch, so any check the
        // screen makes finds it granted.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // Photo and mask are as wide as the display, so view coordinates equal bitmap pixels, and
        // every x/y in these tests relies on that.
        val width = app.resources.displayMetrics.widthPixels
        val intent = Intent(app, CutOutActivity::class.java)
            .putExtra("CUTOUT_EXTRA_SOURCE_BACKGROUND", photo("cut_photo.png", width, height, Color.GREEN).path)
            .putExtra("CUTOUT_EXTRA_SOURCE_MASK", photo("cut_mask.png", width, height, Color.WHITE).path)
        screen = Robolectric.buildActivity(CutOutActivity::class.java, intent).setup().get()
        drawView = screen.findViewById(R.id.drawView)
        idleUntil { drawView.bitmapCurrent != null }
        // No offset between finger and brush; a brush 11 px wide (radius 5).
        screen.findViewById<SeekBar>(R.id.seekBarTouch).apply { progress = max / 2 }
        drawView.setStrokeWidth(11)
    }

    /** A stroke of the finger along y from x0 to x1. */
    private fun stroke(x0: Float, x1: Float, y: Float) {
        // The three events share the down time t. No idle follows, so whatever the DrawView posts
        // runs at the next idle.
        val t = SystemClock.uptimeMillis()
        drawView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y, 0))
        drawView.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, x1, y, 0))
        drawView.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, x1, y, 0))
    }

    private fun alpha(bitmap: Bitmap, x: Int, y: Int) = Color.alpha(bitmap.getPixel(x, y))

    @Test
    fun erasedStrokeIsCutFromTheSavedMask() {
        start()
        stroke(50f, 100f, 50f)
        tap(screen.findViewById(R.id.btnSave))
        idleUntil { screen.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        val saved = BitmapFactory.decodeFile(shadowOf(screen).resultIntent.getStringExtra("CUTOUT_EXTRA_RESULT"))
        assertEquals(drawView.bitmapCurrent.width to 100, saved.width to saved.height)
        // (75, 50) lies on the centre line of the stroke from x 50 to 100.
        assertEquals(0, alpha(saved, 75, 50))
        // (104, 52) is 4 px past the stroke's end and 2 px below it, about 4.5 px from the end
        // point. That is inside the 5 px radius, so it is erased too.
        assertEquals(0, alpha(saved, 104, 52))
        // (75, 60) is 10 px below the line, outside the radius.
        assertEquals(255, alpha(saved, 75, 60))
        // (30, 50) is 20 px before the stroke's start.
        assertEquals(255, alpha(saved, 30, 50))
    }

    @Test
    fun drawBringsTheMaskBackAndUndoRedoReplayTheStrokes() {
        start()
        stroke(50f, 100f, 50f)
        tap(screen.findViewById(R.id.btnDraw))
        // This stroke overlaps the erased stretch on x 90..100 and carries on to 120.
        stroke(90f, 120f, 50f)
        assertEquals(0, alpha(drawView.bitmapCurrent, 75, 50))
        // (95, 50) lies in the overlap, where the later draw stroke wins. (75, 50) was touched
        // only by the erase.
        assertEquals(255, alpha(drawView.bitmapCurrent, 95, 50))

        val undo = screen.findViewById<View>(R.id.ivUndo)
        val redo = screen.findViewById<View>(R.id.ivRedo)
        val loading = screen.findViewById<View>(R.id.loadingModal)
        tap(undo)
        // The loading modal turning INVISIBLE marks the end of the rebuild after the first undo,
        // which removed the draw stroke.
        idleUntil { loading.visibility == View.INVISIBLE }
        assertEquals(0, alpha(drawView.bitmapCurrent, 95, 50))
        tap(undo)
        // The second undo also removes the erase. Here the wait is read from the pixel itself.
        idleUntil { alpha(drawView.bitmapCurrent, 75, 50) == 255 }
        assertEquals(false to true, undo.isEnabled to redo.isEnabled)
        tap(redo)
        idleUntil { alpha(drawView.bitmapCurrent, 75, 50) == 0 }
        // Redo restores only the erase, so redo stays enabled for the draw stroke.
        assertEquals(true to true, undo.isEnabled to redo.isEnabled)
    }

    @Test
    fun aStrokeGoingOnWhileUndoRebuildsStaysInTheMask() {
        start()
        stroke(50f, 100f, 50f)
        val t = SystemClock.uptimeMillis()
        drawView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50f, 70f, 0))
        // A second stroke at y 70 is begun by hand and left open across the undo.
        drawView.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 75f, 70f, 0))
        // A second finger taps undo while the first one is still erasing.
        tap(screen.findViewById(R.id.ivUndo))
        drawView.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_MOVE, 100f, 70f, 0))
        drawView.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, 100f, 70f, 0))
        idleUntil { screen.findViewById<View>(R.id.loadingModal).visibility == View.INVISIBLE }
        assertEquals(255, alpha(drawView.bitmapCurrent, 75, 50))
        // Both parts of the open stroke survive the rebuild: (60, 70) was drawn before the undo
        // tap and (90, 70) after it.
        assertEquals(0, alpha(drawView.bitmapCurrent, 60, 70))
        assertEquals(0, alpha(drawView.bitmapCurrent, 90, 70))
    }

    @Test
    fun aPanoramaLowerThanTheMagnifierIsShownInIt() {
        start(height = 20)
        stroke(50f, 100f, 10f)
        val zoom = (screen.findViewById<ImageView>(R.id.bitmapZoom).drawable as BitmapDrawable).bitmap
        // The magnifier bitmap is as tall as the 20 px photo.
        assertEquals(20, zoom.height)
    }
}
