/*
 * Builds test inputs and drives Robolectric's paused main looper for screen tests. photo writes a
 * PNG of one colour, optionally with a rectangle of another, into the application cache. idleUntil
 * runs the looper until a condition holds, and tap sends a down/up pair and then runs what it
 * posted.
 */
package g3.testing

import android.graphics.Bitmap
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/** Small helpers of the screen tests: photos made by the test, waiting on the main looper, taps. */
object Screens {
    /** A PNG in the app's cache: `ground` everywhere, `subject` in the rectangle [l, t, r, b) if given. */
    fun photo(name: String, w: Int, h: Int, ground: Int, subject: Int = ground, rect: IntArray = intArrayOf(0, 0, 0, 0)): File {
        val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        bitmap.eraseColor(ground)
        // The default rect [0, 0, 0, 0] gives empty ranges, so no pixel changes. With rect [2, 3,
        // 5, 4], x 2..4 on row 3 take the subject colour.
        for (y in rect[1] until rect[3]) for (x in rect[0] until rect[2]) bitmap.setPixel(x, y, subject)
        val file = File(RuntimeEnvironment.getApplication().cacheDir, name)
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }

    fun idleUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        // The wait lasts up to 15 s of wall time; each round sleeps 20 ms and then runs 50 ms of
        // looper time.
        while (!condition() && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
        assertTrue("condition not reached in time", condition())
    }

    /** A finger down and up at (x, y) of the view, as a user taps it. */
    fun tap(view: View, x: Float = 1f, y: Float = 1f) {
        val t = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0))
        shadowOf(Looper.getMainLooper()).idle()
    }
}
