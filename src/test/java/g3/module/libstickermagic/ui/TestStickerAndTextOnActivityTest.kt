/*
 * Drives the sticker test screen end to end under Robolectric. A click opens the sticker panel,
 * and the test waits until the first page fragment of the panel's pager has a view before it taps
 * the add-photo tile. The picker intent that the screen starts is checked, the picker is built
 * from that same intent, and its first photo is tapped. The picker's result code and intent are
 * then handed back to the screen by hand, because Robolectric does not route results between
 * activities. The test ends once the screen's StickerView holds exactly one bitmap sticker.
 */
package g3.module.libstickermagic.ui

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import g3.magic.module.stickerview.customview.sticker.utils.BitmapSticker
import g3.magic.module.stickerview.customview.sticker.StickerView
import g3.module.libstickermagic.R
import g3.module.libstickermagic.sticker.StickerFragment
import g3.module.libstickermagic.sticker.StickerLayoutCustomView
import g3.module.pickimage.activity.PickImageActivity
import g3.testing.CatalogueServerRule
import g3.testing.Ui
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The sticker test screen, started by intent: its sticker panel (the served packs) asks its picker
 * for a photo, which comes back as a sticker on the screen.
 */
@RunWith(RobolectricTestRunner::class)
class TestStickerAndTextOnActivityTest {
    @get:Rule
    val catalogue = CatalogueServerRule()

    @Test
    fun aPhotoFromThePickerIsAddedAsASticker() {
        // The picker's cache is cleared before the photo is put in, so the grid can only list what
        // this test adds.
        PickImageActivity.clearCache()
        Ui.putPhotos("Holiday/a.png")
        val screen = Robolectric.buildActivity(TestStickerAndTextOnActivity::class.java, Intent()).setup().get()
        screen.findViewById<View>(R.id.toBtnSticker).performClick()
        val panel = screen.findViewById<StickerLayoutCustomView>(R.id.toStickerLayoutCustomView)
        // The pager fills its pages later than the click. Both checks are needed because
        // getItem(0) can exist before its view is created, and requireView below would throw on a
        // fragment without a view.
        Ui.idleUntil { panel.getMViewPageAdapter().count > 0 && (panel.getMViewPageAdapter().getItem(0) as StickerFragment).view != null }
        val tiles = (panel.getMViewPageAdapter().getItem(0) as StickerFragment).requireView()
            .findViewById<RecyclerView>(R.id.mpStickerRcvItemSticker)
        Ui.item(tiles, 1).performClick() // the add-photo tile

        // Only the request is recorded here; nothing is delivered back until receiveResult is
        // called below.
        val pick = shadowOf(screen).nextStartedActivityForResult
        assertEquals(TestPickImageActivity::class.java.name, pick.intent.component!!.className)
        val picker = Robolectric.buildActivity(TestPickImageActivity::class.java, pick.intent).setup().get()
        Ui.item(picker.findViewById(g3.module.loaderphoto.R.id.mgRcvPhotoPick), 0).performClick()
        // The screen gets exactly what the picker set, so a picker that set no result would reach
        // the screen as a cancel.
        shadowOf(screen).receiveResult(pick.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)

        val stickers = screen.findViewById<StickerView>(R.id.toStickerView)
        // Adding the sticker may finish after receiveResult returns, so the count is awaited
        // rather than read at once.
        Ui.idleUntil { stickers.stickers.size == 1 }
        // Exactly one sticker must exist, and it must be a BitmapSticker whose bitmap is 4 pixels
        // wide.
        assertEquals(4, (stickers.stickers[0] as BitmapSticker).bitmap!!.width)
    }
}
