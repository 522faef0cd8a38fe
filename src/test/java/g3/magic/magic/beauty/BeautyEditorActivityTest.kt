/*
 * Checks the beauty editor itself on an 870x580 two-colour photo: undo, redo and compare around a
 * rotate; back handling; opening straight into a category from the intent; and the VIP offers that
 * decide the watermark. saved() runs Editor.save, checks that SaveBeautyActivity is the target and
 * decodes the JPEG, returning it with the centre of the watermark's place. The pink watermark, or
 * the photo showing through there, is the test of whether the user is VIP. Billing test purchases
 * are shared state, so they are cleared after every test.
 */
package g3.magic.magic.beauty

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.BitmapDrawable
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import g3.magic.R
import g3.magic.magic.activity.SaveBeautyActivity
import g3.magic.magic.data.entities.ItemKey
import g3.magic.magic.vip.InApp
import g3.module.dialogmagic.DiaLogBackApp
import g3.module.home.dialog.HDPhotoVipDialog
import g3.module.effect.LooksHost
import g3.testing.CatalogueServerRule
import g3.testing.Editor
import g3.testing.Screens
import g3.testing.Ui
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import kotlin.math.abs

/**
 * The editor and its VIP offers: the editor opened as the home screen opens it, on an 870x580 photo made here (left
 * half green, right half blue). The watermark (R.drawable.water_mark, solid pink, 64 px) is drawn at
 * 11.1% of the shorter side: 64 px here, so Robolectric copies its pixels (it scales none).
 */
@RunWith(RobolectricTestRunner::class)
class BeautyEditorActivityTest {
    @get:Rule
    val catalogue = CatalogueServerRule()

    private val green = Color.rgb(0, 160, 0)
    private val blue = Color.BLUE
    private val pink = Color.rgb(0xE9, 0x1E, 0x63)
    /**
     * Left half green and right half blue: the second colour fills x 435 to 870.
     */
    private fun photo() = Screens.photo("photo.png", 870, 580, green, blue, intArrayOf(435, 0, 870, 580))

    /**
     * Test purchases outlive a test, so they are cleared to keep a later test from starting as
     * VIP.
     */
    @After
    fun noPurchase() = BillingClient.setTestPurchases(null)

    /**
     * A per-channel tolerance of 40 absorbs JPEG error; pink (0xE9, 0x1E, 0x63) against (0xD0,
     * 0x30, 0x70) differs by 25, 18 and 13, so it passes.
     */
    private fun near(expected: Int, actual: Int) = listOf(16, 8, 0).all {
        abs((expected shr it and 255) - (actual shr it and 255)) < 40
    }

    private fun assertNear(expected: Int, actual: Int) =
        assertTrue("#%08x is not near #%08x".format(actual, expected), near(expected, actual))

    /** The saved JPEG and the centre of the watermark's place (64 px, 4 dp in from the corner). */
    private fun saved(editor: BeautyEditorActivity): Pair<Bitmap, Int> {
        val intent = Editor.save(editor)
        assertEquals(SaveBeautyActivity::class.java.name, intent.component!!.className)
        val file = BitmapFactory.decodeFile(intent.getStringExtra("BUNDLE_KEY_PHOTO_SAVED_PATH"))
        // 4 dp in pixels plus half the 64-px mark gives the mark's centre, measured from the right
        // and bottom edges; at density 1 that is 36.
        val margin = (4 * editor.resources.displayMetrics.density).toInt()
        return file to margin + 32
    }

    /**
     * The bitmap the thumbnail view shows, which can differ from bitmapOrigin while compare is
     * held.
     */
    private fun shown(editor: BeautyEditorActivity) =
        (editor.findViewById<ImageView>(R.id.imgThumbBeauty).drawable as BitmapDrawable).bitmap

    private fun touch(view: View, action: Int) {
        val time = SystemClock.uptimeMillis()
        // A single event at (1, 1) with equal down and event times; only its action matters to the
        // compare button.
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, action, 1f, 1f, 0))
    }

    @Test
    fun aToolChangesThePhotoThenUndoRedoCompareAndSaveWithTheWatermark() {
        val editor = Editor.open(photo())
        // Rotate turns the photo through a Matrix: Robolectric keeps the new size, not the pixels.
        Editor.tool(editor, R.id.mgBeautyEditorLayoutTabEdit, ItemKey.BEAUTY_ROTATE)
        // Rotated, the 870x580 photo becomes 580 wide and 870 tall.
        Ui.idleUntil { editor.bitmapOrigin!!.width == 580 }
        assertEquals(870, editor.bitmapOrigin!!.height)

        Ui.tap(editor.findViewById(R.id.imgUndoBeauty))
        assertEquals(870, editor.bitmapOrigin!!.width)
        // After undo, (10, 100) is back in the green left half of the unrotated photo.
        assertEquals(green, shown(editor).getPixel(10, 100))
        Ui.tap(editor.findViewById(R.id.imgRedoBeauty))
        assertEquals(580, shown(editor).width)

        // Holding compare shows the photo as it was opened; letting go shows the edit again.
        val compare = editor.findViewById<View>(R.id.imgShowViewDefault)
        touch(compare, MotionEvent.ACTION_DOWN)
        // While pressed, the opened photo shows: (800, 100) lies in its blue right half.
        assertEquals(blue, shown(editor).getPixel(800, 100))
        touch(compare, MotionEvent.ACTION_UP)
        assertEquals(580, shown(editor).width)

        val (file, mark) = saved(editor)
        assertEquals(580, file.width)
        // After the rotate the file is 580x870, so the mark's centre sits that far in from the
        // bottom-right corner.
        assertNear(pink, file.getPixel(580 - mark, 870 - mark))
    }

    @Test
    fun backClosesTheOpenToolThenAsksBeforeLeaving() {
        val editor = Editor.open(photo())
        Editor.tool(editor, R.id.mgBeautyEditorLayoutTabEdit, ItemKey.BEAUTY_ADJUSTMENT)
        val adjust = editor.findViewById<View>(R.id.mAdjustCustomView)
        assertEquals(View.VISIBLE, adjust.visibility)

        // The first back only hides the open tool and asks nothing.
        editor.onBackPressed()
        assertEquals(View.GONE, adjust.visibility)
        assertFalse(ShadowDialog.getLatestDialog() is DiaLogBackApp)

        // With no tool open, back shows the leave dialog, and the activity keeps running until
        // Leave is tapped.
        editor.onBackPressed()
        val dialog = ShadowDialog.getLatestDialog() as DiaLogBackApp
        assertFalse(editor.isFinishing)
        dialog.findViewById<View>(g3.module.dialogmagic.R.id.dialogMagicBtnBackLeave).performClick()
        assertTrue(editor.isFinishing)
    }

    /**
     * checkCate: a category from outside opens its tool at once, with the item that DATA_FRAME_CATE
     * and DATA_FRAME_INDEX name (Warm's second filter, free) drawn; one it doesn't know opens none.
     */
    @Test
    fun aCategoryFromOutsideOpensItsToolAtOnce() {
        // The lambda adds extras to the intent the editor opens with.
        val filter = Editor.open(photo()) {
            putExtra("BEAUTY_CATE", "TYPE_BEAUTY_LIST_FILTER").putExtra("DATA_FRAME_CATE", "Warm").putExtra("DATA_FRAME_INDEX", 2)
        }
        assertEquals(View.VISIBLE, filter.findViewById<View>(R.id.filterBeautyView).visibility)
        val drawn = filter.findViewById<View>(R.id.fbFilterPhotoView)
        Ui.idleUntil { LooksHost.field(drawn, "bitmapFilterDefault") != null }
        // The tool drew the chosen filter with SCREEN mode once its default bitmap was loaded.
        assertEquals(PorterDuff.Mode.SCREEN, LooksHost.field(drawn, "modeDraw"))

        // An unknown category opens no tool, so the first back goes straight to the leave dialog.
        val none = Editor.open(photo()) { putExtra("BEAUTY_CATE", "TYPE_BEAUTY_UNKNOWN") }
        none.onBackPressed()
        assertTrue(ShadowDialog.getLatestDialog() is DiaLogBackApp)
    }

    /** The watermark button offers VIP; billing answers unpaid and the mark stays; a purchase of the test's own removes it. */
    @Test
    fun theWatermarkStaysUnpaidAndGoesWithAPurchase() {
        val unpaid = Editor.open(photo())
        Ui.tap(unpaid.findViewById(R.id.rlCloseWaterMark))
        val vip = ShadowDialog.getLatestDialog() as HDPhotoVipDialog
        Ui.tap(vip.findViewById(g3.module.home.R.id.mgLayoutFree7Day))
        // The toast marks billing's unpaid answer; the watermark button then stays shown and VIP
        // stays off.
        Ui.idleUntil { ShadowToast.getTextOfLatestToast() == unpaid.getString(R.string.eff_inapp) }
        assertFalse(InApp.isVip())
        assertEquals(View.VISIBLE, unpaid.findViewById<View>(R.id.rlCloseWaterMark).visibility)

        // The video of a locked item's dialog never fills: nothing unlocks.
        val lock = unpaid.diaLogUnlockAds!!.creative("Glitch")
        lock.show()
        Ui.tap(lock.findViewById(g3.module.dialogmagic.R.id.llViewWatchVideo))
        Ui.idleUntil { ShadowToast.getTextOfLatestToast() == unpaid.getString(g3.module.dialogmagic.R.string.message_video_load_fail) }
        assertTrue(lock.isShowing)
        Ui.tap(lock.findViewById(g3.module.dialogmagic.R.id.llBecomeVip))
        assertTrue(ShadowDialog.getLatestDialog() is HDPhotoVipDialog)
        assertFalse(InApp.isVip())

        // A test purchase of the subscription product, already acknowledged, which a newly opened
        // editor picks up.
        BillingClient.setTestPurchases(listOf(Purchase("""{"productIds": ["subscription"], "purchaseToken": "t", "acknowledged": true}""", "")))
        val paid = Editor.open(photo())
        Ui.idleUntil { InApp.isVip() }
        val (file, mark) = saved(paid)
        // At the mark's centre the photo's own blue shows, so no watermark was drawn.
        assertNear(blue, file.getPixel(870 - mark, 580 - mark))
    }
}
