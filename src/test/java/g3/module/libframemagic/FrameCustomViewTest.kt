/*
 * Opens the Frame tool over the served frame list on a 40 by 40 blue photo, counting the lock
 * dialogs and the applied bitmaps its listener reports. One case waits for three rows, taps the
 * locked row, unlocks with unlockVip and taps again. The other case makes the list fail, then
 * applies the untouched photo. FrameConstant.isPremium is a static flag, so it is reset after
 * every case.
 */
package g3.module.libframemagic

import android.graphics.Bitmap
import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import g3.magic.AppConst
import g3.magic.R
import g3.magic.magic.utils.ConstantMagic
import g3.module.effect.LooksHost
import g3.module.libframemagic.appinterface.OnListenerFrameView
import g3.module.libframemagic.apputils.FrameConstant
import g3.module.libframemagic.ui.customview.FrameCustomView
import g3.testing.CatalogueServerRule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** The editor's Frame tool over the served frames_v2.json, opened as showFrame opens it: its rules (the job: FrameToolsTest). */
@RunWith(RobolectricTestRunner::class)
class FrameCustomViewTest {
    @get:Rule
    val catalogue = CatalogueServerRule()

    /**
     * Every apply appends here, so single() also proves apply ran exactly once.
     */
    private val applied = ArrayList<Bitmap?>()
    private var lockDialogs = 0

    @After
    fun notVip() {
        // The flag is static and outlives the view; resetting it keeps a case that unlocked from
        // running the next case as premium.
        FrameConstant.isPremium = false
    }

    private fun showFrame(url: String = ConstantMagic.URL_FRAME_ONLINE): FrameCustomView {
        // Selects the API folder on the shared ConstantMagic before the frame URL is handed to the
        // view.
        ConstantMagic.setFolder(AppConst.FOLDER_API)
        val activity = LooksHost.activity()
        val view = LooksHost.host(activity, FrameCustomView(activity, LooksHost.attrs()))
        view.setListener(object : OnListenerFrameView {
            override fun onClickCancel() {}
            override fun onShowDialogLock() { lockDialogs++ }
            override fun onClickApply(bitmap: Bitmap?) { applied.add(bitmap) }
        })
        view.visibility = View.VISIBLE
        // setBitmapOrigin also passes the 320 by 400 size the view lays the photo out in.
        view.setUrlFrame(ConstantMagic.BASE_URL_FRAME, url)
        view.setBitmapOrigin(LooksHost.photo(40, 40, Color.BLUE, Color.BLUE), 320, 400)
        return view
    }

    private fun items(view: View) = view.findViewById<RecyclerView>(R.id.frameRcvItem)

    @Test
    fun lockedFrameAsksToUnlockUnlessVip() {
        val view = showFrame()
        LooksHost.idleUntil { items(view).adapter!!.itemCount == 3 }
        // Classic holds two frames and one free: its second frame (position 1) is locked.
        LooksHost.tap(items(view), 1)
        assertEquals(1, lockDialogs)
        assertEquals(View.VISIBLE, items(view).findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.frameItemVip).visibility)
        // Once unlocked, the same tap opens no further dialog, and the row's VIP badge is gone
        // after loading ends.
        view.unlockVip(true)
        LooksHost.tap(items(view), 1)
        LooksHost.idleUntil { view.findViewById<View>(R.id.frameLayoutLoading).visibility == View.GONE }
        assertEquals(1, lockDialogs)
        assertEquals(View.GONE, items(view).findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.frameItemVip).visibility)
    }

    @Test
    fun aCatalogueThatFailsToLoadIsReportedAndTheToolStaysOpen() {
        // An encoded path the catalogue rule has no file for, so the list load fails.
        val view = showFrame("API%2Fnone.json")
        LooksHost.idleUntil { view.findViewById<View>(R.id.frameLayoutLoading).visibility == View.GONE }
        assertEquals("Could not load the frames", ShadowToast.getTextOfLatestToast())
        view.findViewById<View>(R.id.frameImgApply).performClick()
        // With no frame chosen, apply returns the photo unchanged, as its blue first pixel shows.
        assertEquals(Color.BLUE, applied.single()!!.getPixel(0, 0))
    }
}
