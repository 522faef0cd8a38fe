/*
 * Robolectric tests of the hair colour tool. open builds the view over a 40 by 30 photo and wraps
 * the drawing view's size listener so that each size update is counted before it is passed on. It
 * then waits for five colours and the hair mask to load. One test taps a locked colour before and
 * after unlockVip. The other sets the photo and mask again and measures twice, expecting one size
 * update per round. The After step makes HairUtils unpaid again, so a VIP unlock does not carry
 * into the next test.
 */
package com.example.libhaircolor

import android.graphics.Bitmap
import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.example.libhaircolor.utils.HairUtils
import com.example.libhaircolor.view.DrawHairColorView
import com.example.libhaircolor.view.HairColorMagicView
import g3.magic.AppConst
import g3.magic.magic.utils.ConstantMagic
import g3.module.effect.LooksHost
import g3.module.effect.LooksHost.field
import g3.module.effect.LooksHost.idleUntil
import g3.testing.CatalogueServerRule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The hair colour tool opened as BeautyEditorActivity.showHairColor opens it, over the served
 * hair_color.json, on a gray photo with black hair in its top rows.
 */
@RunWith(RobolectricTestRunner::class)
class HairColorMagicViewTest {
    @get:Rule
    val catalogue = CatalogueServerRule()

    /**
     * Pixel i lies at row i / 40 and column i % 40, so rows 0 to 9 of columns 10 to 29 are black:
     * a 20 by 10 block at the top middle, with the rest gray.
     */
    private val photo = Bitmap.createBitmap(IntArray(40 * 30) { if (it / 40 < 10 && it % 40 in 10..29) Color.BLACK else Color.GRAY }, 40, 30, Bitmap.Config.ARGB_8888)
    private var unlockAsked = 0
    private var sizeUpdates = 0

    @After
    fun unpaid() {
        HairUtils.setPremium(false)
    }

    private fun open(): HairColorMagicView {
        ConstantMagic.setFolder(AppConst.FOLDER_API)
        val activity = LooksHost.activity()
        val view = LooksHost.host(activity, HairColorMagicView(activity, LooksHost.attrs()))
        view.setHairListener(object : HairColorMagicView.HairListener {
            override fun onSaveHair(bitmap: Bitmap) {}
            override fun onCloseHair() {}
            override fun onShowDialog() { unlockAsked++ }
        })
        // The tool's own size listener, counted on its way.
        val sizes = field(drawing(view), "drawHairListener") as DrawHairColorView.DrawHairListener
        drawing(view).setDrawHairListener(object : DrawHairColorView.DrawHairListener {
            override fun updateSizeView(width: Int, height: Int, isNotTruck: Boolean) {
                sizeUpdates++
                sizes.updateSizeView(width, height, isNotTruck)
            }
        })
        view.visibility = View.VISIBLE
        view.setPath(photo)
        // Five listed colours and a non-null bitmapDefaultIntHair together mark loading as done.
        idleUntil { list(view).adapter!!.itemCount == 5 && field(drawing(view), "bitmapDefaultIntHair") != null }
        return view
    }

    private fun list(view: View) = view.findViewById<RecyclerView>(R.id.rcViewHairColor)
    private fun drawing(view: View) = view.findViewById<DrawHairColorView>(R.id.drawHairColorView)
    /**
     * This stays null until a colour is applied, so it shows whether a tap took effect.
     */
    private fun colour(view: View) = field(drawing(view), "bitmapDefaultFilter") as Bitmap?

    @Test
    fun aLockedColourAsksToUnlockUnlessVip() {
        val view = open()
        // Position 3 is locked for an unpaid user, so the tap only raises onShowDialog.
        LooksHost.tap(list(view), 3)
        assertEquals(1, unlockAsked)
        assertEquals(null, colour(view))
        assertEquals(View.VISIBLE, list(view).findViewHolderForAdapterPosition(3)!!.itemView.findViewById<View>(R.id.imgLockHair).visibility)

        view.unlockVip(true)
        LooksHost.tap(list(view), 3)
        idleUntil { colour(view) != null }
        assertEquals(0xFF1E88E5.toInt(), colour(view)!!.getPixel(0, 0))
        // The count is still 1: once the user is VIP, the same tap applies the colour without
        // asking.
        assertEquals(1, unlockAsked)
    }

    /**
     * Two measure passes in one layout, as Android makes, each time the photo and mask are set
     * again (as the focus tool's apply does): the photo is scaled, and its size sent, once each time.
     */
    @Test
    fun twoMeasurePassesScaleThePhotoOnce() {
        val drawing = drawing(open())
        // Waits for n updates, then idles three more rounds, so a late extra update would still be
        // counted.
        val settled = { n: Int -> idleUntil { sizeUpdates >= n }; repeat(3) { Thread.sleep(50); LooksHost.idle(600) } }
        val spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        settled(1)
        repeat(5) {
            // The count is reset each round, so the check sees only this round's updates.
            sizeUpdates = 0
            drawing.setBitmap(field(drawing, "bitmapDefaultOrigin") as Bitmap, field(drawing, "bitmapDefaultOutOrigin") as Bitmap)
            // forceLayout before each measure keeps the second pass from being skipped as
            // unchanged.
            drawing.forceLayout()
            drawing.measure(spec, spec)
            drawing.forceLayout()
            drawing.measure(spec, spec)
            settled(1)
            assertEquals(1, sizeUpdates)
        }
    }
}
