package g3.module.backgroundchanger.reskin

import android.graphics.Bitmap
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RobolectricTestRunner
import g3.magic.AppConst
import g3.magic.magic.utils.ConstantMagic
import g3.module.backgroundchanger.R
import g3.module.backgroundchanger.database.BGChangeAppDatabase
import g3.module.backgroundchanger.enumcate.BGChangeTypeCate
import g3.module.backgroundchanger.reskin.callback.IBgChangeCallback
import g3.module.backgroundchanger.reskin.utils.BgChangeUtils
import g3.module.backgroundchanger.view.BGChangeBlurView
import g3.module.effect.LooksHost
import g3.testing.CatalogueServerRule
import g3.testing.Screens
import g3.testing.Screens.idleUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

/**
 * The background changer as the editor shows it (setCateWillShowIndex, then setBitmap) on a red
 * subject on a plain white ground: the segmentation stand-in keys the white out, so the subject is
 * the red rectangle and the rest of the frame is background.
 */
@RunWith(RobolectricTestRunner::class)
class BGChangeMagicViewTest {
    @get:Rule
    val server = CatalogueServerRule()
    private val applied = HashMap<String, Bitmap>()

    @Before
    fun freshStore() {
        // The store is one per process; each Robolectric test has a new data folder.
        BGChangeAppDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    private fun photo(): Bitmap = Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888).apply {
        eraseColor(Color.WHITE)
        for (y in 20 until 60) for (x in 20 until 40) setPixel(x, y, Color.RED)
    }

    private fun open(tab: Int, folder: String = AppConst.FOLDER_API): BGChangeMagicView {
        ConstantMagic.setFolder(folder)
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val view = BGChangeMagicView(activity, Robolectric.buildAttributeSet().build())
        activity.setContentView(view)
        view.setBGChangeListener(object : IBgChangeCallback {
            override fun showDialogLock() {}
            override fun onClose() {}
            override fun onApplyEmoji(bitmap: Bitmap) { applied["emoji"] = bitmap }
            override fun onApplyBlur(bitmap: Bitmap) { applied["blur"] = bitmap }
            override fun onApplyGradientColor(bitmap: Bitmap) { applied["gradient"] = bitmap }
            override fun onApplySingleColor(bitmap: Bitmap) { applied["color"] = bitmap }
            override fun onApplyEffect(bitmap: Bitmap) { applied["effect"] = bitmap }
            override fun onApplyBGChange(bitmap: Bitmap) { applied["photo"] = bitmap }
        })
        view.cateWillShowIndex = tab
        view.setBitmap(photo())
        idleUntil { view.findViewById<View>(R.id.rootHome).visibility == View.VISIBLE }
        return view
    }

    /** The list of the tab's page (or the tab itself) once it holds count items. */
    private fun list(tab: View, id: Int, count: Int): RecyclerView {
        var list: RecyclerView? = null
        idleUntil {
            list = tab.findViewsWithId(id).firstOrNull { (it as RecyclerView).adapter?.itemCount == count } as RecyclerView?
            list != null
        }
        return list!!
    }

    @Test
    fun aServedPhotoBackgroundIsLaidAroundTheSubject() {
        val view = open(BGChangeTypeCate.TYPE_BACKGROUND.ordinal)
        val photos = list(view.wallpaperHomeModule!!.bgChangeChangeBgTabFragment.requireView(), R.id.recycleStaticPhoto, 2)
        photos.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idleUntil { view.findViewById<View>(R.id.rlProgressLoadingBgChangeReskin)?.visibility == View.GONE }
        LooksHost.idle(100)
        Screens.tap(view.findViewById(R.id.uiEditSave))
        idleUntil { applied["photo"] != null }
        val result = applied["photo"]!!
        assertEquals(Color.RED, result.getPixel(result.width / 2, result.height / 2))
        assertEquals(0xFF1E88E5.toInt(), result.getPixel(2, 2))
    }
}

private fun View.findViewsWithId(id: Int): List<View> =
    if (this.id == id) listOf(this) else (this as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).findViewsWithId(id) } } ?: emptyList()
