package g3.module.creativeframemagic

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.PorterDuff
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import g3.magic.AppConst
import g3.magic.R
import g3.magic.magic.beauty.BeautyEditorActivity
import g3.magic.magic.utils.ConstantMagic
import g3.module.creativeframemagic.data.entities.creativeframe.DataModeFrame
import g3.module.creativeframemagic.data.entities.creativeframe.ListPhotoFrameMagic
import g3.module.creativeframemagic.ui.activity.DetailFrameMagicActivity
import g3.module.creativeframemagic.ui.activity.OnHomeHdPhotoListener
import g3.module.creativeframemagic.ui.utils.ConstantCreativeFrame
import g3.module.creativeframemagic.ui.utils.FileUtils
import g3.module.creativeframemagic.ui.view.CreativeFrameMagicView
import g3.module.effect.LooksHost
import g3.testing.CatalogueServerRule
import g3.testing.Ui
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.File

/**
 * Magic frames over the served creative_frames_v3.json: the rules of the editor's creative
 * frame tool, opened as showCreativeFrame opens it, and of the frames browsed in
 * DetailFrameMagicActivity (the jobs: FrameToolsTest, AllFrameMagicActivityTest).
 */
@RunWith(RobolectricTestRunner::class)
class CreativeFrameTest {
    @get:Rule
    val catalogue = CatalogueServerRule()

    private var unlockDialogs = 0
    private val picked = ArrayList<Pair<String, Int>>()

    @Before
    fun startOfTheApp() {
        ConstantMagic.setFolder(AppConst.FOLDER_API)
    }

    @After
    fun notVip() {
        ConstantCreativeFrame.premium = false
    }

    /** The tool as the editor's layout holds it (hidden), once its catalogue has loaded. */
    private fun creativeFrameView(): CreativeFrameMagicView {
        val activity = LooksHost.activity()
        val view = LooksHost.host(activity, CreativeFrameMagicView(activity, LooksHost.attrs()))
        view.setCreativeFrameListener(object : CreativeFrameMagicView.CreativeFrameListener {
            override fun onCloseView() {}
            override fun onPickImage() {}
            override fun onApplyFrame(bitmap: Bitmap) {}
            override fun onShowDialogUnlock() { unlockDialogs++ }
        })
        LooksHost.idleUntil { frames(view).adapter!!.itemCount == 4 }
        return view
    }

    private fun frames(view: View) = view.findViewById<RecyclerView>(R.id.rcAllData)

    @Test
    fun lockedFrameAsksToUnlockAndAWatchedVideoUnlocksItsTheme() {
        val view = creativeFrameView()
        view.visibility = View.VISIBLE
        // Love holds three frames and one free: its second (position 1) is locked.
        LooksHost.tap(frames(view), 1)
        assertEquals(1, unlockDialogs)
        // After the rewarded video the editor asks the tool to update its items.
        view.updateItemCate()
        LooksHost.idle()
        LooksHost.tap(frames(view), 1)
        assertEquals(1, unlockDialogs)
        assertEquals(View.GONE, frames(view).findViewHolderForAdapterPosition(2)!!.itemView.findViewById<View>(R.id.imgVipStart).visibility)
    }

    @Test
    fun aTenthOpeningThatRefreshesTheCachedCatalogueListsEachFrameOnce() {
        creativeFrameView() // loads the catalogue and caches it
        // Nine cached openings on, the tenth gets the cached catalogue and then the API's.
        val openings = Ui.app.getSharedPreferences("CreativeFrameTime", Context.MODE_PRIVATE)
        openings.edit().putInt("CreativeFrameTime", 9).commit()
        val view = creativeFrameView()
        LooksHost.idleUntil { openings.getInt("CreativeFrameTime", -1) == 0 }
        assertEquals(4, frames(view).adapter!!.itemCount)
    }

    @Test
    fun aLockedFrameBrowsedByThemeAsksToUnlockUnlessVip() {
        val activity = Robolectric.buildActivity(DetailFrameMagicActivity::class.java).setup().get()
        activity.homeListener = object : OnHomeHdPhotoListener {
            override fun showDialogUnlock() { unlockDialogs++ }
            override fun onCreativeFrameClick(link: String, cate: ListPhotoFrameMagic, itemPosition: Int) {
                picked.add(cate.folder to itemPosition)
            }
        }
        lateinit var grid: RecyclerView
        LooksHost.idleUntil {
            grid = activity.findViewById<ViewPager>(R.id.viewPagerMagic).findViewById(R.id.rcViewData) ?: return@idleUntil false
            grid.adapter?.itemCount == 3
        }
        LooksHost.tap(grid, 2)
        assertEquals(emptyList<Pair<String, Int>>(), picked)
        assertEquals(1, unlockDialogs)
        activity.unlockVip(true)
        LooksHost.tap(grid, 2)
        assertEquals(listOf("Love" to 3), picked)
    }

    @Test
    fun frameLayersNamedForADestinationOrSourceModeAreDrawnInThatMode() {
        // Love 1 as extracted by an earlier download, with two more layers named for their modes.
        val dir = File(FileUtils.pathFolderExtract, "Love/1").apply { mkdirs() }
        for (name in listOf("Layer_1.png", "layer_2_mask.png", "layer_3_DST_IN.png", "layer_4_SRC_OVER.png")) {
            File(dir, name).outputStream().use { LooksHost.photo(4, 4, Color.RED, Color.BLUE).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        // The editor as the magic frames screen opens it on Love 1.
        val open = Intent(Ui.app, BeautyEditorActivity::class.java).putExtra("BEAUTY_CATE", "CATE_CREATIVE_FRAME")
            .putExtra("DATA_FRAME_INDEX", 1).putExtra("DATA_FRAME_CATE", "Love")
        val editor = Robolectric.buildActivity(BeautyEditorActivity::class.java, open).setup().visible().get()
        val frame = editor.findViewById<CreativeFrameMagicView>(R.id.creativeFrameMagicView).findViewById<View>(R.id.creativeFrameView)
        LooksHost.idleUntil { (LooksHost.field(frame, "listLayer") as List<*>).isNotEmpty() }
        @Suppress("UNCHECKED_CAST")
        val layers = LooksHost.field(frame, "listLayer") as List<DataModeFrame>
        assertEquals(listOf(PorterDuff.Mode.DST_IN, PorterDuff.Mode.SRC_OVER), layers.map { it.mode })
    }
}
