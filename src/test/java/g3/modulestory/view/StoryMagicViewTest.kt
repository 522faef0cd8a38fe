package g3.modulestory.view

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.RectF
import android.os.Bundle
import android.os.Environment
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import g3.libstoryui.callback.IOnStoryDataListenner
import g3.libstoryui.reskin.StoryTitleHorizontalAdapter
import g3.magic.AppConst
import g3.magic.magic.utils.ConstantMagic
import g3.magic.utils.photoeditor.FileUtilsEditor
import g3.module.effect.LooksHost.field
import g3.module.effect.LooksHost.idle
import g3.modulestory.R
import g3.modulestory.callback.KeyAds
import g3.modulestory.callback.StoryEventGetMultiImage
import g3.modulestory.callback.StoryEventPickMultiImage
import g3.modulestory.callback.StoryEventShowUnlock
import g3.modulestory.data.StoryLayerPhotoData
import g3.modulestory.utils.StoryUtils
import g3.testing.CatalogueServerRule
import g3.testing.Screens
import g3.testing.Screens.idleUntil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.io.File

/**
 * J17 through StoryMagicView as StoryMagicActivity hosts it, on the served storyart_v2_ads.json and
 * creative_collage_ads.json (three templates each; with percent_random_free 50 only "01" is free).
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["retrofit2"])
class StoryMagicViewTest {
    @get:Rule
    val server = CatalogueServerRule()

    /**
     * On Android, Retrofit hands Call.enqueue's answers to the main thread, which the story's data
     * and font loads rely on; it knows Android by the VM's name. With its own instrumented packages
     * this class gets a sandbox of its own, where Retrofit is first loaded here, as on Android.
     */
    @Before
    fun retrofitAsOnAndroid() {
        val vm = System.getProperty("java.vm.name")
        System.setProperty("java.vm.name", "Dalvik")
        try {
            Class.forName("retrofit2.Platform")
        } finally {
            System.setProperty("java.vm.name", vm)
        }
    }

    /**
     * What StoryMagicActivity (still left out, issue 24) does with the view: its layout, the tab the
     * intent names, the data listener, the saved bitmap written with FileUtilsEditor.saveExternal as
     * Pictures/<FOLDER_SAVE_PHOTO>/<millis>.jpg; the picker and unlock events are only recorded.
     */
    class Host : AppCompatActivity() {
        val view: StoryMagicView get() = findViewById(R.id.storyMagicView)
        val picks = mutableListOf<Int>()
        val unlocks = mutableListOf<KeyAds>()
        var saved: String? = null
        var story: Bitmap? = null

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            setContentView(R.layout.activity_story_magic)
            view.setTabSelected(intent.getStringExtra("BEAUTY_CATE")!!)
            view.setOnDataListenner(object : IOnStoryDataListenner {
                override fun onDataReadly(type: String) = view.gotoEditWithItemCate("", 0, type)
                override fun onDataLoadFailured(error: String) = finish()
            })
            view.initData()
            view.setStoryMagicViewListener(object : StoryMagicView.IStoryMagicView {
                override fun onSavedBitmap(bitmap: Bitmap) = FileUtilsEditor(this@Host) {}.saveExternal(
                    bitmap.also { story = it }, System.currentTimeMillis().toString(), ".jpg", "image/jpeg", AppConst.FOLDER_SAVE_PHOTO
                ) { saved = it }
                override fun onClickWaterMark() {}
            })
            EventBus.getDefault().register(this)
        }

        @Subscribe
        fun onPick(event: StoryEventPickMultiImage) {
            picks += event.numberImage
        }

        @Subscribe
        fun onUnlock(event: StoryEventShowUnlock) {
            unlocks += event.key
        }
    }

    private lateinit var screen: ActivityController<Host>

    private fun open(tab: String, folder: String = AppConst.FOLDER_API): Host {
        ConstantMagic.setFolder(folder)
        screen = Robolectric.buildActivity(Host::class.java, Intent().putExtra("BEAUTY_CATE", tab))
        return screen.setup().get()
    }

    @After
    fun close() {
        StoryUtils.isPremium = false
        EventBus.getDefault().unregister(screen.get())
    }

    private fun list(host: Host, id: Int): RecyclerView {
        idleUntil { (host.findViewById<RecyclerView>(id)?.adapter?.itemCount ?: 0) > 0 }
        return host.findViewById(id)
    }

    private fun tapItem(list: RecyclerView, position: Int) {
        idleUntil { list.findViewHolderForAdapterPosition(position) != null }
        list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.imgItemFavouriteStory).performClick()
        idle()
    }

    /** The editor's story once every frame, mask and font has loaded and the loading cover is gone. */
    private fun story(host: Host): StoryView {
        idleUntil { host.findViewById<View>(R.id.story_act_main_layout_loading)?.visibility == View.GONE }
        return host.findViewById(R.id.storyView)
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T> StoryView.list(name: String) = field(this, name) as ArrayList<T>

    @Test
    fun chooseTemplateFillItsSlotsAndSave() {
        val host = open("STORY_TAB_STORY")
        assertEquals(3, list(host, R.id.recycleStaticPhoto).adapter!!.itemCount)
        tapItem(list(host, R.id.recycleStaticPhoto), 0)
        val story = story(host)
        // The opened template heads the list now, in a "history" category before the served one.
        val titles = host.findViewById<RecyclerView>(R.id.rvTitle).adapter as StoryTitleHorizontalAdapter
        assertEquals(2, titles.itemCount)
        val slots = story.list<StoryLayerPhotoData>("mArrayLayerPhoto")
        assertEquals(2, slots.size)
        // The template's text layer, in the served font the editor downloaded.
        assertTrue(File(host.cacheDir, ".G3_STORY_FONT/story_font.ttf").length() > 0)

        // A tap on the empty top slot asks the picker for both slots; it answers with two photos.
        val t = SystemClock.uptimeMillis()
        story.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, story.width / 2f, story.height / 4f, 0))
        story.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, story.width / 2f, story.height / 4f, 0))
        idleUntil { host.picks == listOf(2) }
        val colours = listOf(Color.RED, Color.BLUE)
        EventBus.getDefault().post(StoryEventGetMultiImage().apply {
            listPathString = arrayListOf(Screens.photo("a.png", 40, 30, colours[0]).path, Screens.photo("b.png", 30, 40, colours[1]).path)
        })
        val photos = story.list<Bitmap?>("mArrayPhoto")
        idleUntil { photos.all { it != null } && host.findViewById<View>(R.id.story_act_main_layout_loading).visibility == View.GONE }

        host.findViewById<View>(R.id.llSaveStory).performClick()
        idleUntil { host.saved != null }
        // LEGACY graphics draw nothing through a matrix, so the slots are checked as StoryView computed
        // them and as the save's drawing record shows them: each photo covers its slot, centred on
        // the slot's mask, and the saved story drew it through that matrix.
        for (i in slots.indices) {
            val photo = photos[i]!!
            assertEquals(colours[i], photo.getPixel(photo.width / 2, photo.height / 2))
            val matrix = story.list<Matrix>("mArrayMatrixOfPhoto")[i]
            val box = RectF(0f, 0f, photo.width.toFloat(), photo.height.toFloat()).also { matrix.mapRect(it) }
            val slot = RectF(Rect(slots[i].pointStart!!.x, slots[i].pointStart!!.y, slots[i].pointEnd!!.x, slots[i].pointEnd!!.y))
            assertTrue("$box covers $slot", box.contains(slot))
            assertEquals(Color.WHITE, slots[i].bmLayer!!.getPixel(box.centerX().toInt(), box.centerY().toInt()))
            assertTrue(shadowOf(host.story).description.contains("transformed by " + shadowOf(matrix).description))
        }
        val file = File(host.saved!!)
        assertEquals(File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), AppConst.FOLDER_SAVE_PHOTO), file.parentFile)
        assertTrue(file.name.matches(Regex("\\d+\\.jpg")))
        val jpeg = BitmapFactory.decodeFile(file.path)
        assertEquals(story.width to story.height, jpeg.width to jpeg.height)
    }

    @Test
    fun lockedTemplatesAskToUnlockUnlessVip() {
        val host = open("STORY_TAB_COLLAGE")
        val grid = list(host, R.id.recycleStaticPhoto)
        assertEquals(3, grid.adapter!!.itemCount)
        tapItem(grid, 1)
        assertEquals(listOf(KeyAds.KEY_STORY), host.unlocks)
        assertEquals(null, host.view.fragment)

        tapItem(grid, 0)
        story(host)
        val strip = list(host, R.id.recyclerViewLayoutCollage)
        assertEquals(3, strip.adapter!!.itemCount)
        tapItem(strip, 2)
        assertEquals(listOf(KeyAds.KEY_STORY, KeyAds.KEY_STORY), host.unlocks)

        host.view.checkVipStory(true)
        tapItem(strip, 2)
        idleUntil { story(host).list<StoryLayerPhotoData>("mArrayLayerPhoto").size == 1 }
        assertEquals(2, host.unlocks.size)
    }

    @Test
    fun aCatalogueThatFailsToLoadIsReportedAndClosesTheScreen() {
        val host = open("STORY_TAB_STORY", "missing")
        idleUntil { host.isFinishing }
        assertEquals(host.getString(R.string.data_upload_failed), ShadowToast.getTextOfLatestToast())
    }
}
