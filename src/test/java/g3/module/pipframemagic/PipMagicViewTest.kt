package g3.module.pipframemagic

import android.graphics.Bitmap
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
import org.robolectric.Shadows.shadowOf
import java.io.File

/** The editor's PIP tool (J10) over the served pip_creative.json, opened as showPip opens it. */
@RunWith(RobolectricTestRunner::class)
class PipMagicViewTest {
    @get:Rule
    val catalogue = CatalogueServerRule()

    private val applied = ArrayList<Bitmap>()
    private var unlockDialogs = 0

    private fun showPip(): PipMagicView {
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
        LooksHost.idleUntil { view.findViewById<View>(R.id.layoutLoadingPip).visibility == View.GONE }
        return view
    }

    @Test
    fun photoIsFramedOverItsBlurredCopyAndCanBeChanged() {
        val view = showPip()
        // The first frame's zip was downloaded and unpacked before use.
        val dir = File(view.context.filesDir, "folderFrameMagic/Square/1")
        assertEquals(listOf("border_2.png", "window_1.png"), dir.list()!!.sorted())
        view.findViewById<View>(R.id.txtSaveFilter).performClick()
        val framed = applied.single()
        assertEquals(40, framed.width)
        // Square 1's border layer (orange, 8 pixels) lies over the frame's edge.
        assertEquals(0xFFFB8C00.toInt(), framed.getPixel(2, 20))
        // Robolectric's canvas copies no pixels through a matrix, so the rest is read from the
        // drawing record: the blurred square copy (320 x 320 from the middle of the photo) scaled
        // to the 40-pixel frame, and the photo itself placed in the frame's window.
        val drawn = shadowOf(framed).description
        assertTrue(drawn, drawn.contains("Bitmap (320 x 320) at (0,0) with width 320 and height 320 using matrix Matrix[pre=[], set={}, post=[scale 0.125 0.125]]"))
        assertTrue(drawn, drawn.contains("Bitmap (400 x 320) transformed by"))
        // The copy is blurred: where red met green, the two now mix.
        val blurred = LooksHost.field(view.findViewById(R.id.drawPipView), "bitmapOrigin") as Bitmap
        val mixed = blurred.getPixel(160, 160)
        assertTrue(Color.red(mixed) in 1..254 && Color.green(mixed) in 1..254)
        // Changing the PIP photo (the picker's result) replaces the copy behind the frame.
        view.setBitmapBackground(LooksHost.photo(360, 360, Color.BLUE, Color.BLUE))
        view.findViewById<View>(R.id.txtSaveFilter).performClick()
        assertTrue(shadowOf(applied[1]).description.contains("Bitmap (360 x 360) at (0,0)"))
    }

    @Test
    fun lockedPipFrameAsksToUnlock() {
        val view = showPip()
        val frames = view.findViewById<RecyclerView>(R.id.rcAllData)
        // Square holds two frames and one free: its second (position 1) is locked.
        LooksHost.tap(frames, 1)
        assertEquals(1, unlockDialogs)
        assertTrue(frames.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.imgVipStart).visibility == View.VISIBLE)
    }
}
