/*
 * Exercises the effect tool view and FilterEffectsActivity against the served effect catalogue.
 * Since rendering produces no visible change, the tests read the GPUImage's private filter and the
 * strength label. open() builds the view with storage permission granted, starts it on a
 * two-colour photo, and waits for all 14 items and for the loading layer to hide. effectsScreen()
 * starts the activity from a shared host on a stored photo and builds it from the intent that host
 * started. The After step resets the static premium flag.
 */
package g3.module.effect

import android.Manifest
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Color
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import g3.magic.AppConst
import g3.magic.magic.utils.ConstantMagic
import g3.magic.magic.vip.InApp
import g3.module.effect.LooksHost.field
import g3.module.effect.LooksHost.idleUntil
import g3.module.effect.untils.EffectConstantMagic
import g3.module.effect.view.EffectViewMagic
import g3.testing.CatalogueServerRule
import g3.testing.Screens
import jp.co.cyberagent.android.gpuimage.filter.GPUImageExposureFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageVignetteFilter
import jp.co.cyberagent.android.gpuimage.GPUImageView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * The effect tool opened as BeautyEditorActivity.showEffectMagic opens it; effect_magic.json
 * serves Percent_ads 50, so 7 of the 14 effects are free. The effects are GL filters: the
 * renderer stand-in hands back a copy of the photo, so the tests check the filter and strength
 * that reached it.
 */
@RunWith(RobolectricTestRunner::class)
class EffectViewMagicTest {
    @get:Rule
    val catalogue = CatalogueServerRule()

    /**
     * 30×20, green on the left half and yellow on the right.
     */
    private val photo = LooksHost.photo(30, 20, Color.GREEN, Color.YELLOW)
    private val saved = ArrayList<Bitmap>()
    private var vipAsked = 0
    /**
     * Lazy, so every effectsScreen call within one test starts from the same host. That way
     * nextStartedActivity reads the intent of the latest start.
     */
    private val host by lazy {
        LooksHost.activity().also { shadowOf(it.application).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE) }
    }
    /**
     * The stored file is created on first use, only by the tests that open the effects screen
     * through the stored path.
     */
    private val stored by lazy { Screens.photo("effects.png", 30, 20, Color.GREEN) }

    @After
    fun unpaid() {
        // EffectConstantMagic.isPremium is static, so it is cleared after each test.
        EffectConstantMagic.isPremium = false
    }

    private fun open(): EffectViewMagic {
        ConstantMagic.setFolder(AppConst.FOLDER_API)
        val activity = LooksHost.activity()
        // Granted here so that apply can save; the permission test revokes it afterwards.
        shadowOf(activity.application).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val view = LooksHost.host(activity, EffectViewMagic(activity, LooksHost.attrs()))
        view.callbackEffect(object : EffectViewMagic.EffectClickListener {
            override fun onClose() {}
            override fun onClickSave(bitmap: Bitmap) { saved.add(bitmap) }
            override fun onShowVip() { vipAsked++ }
        })
        view.visibility = View.VISIBLE
        view.onCreateEffect(activity, photo)
        // The wait ends only when the list holds all 14 items and the optimize spinner is GONE.
        idleUntil { items(view).childCount == 14 && view.findViewById<View>(R.id.layoutLoadingOptimize).visibility == View.GONE }
        return view
    }

    /** The effects screen as the editor starts it on a stored photo, once its effects are listed. */
    private fun effectsScreen(): Activity {
        FilterEffectsActivity.startEffectActivityForResult(host, stored.path, 1, "")
        // The activity is built from the very intent startEffectActivityForResult issued, so its
        // extras match those of a real start.
        val screen: Activity = Robolectric.buildActivity(FilterEffectsActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        idleUntil { items(screen.window.decorView).childCount == 14 }
        return screen
    }

    private fun items(root: View) = root.findViewById<LinearLayout>(R.id.listEffect)
    private fun item(root: View, i: Int) = items(root).getChildAt(i) as LayoutEffects
    /**
     * Reads GPUImage's private filter field to find which filter was last set.
     */
    private fun rendered(root: View) = field(root.findViewById<GPUImageView>(R.id.gpu_image_photo).gpuImage, "filter")

    @Test
    fun aLockedEffectAsksToUnlockForAUserWhoIsNotVipAndOpensOnceVip() {
        val view = open()
        // With 14 effects and Percent_ads 50, items 0..6 are free. So item 6 shows no VIP badge
        // and item 7 is the first locked one.
        assertEquals(View.GONE, item(view, 6).findViewById<View>(R.id.imgVipElement).visibility)
        assertEquals(View.VISIBLE, item(view, 7).findViewById<View>(R.id.imgVipElement).visibility)
        val before = rendered(view)
        item(view, 7).findViewById<View>(R.id.relative_root_item_effects).performClick()
        assertEquals(1, vipAsked)
        // The filter object is unchanged, so the locked tap applied nothing.
        assertEquals(before, rendered(view))

        // Bought VIP: the editor's updateAllVip unlocks the list and the effect asked for is applied.
        InApp.setVip(true)
        // The editor's call after a purchase, passing the new state.
        view.unlockVip(InApp.isVip())
        // The effect asked for earlier, item 7, is applied once VIP unlocks it, without another
        // tap.
        idleUntil { rendered(view) is GPUImageVignetteFilter }
        assertEquals(View.GONE, item(view, 7).findViewById<View>(R.id.imgVipElement).visibility)
        assertEquals(1, vipAsked)
    }

    @Test
    fun theEffectsScreenOpensOnThePhotoItIsSentAndAppliesThePickedEffect() {
        val host = LooksHost.activity()
        val file = File(host.cacheDir, "photo.png")
        // The photo is written as a PNG so the screen decodes a real file from its path.
        file.outputStream().use { photo.compress(Bitmap.CompressFormat.PNG, 100, it) }
        FilterEffectsActivity.startEffectActivityForResult(host, file.path, 1, "")
        val screen: Activity = Robolectric.buildActivity(FilterEffectsActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val gpu = screen.findViewById<GPUImageView>(R.id.gpu_image_photo)
        // Width 30 is checked right after setup, so the photo is loaded by then.
        assertEquals(30, gpu.gpuImage.currentBitmap.width)
        idleUntil { items(screen.window.decorView).childCount == 14 }

        item(screen.window.decorView, 2).findViewById<View>(R.id.relative_root_item_effects).performClick()
        assertTrue(rendered(screen.window.decorView) is GPUImageExposureFilter)
        // Item 2 is the exposure effect, and it opens with strength 60 on the adjuster label.
        assertEquals("60", screen.findViewById<TextView>(R.id.txtPercentageAdjuster).text.toString())
    }

    @Test
    fun applyHidesTheEffectsScreensSpinnerAndWithAFilterIndexReturnsTheStoredPhoto() {
        val screen = effectsScreen()
        item(screen.window.decorView, 2).findViewById<View>(R.id.relative_root_item_effects).performClick()
        // Two effects are picked in turn before apply; the second replaces the first.
        item(screen.window.decorView, 4).findViewById<View>(R.id.relative_root_item_effects).performClick()
        screen.findViewById<View>(R.id.ic_apply_beauty).performClick()
        // After apply the spinner must be hidden, not left showing.
        assertEquals(View.GONE, screen.findViewById<View>(R.id.layoutLoading).visibility)

        // This overload also carries a filter index, here 3. The screen then applies the effect
        // and finishes by itself.
        FilterEffectsActivity.startEffectActivityForResult(host, stored.path, "", 3, 1, "")
        val auto = Robolectric.buildActivity(FilterEffectsActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        idleUntil { auto.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(auto).resultCode)
        // The result intent carries a path to a file that exists.
        assertTrue(File(shadowOf(auto).resultIntent.getStringExtra(FilterEffectsActivity.KEY_PHOTO_APPLY_FILTER_PATH)!!).exists())
    }

    @Test
    fun applyOnTheEffectsScreenOpenedWithoutAFilterIndexReturnsTheStoredPhoto() {
        val screen = effectsScreen()
        item(screen.window.decorView, 2).findViewById<View>(R.id.relative_root_item_effects).performClick()
        screen.findViewById<View>(R.id.ic_apply_beauty).performClick()
        // Without a filter index the screen finishes only through apply.
        idleUntil { screen.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertTrue(File(shadowOf(screen).resultIntent.getStringExtra(FilterEffectsActivity.KEY_PHOTO_APPLY_FILTER_PATH)!!).exists())
    }

    @Test
    fun theEffectAtTheFilterIndexIsAppliedBeforeThePhotoIsReturned() {
        // Filter index 2 must give the same filter and strength as tapping item 2 by hand.
        FilterEffectsActivity.startEffectActivityForResult(host, stored.path, "", 2, 1, "")
        val auto: Activity = Robolectric.buildActivity(FilterEffectsActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        idleUntil { auto.isFinishing }
        assertTrue(rendered(auto.window.decorView) is GPUImageExposureFilter)
        assertEquals("60", auto.findViewById<TextView>(R.id.txtPercentageAdjuster).text.toString())
    }

    @Test
    fun applyWithoutTheStoragePermissionLeavesTheEffectsToolUsable() {
        val view = open()
        // Revoked on the view's own application, which open() granted earlier.
        shadowOf((view.context as Activity).application).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        view.findViewById<View>(R.id.ic_apply_beauty).performClick()
        // Without permission, apply neither leaves the spinner showing nor saves anything.
        assertEquals(View.GONE, view.findViewById<View>(R.id.layoutLoadingOptimize).visibility)
        assertTrue(saved.isEmpty())
    }
}
