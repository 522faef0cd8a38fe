package g3.modulestory.view

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.os.Bundle
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import g3.libstoryui.callback.IOnStoryDataListenner
import g3.magic.AppConst
import g3.magic.magic.utils.ConstantMagic
import g3.module.effect.LooksHost.field
import g3.module.effect.LooksHost.idle
import g3.modulestory.R
import g3.modulestory.callback.KeyAds
import g3.modulestory.callback.StoryEventGetMultiImage
import g3.modulestory.callback.StoryEventShowUnlock
import g3.modulestory.data.StoryLayerPhotoData
import g3.modulestory.utils.StoryUtils
import g3.testing.CatalogueServerRule
import g3.testing.Screens
import g3.testing.Ui
import g3.testing.Screens.idleUntil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

/**
 * The story locks in StoryMagicView as StoryMagicActivity hosts it, on the served storyart_v2_ads.json and
 * creative_collage_ads.json (three templates each; with percent_random_free 67 "1" and "2" are free).
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["retrofit2"])
class StoryMagicViewTest {
    @get:Rule
    val server = CatalogueServerRule()

    @Before
    fun retrofitAsOnAndroid() = Ui.retrofitAsOnAndroid()

    /**
     * The view as StoryMagicActivity hosts it (its layout, the tab the intent names, the data
     * listener), with the unlock events recorded and VIP set by the test.
     */
    class Host : AppCompatActivity() {
        val view: StoryMagicView get() = findViewById(R.id.storyMagicView)
        val unlocks = mutableListOf<KeyAds>()

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            setContentView(R.layout.activity_story_magic)
            view.setTabSelected(intent.getStringExtra("BEAUTY_CATE")!!)
            view.setOnDataListenner(object : IOnStoryDataListenner {
                override fun onDataReadly(type: String) = view.gotoEditWithItemCate("", 0, type)
                override fun onDataLoadFailured(error: String) = finish()
            })
            view.initData()
            EventBus.getDefault().register(this)
        }

        @Subscribe
        fun onUnlock(event: StoryEventShowUnlock) {
            unlocks += event.key
        }
    }

    private lateinit var screen: ActivityController<Host>

    private fun open(tab: String): Host {
        ConstantMagic.setFolder(AppConst.FOLDER_API)
        screen = Robolectric.buildActivity(Host::class.java, Intent().putExtra("BEAUTY_CATE", tab))
        return screen.setup().get()
    }

    @After
    fun close() {
        Ui.settle()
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

    /** A tap on the empty right cell, then the picked photos as StoryMagicActivity hands them on ("" a photo that fails to load). */
    private fun pick(host: Host, vararg photos: String) {
        val view = story(host)
        Screens.tap(view, view.width * 0.75f, view.height / 2f)
        idle(300)
        EventBus.getDefault().post(StoryEventGetMultiImage().apply { listPathString = ArrayList(photos.toList()) })
        idleUntil { view.list<Bitmap?>("mArrayPhoto").count { it != null } == photos.count { it.isNotEmpty() } }
        idle(300)
    }

    /** The collage tab's template 0 (two cells side by side) in the editor, its cells filled through [pick]. */
    private fun filled(vararg photos: String): Pair<Host, StoryView> {
        val host = open("STORY_TAB_COLLAGE")
        tapItem(list(host, R.id.recycleStaticPhoto), 0)
        pick(host, *photos)
        return host to story(host)
    }

    private fun photo(colour: Int, w: Int = 40, h: Int = 30) = Screens.photo("$colour.png", w, h, colour).path

    /** Where the selected photo's matrix puts the photo point now under (x, y), after `act`. */
    private fun moved(view: StoryView, x: Float, y: Float, act: () -> Unit): List<Float> {
        val matrix = view.list<Matrix>("mArrayMatrixOfPhoto")[view.currentPositionSelected]
        val point = floatArrayOf(x, y).also { Matrix().apply { matrix.invert(this) }.mapPoints(it) }
        act()
        return point.also { matrix.mapPoints(it) }.map { Math.round(it * 100) / 100f }
    }

    @Test
    fun lockedTemplatesAskToUnlockUnlessVip() {
        val host = open("STORY_TAB_COLLAGE")
        val grid = list(host, R.id.recycleStaticPhoto)
        assertEquals(3, grid.adapter!!.itemCount)
        tapItem(grid, 2)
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
    fun aStoryWithAnEmptyCellAndTheAddButtonHiddenDrawsAndSaves() {
        val host = open("STORY_TAB_COLLAGE")
        tapItem(list(host, R.id.recycleStaticPhoto), 0)
        val view = story(host)
        assertTrue(null in view.list<Bitmap?>("mArrayPhoto"))
        view.goneBtnAdd()
        view.draw(Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)))
        var saved: Bitmap? = null
        view.saveRealImage { saved = it }
        assertNotNull(saved)
    }

    @Test
    fun theFirstTapOnTheCollageTabHidesTheStoryList() {
        val host = open("STORY_ALL")
        // A user taps once the story list shows; its load shows the story tab when it lands.
        list(host, R.id.recycleStaticPhoto)
        host.findViewById<View>(R.id.btnCollage).performClick()
        idle()
        assertEquals(View.GONE, host.view.fragmentStory!!.requireView().visibility)
        assertEquals(View.VISIBLE, host.view.fragmentCollage!!.requireView().visibility)
    }

    @Test
    fun aNewPhotoInACellNotSelectedIsDrawn() {
        // The right cell's photo fails to load; the left one is drawn, then both are picked again.
        val (host, view) = filled(photo(Color.RED), "")
        view.draw(Canvas(Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)))
        pick(host, photo(Color.BLUE, 30, 40), photo(Color.GREEN))
        val drawn = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(drawn))
        // Legacy graphics record each photo drawn with its matrix: the left cell shows the new photo's fit.
        assertTrue(shadowOf(drawn).description.contains(shadowOf(view.list<Matrix>("mArrayMatrixOfPhoto")[0]).description))
    }

    @Test
    fun aFilledStorySwitchedToALayoutWithFewerCellsDraws() {
        val (host, view) = filled(photo(Color.RED), photo(Color.BLUE))
        val kept = view.list<Bitmap?>("mArrayPhoto")[0]
        host.view.checkVipStory(true)
        tapItem(list(host, R.id.recyclerViewLayoutCollage), 2)
        idleUntil { view.list<StoryLayerPhotoData>("mArrayLayerPhoto").size == 1 }
        view.draw(Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)))
        assertEquals(listOf(kept), view.list<Bitmap?>("mArrayPhoto"))
    }

    @Test
    fun theZoomButtonsZoomThePhotoInPlace() {
        val (host, view) = filled(photo(Color.RED), photo(Color.BLUE))
        // The left cell's centre, where its photo is centred.
        val (x, y) = view.list<StoryLayerPhotoData>("mArrayLayerPhoto")[0].run { (pointStart!!.x + pointEnd!!.x) / 2f to (pointStart!!.y + pointEnd!!.y) / 2f }
        Screens.tap(view, x, y)
        assertEquals(listOf(x, y), moved(view, x, y) { host.findViewById<View>(R.id.storyBtnZoomIn).performClick() })
        assertEquals(listOf(x, y), moved(view, x, y) { host.findViewById<View>(R.id.btnStoryZoomOut).performClick() })
    }

    @Test
    fun aTwoFingerTurnTurnsThePhotoAboutTheFingers() {
        val (host, view) = filled(photo(Color.RED), photo(Color.BLUE))
        val (x, y) = view.width / 4f to view.height / 2f
        Screens.tap(view, x, y)
        // Two fingers 40 px apart across the middle of the left cell turn a quarter about it.
        val t = SystemClock.uptimeMillis()
        fun fingers(action: Int, vararg at: Float) = MotionEvent.obtain(t, t, action, at.size / 2,
            Array(at.size / 2) { MotionEvent.PointerProperties().apply { id = it } },
            Array(at.size / 2) { MotionEvent.PointerCoords().apply { this.x = at[2 * it]; this.y = at[2 * it + 1] } },
            0, 0, 1f, 1f, 0, 0, 0, 0)
        assertEquals(listOf(x, y), moved(view, x, y) {
            view.dispatchTouchEvent(fingers(MotionEvent.ACTION_DOWN, x - 20, y))
            view.dispatchTouchEvent(fingers(MotionEvent.ACTION_POINTER_DOWN or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), x - 20, y, x + 20, y))
            view.dispatchTouchEvent(fingers(MotionEvent.ACTION_MOVE, x, y - 20, x, y + 20))
        })
    }
}
