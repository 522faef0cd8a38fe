/*
 * Opens the filter tool on a made photo and a named folder and index, counts lock requests, and
 * collects applied bitmaps. Filters are checked through private fields of the photo view, such as
 * its blend mode, strength and default bitmap, rather than through drawn pixels. show() hands over
 * the photo without waiting. open() also waits for the list's adapter and a further 500 ms, so the
 * tests can tap positions that are already laid out.
 */
package g3.module.g3libfilter.ui.view

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.PorterDuff
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import g3.magic.AppConst
import g3.magic.magic.utils.ConstantMagic
import g3.magic.magic.vip.InApp
import g3.module.dialogmagic.unlock.TimeAdsManage
import g3.module.effect.LooksHost
import g3.module.effect.LooksHost.field
import g3.module.effect.LooksHost.idleUntil
import g3.module.effect.LooksHost.tap
import g3.module.g3libfilter.R
import g3.testing.CatalogueServerRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The filter tool opened as BeautyEditorActivity.showBeautyFilter opens it, on the served
 * photo_filter_v2.json: Warm (3 filters, 1 past size_free), Cool (3, 2 past it), Mono (2).
 * G3FilterPhotoView blends on a Canvas, which Robolectric's legacy graphics only records, so the
 * tests check the filter, blend mode and strength it was given and the photo it hands back.
 */
@RunWith(RobolectricTestRunner::class)
class FilterBeautyViewTest {
    @get:Rule
    val catalogue = CatalogueServerRule()

    /**
     * 60×40, red on the left half and blue on the right; its width is checked after apply.
     */
    private val photo = LooksHost.photo(60, 40, Color.RED, Color.BLUE)
    private val applied = ArrayList<Bitmap>()
    private var locks = 0

    private fun open(folder: String, index: Int): FilterBeautyView {
        val view = show(folder, index)
        idleUntil { list(view).adapter != null }
        // After the adapter appears, the extra half second lets the list lay out and the opening
        // selection settle.
        LooksHost.idle(500)
        return view
    }

    /** The tool as the editor shows it, given the photo but not yet ready. */
    private fun show(folder: String, index: Int): FilterBeautyView {
        ConstantMagic.setFolder(AppConst.FOLDER_API)
        val activity = LooksHost.activity()
        val view = LooksHost.host(activity, FilterBeautyView(activity, LooksHost.attrs()))
        view.setFilterBeautyListen(object : FilterBeautyView.FilterBeautyListener {
            override fun onCloseFilter() {}
            override fun onApplyFilter(bitmap: Bitmap) { applied.add(bitmap) }
            override fun showDialogLock() { locks++ }
        })
        view.unlockVideo(InApp.isRemoveVideo())
        view.unlockVip(InApp.isRemoveVideo())
        view.visibility = View.VISIBLE
        // The folder and index name the filter the editor asks to open.
        view.setBitmapOrigin(photo, folder, index, ConstantMagic.URL_BEAUTY_FILTER, ConstantMagic.URL_PRAME_FILTER)
        return view
    }

    private fun list(view: View) = view.findViewById<RecyclerView>(R.id.fbRcvFilter)
    private fun drawn(view: View, name: String) = field(view.findViewById(R.id.fbFilterPhotoView), name)

    @Test
    fun aLockedFilterAsksToUnlockAndOpensAfterTheVideoOrForVip() {
        // The editor asks to open Cool's third filter, which is locked: it stays unselected.
        val view = open("Cool", 3)
        // A null default filter bitmap means nothing was drawn, so the locked filter stayed
        // unselected.
        assertNull(drawn(view, "bitmapFilterDefault"))

        // Warm fills positions 0..2 and Cool 3..5. Position 5 is Cool's third filter, one of its
        // two past size_free, so it is locked.
        tap(list(view), 5)
        assertEquals(1, locks)
        assertNull(drawn(view, "bitmapFilterDefault"))

        // The video was watched: the editor calls updateItemCate, the folder is unlocked and the filter drawn.
        view.updateItemCate()
        // updateItemCate records Cool as unlocked in TimeAdsManage's singleton.
        assertTrue(TimeAdsManage.getInstance().hasCate("Cool"))
        idleUntil { drawn(view, "modeDraw") == PorterDuff.Mode.MULTIPLY }
        // The strength is stored on a 0..255 scale, so 80 % becomes (80 × 2.55).toInt() = 204.
        assertEquals((80 * 2.55).toInt(), drawn(view, "progressFilter"))

        InApp.setVip(true)
        view.unlockVip(InApp.isVip())
        tap(list(view), 3)
        // Position 3 is Cool's first filter, drawn with SCREEN. The lock count staying at 1 shows
        // no request was raised for it.
        idleUntil { drawn(view, "modeDraw") == PorterDuff.Mode.SCREEN }
        assertEquals(1, locks)
    }

    @Test
    fun applyTappedBeforeThePhotoIsReadyHandsBackNothingAndTheToolGoesOn() {
        // The photo is not ready yet, so apply must hand back nothing.
        val view = show("", 0)
        // The subject is still being cut out, so the photo view has no photo yet.
        view.findViewById<View>(R.id.fbImgApply).performClick()
        assertEquals(0, applied.size)

        idleUntil { list(view).adapter != null }
        LooksHost.idle(500)
        view.findViewById<View>(R.id.fbImgApply).performClick()
        // Once the tool is ready, apply hands back exactly one bitmap, 60 px wide like the photo.
        assertEquals(60, applied.single().width)
    }
}
