/*
 * Robolectric tests of the double exposure screen, started from the intent that
 * G3FastDoubleExposure.startActivity sends from a plain caller activity. start() writes a red 40 x
 * 30 origin and a blue 60 x 30 overlay, checks the request code and builds the screen from the
 * captured intent. The first test grants storage, waits for the seven mode items, opens the editor
 * dialog from item 1, sets its opacity and shares. The second refuses storage and leaves through
 * the notice dialog.
 */
package g3.modulefastdoubleexposure.ui

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import g3.modulefastdoubleexposure.R
import g3.modulefastdoubleexposure.customview.FDEDoubleExposureView
import g3.testing.CatalogueServerRule
import g3.testing.Screens.idleUntil
import g3.testing.Screens.photo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The blend screen started with the intent its startActivity sends. No activity is destroyed. */
@RunWith(RobolectricTestRunner::class)
class G3FastDoubleExposureTest {
    @get:Rule
    val catalogue = CatalogueServerRule()

    /**
     * The test that passes grants both permissions before starting; the test that refuses answers
     * both with PERMISSION_DENIED.
     */
    private val storage = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)

    private fun start(): G3FastDoubleExposure {
        val origin = photo("origin.png", 40, 30, Color.RED)
        val overlay = photo("overlay.png", 60, 30, Color.BLUE)
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        G3FastDoubleExposure.startActivity(origin.path, overlay.path, caller)
        // startActivity asks for a result, so the intent is taken from the caller's queue of
        // activities started for a result and is not launched by Robolectric.
        val sent = shadowOf(caller).nextStartedActivityForResult
        assertEquals(1001, sent.requestCode)
        // Building from sent.intent gives the screen exactly the extras the app would send.
        return Robolectric.buildActivity(G3FastDoubleExposure::class.java, sent.intent).setup().get()
    }

    @Test
    fun eachModeShowsTheBlendAndSharingReturnsThePhotoSavedFromTheEditor() {
        // Storage is granted before the screen starts, while the refusal test grants nothing and
        // takes the permission-result path instead.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*storage)
        val screen = start()
        val list = screen.findViewById<RecyclerView>(R.id.fde_act_main_rv_list)
        // Waits for both the seven modes and a bound view holder at position 1, because the click
        // below needs a laid-out item and not just a filled adapter.
        idleUntil { list.adapter?.itemCount == 7 && list.findViewHolderForAdapterPosition(1) != null }
        assertEquals(screen.resources.getStringArray(R.array.fde_name_mode).toList(), screen.mArrayMode.map { it.nameMode })
        // Items are half the screen wide at the origin's aspect; the wider overlay is scaled to the
        // item height and its centre cut to the item.
        assertEquals(screen.mWidthItem * 30 / 40, screen.mHeightItem)
        assertEquals(screen.mWidthItem to screen.mHeightItem, screen.mBitmapOverlayScaled.width to screen.mBitmapOverlayScaled.height)
        val item = list.findViewHolderForAdapterPosition(1)!!.itemView
        val demo = (item.findViewById<ImageView>(R.id.fde_item_mode_img_demo).drawable as BitmapDrawable).bitmap
        assertEquals(screen.mWidthItem to screen.mHeightItem, demo.width to demo.height)
        assertNotEquals(Color.RED, demo.getPixel(5, 5)) // the overlay is drawn into the origin

        // Clicking the item opens the editor dialog, titled with the mode's name, and shows the
        // white cover on the screen behind it until sharing ends.
        item.performClick()
        val editor = ShadowDialog.getLatestDialog()
        assertTrue(editor.isShowing)
        assertEquals("Screen", editor.findViewById<TextView>(R.id.fde_dialog_editor_tv_title).text.toString())
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.fde_dialog_editor_layout_white).visibility)
        // No touch is involved, so the dialog must pass progress set in code on to the demo view's
        // valueAlpha.
        editor.findViewById<SeekBar>(R.id.fde_dialog_editor_seek_bar_opacity).progress = 100
        assertEquals(100, editor.findViewById<FDEDoubleExposureView>(R.id.fde_dialog_editor_view_demo).valueAlpha)

        editor.findViewById<View>(R.id.fde_dialog_editor_layout_share).performClick()
        // Sharing ends by finishing the screen, so the wait is on isFinishing before the result
        // code and intent are read.
        idleUntil { screen.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        // The editor's photo area, saved: the screen width less the margins, at the origin's aspect.
        val saved = BitmapFactory.decodeFile(shadowOf(screen).resultIntent.getStringExtra("MDSF_PATH_SHARE"))
        // For example, a 1080-pixel display less a 120-pixel margin gives 960 wide and 960 * 30 /
        // 40 = 720 high.
        val width = screen.resources.displayMetrics.widthPixels - screen.resources.getDimensionPixelSize(com.intuit.sdp.R.dimen._44sdp)
        assertEquals(width to width * 30 / 40, saved.width to saved.height)
        // The white cover is hidden again once sharing is done.
        assertEquals(View.GONE, screen.findViewById<View>(R.id.fde_dialog_editor_layout_white).visibility)
    }

    @Test
    fun photosRefusedForGoodLeaveThroughTheNotice() {
        val screen = start()
        // The refusal is delivered by calling onRequestPermissionsResult directly with request
        // code 1000, with both permissions denied.
        screen.onRequestPermissionsResult(1000, storage, intArrayOf(PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED))
        val notice = ShadowDialog.getLatestDialog()
        assertTrue(notice.isShowing)
        assertEquals(screen.getString(R.string.fde_title_permission), notice.findViewById<TextView>(R.id.fde_drip_txtMessage).text.toString())
        // The notice's No button finishes the screen.
        notice.findViewById<View>(R.id.fde_drip_txtNo).performClick()
        assertTrue(screen.isFinishing)
    }
}
