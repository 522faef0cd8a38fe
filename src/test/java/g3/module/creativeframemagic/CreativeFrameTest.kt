package g3.module.creativeframemagic

import android.graphics.Bitmap
import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import g3.magic.AppConst
import g3.magic.R
import g3.magic.magic.utils.ConstantMagic
import g3.module.creativeframemagic.data.entities.creativeframe.ListPhotoFrameMagic
import g3.module.creativeframemagic.ui.activity.DetailFrameMagicActivity
import g3.module.creativeframemagic.ui.activity.OnHomeHdPhotoListener
import g3.module.creativeframemagic.ui.utils.ConstantCreativeFrame
import g3.module.creativeframemagic.ui.view.CreativeFrameMagicView
import g3.module.effect.LooksHost
import g3.testing.CatalogueServerRule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.File

/**
 * Magic frames (J9) over the served creative_frames_v3.json: the editor's creative frame tool,
 * opened as showCreativeFrame opens it, and the frames browsed in DetailFrameMagicActivity.
 */
@RunWith(RobolectricTestRunner::class)
class CreativeFrameTest {
    @get:Rule
    val catalogue = CatalogueServerRule()

    private val applied = ArrayList<Bitmap>()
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
            override fun onApplyFrame(bitmap: Bitmap) { applied.add(bitmap) }
            override fun onShowDialogUnlock() { unlockDialogs++ }
        })
        LooksHost.idleUntil { frames(view).adapter!!.itemCount == 4 }
        return view
    }

    private fun frames(view: View) = view.findViewById<RecyclerView>(R.id.rcAllData)

    @Test
    fun photoIsCutOutIntoTheWindowOfTheFrame() {
        val view = creativeFrameView()
        // A red subject on a white ground: the colour-key segmentation cuts out the red square.
        val photo = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888)
        photo.eraseColor(Color.WHITE)
        for (x in 10 until 30) for (y in 10 until 30) photo.setPixel(x, y, Color.RED)
        // As showCreativeFrame shows it, for the frame that AllFrameMagicActivity passed on.
        view.visibility = View.VISIBLE
        view.setBitmapOrigin(photo)
        view.setData(1, "Love")
        LooksHost.idleUntil { view.findViewById<View>(R.id.rlAddImage).visibility == View.GONE }
        assertTrue(File(view.context.filesDir, "folderFrameMagic/Love/1/layer_2_mask.png").exists())
        view.findViewById<View>(R.id.imgHairSave).performClick()
        // Love 1 is a 40x50 blue background whose mask opens the window (8,10)-(32,40); the cut
        // (30x30 from the subject's corner) is fitted into it at 0.8, its red part at (8,13)-(24,29).
        val frame = applied.single()
        assertEquals(40, frame.width)
        assertEquals(0xFF1565C0.toInt(), frame.getPixel(2, 2))
        assertEquals(Color.RED, frame.getPixel(15, 20))
        assertEquals(0xFF1565C0.toInt(), frame.getPixel(28, 35))
    }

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
    fun framesBrowsedByThemeOpenTheEditorAndALockedOneAsksToUnlockUnlessVip() {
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
        LooksHost.tap(grid, 0)
        LooksHost.tap(grid, 2)
        assertEquals(listOf("Love" to 1), picked)
        assertEquals(1, unlockDialogs)
        activity.unlockVip(true)
        LooksHost.tap(grid, 2)
        assertEquals(listOf("Love" to 1, "Love" to 3), picked)
    }
}
