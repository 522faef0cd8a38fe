/*
 * Shared helpers for the tool-view tests. They host a view in a plain activity, advance the paused
 * main looper, wait on real-time conditions, tap list items and press views, build two-colour
 * bitmaps, and read private fields by reflection. The waits pair real sleeps with looper idling,
 * so both background work and posted main-thread tasks move forward.
 */
package g3.module.effect

import android.app.Activity
import android.graphics.Bitmap
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** What the looks tests share: a plain activity to host a tool view, waiting, clicks, a made photo. */
object LooksHost {
    /**
     * setup() brings a plain activity to resumed, ready to take a content view.
     */
    fun activity(): Activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    fun attrs() = Robolectric.buildAttributeSet().build()

    /** The tool view added to the activity's screen, hidden until shown, as the editor's layout holds it. */
    fun <T : View> host(activity: Activity, view: T): T {
        // Hidden before it is attached, so the view starts as the editor's layout holds it.
        view.visibility = View.GONE
        activity.setContentView(view)
        idle()
        return view
    }

    fun idle(ms: Long = 50) {
        // Runs every main-looper task due within the next ms of the looper's clock.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
    }

    fun idleUntil(condition: () -> Boolean) {
        // Real time, 15 s in all. Each round sleeps 20 ms for background threads and then idles 50
        // ms of looper time.
        val end = System.currentTimeMillis() + 15_000
        while (!condition() && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            idle()
        }
        // The final check fails the test with a message instead of letting it pass silently.
        assertTrue("condition not reached in time", condition())
    }

    /** Taps the list's item as a user does (scrolled into view first). */
    fun tap(list: RecyclerView, position: Int) {
        // Scrolling first makes sure a holder exists; otherwise the !! below throws.
        list.scrollToPosition(position)
        idle(400)
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idle()
    }

    /** A press and release inside the view, for buttons that click on release. */
    fun press(view: View) {
        val t = SystemClock.uptimeMillis()
        // Down and up share the down time t, and the up comes 50 ms later. The point (1,1) lies
        // inside any view at least 2 px wide.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 1f, 1f, 0))
        idle()
    }

    /** A photo whose left half is [left] and right half [right]. */
    fun photo(w: Int, h: Int, left: Int, right: Int): Bitmap {
        val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        // A pixel's column is it % w. For w = 30, columns 0..14 get left and 15..29 get right.
        bitmap.setPixels(IntArray(w * h) { if (it % w < w / 2) left else right }, 0, w, 0, 0, w, h)
        return bitmap
    }

    /** A private field of the app's object, where the result is kept inside a view or the GL stand-in. */
    fun field(target: Any, name: String): Any? {
        // getDeclaredField sees only the class's own fields, so the loop walks up the
        // superclasses. If no class has the field, it throws.
        var type: Class<*>? = target.javaClass
        while (type != null) {
            try {
                return type.getDeclaredField(name).also { it.isAccessible = true }.get(target)
            } catch (e: NoSuchFieldException) {
                type = type.superclass
            }
        }
        throw NoSuchFieldException(name)
    }
}
