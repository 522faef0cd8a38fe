/*
 * Tests the double exposure tool, which blends a texture from the served catalogue into a photo,
 * in two ways: on its own view, built by showDoubleEx, and inside the full editor. showDoubleEx
 * and applyTexture make the calls in the order a test must follow: set the folder, attach a
 * listener, show the view, create it, and wait for the four catalogue textures. Only then can a
 * texture be pressed, its loading cover waited out and Apply pressed. The listener records every
 * applied bitmap and every lock dialog in fields of the test instance, which the assertions then
 * read.
 */
package g3.magic.module.doubleexposure

import android.graphics.Bitmap
import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.orhanobut.hawk.Hawk
import g3.magic.AppConst
import g3.magic.R
import g3.magic.magic.data.entities.ItemKey
import g3.magic.magic.utils.ConstantMagic
import g3.magic.module.doubleexposure.entities.DoubleExposureResponseModel
import g3.magic.module.doubleexposure.view.DoubleExposureView
import g3.module.effect.LooksHost
import g3.testing.CatalogueServerRule
import g3.testing.Editor
import g3.testing.Screens
import g3.testing.Ui
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/** The editor's Double exposure tool over the served doubleexposure.json, opened as showDoubleEx opens it. */
@RunWith(RobolectricTestRunner::class)
class DoubleExposureViewTest {
    @get:Rule
    val catalogue = CatalogueServerRule()

    /**
     * JUnit makes a new instance for each test, so this list of applied results and the lock
     * dialog counter below always start empty.
     */
    private val applied = ArrayList<Bitmap?>()
    private var lockDialogs = 0

    private fun showDoubleEx(photo: Bitmap): DoubleExposureView {
        // The folder is set before the view is built and given the catalogue URLs, which are read
        // from ConstantMagic.
        ConstantMagic.setFolder(AppConst.FOLDER_API)
        val activity = LooksHost.activity()
        val view = LooksHost.host(activity, DoubleExposureView(activity, LooksHost.attrs()))
        view.setDoubleExposureViewListener(object : DoubleExposureView.DoubleExposureViewListener {
            override fun onClickApply(bitmap: Bitmap?) { applied.add(bitmap) }
            override fun onClickBack() {}
            override fun onShowDialogLock() { lockDialogs++ }
        })
        view.visibility = View.VISIBLE
        view.createView(photo, ConstantMagic.BASE_URL_STICKER_DE, ConstantMagic.URL_STICKER_ONLINE_DE)
        // The served catalogue holds four textures, so an adapter count of 4 means the catalogue
        // has loaded and been bound.
        LooksHost.idleUntil { items(view).adapter!!.itemCount == 4 }
        return view
    }

    private fun items(view: View) = view.findViewById<RecyclerView>(R.id.deRvItem)

    /** Picks the texture at position and applies it (screen mode at 70%, as the tool opens). */
    private fun applyTexture(view: View, position: Int): Bitmap {
        items(view).scrollToPosition(position)
        // Scrolling alone does not bind the row, so the idle pause lets layout run; otherwise
        // findViewHolderForAdapterPosition returns null and the !! fails.
        LooksHost.idle(400)
        LooksHost.press(items(view).findViewHolderForAdapterPosition(position)!!.itemView)
        // Apply is pressed only after the texture's loading cover is gone, so the blend uses the
        // downloaded texture.
        LooksHost.idleUntil { view.findViewById<View>(R.id.deLayoutLoading).visibility == View.GONE }
        LooksHost.press(view.findViewById(R.id.deLayoutApply))
        // Only the newest result is returned, so a test that applies twice reads the second blend.
        return applied.last()!!
    }

    @Test
    fun textureIsBlendedIntoTheWholePhoto() {
        // A red subject on a black ground; the colour-key segmentation cuts out the red square.
        // (The subject-only blend, as the tool opens, is the job's test from the editor's strip:
        // g3.magic.magic.beauty.AddCreativeEditToolsTest.)
        val photo = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888)
        photo.eraseColor(Color.BLACK)
        // The subject is the 10×10 square from 5 to 14 on both axes, so (10, 10) is inside it and
        // (1, 1) is on the ground.
        for (x in 5 until 15) for (y in 5 until 15) photo.setPixel(x, y, 0xFFC00000.toInt())
        val view = showDoubleEx(photo)
        view.findViewById<View>(R.id.deTvOnlyBody).performClick()
        // Picking "only body" starts the cut-out, and the wait lasts until the cut-out bitmap
        // exists; switching to the whole image afterwards shows that an existing cut-out does not
        // limit the blend.
        LooksHost.idleUntil { LooksHost.field(view, "mBitmapPeople") != null }
        view.findViewById<View>(R.id.deTvAllImage).performClick()
        // Forest 1 is green (46, 125, 50): screen with red (192, 0, 0) gives (204, 125, 50), 70% of
        // the way from the photo; on the black ground, 70% of the way to the green.
        val blended = applyTexture(view, 0)
        // Trace: 192 + 0.7 × (204 − 192) ≈ 200, 0.7 × 125 ≈ 87, and 0.7 × 50 gives the 34
        // asserted. Screen with black leaves the green unchanged, so the corner is 70% of (46,
        // 125, 50), which is (32, 87, 34).
        assertEquals(Color.rgb(200, 87, 34), blended.getPixel(10, 10))
        assertEquals(Color.rgb(32, 87, 34), blended.getPixel(1, 1))
    }

    @Test
    fun lockedTextureAsksToUnlock() {
        val view = showDoubleEx(LooksHost.photo(20, 20, Color.BLACK, Color.WHITE))
        // City's textures (positions 2 and 3) have no free ones.
        items(view).scrollToPosition(2)
        LooksHost.idle(400)
        // Position 2 is a City texture; its VIP badge must be visible before the press.
        val locked = items(view).findViewHolderForAdapterPosition(2)!!.itemView
        assertEquals(View.VISIBLE, locked.findViewById<View>(R.id.imgVipStart).visibility)
        LooksHost.press(locked)
        assertEquals(1, lockDialogs)
        // A locked press raises exactly one lock dialog and never reaches onClickApply.
        assertEquals(0, applied.size)
    }

    @Test
    fun usedAgainInTheEditorItBlendsThePhotoAsNowEditedWithoutTheOldCutOut() {
        // A 20×20 black photo with a (192, 0, 0) rectangle spanning 5 to 15 on both axes, opened
        // in the full editor.
        val editor = Editor.open(Screens.photo("de.png", 20, 20, Color.BLACK, 0xFFC00000.toInt(), intArrayOf(5, 5, 15, 15)))
        val de = editor.findViewById<View>(R.id.deDoubleExposureView)
        fun applyForest() {
            Ui.tap(Ui.item(items(de), 0)) // Forest 1, green (46, 125, 50)
            Ui.idleUntil { de.findViewById<View>(R.id.deLayoutLoading).visibility == View.GONE }
            Ui.tap(de.findViewById(R.id.deLayoutApply))
            Ui.idleUntil { de.visibility != View.VISIBLE }
        }
        Editor.tool(editor, R.id.mgBeautyEditorLayoutTabCreative, ItemKey.BEAUTY_DOUBLE)
        Ui.idleUntil { items(de).adapter!!.itemCount == 4 }
        de.findViewById<View>(R.id.deTvOnlyBody).performClick()
        Ui.idleUntil { LooksHost.field(de, "mBitmapPeople") != null }
        applyForest() // on the subject only: (192, 0, 0) becomes (200, 87, 34)
        Editor.tool(editor, R.id.mgBeautyEditorLayoutTabCreative, ItemKey.BEAUTY_DOUBLE)
        // Opening the tool again must drop the earlier cut-out, so the second apply cannot be
        // limited to the old subject.
        assertNull(LooksHost.field(de, "mBitmapPeople"))
        applyForest() // on the whole photo as it is now, as the tool first opens
        // The second blend starts from (200, 87, 34). Screen with the green gives about (210, 169,
        // 77), and 70% of the way there is (206, 144, 64). The corner, left black by the
        // subject-only pass, now gets (32, 87, 34), which proves the whole photo was blended.
        assertEquals(Color.rgb(206, 144, 64), editor.bitmapOrigin!!.getPixel(10, 10))
        assertEquals(Color.rgb(32, 87, 34), editor.bitmapOrigin!!.getPixel(1, 1))
    }

    @Test
    fun aTextureWhoseDownloadFailsLeavesTheToolUsable() {
        val editor = Editor.open(Screens.photo("de.png", 20, 20, Color.BLACK, Color.WHITE, intArrayOf(5, 5, 15, 15)))
        // The catalogue cached by an earlier start names a folder that the server no longer has.
        val served = File(System.getProperty("catalogue.dir", "stubs"),
            "data/firebasestorage.googleapis.com/storage-a.example/API/g3.camerafilter.photofilter.photoeffect/v2/doubleexposure.json").readText()
        Hawk.init(Ui.app).build()
        // Renaming "Forest" to "Ocean" in the cached catalogue makes item 0 point to a folder the
        // server does not hold, so its download fails.
        Hawk.put("HAWK_CACHE_DATA_DE", Gson().fromJson(served.replace("\"Forest\"", "\"Ocean\""), DoubleExposureResponseModel::class.java))
        val de = editor.findViewById<View>(R.id.deDoubleExposureView)
        Editor.tool(editor, R.id.mgBeautyEditorLayoutTabCreative, ItemKey.BEAUTY_DOUBLE)
        val loading = de.findViewById<View>(R.id.deLayoutLoading)
        // Both conditions are needed: the items are bound and the initial loading cover has
        // cleared, so the tap below is not swallowed.
        Ui.idleUntil { items(de).adapter!!.itemCount == 4 && loading.visibility == View.GONE }
        Ui.tap(Ui.item(items(de), 0)) // Ocean 1, free, not on the server
        // The tap must first raise the loading cover, which shows that a download was attempted
        // before it failed.
        assertEquals(View.VISIBLE, loading.visibility)
        // The loading cover that takes every tap goes away again.
        Ui.idleUntil { loading.visibility == View.GONE }
    }
}
