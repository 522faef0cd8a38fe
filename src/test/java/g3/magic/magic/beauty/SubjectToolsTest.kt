/*
 * Tests the subject tools, spiral, portrait, drip, dispersion, focus and colour splash, and the
 * brush, each on a photo with a red subject rectangle on a plain ground. open builds the photo and
 * taps the tool; each test waits for the tool's lists and fields to load, applies, and checks
 * either pixels through near or the lines of bitmapOrigin's drawing record from drawn. The record
 * checks depend on the order in which a tool draws its layers, so a line index such as record[3]
 * stands for one layer.
 */
package g3.magic.magic.beauty

import android.graphics.Bitmap
import android.graphics.Color
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import g3.magic.R
import g3.magic.magic.data.entities.ItemKey
import g3.magic.module.focus.view.FocusView
import g3.module.colorsplash.customview.ImageViewColorSplash
import g3.module.effect.LooksHost.field
import g3.module.libdispersioneffect.ui.customview.DrawImageCustomView
import g3.testing.CatalogueServerRule
import g3.testing.Editor
import g3.testing.Screens
import g3.testing.Ui
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import kotlin.math.abs

/**
 * The subject tools and the brush, each opened from the editor's strip on a photo the
 * test made, a served item applied, and the result found in the editor's image (bitmapOrigin) and
 * in the saved JPEG. The subject is a red square on a plain ground: the Huawei segmentation
 * stand-in keys on the top-left colour. Robolectric's canvas copies pixels only for plain-offset
 * draws, so where a tool draws through a matrix the editor's image is checked through its drawing
 * record, and the saved file through its size.
 */
@RunWith(RobolectricTestRunner::class)
class SubjectToolsTest {
    @get:Rule
    val catalogue = CatalogueServerRule()

    /** The editor on a [w] x [h] photo, [ground] with a red subject in [rect], the [tab]'s [key] tapped. */
    private fun open(tab: Int, key: ItemKey, w: Int = 40, h: Int = 30, ground: Int = Color.WHITE,
                     rect: IntArray = intArrayOf(20, 10, 30, 20)): BeautyEditorActivity {
        // The rect is left, top, right and bottom of the red subject; the default 20, 10, 30, 20
        // is a 10 x 10 square right of centre.
        val editor = Editor.open(Screens.photo("subject.png", w, h, ground, Color.RED, rect))
        Editor.tool(editor, tab, key)
        return editor
    }

    /**
     * The editor image's drawing record, one operation per line, indexed by the tests in layer
     * order.
     */
    private fun drawn(editor: BeautyEditorActivity) = shadowOf(editor.bitmapOrigin!!).description.lines()

    /**
     * Red, green and blue each within 12, alpha ignored.
     */
    private fun near(expected: Int, actual: Int) = assertTrue("${Integer.toHexString(actual)} is not ${Integer.toHexString(expected)}",
        listOf(16, 8, 0).all { abs((expected shr it and 255) - (actual shr it and 255)) <= 12 })

    private fun list(view: View, id: Int) = view.findViewById<RecyclerView>(id)

    private fun touch(view: View, action: Int, x: Float, y: Float) {
        // Down time and event time are equal; tests send down, moves and up as separate events.
        val t = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0))
    }

    @Test
    fun spiralIsComposedAroundTheCutSubject() {
        Ui.onNamedWifi()
        val editor = open(R.id.mgBeautyEditorLayoutTabAdd, ItemKey.BEAUTY_SPIRAL)
        val spiral = editor.findViewById<View>(R.id.mSpiralCustomView)
        val items = list(spiral, R.id.mpSpiralRcvItemSpiral)
        // The spiral list fills with 4 served items.
        Ui.idleUntil { items.adapter!!.itemCount == 4 }
        // The served front and back layers the draw view holds, as their pixels: Classic 1 and 2 differ.
        val draw = spiral.findViewById<View>(R.id.mgSpiralDrawView)
        // For items 0 and 1: remember the front layer object, click, wait for a new front layer
        // with loading hidden, then read both layers' source pixels.
        val layers = (0..1).map { i ->
            val front = field(draw, "bitmapFront")
            Ui.item(items, i).performClick()
            Ui.idleUntil { spiral.findViewById<View>(R.id.mgSpiralProgressBarLoading).visibility == View.GONE && field(draw, "bitmapFront") !== front }
            // The layers are made from other bitmaps, so their pixels are read from the bitmap
            // each was created from.
            listOf("bitmapFront", "bitmapBack").map { shadowOf(field(draw, it) as Bitmap).createdFromBitmap!!.let { b ->
                IntArray(b.width * b.height).also { b.getPixels(it, 0, b.width, 0, 0, b.width, b.height) }.toList() } }
        }
        // Each layer must differ between items 0 and 1, so a click that left a layer unchanged
        // fails.
        for (layer in 0..1) assertTrue("Classic 1 and 2 serve the same layer $layer", layers[0][layer] != layers[1][layer])
        Ui.tap(spiral.findViewById(R.id.mgMagicIvTick))
        // The photo, the served back layer, the cut-out subject, then the front layer, at the view's size.
        val record = drawn(editor)
        assertTrue(record[3], record[3].startsWith("Bitmap (40 x 30)"))
        for (layer in listOf(record[2], record[4])) assertTrue(layer, layer.contains("width 20 and height 20"))
        val file = Editor.saved(editor)
        // The file has the editor image's size.
        assertEquals(editor.bitmapOrigin!!.width to editor.bitmapOrigin!!.height, file.width to file.height)
    }

    @Test
    fun brushStampsAlongTheStroke() {
        val editor = open(R.id.mgBeautyEditorLayoutTabAdd, ItemKey.BEAUTY_BRUSH, 60, 40)
        val brushTool = editor.findViewById<View>(R.id.brushViewMagic)
        val brush = brushTool.findViewById<View>(R.id.brushView)
        // 3 icons in the list and 2 loaded stamp bitmaps before drawing starts.
        Ui.idleUntil { list(brushTool, R.id.rcIConBrush).adapter!!.itemCount == 3 && (field(brush, "listIconBitmap") as List<*>).size == 2 }
        // A horizontal stroke at y 100 from x 20 to 130, in moves of 50 and 60.
        touch(brush, MotionEvent.ACTION_DOWN, 20f, 100f)
        touch(brush, MotionEvent.ACTION_MOVE, 70f, 100f)
        touch(brush, MotionEvent.ACTION_MOVE, 130f, 100f)
        touch(brush, MotionEvent.ACTION_UP, 130f, 100f)
        brushTool.findViewById<View>(R.id.imgSave).performClick()
        // The photo, then the brush layer with one served stamp each time the finger moved a stamp's size.
        val record = drawn(editor).joinToString("\n")
        // Two moves give exactly two stamp lines, each scaled by 2.5.
        assertEquals(2, Regex("scale 2.5 2.5]] with filter").findAll(record).count())
        val file = Editor.saved(editor)
        assertEquals(60 to 40, file.width to file.height)
    }

    @Test
    fun portraitSetsTheSubjectInAServedFrame() {
        val editor = open(R.id.mgBeautyEditorLayoutTabCreative, ItemKey.BEAUTY_PORTRAIT)
        val view = editor.findViewById<View>(R.id.portraitMagicView)
        val portraits = list(view, R.id.rcImagePortrait)
        val colours = list(view, R.id.rcImageColor)
        // Waits for 4 frames, 4 colours and the loading cover hidden.
        Ui.idleUntil { portraits.adapter?.itemCount == 4 && colours.adapter?.itemCount == 4 &&
            view.findViewById<View>(R.id.llViewLoadingPortrait).visibility == View.GONE }
        Ui.item(portraits, 3).findViewById<View>(R.id.rlImagePortrait).performClick()
        // The adapter's checkColorPosition reaches 3 once frame 3 is chosen.
        Ui.idleUntil { field(portraits.adapter!!, "checkColorPosition") == 3 }
        // Switches to the colour list and picks colour 2.
        view.findViewById<View>(R.id.txtColorPortrait).performClick()
        Ui.item(colours, 2).performClick()
        view.findViewById<View>(R.id.btnSavePortrait).performClick()
        // The served 40 px frame centred in the draw area, then the 40 x 30 cut-out fitted to its width.
        val record = drawn(editor)
        // Translate 140 is (320 - 40) / 2, centring the 40 px frame in a 320 px wide area, the
        // width the scale 8.0 gives the 40 px cut-out.
        val frame = record.indexOf(" transformed by Matrix[pre=[], set={translate=140.0 127.0}, post=[]]")
        val subject = record.indexOfFirst { it.contains("with width 40 and height 30 using matrix Matrix[pre=[], set={}, post=[scale 8.0 8.0]]") }
        // The frame comes after the first line and before the subject, so it lies under it.
        assertTrue(record.joinToString("\n"), frame in 1 until subject)
        val file = Editor.saved(editor)
        assertEquals(editor.bitmapOrigin!!.width to editor.bitmapOrigin!!.height, file.width to file.height)
    }

    @Test
    fun dripAndAColourGoUnderTheSubject() {
        val editor = open(R.id.mgBeautyEditorLayoutTabCreative, ItemKey.BEAUTY_DRIP)
        val view = editor.findViewById<View>(R.id.dripMagicView)
        // Waits for 4 drips and the cut-out subject.
        Ui.idleUntil { list(view, R.id.rcDrip).adapter!!.itemCount == 4 && field(view, "bitmapSubject") != null }
        // Drip 1 is a blue rectangle with a clear border of an eighth of each side.
        Ui.item(list(view, R.id.rcDrip), 1).performClick()
        Ui.idleUntil { field(view, "bitmapDrip") != null }
        view.findViewById<View>(R.id.txtBackgroundTab).performClick()
        // Colour 5 of the background colour list.
        Ui.item(list(view, R.id.rcColorDrip), 5).performClick()
        view.findViewById<View>(R.id.txtSaveDrip).performClick()
        for (image in listOf(editor.bitmapOrigin!!, Editor.saved(editor))) {
            // (25, 15) is inside the subject, drawn on top.
            near(Color.RED, image.getPixel(25, 15))
            // (1, 1) lies in the drip's clear border, 5 px of 40 wide, so the chosen ground colour
            // shows.
            near(Color.parseColor("#212121"), image.getPixel(1, 1))
            // (10, 5) is past the border, on the drip and outside the subject.
            near(Color.parseColor("#2196F3"), image.getPixel(10, 5))
        }
    }

    @Test
    fun dispersionPiecesFlyOffTheSubject() {
        // As wide as the view (320), so its fitting is 1:1. Robolectric's canvas copies a cropped cell
        // from the top row of the photo (its raw copy ignores the crop's offset), so the photo is all
        // subject but a 3 px ground corner: then every cell holds subject here as on a device.
        val editor = open(R.id.mgBeautyEditorLayoutTabCreative, ItemKey.BEAUTY_DISPERSION, 320, 210, Color.WHITE, intArrayOf(3, 0, 320, 210))
        val view = editor.findViewById<View>(R.id.mDispersionCustomView)
        val draw = view.findViewById<DrawImageCustomView>(R.id.mpDispersionDrawImageCustomView)
        // 3 served effects.
        Ui.idleUntil { list(view, R.id.mgDispersionRcvEffect).adapter!!.itemCount == 3 }
        // The first served shape is picked by itself; the pieces then fly, some past their cell.
        Ui.idleUntil { draw.getListBitmapDrawSize().any { it.isStartDraw && it.xDraw > it.xOld + 9 } }
        Ui.tap(view.findViewById(R.id.mpDispersionIvTick))
        // Every cell of the 35 x 35 grid is a piece of the subject; the result is the photo, then the
        // flying pieces by their matrices.
        assertEquals(35 * 35, draw.getListBitmapChildSize().size)
        // Cells of the 35 x 35 grid on 320 x 210 are 320 / 35 = 9 by 210 / 35 = 6 pixels in
        // integer division; every record line after the first two must draw one such piece.
        val record = drawn(editor)
        assertTrue(record.joinToString("\n"), record.size > 2 && record.drop(2).all { it.contains("with width 9 and height 6 transformed by Matrix") })
        val file = Editor.saved(editor)
        // The file keeps the photo's 320 x 210 size.
        assertEquals(320 to 210, file.width to file.height)
    }

    @Test
    fun focusKeepsTheSubjectSharpOverTheBlurredGround() {
        // As wide as the draw area (320) and half as high, a red subject on green.
        val editor = open(R.id.mgBeautyEditorLayoutTabEdit, ItemKey.BEAUTY_FOCUS, 320, 160, Color.GREEN, intArrayOf(80, 40, 160, 160))
        val view = editor.findViewById<FocusView>(R.id.foFocusView)
        // Waits for 3 shapes and the loading cover hidden, once the subject is cut.
        Ui.idleUntil { list(view, R.id.foLayoutShapeRv).adapter!!.itemCount == 3 && view.findViewById<View>(R.id.foLayoutLoading).visibility == View.GONE }
        Ui.tap(view.findViewById(R.id.foLayoutApply))
        // Robolectric's canvas copies the layers raw (no blending), so the blurred ground is found in
        // the layer drawn first, and the sharp subject in the result.
        assertNotEquals(Color.GREEN, view.mBitmapBgUnder!!.getPixel(78, 80))
        // (2, 2) is far from the subject and stays pure green.
        assertEquals(Color.GREEN, view.mBitmapBgUnder!!.getPixel(2, 2))
        for (image in listOf(editor.bitmapOrigin!!, Editor.saved(editor))) {
            // Points just inside the subject's left and right edges stay red after Apply.
            near(Color.RED, image.getPixel(85, 85))
            near(Color.RED, image.getPixel(155, 85))
        }
    }

    @Test
    fun focusUsedAgainCutsTheSubjectOfThePhotoAsNowEdited() {
        val editor = open(R.id.mgBeautyEditorLayoutTabEdit, ItemKey.BEAUTY_FOCUS, 320, 160, Color.GREEN, intArrayOf(80, 40, 160, 160))
        val view = editor.findViewById<FocusView>(R.id.foFocusView)
        val loading = view.findViewById<View>(R.id.foLayoutLoading)
        Ui.idleUntil { list(view, R.id.foLayoutShapeRv).adapter!!.itemCount == 3 && loading.visibility == View.GONE }
        Ui.tap(view.findViewById(R.id.foLayoutApply))
        // The tool hides itself after applying.
        Ui.idleUntil { view.visibility != View.VISIBLE }
        // Opened again on the focused photo: its subject is cut anew before Apply keeps it sharp.
        Editor.tool(editor, R.id.mgBeautyEditorLayoutTabEdit, ItemKey.BEAUTY_FOCUS)
        // Reopened, the tool must take the current bitmapOrigin object as its over layer and
        // finish a new cut before Apply.
        Ui.idleUntil { view.mBitmapBgOver === editor.bitmapOrigin && loading.visibility == View.GONE }
        Ui.tap(view.findViewById(R.id.foLayoutApply))
        // The subject is still red at both edges after the second Apply.
        near(Color.RED, editor.bitmapOrigin!!.getPixel(85, 85))
        near(Color.RED, editor.bitmapOrigin!!.getPixel(155, 85))
    }

    @Test
    fun colourSplashGreysTheGroundAndKeepsTheSubject() {
        val editor = open(R.id.mgBeautyEditorLayoutTabEdit, ItemKey.BEAUTY_COLOR_SPLASH)
        val view = editor.findViewById<View>(R.id.colorSplashView)
        val splash = view.findViewById<ImageViewColorSplash>(R.id.imgColorSplash)
        // Waits for the photo and 3 shape children.
        Ui.idleUntil { splash.mBitmapOrigin != null && view.findViewById<LinearLayout>(R.id.llShapeColorSplash).childCount == 3 }
        view.findViewById<View>(R.id.txtApplyColorSplash).performClick()
        // The photo greyed by a ColorMatrix (which Robolectric does not apply; its red, green and
        // blue rows are equal), then the cut-out over it.
        val m = splash.contrastMatrix.array
        // The array holds rows of 5; the red, green and blue rows (offsets 0, 5, 10) are equal
        // column by column, so all three channels get one value, a grey.
        for (i in 0 until 5) assertTrue(m[i] == m[5 + i] && m[i] == m[10 + i])
        val record = drawn(editor)
        assertTrue(record[1], record[1].endsWith("with ColorMatrixColorFilter"))
        assertTrue(record[2], record[2].startsWith("Bitmap (40 x 30) at (0,0)"))
        val file = Editor.saved(editor)
        // Only the file's size is checked.
        assertEquals(40 to 30, file.width to file.height)
    }
}
