/*
 * Drives the beauty editor's Add, Creative and Edit tools under Robolectric, one test per tool.
 * Each test opens the editor on a photo made by Screens.photo and selects a tool with Editor.tool.
 * It taps items that CatalogueServerRule serves, applies, and then checks editor.bitmapOrigin and
 * the JPEG that Editor.saved returns. Ui.idleUntil sits between a tap and the next step, since
 * loading and applying finish later than the tap. Where the shadow canvas only records a draw, the
 * test reads shadowOf(bitmap).description or the tool's own fields instead of pixels.
 */
package g3.magic.magic.beauty

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import g3.magic.R
import g3.magic.magic.activity.DirectPickImageActivity
import g3.magic.magic.data.entities.ItemKey
import g3.magic.module.stickerview.customview.sticker.DrawableSticker
import g3.magic.module.stickerview.customview.sticker.StickerView
import g3.magic.module.stickerview.customview.sticker.TextSticker
import g3.magic.sky.module.ui.customview.MGSTouchView
import g3.module.backgroundchanger.reskin.BGChangeMagicView
import g3.module.backgroundchanger.reskin.utils.BgChangeUtils
import g3.module.effect.LooksHost
import g3.module.libstickermagic.sticker.StickerFragment
import g3.module.libstickermagic.sticker.StickerLayoutCustomView
import g3.module.libstickermagic.texton.CustomTextLayoutEditText
import g3.testing.CatalogueServerRule
import g3.testing.Editor
import g3.testing.Screens
import g3.testing.Ui
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import kotlin.math.abs

/**
 * The editor's strip from the start (stickers and text, the creative tools, the background, the
 * sky): the editor opened on a photo the test made, a tool tapped on its tab, a served item
 * applied, the result found in the editor's image and in the saved file. Robolectric's canvas
 * copies plain draws but only records draws through a matrix and draws of text, colour and
 * shapes: there the record or the tool's own state is read.
 */
@RunWith(RobolectricTestRunner::class)
class AddCreativeEditToolsTest {
    /**
     * Every catalogue list, zip and piece of art the tools download comes from this rule, so each
     * test needs it active before Editor.open.
     */
    @get:Rule
    val server = CatalogueServerRule()

    /** The saved JPEG's pixel is the colour, give or take the compression. */
    private fun assertNear(expected: Int, actual: Int) = assertTrue(
        "${Integer.toHexString(expected)} ~ ${Integer.toHexString(actual)}",
        listOf(16, 8, 0).all { abs((expected shr it and 255) - (actual shr it and 255)) < 24 }
    )


    /**
     * Scrolls first so the row at position is laid out and bound before Ui.item fetches it; a row
     * outside the visible window may have no view yet.
     */
    private fun item(list: RecyclerView, position: Int): View {
        list.scrollToPosition(position)
        return Ui.item(list, position)
    }

    /** The first list with the id under the view that holds count items. */
    private fun list(root: View, id: Int, count: Int = -1): RecyclerView {
        // Depth-first search of the whole subtree in pre-order, so lists inside nested fragments
        // and pagers are found too; every match is later cast to RecyclerView, so the id must only
        // be used on lists.
        fun find(v: View): List<View> = (if (v.id == id) listOf(v) else emptyList()) +
            ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { find(g.getChildAt(it)) } } ?: emptyList())
        var found: RecyclerView? = null
        Ui.idleUntil {
            // Because && binds tighter than ||, a negative count accepts any non-empty adapter,
            // while any other count needs exactly that many items; for example list(de,
            // R.id.deRvItem, 4) keeps idling until the texture adapter reports 4.
            found = find(root).map { it as RecyclerView }.firstOrNull { (it.adapter?.itemCount ?: 0).let { n -> n == count || count < 0 && n > 0 } }
            found != null
        }
        // found is assigned inside the predicate, so once idleUntil has seen it true the list is
        // the one that matched.
        return found!!
    }

    @Test
    fun servedStickersArePlacedMovedDeletedAndApplied() {
        // A 200x100 all-blue photo, so any pixel that is not blue must come from the edit.
        val editor = Editor.open(Screens.photo("blue.png", 200, 100, Color.BLUE))
        Editor.tool(editor, R.id.mgBeautyEditorLayoutTabAdd, ItemKey.BEAUTY_STICKER)
        val tool = editor.findViewById<View>(R.id.onlyStickerMagicViewRoot)
        val panel = tool.findViewById<StickerLayoutCustomView>(R.id.toOnlyStickerStickerLayoutCustomView)
        // A page's list exists only once the pager has created that StickerFragment and its view,
        // so the wait covers both before list() searches the fragment's view.
        fun pack(page: Int): RecyclerView {
            Ui.idleUntil { panel.getMViewPageAdapter().count > page && (panel.getMViewPageAdapter().getItem(page) as StickerFragment).view != null }
            return list((panel.getMViewPageAdapter().getItem(page) as StickerFragment).requireView(), R.id.mpStickerRcvItemSticker)
        }
        val stickers = tool.findViewById<StickerView>(R.id.toStickerView)
        item(pack(0), 2).performClick() // emoji s_3 and hearts s_3 of sticker_v2.json, both free
        Ui.idleUntil { stickers.stickers.size == 1 }
        item(pack(1), 2).performClick()
        Ui.idleUntil { stickers.stickers.size == 2 }
        // The stickers keep the order they were added in: first comes from pack page 0 and second
        // from page 1.
        val (first, second) = stickers.stickers.map { it as DrawableSticker }
        assertEquals(Color.rgb(0x00, 0xC8, 0x53), first.bitmap!!.getPixel(1, 1)) // the served art
        // The top one is dragged 60 px right; the other is chosen and deleted by its corner icon.
        val c = second.mappedCenterPoint
        // Ui.touch takes a point sequence of down, move and up; moving from the shared centre to
        // 60 px right drags the top sticker, second, by (60, 0).
        Ui.touch(stickers, c.x, c.y, c.x + 60, c.y, c.x + 60, c.y)
        // After the drag, only first lies under the old centre, so this still tap selects it.
        Ui.touch(stickers, c.x, c.y, c.x, c.y)
        val corner = first.mappedBoundPoints
        // The touch lands on first's first mapped bound point; the assertion that follows shows
        // this removes it and leaves only the moved sticker.
        Ui.touch(stickers, corner[0], corner[1], corner[0], corner[1])
        assertEquals(listOf(second), stickers.stickers)
        Ui.tap(tool.findViewById(R.id.toCustomStickerViewBtnApply))
        // Apply merges the stickers into the photo and then clears the StickerView, so an empty
        // list marks the end of the apply.
        Ui.idleUntil { stickers.stickers.isEmpty() }
        // The photo is copied in pixel for pixel; the sticker's matrix draw is only recorded: one
        // sticker, the one moved, scaled from the view's size to the photo's.
        val image = editor.bitmapOrigin!!
        assertEquals(Color.BLUE, image.getPixel(0, 0))
        // The sticker is scaled from view pixels to photo pixels; for a 400-px-wide StickerView
        // this is 200 / 400 = 0.5, recorded as "scale 0.5 0.5]".
        val ratio = 200f / stickers.width
        val record = shadowOf(image).description
        // Exactly one matrix draw shows that the deleted sticker was left out of the merge.
        assertEquals(record, 1, Regex("transformed by").findAll(record).count())
        // The recorded translate 60.0 0.0 is the drag.
        assertTrue(record, record.contains("translate 60.0 0.0") && record.contains("scale $ratio $ratio]"))
        // The saved file keeps the photo's 200 px width, and the photo's own blue survives the
        // JPEG within the tolerance.
        val file = Editor.saved(editor)
        assertEquals(200, file.width)
        assertNear(Color.BLUE, file.getPixel(1, 1))
    }

    @Test
    fun typedTextAndAServedQuoteWithAServedFontAreApplied() {
        // Same 200x100 blue photo as the sticker test, so view-to-photo scaling works the same
        // way.
        val editor = Editor.open(Screens.photo("blue.png", 200, 100, Color.BLUE))
        Editor.tool(editor, R.id.mgBeautyEditorLayoutTabAdd, ItemKey.BEAUTY_TEXT)
        val tool = editor.findViewById<View>(R.id.onlyTextMagicViewRoot)
        val input = tool.findViewById<EditText>(R.id.mgTextOnInputEdtInput)
        val stickers = tool.findViewById<StickerView>(R.id.toStickerView)
        // Add text opens the input, and Apply turns its text into a TextSticker; the wait confirms
        // the first sticker exists before the quote is added.
        Ui.tap(tool.findViewById(R.id.toCustomTextLayoutAddText))
        input.setText("Hello")
        Ui.tap(tool.findViewById(R.id.mgTextOnInPutLayoutApply))
        Ui.idleUntil { stickers.stickers.size == 1 }
        Ui.tap(tool.findViewById(R.id.toCustomTextLayoutAddText))
        Ui.tap(tool.findViewById(R.id.toInPutLayoutQuote)) // the served quotes (data_en.json)
        // Row 1 of the quote list; tapping it fills the input with the quote, and the assertion
        // that follows checks this before the quote is applied.
        Ui.tap(item(list(tool.findViewById(R.id.toPagerQuote), R.id.toQuoteRvStatus), 1))
        assertEquals("Love you to the moon and back", input.text.toString())
        Ui.tap(tool.findViewById(R.id.mgTextOnInPutLayoutApply))
        Ui.idleUntil { stickers.stickers.size == 2 }
        // The quote is the last sticker added, so it is the chosen text that the font change below
        // targets.
        val quote = stickers.stickers[1] as TextSticker
        // Style, Font, the add tile: the served font packs; the first is downloaded and unpacked,
        // and its font, listed last, is given to the chosen text.
        tool.findViewById<View>(R.id.toCustomTextTvStyle).performClick()
        Ui.tap(tool.findViewById(R.id.toStyleLayoutFont))
        val fonts = tool.findViewById<RecyclerView>(R.id.toStyleLayoutFontRv)
        // The font list drops a tap within 300 ms (real time) of its making or of its last tap: the user pauses.
        Thread.sleep(350)
        // Row 0 of the font list is the add tile, and it opens the served font packs.
        item(fonts, 0).findViewById<View>(R.id.toItemFontLayoutAdd).performClick()
        // Waits for the pack list to hold both served packs, then taps the first to download and
        // unpack it.
        Ui.tap(item(list(tool, R.id.toFontRv, 2), 0))
        val panel = tool.findViewById<CustomTextLayoutEditText>(R.id.toCustomTextLayoutEditText)
        // The unpacked font is appended, so the list grows from 2 to 3 and the new font sits at
        // index 2.
        Ui.idleUntil { panel.mListFont.size == 3 }
        Thread.sleep(350)
        item(fonts, 2).findViewById<View>(R.id.toItemFontLayoutTv).performClick()
        // assertSame checks object identity: the quote's paint holds the very Typeface that the
        // list entry holds.
        assertSame(panel.mListFont[2]!!.typeface, quote.textPaint.typeface)
        // The earlier text keeps its content; only the chosen sticker is restyled.
        assertEquals("Hello", (stickers.stickers[0] as TextSticker).text.toString())
        Ui.tap(tool.findViewById(R.id.toCustomTextBtnApply))
        Ui.idleUntil { stickers.stickers.isEmpty() }
        // The texts went into the editor's new image; Robolectric's canvas draws no text pixels
        // but records it: the quote sticker, drawn as the apply drew it, writes the quote.
        val image = editor.bitmapOrigin!!
        assertEquals(200, image.width)
        assertEquals(Color.BLUE, image.getPixel(0, 0))
        // A fresh canvas of the photo's size isolates the quote's own draw, so its first text
        // event is the quote.
        val canvas = Canvas(Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888))
        // Arguments are the target size, 200x100, followed by the StickerView's size, the same
        // mapping the apply uses.
        quote.drawBitmapToView(canvas, 200, 100, stickers.width, stickers.height)
        assertEquals("Love you to the moon and back", shadowOf(canvas).getDrawnTextEvent(0).text)
        assertNear(Color.BLUE, Editor.saved(editor).getPixel(1, 1))
    }

    @Test
    fun pipFramesThePhotoOverABlurredCopyThatThePickerChanges() {
        // Left half red and right half green: the second colour fills the rectangle from x 200 to
        // 400.
        val editor = Editor.open(Screens.photo("pip.png", 400, 320, Color.RED, Color.GREEN, intArrayOf(200, 0, 400, 320)))
        Editor.tool(editor, R.id.mgBeautyEditorLayoutTabCreative, ItemKey.BEAUTY_PIP)
        val pip = editor.findViewById<View>(R.id.pipMagicView)
        Ui.idleUntil { pip.findViewById<View>(R.id.layoutLoadingPip).visibility == View.GONE }
        // Behind the frame, a blurred copy of the photo: where red met green, the two now mix.
        val drawPip = pip.findViewById<View>(R.id.drawPipView)
        // (160, 160) lies 40 px left of where red meets green; an unblurred pixel there would be
        // pure red.
        val mixed = (LooksHost.field(drawPip, "bitmapOrigin") as Bitmap).getPixel(160, 160)
        // Both channels strictly between 0 and 255 means red and green were mixed.
        assertTrue(Color.red(mixed) in 1..254 && Color.green(mixed) in 1..254)
        // "Change photo" opens the app's picker; its pick goes behind the frame.
        pip.findViewById<View>(R.id.imgChangeBackground).performClick()
        // The click only queues the picker intent on the shadow, so the test reads it and answers
        // it itself.
        val pick = shadowOf(editor).nextStartedActivityForResult
        assertEquals(DirectPickImageActivity::class.java.name, pick.intent.component!!.className)
        val other = Screens.photo("other.png", 360, 360, Color.BLUE).path
        // The result carries the new photo's path in the KEY_GET_IMAGE string list, as a real pick
        // would.
        shadowOf(editor).receiveResult(pick.intent, Activity.RESULT_OK, Intent().putStringArrayListExtra("KEY_GET_IMAGE", arrayListOf(other)))
        // The background is swapped when bitmapOrigin becomes the 360-wide photo.
        Ui.idleUntil { (LooksHost.field(drawPip, "bitmapOrigin") as Bitmap?)?.width == 360 }
        pip.findViewById<View>(R.id.txtSaveFilter).performClick()
        // Saving replaces the editor's image with the 40-px framed result.
        Ui.idleUntil { editor.bitmapOrigin!!.width == 40 }
        // Square 1 (served zip, unpacked): its orange border lies over the 40-pixel frame's edge.
        // The blurred copy and the photo are drawn through matrices, so they are read from the record.
        val image = editor.bitmapOrigin!!
        // (2, 20) lies on the left edge of the 40-px frame, where the opaque border is copied
        // pixel for pixel.
        assertEquals(0xFFFB8C00.toInt(), image.getPixel(2, 20))
        val record = shadowOf(image).description
        // The plain draw of the 360x360 picked photo and at least one matrix draw must both appear
        // in the record.
        assertTrue(record, record.contains("Bitmap (360 x 360) at (0,0)") && record.contains("Bitmap transformed by"))
        assertNear(0xFFFB8C00.toInt(), Editor.saved(editor).getPixel(2, 20))
    }

    @Test
    fun mirrorShowsThePhotoAndItsFlippedCopySideBySide() {
        // A 40x30 photo, red on the left half and green on the right half (x 20 to 40).
        val editor = Editor.open(Screens.photo("mirror.png", 40, 30, Color.RED, Color.GREEN, intArrayOf(20, 0, 40, 30)))
        Editor.tool(editor, R.id.mgBeautyEditorLayoutTabCreative, ItemKey.BEAUTY_MIRROR)
        val mirror = editor.findViewById<View>(R.id.viewMirrorMagic)
        LooksHost.tap(mirror.findViewById(R.id.recyclerView), 1) // M-1
        LooksHost.idle(200)
        val group = mirror.findViewById<View>(R.id.viewGroupImageWithMask)
        val (left, right) = listOf(R.id.viewImage1, R.id.viewImage2).map { mirror.findViewById<ImageView>(it) }
        // Both cells hold the editor's current bitmap object itself, not a separate copy.
        assertSame(editor.bitmapOrigin, (left.drawable as BitmapDrawable).bitmap)
        assertSame(editor.bitmapOrigin, (right.drawable as BitmapDrawable).bitmap)
        // A scaleX of -1 flips the right cell horizontally, which gives the mirror.
        assertEquals(-1f, right.scaleX)
        // Each cell takes half of the group's width.
        assertEquals(group.width / 2, mirror.findViewById<View>(R.id.viewRootImage2).width)
        mirror.findViewById<View>(R.id.ivApply).performClick()
        // The applied image is rendered at the group's on-screen width, not the photo's 40 px.
        Ui.idleUntil { editor.bitmapOrigin!!.width == group.width }
        // The cells draw the photo through the views' scaling: the record holds two bitmap draws.
        val record = shadowOf(editor.bitmapOrigin!!).description
        // Two lines reading exactly "Bitmap", one for each cell's draw.
        assertEquals(record, 2, record.lines().count { it == "Bitmap" })
        assertEquals(group.width, Editor.saved(editor).width)
    }

    @Test
    fun mirrorOpenedAgainListsEachModeOnce() {
        // The tool is opened, closed, then opened again; the mode list must not gain a second copy
        // of its modes.
        val editor = Editor.open(Screens.photo("mirror.png", 40, 30, Color.RED))
        val mirror = editor.findViewById<View>(R.id.viewMirrorMagic)
        Editor.tool(editor, R.id.mgBeautyEditorLayoutTabCreative, ItemKey.BEAUTY_MIRROR)
        mirror.findViewById<View>(R.id.ivClose).performClick()
        Ui.idleUntil { mirror.visibility != View.VISIBLE }
        Editor.tool(editor, R.id.mgBeautyEditorLayoutTabCreative, ItemKey.BEAUTY_MIRROR)
        val modes = mirror.findViewById<RecyclerView>(R.id.recyclerView)
        assertEquals(16, modes.adapter!!.itemCount) // M-0 to M-15
        // The shape switch replaces the list's contents rather than adding to them: 26 modes, not
        // 16 + 26.
        mirror.findViewById<View>(R.id.viewShape).performClick()
        assertEquals(26, modes.adapter!!.itemCount) // 3D-1 to 3D-26
    }

    @Test
    fun doubleExposureBlendsAServedTextureIntoTheSubject() {
        // A dark-red subject on a black ground; the colour-key segmentation cuts out the square.
        val editor = Editor.open(Screens.photo("de.png", 20, 20, Color.BLACK, 0xFFC00000.toInt(), intArrayOf(5, 5, 15, 15)))
        // Subject rectangle (5, 5)–(15, 15) on a black 20x20 ground.
        Editor.tool(editor, R.id.mgBeautyEditorLayoutTabCreative, ItemKey.BEAUTY_DOUBLE)
        val de = editor.findViewById<View>(R.id.deDoubleExposureView)
        // Waits until the four served textures are listed.
        val textures = list(de, R.id.deRvItem, 4)
        // Only body restricts the blend to the cut-out subject; the tool holds that cut-out in
        // mBitmapPeople once segmentation finishes.
        de.findViewById<View>(R.id.deTvOnlyBody).performClick()
        Ui.idleUntil { LooksHost.field(de, "mBitmapPeople") != null }
        Ui.tap(item(textures, 0)) // Forest 1, green (46, 125, 50)
        Ui.idleUntil { de.findViewById<View>(R.id.deLayoutLoading).visibility == View.GONE }
        Ui.tap(de.findViewById(R.id.deLayoutApply))
        Ui.idleUntil { de.visibility != View.VISIBLE }
        // Screen blend at 70% on the subject only: (192, 0, 0) becomes (200, 87, 34); the ground stays.
        val image = editor.bitmapOrigin!!
        // (10, 10) is inside the subject square, so it takes the blend.
        assertEquals(Color.rgb(200, 87, 34), image.getPixel(10, 10))
        // (1, 1) is outside the square, so the black ground must come through untouched.
        assertEquals(Color.BLACK, image.getPixel(1, 1))
        val file = Editor.saved(editor)
        assertNear(Color.rgb(200, 87, 34), file.getPixel(10, 10))
        assertNear(Color.BLACK, file.getPixel(1, 1))
    }

    /**
     * Shared setup for both background tests: a 60x80 white photo with a red subject at (20,
     * 20)–(40, 60), and the tool waited on until its home screen shows.
     */
    private fun openChangeBg(): Pair<BeautyEditorActivity, BGChangeMagicView> {
        // A red subject on a white ground: the segmentation stand-in keys the white out.
        val editor = Editor.open(Screens.photo("bg.png", 60, 80, Color.WHITE, Color.RED, intArrayOf(20, 20, 40, 60)))
        Editor.tool(editor, R.id.mgBeautyEditorLayoutTabEdit, ItemKey.BEAUTY_CHANGER_BG)
        val view = editor.findViewById<BGChangeMagicView>(R.id.viewBgChange)
        Ui.idleUntil { view.findViewById<View>(R.id.rootHome)?.visibility == View.VISIBLE }
        return editor to view
    }

    @Test
    fun changeBgLaysAServedPhotoAroundTheSubject() {
        val (editor, view) = openChangeBg()
        // Waits until the photo tab's list holds both served photos.
        val photos = list(view.wallpaperHomeModule!!.bgChangeChangeBgTabFragment.requireView(), R.id.recycleStaticPhoto, 2)
        item(photos, 0).performClick()
        // The chosen photo is downloaded before being laid in; the progress layout hides once that
        // has finished.
        Ui.idleUntil { view.findViewById<View>(R.id.rlProgressLoadingBgChangeReskin)?.visibility == View.GONE }
        LooksHost.idle(100)
        Screens.tap(view.findViewById(R.id.uiEditSave))
        // The corner (2, 2) is ground, so it leaving white marks the saved replacement.
        Ui.idleUntil { editor.bitmapOrigin!!.getPixel(2, 2) != Color.WHITE }
        val image = editor.bitmapOrigin!!
        // The centre (30, 40) lies inside the subject rectangle and stays red.
        assertEquals(Color.RED, image.getPixel(image.width / 2, image.height / 2))
        assertEquals(0xFF1E88E5.toInt(), image.getPixel(2, 2))
        val file = Editor.saved(editor)
        assertNear(Color.RED, file.getPixel(file.width / 2, file.height / 2))
        assertNear(0xFF1E88E5.toInt(), file.getPixel(2, 2))
    }

    @Test
    fun changeBgColourTabLaysAColourBehindTheSubject() {
        val (editor, view) = openChangeBg()
        view.findViewById<View>(R.id.BarBgColor).performClick()
        // Waits for the colour tab's list to show every entry of the single-colour list.
        val colours = list(view.wallpaperHomeModule!!.bgChangeColorTabFragment.requireView(), R.id.recycleStaticPhoto, BgChangeUtils.getListSingleColor().size)
        item(colours, 0).performClick()
        Ui.idleUntil { view.findViewById<View>(R.id.viewSave) != null }
        LooksHost.idle(300)
        // The fill is a Canvas.drawRect (no pixels here): its colour is read where the screen took it.
        assertEquals(BgChangeUtils.KEY_SINGLE_COLORS[0], (view.findViewById<ImageView>(R.id.ivBgChangeColorBg).background as ColorDrawable).color)
        // Kept by reference: the save installs a new bitmap object, so identity is what marks the
        // change.
        val before = editor.bitmapOrigin
        view.findViewById<View>(R.id.viewSave).performClick()
        Ui.idleUntil { editor.bitmapOrigin !== before }
        val image = editor.bitmapOrigin!!
        // The subject at the centre survives the colour fill.
        assertEquals(Color.RED, image.getPixel(image.width / 2, image.height / 2))
        val file = Editor.saved(editor)
        assertNear(Color.RED, file.getPixel(file.width / 2, file.height / 2))
    }

    @Test
    fun skyOverlayAndElementReplaceTheGroundAroundTheSubject() {
        Ui.onNamedWifi()
        val skyBlue = Color.rgb(0x87, 0xCE, 0xEB)
        // A 60x40 sky-blue photo with a red subject from (20, 15) to (40, 40).
        val editor = Editor.open(Screens.photo("sky.png", 60, 40, skyBlue, Color.RED, intArrayOf(20, 15, 40, 40)))
        Editor.tool(editor, R.id.mgBeautyEditorLayoutTabEdit, ItemKey.BEAUTY_SKY)
        val sky = editor.findViewById<View>(R.id.mSkyCustomView)
        // Kept as a lambda so each later wait can also require that loading has ended.
        val loaded = { sky.findViewById<View>(R.id.mgSkyProgressBarLoading).visibility == View.GONE }
        val skies = list(sky, R.id.mpSkyRcvItemSky, 4)
        Ui.idleUntil(loaded)
        item(skies, 0).performClick()
        val touch = sky.findViewById<MGSTouchView>(R.id.mgNewSkyDrawView)
        // The chosen sky is ready once its served bitmap is held and loading has ended.
        Ui.idleUntil { touch.mBmSkyServerOrigin != null && loaded() }
        // Then the first served overlay and element, laid with their served modes (overlay.json's
        // "SCREEN", element.json's "SRC_OVER": SRC would replace the photo with the element layer).
        sky.findViewById<View>(R.id.mgSkyLayoutMenuOverlay).performClick()
        item(list(sky, R.id.mpSkyRcvItemOverlay), 0).performClick()
        // The overlay's blend mode is set only once its download has been applied, so a non-null
        // field marks it ready.
        Ui.idleUntil { ReflectionHelpers.getField<Any?>(touch, "modeOverlay") != null && loaded() }
        sky.findViewById<View>(R.id.mgSkyLayoutMenuElement).performClick()
        item(list(sky, R.id.mpSkyRcvItemElement), 0).performClick()
        Ui.idleUntil { ReflectionHelpers.getField<Any?>(touch, "mModeOfElement") != null && loaded() }
        assertEquals(PorterDuff.Mode.SCREEN, ReflectionHelpers.getField(touch, "modeOverlay"))
        assertEquals(PorterDuff.Mode.SRC_OVER, ReflectionHelpers.getField(touch, "mModeOfElement"))
        sky.findViewById<View>(R.id.mgMagicIvTick).performClick()
        // The applied result is 320 px wide, the draw area's width.
        Ui.idleUntil { editor.bitmapOrigin!!.width == 320 }
        // The photo is fitted to the 320-wide draw area. The served sky (opaque blue) is drawn
        // through a matrix, so it is read from the record, under the photo with its sky cut out
        // (clear on the ground, the subject kept); the element and the overlay are laid over them.
        // Robolectric's canvas copies the full-frame element layer whole, whatever its mode, so the
        // result's own pixels are not read here.
        assertEquals(0xFF2196F3.toInt(), touch.mBmSkyServerOrigin!!.getPixel(10, 10))
        // (10, 10) lies on the ground, so the cut-out photo is fully clear there.
        assertEquals(0, Color.alpha(touch.mBmSkyFocusOrigin!!.getPixel(10, 10)))
        // The 60-px photo fitted to 320 is scaled by about 5.33, so the subject covers about (107,
        // 80)–(213, 213) and (160, 160) falls inside it.
        assertEquals(Color.RED, touch.mBmSkyFocusOrigin!!.getPixel(160, 160))
        val record = shadowOf(editor.bitmapOrigin!!).description
        assertTrue(record, record.contains("scaled to 320 x 320") && record.contains("scale 0.6666666 0.6666666"))
        assertEquals(320, Editor.saved(editor).width)
    }
}
