/*
 * Tests the Retouch tab's tools, skin, hair, body tuner and slim, on photos built pixel by pixel
 * from a colour function. Each test opens the editor through open, moves a seek bar with slide as
 * a finger would, applies, and then checks the same pixels in bitmapOrigin and in Editor.saved
 * within near's tolerance. The colours are chosen so each expected value can be worked out: a
 * checkerboard averages to one colour, rows carry their index in red, and a red band in blue shows
 * where slimming moved its edges.
 */
package g3.magic.magic.beauty

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import androidx.recyclerview.widget.RecyclerView
import g3.magic.R
import g3.magic.magic.data.entities.ItemKey
import g3.module.dialogmagic.DiaLogCutHair
import g3.module.effect.LooksHost.field
import g3.testing.CatalogueServerRule
import g3.testing.Editor
import g3.testing.Ui
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import java.io.File
import kotlin.math.abs

/**
 * The Retouch tab's tools, each opened from the editor's strip on a photo the test made,
 * applied, and found in the editor's image (bitmapOrigin) and in the saved JPEG.
 */
@RunWith(RobolectricTestRunner::class)
class RetouchToolsTest {
    @get:Rule
    val catalogue = CatalogueServerRule()

    /** The editor on a PNG whose pixel (x, y) is colour(x, y), with the Retouch tab's [key] tapped. */
    private fun open(w: Int, h: Int, key: ItemKey, colour: (Int, Int) -> Int): BeautyEditorActivity {
        // Pixels are filled row by row: index it is x = it % w and y = it / w, e.g. it = 45 with w
        // = 40 is (5, 1).
        val bitmap = Bitmap.createBitmap(IntArray(w * h) { colour(it % w, it / w) }, w, h, Bitmap.Config.ARGB_8888)
        // A lossless PNG under one fixed name, so each call overwrites the previous file.
        val file = File(Ui.app.cacheDir, "retouch.png").apply { outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) } }
        // The tool is tapped before returning, so every test starts inside its tool.
        return Editor.open(file).also { Editor.tool(it, R.id.mgBeautyEditorLayoutTabRetouch, key) }
    }

    /** A finger down and up on the bar at the given fraction of its track, as a user sets it. */
    private fun slide(bar: SeekBar, fraction: Float) {
        // Waits for layout; with width 0 the touch position would not land on the track.
        Ui.idleUntil { bar.width > 0 }
        // The point lies on the track between the paddings: fraction 0 is its left end and 1 its
        // right end.
        val x = bar.paddingLeft + fraction * (bar.width - bar.paddingLeft - bar.paddingRight)
        val t = SystemClock.uptimeMillis()
        // A down and an up at the same x, 50 ms apart, a tap the bar turns into a progress change.
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 5f, 0))
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, 5f, 0))
    }

    /** Equal colours, within the JPEG's loss. */
    private fun near(expected: Int, actual: Int, by: Int = 8) =
        assertTrue("${Integer.toHexString(actual)} is not ${Integer.toHexString(expected)}",
            listOf(16, 8, 0).all { abs((expected shr it and 255) - (actual shr it and 255)) <= by })

    @Test
    fun skinSmoothingEvensOutTheGrainySkinOnly() {
        // Two skin tones 20 apart in each channel, laid as a checkerboard; fully smoothed they
        // average to (224, 172, 140).
        val light = Color.rgb(234, 182, 150)
        val dark = Color.rgb(214, 162, 130)
        // Columns 20 and up are blue, not skin, and must stay as they are.
        val editor = open(40, 20, ItemKey.BEAUTY_SKIN) { x, y -> if (x >= 20) Color.BLUE else if ((x + y) % 2 == 0) light else dark }
        val skin = editor.findViewById<View>(R.id.spinKitView)
        slide(skin.findViewById(R.id.smooth_value_bar), 1f)
        // Save is tapped only once the loading cover is gone, when smoothing has finished.
        Ui.idleUntil { skin.findViewById<View>(R.id.llViewLoading).visibility == View.GONE }
        Ui.tap(skin.findViewById(R.id.txtSaveFilter))
        // The same checks hold for the editor's image and the reloaded JPEG.
        for (image in listOf(editor.bitmapOrigin!!, Editor.saved(editor))) {
            // Columns 4 to 8 of row 10 alternate light and dark in the input; all must come out at
            // the average.
            for (x in 4..8) near(Color.rgb(224, 172, 140), image.getPixel(x, 10))
            near(Color.BLUE, image.getPixel(30, 5))
        }
    }

    /**
     * Every pixel, row by row, in one array for an exact comparison.
     */
    private fun pixels(image: Bitmap) = IntArray(image.width * image.height).also { image.getPixels(it, 0, image.width, 0, 0, image.width, image.height) }

    @Test
    fun skinWhiteningIsSavedAsShown() {
        // One uniform colour, so a single pixel stands for the whole photo.
        val skinColour = Color.rgb(150, 110, 90)
        val editor = open(40, 20, ItemKey.BEAUTY_SKIN) { _, _ -> skinColour }
        val skin = editor.findViewById<View>(R.id.spinKitView)
        slide(skin.findViewById(R.id.white_skin_value_bar), 1f)
        // Robolectric's canvas keeps no transfer modes or alpha: the whitened photo shows the white filter itself.
        val shown = (skin.findViewById<ImageView>(R.id.imgViewSkin).drawable as BitmapDrawable).bitmap.getPixel(10, 10)
        // The view shows a changed colour before anything is saved.
        assertNotEquals(skinColour, shown)
        Ui.tap(skin.findViewById(R.id.txtSaveFilter))
        // What was shown is what is saved, in the editor's image and in the file.
        for (image in listOf(editor.bitmapOrigin!!, Editor.saved(editor))) near(shown, image.getPixel(10, 10))
    }

    @Test
    fun skinToolOpenedAgainSavesThePhotoAsEditedSince() {
        // A red body in the middle third (columns 20 to 39) of a blue photo: smoothed, then slimmed.
        val editor = open(60, 20, ItemKey.BEAUTY_SKIN) { x, _ -> if (x in 20..39) Color.RED else Color.BLUE }
        val skin = editor.findViewById<View>(R.id.spinKitView)
        // First pass: full smoothing, saved once the loading cover is gone.
        slide(skin.findViewById(R.id.smooth_value_bar), 1f)
        Ui.idleUntil { skin.findViewById<View>(R.id.llViewLoading).visibility == View.GONE }
        Ui.tap(skin.findViewById(R.id.txtSaveFilter))
        // Then slim at full strength, which replaces bitmapOrigin again.
        Editor.tool(editor, R.id.mgBeautyEditorLayoutTabRetouch, ItemKey.BEAUTY_SLIM)
        val slim = editor.findViewById<View>(R.id.slimMagicView)
        slide(slim.findViewById(R.id.sbSlim), 1f)
        Ui.tap(slim.findViewById(R.id.imgApplySlim))
        // The slimmed pixels, captured before the skin tool is reopened.
        val slimmed = pixels(editor.bitmapOrigin!!)
        // The skin tool again, saved with no smoothing this time: the slimmed photo stays.
        Editor.tool(editor, R.id.mgBeautyEditorLayoutTabRetouch, ItemKey.BEAUTY_SKIN)
        // The skin view found earlier is the same view reopened; saving with no slider moved must
        // give back the slimmed photo, not the one the tool saw first.
        Ui.tap(skin.findViewById(R.id.txtSaveFilter))
        // Exact equality, pixel for pixel.
        assertTrue(slimmed.contentEquals(pixels(editor.bitmapOrigin!!)))
    }

    /** The hair tool has its mask and has put its loading cover away. */
    private fun found(hair: View) = field(hair.findViewById(R.id.drawHairColorView), "bitmapDefaultIntHair") != null &&
        hair.findViewById<View>(R.id.layoutLoadingHair).visibility == View.GONE

    @Test
    fun hairColourGoesOverTheHair() {
        // Brown hair away from the corners of a dark grey photo: the Huawei stand-in keys on the
        // top-left colour, so the hair is what differs from the ground. Robolectric's canvas keeps
        // no transfer modes, so the mask the tool crops here is the ground around the hair, not
        // the hair; the photo's transparent top and left edges keep it off the corner, as the hair.
        val editor = open(40, 30, ItemKey.BEAUTY_HAIR) { x, y ->
            if (x < 8 || y < 6) Color.TRANSPARENT else if (y in 10..17 && x in 20..33) Color.rgb(139, 69, 19) else Color.rgb(32, 32, 32)
        }
        val hair = editor.findViewById<View>(R.id.hairColorView)
        val colours = hair.findViewById<RecyclerView>(R.id.rcViewHairColor)
        val drawing = hair.findViewById<View>(R.id.drawHairColorView)
        // The colour list holds 5 served colours, and found waits for the mask and the hidden
        // loading cover.
        Ui.idleUntil { colours.adapter!!.itemCount == 5 && found(hair) }
        // The hair was found: no "hair not found" dialog.
        assertTrue(ShadowDialog.getShownDialogs().none { it is DiaLogCutHair })
        // Item 2 of the colour list.
        Ui.tap(Ui.item(colours, 2))
        // The filter bitmap takes the chosen colour; its top-left pixel must equal 0xFFD32F2F
        // before saving.
        Ui.idleUntil { (field(drawing, "bitmapDefaultFilter") as Bitmap?)?.getPixel(0, 0) == 0xFFD32F2F.toInt() }
        Ui.tap(hair.findViewById(R.id.imgHairSave))
        // The tool hides itself once saved; (26, 13) then lies inside the hair block, columns 20
        // to 33, rows 10 to 17.
        Ui.idleUntil { hair.visibility != View.VISIBLE }
        // The served red is cut to the hair mask and laid on the photo in OVERLAY mode; Robolectric's
        // canvas keeps no transfer modes, so the hair pixels show the served colour itself.
        for (image in listOf(editor.bitmapOrigin!!, Editor.saved(editor))) near(0xFFD32F2F.toInt(), image.getPixel(26, 13))
    }

    @Test
    fun hairToolOpensInOneEditorAfterAnother() {
        // The tool taps its first row as it opens, before the hair is found; were that row a
        // colour, Glide would answer the tap at once from its memory cache from the third editor on.
        repeat(4) {
            // Each round builds a new editor on a grey photo with a black block at the top; only
            // the tool view is kept.
            val hair = open(40, 30, ItemKey.BEAUTY_HAIR) { x, y -> if (y < 10 && x in 10..29) Color.BLACK else Color.GRAY }
                .findViewById<View>(R.id.hairColorView)
            // Every editor, the fourth included, must find the hair.
            Ui.idleUntil { found(hair) }
        }
    }

    @Test
    fun bodyTunerStretchesTheBandBetweenTheBars() {
        // Each row its own red, so that each row of the result tells which photo row it came from.
        val editor = open(30, 60, ItemKey.BEAUTY_BODY_TUNER) { _, y -> Color.rgb(y * 4, 0, 0) }
        val tuner = editor.findViewById<View>(R.id.bodyTunerView)
        // The bars mark rows 20 to 40; the bar at its end stretches them to one and a half times.
        slide(tuner.findViewById(R.id.sbBodyTuner), 1f)
        // Applied right after the slide.
        Ui.tap(tuner.findViewById(R.id.imgApplyBodyTuner))
        for (image in listOf(editor.bitmapOrigin!!, Editor.saved(editor))) {
            // The 20 band rows become 30, so the height grows from 60 to 70.
            assertEquals(70, image.height)
            // Row 10 is above the band and keeps its row; 35 lies in the stretched band, 20 + (35
            // - 20) / 1.5 = 30; 65 is below it and comes from 65 - 10 = 55.
            for ((y, row) in listOf(10 to 10, 35 to 30, 65 to 55)) near(Color.rgb(row * 4, 0, 0), image.getPixel(5, y))
        }
    }

    @Test
    fun slimPinchesTheMarkedColumns() {
        // A red body in the middle third (columns 20 to 39) of a blue photo.
        val editor = open(60, 20, ItemKey.BEAUTY_SLIM) { x, _ -> if (x in 20..39) Color.RED else Color.BLUE }
        val slim = editor.findViewById<View>(R.id.slimMagicView)
        // Full strength.
        slide(slim.findViewById(R.id.sbSlim), 1f)
        Ui.tap(slim.findViewById(R.id.imgApplySlim))
        // At 100 the body is pinched to half its width, columns 25 to 34; the photo keeps its size.
        assertEquals((25..34).toList(), (0 until 60).filter { editor.bitmapOrigin!!.getPixel(it, 10) == Color.RED })
        // The file keeps the width of 60; its colours are checked within 40 at a column left of,
        // inside and right of the pinched body, clear of the edges JPEG blurs.
        val file = Editor.saved(editor)
        assertEquals(60, file.width)
        for ((x, colour) in listOf(22 to Color.BLUE, 30 to Color.RED, 37 to Color.BLUE)) near(colour, file.getPixel(x, 5), 40)
    }
}
