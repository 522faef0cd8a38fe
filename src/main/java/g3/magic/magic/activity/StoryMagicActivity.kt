/*
 * Hosts the full-screen story editor view and wires ads, VIP state, photo picking and saving
 * around it. onCreate sets up native ad slots for non-VIP users, passes the filter URLs to
 * StoryUtils, reads intent extras to choose the starting tab and item, hooks the save and
 * watermark callbacks, builds the unlock dialog, and creates VipUtils, whose callback pushes
 * premium state into the view. Exchanges with the story module run over EventBus: sticky events
 * from the view trigger image picking, interstitials and the unlock dialog. The activity posts
 * back picked images, unlock and VIP events, and it is registered from onStart until onDestroy.
 */
package g3.magic.magic.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout

import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity

import g3.libstoryui.callback.IOnStoryDataListenner
import g3.magic.AppConst
import g3.magic.R
import g3.magic.magic.utils.ConstantMagic
import g3.magic.magic.vip.InApp
import g3.magic.magic.vip.VipUtils
import g3.magic.utils.photoeditor.FileUtilsEditor
import g3.module.dialogmagic.unlock.DiaLogUnlockAds
import g3.moduleadsmanager.AdsManager
import g3.moduleconnectlibwithads.InstanceConnectLibWithAds
import g3.modulestory.callback.KeyAds
import g3.modulestory.callback.StoryEventAds
import g3.modulestory.callback.StoryEventGetMultiImage
import g3.modulestory.callback.StoryEventPickMultiImage
import g3.modulestory.callback.StoryEventShowUnlock
import g3.modulestory.callback.StoryPlayVideo
import g3.modulestory.callback.StoryShowAdsFull
import g3.modulestory.callback.StoryUnlockVideo
import g3.modulestory.callback.StoryVip
import g3.modulestory.utils.StoryUtils
import g3.modulestory.view.StoryMagicView

import kotlinx.android.synthetic.main.activity_story_magic.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

  class StoryMagicActivity : AppCompatActivity() {
    /**
     * Taken from DATA_FRAME_INDEX, or -1 when that extra is absent. It is passed to the view as
     * creativeIndex + 1, so an extra of 4 opens item 5 and a missing extra gives 0. It is reset to
     * -1 after first use, so a later load passes 0.
     */
    private var creativeIndex: Int = -1
    private var vipUtils: VipUtils? = null
    private var cateData: String = ""
    private var timeStart: Long = 0L
    var diaLogUnlockAds: DiaLogUnlockAds? = null
    /**
     * Set by the most recent StoryEventShowUnlock and stays null until one arrives. It is read
     * when the rewarded video finishes, so StoryPlayVideo carries the key of the item whose dialog
     * was shown.
     */
    private var key: KeyAds? = null

    /**
     * Kept apart from vipUtils and built with an empty callback, so a purchase made from the
     * unlock dialog unlocks through its setKey callback rather than through
     * checkShowAdsPayPremium.
     */
    private var vipUtilsDialog: VipUtils? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        )

        // Must come before the helper calls below, because they reach storyMagicView through the
        // synthetic layout binding.
        setContentView(R.layout.activity_story_magic)
        loadAds()
        setUrlFilter()
        getIntentData()
        saveBitmap()
        listenerDialogLock()
        initVip()
    }

    private fun setUrlFilter() {
        StoryUtils.setUrlFilter(
                ConstantMagic.URL_BEAUTY_FILTER,
                ConstantMagic.URL_PRAME_FILTER
        )
    }

    private fun initVip() {
        // VipUtils receives checkShowAdsPayPremium as its callback, and creative is called on it
        // right after construction.
        vipUtils = VipUtils(this, {
            checkShowAdsPayPremium()
        })
        if (vipUtils != null) {
            vipUtils!!.creative(null)
        }
    }

    /**
     * Reads the InApp flags and pushes them to the view and to AdsManager. VIP posts StoryVip and
     * remove-video posts StoryUnlockVideo, and both can fire in the same call.
     */
    private fun checkShowAdsPayPremium() {
        storyMagicView.checkVipStory(InApp.isVip())
        storyMagicView.onCheckIsTextEditor()

        AdsManager.getInstance1().setPremium(InApp.isVip())
        if (InApp.isVip()) {
            unLockAllVip()
        }
        if (InApp.isRemoveVideo()) {
            unLockAllVideo()
        }
    }

    /**
     * VIP users get no ad slots. For everyone else, each slot wraps a loading placeholder in a
     * layout_l container before it is handed to loadAdsNative.
     */
    private fun loadAds() {
        val isVip = InApp.isVip()
        if (!isVip) {
            val ctx = this
            var ll1: LinearLayout = View.inflate(ctx, R.layout.layout_l, null) as LinearLayout
            ll1.addView(View.inflate(ctx, R.layout.loading_ad_180_for_admob_facebook, null))
            InstanceConnectLibWithAds.loadAdsNative(ll1, InstanceConnectLibWithAds.native180)


            val ll2: LinearLayout = View.inflate(ctx, R.layout.layout_l, null) as LinearLayout
            ll2.addView(View.inflate(ctx, R.layout.loading_ad_180_for_admob_facebook, null))
            InstanceConnectLibWithAds.loadAdsNative(ll2, InstanceConnectLibWithAds.native180)


            // The two 180-size slots go to the view's in-story positions, and the small slot below
            // goes to the bottom.
            storyMagicView.setViewAds(ll1, ll2)


            val ll3: LinearLayout = View.inflate(ctx, R.layout.layout_l, null) as LinearLayout
            ll3.addView(
                View.inflate(
                    ctx, R.layout.loading_ad_small_for_admob_facebook, null
                )
            )
            InstanceConnectLibWithAds.loadAdsNative(ll3, InstanceConnectLibWithAds.nativeSmall)
            storyMagicView.setAdsBottom(ll3)
        }
    }

    private fun getIntentData() {
        creativeIndex = intent.getIntExtra("DATA_FRAME_INDEX", -1)
        intent.getStringExtra("DATA_FRAME_CATE")?.let { cateData = it }
        val cate = intent.getStringExtra("BEAUTY_CATE")

        // A null or empty BEAUTY_CATE falls back to the story tab.
        showTab(if (cate.isNullOrEmpty()) "STORY_TAB_STORY" else cate)
    }

    private fun showTab(cate: String) {
        storyMagicView?.setTabSelected(cate)

        // On ready, opens the editor on the requested item. On a load failure, the whole activity
        // finishes.
        storyMagicView?.setOnDataListenner(object : IOnStoryDataListenner {
            override fun onDataReadly(type: String) {
                storyMagicView?.gotoEditWithItemCate(cateData, creativeIndex + 1, type)
                creativeIndex = -1
            }

            override fun onDataLoadFailured(error: String) {
                finish()
            }
        })
        // Runs after the listener is set, so the ready or failure result has a receiver.
        storyMagicView?.initData()
    }

    private fun saveBitmap() {
        storyMagicView?.setStoryMagicViewListener(object : StoryMagicView.IStoryMagicView {
            override fun onSavedBitmap(bitmap: Bitmap) {
                saveFileBeauty(bitmap)
            }

            override fun onClickWaterMark() {
                if (vipUtils != null) vipUtils!!.showVip()
            }
        })
    }

    /**
     * Registered in a property initializer so registration happens before the activity starts,
     * which the Activity Result API requires.
     */
    private val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        onPickImagesResult(result)
    }

    private fun saveFileBeauty(bitmapOrigin: Bitmap) {
        val fileUtils = FileUtilsEditor(this, {})

        // The millisecond clock becomes the file name, so the value 1234567890123 gives
        // 1234567890123.jpg.
        val name: String = System.currentTimeMillis().toString() + ""
        fileUtils.saveExternal(
            bitmapOrigin,
            name,
            ".jpg",
            "image/jpeg",
            AppConst.FOLDER_SAVE_PHOTO,
            { path -> this@StoryMagicActivity.intentToSave(path) })
    }

    private fun intentToSave(path: String) {
        // The interstitial is throttled by time30s. Its callback opens SaveBeautyActivity with the
        // saved path and then closes this screen.
        InstanceConnectLibWithAds.showInterstitialWithTime({
            // Ignore repeated calls within one second
            if (System.currentTimeMillis() - timeStart > 1000) {
                // timeStart starts at 0, so the first call always passes the one-second guard.
                timeStart = System.currentTimeMillis()
                val intent = Intent(this, SaveBeautyActivity::class.java)
                intent.putExtra("BUNDLE_KEY_PHOTO_SAVED_PATH", path)
                startActivity(intent)
                Log.d("LOC_VP", "1")
                finish()
            }
        }, InstanceConnectLibWithAds.time30s)
    }

    override fun onStart() {
        super.onStart()
        // onStart runs on every return to the foreground, so the check avoids registering twice.
        // Unregistering only in onDestroy keeps events arriving while the activity is stopped.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        EventBus.getDefault().unregister(this)
    }

    /**
     * In the dialog, the first lambda plays a rewarded video and then unlocks the keyed item. The
     * trailing lambda opens the subscription purchase, and a completed purchase unlocks VIP
     * content. Both paths dismiss the dialog.
     */
    fun listenerDialogLock() {
        vipUtilsDialog = VipUtils(this, {})

        diaLogUnlockAds = DiaLogUnlockAds(this, {
            InstanceConnectLibWithAds.showVideo {
                unLockAllAdsVideo()

                diaLogUnlockAds?.dismiss()
            }
        }, {}) {
            vipUtilsDialog?.setKey("subscription") {
                unLockAllVip()
                diaLogUnlockAds?.dismiss()
            }
            vipUtilsDialog?.showVip()
        }
    }

    internal fun unLockAllAdsVideo() {
        val data = key?.let { StoryPlayVideo(it) }
        EventBus.getDefault().post(data)
    }

    private fun unLockAllVideo() {
        val data = StoryUnlockVideo(InApp.isRemoveVideo())
        EventBus.getDefault().post(data)
    }

    internal fun unLockAllVip() {
        val data = StoryVip(InApp.isVip())
        EventBus.getDefault().post(data)
    }

    /**
     * Sticky subscribers also receive the last matching event that was posted before registration.
     * A count above 1 asks for exactly that many photos, so 3 launches a multi-pick with
     * KEY_NUMBER_IMAGE 3. Any other count, 0 included, launches a single-photo pick.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEventPickMultiImage(event: StoryEventPickMultiImage) {
        val numberImagePick = event.numberImage
        val intent: Intent
        if (numberImagePick > 1) {
            intent = Intent(this, DirectPickImageActivity::class.java)
            intent.putExtra(
                "KEY_PICK_IMAGE",
                "PICK_MULTIPLE_PHOTO"
            )
            intent.putExtra(
                "KEY_NUMBER_IMAGE",
                numberImagePick
            )
            intent.putExtra("MUST_PICK_ALL_IMAGE", true)
        } else {
            intent = Intent(this, DirectPickImageActivity::class.java)
            intent.putExtra(
                "KEY_PICK_IMAGE",
                "PICK_A_PHOTO"
            )
        }
        resultLauncher.launch(intent)
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEventShowAds(event: StoryShowAdsFull) {
        // The interstitial is throttled by time90s, and StoryEventAds is posted from its callback
        // to notify the story view.
        InstanceConnectLibWithAds.showInterstitialWithTime({
            val data = StoryEventAds()
            EventBus.getDefault().post(data)
        }, InstanceConnectLibWithAds.time90s)
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEventShowUnlock(event: StoryEventShowUnlock) {
        // The key is stored before the dialog appears so that a completed rewarded video unlocks
        // this item.
        key = event.key
        diaLogUnlockAds?.creative(event.title)!!.show()
    }

    private fun onPickImagesResult(result: ActivityResult) {
        // A StoryEventGetMultiImage is posted only for RESULT_OK with a non-empty KEY_GET_IMAGE
        // list. A cancel or an empty list posts nothing.
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.apply {
                val bundle: Bundle = extras!!
                val listImage: ArrayList<String>? =
                    bundle.getStringArrayList("KEY_GET_IMAGE")

                if (listImage != null && listImage.isNotEmpty()) {
                    val data = StoryEventGetMultiImage()
                    data.listPathString = listImage
                    EventBus.getDefault().post(data)
                }
            }
        }
    }
}
