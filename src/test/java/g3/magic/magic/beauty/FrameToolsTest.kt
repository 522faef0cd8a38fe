/*
 * Tests the editor's two frame tools: Add → Frame lays a served border over the photo, and
 * Creative → Magic puts the segmented person in a frame's window. Each opens the editor on a
 * generated photo and waits for the served list and the loading layout with Ui.idleUntil. Each
 * then applies and checks editor.bitmapOrigin and the saved JPEG. Pixel and Love 1 checks use
 * AllFrameMagicActivityTest's assertNear and assertLove1Framed. A further test checks the frame
 * tool's layout: its preview stays between its bars, and the tool covers the editor's bottom
 * strip.
 */
package g3.magic.magic.beauty

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import g3.magic.R
import g3.magic.magic.activity.AllFrameMagicActivityTest.Companion.assertLove1Framed
import g3.magic.magic.activity.AllFrameMagicActivityTest.Companion.assertNear
import g3.magic.magic.data.entities.ItemKey
import g3.testing.CatalogueServerRule
import g3.testing.Editor
import g3.testing.Screens
import g3.testing.Ui
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Frames in the editor: the strip's Add → Frame (frames_v2.json) and Creative → Magic (creative_frames_v3.json). */
@RunWith(RobolectricTestRunner::class)
class FrameToolsTest {
    @get:Rule
    val catalogue = CatalogueServerRule()

    @Test
    fun frameFromTheStripIsLaidOverThePhoto() {
        val editor = Editor.open(Screens.photo("blue.png", 40, 40, Color.BLUE))
        Editor.tool(editor, R.id.mgBeautyEditorLayoutTabAdd, ItemKey.BEAUTY_FRAME)
        val tool = editor.findViewById<View>(R.id.mFrameCustomView)
        val frames = tool.findViewById<RecyclerView>(R.id.frameRcvItem)
        // Waits for the three served frames to be listed.
        Ui.idleUntil { frames.adapter!!.itemCount == 3 }
        Ui.item(frames, 0).performClick()
        // The chosen frame is downloaded before apply; the loading layout hides once it has
        // arrived.
        Ui.idleUntil { tool.findViewById<View>(R.id.frameLayoutLoading).visibility == View.GONE }
        tool.findViewById<View>(R.id.frameImgApply).performClick()
        // Classic frame 1 is a red border 6 of its 40 pixels wide, stretched to the 40x40 photo.
        val framed = editor.bitmapOrigin!!
        // (2, 20) lies inside the 6-px border and takes its red, while the centre (20, 20) keeps
        // the photo's blue.
        assertEquals(listOf(0xFFE53935.toInt(), Color.BLUE), listOf(framed.getPixel(2, 20), framed.getPixel(20, 20)))
        val file = Editor.saved(editor)
        assertNear(0xFFE53935.toInt(), file.getPixel(2, 20))
        assertNear(Color.BLUE, file.getPixel(20, 20))
    }

    @Test
    fun frameToolCoversTheStripAndItsPhotoFitsBetweenItsBars() {
        val editor = Editor.open(Screens.photo("tall.png", 40, 80, Color.BLUE))
        Editor.tool(editor, R.id.mgBeautyEditorLayoutTabAdd, ItemKey.BEAUTY_FRAME)
        val tool = editor.findViewById<View>(R.id.mFrameCustomView)
        val preview = tool.findViewById<View>(R.id.frameImgPreview)
        // Waits for layout, since the bounds below are 0 until then.
        Ui.idleUntil { preview.height > 0 }
        // The tall photo, as tall as showFrame lets it be, lies between the top bar and the frame list.
        assertTrue(preview.top >= tool.findViewById<View>(R.id.frameLayoutTop).bottom)
        assertTrue(preview.bottom <= tool.findViewById<View>(R.id.frameRcvItem).top)
        // The tool is drawn after the editor's strip, on an opaque ground as large as the editor.
        val root = tool.parent as ViewGroup
        val ground = preview.parent as View
        // A later child is drawn on top, so the tool covers the strip.
        assertTrue(root.indexOfChild(tool) > root.indexOfChild(editor.findViewById(R.id.llBottomBeauty)))
        assertTrue(ground.isOpaque)
        // The ground matches the root's size, so nothing behind the tool shows through.
        assertEquals(root.width to root.height, ground.width to ground.height)
    }

    @Test
    fun magicFromTheStripSetsThePersonInTheFramesWindow() {
        // A red person on a white ground: the colour-key segmentation cuts out the red square.
        val editor = Editor.open(Screens.photo("person.png", 40, 40, Color.WHITE, Color.RED, intArrayOf(10, 10, 30, 30)))
        Editor.tool(editor, R.id.mgBeautyEditorLayoutTabCreative, ItemKey.BEAUTY_MAGIC)
        val tool = editor.findViewById<View>(R.id.creativeFrameMagicView)
        // With the photo in hand the tool opens on the first theme's frame 1 (Love 1) and fills it.
        Ui.idleUntil { tool.findViewById<View>(R.id.rlAddImage).visibility == View.GONE }
        // The list titles each frame by its own number: Love 1 reads "Lo1".
        val love1 = Ui.item(tool.findViewById(R.id.rcAllData), 0)
        // Row 0 of the frame list is Love 1.
        assertEquals("Lo1", love1.findViewById<TextView>(R.id.txtTitleFrame).text.toString())
        tool.findViewById<View>(R.id.imgHairSave).performClick()
        // Saving and checking the framed result follow AllFrameMagicActivityTest's Love 1
        // assertion.
        assertLove1Framed(editor)
    }
}
