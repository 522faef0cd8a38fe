/*
 * Tests the focus tool, which loads its shape list from a served JSON and draws over a photo, both
 * on a bare activity and on its own test screen. showFocus hides the view, attaches it, sets the
 * listener, then shows it, and waits for the draw area to have a width so it can build a photo
 * that fits it. The shape URLs are set before createView, which loads the shapes. The tests then
 * read the shape adapter count, the loading cover and the toast.
 */
package g3.magic.module.focus

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import g3.magic.AppConst
import g3.magic.magic.utils.ConstantMagic
import g3.magic.module.focus.activity.TestFocusActivity
import g3.magic.module.focus.appinterface.OnFocusViewListener
import g3.magic.module.focus.view.FocusView
import g3.testing.CatalogueServerRule
import g3.testing.Ui
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/**
 * The editor's Focus tool as BeautyEditorActivity.showFocusMagicView opens it, with the
 * served mask_shape.json; the subject comes from the colour-key stand-in of CutBodySDK.
 */
@RunWith(RobolectricTestRunner::class)
class FocusViewTest {
    @get:Rule
    val catalogue = CatalogueServerRule()

    /**
     * A single plain activity, created lazily, hosts the view for every test in this class.
     */
    private val activity: Activity by lazy { Robolectric.buildActivity(Activity::class.java).setup().get() }

    private fun shapes(view: View) = view.findViewById<RecyclerView>(R.id.foLayoutShapeRv).adapter!!.itemCount

    private fun loaded(view: View) = view.findViewById<View>(R.id.foLayoutLoading).visibility == View.GONE

    /** The focus view shown over the editor, on a photo as wide as its draw area and half as high. */
    private fun showFocus(shapeUrl: String? = null): Pair<FocusView, Bitmap> {
        ConstantMagic.setFolder(AppConst.FOLDER_API)
        val view = FocusView(activity, Robolectric.buildAttributeSet().build())
        view.visibility = View.GONE
        activity.setContentView(view)
        view.mOnFocusViewListener = object : OnFocusViewListener {
            override fun onClickClose(bitmap: Bitmap?) {}
            override fun onClickApply(bitmap: Bitmap?) {}
        }
        view.visibility = View.VISIBLE
        // The photo's size depends on the laid-out draw area, so the method waits until layout has
        // given it a non-zero width.
        val width = view.findViewById<View>(R.id.foFocusViewDraw).run { Ui.idleUntil { width > 0 }; width }
        val photo = Bitmap.createBitmap(width, width / 2, Bitmap.Config.ARGB_8888).apply {
            eraseColor(Color.GREEN)
            // The red subject spans x from width/4 up to width/2 and y from width/8 up to width/2.
            // Because the height is width/2, the subject reaches the bottom edge.
            for (x in width / 4 until width / 2) for (y in width / 8 until width / 2) setPixel(x, y, Color.RED)
        }
        // Passing null keeps the served online shape list; a test can pass another path to make
        // the load fail.
        view.setUrl(ConstantMagic.BASE_URL_SHAPE, shapeUrl ?: ConstantMagic.URL_SHAPE_ONLINE)
        view.createView(photo)
        return view to photo
    }

    @Test
    fun shapesThatFailToLoadAreReported() {
        // The missing path makes the shape request fail.
        val (view, _) = showFocus("API%2Fmissing.json")
        Ui.idleUntil { ShadowToast.getTextOfLatestToast() != null }
        // The failure is reported only through the toast: the shape list stays empty.
        assertEquals(activity.getString(R.string.fo_text_load_data_error), ShadowToast.getTextOfLatestToast())
        assertEquals(0, shapes(view))
    }

    @Test
    fun theFocusTestScreenOpensTheDemoPhotoWithTheServedShapes() {
        val screen = Robolectric.buildActivity(TestFocusActivity::class.java, Intent()).setup().get()
        val view = screen.findViewById<FocusView>(R.id.foFocusView)
        // Three conditions must all hold: the overlay bitmap exists, the three served shapes are
        // bound and the loading cover is gone.
        Ui.idleUntil { view.mBitmapBgOver != null && shapes(view) == 3 && loaded(view) }
        assertEquals(Color.rgb(0xE9, 0x1E, 0x63), view.mBitmapBgOver!!.getPixel(60, 45))
    }
}
