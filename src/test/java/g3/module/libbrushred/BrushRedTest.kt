/*
 * Drives BrushRedBrushCustomView and BrushRedCutView with synthetic one-finger MotionEvents, then
 * checks which snapshot each holds and how its paths end up. Each brush test calls
 * setSizeLayoutBrush, setBitmap and saveCanvasFirstBitmapSky in that order before any touch.
 * Snapshots are compared by identity, so undo and redo must hand back the very objects stored
 * earlier, not copies. The listener writes undo and redo availability into events in the order the
 * view reports it. The cut-view test reads private Path fields by name through LooksHost.field and
 * compares their exact bounds.
 */
package g3.module.libbrushred

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import g3.module.effect.LooksHost.field
import g3.module.libbrushred.apputils.BrushRedConstant
import g3.module.libbrushred.customview.BrushRedBrushCustomView
import g3.module.libbrushred.customview.BrushRedCutView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The red mask brush as the sky tool sets it up (size, photo, first mask): each stroke is a new
 * snapshot that undo and redo move between their stacks; a tap is no stroke.
 */
@RunWith(RobolectricTestRunner::class)
class BrushRedTest {
    /**
     * JUnit builds a new instance for each test method, so this list starts empty in every test.
     */
    private val events = ArrayList<String>()

    /**
     * Each event uses the same value for x and y, so every touch lies on the diagonal: x 5 then 20
     * drags from (5,5) to (20,20).
     */
    private fun touch(view: View, action: Int, x: Float) {
        val t = SystemClock.uptimeMillis()
        // The event goes straight to dispatchTouchEvent with no layout pass, and it is never
        // recycled.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, x, 0))
    }

    @Test
    fun strokesUndoAndRedoAndTheSavedMask() {
        // setup() takes the activity through create, start and resume, so the view has a live
        // context.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = BrushRedBrushCustomView(activity, null)
        view.setOnBrushListener(object : BrushRedBrushCustomView.BrushViewListener {
            override fun undoSelected(check: Boolean) { events.add("undo $check") }
            override fun redoSelect(check: Boolean) { events.add("redo $check") }
            override fun onTouchView(check: Boolean) {}
            override fun onProgress(check: Boolean) {}
            override fun sizeImage(size: Int, state: BrushRedConstant) {}
        })
        val photo = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888)
        view.setSizeLayoutBrush(40, 30, 400)
        view.setBitmap(photo)
        // The first mask becomes the base snapshot, and its callback is ignored.
        view.saveCanvasFirstBitmapSky(Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888)) {}
        // This is the base that undoClick must return to as the same object.
        val first = view.getLastListCanvas(false)

        touch(view, MotionEvent.ACTION_DOWN, 5f)
        touch(view, MotionEvent.ACTION_MOVE, 20f)
        touch(view, MotionEvent.ACTION_UP, 20f)
        // A down, move and up drag adds one snapshot, and the listener is told once that undo is
        // now possible.
        val stroke = view.getLastListCanvas(false)
        assertNotSame(first, stroke)
        assertEquals(listOf("undo true"), events)

        // A down at 10 and an up at 11 with no move in between counts as a tap, so no snapshot is
        // added.
        touch(view, MotionEvent.ACTION_DOWN, 10f)
        touch(view, MotionEvent.ACTION_UP, 11f)
        assertSame(stroke, view.getLastListCanvas(false))

        view.undoClick()
        assertSame(first, view.getLastListCanvas(false))
        view.redoClick()
        assertSame(stroke, view.getLastListCanvas(false))
        // The trace: the stroke adds "undo true"; undoClick adds "undo true" and "redo true";
        // redoClick adds "undo true" and "redo false", since nothing is left to redo.
        assertEquals(listOf("undo true", "undo true", "redo true", "undo true", "redo false"), events)

        var saved: Bitmap? = null
        // The bitmap arrives later, so the loop polls for up to ten seconds, sleeping 10 ms and
        // draining the main looper each round so that posted callbacks run.
        view.saveFileSky({ saved = it }, {})
        val end = System.currentTimeMillis() + 10_000
        while (saved == null && System.currentTimeMillis() < end) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // The saved mask keeps the 40 px width of the photo.
        assertEquals(40, saved!!.width)
    }

    @Test
    fun aStrokeDrawnAfterAnUndoStaysWhenRedoIsTapped() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = BrushRedBrushCustomView(activity, null)
        view.setSizeLayoutBrush(40, 30, 400)
        view.setBitmap(Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888))
        view.saveCanvasFirstBitmapSky(Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888)) {}
        touch(view, MotionEvent.ACTION_DOWN, 5f)
        touch(view, MotionEvent.ACTION_MOVE, 20f)
        touch(view, MotionEvent.ACTION_UP, 20f)
        view.undoClick()

        // A new stroke after an undo must become the top snapshot, and the redoClick below must
        // not bring back the stroke that was undone.
        touch(view, MotionEvent.ACTION_DOWN, 8f)
        touch(view, MotionEvent.ACTION_MOVE, 25f)
        touch(view, MotionEvent.ACTION_UP, 25f)
        val again = view.getLastListCanvas(false)
        view.redoClick()
        assertSame(again, view.getLastListCanvas(false))
    }

    /** The cut view: a stroke, then an erase drag redrawn after each move keeps the stroke and starts at the finger. */
    @Test
    fun anEraseDragRedrawnAsItGoesKeepsTheStrokeAndStartsAtTheFinger() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Robolectric's empty attribute set stands in for the one a layout would supply.
        val view = BrushRedCutView(activity, Robolectric.buildAttributeSet().build())
        view.setBitmap(Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888), Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888))
        // Giving the view bounds lets the draw calls below run on a laid-out view.
        view.layout(0, 0, 40, 30)
        val canvas = Canvas(Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888))
        touch(view, MotionEvent.ACTION_DOWN, 5f)
        touch(view, MotionEvent.ACTION_MOVE, 20f)
        touch(view, MotionEvent.ACTION_MOVE, 30f)
        touch(view, MotionEvent.ACTION_UP, 30f)
        // computeBounds with exact set to true measures the curve itself, not only its control
        // points.
        val bounds = { name: String -> RectF().also { (field(view, name) as Path).computeBounds(it, true) } }
        val stroke = bounds("livePath")

        // From here on the drag is expected to change livePathErase, not livePath.
        view.setMode("2")
        touch(view, MotionEvent.ACTION_DOWN, 10f)
        touch(view, MotionEvent.ACTION_MOVE, 20f)
        // Drawing between moves matches the view being redrawn while the finger is still down.
        view.draw(canvas)
        touch(view, MotionEvent.ACTION_MOVE, 30f)
        view.draw(canvas)
        assertEquals(stroke, bounds("livePath"))
        // The erase starts at the down point (10,10). Its bound stops at 25, halfway between the
        // moves at 20 and 30, not at the last finger position.
        assertEquals(RectF(10f, 10f, 25f, 25f), bounds("livePathErase"))
    }
}
