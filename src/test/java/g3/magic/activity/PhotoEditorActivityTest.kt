/*
 * Drives the photo editor's collage mode end to end under Robolectric. It puts one-colour photos
 * on the device, walks the screens that lead to the editor, and checks the editor's views and
 * saved files. The `collage` helper goes through the loading screen, More Tools, the picker and
 * `open` in that order, so each test starts from a fresh three-cell editor. `cells` and `layout`
 * turn the collage container into rows of numbers that the tests compare. `save` stores the output
 * file in `saved`, and `clean` deletes it and clears any test purchases after each test.
 */
package g3.magic.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.telvivo.ManagerCollage
import com.telvivo.customview.CollageItemContainer
import g3.magic.GlobalApplication
import g3.magic.R
import g3.magic.magic.activity.DirectMoreToolsActivity
import g3.magic.magic.activity.DirectPickImageActivity
import g3.magic.magic.activity.SaveBeautyActivity
import g3.magic.module.stickerview.customview.sticker.DrawableSticker
import g3.magic.module.stickerview.customview.sticker.StickerView
import g3.magic.module.stickerview.customview.sticker.TextSticker
import g3.module.libstickermagic.sticker.StickerFragment
import g3.moduleadsmanager.AdsManager
import g3.testing.CatalogueServerRule
import g3.testing.Ui
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

/**
 * The classic collage from the app's start: More Tools, Collage, the picker, then
 * PhotoEditorActivity with the picked photos. The collage from More Tools on a 360x640dp phone
 * (xhdpi, a 720 px square), where the square just fits above the editor's bars; the others on a
 * tall phone.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h720dp")
class PhotoEditorActivityTest {
    /**
     * Serves the catalogue that the background tiles and sticker packs load from.
     */
    @get:Rule
    val server = CatalogueServerRule()
    /**
     * Photo i is filled with colors[i], so the colour in the middle of a cell shows which picked
     * photo it holds.
     */
    private val colors = intArrayOf(Color.RED, Color.GREEN, Color.BLUE)
    /**
     * Set by `save` so that `clean` can delete the output file even when an assertion after saving
     * fails.
     */
    private var saved: File? = null

    /**
     * Runs after every test, so a purchase set by one test never makes another test's collage a
     * paid one.
     */
    @After
    fun clean() {
        saved?.delete()
        BillingClient.setTestPurchases(null)
    }

    /** Launcher first, then More Tools as the home screen opens it; three photos picked for a collage. */
    private fun collage(): PhotoEditorActivity {
        // Resets the ads state before the launcher runs, so each test waits for a fresh ads setup.
        AdsManager.reset()
        Robolectric.buildActivity(LoadingActivity::class.java).setup()
        // Blocks until the application reports its ads setup, before any editor screen is built.
        Ui.idleUntil { (Ui.app as GlobalApplication).isSetupForAds }
        // `putPhotos` returns the paths it registered, in the order given, so a.png is red, b.png
        // green and c.png blue.
        Ui.putPhotos("Trip/a.png", "Trip/b.png", "Trip/c.png").forEachIndexed { i, path ->
            val photo = Bitmap.createBitmap(120, 90, Bitmap.Config.ARGB_8888).apply { eraseColor(colors[i]) }
            File(path).outputStream().use { photo.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        // More Tools is built with an explicit intent, as the home screen would open it.
        val tools = Robolectric.buildActivity(DirectMoreToolsActivity::class.java, Intent(Ui.app, DirectMoreToolsActivity::class.java)).setup().get()
        Ui.tap(tools.findViewById(R.id.mgLayoutCollage))
        pick(tools, 0, 1, 2)
        // The picker's result makes More Tools start the editor, and that started intent is what
        // `open` builds.
        return open(shadowOf(tools).nextStartedActivity, 3)
    }

    /** The picker that `from` started for a result: the photos at `positions` tapped (then Done, if it is still open), its result handed back. */
    private fun pick(from: Activity, vararg positions: Int) {
        // Fails at once if nothing was started for a result, and the assertion below checks that
        // it was the picker.
        val pick = shadowOf(from).nextStartedActivityForResult
        assertEquals(DirectPickImageActivity::class.java.name, pick.intent.component!!.className)
        val picker = Robolectric.buildActivity(DirectPickImageActivity::class.java, pick.intent).setup().get()
        val grid = picker.findViewById<RecyclerView>(R.id.mgRcvPhotoPick)
        // The grid fills asynchronously, and three items are the three photos that `collage` put.
        Ui.idleUntil { grid.adapter!!.itemCount == 3 }
        positions.forEach { Ui.item(grid, it).performClick() }
        // The picker may finish by itself after a tap, for example when only one photo is wanted,
        // and then Done is not pressed.
        if (!picker.isFinishing) picker.findViewById<View>(R.id.mgLayoutDonePick).performClick()
        // The picker's own result code and intent go back through the original request intent, as
        // the real result would.
        shadowOf(from).receiveResult(pick.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
    }

    private fun open(intent: Intent, photos: Int): PhotoEditorActivity {
        // `visible()` attaches the window so the views are laid out and have the sizes that
        // `layout` reads.
        val editor = Robolectric.buildActivity(PhotoEditorActivity::class.java, intent).setup().visible().get()
        // Cells load their photos asynchronously, so the wait needs both the right count and a
        // drawable in every cell.
        Ui.idleUntil { cells(editor).size == photos && cells(editor).all { it.imageViewCollage.drawable != null } }
        return editor
    }

    private fun cells(editor: PhotoEditorActivity): List<CollageItemContainer> {
        val group = editor.findViewById<ManagerCollage>(R.id.managerCollage)
            .findViewWithTag<FrameLayout>("LIB_COLLAGE_TAG_LAYOUT_GROUP_COLLAGE_CONTAINER")
        return (0 until group.childCount).map { group.getChildAt(it) as CollageItemContainer }
    }

    /** Each cell's left, top, width and height, and the colour in the middle of its photo. */
    private fun layout(editor: PhotoEditorActivity) = cells(editor).map {
        val bitmap = (it.imageViewCollage.drawable as BitmapDrawable).bitmap
        // Returns five numbers per cell: x, y, width, height, then the centre pixel of its bitmap.
        // On a one-colour photo the centre pixel is that photo's colour.
        listOf(it.x.toInt(), it.y.toInt(), it.layoutParams.width, it.layoutParams.height, bitmap.getPixel(bitmap.width / 2, bitmap.height / 2))
    }

    /**
     * Taps an entry in the editor's bottom row. In these tests 0 is layout, 1 background, 2
     * border, 3 sticker and 4 text.
     */
    private fun tab(editor: PhotoEditorActivity, position: Int) = Ui.tap(Ui.item(editor.findViewById(R.id.rcItemPhoto), position))

    /** Taps Save; returns the JPEG that the save screen is opened with. */
    private fun save(editor: PhotoEditorActivity): Bitmap {
        // Clears the starts that are already queued, so an activity from earlier in the test is
        // not taken for the save screen.
        shadowOf(Ui.app).clearNextStartedActivities()
        Ui.tap(editor.findViewById(R.id.btn_top_save))
        var next: Intent? = null
        // `nextStartedActivity` removes the entry it returns, so the first one found is kept
        // rather than polled again.
        Ui.idleUntil { next = next ?: shadowOf(editor).nextStartedActivity; next != null }
        assertEquals(SaveBeautyActivity::class.java.name, next!!.component!!.className)
        saved = File(next!!.getStringExtra("BUNDLE_KEY_PHOTO_SAVED_PATH")!!)
        assertTrue(saved!!.path, saved!!.path.startsWith("/storage/emulated/0/Pictures/G3PhotoFilters/image"))
        // The saved file is decoded from disk, so its size and pixels are the ones that were
        // written.
        return BitmapFactory.decodeFile(saved!!.path)
    }

    /**
     * Whether the file holds the watermark's colour (water_mark.png, #E91E63). Robolectric's canvas
     * leaves out what is drawn through a matrix or shader (the cells, the tile, the stickers) and
     * copies a plain bitmap draw without the view's offset, so the mark lands in the top left.
     */
    private fun watermarked(out: Bitmap) = (0 until out.height).any { y ->
        val c = out.getPixel(10, y)
        // Scans column x=10 top to bottom, and any pixel that is strongly red, low in green and
        // mid in blue counts as the mark.
        Color.red(c) > 200 && Color.green(c) < 60 && Color.blue(c) in 60..130
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    fun threePhotosFromMoreToolsMakeACollageWithLayoutBorderGroundTextAndStickerSavedWithTheWatermark() {
        // Built on the 360x640dp xhdpi phone, so the collage square is 720 px.
        val editor = collage()
        // Three columns across the 720 px square, each cell with its photo in the order picked.
        assertEquals(
            listOf(listOf(6, 6, 231, 708, colors[0]), listOf(243, 6, 234, 708, colors[1]), listOf(483, 6, 231, 708, colors[2])),
            layout(editor)
        )
        // The five-tool row has its words.
        assertEquals(
            listOf("Edit", "Add", "Filter", "Creative", "Adjust"),
            listOf(R.id.txtEditorPhoto, R.id.txtAddPhoto, R.id.txtFilterPhoto, R.id.txtCreatePhoto, R.id.txtAdjustmentPhoto).map { editor.findViewById<TextView>(it).text.toString() }
        )
        // The collage mode hides the blur button (and with it BlurActivity).
        assertEquals(View.GONE, editor.findViewById<View>(R.id.btnBlur).visibility)

        // Layout tab: the list of three-cell layouts from assets layout/3; the third is one cell above two.
        tab(editor, 0)
        val layouts = editor.findViewById<ViewGroup>(R.id.listLayout)
        Ui.idleUntil { layouts.childCount > 0 && (layouts.getChildAt(0) as ViewGroup).childCount == 6 }
        (layouts.getChildAt(0) as ViewGroup).getChildAt(2).performClick()
        // In the chosen layout the top cell spans the width less its 6 px margins, 720 - 2*6 =
        // 708, so a width of 708 shows the new layout is applied.
        Ui.idleUntil { layout(editor)[0][2] == 708 }
        // Border tab: the space bar sets 20 px round and between the cells.
        tab(editor, 2)
        // Setting `progress` in code fires the bar's listener as a user drag would, and this wait
        // sees the 20 px reach the first cell's x.
        editor.findViewById<SeekBar>(R.id.seekBarSpaceBorder).progress = 20
        Ui.idleUntil { layout(editor)[0][0] == 20 }
        // With 20 px spacing the top cell is 720 - 2*20 = 680 wide and (720 - 3*20) / 2 = 330
        // high. The lower cells start at 20 + 330 + 20 = 370.
        assertEquals(
            listOf(listOf(20, 20, 680, 330, colors[0]), listOf(20, 370, 330, 330, colors[1]), listOf(370, 370, 330, 330, colors[2])),
            layout(editor)
        )

        // Background tab: a colour, then a served tile (background_tile_for_collage_classic.json).
        tab(editor, 1)
        val ground = editor.findViewById<View>(R.id.viewBackgroundCollage)
        // The third colour swatch is tapped through its inner view, which holds the click
        // listener.
        Ui.tap(Ui.item(editor.findViewById(R.id.recycle_list_color), 2).findViewById(R.id.view_color))
        assertEquals(Color.parseColor("#E0E0E0"), (ground.background as ColorDrawable).color)
        val tiles = editor.findViewById<RecyclerView>(R.id.recycle_list_bkg)
        // Waits for the three tiles that the served catalogue lists.
        Ui.idleUntil { tiles.adapter?.itemCount == 3 }
        Ui.tap(Ui.item(tiles, 1).findViewById(R.id.image_background))
        Ui.idleUntil { ground.background is BitmapDrawable }
        assertEquals(Color.rgb(0x81, 0xC7, 0x84), (ground.background as BitmapDrawable).bitmap.getPixel(1, 1)) // bg_2.png

        // Text: an empty text is refused, a typed one becomes a sticker on the collage.
        Ui.tap(editor.findViewById(R.id.btnText))
        // The text dialog is the latest one shown after the tap.
        val dialog = ShadowDialog.getLatestDialog()
        Ui.tap(dialog.findViewById(R.id.inputTextApply))
        // An empty input keeps the dialog open and shows a toast instead.
        assertEquals(editor.getString(R.string.txt_please_enter_text), ShadowToast.getTextOfLatestToast())
        dialog.findViewById<EditText>(R.id.edit_txt_dialog_text).setText("Trip")
        Ui.tap(dialog.findViewById(R.id.inputTextApply))
        assertFalse(dialog.isShowing)
        // This text goes into the sticker view of the `com.xiaopo.flying.sticker` library, not
        // into the one checked in the sticker tab.
        assertEquals(1, editor.findViewById<com.xiaopo.flying.sticker.StickerView>(R.id.sticker_view).stickerCount)

        // Sticker tab: a free sticker of the served pack (emoji s_3) goes onto the collage.
        tab(editor, 3)
        val packs = editor.mStickerLayoutCustomView.getMViewPageAdapter()
        // Returns null until the pager has a first pack and that pack's fragment has a list with
        // items, so the wait below covers both loads.
        fun items() = (packs.takeIf { it.count > 0 }?.getItem(0) as StickerFragment?)?.view
            ?.findViewById<RecyclerView>(g3.module.libstickermagic.R.id.mpStickerRcvItemSticker)?.takeIf { (it.adapter?.itemCount ?: 0) > 0 }
        Ui.idleUntil { items() != null }
        Ui.item(items()!!, 2).performClick()
        val stickers = editor.stickerViewMagic.findViewById<StickerView>(g3.module.libstickermagic.R.id.toStickerView)
        Ui.idleUntil { stickers.stickers.size == 1 }
        // The sticker's own bitmap is checked by one known pixel, which shows that the third item
        // of the pack was added.
        assertEquals(Color.rgb(0x00, 0xC8, 0x53), (stickers.stickers[0] as DrawableSticker).bitmap!!.getPixel(1, 1))

        // The file is the whole square: the lower cells and the 20 px border below them lie in it.
        val out = save(editor)
        assertEquals(listOf(720, 720), listOf(out.width, out.height))
        // The lowest cell ends at 370 + 330 = 700, and adding the 20 px border gives the file's
        // 720 px height.
        assertEquals(out.height, layout(editor).maxOf { it[1] + it[3] } + 20)
        assertTrue(watermarked(out))
        // The save also broadcasts a media scan for exactly the file it wrote.
        assertTrue(shadowOf(Ui.app).broadcastIntents.any { it.action == Intent.ACTION_MEDIA_SCANNER_SCAN_FILE && it.data!!.path == saved!!.path })
    }

    @Test
    fun textFromTheCollageRowIsTypedAndPlacedWithSaveLeftOnScreen() {
        val editor = collage()
        // The top bar holds Save, and every step below checks that it stays visible.
        val top = editor.findViewById<View>(R.id.topBar)
        // Text from the collage row: Back closes its panel with Save on screen; Add text types and places one.
        tab(editor, 4)
        // Back is pressed while the text panel is open, which closes only that panel.
        editor.onBackPressed()
        assertEquals(View.VISIBLE, top.visibility)
        tab(editor, 4)
        Ui.tap(editor.findViewById(R.id.toCustomTextLayoutAddText))
        editor.findViewById<EditText>(R.id.mgTextOnInputEdtInput).setText("Trip")
        Ui.tap(editor.findViewById(R.id.mgTextOnInPutLayoutApply))
        val stickers = editor.stickerViewMagic.findViewById<StickerView>(g3.module.libstickermagic.R.id.toStickerView)
        // `single()` also checks that exactly one text sticker was placed.
        assertEquals("Trip", (stickers.stickers.single() as TextSticker).text.toString())
        assertEquals(View.VISIBLE, top.visibility)
        // Back from the typing box leaves Save on screen too.
        tab(editor, 4)
        Ui.tap(editor.findViewById(R.id.toCustomTextLayoutAddText))
        editor.onBackPressed()
        assertEquals(View.VISIBLE, top.visibility)
    }

    /** A touch on a cell: the collage row gives way to the cell panel. */
    private fun touchCell(editor: PhotoEditorActivity, cell: Int): View {
        // The tap goes to the cell container, and the panel is shown asynchronously.
        Ui.tap(cells(editor)[cell])
        val panel = editor.findViewById<View>(R.id.layoutTools)
        Ui.idleUntil { panel.visibility == View.VISIBLE }
        // The collage row must be gone while the cell panel is up, and each test relies on this
        // check.
        assertEquals(View.GONE, editor.findViewById<View>(R.id.viewBottomCollage).visibility)
        return panel
    }

    @Test
    fun theCollageRowComesBackWhenTheCellPanelCloses() {
        val editor = collage()
        val row = editor.findViewById<View>(R.id.viewBottomCollage)
        val panel = touchCell(editor, 0)
        // First way to close the panel: its tick.
        Ui.tap(editor.findViewById(R.id.toolsApply))
        Ui.idleUntil { panel.visibility == View.GONE }
        assertEquals(View.VISIBLE, row.visibility)
        touchCell(editor, 1)
        // Second way to close it: a tap on the main view outside the collage.
        editor.findViewById<View>(R.id.mainView).performClick() // a tap beside the collage
        Ui.idleUntil { panel.visibility == View.GONE }
        assertEquals(View.VISIBLE, row.visibility)
    }

    @Test
    fun aCellTouchLeavesTheCollageRowsBorderStickerAndTextIconsUntinted() {
        val editor = collage()
        val row = editor.findViewById<RecyclerView>(R.id.rcItemPhoto)
        // Takes the icons of row entries 2, 3 and 4, which are border, sticker and text.
        val icons = (2..4).map { Ui.item(row, it).findViewById<ImageView>(R.id.imgIconEditor) }
        touchCell(editor, 0)
        // A null colour filter on each icon means the cell touch tinted none of them.
        assertEquals(listOf(null, null, null), icons.map { it.drawable.colorFilter })
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    fun theCollageStaysSquareAfterTheCellPanelClosesByItsTick() {
        val editor = collage()
        val panel = touchCell(editor, 0)
        Ui.tap(editor.findViewById(R.id.toolsApply))
        Ui.idleUntil { panel.visibility == View.GONE }
        val view = editor.findViewById<View>(R.id.root_collage)
        // The collage view must still be square after the panel closes, and the saved file must
        // still be 720 by 720.
        assertEquals(view.width, view.height)
        assertEquals(listOf(720, 720), save(editor).let { listOf(it.width, it.height) })
    }

    @Test
    fun changePhotoPutsThePhotoPickedInTheTouchedCell() {
        val editor = collage()
        touchCell(editor, 0)
        shadowOf(Ui.app).clearNextStartedActivities()
        Ui.tap(editor.findViewById(R.id.btnChangePhoto))
        // Picks the third photo, the blue one, from the picker that Change photo started.
        pick(editor, 2) // the blue photo
        Ui.idleUntil { layout(editor)[0][4] == colors[2] }
        // Only cell 0 changes, so blue now appears both there and in cell 2.
        assertEquals(listOf(colors[2], colors[1], colors[2]), layout(editor).map { it[4] })
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    fun theCellPanelNamesEachButtonAndFitsThemAllWithTheTickOnA360dpScreen() {
        val editor = collage()
        touchCell(editor, 0)
        val buttons = listOf(R.id.btnChangePhoto, R.id.btnRotateL, R.id.btnRotateR, R.id.btnFlipH, R.id.btnFlipV, R.id.btnZoomIn, R.id.btnZoomOut)
            .map { editor.findViewById<ViewGroup>(it) }
        assertEquals(
            listOf("Change photo", "Left", "Right", "Flip H", "Flip V", "Zoom in", "Zoom out"),
            buttons.map { (it.getChildAt(1) as TextView).text.toString() }
        )
        val tick = editor.findViewById<View>(R.id.toolsApply)
        // Waits until the tick is laid out, since a zero width would pass the bounds check
        // trivially.
        Ui.idleUntil { tick.width > 0 }
        (buttons + tick).forEach {
            val at = IntArray(2).also { xy -> it.getLocationInWindow(xy) }
            // At xhdpi a 360dp screen is 720 px wide, so each control's window x plus its width
            // must fit in 0 to 720.
            assertTrue("${editor.resources.getResourceEntryName(it.id)} at ${at[0]}, ${it.width} wide", at[0] >= 0 && at[0] + it.width <= 720)
        }
    }

    @Test
    fun aVipCollageIsSavedWithoutTheWatermark() {
        // The test's own purchase; the billing stand-in answers unpaid otherwise.
        BillingClient.setTestPurchases(listOf(Purchase("""{"productIds": ["subscription"], "purchaseToken": "t", "acknowledged": true}""", "")))
        // The purchase is set before the editor is built, so the editor sees a paid user from the
        // start.
        val editor = collage()
        // The watermark overlay hides once the purchase is read, and only then is the save
        // checked.
        Ui.idleUntil { editor.findViewById<View>(R.id.rlWaterShow).visibility == View.GONE }
        assertFalse(watermarked(save(editor)))
    }

    @Test
    fun aSinglePhotoFromTheSaveScreenLiesOnABlurredCopyOfItselfWithoutCornerControl() {
        // One red photo is written to the cache directory and given to the save screen as an
        // already saved file.
        val photo = File(Ui.app.cacheDir, "one.png")
        Bitmap.createBitmap(120, 90, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
            .let { b -> photo.outputStream().use { b.compress(Bitmap.CompressFormat.PNG, 100, it) } }
        val save = Robolectric.buildActivity(
            SaveBeautyActivity::class.java,
            Intent(Ui.app, SaveBeautyActivity::class.java).putExtra("BUNDLE_KEY_PHOTO_SAVED_PATH", photo.path)
        ).setup().get()
        Ui.tap(save.findViewById(R.id.mgLayoutCollageSave))
        // The collage entry on the save screen starts the editor with a single cell.
        val editor = open(shadowOf(save).nextStartedActivity, 1)
        assertEquals(Color.RED, layout(editor)[0][4])
        // The ground is the photo shrunk to half the screen, blurred, and stretched back over the square.
        val background = { editor.findViewById<View>(R.id.viewBackgroundCollage).background }
        Ui.idleUntil { background() is BitmapDrawable } // set once the collage's loading closes
        val ground = (background() as BitmapDrawable).bitmap
        // The ground bitmap is 320 by 320, and its centre pixel (160, 160) is still red after the
        // blur.
        assertEquals(listOf(320, 320, Color.RED), listOf(ground.width, ground.height, ground.getPixel(160, 160)))
        // A single-photo collage hides the corner control, while the size bar allows up to 200.
        assertEquals(View.GONE, editor.findViewById<View>(R.id.layoutBorderCorner).visibility)
        assertEquals(200, editor.findViewById<SeekBar>(R.id.seekBarSizeBorder).max)
    }
}
