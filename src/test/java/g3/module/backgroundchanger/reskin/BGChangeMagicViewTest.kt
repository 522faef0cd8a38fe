/*
 * Opens the background changer on a generated photo, either alone in an activity with a recording
 * callback or inside the editor, and drives its tabs: background photos, blur levels, effects,
 * colours and added people. Each test waits with idleUntil for the asynchronous catalogue, decode
 * and blur work, then checks resulting pixels, lock prompts, counters or private fields read
 * through LooksHost.field. The store singleton and premium flag are reset before each test, and
 * every opened view is tracked so @After can wait for its colour settings. Two tests use
 * BGChangeBlurView directly, and one rebuilds the tab fragments through an activity recreation.
 */
package g3.module.backgroundchanger.reskin

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.PorterDuff
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RobolectricTestRunner
import g3.dustscratchfilter.entities.DataSuccess
import g3.dustscratchfilter.entities.DataUrl
import g3.magic.AppConst
import g3.magic.magic.beauty.BeautyEditorActivity
import g3.magic.magic.data.entities.ItemKey
import g3.magic.magic.utils.ConstantMagic
import g3.module.backgroundchanger.R
import g3.module.backgroundchanger.database.BGChangeAppDatabase
import g3.module.backgroundchanger.enumcate.BGChangeTypeCate
import g3.module.backgroundchanger.reskin.callback.IBgChangeCallback
import g3.module.backgroundchanger.reskin.model.BgChangeColorModel
import g3.module.backgroundchanger.reskin.utils.BgChangeUtils
import g3.module.backgroundchanger.ui.adapter.DetailListBackgroundAdapter
import g3.module.backgroundchanger.filter.BgImage
import g3.module.backgroundchanger.reskin.dialog.BGChangeBlurDetailActivity
import g3.module.backgroundchanger.reskin.dialog.BGChangeColorGradientDetailActivity
import g3.module.backgroundchanger.reskin.dialog.BGChangeEffectDetailActivity
import g3.module.backgroundchanger.reskin.fragment.ItemPhotoChangeFragment
import g3.module.backgroundchanger.reskin.fragment.ItemPhotoColorFragment
import g3.module.backgroundchanger.reskin.fragment.ItemPhotoEffectFragment
import g3.module.backgroundchanger.reskin.travel.stickerview.StickerViewBGChange
import g3.module.backgroundchanger.view.BGChangeBlurView
import g3.module.effect.LooksHost
import g3.module.list.data.entities.BackgroundDataHorizontal
import g3.module.list.data.entities.BgImageHorizontal
import g3.testing.CatalogueServerRule
import g3.testing.Editor
import g3.testing.Screens
import g3.testing.Screens.idleUntil
import g3.testing.Ui
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * The background changer as the editor shows it (setCateWillShowIndex, then setBitmap) on a red
 * subject on a plain white ground: the segmentation stand-in keys the white out, so the subject is
 * the red rectangle and the rest of the frame is background.
 */
@RunWith(RobolectricTestRunner::class)
class BGChangeMagicViewTest {
    @get:Rule
    val server = CatalogueServerRule()
    /**
     * The last bitmap from each apply callback, keyed by kind; a later apply of the same kind
     * replaces the earlier one.
     */
    private val applied = HashMap<String, Bitmap>()
    /**
     * Counts showDialogLock calls; the lock test expects 1 after a locked click and no more after
     * unlocking.
     */
    private var lockAsked = 0
    /**
     * Every view opened in a test, for the wait in colourSettingsCame.
     */
    private val opened = ArrayList<BGChangeMagicView>()

    @Before
    fun freshStore() {
        // The store is one per process; each Robolectric test has a new data folder.
        BGChangeAppDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        // Shared between tests, so each one starts as a non-VIP user.
        BackgroundChangerPresenterV2.isPremium = false
    }

    /** A test ends once its colour settings have come: a later answer would set the next test's ad time. */
    @After
    fun colourSettingsCame() = opened.forEach { view ->
        val colours = view.wallpaperHomeModule?.bgChangeColorTabFragment ?: return@forEach
        // Done when the colour module holds its list, or the tab's view is gone and nothing more
        // can arrive.
        idleUntil { colours.module?.let { LooksHost.field(it, "listData") } != null || colours.view == null }
    }

    private fun photo(): Bitmap = Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888).apply {
        eraseColor(Color.WHITE)
        // A 20 x 40 red subject at x 20–39, y 20–59, with white background left on every side.
        for (y in 20 until 60) for (x in 20 until 40) setPixel(x, y, Color.RED)
    }

    private fun open(tab: Int, folder: String = AppConst.FOLDER_API): BGChangeMagicView {
        // The folder picks which served catalogue paths the tabs load; "missing" makes the
        // downloads fail.
        ConstantMagic.setFolder(folder)
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val view = BGChangeMagicView(activity, Robolectric.buildAttributeSet().build())
        opened.add(view)
        activity.setContentView(view)
        view.setBGChangeListener(object : IBgChangeCallback {
            override fun showDialogLock() { lockAsked++ }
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
        // setBitmap returns before the screen is ready; rootHome turning visible marks that it is.
        idleUntil { view.findViewById<View>(R.id.rootHome).visibility == View.VISIBLE }
        return view
    }

    /** The background changer as the editor opens it from its Edit tab, on the same photo. */
    private fun inEditor(): Pair<BeautyEditorActivity, BGChangeMagicView> {
        // The same 60 x 80 white photo with the red block at [20, 20, 40, 60) as photo() makes.
        val editor = Editor.open(Screens.photo("bg.png", 60, 80, Color.WHITE, Color.RED, intArrayOf(20, 20, 40, 60)))
        Editor.tool(editor, R.id.mgBeautyEditorLayoutTabEdit, ItemKey.BEAUTY_CHANGER_BG)
        val view = editor.findViewById<BGChangeMagicView>(R.id.viewBgChange)
        opened.add(view)
        // Null-safe because the view may not have inflated its layout yet.
        idleUntil { view.findViewById<View>(R.id.rootHome)?.visibility == View.VISIBLE }
        return editor to view
    }

    /** The list of the tab's page (or the tab itself) once it holds count items. */
    private fun list(tab: View, id: Int, count: Int): RecyclerView {
        var list: RecyclerView? = null
        idleUntil {
            // Several pages can hold a list with this id, so the one whose adapter has the
            // expected count is taken; it is searched afresh on each pass because pages are built
            // later.
            list = tab.findViewsWithId(id).firstOrNull { (it as RecyclerView).adapter?.itemCount == count } as RecyclerView?
            list != null
        }
        return list!!
    }

    @Test
    fun aLockedBackgroundAsksToUnlockUnlessVip() {
        val view = open(BGChangeTypeCate.TYPE_BACKGROUND.ordinal)
        val tab = view.wallpaperHomeModule!!.bgChangeChangeBgTabFragment.requireView()
        // The served "City" folder has no free share: its photos are locked.
        var city: RecyclerView? = null
        idleUntil {
            // The photo pages share one list id; the City page is told apart by its first item's
            // name.
            city = tab.findViewsWithId(R.id.recycleStaticPhoto).map { it as RecyclerView }
                .firstOrNull { (it.adapter as? DetailListBackgroundAdapter)?.getData()?.firstOrNull()?.name == "City" }
            // Waiting for a view holder makes sure the first item is laid out and can be clicked.
            city?.findViewHolderForAdapterPosition(0) != null
        }
        city!!.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        LooksHost.idle()
        assertEquals(1, lockAsked)
        // The locked click adds no sticker layer.
        assertEquals(null, view.findViewById<View>(R.id.uiEditImageManager))

        view.updateBuyVip(true)
        city!!.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // After updateBuyVip the same click opens the editing layer without asking again.
        idleUntil { view.findViewById<View>(R.id.uiEditImageManager) != null }
        assertEquals(1, lockAsked)
    }

    @Test
    fun aBlurBlursTheBackgroundAroundTheSubject() {
        val view = open(BGChangeTypeCate.TYPE_BLUR.ordinal)
        // The blur tab lists ten levels; position 1 is the one clicked.
        val levels = list(view.wallpaperHomeModule!!.bgChangeBlurTabFragment.requireView(), R.id.rvListEmojiDetail, 10)
        levels.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // The screen blurs the photo per pixel for the level picked; its preview view then scales
        // through a Matrix, which LEGACY graphics leave without pixels, so the check stops at the
        // blurred photo the screen computed: next to the subject, white is mixed with red.
        var level: BgImage? = null
        idleUntil {
            // The blur detail screen is a fragment; mCurrentItem is its chosen level, whose bitmap
            // is set once the blur has been computed.
            val screen = (view.context as AppCompatActivity).supportFragmentManager.fragments.firstOrNull { it is BGChangeBlurDetailActivity }
            level = screen?.let { LooksHost.field(it, "mCurrentItem") as BgImage? }
            level?.bitmap != null
        }
        // Position 1 gives blur value 5.
        assertEquals(5, level!!.blurValue)
        val edge = level!!.bitmap!!.getPixel(18, 40)
        // (18, 40) is two pixels left of the subject: white has green 255 and red has green 0, so
        // a green strictly between shows the two were blended, while the red channel is 255 in
        // both.
        assertTrue(Color.red(edge) == 255 && Color.green(edge) in 1..254)
        // Inside the subject the red is left unblurred.
        assertEquals(Color.RED, level!!.bitmap!!.getPixel(30, 40))
    }

    @Test
    fun aPersonAddedAwayFromTheTopLeftIsCutToTheSubjectAndApplied() {
        shadowOf(Ui.app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val (editor, view) = inEditor()
        // The change-background tab lists two served photos; the first is applied as the new
        // background.
        val photos = list(view.wallpaperHomeModule!!.bgChangeChangeBgTabFragment.requireView(), R.id.recycleStaticPhoto, 2)
        Ui.item(photos, 0).performClick()
        // The loading overlay hides once the chosen background is in.
        idleUntil { view.findViewById<View>(R.id.rlProgressLoadingBgChangeReskin)?.visibility == View.GONE }
        LooksHost.idle(100)
        Screens.tap(view.findViewById(R.id.uiEditAddPeople))
        // The picker started by the add-people tap; its intent is answered below as if person.png
        // had been chosen.
        val pick = shadowOf(editor).nextStartedActivityForResult
        // A green person in [10, 40, 30, 70) on a yellow ground: the cut-out is that 20x30 box.
        val person = Screens.photo("person.png", 60, 80, Color.YELLOW, Color.GREEN, intArrayOf(10, 40, 30, 70)).path
        shadowOf(editor).receiveResult(pick.intent, Activity.RESULT_OK, Intent().putStringArrayListExtra("KEY_GET_IMAGE", arrayListOf(person)))
        val stickers = view.findViewById<StickerViewBGChange>(R.id.uiEditImageManager)
        // The focused sticker's corner is green only once the yellow ground has been cut away.
        idleUntil { stickers.getCurrentStickerFocus()?.bitmap?.getPixel(0, 0) == Color.GREEN }
        val added = stickers.getCurrentStickerFocus()!!.bitmap
        // The cut is the person's bounding box [10, 40, 30, 70): 20 wide and 30 high.
        assertEquals(20 to 30, added.width to added.height)
        assertEquals(Color.GREEN, added.getPixel(19, 29))
        Screens.tap(view.findViewById(R.id.uiEditSave))
        // Saving replaces the editor's photo; its white corner changing marks the new one.
        idleUntil { editor.bitmapOrigin!!.getPixel(2, 2) != Color.WHITE }
        val image = editor.bitmapOrigin!!
        // The centre (30, 40) lay inside the old red subject, so green there shows the added
        // person was drawn over the middle of the result.
        assertEquals(Color.GREEN, image.getPixel(image.width / 2, image.height / 2))
    }

    @Test
    fun aBlurAppliedFromTheEditorLeavesTheEditorGoingOn() {
        val (editor, view) = inEditor()
        // Switches the screen to its blur tab.
        view.findViewById<View>(R.id.BarBlurBg).performClick()
        val levels = list(view.wallpaperHomeModule!!.bgChangeBlurTabFragment.requireView(), R.id.rvListEmojiDetail, 10)
        levels.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        idleUntil {
            val screen = editor.supportFragmentManager.fragments.firstOrNull { it is BGChangeBlurDetailActivity }
            (screen?.let { LooksHost.field(it, "mCurrentItem") } as BgImage?)?.bitmap != null
        }
        // Lets the preview settle before saving.
        LooksHost.idle(300)
        val before = editor.bitmapOrigin
        view.findViewById<View>(R.id.viewSave).performClick()
        // Saving hands the editor a new bitmap object, so identity rather than content is
        // compared.
        idleUntil { editor.bitmapOrigin !== before }
        // The saved blur keeps the photo's 60-px width.
        assertEquals(60, editor.bitmapOrigin!!.width)
        // The editor goes on (the tool again): the popped screen's layout listener must stay quiet.
        Editor.tool(editor, R.id.mgBeautyEditorLayoutTabEdit, ItemKey.BEAUTY_CHANGER_BG)
        LooksHost.idle(500)
        // The tool reopened after the save shows again.
        assertEquals(View.VISIBLE, view.visibility)
    }

    @Test
    fun anEffectOpensAtItsDefaultOpacityAndTheNextOneShowsToo() {
        val view = open(BGChangeTypeCate.TYPE_EFFECT.ordinal)
        // Unlocks the effects so that the click opens the detail screen instead of a lock prompt.
        view.updateBuyVip(true)
        // The served "Dust" effects: two overlays, 70 percent by default.
        val dust = list(view.wallpaperHomeModule!!.bgChangeEffectTabFragment.requireView(), R.id.recycleStaticPhoto, 2)
        Ui.item(dust, 0).performClick()
        var screen: View? = null
        // The detail screen's photo becomes visible once its effect has been drawn.
        val shown = { screen!!.findViewById<View>(R.id.bgchange_dialog_editor_img_photo).visibility == View.VISIBLE }
        idleUntil {
            screen = (view.context as AppCompatActivity).supportFragmentManager.fragments.firstOrNull { it is BGChangeEffectDetailActivity }?.view
            screen != null && shown()
        }
        val fragment = (view.context as AppCompatActivity).supportFragmentManager.fragments.first { it is BGChangeEffectDetailActivity }
        // 70 percent of 255 is 179.
        assertEquals(70, screen!!.findViewById<SeekBar>(R.id.bgchange_dialog_editor_seek_bar_opacity).progress)
        // mAlphaOpacity is the 0–255 alpha that goes with the 0–100 bar.
        assertEquals(179, LooksHost.field(fragment, "mAlphaOpacity"))
        // The second effect has the same default, so the bar does not move; it is shown all the same.
        Screens.tap(screen!!.findViewById(R.id.ivNextView))
        // The counter reads current over total.
        assertEquals("2/2", screen!!.findViewById<TextView>(R.id.txtNumber).text.toString())
        idleUntil(shown)
        // No loading spinner is left behind even though the opacity did not change.
        assertEquals(View.GONE, screen!!.findViewById<View>(R.id.bgchange_dialog_editor_loading_filter).visibility)
        assertEquals(179, LooksHost.field(fragment, "mAlphaOpacity"))
    }

    @Test
    fun aGradientShownByTheNextArrowIsTheOneSwapped() {
        val view = open(BGChangeTypeCate.TYPE_COLOR.ordinal)
        // VIP, so no gradient is locked.
        view.updateBuyVip(true)
        // One list item per built-in gradient.
        val gradients = list(view.wallpaperHomeModule!!.bgChangeColorTabFragment.requireView(), R.id.recycleStaticPhoto, BgChangeUtils.getListGradientColor().size)
        Ui.item(gradients, 0).performClick()
        var screen: View? = null
        idleUntil {
            screen = (view.context as AppCompatActivity).supportFragmentManager.fragments.firstOrNull { it is BGChangeColorGradientDetailActivity }?.view
            screen != null
        }
        // The gradient the next arrow moves to from the first one.
        val second = BackgroundChangerPresenterV2.listBgColor!![1].colorList[1]
        // Captured before the swap, which changes this same model object.
        val (start, end) = second.startColor to second.endColor
        Screens.tap(screen!!.findViewById(R.id.ivNextView))
        Screens.tap(screen!!.findViewById(R.id.ivSwapColor))
        // The second gradient is shown, and the swap turns its colours round.
        assertEquals(String.format("#%06X", 0xFFFFFF and end), screen!!.findViewById<TextView>(R.id.tvStartColor).text.toString())
        // The model itself now holds the swapped pair.
        assertEquals(end to start, second.startColor to second.endColor)
    }

    @Test
    fun aFavouriteIsLikedAgainWhenTheViewIsMadeAnew() {
        val first = open(BGChangeTypeCate.TYPE_BLUR.ordinal)
        val levels = list(first.wallpaperHomeModule!!.bgChangeBlurTabFragment.requireView(), R.id.rvListEmojiDetail, 10)
        // Likes the level at position 2.
        levels.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<View>(R.id.bgchangeLayoutLikeUnlike).performClick()
        // Drops this view's cached data, so the second view has to read the favourite back from
        // the store.
        first.clearCacheData()
        // A pause in real time before the second view is opened.
        Thread.sleep(500)
        // The store singleton is reset only in @Before, so this second view uses the same store as
        // the first.
        val again = open(BGChangeTypeCate.TYPE_BLUR.ordinal)
        val relisted = list(again.wallpaperHomeModule!!.bgChangeBlurTabFragment.requireView(), R.id.rvListEmojiDetail, 10)
        // Waits until the like mark is back on position 2.
        idleUntil { relisted.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<View>(R.id.ivLikeUnlike).isSelected }
        // Only the liked level is marked.
        assertTrue(!relisted.findViewHolderForAdapterPosition(3)!!.itemView.findViewById<View>(R.id.ivLikeUnlike).isSelected)
    }

    @Test
    fun aFailedColourSettingsDownloadStillListsTheColoursWithTheDefaults() {
        // Set to 0 so that a write by the colour settings answer would show.
        BgChangeUtils.timeAds = 0
        // Nothing is served under "missing", so the colour settings download fails.
        val view = open(BGChangeTypeCate.TYPE_COLOR.ordinal, folder = "missing")
        // The single colours are still listed, from the built-in list.
        list(view.wallpaperHomeModule!!.bgChangeColorTabFragment.requireView(), R.id.recycleStaticPhoto, BgChangeUtils.getListSingleColor().size)
        assertEquals(0, BgChangeUtils.timeAds)
        // The defaults give two colour categories.
        assertEquals(2, BackgroundChangerPresenterV2.listBgColor!!.size)
    }

    @Test
    fun thePhotoListsMadeAnewByTheSystemStillHoldTheirItems() {
        val photos = BackgroundDataHorizontal("City", "City", "City", arrayListOf(BgImageHorizontal(0, "u0", "t0", "City"), BgImageHorizontal(1, "u1", "t1", "City")))
        // A single effect URL, so its page should list one item.
        val dust = DataSuccess("Dust", "Dust", arrayListOf(PorterDuff.Mode.SCREEN), arrayListOf(DataUrl("i0", "t0")), 70)
        val colours = BgChangeColorModel("Colour", "Colour", "SINGLE_COLOR", BgChangeUtils.getListSingleColor())
        val screen = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        screen.get().supportFragmentManager.beginTransaction()
            .add(android.R.id.content, ItemPhotoChangeFragment.newInstance(photos, ""), "photos")
            .add(android.R.id.content, ItemPhotoEffectFragment.newInstance(dust, ""), "effects")
            .add(android.R.id.content, ItemPhotoColorFragment.newInstance(colours, ""), "colours")
            .commitNow()
        // A rotation, say: the pages come back from their saved state, not from newInstance.
        screen.recreate()
        // Counts the items in the list of the fragment with this tag.
        val items = { tag: String -> screen.get().supportFragmentManager.findFragmentByTag(tag)!!.requireView().findViewById<RecyclerView>(R.id.recycleStaticPhoto).adapter!!.itemCount }
        // Each page, rebuilt from saved state, lists the same items it was created with.
        assertEquals(listOf(2, 1, colours.colorList.size), listOf(items("photos"), items("effects"), items("colours")))
    }

    private fun blurView(): BGChangeBlurView {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        return BGChangeBlurView(activity, Robolectric.buildAttributeSet().build()).also { activity.setContentView(it) }
    }

    @Test
    fun aBlurViewShowsThePhotoGivenAgainBlurredAndTheSliderAtZeroUnblurred() {
        val blur = blurView()
        // Draws the view into a scratch canvas, then reads pixel (18, 40) of its background
        // bitmap, two pixels left of the subject.
        val shown = { blur.draw(Canvas(Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888))); (LooksHost.field(blur, "mBitmapBackground") as Bitmap).getPixel(18, 40) }
        var ready = 0
        // Blur level 20; the callback counts each time the view says it is ready.
        blur.setBitmap(photo(), photo(), 20) { ready++ }
        idleUntil { ready == 1 }
        // A green between the extremes shows white and red mixed there.
        assertTrue(Color.green(shown()) in 1..254)
        // The same photo and level again: the view says it is ready once more and shows it blurred.
        blur.setBitmap(photo(), photo(), 20) { ready++ }
        idleUntil { ready == 2 }
        assertTrue(Color.green(shown()) in 1..254)
        // Below 4 the slider gives no blur.
        blur.setProgress(0)
        // Unblurred, the pixel keeps the photo's own white.
        assertEquals(Color.WHITE, shown())
    }

    @Test
    fun aSavedBlurLeavesTheScreenWithTheBackgroundItDrew() {
        val blur = blurView()
        var ready = false
        blur.setBitmap(photo(), photo(), 20) { ready = true }
        idleUntil { ready }
        // Draws the view and returns the background bitmap it drew with.
        val drawn = { blur.draw(Canvas(Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888))); LooksHost.field(blur, "mBitmapBackground") }
        val before = drawn()
        // The saved image is blurred at the photo's own size; the screen goes on with the background
        // blurred at the view's size. LEGACY graphics give a view-sized copy no pixels, so the view
        // keeps the photo's size here and the check is that the screen's bitmap stays.
        assertEquals(60, blur.saveImageBitmapOriginBlur()!!.width)
        // The same bitmap object is still the one drawn after saving.
        assertSame(before, drawn())
    }
}

/**
 * Depth-first, children in index order; a matching view is returned without searching inside it,
 * and a non-group that does not match yields an empty list.
 */
private fun View.findViewsWithId(id: Int): List<View> =
    if (this.id == id) listOf(this) else (this as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).findViewsWithId(id) } } ?: emptyList()
