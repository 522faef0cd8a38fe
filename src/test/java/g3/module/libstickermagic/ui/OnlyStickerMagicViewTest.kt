/*
 * Opens OnlyStickerMagicView on a bare AppCompatActivity, or through the editor, and taps pack
 * items through the StickerFragment pages of the panel's pager adapter. showSticker attaches a
 * listener that counts lock and pick requests and keeps the applied bitmap. It then calls setUrl,
 * visibleStickerBottomLayout, createView and setBitmapOrigin in that order. With the default
 * catalogue it also waits until page 0 shows items. StickerConstant.isPremium is static, so it is
 * reset after each test to keep one test's VIP state out of the next.
 */
package g3.module.libstickermagic.ui

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import g3.magic.AppConst
import g3.magic.magic.data.entities.ItemKey
import g3.magic.magic.utils.ConstantMagic
import g3.magic.module.stickerview.customview.sticker.StickerView
import g3.magic.module.stickerview.customview.sticker.utils.BodySticker
import g3.module.libstickermagic.R
import g3.module.libstickermagic.appinterface.OnListenerOnlySticker
import g3.module.libstickermagic.apputils.StickerConstant
import g3.module.libstickermagic.sticker.StickerFragment
import g3.module.libstickermagic.sticker.StickerLayoutCustomView
import g3.testing.CatalogueServerRule
import g3.testing.Editor
import g3.testing.Ui
import g3.testing.Screens
import g3.testing.Screens.idleUntil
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
 * The sticker tool as BeautyEditorActivity.showSticker opens it on a photo, with the served packs
 * (sticker_v2.json): its rules (the job itself, from the editor's strip, is in
 * g3.magic.magic.beauty.AddCreativeEditToolsTest).
 */
@RunWith(RobolectricTestRunner::class)
class OnlyStickerMagicViewTest {
    @get:Rule
    val server = CatalogueServerRule()

    /**
     * Built with each test instance, so every test gets a fresh resumed activity; setContentView
     * in showSticker replaces its content.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    private val photo = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }
    private var applied: Bitmap? = null
    private var lockAsked = 0
    private var pickAsked = 0

    @After
    fun unpaid() {
        StickerConstant.isPremium = false
    }


    /**
     * A null packs argument means the default online catalogue, and only then does it wait for
     * items. A custom path returns at once, so a test can watch a failed or empty load.
     */
    private fun showSticker(packs: String? = null): OnlyStickerMagicView {
        ConstantMagic.setFolder(AppConst.FOLDER_API)
        val view = OnlyStickerMagicView(activity, Robolectric.buildAttributeSet().build())
        activity.setContentView(view)
        view.mOnListenerOnlySticker = object : OnListenerOnlySticker {
            override fun onClickClose(bitmap: Bitmap?) {}
            override fun onClickApply(bitmap: Bitmap?) {
                applied = bitmap
            }
            override fun onPickImage() {
                pickAsked++
            }
            override fun onShowDialogLock() {
                lockAsked++
            }
        }
        view.setUrl(ConstantMagic.BASE_URL_STICKER_TEXT, packs ?: ConstantMagic.URL_STICKER_ONLINE_TEXT)
        view.visibleStickerBottomLayout(true)
        view.createView()
        view.setBitmapOrigin(photo, false, 50, 230f)
        if (packs == null) idleUntil { items(view, 0) != null }
        return view
    }

    private fun panel(view: View) = view.findViewById<StickerLayoutCustomView>(R.id.toOnlyStickerStickerLayoutCustomView)

    private fun stickerView(view: View) = view.findViewById<StickerView>(R.id.toStickerView)

    /** The sticker list of the pack at the page, once the page shows its stickers. */
    private fun items(view: View, page: Int): RecyclerView? {
        // The takeIf on count keeps an early poll from asking for a page that does not exist yet;
        // the result is null until then.
        val fragment = panel(view).getMViewPageAdapter().takeIf { it.count > page }?.getItem(page) as StickerFragment?
        return fragment?.view?.findViewById<RecyclerView>(R.id.mpStickerRcvItemSticker)?.takeIf { it.adapter?.itemCount ?: 0 > 0 }
    }

    /** Taps the item of the pack at the page; a sticker the user may have is added to the photo. */
    private fun tapItem(view: View, page: Int, position: Int) {
        // The !! fails the test at once if the page has no items yet.
        val list = items(view, page)!!
        // Waits until the row has been laid out and bound, so performClick has a view to hit.
        idleUntil { list.findViewHolderForAdapterPosition(position) != null }
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        // Moves the main looper clock ahead 200 ms so that work posted with a delay after the
        // click runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
    }

    @Test
    fun lockedStickerAsksToUnlockUnlessVip() {
        val view = showSticker()
        val stickers = stickerView(view)
        tapItem(view, 1, 3) // hearts s_4: past the pack's free stickers
        assertEquals(1, lockAsked)
        // A locked tap adds nothing to the StickerView.
        assertTrue(stickers.stickers.isEmpty())

        // After updateBuyVip(true), the same item is added without a second lock request, so
        // lockAsked stays 1.
        view.updateBuyVip(true)
        tapItem(view, 1, 3)
        idleUntil { stickers.stickers.size == 1 }
        assertEquals(1, lockAsked)
    }

    @Test
    fun pickedPhotoIsCutOutAndAddedAsABodyStickerThatZoomsByItsIcon() {
        val view = showSticker()
        val stickers = stickerView(view)
        tapItem(view, 0, 0) // the add-body tile asks the editor for a photo
        assertEquals(1, pickAsked)
        val path = Screens.photo("person.png", 40, 40, Color.WHITE, Color.RED, intArrayOf(10, 10, 30, 30)).path
        // The path goes back to the view the way the editor would after a pick.
        view.setStickerImageOrBody(path)
        val focus = view.findViewById<View>(R.id.toOnlyStickerFocusBodyAndSkyView)
        idleUntil { focus.visibility == View.VISIBLE }
        // Touching the tick in the focus view confirms the cut-out, which should hide the focus
        // view and add the sticker.
        Ui.touch(focus.findViewById(g3.module.libspiralmagic.R.id.mgMagicIvTick), 1f, 1f, 1f, 1f)
        idleUntil { stickers.stickers.size == 1 }
        val body = stickers.stickers[0] as BodySticker
        // The cut-out keeps the red centre of the picked photo at pixel (20,20).
        assertEquals(Color.RED, body.bitmapOrigin.getPixel(20, 20))
        assertEquals(View.GONE, focus.visibility)

        // The zoom icon on the right-bottom corner, dragged out to twice its distance from the
        // centre, doubles the sticker; the focus icon on the left-bottom corner opens the focus view.
        val scale = body.currentScale
        val c = body.mappedCenterPoint
        // The mapped bound points are x,y pairs; indices 6 and 7 are used as the right-bottom
        // corner and 4 and 5 as the left-bottom one.
        val corner = body.mappedBoundPoints
        // The drag ends at 2·corner − centre, twice the corner's distance from the centre in the
        // same direction. Centre (100,50) and corner (120,70) give (140,90), so the scale should
        // double.
        Ui.touch(stickers, corner[6], corner[7], 2 * corner[6] - c.x, 2 * corner[7] - c.y, 2 * corner[6] - c.x, 2 * corner[7] - c.y)
        // The tolerance of 0.01 allows for float rounding in the scale.
        assertEquals(2 * scale, body.currentScale, 0.01f)
        // The bounds are read again because the zoom moved every corner.
        val left = body.mappedBoundPoints
        // A down and up at the same point is a tap on the left-bottom icon.
        Ui.touch(stickers, left[4], left[5], left[4], left[5])
        assertEquals(View.VISIBLE, focus.visibility)
    }

    @Test
    fun theFirstStickerPlacedGoesToARecentPackAndItsOwnPackStaysShown() {
        // This follows the user's path: open the editor on a photo, then choose the sticker tool
        // from the add tab.
        val editor = Editor.open(Screens.photo("blue.png", 200, 100, Color.BLUE))
        Editor.tool(editor, g3.magic.R.id.mgBeautyEditorLayoutTabAdd, ItemKey.BEAUTY_STICKER)
        val tool = editor.findViewById<View>(g3.magic.R.id.onlyStickerMagicViewRoot)
        idleUntil { items(tool, 0) != null }
        // The emoji pack is kept before the tap, so it can be found again once the recent pack is
        // put in front.
        val emoji = panel(tool).mListFolder[0]
        tapItem(tool, 0, 2) // emoji s_3, free: the first use lists it as recently used
        idleUntil { stickerView(tool).stickers.size == 1 }
        assertEquals(4, panel(tool).mListFolder.size) // the recent pack and the served packs of sticker_v2.json
        assertEquals(4, panel(tool).getMViewPageAdapter().count) // one page a pack
        // One second lets the pager settle on the page it keeps showing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val shown = panel(tool).findViewById<CustomViewPager>(R.id.toCustomStickerViewViewPagerSticker).currentItem
        // The recent pack now sits at index 0, yet the pager still shows the emoji pack at its new
        // index.
        assertEquals(emoji, panel(tool).mListFolder[shown])
        // The recent pack holds only the sticker just placed.
        assertEquals(listOf(emoji.arraySticker[2]), panel(tool).mListFolder[0].arraySticker)
        // The shown page still lists every emoji sticker, not only the recent one.
        assertEquals(emoji.arraySticker, (panel(tool).getMViewPageAdapter().getItem(shown) as StickerFragment).mListSticker)
    }

    @Test
    fun packsThatFailToLoadAreReported() {
        // The server has no file at this path, so the load fails and the error toast is the
        // expected outcome.
        val view = showSticker("API%2Fmissing%2Fsticker_v2.json")
        idleUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(activity.getString(R.string.mg_to_text_load_data_error), ShadowToast.getTextOfLatestToast())
        assertTrue(panel(view).mListFolder.isEmpty())
    }

    @Test
    fun servedPacksWithNoPackListNoneAndTheLoadingEnds() {
        // The catalogue is served but lists no packs: the loading view must still hide, and the
        // folder list stays empty.
        val view = showSticker("API%2Fnopacks%2Fsticker_v2.json")
        val loading = panel(view).findViewById<View>(R.id.toCustomStickerViewLayoutLoading)
        idleUntil { loading.visibility == View.GONE }
        assertTrue(panel(view).mListFolder.isEmpty())
    }
}
