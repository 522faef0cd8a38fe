/*
 * Opens the brush view on a generated photo with a listener that keeps each saved overlay, waits
 * until the brush list and the first brush's icons are loaded, then feeds it synthetic touches and
 * clicks on undo, redo, erase and colour. Each check saves the drawing and parses the saved
 * bitmap's Robolectric description: stamps are matched by their 2.5 scale, and their translate
 * gives each stamp's top-left corner. The last test preloads an icon through Glide to change the
 * order in which the icons arrive.
 */
package g3.module.brush

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import g3.module.brush.ui.customview.BrushView
import g3.module.brush.ui.view.BrushViewMagic
import g3.module.brush.utils.UtilsViewBrush
import g3.module.effect.LooksHost
import g3.module.effect.LooksHost.field
import g3.module.effect.LooksHost.idleUntil
import g3.testing.CatalogueServerRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The brush tool opened as BeautyEditorActivity.showBrush opens it, over the served brush.json
 * (Stars: two 16 px images; Hearts: a colour brush; Dots). The view is 320 x 213 here and a stamp
 * is 40 px. Stamps are drawn through a Matrix, which leaves Robolectric's pixels as they are, so
 * the tests read the saved photo's drawing record: the photo, then the brush layer over it.
 */
@RunWith(RobolectricTestRunner::class)
class BrushViewMagicTest {
    @get:Rule
    val catalogue = CatalogueServerRule()

    /**
     * Each overlay passed to onSaveBrush; save() reads the newest.
     */
    private val saved = ArrayList<Bitmap>()

    private fun open(): BrushViewMagic {
        val activity = LooksHost.activity()
        val view = LooksHost.host(activity, BrushViewMagic(activity, LooksHost.attrs()))
        view.setBrushListener(object : BrushViewMagic.BrushMagicListener {
            override fun onSaveBrush(overlay: Bitmap) { saved.add(overlay) }
            override fun onCloseBrush() {}
        })
        view.visibility = View.VISIBLE
        view.createBrush(LooksHost.photo(60, 40, Color.GRAY, Color.GREEN))
        // Three brushes are listed and the selected first brush, Stars, has both of its images
        // decoded.
        idleUntil { list(view, R.id.rcIConBrush).adapter!!.itemCount == 3 && icons(view) == 2 }
        return view
    }

    private fun list(view: View, id: Int) = view.findViewById<RecyclerView>(id)
    private fun brush(view: View) = view.findViewById<BrushView>(R.id.brushView)
    /**
     * Read by reflection; its size is the number of decoded icons of the selected brush.
     */
    private fun icons(view: View) = (field(brush(view), "listIconBitmap") as List<*>).size

    private fun touch(view: View, action: Int, x: Float, y: Float) {
        // Down time and event time are the same, with metaState 0 and no history attached.
        val t = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0))
    }

    /** The saved photo's record, and the top-left corners of the 40 px stamps drawn in it. */
    private fun save(view: View): Pair<String, List<String>> {
        view.findViewById<View>(R.id.imgSave).performClick()
        // The overlay is saved at the photo's 60 x 40, not at the view's size.
        assertEquals(60 to 40, saved.last().width to saved.last().height)
        val record = shadowOf(saved.last()).description
        // 16 px × 2.5 = 40 px, so only stamps match; the captured translate is each stamp's
        // top-left corner.
        val stamps = Regex("scale 2.5 2.5]] with filter.*? transformed by .*?translate=([0-9.]+) ([0-9.]+)").findAll(record)
        return record to stamps.map { "${it.groupValues[1]} ${it.groupValues[2]}" }.toList()
    }

    @Test
    fun aTapStampsOnceAndUndoTakesItBack() {
        val view = open()
        touch(brush(view), MotionEvent.ACTION_DOWN, 100f, 60f)
        touch(brush(view), MotionEvent.ACTION_UP, 102f, 61f)
        // The stamp is centred on the down point: (100 − 20, 60 − 20) = (80, 40); the 2-px drift
        // before ACTION_UP adds no second stamp.
        assertEquals(listOf("80.0 40.0"), save(view).second)

        view.findViewById<View>(R.id.imgUndo).performClick()
        // Only the photo and an empty brush layer are left.
        assertEquals("Bitmap (60 x 40)\nBitmap (60 x 40)", save(view).first)
    }

    @Test
    fun aColourBrushShowsTheColoursAndStampsInTheChosenOne() {
        val view = open()
        // An image brush hides the colour list.
        assertEquals(View.INVISIBLE, list(view, R.id.rcColor).visibility)
        LooksHost.tap(list(view, R.id.rcIConBrush), 1)
        // Hearts, a colour brush, has a single icon and shows the colours.
        idleUntil { icons(view) == 1 && list(view, R.id.rcColor).visibility == View.VISIBLE }
        LooksHost.tap(list(view, R.id.rcColor), 20)
        assertEquals("#BF360C", field(brush(view), "colorViewDraw"))

        touch(brush(view), MotionEvent.ACTION_DOWN, 100f, 60f)
        touch(brush(view), MotionEvent.ACTION_UP, 100f, 60f)
        val (record, stamps) = save(view)
        assertEquals(listOf("80.0 40.0"), stamps)
        // The stamp is tinted through a LightingColorFilter.
        assertTrue(record.contains("with LightingColorFilter"))
    }

    @Test
    fun redoAfterANewStrokeBringsBackThatStrokeNotAnUndoneOne() {
        val view = open()
        // Stamps at x 100, 160 and 220 have corners at 80, 140 and 200.
        for (x in listOf(100f, 160f, 220f)) {
            touch(brush(view), MotionEvent.ACTION_DOWN, x, 60f)
            touch(brush(view), MotionEvent.ACTION_UP, x, 60f)
        }
        view.findViewById<View>(R.id.imgUndo).performClick()
        view.findViewById<View>(R.id.imgUndo).performClick()
        // Two undos leave 80; the redo restores 140.
        view.findViewById<View>(R.id.imgRedo).performClick()
        touch(brush(view), MotionEvent.ACTION_DOWN, 280f, 60f)
        // A new stroke at 280 (corner 260) clears what was left to redo, so the 200 stamp cannot
        // return.
        touch(brush(view), MotionEvent.ACTION_UP, 280f, 60f)

        view.findViewById<View>(R.id.imgUndo).performClick()
        // The redo brings back the 260 stamp, not the undone 200 one.
        view.findViewById<View>(R.id.imgRedo).performClick()
        assertEquals(listOf("80.0 40.0", "140.0 40.0", "260.0 40.0"), save(view).second)
    }

    @Test
    fun undoAfterErasingBringsBackTheUnerasedDrawing() {
        val view = open()
        touch(brush(view), MotionEvent.ACTION_DOWN, 100f, 60f)
        touch(brush(view), MotionEvent.ACTION_UP, 100f, 60f)
        view.findViewById<View>(R.id.ivErase).performClick()
        touch(brush(view), MotionEvent.ACTION_DOWN, 60f, 40f)
        // The eraser drags from (60, 40) to (140, 80), across the stamp at (80, 40).
        touch(brush(view), MotionEvent.ACTION_MOVE, 140f, 80f)
        touch(brush(view), MotionEvent.ACTION_UP, 140f, 80f)
        view.findViewById<View>(R.id.ivBrush).performClick()
        // The erase is recorded as a Path.
        assertTrue(save(view).first.contains("Path"))

        view.findViewById<View>(R.id.imgUndo).performClick()
        val (record, stamps) = save(view)
        assertEquals(listOf("80.0 40.0"), stamps)
        // Undo removes the erase path and keeps the stamp.
        assertFalse(record.contains("Path"))
    }

    @Test
    fun iconsArrivingAfterTheLastOneAreSizedToo() {
        // Tears Glide down so that its caches start empty.
        Glide.tearDown()
        // Stars' last image already loaded, so it arrives before the first one
        var ready = false
        Glide.with(LooksHost.activity()).asBitmap()
            .load(UtilsViewBrush.getLinkImage("Stars", "2.png", "https://firebasestorage.googleapis.com/v0/b/YOUR_BUCKET_ID.appspot.com/o/", "Brush"))
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) { ready = true }
                override fun onLoadCleared(placeholder: Drawable?) {}
            })
        idleUntil { ready }
        val view = open()
        // Both 16-px icons are scaled to the 40-px stamp size, whichever of them arrives last.
        assertEquals(listOf(40, 40), (field(brush(view), "listIconBitmap") as List<*>).map { (it as Bitmap).width })
    }
}
