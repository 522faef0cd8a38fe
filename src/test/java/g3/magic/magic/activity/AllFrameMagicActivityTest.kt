/*
 * Runs the magic-frame flow end to end under Robolectric. A lone photo of a red square on white
 * goes into the media store, More Tools opens the frame catalogue served by the rule, and the
 * first frame's intent starts the beauty editor on its creative frame tool. The tool asks the
 * picker for the person, the picked photo comes back through receiveResult, and the save is
 * checked against the editor's bitmap and the written file. Each activity is built from the intent
 * the one before it started, so the steps must run in this order. The companion's launch is shared
 * with other tests.
 */
package g3.magic.magic.activity

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import g3.magic.R
import g3.magic.magic.beauty.BeautyEditorActivity
import g3.module.creativeframemagic.ui.view.CreativeFrameMagicView
import g3.module.pickimage.activity.PickImageActivity
import g3.testing.CatalogueServerRule
import g3.testing.Editor
import g3.testing.Ui
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/** Magic frames from More Tools: AllFrameMagicActivity → a frame → the editor's creative frame tool. */
@RunWith(RobolectricTestRunner::class)
class AllFrameMagicActivityTest {
    /**
     * Serves the catalogue that the frame grid loads; the grid is expected to hold three frames
     * from it.
     */
    @get:Rule
    val catalogue = CatalogueServerRule()

    @Test
    fun moreToolsMagicFramePutsThePickedPersonIntoTheFrameAndSavesIt() {
        // App start comes first so the catalogue folder and the ads are set before any screen
        // loads data.
        launch()
        // Clears the picker's cache so that it rescans and finds the photo written below.
        PickImageActivity.clearCache()
        // A red person on a white ground, the only photo in the media store.
        val path = Ui.putPhotos("Camera/me.png").single()
        // The photo is 40x40 and white, with a red 20x20 square over pixels 10..29 on both axes.
        // It is saved as PNG so the colours stay exact for the colour-key cut.
        Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).apply {
            eraseColor(Color.WHITE)
            for (x in 10 until 30) for (y in 10 until 30) setPixel(x, y, Color.RED)
            File(path).outputStream().use { compress(Bitmap.CompressFormat.PNG, 100, it) }
        }

        // Tapping the magic item starts AllFrameMagicActivity, and nextStartedActivity hands over
        // that intent to build it.
        val tools = Robolectric.buildActivity(DirectMoreToolsActivity::class.java).setup().get()
        Ui.tap(tools.findViewById(R.id.mgLayoutMagic))
        val frames = Robolectric.buildActivity(AllFrameMagicActivity::class.java, shadowOf(tools).nextStartedActivity).setup().visible().get()
        lateinit var grid: RecyclerView
        // The grid sits inside a ViewPager page that may not be inflated yet. The lambda returns
        // false until the grid exists, then waits for the three served frames.
        Ui.idleUntil {
            grid = frames.findViewById<ViewPager>(R.id.viewPagerMagic).findViewById(R.id.rcViewData) ?: return@idleUntil false
            grid.adapter?.itemCount == 3
        }
        Ui.item(grid, 0).performClick()
        var open: android.content.Intent? = null
        // nextStartedActivity consumes the intent, so the first non-null one is kept while polling
        // goes on until the frame screen starts the editor.
        Ui.idleUntil { open = open ?: shadowOf(frames).nextStartedActivity; open != null }
        // The frame at grid position 0 is sent as DATA_FRAME_INDEX 1 of category "Love", the
        // values the editor opens Love 1 from.
        assertEquals(listOf("CATE_CREATIVE_FRAME", 1, "Love"), open!!.run {
            listOf(getStringExtra("BEAUTY_CATE"), getIntExtra("DATA_FRAME_INDEX", 0), getStringExtra("DATA_FRAME_CATE"))
        })

        // The editor opens on the tool with no photo yet; the tool asks the picker for the person.
        val editor = Robolectric.buildActivity(BeautyEditorActivity::class.java, open).setup().visible().get()
        val tool = editor.findViewById<CreativeFrameMagicView>(R.id.creativeFrameMagicView)
        // The add-image button is tapped only after the loading cover is gone.
        Ui.idleUntil { tool.findViewById<View>(R.id.layoutLoadingFrame).visibility == View.GONE }
        // Cleared so the next lookup sees only the picker request that the tap starts.
        shadowOf(Ui.app).clearNextStartedActivities()
        tool.findViewById<View>(R.id.rlAddImage).performClick()
        // Keeps the request; handing the same intent to receiveResult routes the picker's answer
        // back to the tool's handler.
        val ask = shadowOf(editor).nextStartedActivityForResult
        val picker = Robolectric.buildActivity(DirectPickImageActivity::class.java, ask.intent).setup().get()
        Ui.idleUntil { picker.findViewById<RecyclerView>(R.id.mgRcvPhotoPick).adapter?.itemCount == 1 }
        Ui.item(picker.findViewById(R.id.mgRcvPhotoPick), 0).performClick()
        shadowOf(editor).receiveResult(ask.intent, Activity.RESULT_OK, shadowOf(picker).resultIntent)
        // rlAddImage hides once the person has been placed in the frame, which is the sign that
        // the result was applied.
        Ui.idleUntil { tool.findViewById<View>(R.id.rlAddImage).visibility == View.GONE }
        tool.findViewById<View>(R.id.imgHairSave).performClick()

        assertLove1Framed(editor)
    }

    companion object {
        /** The launcher, as the app starts: it sets the catalogue folder and the ads (actions behind an interstitial wait for them). */
        fun launch() = Editor.start()

        /**
         * Love 1 is a 720x900 blue background whose mask opens the window (144,180)-(576,720); the
         * colour-key cut of the person is fitted into it, its red part at (144,234)-(432,522): so the
         * editor's image and the saved file.
         */
        fun assertLove1Framed(editor: BeautyEditorActivity) {
            // Point (36,36) lies outside the mask window (144,180)-(576,720), so it shows the
            // background. Point (270,360) lies inside the red cut (144,234)-(432,522).
            val framed = editor.bitmapOrigin!!
            assertEquals(720 to 900, framed.width to framed.height)
            assertEquals(listOf(0xFF1565C0.toInt(), Color.RED), listOf(framed.getPixel(36, 36), framed.getPixel(270, 360)))
            // The saved file is compared with a tolerance, not exactly.
            val saved = Editor.saved(editor)
            assertEquals(720 to 900, saved.width to saved.height)
            assertNear(0xFF1565C0.toInt(), saved.getPixel(36, 36))
            assertNear(Color.RED, saved.getPixel(270, 360))
        }

        /** The saved file is a JPEG: its colours are near the image's. */
        fun assertNear(expected: Int, actual: Int) {
            // Takes the largest per-channel difference over red (shift 16), green (8) and blue
            // (0); alpha is ignored. For example, expected 0xFFFF0000 against actual 0xFFF00A05
            // gives 15, 10 and 5, so off is 15.
            val off = listOf(16, 8, 0).maxOf { Math.abs((expected shr it and 255) - (actual shr it and 255)) }
            // Passes under 24. The failure message prints both colours as eight hex digits.
            assertTrue("%08x is not near %08x".format(actual, expected), off < 24)
        }
    }
}
