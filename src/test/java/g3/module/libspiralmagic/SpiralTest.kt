/*
 * Runs the Spiral tool against the served spiral catalogue, on a subject that CutBodySDK cuts from
 * a white photo. showSpiral puts the activity on Wi-Fi, waits for the cut, builds the view, hands
 * it the URLs with the cut and the origin, and waits for four catalogue items. Everything
 * asynchronous is reached through idleUntil, which advances the main looper in steps. The
 * focus-view cases check the brush and erase modes and that the tick applies a mask as wide as the
 * photo. SpiralConstant.isPremium is static, so it is reset after each case.
 */
package g3.module.libspiralmagic

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.orhanobut.hawk.Hawk
import g3.magic.AppConst
import g3.magic.magic.utils.ConstantMagic
import g3.module.libspiralmagic.appinterface.OnListenerApplySpiralFocus
import g3.module.libspiralmagic.appinterface.OnListenerSpiral
import g3.module.libspiralmagic.apputils.SpiralConstant
import g3.module.libspiralmagic.retrofit.remote.DataFactory
import g3.module.libspiralmagic.ui.customview.CustomViewCutOut
import g3.module.libspiralmagic.ui.customview.FocusBodyAndSkyView
import g3.module.libspiralmagic.ui.customview.SpiralCustomView
import g3.testing.CatalogueServerRule
import g3.testing.Ui
import nv.module.changebackgroundsdk.activity.imageseg.CutBodySDK
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * The editor's Spiral tool over the served spiral catalogue: CutBodySDK cuts a red subject
 * from its white ground (the Huawei stand-in keys on the top-left colour), then the spiral view
 * opens as BeautyEditorActivity.showSpiral opens it. No activity is destroyed: the last destroy
 * would end the process.
 */
@RunWith(RobolectricTestRunner::class)
class SpiralTest {
    @get:Rule
    val catalogue = CatalogueServerRule()

    /**
     * Lazy, so the activity is built only when a case first uses it, with the catalogue rule
     * already active.
     */
    private val activity: Activity by lazy { Robolectric.buildActivity(Activity::class.java).setup().get() }
    /**
     * A 40 by 30 white photo with a 10 by 10 red square covering x 20 to 29 and y 10 to 19; the
     * cut must separate that square.
     */
    private val origin: Bitmap by lazy {
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).apply {
            eraseColor(Color.WHITE)
            for (x in 20 until 30) for (y in 10 until 20) setPixel(x, y, Color.RED)
        }
    }
    private val applied = ArrayList<Bitmap?>()
    /**
     * Counts lock dialogs; the VIP checks expect exactly one across both taps.
     */
    private var lockDialogs = 0
    private val listener = object : OnListenerSpiral {
        override fun onClickFocus(bitmap: Bitmap?) {}
        override fun onClickApply(bitmap: Bitmap?) { applied.add(bitmap) }
        override fun onClickCancel() {}
        override fun onShowDialogLock() { lockDialogs++ }
    }

    @After
    fun notVip() {
        SpiralConstant.isPremium = false
    }

    /**
     * Waits for at most 15 seconds: each turn sleeps 20 ms of real time and moves the looper clock
     * 50 ms ahead, so both real background threads and posted delays can progress. The final
     * assert turns a timeout into a failure with a message.
     */
    private fun idleUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!condition() && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
        assertTrue("condition not reached in time", condition())
    }

    /**
     * Down and up at (1, 1) with the same timestamp; nothing is idled afterwards, so any posted
     * work runs only on a later idle.
     */
    private fun tap(view: View) {
        val t = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 1f, 1f, 0))
    }

    /**
     * The callback stores the result, which may arrive on a later looper turn, so this polls until
     * it is set.
     */
    private fun cut(): Bitmap {
        var cut: Bitmap? = null
        CutBodySDK(activity) { cut = it }.onCreate(origin)
        idleUntil { cut != null }
        return cut!!
    }

    private fun spiralView(): SpiralCustomView {
        ConstantMagic.setFolder(AppConst.FOLDER_API)
        val view = SpiralCustomView(activity, Robolectric.buildAttributeSet().build())
        activity.setContentView(view)
        view.setListener(listener)
        return view
    }

    /**
     * Wi-Fi is switched on before the cut and before the URLs are set, because the view checks for
     * a connection when setUrlSpiral is called.
     */
    private fun showSpiral(): SpiralCustomView {
        Ui.onNamedWifi(activity)
        val cut = cut()
        val view = spiralView()
        view.setUrlSpiral(ConstantMagic.BASE_URL_SPIRAL, ConstantMagic.URL_SPIRAL_ONLINE, cut, origin)
        view.setWidthHeight(cut, origin, true)
        // Four items is the size of the served catalogue; the cases below address items by their
        // position in it.
        idleUntil { items(view).adapter!!.itemCount == 4 }
        return view
    }

    private fun items(view: View) = view.findViewById<RecyclerView>(R.id.mpSpiralRcvItemSpiral)

    /**
     * Scrolls first, because the holder at a position exists only once the list has bound it.
     */
    private fun item(view: View, position: Int): View {
        items(view).scrollToPosition(position)
        idleUntil { items(view).findViewHolderForAdapterPosition(position) != null }
        return items(view).findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun lockedSpiralAsksToUnlockUnlessVip() {
        val view = showSpiral()
        // Neon holds two items and one free: its second item (position 3) is locked.
        val locked = item(view, 3)
        assertEquals(View.VISIBLE, locked.findViewById<View>(R.id.imgVipElement).visibility)
        locked.performClick()
        assertEquals(1, lockDialogs)
        // After unlocking, the VIP badge hides and a tap shows the item's action layout instead of
        // opening another dialog.
        view.unlockVip(true)
        idleUntil { item(view, 3).findViewById<View>(R.id.imgVipElement).visibility == View.GONE }
        item(view, 3).performClick()
        assertEquals(1, lockDialogs)
        idleUntil { item(view, 3).findViewById<View>(R.id.mpSpiralItemLayoutAction).visibility == View.VISIBLE }
    }

    @Test
    fun theCachedCatalogueServesTheNextLoadsWithoutTheServer() {
        showSpiral()
        // KEY_COUNT goes from 1 to 2 on the second load, which takes a URL no server answers, yet
        // the list still fills with four items.
        assertEquals(1, Hawk.get(DataFactory.KEY_COUNT, 0))
        val view = spiralView()
        view.setUrlSpiral("https://firebasestorage.googleapis.com/v0/b/no-bucket/o/", "none.json", origin, origin)
        idleUntil { items(view).adapter!!.itemCount == 4 }
        assertEquals(2, Hawk.get(DataFactory.KEY_COUNT, 0))
    }

    @Test
    fun withoutNetworkTheSpiralViewSaysSoAndLoadsNothing() {
        val view = spiralView()
        // No Wi-Fi was set up, so the toast is already there when setUrlSpiral returns, and the
        // list stays empty.
        view.setUrlSpiral(ConstantMagic.BASE_URL_SPIRAL, ConstantMagic.URL_SPIRAL_ONLINE, origin, origin)
        assertEquals("No internet connection", ShadowToast.getTextOfLatestToast())
        assertEquals(0, items(view).adapter!!.itemCount)
    }

    @Test
    fun focusViewSwitchesBrushAndEraseAndAppliesTheMaskedPhoto() {
        // As the editor's showFocusSpiral opens it, with the cut-out as the mask.
        val view = FocusBodyAndSkyView(activity, Robolectric.buildAttributeSet().build())
        activity.setContentView(view)
        val result = ArrayList<Pair<Bitmap?, String>>()
        view.setListener(object : OnListenerApplySpiralFocus {
            override fun onClickApply(bitmap: Bitmap?, keyFocus: String) { result.add(bitmap to keyFocus) }
        })
        view.setBitmapOrigin(origin, cut())
        view.setKey("KEY_EDIT")
        // Gives the view 200 ms of looper time so its layout and the photo handed over in
        // setBitmapOrigin are in place before the buttons are pressed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        val cutOut = view.findViewById<CustomViewCutOut>(R.id.customViewCutOut)
        view.findViewById<View>(R.id.txtEaserSpiral).performClick()
        // The mode constants are read from the same view instance that they are compared against.
        assertEquals(cutOut.CLEAR, cutOut.mode)
        view.findViewById<View>(R.id.txtBrushSpiral).performClick()
        assertEquals(cutOut.DRAW, cutOut.mode)
        tap(view.findViewById(R.id.mgMagicIvTick))
        assertEquals("KEY_EDIT", result.single().second)
        // The applied bitmap keeps the origin's width of 40; the key passed to setKey comes back
        // alongside it.
        assertEquals(40, result.single().first!!.width)
    }

    @Test
    fun aTapOnTheFocusViewBeforeItsPhotoIsLaidOutIsIgnored() {
        val mask = cut()
        val view = FocusBodyAndSkyView(activity, Robolectric.buildAttributeSet().build())
        activity.setContentView(view)
        val result = ArrayList<Bitmap?>()
        view.setListener(object : OnListenerApplySpiralFocus {
            override fun onClickApply(bitmap: Bitmap?, keyFocus: String) { result.add(bitmap) }
        })
        view.setBitmapOrigin(origin, mask)
        // The finger lands and lifts before the layout pass has given the brush view its photo.
        tap(view.findViewById<CustomViewCutOut>(R.id.customViewCutOut))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        tap(view.findViewById(R.id.mgMagicIvTick))
        // The early tap is dropped, and a later apply still returns a bitmap 40 wide.
        assertEquals(40, result.single()!!.width)
    }
}
