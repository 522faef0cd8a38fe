/*
 * Checks the colour splash brush. open hosts the view with a listener that collects applied
 * bitmaps and calls setBitmap with a 40 x 30 white photo holding a red 10 x 10 box at x 20..29, y
 * 10..19, on the given tab. The tests wait for the colour original, stroke across the image, apply
 * and then read the applied bitmap's drawing record, since the layers are drawn through colour
 * filters and matrices.
 */
package g3.module.colorsplash

import android.graphics.Bitmap
import android.graphics.Color
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import g3.module.colorsplash.customview.ImageViewColorSplash
import g3.module.colorsplash.ui.ColorSplashView
import g3.module.effect.LooksHost
import g3.module.effect.LooksHost.idleUntil
import g3.testing.CatalogueServerRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The editor's Colour splash tool as showColorSplash opens it (setBitmap(photo, 0)) on a red
 * subject on a white ground: the subject is cut out by the colour-key stand-in; the shapes come
 * from the served mask_shape.json.
 */
@RunWith(RobolectricTestRunner::class)
class ColorSplashViewTest {
    @get:Rule
    val catalogue = CatalogueServerRule()
    private val applied = ArrayList<Bitmap>()

    /**
     * The tab index is passed to setBitmap; both tests open tab 2, where strokes are brushed.
     */
    private fun open(tab: Int): ColorSplashView {
        val activity = LooksHost.activity()
        val view = LooksHost.host(activity, ColorSplashView(activity, LooksHost.attrs()))
        view.setColorSplashListener(object : ColorSplashView.ColorSplashListener {
            override fun onApply(bitmap: Bitmap) { applied.add(bitmap) }
            override fun onClose() {}
        })
        view.visibility = View.VISIBLE
        val photo = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).apply {
            eraseColor(Color.WHITE)
            for (x in 20 until 30) for (y in 10 until 20) setPixel(x, y, Color.RED)
        }
        view.setBitmap(photo, tab)
        return view
    }

    @Test
    fun brushedStrokeKeepsTheColour() {
        val view = open(2)
        val splash = view.findViewById<ImageViewColorSplash>(R.id.imgColorSplash)
        // Strokes are sent only once the view has kept its default colour original.
        idleUntil { splash.mBitmapOriginDefaultColorSplash != null }
        val t = SystemClock.uptimeMillis()
        // Each stroke is a down, a move and an up, and its path begins at the down point.
        splash.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        splash.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 60f, 40f, 0))
        splash.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, 60f, 40f, 0))
        view.findViewById<View>(R.id.txtApplyColorSplash).performClick()
        // The greyed photo, then the photo in its own colours (no filter) kept where the stroke went.
        val drawn = shadowOf(applied.single()).description
        // The grey layer is the photo drawn through a ColorMatrixColorFilter.
        assertTrue(drawn.contains("erased with 0xffffffff with ColorMatrixColorFilter"))
        // The colour layer is the photo drawn with no filter, scaled by 8.
        assertTrue(drawn.contains("erased with 0xffffffff at (0,0) with width 40 and height 30 using matrix Matrix[pre=[], set={}, post=[scale 8.0 8.0]]"))
        // The stroke's path starts at the touch-down point (10, 10).
        assertTrue(drawn.contains("Path [Point(10.0,10.0,MOVE_TO)]"))
        // The served shapes arrive on the main thread; they are awaited so that none lands in the next test.
        idleUntil { view.findViewById<ViewGroup>(R.id.llShapeColorSplash).childCount > 0 }
    }

    @Test
    fun twoStrokesKeepOneLayerWithBoth() {
        val view = open(2)
        val splash = view.findViewById<ImageViewColorSplash>(R.id.imgColorSplash)
        idleUntil { splash.mBitmapOriginDefaultColorSplash != null }
        // Two strokes, starting at x 10 and at x 100.
        for (x in floatArrayOf(10f, 100f)) {
            val t = SystemClock.uptimeMillis()
            splash.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10f, 0))
            splash.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, x + 50f, 40f, 0))
            splash.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, x + 50f, 40f, 0))
        }
        // Only the latest layer is kept, and it holds both strokes.
        assertEquals(1, (LooksHost.field(splash, "listBitmapBrush") as List<*>).size)
        view.findViewById<View>(R.id.txtApplyColorSplash).performClick()
        val drawn = shadowOf(applied.single()).description
        assertTrue(drawn.contains("Path [Point(10.0,10.0,MOVE_TO)]"))
        // Both strokes' paths appear in the single applied record.
        assertTrue(drawn.contains("Path [Point(100.0,10.0,MOVE_TO)]"))
        idleUntil { view.findViewById<ViewGroup>(R.id.llShapeColorSplash).childCount > 0 }
    }
}
