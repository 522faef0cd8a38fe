/*
 * Drives the Looks and Edit tools of the beauty editor end to end: each test opens the editor on a
 * generated photo, picks an item, taps Apply, then checks the new editor image and the saved JPEG.
 * The helpers share one flow: open builds the editor, Editor.tool taps a tool in a tab, applied
 * waits for bitmapOrigin to be replaced, and near or assertPhoto compare colours. Where a tool
 * draws through a Matrix or GL, which the test graphics only record or pass through, the checks
 * read the bitmap's drawing description, or the saved file's size and the photo's own pixels.
 */
package g3.magic.magic.beauty

import android.Manifest
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import androidx.recyclerview.widget.RecyclerView
import g3.magic.R
import g3.magic.magic.data.entities.ItemKey
import g3.module.effect.LooksHost.field
import g3.testing.CatalogueServerRule
import g3.testing.Editor
import g3.testing.Screens
import g3.testing.Ui
import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter
import jp.co.cyberagent.android.gpuimage.GPUImageView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import kotlin.math.abs

/**
 * Looks, cartoon, and crop, rotate, flip: each tool opened from the editor's strip on a
 * 200 x 100 photo made here (yellow, with a blue top-left quarter), applied, and found in the
 * editor's image and in the saved JPEG (whose bottom-right corner holds the watermark).
 */
@RunWith(RobolectricTestRunner::class)
class LooksToolsTest {
    @get:Rule
    val catalogue = CatalogueServerRule()

    /**
     * The photo's ground and the colour of its top-left quarter; every colour check is made
     * against these two.
     */
    private val yellow = Color.YELLOW
    private val blue = Color.BLUE

    /**
     * The rectangle 0, 0, 100, 50 is the blue quarter, so the blue | yellow seam runs between x =
     * 99 and 100 for y < 50, and between y = 49 and 50 for x < 100.
     */
    private fun open() = Editor.open(Screens.photo("looks.png", 200, 100, yellow, blue, intArrayOf(0, 0, 100, 50)))

    /** The editor's image once the tool handed its result to updateBeauty. */
    private fun applied(editor: BeautyEditorActivity, before: Bitmap): Bitmap {
        // The tools hand the editor a new Bitmap, so a change of identity, not of content, marks
        // the end of Apply; a tool that drew into the same object would never meet this condition.
        Ui.idleUntil { editor.bitmapOrigin !== before }
        return editor.bitmapOrigin!!
    }

    /**
     * Red, green and blue are compared separately (shifts 16, 8, 0) and alpha is ignored; each
     * must differ by less than by, 40 by default for JPEG loss, e.g. expected ffffff00 against a
     * saved fff8f20a passes with gaps 7, 13 and 10.
     */
    private fun near(expected: Int, actual: Int, by: Int = 40) =
        assertTrue("%08x is not near %08x".format(actual, expected),
            listOf(16, 8, 0).all { abs((expected shr it and 255) - (actual shr it and 255)) < by })

    /** The photo's own pixels in the file saved after a tool whose result Robolectric can't draw. */
    private fun assertPhoto(file: Bitmap) {
        // The saved file keeps the photo's 200 x 100 size.
        assertEquals(200 to 100, file.width to file.height)
        // One probe in each coloured area: (20, 20) in the blue quarter, (150, 20) right of it and
        // (20, 80) below it, all away from the watermark corner.
        near(blue, file.getPixel(20, 20))
        near(yellow, file.getPixel(150, 20))
        near(yellow, file.getPixel(20, 80))
    }

    /**
     * Looks up the tool's container first, so an id several tools share (ic_apply_beauty, ivApply)
     * resolves inside the tool meant.
     */
    private fun <T : View> inside(editor: BeautyEditorActivity, tool: Int, id: Int): T =
        editor.findViewById<View>(tool).findViewById(id)

    /**
     * G3FilterPhotoView blends the filter over the photo on a Canvas through a Matrix, which
     * Robolectric's legacy graphics only records: the editor's image is checked by that record
     * (the served 16 px filter scaled to cover the photo, centred); the saved file holds the photo under it.
     */
    @Test
    fun filterBlendsAServedFilterOverThePhoto() {
        val editor = open()
        val photo = editor.bitmapOrigin!!
        Editor.tool(editor, R.id.mgBeautyEditorLayoutTabBeauty, ItemKey.BEAUTY_FILTER)
        val list = editor.findViewById<RecyclerView>(R.id.fbRcvFilter)
        // The filter list fills asynchronously; before its adapter is set there is no item to tap.
        Ui.idleUntil { list.adapter != null }
        // Item 1 is a served filter; tapping it loads its bitmap into the photo view.
        Ui.tap(Ui.item(list, 1))
        // Apply is held back until the filter bitmap has arrived, so there is something to blend.
        Ui.idleUntil { field(editor.findViewById(R.id.fbFilterPhotoView), "bitmapFilterDefault") != null }
        Ui.tap(editor.findViewById(R.id.fbImgApply))
        val image = applied(editor, photo)
        // The 16 px filter must cover 200 x 100: its scale is max(200 / 16, 100 / 16) = 12.5,
        // making it 200 x 200, and centring it vertically moves it by (100 - 200) / 2 = -50.
        val drawing = shadowOf(image).description
        assertTrue(drawing, drawing.contains("scale 12.5 12.5") && drawing.contains("translate=0.0 -50.0"))
        // The file shows the photo, since the blend over it is only recorded, not drawn.
        assertPhoto(Editor.saved(editor))
    }

    /** A filter of the home screen's list (its folder and number) opens the tool with that filter drawn. */
    @Test
    fun aFilterFromTheHomeListOpensSelected() {
        // A plain 20 x 10 photo; the extras name the filter list category, folder Cool and index
        // 1, as a launch from the home list does.
        val editor = Editor.open(Screens.photo("looks.png", 20, 10, yellow)) {
            putExtra("BEAUTY_CATE", "TYPE_BEAUTY_LIST_FILTER").putExtra("DATA_FRAME_CATE", "Cool").putExtra("DATA_FRAME_INDEX", 1)
        }
        val drawn = editor.findViewById<View>(R.id.fbFilterPhotoView)
        // The tool must load the named filter by itself, with no tap from the test.
        Ui.idleUntil { field(drawn, "bitmapFilterDefault") != null }
        // The view draws in OVERLAY mode at strength 80 of 100, stored scaled by 2.55 onto 0..255.
        assertEquals(PorterDuff.Mode.OVERLAY, field(drawn, "modeDraw"))
        assertEquals((80 * 2.55).toInt(), field(drawn, "progressFilter"))
    }

    /** A tall photo: once the served lists fill, and again with the Shape row shown, the drawn photo lies within its space. */
    @Test
    fun filterPhotoFitsBetweenTheBarAndTheLists() {
        // A 400 x 600 photo, taller than wide, so the height of the space left between bar and
        // lists is what limits the fit.
        val editor = Editor.open(Screens.photo("looks.png", 400, 600, yellow))
        openFilter(editor)
        // Tab 0, then tab 3, which shows the Shape row and so takes more height from the photo
        // space.
        for (tab in listOf(0, 3)) {
            Ui.tap(Ui.item(editor.findViewById(R.id.fbRcvTab), tab))
            // One second of main-looper time lets the list change and the relayout finish before
            // the photo's bounds are measured.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            assertFilterPhotoFits(editor)
        }
    }

    /** Opened again in the same editor, the Filter tool sizes the photo to its view before drawing it. */
    @Test
    fun filterOpenedAgainShowsTheWholePhoto() {
        // 720 x 1080 is larger than the view, so each opening has to scale the photo down.
        val editor = Editor.open(Screens.photo("looks.png", 720, 1080, yellow))
        // Three rounds in the same editor reuse the same view, so a size left over from an earlier
        // round would show here.
        repeat(3) {
            openFilter(editor)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            val view = editor.findViewById<View>(R.id.fbFilterPhotoView)
            val photo = field(view, "bitmapOrigin") as Bitmap
            // The view's bitmap has already been scaled to the view's width when drawn.
            assertEquals(view.width, photo.width)
            assertFilterPhotoFits(editor)
            // Closing without applying leaves bitmapOrigin as it was for the next round.
            Ui.tap(editor.findViewById(R.id.fbImgClose))
        }
    }

    private fun openFilter(editor: BeautyEditorActivity) {
        Editor.tool(editor, R.id.mgBeautyEditorLayoutTabBeauty, ItemKey.BEAUTY_FILTER)
        // Both the filter and the mask list must be filled, since their heights settle the space
        // left for the photo.
        Ui.idleUntil { editor.findViewById<RecyclerView>(R.id.fbRcvFilter).adapter != null && editor.findViewById<RecyclerView>(R.id.fbRcvMask).adapter != null }
    }

    private fun assertFilterPhotoFits(editor: BeautyEditorActivity) {
        val space = editor.findViewById<View>(R.id.fbLayoutPhoto)
        val view = editor.findViewById<View>(R.id.fbFilterPhotoView)
        val photo = field(view, "bitmapOrigin") as Bitmap
        // The photo's rect is mapped through the view's own transform and then offset by the
        // view's left and top, giving its bounds in the coordinates compared with fbLayoutPhoto's
        // size.
        val drawn = RectF(0f, 0f, photo.width.toFloat(), photo.height.toFloat())
        view.matrix.mapRect(drawn)
        drawn.offset(view.left.toFloat(), view.top.toFloat())
        // One pixel of slack on each side absorbs float rounding in the fit.
        assertTrue("$drawn in ${space.width} x ${space.height}", RectF(-1f, -1f, space.width + 1f, space.height + 1f).contains(drawn))
    }

    /**
     * The effects are GL filters and the renderer stand-in hands back the photo: the served
     * effect's filter and strength are checked. Apply does nothing without the storage permission
     * (the home screen asks for it at the start, which this test skips).
     */
    @Test
    fun effectAppliesAServedEffectOnceStorageIsAllowed() {
        val editor = open()
        val photo = editor.bitmapOrigin!!
        Editor.tool(editor, R.id.mgBeautyEditorLayoutTabBeauty, ItemKey.BEAUTY_EFFECT)
        val items = editor.findViewById<LinearLayout>(R.id.listEffect)
        // The effect row holds 14 children once the served effects have arrived.
        Ui.idleUntil { items.childCount == 14 }
        items.getChildAt(1).findViewById<View>(R.id.relative_root_item_effects).performClick()
        val gpu = editor.findViewById<GPUImageView>(R.id.gpu_image_photo)
        // The chosen effect is a GPUImageBrightnessFilter set to 0.2, read from the GPU view's
        // private filter field.
        val brightness = field(gpu.gpuImage, "filter") as GPUImageBrightnessFilter
        assertEquals(0.2f, field(brightness, "brightness") as Float, 1e-4f)

        val apply = inside<View>(editor, R.id.effectViewMagic, R.id.ic_apply_beauty)
        // Without the storage permission this tap leaves bitmapOrigin as the very same object.
        Ui.tap(apply)
        assertSame(photo, editor.bitmapOrigin)
        // Granting the permission to the application lets the second tap go through.
        shadowOf(Ui.app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        Ui.tap(apply)
        val image = applied(editor, photo)
        // The GL output here is the photo itself, so the blue quarter is unchanged.
        assertEquals(blue, image.getPixel(20, 20))
        assertPhoto(Editor.saved(editor))
    }

    /**
     * Glitch is computed per pixel: red is taken from the right and blue from the left, so at the
     * blue | yellow seam blue turns magenta (and yellow white).
     */
    @Test
    fun glitchSplitsTheColoursAtTheSeam() {
        val editor = open()
        val photo = editor.bitmapOrigin!!
        Editor.tool(editor, R.id.mgBeautyEditorLayoutTabBeauty, ItemKey.BEAUTY_GLITCH)
        val list = editor.findViewById<RecyclerView>(R.id.glitchRcvItem)
        Ui.idleUntil { list.adapter != null }
        // Item 2 of the glitch list.
        Ui.tap(Ui.item(list, 2))
        Ui.tap(editor.findViewById(R.id.glitchImgApply))
        val image = applied(editor, photo)
        // Row 25 crosses the seam at x = 100; a blue pixel that takes its red from the yellow on
        // its right becomes exactly 0xFFFF00FF.
        val magenta = (0 until 200).filter { image.getPixel(it, 25) == Color.MAGENTA }
        // At least 6 such pixels make a band rather than one stray value.
        assertTrue(magenta.toString(), magenta.size >= 6)
        // The band's middle pixel is checked in the JPEG with loose limits, strong red and weak
        // green, as compression moves the exact value.
        val file = Editor.saved(editor).getPixel(magenta[magenta.size / 2], 25)
        assertTrue("%08x".format(file), Color.red(file) > 150 && Color.green(file) < 100)
    }

    /** The sketch is computed per pixel: flat areas turn to paper white, the edge between blue and yellow is drawn dark. */
    @Test
    fun sketchDrawsTheEdgesOnPaper() {
        val editor = open()
        val photo = editor.bitmapOrigin!!
        Editor.tool(editor, R.id.mgBeautyEditorLayoutTabBeauty, ItemKey.BEAUTY_SKETCH)
        // Item 1 of the sketch list.
        Ui.tap(Ui.item(editor.findViewById(R.id.rcViewSketch), 1))
        inside<View>(editor, R.id.sketchViewMagic, R.id.ic_apply_beauty).performClick()
        val image = applied(editor, photo)
        // Both flat areas, blue at (20, 20) and yellow at (150, 20), become pure white.
        assertEquals(Color.WHITE, image.getPixel(20, 20))
        assertEquals(Color.WHITE, image.getPixel(150, 20))
        // x = 99 is the last blue column before the seam, where the edge line is drawn; only its
        // red is bounded.
        assertTrue("%08x".format(image.getPixel(99, 20)), Color.red(image.getPixel(99, 20)) < 100)
        val file = Editor.saved(editor)
        // The file is compared within near's margin because of JPEG loss.
        near(Color.WHITE, file.getPixel(20, 20))
        near(Color.WHITE, file.getPixel(150, 20))
    }

    /**
     * Cartoon: the crop step starts on the largest centred square, then the cartoon model runs
     * through the TFLite stand-in, which passes its input through (and the padded square it is
     * given is drawn through a Matrix, blank here): the editor gets the cartoon at the crop's size.
     */
    @Test
    fun cartoonOfTheCroppedSquare() {
        val editor = open()
        val photo = editor.bitmapOrigin!!
        Editor.tool(editor, R.id.mgBeautyEditorLayoutTabBeauty, ItemKey.BEAUTY_CARTOON)
        // Applying the crop step as it opens keeps the largest centred square, 100 x 100 for a 200
        // x 100 photo.
        Ui.tap(inside(editor, R.id.cropCartoonView, R.id.ivApply))
        val cartoon = editor.findViewById<View>(R.id.cartoonViewMagic)
        val preview = cartoon.findViewById<ImageView>(R.id.imgCartoonSuccess)
        // The model's result must reach the preview before the cartoon can be applied.
        Ui.idleUntil { (preview.drawable as? BitmapDrawable)?.bitmap != null }
        Ui.tap(cartoon.findViewById(R.id.ivApply))
        val image = applied(editor, photo)
        // The editor's image keeps the crop's 100 x 100 size.
        assertEquals(100 to 100, image.width to image.height)
        val file = Editor.saved(editor)
        assertEquals(100 to 100, file.width to file.height)
    }

    /** Adjust's brightness is a GL filter (the stand-in renderer hands back the photo): the value it was given is checked. */
    @Test
    fun adjustSetsTheBrightness() {
        val editor = open()
        val photo = editor.bitmapOrigin!!
        Editor.tool(editor, R.id.mgBeautyEditorLayoutTabEdit, ItemKey.BEAUTY_ADJUSTMENT)
        val bar = editor.findViewById<SeekBar>(R.id.mpAdjustSeekBar)
        // The seek bar needs a laid-out width before its listener is driven.
        Ui.idleUntil { bar.width > 0 }
        // Calls the bar's listener directly with progress 80 and fromUser true, bypassing touch
        // handling.
        shadowOf(bar).onSeekBarChangeListener.onProgressChanged(bar, 80, true)
        val adjust = editor.findViewById<View>(R.id.mpAdjustManagerLayout)
        // Progress 80 must reach the view's brightness filter as 0.6.
        assertEquals(0.6f, field(field(adjust, "mGPUImageBrightnessFilter")!!, "brightness") as Float, 1e-4f)
        Ui.tap(editor.findViewById(R.id.mgAdjustIvTick))
        val image = applied(editor, photo)
        // The GL result is the photo itself, so its pixels are unchanged.
        assertEquals(blue, image.getPixel(20, 20))
        assertPhoto(Editor.saved(editor))
    }

    /** Crop to 3 : 2 keeps a centred window of that ratio, pixel for pixel. */
    @Test
    fun cropKeepsTheChosenRatio() {
        val editor = open()
        val photo = editor.bitmapOrigin!!
        Editor.tool(editor, R.id.mgBeautyEditorLayoutTabEdit, ItemKey.BEAUTY_CROP)
        // Item 2 of the ratio list, held to 3 : 2 by the checks below.
        Ui.tap(Ui.item(inside(editor, R.id.viewCropImage, R.id.recyclerViewCrop), 2))
        Ui.tap(inside(editor, R.id.viewCropImage, R.id.ivApply))
        val image = applied(editor, photo)
        // Width * 2 equals height * 3 within 3: the largest centred 3 : 2 window of 200 x 100 is
        // 150 x 100, giving 300 on both sides.
        assertEquals(image.width * 2.0, image.height * 3.0, 3.0)
        // The window's offset in the photo; for 150 x 100, left = 25 and top = 0.
        val left = (200 - image.width) / 2
        val top = (100 - image.height) / 2
        // The window's corner, then the three pixels around the seam corner at (99/100, 49/50)
        // moved into crop coordinates, so a window shifted by one pixel fails.
        for ((x, y) in listOf(0 to 0, 99 - left to 49 - top, 100 - left to 49 - top, 99 - left to 50 - top)) {
            assertEquals(photo.getPixel(x + left, y + top), image.getPixel(x, y))
        }
        val file = Editor.saved(editor)
        // Only the file's size is checked, for the reason below.
        assertEquals(image.width to image.height, file.width to file.height)
        // Robolectric's legacy Canvas draws a window cut from another bitmap with its parent's row
        // stride, so the saved crop's pixels are the host's, not the app's: its size is checked.
    }

    /**
     * Rotate and the flips make the editor's new image with Bitmap.createBitmap through a Matrix,
     * whose pixels Robolectric's legacy graphics leave blank: the size and the recorded turn are checked.
     */
    @Test
    fun rotateThenFlipHThenFlipV() {
        val editor = open()
        var image = editor.bitmapOrigin!!
        // Each tool is paired with the last operation it must leave in the drawing record: a 90
        // degree turn, then flips mirrored about (50, 100), the centre of the 100 x 200 image.
        val steps = listOf(ItemKey.BEAUTY_ROTATE to "rotate 90.0", ItemKey.BEAUTY_FLIP_H to "scale -1.0 1.0 50.0 100.0",
            ItemKey.BEAUTY_FLIP_V to "scale 1.0 -1.0 50.0 100.0")
        for ((key, turn) in steps) {
            Editor.tool(editor, R.id.mgBeautyEditorLayoutTabEdit, key)
            // Each step waits on the image the previous step made, so the steps chain.
            image = applied(editor, image)
            // Turning 200 x 100 gives 100 x 200, and both flips keep that size.
            assertEquals(100 to 200, image.width to image.height)
            val record = shadowOf(image).description
            // Only the record's last line is read, the operation this step added.
            assertTrue(record, record.lines().last().contains(turn))
        }
        val file = Editor.saved(editor)
        assertEquals(100 to 200, file.width to file.height)
    }

    /**
     * Tone lays the chosen tone over the photo with an OVERLAY paint through a scaling Matrix,
     * which Robolectric's legacy graphics only records: the editor's image is checked by that record.
     */
    @Test
    fun toneLaysTheChosenToneOverThePhoto() {
        val editor = open()
        val photo = editor.bitmapOrigin!!
        Editor.tool(editor, R.id.mgBeautyEditorLayoutTabRetouch, ItemKey.BEAUTY_TONE)
        // Item 2 of the tone list.
        Ui.tap(Ui.item(editor.findViewById(R.id.rcTone), 2))
        // Apply waits until the tone bitmap is loaded into the draw view.
        Ui.idleUntil { field(editor.findViewById(R.id.drawToneView), "bitmapFilterTone") != null }
        Ui.tap(editor.findViewById(R.id.imgApplyTone))
        val image = applied(editor, photo)
        val record = shadowOf(image).description.lines()
        assertEquals(200 to 100, image.width to image.height)
        // The record's third line draws a 32 x 32 bitmap, the tone that the matrix scales over the
        // photo.
        assertTrue(record.toString(), record[2].contains("with width 32 and height 32"))
        // The file shows the photo, since the overlay is only recorded.
        assertPhoto(Editor.saved(editor))
    }
}
