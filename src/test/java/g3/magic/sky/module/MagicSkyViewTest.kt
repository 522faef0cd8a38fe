/*
 * Opens the sky tool on a small generated photo with a counting listener, waits for the served
 * catalogue to fill its lists, and drives it through menus, item clicks and the tick. Results are
 * read from what the listener received: the applied bitmap's drawing record, the number of lock
 * dialogs, and which layouts are shown. A last check compares the blend-mode lookups of ConfigMode
 * with PorterDuff modes.
 */
package g3.magic.sky.module

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.PorterDuff
import android.view.View
import android.widget.SeekBar
import androidx.recyclerview.widget.RecyclerView
import g3.magic.AppConst
import g3.magic.magic.utils.ConstantMagic
import g3.magic.sky.module.appinterface.MGSOnListenerActionMagicSky
import g3.magic.sky.module.apputil.ConfigMode
import g3.magic.sky.module.apputil.MGSSkyConstant
import g3.magic.sky.module.ui.customview.MagicSkyView
import g3.testing.CatalogueServerRule
import g3.testing.Ui
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The editor's Sky tool as BeautyEditorActivity.showSkyTest opens it, over the served
 * sky.json. The sky is found by the colour-key stand-in of Huawei's sky segmentation: the pixels
 * of the top-left pixel's colour are the sky.
 */
@RunWith(RobolectricTestRunner::class)
class MagicSkyViewTest {
    @get:Rule
    val catalogue = CatalogueServerRule()

    /**
     * Lazy, so the activity is built only in tests that show the view.
     */
    private val activity: Activity by lazy { Robolectric.buildActivity(Activity::class.java).setup().get() }
    /**
     * Every bitmap passed to onClickApply, in order; the overlay test expects exactly one.
     */
    private val applied = ArrayList<Bitmap?>()
    private var lockDialogs = 0

    @After
    fun unpaid() {
        // Lets pending UI work finish, then clears the shared premium flag so that no test starts
        // as premium.
        Ui.settle()
        MGSSkyConstant.isPremium = false
    }

    /** A red subject standing on a plain sky-blue ground, or [ground] everywhere but the top-left pixel. */
    private fun photo(ground: Int = SKY_BLUE) = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).apply {
        eraseColor(ground)
        // With the default ground the subject is the 20 x 25 block at x 20–39, y 15–39, touching
        // the bottom edge; with any other ground only pixel (0, 0) has the sky colour, so the
        // photo has next to no sky.
        if (ground == SKY_BLUE) for (x in 20 until 40) for (y in 15 until 40) setPixel(x, y, Color.RED)
        else setPixel(0, 0, SKY_BLUE)
    }

    private fun showSky(photo: Bitmap): MagicSkyView {
        Ui.onNamedWifi(activity)
        ConstantMagic.setFolder(AppConst.FOLDER_API)
        val view = MagicSkyView(activity, Robolectric.buildAttributeSet().build())
        // The listener is attached while the view is hidden, and the photo and catalogue addresses
        // are given only after it is made visible, in the editor's order.
        view.visibility = View.GONE
        activity.setContentView(view)
        view.mOnListenerActionMagicSky = object : MGSOnListenerActionMagicSky() {
            override fun onClickApply(bitmap: Bitmap?) { applied.add(bitmap) }
            override fun onShowDialogLock() { lockDialogs++ }
        }
        view.visibility = View.VISIBLE
        view.setFolderPositionSky("", 0)
        view.setBitmapOrigin(photo)
        view.setUrlSky(ConstantMagic.BASE_URL_SKY, ConstantMagic.URL_SKY_ONLINE)
        view.setUrlOverlay(ConstantMagic.BASE_URL_OVERLAY, ConstantMagic.URL_OVERLAY_ONLINE)
        view.setUrlElement(ConstantMagic.BASE_URL_ELEMENT, ConstantMagic.URL_ELEMENT_ONLINE)
        return view
    }

    /**
     * The loading spinner going away marks the end of a load.
     */
    private fun loaded(view: View) = view.findViewById<View>(R.id.mgSkyProgressBarLoading).visibility == View.GONE

    private fun item(view: View, position: Int) = Ui.item(view.findViewById<RecyclerView>(R.id.mpSkyRcvItemSky), position)

    private fun shownSky(): MagicSkyView {
        val view = showSky(photo())
        // Four sky items is what the served sky.json yields; waiting for the spinner as well keeps
        // later clicks from landing mid-load.
        Ui.idleUntil { view.findViewById<RecyclerView>(R.id.mpSkyRcvItemSky).adapter!!.itemCount == 4 && loaded(view) }
        return view
    }

    @Test
    fun pickedOverlayAndElementAreLaidOverThePhoto() {
        val view = shownSky()
        view.findViewById<View>(R.id.mgSkyLayoutMenuOverlay).performClick()
        Ui.item(view.findViewById(R.id.mpSkyRcvItemOverlay), 0).performClick()
        val opacity = view.findViewById<SeekBar>(R.id.mgSkySeekBarActionOverlay)
        // Picking an overlay loads it; the bar reaching 30 shows that its opacity has been set.
        Ui.idleUntil { opacity.progress == 30 && loaded(view) }
        view.findViewById<View>(R.id.mgSkyLayoutMenuElement).performClick()
        Ui.item(view.findViewById(R.id.mpSkyRcvItemElement), 0).performClick()
        Ui.idleUntil { loaded(view) }
        view.findViewById<View>(R.id.mgMagicIvTick).performClick()
        // The record of the result (matrix draws are only recorded): the served 160-px element scaled to
        // a third of the photo's width and centred across it, and on top the served overlay fitted to the
        // photo's width and centred on it.
        val record = shadowOf(applied.single()).description.lines().filter { it.isNotEmpty() }
        // 160 × 0.6666666 ≈ 106.67, a third of a 320-px width, and translate x 106.67 = (320 −
        // 106.67) / 2 centres it across that width.
        assertTrue(record[2], record[2].endsWith("[scale 0.6666666 0.6666666, rotate -0.0, translate 106.66667 88.83333]]"))
        // The −53.5 shift is (213 − 320) / 2, centring the 320-px overlay vertically on a 320 x
        // 213 result.
        assertTrue(record.last(), record.last().contains("scaled to 320 x 320") && record.last().endsWith("[translate 0.0 -53.5]]"))
    }

    @Test
    fun lockedSkyAsksToUnlockUnlessVip() {
        val view = shownSky()
        // Sunset holds two skies and one free: its second (position 3) is locked.
        assertEquals(View.VISIBLE, item(view, 3).findViewById<View>(R.id.imgVipStart).visibility)
        item(view, 3).performClick()
        // A click on a locked sky only asks the listener; it does not select the sky.
        assertEquals(1, lockDialogs)
        view.unlockVip(true)
        // The badge is cleared after unlockVip returns, so the check waits for it.
        Ui.idleUntil { item(view, 3).findViewById<View>(R.id.imgVipStart).visibility == View.GONE }
        item(view, 3).performClick()
        Ui.idleUntil { item(view, 3).findViewById<View>(R.id.mpSkyItemLayoutAction).visibility == View.VISIBLE }
        // Once unlocked, the click opens the item's action layout and raises no second dialog.
        assertEquals(1, lockDialogs)
    }

    @Test
    fun aPhotoWithoutSkyOffersToMarkTheSkyByHand() {
        // A red photo whose only sky-coloured pixel is the top-left one.
        val view = showSky(photo(Color.RED))
        val noSky = view.findViewById<View>(R.id.mgSkyLayoutNoSky)
        Ui.idleUntil { noSky.visibility == View.VISIBLE }
        // OK hides the notice and brings up the custom view for marking the sky by hand.
        view.findViewById<View>(R.id.mgSkyTvOk).performClick()
        assertEquals(View.GONE, noSky.visibility)
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.mFocusNewSkyCustomView).visibility)
    }

    @Test
    fun blendModeNamesGiveTheirOwnModeBeforeTheShorterSrcAndDst() {
        val modes = linkedMapOf(
            "SRC_OVER" to PorterDuff.Mode.SRC_OVER, "SRC_IN" to PorterDuff.Mode.SRC_IN, "SRC_ATOP" to PorterDuff.Mode.SRC_ATOP,
            "DST_OVER" to PorterDuff.Mode.DST_OVER, "SRC" to PorterDuff.Mode.SRC, "DST" to PorterDuff.Mode.DST
        )
        // Each name must come back as its own mode both by name and from position 2 of a comma
        // list after SCREEN; the longer SRC_ and DST_ names make a prefix match on SRC or DST fail
        // the test.
        assertEquals(
            listOf(modes, modes),
            listOf(modes.mapValues { ConfigMode().getMode(it.key) }, modes.mapValues { ConfigMode().getModeByPos("SCREEN,${it.key}", 2) })
        )
    }

    companion object {
        /**
         * The colour the sky is keyed on, and the one that photo() leaves at (0, 0).
         */
        val SKY_BLUE = Color.rgb(0x87, 0xCE, 0xEB)
    }
}
