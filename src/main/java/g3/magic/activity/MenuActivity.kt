/*
 * Serves as the app's home menu. It extends HomeActivity and registers a HomeListener whose
 * callbacks send taps to the camera, settings, VIP screen, image picker or editor screens, and it
 * also runs the startup ad and intro sequence. onCreate prepares folders, the notification alarm,
 * remote ad configuration, VIP state and the native ad containers before the user can interact. A
 * tool that needs a photo stores its choice in typeCate, positionItem, nameCate and action, then
 * opens DirectPickImageActivity; onActivityResult reads those same fields to choose the editor and
 * its extras. Ad control can come from two asynchronous sources, Firebase remote config and a URL,
 * and both feed AdsManager.
 */
package g3.magic.activity

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.PersistableBundle
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast

import butterknife.ButterKnife

import com.orhanobut.hawk.Hawk

import g3.magic.AppConst
import g3.magic.AppOpenManager
import g3.magic.AppUtils
import g3.magic.R
import g3.magic.RequestCode
import g3.magic.dialog.DialogConfirmSure
import g3.magic.enums.TypePhotoEditor
import g3.magic.magic.activity.AllFrameMagicActivity
import g3.magic.magic.activity.CameraMagicActivity
import g3.magic.magic.activity.DirectMoreToolsActivity
import g3.magic.magic.activity.DirectPickImageActivity
import g3.magic.magic.activity.SettingMagicActivity
import g3.magic.magic.activity.StoryMagicActivity
import g3.magic.magic.beauty.BeautyEditorActivity
import g3.magic.magic.utils.ConstantMagic
import g3.magic.magic.vip.InApp
import g3.magic.magic.vip.VipUtils
import g3.magic.notification.LocalNotification
import g3.magic.utils.photoeditor.FileUtilsEditor
import g3.module.dialogmagic.DiaLogBackApp
import g3.module.home.activity.HomeActivity
import g3.module.home.appinterface.HomeListener
import g3.module.module_camera.utils.AppConstCamera
import g3.module.pickimage.activity.PickImageActivity
import g3.moduleadsmanager.AdsManager
import g3.moduleconnectlibwithads.InstanceConnectLibWithAds
import g3.photoframed.utils.AdsUtils

import java.io.File
import java.io.IOException
import java.util.Calendar
import java.util.Objects

import kotlin.system.exitProcess

import lib.managerstorage.ManagerStorage
import lib.managerstorage.OnGetStringFromUrlListener
import lib.myfirebase.MyFirebase
import lib.myfirebase.OnFetch

import mylibsutil.myinterface.OnCustomClickListener
import mylibsutil.util.ExtraUtils
import mylibsutil.util.UtilLib

/**
 * Implements OnCustomClickListener but ignores its events. Most behaviour comes from the
 * HomeListener that listenerConfigItem installs on HomeActivity through setMHomeListener.
 */
class MenuActivity : HomeActivity(), OnCustomClickListener {
    /**
     * Points ConstantMagic at AppConst.FOLDER_API first, then copies its two home URLs into
     * HomeActivity's fields, so the copied values are read after the folder is set.
     */
    override fun setUrl() {
        ConstantMagic.setFolder(AppConst.FOLDER_API)
        BASE_URL_HOME = ConstantMagic.BASE_URL_HOME
        URL_HOME_ONLINE = ConstantMagic.URL_HOME_ONLINE
    }

    var dialogConfirmSure: DialogConfirmSure? = null
    var layoutAds: LinearLayout? = null
    /**
     * Created in setUpConfig during onCreate. onBackPressed and onDestroy dereference it with !!,
     * so they rely on onCreate having run.
     */
    private var localNotification: LocalNotification? = null
    private var fileUtilsEditor: FileUtilsEditor? = null
    private var vipUtils: VipUtils? = null
    private val timeDelay: Int = 86400000
    /**
     * Evaluated once, when the activity object is constructed, as the current time plus 86,400,000
     * ms (24 hours). Every alarm this instance schedules targets that fixed moment: if the screen
     * was created at 10:00 and left at 15:00, the alarm still targets 10:00 the next day, not
     * 15:00.
     */
    private val timeStart: Long = Calendar.getInstance().timeInMillis + 86400000
    private val ADMOB_ADS = "ADMOB"
    private var typeAds = ADMOB_ADS
    /**
     * Routing state read by onActivityResult to choose the editor category. An empty string means
     * the plain editor, which receives only the photo path.
     */
    private var typeCate = ""
    /**
     * The value "PICK_A_PHOTO" sends a pick result to the single-image branch of onActivityResult;
     * any other value sends it to the collage branch. pickImages sets it just before launching the
     * picker.
     */
    private var action = "PICK_A_PHOTO"
    /**
     * Item index and category name from the last list tap. Banner taps don't reset them, so they
     * keep earlier values, which are -1 and empty at the start. These are plain fields, as are
     * typeCate and action, so a recreated activity starts again from these initial values.
     */
    private var positionItem = -1
    private var nameCate = ""
    /**
     * super.onCreate runs first, so HomeActivity's own setup comes before everything here. The
     * camera save folder is set and the picker cache cleared before any tap can open those
     * screens. Native ads are requested last, after the remote ad-control requests have been
     * started in initConfig.
     */
    override fun onCreate(pSavedInstanceState: Bundle?) {
        super.onCreate(pSavedInstanceState)
        setUpConfig()
        AppConstCamera.setFolderName(AppConst.FOLDER_SAVE_PHOTO)
        PickImageActivity.clearCache()
        initConfig()
        menuLoadAdsForRecyclerView()
    }

    /**
     * First cancels any pending alarm through LocalNotification; onBackPressed and onDestroy
     * schedule it again when the user leaves. Then it binds views, makes sure the temp and share
     * folders exist, each with its marker file, and installs the HomeListener.
     */
    private fun setUpConfig() {
        localNotification = LocalNotification(this)
        localNotification!!.cancelAlarm()
        initFileUtils()
        ButterKnife.bind(this)
        createHideFile(AppConst.TEMP_PHOTO, AppConst.HIDE_FOLDER_TEMP_PHOTO)
        createHideFile(AppConst.PATH_FILE_SAVE_SHARE_PHOTO, AppConst.HIDE_FOLDER_SHARE)
        listenerConfigItem()
    }

    /**
     * Creates the confirm dialog, then starts the Firebase and URL ad-control requests, then
     * initialises VIP state. The two requests report back through their own callbacks, so their
     * order of arrival is not fixed.
     */
    private fun initConfig() {
        dialogConfirmSure = DialogConfirmSure(this)
        initRemoteData()
        requestControlAds()
        initVip()
    }

    /**
     * VipUtils is given a callback. When it fires, checkShowAdsPayPremium is posted 200 ms later
     * on the main looper, so AdsManager's premium flag is refreshed on the UI thread after
     * VipUtils reports back.
     */
    private fun initVip() {
        vipUtils = VipUtils(this) {
            Log.e("TAG", " initVip")
            val handler = Handler(Looper.getMainLooper())
            handler.postDelayed({ checkShowAdsPayPremium() }, 200)
        }
        vipUtils?.creative(null)
    }

    /**
     * Registers a remote-config fetch with defaults from R.xml.remote_config_defaults. A
     * successful fetch stores the payload string in Hawk and applies it again; a failed fetch
     * leaves any earlier stored payload in place. The direct call after registering applies
     * whatever Hawk already holds at that moment, so a payload saved on an earlier run is applied
     * even when this fetch fails.
     */
    private fun initRemoteData() {
        MyFirebase.initFirebaseRemote(this, R.xml.remote_config_defaults,
                getString(R.string.key_remote_firebase), false, object : OnFetch {
            override fun OnSuccess(data: String) {
                Hawk.put("KEY_SAVE_DATA_REMOTE_CONFIG_V7", data)
                Log.d("LOC_VP_FIREBASE", "data=$data")
                applyAdsControlFromFirebase()
            }

            override fun OnFail() {}
        })
        applyAdsControlFromFirebase()
    }

    /**
     * Reads the payload saved under "KEY_SAVE_DATA_REMOTE_CONFIG_V7"; an empty value, meaning
     * nothing saved yet, does nothing. If AdsManager already holds a control whose
     * priorityFirebaseRemoteConfig is false, the payload is skipped, so that control keeps
     * precedence. If there is no control yet, or that flag is true, the payload replaces it. Any
     * exception is logged and swallowed.
     */
    fun applyAdsControlFromFirebase() {
        Log.e("LOC_VP_FIREBASE", "applyAdsControlFromFirebase")
        val data = Hawk.get("KEY_SAVE_DATA_REMOTE_CONFIG_V7", "")
        Log.e("LOC_VP_FIREBASE", "applyAdsControlFromFirebase data = $data")
        if (data.isNotEmpty()) {
            try {
                Log.e("LOC_VP_FIREBASE", "applyAdsControlFromFirebase AdsManager.getInstance().adsControl?.isPriorityFirebaseRemoteConfig = " + AdsManager.instance.adsControl?.priorityFirebaseRemoteConfig)
                // Example: if the URL control arrives first with priorityFirebaseRemoteConfig
                // false, a later Firebase payload returns early here. If the Firebase payload is
                // applied first, a later non-empty URL response still overwrites it, because
                // requestControlAds has no such check.
                if (AdsManager.instance.adsControl != null && !AdsManager.instance.adsControl!!.priorityFirebaseRemoteConfig) {
                    return
                }
                Log.d("LOC_VP_FIREBASE", "initRemoteData GlobalApplication.adsControl=" + AdsManager.instance.adsControl)
                AdsManager.instance.setAdsControl(data)
            } catch (e: Exception) {
                Log.e("LOC_VP_FIREBASE", "initRemoteData $e")
            }
        }
    }

    /**
     * Builds two containers from R.layout.layout_l, each prefilled with its loading layout. It
     * requests a native ad into each, for the nativeLager and native180 slots, and hands them to
     * HomeActivity. onCreate calls this once; this is the only place in this class that requests
     * native ads.
     */
    private fun menuLoadAdsForRecyclerView() {
        val layout = View.inflate(this, R.layout.layout_l, null) as LinearLayout
        layout.addView(
                View.inflate(this, R.layout.loading_ad_lager_for_admob_facebook, null))
        InstanceConnectLibWithAds.loadAdsNative(layout, InstanceConnectLibWithAds.nativeLager)
        setMLayoutAdsLarger(layout)

        val layout180 = View.inflate(this, R.layout.layout_l, null) as LinearLayout
        layout180.addView(View.inflate(this, R.layout.loading_ad_180_for_admob_facebook, null))
        InstanceConnectLibWithAds.loadAdsNative(layout180, InstanceConnectLibWithAds.native180)
        setMLayoutAds180(layout180)
    }

    /**
     * Empty here, so the non-VIP branch of checkShowAdsPayPremium loads nothing extra in this
     * class.
     */
    override fun homeLoadAdsForRecyclerView() {}

    /**
     * Re-syncs AdsManager's premium flag on every resume, so a change in InApp.isVip() made while
     * away is applied on return.
     */
    override fun onResume() {
        super.onResume()
        Log.e("TAG", " onResume")
        onResumeRvView()
        checkShowAdsPayPremium()
    }

    /**
     * onStopRvView pairs with the onResumeRvView call in onResume.
     */
    override fun onPause() {
        super.onPause()
        onStopRvView()
    }

    /**
     * Every callback that opens a screen checks the network first. If offline, it shows a long
     * toast and returns without changing any field. Photo-based tools set typeCate before calling
     * pickImages, and list items also set positionItem and nameCate, because the picker answers
     * through onActivityResult, which reads only those fields. onBannerMagic,
     * onBannerCollageCreate and onBannerStory open their screens directly, while the matching
     * onViewAll callbacks go through AdsUtils.showInterstitialIntentActivity first.
     */
    private fun listenerConfigItem() {
        setMHomeListener(object : HomeListener() {
            // The camera is also gated on the CAMERA permission, which startCamera checks.
            override fun onCamera() {
                if (!UtilLib.getInstance().haveNetworkConnection(this@MenuActivity)) {
                    Toast.makeText(this@MenuActivity, R.string.message_network_not_available, Toast.LENGTH_LONG).show()
                    return
                }
                startCamera()
            }

            override fun onMoreTools() {
                if (!UtilLib.getInstance().haveNetworkConnection(this@MenuActivity)) {
                    Toast.makeText(this@MenuActivity, R.string.message_network_not_available, Toast.LENGTH_LONG).show()
                    return
                }
                startActivity(Intent(this@MenuActivity, DirectMoreToolsActivity::class.java))
            }

            override fun onClickSetting() {
                intentSetting()
            }

            // Opens the VIP screen only once initVip has created vipUtils. Before that, the tap
            // does nothing beyond the network check.
            override fun onClickVip() {
                if (!UtilLib.getInstance().haveNetworkConnection(this@MenuActivity)) {
                    Toast.makeText(this@MenuActivity, R.string.message_network_not_available, Toast.LENGTH_LONG).show()
                    return
                }
                if (vipUtils != null) {
                    vipUtils!!.showVip()
                }
            }

            // Clearing typeCate makes onActivityResult open BeautyEditorActivity with only the
            // picked path.
            override fun onClickPhotoEditor() {
                if (!UtilLib.getInstance().haveNetworkConnection(this@MenuActivity)) {
                    Toast.makeText(this@MenuActivity, R.string.message_network_not_available, Toast.LENGTH_LONG).show()
                    return
                }
                typeCate = ""
                pickImages("PICK_A_PHOTO")
            }

            override fun onBannerPip() {
                if (!UtilLib.getInstance().haveNetworkConnection(this@MenuActivity)) {
                    Toast.makeText(this@MenuActivity, R.string.message_network_not_available, Toast.LENGTH_LONG).show()
                    return
                }
                typeCate = "TYPE_BEAUTY_PIP"
                pickImages("PICK_A_PHOTO")
            }

            // Banner callbacks set only typeCate. A sticker result goes through the four-argument
            // startBeautyActivity, so it carries the positionItem and nameCate left by the last
            // list tap, or -1 and empty if there was none.
            override fun onBannerSticker() {
                if (!UtilLib.getInstance().haveNetworkConnection(this@MenuActivity)) {
                    Toast.makeText(this@MenuActivity, R.string.message_network_not_available, Toast.LENGTH_LONG).show()
                    return
                }
                typeCate = "TYPE_BEAUTY_STICKER"
                pickImages("PICK_A_PHOTO")
            }

            override fun onBannerGlitch() {
                if (!UtilLib.getInstance().haveNetworkConnection(this@MenuActivity)) {
                    Toast.makeText(this@MenuActivity, R.string.message_network_not_available, Toast.LENGTH_LONG).show()
                    return
                }
                typeCate = "TYPE_BEAUTY_GLITCH"
                pickImages("PICK_A_PHOTO")
            }

            override fun onBannerMagic() {
                if (!UtilLib.getInstance().haveNetworkConnection(this@MenuActivity)) {
                    Toast.makeText(this@MenuActivity, R.string.message_network_not_available, Toast.LENGTH_LONG).show()
                    return
                }
                val intent = Intent(this@MenuActivity, AllFrameMagicActivity::class.java)
                startActivity(intent)
            }

            override fun onViewAllMagicFrame() {
                if (!UtilLib.getInstance().haveNetworkConnection(this@MenuActivity)) {
                    Toast.makeText(this@MenuActivity, R.string.message_network_not_available, Toast.LENGTH_LONG).show()
                    return
                }
                AdsUtils.showInterstitialIntentActivity {
                    val intent = Intent(this@MenuActivity, AllFrameMagicActivity::class.java)
                    startActivity(intent)
                }
            }

            override fun onBannerBackgroundChange() {
                if (!UtilLib.getInstance().haveNetworkConnection(this@MenuActivity)) {
                    Toast.makeText(this@MenuActivity, R.string.message_network_not_available, Toast.LENGTH_LONG).show()
                    return
                }
                typeCate = "TYPE_BEAUTY_LIST_COLLAGE"
                pickImages("PICK_A_PHOTO")
            }

            // Sends the cate string as DATA_FRAME_CATE with index -1, whereas onListCollage passes
            // the tapped position.
            override fun onBannerCollageCreate(cate: String) {
                if (!UtilLib.getInstance().haveNetworkConnection(this@MenuActivity)) {
                    Toast.makeText(this@MenuActivity, R.string.message_network_not_available, Toast.LENGTH_LONG).show()
                    return
                }
                val intent = Intent(this@MenuActivity, StoryMagicActivity::class.java)
                intent.putExtra("BEAUTY_CATE", "STORY_TAB_COLLAGE")
                intent.putExtra("DATA_FRAME_CATE", cate)
                intent.putExtra("DATA_FRAME_INDEX", -1)
                startActivity(intent)
            }

            override fun onViewAllCollage(cate: String) {
                if (!UtilLib.getInstance().haveNetworkConnection(this@MenuActivity)) {
                    Toast.makeText(this@MenuActivity, R.string.message_network_not_available, Toast.LENGTH_LONG).show()
                    return
                }
                AdsUtils.showInterstitialIntentActivity {
                    val intent = Intent(this@MenuActivity, StoryMagicActivity::class.java)
                    intent.putExtra("BEAUTY_CATE", "STORY_TAB_COLLAGE")
                    intent.putExtra("DATA_FRAME_CATE", cate)
                    intent.putExtra("DATA_FRAME_INDEX", -1)
                    startActivity(intent)
                }
            }

            override fun onBannerBrush() {
                if (!UtilLib.getInstance().haveNetworkConnection(this@MenuActivity)) {
                    Toast.makeText(this@MenuActivity, R.string.message_network_not_available, Toast.LENGTH_LONG).show()
                    return
                }
                typeCate = "TYPE_BEAUTY_BRUSH"
                pickImages("PICK_A_PHOTO")
            }

            override fun onBannerStory(cate: String) {
                if (!UtilLib.getInstance().haveNetworkConnection(this@MenuActivity)) {
                    Toast.makeText(this@MenuActivity, R.string.message_network_not_available, Toast.LENGTH_LONG).show()
                    return
                }
                val intent = Intent(this@MenuActivity, StoryMagicActivity::class.java)
                intent.putExtra("BEAUTY_CATE", "STORY_TAB_STORY")
                intent.putExtra("DATA_FRAME_CATE", cate)
                intent.putExtra("DATA_FRAME_INDEX", -1)
                startActivity(intent)
            }

            override fun onViewAllStory(cate: String) {
                if (!UtilLib.getInstance().haveNetworkConnection(this@MenuActivity)) {
                    Toast.makeText(this@MenuActivity, R.string.message_network_not_available, Toast.LENGTH_LONG).show()
                    return
                }
                AdsUtils.showInterstitialIntentActivity {
                    val intent = Intent(this@MenuActivity, StoryMagicActivity::class.java)
                    intent.putExtra("BEAUTY_CATE", "STORY_TAB_STORY")
                    intent.putExtra("DATA_FRAME_CATE", cate)
                    intent.putExtra("DATA_FRAME_INDEX", -1)
                    startActivity(intent)
                }
            }

            override fun onBannerSpiral() {
                if (!UtilLib.getInstance().haveNetworkConnection(this@MenuActivity)) {
                    Toast.makeText(this@MenuActivity, R.string.message_network_not_available, Toast.LENGTH_LONG).show()
                    return
                }
                typeCate = "TYPE_BEAUTY_SPIRAL"
                pickImages("PICK_A_PHOTO")
            }

            override fun onBannerBackgroundBlur() {
                if (!UtilLib.getInstance().haveNetworkConnection(this@MenuActivity)) {
                    Toast.makeText(this@MenuActivity, R.string.message_network_not_available, Toast.LENGTH_LONG).show()
                    return
                }
                typeCate = "TYPE_BEAUTY_LIST_BACKGROUND_BLUR"
                pickImages("PICK_A_PHOTO")
            }

            override fun onBannerPortrait() {
                if (!UtilLib.getInstance().haveNetworkConnection(this@MenuActivity)) {
                    Toast.makeText(this@MenuActivity, R.string.message_network_not_available, Toast.LENGTH_LONG).show()
                    return
                }
                typeCate = "TYPE_BEAUTY_PORTRAIT"
                pickImages("PICK_A_PHOTO")
            }

            override fun onBannerFramePhoto() {
                if (!UtilLib.getInstance().haveNetworkConnection(this@MenuActivity)) {
                    Toast.makeText(this@MenuActivity, R.string.message_network_not_available, Toast.LENGTH_LONG).show()
                    return
                }
                typeCate = "TYPE_BEAUTY_FRAME"
                pickImages("PICK_A_PHOTO")
            }

            override fun onBannerHair() {
                if (!UtilLib.getInstance().haveNetworkConnection(this@MenuActivity)) {
                    Toast.makeText(this@MenuActivity, R.string.message_network_not_available, Toast.LENGTH_LONG).show()
                    return
                }
                typeCate = "TYPE_BEAUTY_HAIR"
                pickImages("PICK_A_PHOTO")
            }

            override fun onBannerText() {
                if (!UtilLib.getInstance().haveNetworkConnection(this@MenuActivity)) {
                    Toast.makeText(this@MenuActivity, R.string.message_network_not_available, Toast.LENGTH_LONG).show()
                    return
                }
                typeCate = "TYPE_BEAUTY_TEXT"
                pickImages("PICK_A_PHOTO")
            }

            override fun onBannerBackgroundEmoji() {
                if (!UtilLib.getInstance().haveNetworkConnection(this@MenuActivity)) {
                    Toast.makeText(this@MenuActivity, R.string.message_network_not_available, Toast.LENGTH_LONG).show()
                    return
                }
                typeCate = "TYPE_BEAUTY_LIST_BACKGROUND_EMOJI"
                pickImages("PICK_A_PHOTO")
            }

            // Sets no typeCate here; nextPicListImageForPhotoCollage sets it and asks the picker
            // for multiple photos.
            override fun onBannerCollageClassic() {
                if (!UtilLib.getInstance().haveNetworkConnection(this@MenuActivity)) {
                    Toast.makeText(this@MenuActivity, R.string.message_network_not_available, Toast.LENGTH_LONG).show()
                    return
                }
                nextPicListImageForPhotoCollage()
            }

            override fun onBannerSky() {
                if (!UtilLib.getInstance().haveNetworkConnection(this@MenuActivity)) {
                    Toast.makeText(this@MenuActivity, R.string.message_network_not_available, Toast.LENGTH_LONG).show()
                    return
                }
                typeCate = "TYPE_BEAUTY_SKY"
                pickImages("PICK_A_PHOTO")
            }

            override fun onBannerBackgroundEffect() {
                if (!UtilLib.getInstance().haveNetworkConnection(this@MenuActivity)) {
                    Toast.makeText(this@MenuActivity, R.string.message_network_not_available, Toast.LENGTH_LONG).show()
                    return
                }
                typeCate = "TYPE_BEAUTY_LIST_BACKGROUND_EFFECT"
                pickImages("PICK_A_PHOTO")
            }

            override fun onBannerBackgroundColor() {
                if (!UtilLib.getInstance().haveNetworkConnection(this@MenuActivity)) {
                    Toast.makeText(this@MenuActivity, R.string.message_network_not_available, Toast.LENGTH_LONG).show()
                    return
                }
                typeCate = "TYPE_BEAUTY_LIST_BACKGROUND_COLOR"
                pickImages("PICK_A_PHOTO")
            }

            override fun onBannerFilter() {
                if (!UtilLib.getInstance().haveNetworkConnection(this@MenuActivity)) {
                    Toast.makeText(this@MenuActivity, R.string.message_network_not_available, Toast.LENGTH_LONG).show()
                    return
                }
                typeCate = "TYPE_BEAUTY_FILTER"
                pickImages("PICK_A_PHOTO")
            }

            // Magic list items go straight to BeautyEditorActivity through the three-argument
            // startBeautyActivity, with index and category but no photo path. positionItem and
            // nameCate are not updated.
            override fun onListMagic(position: Int, cate: String) {
                if (!UtilLib.getInstance().haveNetworkConnection(this@MenuActivity)) {
                    Toast.makeText(this@MenuActivity, R.string.message_network_not_available, Toast.LENGTH_LONG).show()
                    return
                }
                startBeautyActivity("CATE_CREATIVE_FRAME", position, cate)
            }

            // Example: tapping item 3 of category "cat" stores 3, "cat" and
            // TYPE_BEAUTY_LIST_FILTER. After the pick, onActivityResult sends BEAUTY_CATE,
            // DATA_FRAME_INDEX 3, DATA_FRAME_CATE "cat" and the first picked path to
            // BeautyEditorActivity.
            override fun onListFilter(position: Int, cate: String) {
                if (!UtilLib.getInstance().haveNetworkConnection(this@MenuActivity)) {
                    Toast.makeText(this@MenuActivity, R.string.message_network_not_available, Toast.LENGTH_LONG).show()
                    return
                }
                positionItem = position
                nameCate = cate
                typeCate = "TYPE_BEAUTY_LIST_FILTER"
                pickImages("PICK_A_PHOTO")
            }

            override fun onListSky(position: Int, cate: String) {
                if (!UtilLib.getInstance().haveNetworkConnection(this@MenuActivity)) {
                    Toast.makeText(this@MenuActivity, R.string.message_network_not_available, Toast.LENGTH_LONG).show()
                    return
                }
                positionItem = position
                nameCate = cate
                typeCate = "TYPE_BEAUTY_SKY"
                pickImages("PICK_A_PHOTO")
            }

            // Collage and story list items need no photo. The fields are updated, and
            // StoryMagicActivity opens through the interstitial helper, with typeCate passed as
            // BEAUTY_CATE.
            override fun onListCollage(position: Int, cate: String) {
                if (!UtilLib.getInstance().haveNetworkConnection(this@MenuActivity)) {
                    Toast.makeText(this@MenuActivity, R.string.message_network_not_available, Toast.LENGTH_LONG).show()
                    return
                }
                positionItem = position
                nameCate = cate
                typeCate = "STORY_TAB_COLLAGE"
                startStoryActivity(typeCate, positionItem, nameCate)
            }

            override fun onListStory(position: Int, cate: String) {
                if (!UtilLib.getInstance().haveNetworkConnection(this@MenuActivity)) {
                    Toast.makeText(this@MenuActivity, R.string.message_network_not_available, Toast.LENGTH_LONG).show()
                    return
                }
                positionItem = position
                nameCate = cate
                typeCate = "STORY_TAB_STORY"
                startStoryActivity(typeCate, positionItem, nameCate)
            }

            override fun onListBackground(position: Int, cate: String) {
                if (!UtilLib.getInstance().haveNetworkConnection(this@MenuActivity)) {
                    Toast.makeText(this@MenuActivity, R.string.message_network_not_available, Toast.LENGTH_LONG).show()
                    return
                }
                positionItem = position
                nameCate = cate
                typeCate = "TYPE_BEAUTY_LIST_COLLAGE"
                pickImages("PICK_A_PHOTO")
            }

            override fun onListBackgroundColor(position: Int, cate: String) {
                if (!UtilLib.getInstance().haveNetworkConnection(this@MenuActivity)) {
                    Toast.makeText(this@MenuActivity, R.string.message_network_not_available, Toast.LENGTH_LONG).show()
                    return
                }
                positionItem = position
                nameCate = cate
                typeCate = "TYPE_BEAUTY_LIST_BACKGROUND_COLOR"
                pickImages("PICK_A_PHOTO")
            }

            override fun onListBackgroundEmoji(position: Int, cate: String) {
                if (!UtilLib.getInstance().haveNetworkConnection(this@MenuActivity)) {
                    Toast.makeText(this@MenuActivity, R.string.message_network_not_available, Toast.LENGTH_LONG).show()
                    return
                }
                positionItem = position
                nameCate = cate
                typeCate = "TYPE_BEAUTY_LIST_BACKGROUND_EMOJI"
                pickImages("PICK_A_PHOTO")
            }

            // Ad clicks from the home list are ignored here.
            override fun onClickAds() {}
            override fun onListBackgroundGradient(position: Int, cate: String) {
                if (!UtilLib.getInstance().haveNetworkConnection(this@MenuActivity)) {
                    Toast.makeText(this@MenuActivity, R.string.message_network_not_available, Toast.LENGTH_LONG).show()
                    return
                }
                positionItem = position
                nameCate = cate
                typeCate = "TYPE_BEAUTY_LIST_BACKGROUND_GRADIENT"
                pickImages("PICK_A_PHOTO")
            }

            override fun onListPip(position: Int, cate: String) {
                if (!UtilLib.getInstance().haveNetworkConnection(this@MenuActivity)) {
                    Toast.makeText(this@MenuActivity, R.string.message_network_not_available, Toast.LENGTH_LONG).show()
                    return
                }
                positionItem = position
                nameCate = cate
                typeCate = "TYPE_BEAUTY_LIST_PIP"
                pickImages("PICK_A_PHOTO")
            }

            // Runs the base handling first. If an interstitial is loaded, it is shown and the
            // intro is hidden from its callback; otherwise showSplash is called instead.
            override fun onCheckInterstitialAds() {
                super.onCheckInterstitialAds()
                if (AdsManager.getInstance()!!.isInterstitialLoaded()) {
                    InstanceConnectLibWithAds.showInterstitial {
                        hideIntro()
                    }
                } else {
                    showSplash()
                }
            }

            // Chooses which startup ad comes before the intro. On a first launch, isFinish cancels
            // the intro timer. When both an interstitial and an open ad are ready, the higher
            // typeEcpm value wins; e.g. interstitial 2 against open 1 calls showIntro directly,
            // and interstitial 1 against open 2 shows the open ad first. When only one kind is
            // ready, that one is used. When neither is ready, showIntro runs only if isFinish is
            // true. Later launches go to checkAdsOpenApp.
            override fun checkLoadOpenAdsAndInter(isFinish: Boolean, isFirstTime: Boolean) {
                super.checkLoadOpenAdsAndInter(isFinish, isFirstTime)
                if (isFirstTime) {
                    if (isFinish) {
                        cancelTimeOpenIntro()
                    }
                    if (AdsManager.getInstance() != null && AdsManager.getInstance()!!.isInterstitialLoaded()
                            && AppOpenManager.getInstance() != null && AppOpenManager.getInstance()!!.isAdAvailable) {
                        cancelTimeOpenIntro()
                        Log.d("checkLoadOpenAdsAndInter", "1")
                        // Equal values take this branch, so a tie favours the interstitial.
                        // showIntro's second argument is false here, and true in every branch that
                        // shows an open ad first.
                        if (AdsManager.getInstance()!!.typeEcpmInterstitial >= AppOpenManager.getInstance()!!.typeEcpmOpenAds) {
                            Log.d("checkLoadOpenAdsAndInter", "1-1")
                            showIntro(AdsManager.getInstance()!!.isInterstitialLoaded(), false)
                        } else {
                            showAdsOpen {
                                Log.d("checkLoadOpenAdsAndInter", "1-2")
                                showIntro(AdsManager.getInstance()!!.isInterstitialLoaded(), true)
                            }
                        }
                    } else if (AdsManager.getInstance() != null && AdsManager.getInstance()!!.isInterstitialLoaded()) {
                        Log.d("checkLoadOpenAdsAndInter", "2")
                        cancelTimeOpenIntro()
                        showIntro(AdsManager.getInstance()!!.isInterstitialLoaded(), false)
                    } else if (AppOpenManager.getInstance() != null && AppOpenManager.getInstance()!!.isAdAvailable) {
                        Log.d("checkLoadOpenAdsAndInter", "3")
                        cancelTimeOpenIntro()
                        showAdsOpen {
                            showIntro(AdsManager.getInstance()!!.isInterstitialLoaded(), true)
                        }
                    } else if (isFinish) {
                        Log.d("checkLoadOpenAdsAndInter", "4")
                        showIntro(AdsManager.getInstance()!!.isInterstitialLoaded(), false)
                    }
                } else {
                    checkAdsOpenApp(isFinish)
                }
            }
        })
    }

    /**
     * Shows the open ad and runs function from its completion callback. If
     * AppOpenManager.getInstance() is null, the safe call skips everything, so function never runs
     * and the caller's intro step is not reached.
     */
    private fun showAdsOpen(function: () -> Unit) {
        AppOpenManager.getInstance()?.showAdIfAvailable {
            function.invoke()
        }
    }

    /**
     * Used on launches other than the first. Offline, it hides the intro at once. If an open ad is
     * available, it cancels the intro timer and hides the intro after the ad. Otherwise it hides
     * the intro only when finish is true; a call with finish false leaves the intro as it is.
     */
    private fun checkAdsOpenApp(finish: Boolean) {
        if (!UtilLib.getInstance().haveNetworkConnection(this)) {
            hideIntro()
            return
        }
        Log.d("LOC_VP_ADS", "AppOpenManager.Instance=" + AppOpenManager.getInstance()?.isAdAvailable)
        if (AppOpenManager.getInstance() != null && AppOpenManager.getInstance()!!.isAdAvailable) {
            cancelTimeOpenIntro()
            showAdsOpen {
                hideIntro()
            }
        } else if (finish) {
            hideIntro()
        }
    }

    /**
     * Public entry for the collage flow. Because action becomes "PICK_MULTIPLE_PHOTO",
     * onActivityResult takes its multi-photo branch and ignores typeCate.
     */
    fun nextPicListImageForPhotoCollage() {
        typeCate = "TYPE_BEAUTY_COLLAGE"
        pickImages("PICK_MULTIPLE_PHOTO")
    }

    /**
     * With permission, the interstitial helper runs first, and its callback clears
     * CameraMagicActivity's sticker data and opens it with the save name, format and folder.
     * Without permission, only the permission request is made; this class's
     * onRequestPermissionsResult just delegates to super.
     */
    private fun startCamera() {
        if (AppUtils.isPermissionAllow(this, Manifest.permission.CAMERA)) {
            InstanceConnectLibWithAds.showInterstitial {
                CameraMagicActivity.clearDataSticker()
                val intent = Intent(this@MenuActivity, CameraMagicActivity::class.java)
                intent.putExtra("NAME_PHOTO_SAVE", "image")
                intent.putExtra("FORMAT_FILE_SAVE", ".jpg")
                intent.putExtra("PATH_FILE_SAVE_PHOTO", AppConst.PATH_FILE_SAVE_PHOTO)
                startActivity(intent)
            }
        } else {
            requestMultiplePermissionWithListener(CODE_PERMISSION, LIST_PERMISSION)
        }
    }

    private fun intentSetting() {
        val pathFile = AppConst.PATH_FILE_SAVE_PHOTO
        val intent = Intent(this, SettingMagicActivity::class.java)
        intent.putExtra("INTENT_KEY_PATH_FOLDER", pathFile)
        startActivity(intent)
    }

    /**
     * Keeps a FileUtilsEditor for the activity's lifetime; its callback is empty.
     */
    private fun initFileUtils() {
        fileUtilsEditor = FileUtilsEditor(this) { }
    }

    /**
     * Called on every onResume and 200 ms after VipUtils' callback. A VIP user gets AdsManager
     * premium set to true. Others get false, plus a call to homeLoadAdsForRecyclerView, which is
     * empty in this class.
     */
    private fun checkShowAdsPayPremium() {
        Log.e("TAG", " checkShowAdsPayPremium ${InApp.isVip()}")
        if (InApp.isVip()) {
            AdsManager.instance.setPremium(true)
        } else {
            AdsManager.instance.setPremium(false)
            homeLoadAdsForRecyclerView()
        }
    }

    /**
     * Stores the action in the field before launching, because onActivityResult only sees the
     * fields. The result comes back with RequestCode.PICK_IMAGE, and the picker receives the same
     * string under KEY_PICK_IMAGE.
     */
    private fun pickImages(action: String) {
        this.action = action
        val pickImageIntent = Intent(this, DirectPickImageActivity::class.java)
        pickImageIntent.putExtra("KEY_PICK_IMAGE", action)
        startActivityForResult(pickImageIntent, RequestCode.PICK_IMAGE)
    }

    /**
     * Makes sure folderPathHide exists, then creates an empty file at targetPathNoMediaFile if
     * nothing is there yet. An existing file is never touched. An IOException is only printed,
     * leaving the folder without that file.
     */
    private fun createHideFile(folderPathHide: String, targetPathNoMediaFile: String) {
        ExtraUtils.createFolder(folderPathHide)
        val noMedia = File(targetPathNoMediaFile)
        if (!noMedia.exists()) {
            try {
                noMedia.createNewFile()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * backPressUiHome receives the exit dialog as a callback. If the user confirms,
     * FOLDER_GO_TO_HOME is set to false, the notification alarm is scheduled for timeStart, and
     * the process ends at once, so onDestroy does not run on this path. A declined dialog changes
     * nothing.
     */
    override fun onBackPressed() {
        backPressUiHome {
            DiaLogBackApp(this) { result ->
                if (result) {
                    Hawk.put("FOLDER_GO_TO_HOME", false)
                    localNotification!!.startAlarm(timeStart, resources.getString(R.string.app_name), resources.getString(R.string.app_name), R.drawable.icon_196, R.drawable.icon_196)
                    exitProcess(0)
                }
            }.show()
        }
    }

    /**
     * Downloads ad control from AppConst.API_CONTROL_ADS. A non-empty response always replaces
     * AdsManager's control, without the priority check used for the Firebase payload. An empty
     * response or a failure leaves the current control unchanged.
     */
    private fun requestControlAds() {
        ManagerStorage.getStringFromUrl(this, AppConst.API_CONTROL_ADS, object : OnGetStringFromUrlListener {
            override fun OnSuccessListener(str: String) {
                if (str.isNotEmpty()) {
                    AdsManager.instance.setAdsControl(str)
                }
            }

            override fun OnFailListener() {}
        })
    }

    /**
     * localNotification is set in onCreate. The alarm time is the fixed timeStart, not 24 hours
     * after this call.
     */
    override fun onDestroy() {
        //set báo thức send noti
        localNotification!!.startAlarm(timeStart, resources.getString(R.string.app_name), resources.getString(R.string.app_name), R.drawable.icon_196, R.drawable.icon_196)
        // Unless "FOLDER_GO_TO_HOME" is true in Hawk, destroying this screen kills the whole
        // process at once, after the notification alarm above is scheduled. In that case
        // super.onDestroy() never runs.
        if (!Hawk.get<Boolean>("FOLDER_GO_TO_HOME", false)) {
            exitProcess(0)
        }
        super.onDestroy()
    }

    /**
     * Required by OnCustomClickListener; the events are ignored.
     */
    override fun OnCustomClick(v: View, event: MotionEvent) {
    }

    /**
     * Acts only on RESULT_OK for RequestCode.PICK_IMAGE, so a cancelled pick changes nothing. The
     * result must carry extras, because a null bundle makes Objects.requireNonNull throw. The
     * single-photo branch uses only the first path of "KEY_GET_IMAGE", and an empty or missing
     * list does nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            if (requestCode == RequestCode.PICK_IMAGE) {
                if (action == "PICK_A_PHOTO") {
                    val bundle = data?.extras
                    Objects.requireNonNull(bundle)
                    val listImage = bundle?.getStringArrayList("KEY_GET_IMAGE")
                    if (listImage != null && listImage.isNotEmpty()) {
                        // Hair, text, frame, brush, filter, pip and portrait go to
                        // startBeautyCateActivity with category and path only. The other listed
                        // categories use the four-argument startBeautyActivity, which also sends
                        // an index and the stored folder name. A typeCate that matches none of
                        // these values opens nothing.
                        if (typeCate.isEmpty()) {
                            startBeautyActivity(listImage[0])
                        } else if (typeCate == "TYPE_BEAUTY_HAIR") {
                            startBeautyCateActivity(typeCate, listImage[0])
                        } else if (typeCate == "TYPE_BEAUTY_TEXT") {
                            startBeautyCateActivity(typeCate, listImage[0])
                        } else if (typeCate == "TYPE_BEAUTY_FRAME") {
                            startBeautyCateActivity(typeCate, listImage[0])
                        } else if (typeCate == "TYPE_BEAUTY_LIST_FILTER") {
                            startBeautyActivity(typeCate, positionItem, nameCate, listImage[0])
                        } else if (typeCate == "CATE_CREATIVE_FRAME") {
                            startBeautyActivity(typeCate, positionItem, nameCate, listImage[0])
                        } else if (typeCate == "TYPE_BEAUTY_BRUSH") {
                            startBeautyCateActivity(typeCate, listImage[0])
                        } else if (typeCate == "TYPE_BEAUTY_FILTER") {
                            startBeautyCateActivity(typeCate, listImage[0])
                        } else if (typeCate == "TYPE_BEAUTY_PIP") {
                            startBeautyCateActivity(typeCate, listImage[0])
                        } else if (typeCate == "TYPE_BEAUTY_PORTRAIT") {
                            startBeautyCateActivity(typeCate, listImage[0])
                        } else if (typeCate == "TYPE_BEAUTY_SKY") {
                            startBeautyActivity(typeCate, positionItem, nameCate, listImage[0])
                        } else if (typeCate == "TYPE_BEAUTY_LIST_COLLAGE") {
                            startBeautyActivity(typeCate, positionItem, nameCate, listImage[0])
                        } else if (typeCate == "TYPE_BEAUTY_LIST_BACKGROUND_COLOR") {
                            startBeautyActivity(typeCate, positionItem, nameCate, listImage[0])
                        } else if (typeCate == "TYPE_BEAUTY_LIST_BACKGROUND_EFFECT") {
                            startBeautyActivity(typeCate, positionItem, nameCate, listImage[0])
                        } else if (typeCate == "TYPE_BEAUTY_LIST_BACKGROUND_EMOJI") {
                            startBeautyActivity(typeCate, positionItem, nameCate, listImage[0])
                        } else if (typeCate == "TYPE_BEAUTY_LIST_BACKGROUND_GRADIENT") {
                            startBeautyActivity(typeCate, positionItem, nameCate, listImage[0])
                        } else if (typeCate == "TYPE_BEAUTY_STICKER") {
                            startBeautyActivity(typeCate, positionItem, nameCate, listImage[0])
                        } else if (typeCate == "TYPE_BEAUTY_SPIRAL") {
                            startBeautyActivity(typeCate, positionItem, nameCate, listImage[0])
                        } else if (typeCate == "TYPE_BEAUTY_GLITCH") {
                            startBeautyActivity(typeCate, positionItem, nameCate, listImage[0])
                        } else if (typeCate == "TYPE_BEAUTY_LIST_BACKGROUND_BLUR") {
                            startBeautyActivity(typeCate, positionItem, nameCate, listImage[0])
                        } else if (typeCate == "TYPE_BEAUTY_LIST_PIP") {
                            startBeautyActivity(typeCate, positionItem, nameCate, listImage[0])
                        }
                    }
                } else {// multiple photo pick
                    // Any action other than "PICK_A_PHOTO" lands here and opens the collage editor
                    // with every picked path, whatever typeCate holds.
                    val bundle = data?.extras
                    Objects.requireNonNull(bundle)
                    val listImage = bundle?.getStringArrayList("KEY_GET_IMAGE")
                    if (listImage != null && listImage.isNotEmpty()) {
                        nextPhotoEditorActivity(TypePhotoEditor.PHOTO_COLLAGE, listImage)
                    }
                }
            }
        }
    }

    /**
     * For PHOTO_COLLAGE, the grid style is the number of paths, starting at image index 0; e.g. 4
     * picked images give BUNDLE_KEY_GRID_STYLE 4. Other types send only the type and IS_SORT_TAB
     * false.
     */
    private fun nextPhotoEditorActivity(typePhoto: TypePhotoEditor, pathList: ArrayList<String>) {
        val intent = Intent(this, PhotoEditorActivity::class.java)
        if (typePhoto == TypePhotoEditor.PHOTO_COLLAGE) {
            intent.putExtra("BUNDLE_KEY_GRID_STYLE", pathList.size)
            intent.putExtra("BUNDLE_KEY_IMAGE_INDEX", 0)
            intent.putStringArrayListExtra("BUNDLE_KEY_LIST_IMG_PICK", pathList)
        }
        intent.putExtra("BUNDLE_KEY_TYPE_PHOTO_EDITOR", typePhoto)
        intent.putExtra("IS_SORT_TAB", false)
        startActivity(intent)
    }

    /**
     * Each launcher below wraps its startActivity in the callback passed to
     * AdsUtils.showInterstitialIntentActivity, so the screen opens only when that helper invokes
     * it. This one sends just the path, for the plain editor.
     */
    private fun startBeautyActivity(path: String) {
        AdsUtils.showInterstitialIntentActivity {
            val intent = Intent(this@MenuActivity, BeautyEditorActivity::class.java)
            intent.putExtra("PATH_BEAUTY", path)
            startActivity(intent)
        }
    }

    /**
     * Used by onListMagic: sends category, index and folder name, with no photo.
     */
    private fun startBeautyActivity(cate: String, positionItem: Int, folder: String) {
        AdsUtils.showInterstitialIntentActivity {
            val intent = Intent(this@MenuActivity, BeautyEditorActivity::class.java)
            intent.putExtra("DATA_FRAME_INDEX", positionItem)
            intent.putExtra("DATA_FRAME_CATE", folder)
            intent.putExtra("BEAUTY_CATE", cate)
            startActivity(intent)
        }
    }

    /**
     * Used after a single-photo pick for list items and most banners. It sends all four extras,
     * with PATH_BEAUTY set to the first picked image.
     */
    private fun startBeautyActivity(cate: String, positionItem: Int, folder: String, path: String) {
        AdsUtils.showInterstitialIntentActivity {
            val intent = Intent(this@MenuActivity, BeautyEditorActivity::class.java)
            intent.putExtra("DATA_FRAME_INDEX", this.positionItem)
            intent.putExtra("DATA_FRAME_CATE", folder)
            intent.putExtra("BEAUTY_CATE", cate)
            intent.putExtra("PATH_BEAUTY", path)
            startActivity(intent)
        }
    }

    /**
     * Sends category and path only, for tools that take no list item.
     */
    private fun startBeautyCateActivity(cate: String, path: String) {
        AdsUtils.showInterstitialIntentActivity {
            val intent = Intent(this@MenuActivity, BeautyEditorActivity::class.java)
            intent.putExtra("BEAUTY_CATE", cate)
            intent.putExtra("PATH_BEAUTY", path)
            startActivity(intent)
        }
    }

    /**
     * Opens StoryMagicActivity for list taps. The index here is the tapped position, whereas the
     * banner and view-all callbacks send -1.
     */
    private fun startStoryActivity(cate: String, positionItem: Int, folder: String) {
        AdsUtils.showInterstitialIntentActivity {
            val intent = Intent(this@MenuActivity, StoryMagicActivity::class.java)
            intent.putExtra("DATA_FRAME_INDEX", positionItem)
            intent.putExtra("DATA_FRAME_CATE", folder)
            intent.putExtra("BEAUTY_CATE", cate)
            startActivity(intent)
        }
    }

    /**
     * Empty, so nothing is written to either bundle by this override.
     */
    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }
}
