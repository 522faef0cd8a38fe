package com.xinlan.imageeditlibrary

import android.graphics.Bitmap
import android.graphics.Color
import android.view.View
import android.widget.SeekBar
import com.xinlan.imageeditlibrary.editimage.view.SkinView
import g3.module.effect.LooksHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import kotlin.math.abs

/**
 * The skin tool opened as BeautyEditorActivity.showSkinView opens it, on a photo whose left half
 * is grainy skin (two skin tones in a checkerboard) and whose right half is blue.
 */
@RunWith(RobolectricTestRunner::class)
class SkinViewTest {
    private val skinLight = Color.rgb(234, 182, 150)
    private val skinDark = Color.rgb(214, 162, 130)
    private val photo = Bitmap.createBitmap(IntArray(40 * 20) {
        val x = it % 40
        if (x >= 20) Color.BLUE else if ((x + it / 40) % 2 == 0) skinLight else skinDark
    }, 40, 20, Bitmap.Config.ARGB_8888)
    private val applied = ArrayList<Bitmap>()

    @Test
    fun smoothingEvensOutTheSkinOnlyAndApplyWithoutItHandsThePhotoBack() {
        val activity = LooksHost.activity()
        val view = LooksHost.host(activity, SkinView(activity, LooksHost.attrs()))
        view.setSkinBeautyListen(object : SkinView.SkinBeautyListener {
            override fun onApplySkin(bitmap: Bitmap) { applied.add(bitmap) }
            override fun onCloseSkin() {}
        })
        view.visibility = View.VISIBLE
        view.setBitmap(photo)
        view.findViewById<View>(R.id.txtSaveFilter).performClick()
        assertSame(photo, applied.single())

        // The smoothing bar let go at 20 of 20.
        val smooth = view.findViewById<SeekBar>(R.id.smooth_value_bar)
        smooth.progress = 20
        view.onStopTrackingTouch(smooth)
        LooksHost.idleUntil { view.findViewById<View>(R.id.llViewLoading).visibility == View.GONE }
        view.findViewById<View>(R.id.txtSaveFilter).performClick()
        val smoothed = applied.last()
        for (x in 4..8) {
            assertTrue(abs(Color.red(smoothed.getPixel(x, 10)) - 224) <= 3)
        }
        assertEquals(Color.BLUE, smoothed.getPixel(39, 10))
        assertEquals(skinLight, photo.getPixel(4, 10))
    }
}
