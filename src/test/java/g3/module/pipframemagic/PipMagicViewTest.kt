/*
 * Tests the editor's PIP tool inside a host activity, over the served pip_creative.json. showPip
 * sets the API folder, hosts a PipMagicView, and records applied bitmaps and unlock prompts
 * through its listener. It then starts the view at data 0, gives it a 400 by 320 photo, and waits
 * for the loading layout to hide. One test taps a locked frame and expects one unlock prompt; the
 * other draws the frame view once, applies, and expects the served frame's size.
 */
package g3.module.pipframemagic

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import g3.magic.AppConst
import g3.magic.R
import g3.magic.magic.utils.ConstantMagic
import g3.module.effect.LooksHost
import g3.module.pipframemagic.view.PipMagicView
import g3.testing.CatalogueServerRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The editor's PIP tool over the served pip_creative.json, opened as showPip opens it. */
@RunWith(RobolectricTestRunner::class)
class PipMagicViewTest {
    @get:Rule
    val catalogue = CatalogueServerRule()

    /**
     * Both fields are filled by the listener: applied keeps each bitmap passed to onApply, and
     * unlockDialogs counts calls to onShowDialogUnlock.
     */
    private val applied = ArrayList<Bitmap>()
    private var unlockDialogs = 0

    private fun showPip(): PipMagicView {
        // The folder is set before the view is created, so anything the view reads during set-up
        // already sees AppConst.FOLDER_API.
        ConstantMagic.setFolder(AppConst.FOLDER_API)
        val activity = LooksHost.activity()
        val view = LooksHost.host(activity, PipMagicView(activity, LooksHost.attrs()))
        view.setPipListener(object : PipMagicView.PipListener {
            override fun onClose() {}
            override fun onChangePip() {}
            override fun onApply(bitmap: Bitmap) { applied.add(bitmap) }
            override fun onShowDialogUnlock() { unlockDialogs++ }
        })
        view.visibility = View.VISIBLE
        view.setDataStart(0, "")
        view.setBitmap(LooksHost.photo(400, 320, Color.RED, Color.GREEN))
        // Frames load after setBitmap returns; the tests read the lists only once layoutLoadingPip
        // is gone.
        LooksHost.idleUntil { view.findViewById<View>(R.id.layoutLoadingPip).visibility == View.GONE }
        return view
    }

    @Test
    fun lockedPipFrameAsksToUnlock() {
        val view = showPip()
        val frames = view.findViewById<RecyclerView>(R.id.rcAllData)
        // Square holds two frames and one free: its second (position 1) is locked.
        LooksHost.tap(frames, 1)
        assertEquals(1, unlockDialogs)
        // The locked frame also shows its VIP mark.
        assertTrue(frames.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.imgVipStart).visibility == View.VISIBLE)
    }

    @Test
    fun appliedPipKeepsTheServedFrameSizeAfterTheScreenDrewIt() {
        val view = showPip()
        val drawPip = view.findViewById<View>(R.id.drawPipView)
        // The screen draws the frame at the view's own size.
        drawPip.draw(Canvas(Bitmap.createBitmap(drawPip.width, drawPip.height, Bitmap.Config.ARGB_8888)))
        view.findViewById<View>(R.id.txtSaveFilter).performClick()
        // Square 1's served frame is 40 by 40; the applied photo keeps that size.
        assertEquals(40 to 40, applied.single().width to applied.single().height)
    }
}
