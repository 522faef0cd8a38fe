/*
 * Drives StoryMagicActivity over the served story and collage catalogues. Screens are opened from
 * More Tools or with the intent the home feed's collage items send. A template tap loads the
 * StoryView, and story() waits until its loading cover goes. Private lists of the view are read by
 * reflection to check where picked photos land, and Robolectric's canvas text history stands in
 * for pixels when checking drawn text. The last two tests point the template or the catalogue at a
 * missing folder to check the error paths.
 */
package g3.magic.magic.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.RectF
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import g3.libstoryui.utils.TemplateStoryCacheData
import g3.magic.R
import g3.magic.magic.activity.AllFrameMagicActivityTest.Companion.launch
import g3.magic.magic.utils.ConstantMagic
import g3.magic.module.stickerview.customview.sticker.StickerView
import g3.magic.module.stickerview.customview.sticker.TextSticker
import g3.module.dialogmagic.unlock.DiaLogUnlockAds
import g3.module.effect.LooksHost.field
import g3.module.pickimage.activity.PickImageActivity
import g3.modulestory.data.StoryLayerPhotoData
import g3.modulestory.view.StoryView
import g3.testing.CatalogueServerRule
import g3.testing.Screens
import g3.testing.Ui
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

/**
 * Stories and template collages from More Tools or the home feed: StoryMagicActivity on the served storyart_v2_ads.json and
 * creative_collage_ads.json (three templates each; with percent_random_free 67 "1" and "2" are free).
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["retrofit2"])
class StoryMagicActivityTest {
    @get:Rule
    val server = CatalogueServerRule()

    /**
     * Runs before every test because the screen loads its catalogues through Retrofit.
     */
    @Before
    fun retrofitAsOnAndroid() = Ui.retrofitAsOnAndroid()

    private fun open(intent: Intent) = Robolectric.buildActivity(StoryMagicActivity::class.java, intent).setup().visible().get()

    /** As the home feed's collage items open the screen. */
    private fun collages() = open(Intent(Ui.app, StoryMagicActivity::class.java).putExtra("BEAUTY_CATE", "STORY_TAB_COLLAGE")
        .putExtra("DATA_FRAME_CATE", "").putExtra("DATA_FRAME_INDEX", -1))

    private fun list(screen: Activity, id: Int): RecyclerView {
        // Waits for the three templates served for the list.
        Ui.idleUntil { screen.findViewById<RecyclerView>(id)?.adapter?.itemCount == 3 }
        return screen.findViewById(id)
    }

    /**
     * The tap goes to the item's imgItemFavouriteStory child, the view that takes the click.
     */
    private fun tapItem(list: RecyclerView, position: Int) = Ui.item(list, position).findViewById<View>(R.id.imgItemFavouriteStory).performClick()

    /** The editor's story once every frame, mask and font has loaded and the loading cover is gone. */
    private fun story(screen: Activity): StoryView {
        // The cover hides only once the template's frames, masks and fonts have loaded.
        Ui.idleUntil { screen.findViewById<View>(R.id.story_act_main_layout_loading)?.visibility == View.GONE }
        return screen.findViewById(R.id.storyView)
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T> StoryView.list(name: String) = field(this, name) as ArrayList<T>

    @Test
    fun moreToolsStoryTemplateFilledFromThePickerIsSaved() {
        launch()
        PickImageActivity.clearCache()
        val colours = listOf(Color.RED, Color.BLUE)
        // Each media-store file is overwritten with a 40x30 photo, the first red and the second
        // blue.
        Ui.putPhotos("Camera/a.png", "Camera/b.png").forEachIndexed { i, path ->
            File(path).outputStream().use { Screens.photo("p$i.png", 40, 30, colours[i]).inputStream().copyTo(it) }
        }
        val tools = Robolectric.buildActivity(DirectMoreToolsActivity::class.java).setup().get()
        Ui.tap(tools.findViewById(R.id.mgLayoutStory))
        val screen = open(shadowOf(tools).nextStartedActivity)
        tapItem(list(screen, R.id.recycleStaticPhoto), 0)
        val story = story(screen)
        val slots = story.list<StoryLayerPhotoData>("mArrayLayerPhoto")
        // Template 0 has two photo slots.
        assertEquals(2, slots.size)

        // A tap on the empty top slot opens the picker for both slots; the user picks two photos.
        shadowOf(Ui.app).clearNextStartedActivities()
        // A quarter of the height down the middle lands in the empty top slot.
        Screens.tap(story, story.width / 2f, story.height / 4f)
        var ask: ShadowActivity.IntentForResult? = null
        // The request is kept so receiveResult can route the picker's answer to the screen.
        Ui.idleUntil { ask = ask ?: shadowOf(screen).nextStartedActivityForResult; ask != null }
        val picker = Robolectric.buildActivity(DirectPickImageActivity::class.java, ask!!.intent).setup().get()
        val grid = picker.findViewById<RecyclerView>(R.id.mgRcvPhotoPick)
        Ui.idleUntil { grid.adapter?.itemCount == 2 }
        Ui.item(grid, 0).performClick()
        Ui.item(grid, 1).performClick()
        picker.findViewById<View>(R.id.mgLayoutDonePick).performClick()
        shadowOf(screen).receiveResult(ask!!.intent, Activity.RESULT_OK, shadowOf(picker).resultIntent)
        val photos = story.list<Bitmap?>("mArrayPhoto")
        // Waits until both slots hold a bitmap and the loading cover has gone again.
        Ui.idleUntil { photos.all { it != null } && screen.findViewById<View>(R.id.story_act_main_layout_loading).visibility == View.GONE }

        screen.findViewById<View>(R.id.llSaveStory).performClick()
        var next: Intent? = null
        Ui.idleUntil { next = next ?: shadowOf(screen).nextStartedActivity; next != null }
        assertEquals(SaveBeautyActivity::class.java.name, next!!.component!!.className)
        // LEGACY graphics draw nothing through a matrix, so the slots are checked as StoryView
        // computed them: each picked photo covers its slot, centred on the slot's mask.
        for (i in slots.indices) {
            val photo = photos[i]!!
            assertEquals(colours[i], photo.getPixel(photo.width / 2, photo.height / 2))
            // The photo's bounds, mapped through its slot matrix, give where it is drawn on the
            // story.
            val box = RectF(0f, 0f, photo.width.toFloat(), photo.height.toFloat()).also { story.list<Matrix>("mArrayMatrixOfPhoto")[i].mapRect(it) }
            val slot = slots[i].run { RectF(pointStart!!.x.toFloat(), pointStart!!.y.toFloat(), pointEnd!!.x.toFloat(), pointEnd!!.y.toFloat()) }
            // The box grows 0.01 on each side to absorb float rounding before it must contain the
            // whole slot.
            assertTrue("$box covers $slot", RectF(box).apply { inset(-0.01f, -0.01f) }.contains(slot))
            // At the box centre the slot's mask layer is white, so the photo is centred on the
            // mask.
            assertEquals(Color.WHITE, slots[i].bmLayer!!.getPixel(box.centerX().toInt(), box.centerY().toInt()))
        }
        val file = File(next!!.getStringExtra("BUNDLE_KEY_PHOTO_SAVED_PATH")!!)
        // The file is named with digits only and a .jpg extension, and is the story view's size.
        assertTrue(file.name.matches(Regex("\\d+\\.jpg")))
        val jpeg = BitmapFactory.decodeFile(file.path)
        assertEquals(story.width to story.height, jpeg.width to jpeg.height)
    }

    @Test
    fun moreToolsStoryTemplateTextIsEditedByADoubleTap() {
        launch()
        val tools = Robolectric.buildActivity(DirectMoreToolsActivity::class.java).setup().get()
        Ui.tap(tools.findViewById(R.id.mgLayoutStory))
        val screen = open(shadowOf(tools).nextStartedActivity)
        tapItem(list(screen, R.id.recycleStaticPhoto), 0)
        val story = story(screen)
        val stickers = screen.findViewById<View>(R.id.storyToStickerViewLayout).findViewById<StickerView>(R.id.toStickerView)
        // The template places one text sticker; the check waits until it is added.
        Ui.idleUntil { stickers.stickers.size == 1 }
        val centre = (stickers.stickers[0] as TextSticker).mappedCenterPoint
        // Two taps at the sticker's mapped centre make the double tap that opens the text tool.
        repeat(2) { Screens.tap(stickers, centre.x, centre.y) }
        val textTool = screen.findViewById<View>(R.id.storyLayoutTextOnCustomView)
        val input = textTool.findViewById<EditText>(R.id.mgTextOnInputEdtInput)
        assertTrue("the input shows", input.isShown)
        // The tool shows the template's own text before the edit.
        assertEquals("Hello\nstory", input.text.toString())
        input.setText("Hi there")
        Ui.tap(textTool.findViewById(R.id.mgTextOnInPutLayoutApply))
        // The text layer as the story's save draws it: Robolectric records the text, draws no pixels.
        val canvas = Canvas(Bitmap.createBitmap(story.width, story.height, Bitmap.Config.ARGB_8888))
        // Draws each sticker as the save does; the canvas records one text event, the applied
        // text.
        stickers.stickers.forEach { (it as TextSticker).drawBitmapToView(canvas, story.width, story.height, story.width, story.height) }
        assertEquals(listOf("Hi there"), (0 until shadowOf(canvas).textHistoryCount).map { shadowOf(canvas).getDrawnTextEvent(it).text })
    }

    @Test
    fun lockedTemplatesRaiseTheUnlockDialog() {
        launch()
        val screen = collages()
        // Only templates "1" and "2" are free, so the third, at position 2, is locked.
        tapItem(list(screen, R.id.recycleStaticPhoto), 2)
        // The view's unlock event (StoryMagicViewTest) raises the screen's unlock dialog.
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog is DiaLogUnlockAds && dialog.isShowing)
    }

    @Test
    fun aTemplateWhoseImagesFailToLoadIsReportedAndTheLoadingCoverGoes() {
        launch()
        val screen = collages()
        tapItem(list(screen, R.id.recycleStaticPhoto), 0)
        // Before the editor loads the template: the server has no files under this folder, as
        // when the template's images can't be had.
        TemplateStoryCacheData.mapListData!!["STORY_TAB_COLLAGE"]!!.rootFolder = "missing"
        story(screen)
        assertEquals(screen.getString(R.string.story_txt_load_image_error), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aCatalogueThatFailsToLoadIsReportedAndClosesTheScreen() {
        launch()
        // Points the catalogue at a missing folder, so the load fails and the screen finishes with
        // a toast.
        ConstantMagic.setFolder("missing")
        val screen = collages()
        Ui.idleUntil { screen.isFinishing }
        assertEquals(screen.getString(R.string.data_upload_failed), ShadowToast.getTextOfLatestToast())
    }
}
