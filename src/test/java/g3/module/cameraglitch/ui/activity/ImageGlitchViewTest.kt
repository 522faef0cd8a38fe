/*
 * Checks that a locked glitch look asks to unlock, is not applied until updateItemCate records the
 * category as unlocked, and is applied afterwards. open loads the photo and waits for the 29
 * served looks; the listener counts unlock requests and keeps every saved bitmap, and glitched
 * tells a glitched result from the plain photo.
 */
package g3.module.cameraglitch.ui.activity

import android.graphics.Bitmap
import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import g3.magic.AppConst
import g3.magic.magic.utils.ConstantMagic
import g3.module.cameraglitch.R
import g3.module.cameraglitch.util.Utils
import g3.module.dialogmagic.unlock.TimeAdsManage
import g3.module.effect.LooksHost
import g3.module.effect.LooksHost.idleUntil
import g3.module.effect.LooksHost.tap
import g3.testing.CatalogueServerRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The glitch tool opened as BeautyEditorActivity.showGlitchMagic opens it. effect_magic.json
 * serves Percent_ads 50: of the 29 looks, those past position 14 are locked.
 */
@RunWith(RobolectricTestRunner::class)
class ImageGlitchViewTest {
    @get:Rule
    val catalogue = CatalogueServerRule()

    private val photo = LooksHost.photo(100, 40, Color.RED, Color.BLUE)
    private val saved = ArrayList<Bitmap>()
    private var asked = 0

    private fun open(): ImageGlitchView {
        // Uses the API folder, from which effect_magic.json is served.
        ConstantMagic.setFolder(AppConst.FOLDER_API)
        val activity = LooksHost.activity()
        val view = LooksHost.host(activity, ImageGlitchView(activity, LooksHost.attrs()))
        view.setImageGlitchListener(object : ImageGlitchView.GlitchListener {
            override fun saveBitmap(bitmap: Bitmap) { saved.add(bitmap) }
            override fun closeGlitch() {}
            override fun onShowDialog() { asked++ }
        })
        view.visibility = View.VISIBLE
        view.setBitmap(photo)
        idleUntil { list(view).adapter != null }
        assertEquals(29, list(view).adapter!!.itemCount)
        return view
    }

    private fun list(view: View) = view.findViewById<RecyclerView>(R.id.glitchRcvItem)

    /** Red and blue taken from either side of the seam leave pixels that are neither. */
    private fun glitched(bitmap: Bitmap): Boolean {
        // A glitched result keeps the photo's size.
        assertEquals(photo.width to photo.height, bitmap.width to bitmap.height)
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        // Any pixel that is neither pure red nor pure blue counts as glitched.
        return pixels.any { it != Color.RED && it != Color.BLUE }
    }

    @Test
    fun aLockedGlitchAsksToUnlockAndIsAppliedAfterTheVideo() {
        val view = open()
        // Position 20 lies past 14, so the look is locked.
        tap(list(view), 20)
        assertEquals(1, asked)
        view.findViewById<View>(R.id.glitchImgApply).performClick()
        // Applying now saves a bitmap equal to the photo, as the locked look was not applied.
        assertEquals(photo, saved.single())

        view.updateItemCate()
        // updateItemCate records KEY_SAVE_GLITCH in TimeAdsManage, the state after the unlock
        // video.
        assertTrue(TimeAdsManage.getInstance().hasCate(Utils.KEY_SAVE_GLITCH))
        view.findViewById<View>(R.id.glitchImgApply).performClick()
        // The second apply of the same look, now unlocked, gives mixed pixels.
        assertTrue(glitched(saved[1]))
    }
}
