/*
 * Lays out a titles list, an ads panel and a pager like the editor's sticker panel, then starts
 * the library over the served catalogue. The second constructor lambda bumps shown, and the waits
 * key on it. Picked stickers come back through the sticker listener into picked, and each check
 * reads a pixel from them.
 */
package g3.crophoto.libsticker.ui.view

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.orhanobut.hawk.Hawk
import g3.crophoto.libsticker.R
import g3.crophoto.libsticker.ui.fragment.ItemStickerListener
import g3.module.module_camera.adapter.ViewPageAdapter
import g3.testing.CatalogueServerRule
import g3.testing.Screens.idleUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The collage's sticker library as PhotoEditorActivity.createSticker makes it, over the served
 * AllApp/sticker_v2.json: a free pack gives its stickers, a locked one shows the ads panel and
 * gives nothing until it is unlocked.
 */
@RunWith(RobolectricTestRunner::class)
class StickerViewV2ReskinTest {
    @get:Rule
    val server = CatalogueServerRule()

    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    /**
     * A fragment pager needs its container to have an id.
     */
    private val pager = ViewPager(activity).apply { id = View.generateViewId() }
    /**
     * Its visibility shows whether the pack on show is locked.
     */
    private val ads = RelativeLayout(activity)
    private var picked: Bitmap? = null

    /** Taps the page's first sticker; its bitmap comes back if the pack is unlocked. */
    private fun tapFirst(page: Int) {
        // The page's fragment; its view exists only once the pager has made it.
        val page = (pager.adapter as ViewPageAdapter).getItem(page)
        // Waits until the fragment's list has bound its first row.
        idleUntil { page.view?.findViewById<RecyclerView>(R.id.rcItemSticker)?.findViewHolderForAdapterPosition(0) != null }
        val list = page.requireView().findViewById<RecyclerView>(R.id.rcItemSticker)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // A real pause lets off-thread loading finish, and then the looper runs the tasks due
        // within 300 ms.
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
    }

    /** Lays out the pack titles (returned), the ad slot and the pager as the editor's sticker panel does. */
    private fun screen(): RecyclerView {
        val titles = RecyclerView(activity)
        activity.setContentView(LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            // Titles are 100 px tall and the pager 400 px.
            addView(titles, LinearLayout.LayoutParams(-1, 100))
            addView(ads)
            addView(pager, LinearLayout.LayoutParams(-1, 400))
        })
        return titles
    }

    @Test
    fun freePackGivesStickersLockedPackWaitsForUnlock() {
        val titles = screen()
        var shown = 0
        val library = StickerViewV2Reskin(activity, {}, { shown++ }, {})
        // The last three views are spares that the test never reads.
        library.createLibSticker(
            "https://firebasestorage.googleapis.com/v0/b/example-bucket.appspot.com/",
            "o/API%2FAllApp%2Fsticker_v2.json?alt=media&token=YOUR_STICKER_TOKEN",
            "folderSticker", "folderStickerTime", "cacheFolderLocked",
            titles, pager, ads, View(activity), View(activity), View(activity)
        )
        library.setOnSetStickerListener(object : ItemStickerListener {
            override fun onStickerClick(bitmap: Bitmap) {
                picked = bitmap
            }
        })
        // One call of the second lambda, then three pack titles.
        idleUntil { shown == 1 }
        assertEquals(3, titles.adapter!!.itemCount)

        // Pack 0 is free, so the ads stay hidden.
        assertEquals(View.GONE, ads.visibility)
        tapFirst(0)
        idleUntil { picked != null }
        // The free pack's first sticker came back, and its pixel holds the served colour.
        assertEquals(Color.rgb(0xFF, 0xD6, 0x00), picked!!.getPixel(1, 1))

        // Cleared so that any later value comes from the next tap.
        picked = null
        pager.currentItem = 1
        // Showing the locked pack brings up the ads at once, without a tap.
        assertEquals(View.VISIBLE, ads.visibility)
        tapFirst(1)
        // A tap on a locked pack gives nothing back.
        assertNull(picked)

        // Unlocking hides the ads, and the same tap now returns a sticker.
        library.unLockSticker()
        assertEquals(View.GONE, ads.visibility)
        tapFirst(1)
        idleUntil { picked != null }
        assertEquals(Color.rgb(0xE9, 0x1E, 0x63), picked!!.getPixel(1, 1))
    }

    @Test
    fun theTenthLaunchFromTheKeptPacksRefreshesThemWithoutDoublingThem() {
        val titles = screen()
        var shown = 0
        // The first launch loads the served packs and keeps them; the next ten show the kept
        // packs, and the last of them loads the served packs again.
        repeat(11) {
            StickerViewV2Reskin(activity, {}, { shown++ }, {}).createLibSticker(
                "https://firebasestorage.googleapis.com/v0/b/example-bucket.appspot.com/",
                "o/API%2FAllApp%2Fsticker_v2.json?alt=media&token=YOUR_STICKER_TOKEN",
                "folderSticker", "folderStickerTime", "cacheFolderLocked",
                titles, pager, ads, View(activity), View(activity), View(activity)
            )
            // Each launch must call back, and the packs must be kept under folderSticker in Hawk,
            // before the next launch starts.
            idleUntil { shown == it + 1 && Hawk.contains("folderSticker") }
        }
        // Eleven launches plus the tenth launch's refresh make twelve calls.
        idleUntil { shown == 12 }
        // Still three titles after the refresh, not six.
        assertEquals(3, titles.adapter!!.itemCount)
    }
}
