/*
 * Shows a full-screen home screen built around a MagicHomeScreenView and turns that view's
 * callbacks into calls on a HomeListener that a subclass supplies. onCreate initialises Hawk,
 * inflates the layout, then runs setUrl() and initViewHome(), which gives the view its URLs, its
 * listener and its ad layouts. List, view-all, banner and slide-top taps are routed by matching
 * the tapped item's funtion string, by substring or by exact key. The header and tool buttons get
 * their listeners only in permissionSuccess(). The permission flow reaches permissionSuccess() on
 * a grant, after a toast on any refusal, or at once below API 23.
 */
package g3.module.home.activity

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.orhanobut.hawk.Hawk
import g3.magic.module.homescreen.appinterface.MagicHomeListener
import g3.magic.module.homescreen.entities.MagicHomeDataModel
import g3.magic.module.homescreen.entities.MagicHomeProperty
import g3.magic.module.homescreen.entities.MagicHomePropertyListPhoto
import g3.magic.module.homescreen.ui.MagicHomeScreenView
import g3.module.home.R
import g3.module.home.appinterface.HomeListener
import g3.module.home.tutorial.ManagerIntroStart
import g3.module.permissionutils.utils.PermissionAppUtils
import g3.module.permissionutils.utils.PermissionConstants
import g3.module.permissionutils.utils.PermissionResultListener
import g3.module.permissionutils.utils.RequestPermissionListener
import g3.module.permissionutils.utils.handleOnRequestPermissionResult
import g3.module.permissionutils.utils.requestPermissionsActivity
import g3.moduleconnectlibwithads.InstanceConnectLibWithAds
import lib.admob.NativeLoaderCache

abstract class HomeActivity : AppCompatActivity() {

    /**
     * Receives every user action from this screen; while null, all routed clicks are silently
     * dropped because each call uses a safe call.
     */
    var mHomeListener: HomeListener? = null
    @JvmName("getMHomeListener1") fun getMHomeListener() = mHomeListener
    @JvmName("setMHomeListener1") fun setMHomeListener(listener: HomeListener?) { mHomeListener = listener }

    /**
     * Starts at 2000; this class only exposes it through the getter below and never changes it.
     */
    var timeEndAnimationSplash: Long = 2000

    @JvmName("getTimeEndAnimationSplash1")
    fun getTimeEndAnimationSplash(): Long {
        return timeEndAnimationSplash
    }


    /**
     * Step order matters: the window feature is requested before any content is set, and setUrl()
     * must run before initViewHome() reads the URL fields.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Android rejects requestFeature once content has been added, so this call has to stay
        // ahead of setContentView().
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        // Hawk is initialised before the layout exists and before initViewHome() passes the
        // "_HAWK_HOME" string to the home view.
        Hawk.init(this).build()
        setContentView(R.layout.layout_home_activity)
        // consume clicks on the toolbar
        findViewById<RelativeLayout>(R.id.viewToolbarHome).setOnClickListener {}
        // setUrl() runs first: initViewHome() hands BASE_URL_HOME and URL_HOME_ONLINE to the home view.
        setUrl()
        initViewHome()
        resizeHome()

    }

    // region ada

    var mLayoutAds50: LinearLayout? = null
    /**
     * mLayoutAds50, mLayoutAds90, mLayoutAds180 and mLayoutAdsSmall are read once, when
     * initViewHome() calls createView(); a subclass must assign them before that point in
     * onCreate, because later assignments never reach the home view.
     */
    var mLayoutAds90: LinearLayout? = null
    var mLayoutAds180: LinearLayout? = null
    var mLayoutAdsLarger: LinearLayout? = null
    var mLayoutAdsSmall: LinearLayout? = null
    @JvmName("setMLayoutAds1801") fun setMLayoutAds180(layout: LinearLayout?) { mLayoutAds180 = layout }
    @JvmName("setMLayoutAdsLarger1") fun setMLayoutAdsLarger(layout: LinearLayout?) { mLayoutAdsLarger = layout }


    abstract fun homeLoadAdsForRecyclerView()

    // end
    // region Splash
    fun hideIntro(){
        // These intro and splash helpers look up ManagerIntroStart by id on every call, so they
        // only work after setContentView() has run.
        findViewById<ManagerIntroStart>(R.id.manageTutorial).hideSlide()
    }
    fun isShowTutorial(): Boolean {
        return findViewById<ManagerIntroStart>(R.id.manageTutorial).isShowView()
    }
    fun showSplash() {
        findViewById<ManagerIntroStart>(R.id.manageTutorial).showSplash()
    }

    fun showIntro(isInter: Boolean, isOpenAds: Boolean) {
        findViewById<ManagerIntroStart>(R.id.manageTutorial).showIntro(isInter, isOpenAds)
    }

    fun cancelTimeOpenIntro() {
        // countTimeOpenAds is nullable, so this does nothing when no timer exists.
        findViewById<ManagerIntroStart>(R.id.manageTutorial).countTimeOpenAds?.cancel()
    }
    // end 


    fun onStopRvView() {
        findViewById<MagicHomeScreenView>(R.id.homeHomeScreenView).onStopRvView()
    }
    fun onResumeRvView() {
        findViewById<MagicHomeScreenView>(R.id.homeHomeScreenView).onResumeRvView()
    }

    // region link
    var BASE_URL_HOME: String = "https://firebasestorage.googleapis.com/v0/b/YOUR_BUCKET/o/"
    /**
     * These defaults reach the home view unless setUrl() replaces them first, because
     * initViewHome() reads them only once.
     */
    var URL_HOME_ONLINE: String = "API%2Fg3.camerafilter.photofilter.photoeffect%2Fv2%2Fmagic_home_v2.json?alt=media&token=YOUR_TOKEN"

    // end
    fun resizeHome() {}
    /**
     * Called from onCreate just before initViewHome(); an implementation that wants other URLs
     * must assign BASE_URL_HOME and URL_HOME_ONLINE here.
     */
    abstract fun setUrl()


    // Ui
    fun delayTime(data: () -> Unit, time: Long) {
        // Each call creates a new main-looper Handler and returns nothing that could cancel it, so
        // the block runs on the UI thread once `time` milliseconds have passed.
        Handler(Looper.getMainLooper()).postDelayed(Runnable { data() }, time)

    }

    /**
     * Only permissionSuccess() calls this, so these buttons do nothing until the permission flow
     * finishes; calling it again just replaces the same listeners.
     */
    private fun onClick() {

        // loading overlay: consume clicks
        findViewById<LinearLayout>(R.id.layoutLoadingHome).setOnClickListener {

        }
        // menu vip
        findViewById<ImageView>(R.id.homeIvVip).setOnClickListener {
            mHomeListener?.onClickVip()
        }
        // menu setting
        findViewById<ImageView>(R.id.homeIvMenu).setOnClickListener {
            mHomeListener?.onClickSetting()
        }
        // photo editor
        findViewById<LinearLayout>(R.id.mgLayoutPhotoEditor).setOnClickListener {
            mHomeListener?.onClickPhotoEditor()
        }
        // more tools
        findViewById<LinearLayout>(R.id.mgLayoutMoreTools).setOnClickListener {
            mHomeListener?.onMoreTools()
        }
        // camera
        findViewById<RelativeLayout>(R.id.mgLayoutCamera).setOnClickListener {
            isCameraClick = true
            mHomeListener?.onCamera()
        }


    }

    private fun initViewHome() {
        // The home view gets the two URL fields as they are after setUrl(), together with the
        // "_HAWK_HOME" string.
        findViewById<MagicHomeScreenView>(R.id.homeHomeScreenView).setUrl(BASE_URL_HOME, URL_HOME_ONLINE, "_HAWK_HOME")
        findViewById<MagicHomeScreenView>(R.id.homeHomeScreenView).setMMagicHomeListener(object : MagicHomeListener {
            override fun onClickVip() {
                mHomeListener?.onClickVip()

            }

            override fun onClickList(homeDataModel: MagicHomeDataModel, position: Int) {
                onClickTypeList(homeDataModel.property, position)


            }

            override fun onClickViewAll(homeDataModel: MagicHomeDataModel) {
                onClickViewAllHome(homeDataModel)


            }

            override fun onClickBanner(homeDataModel: MagicHomeDataModel) {
                onClickTypeBanner(homeDataModel.property.funtion)

            }

            override fun onClickSlideTop(homeDataModel: MagicHomeDataModel, position: Int) {
                // position indexes list_photo directly; a position outside the list throws.
                onClickTypeSlideTop(homeDataModel.property.list_photo[position])
            }

            override fun onClickSetting() {
                mHomeListener?.onClickSetting()
            }

            override fun onCallApiSuccess() {

                // The loading overlay, whose clicks are consumed in onClick(), stays visible until
                // the home view reports its API call succeeded.
                findViewById<LinearLayout>(R.id.layoutLoadingHome).visibility = View.GONE


            }

        })
        // A layout_l view is registered with NativeLoaderCache under
        // InstanceConnectLibWithAds.nativeLager and then handed to createView() as its last
        // argument.
        var view = View.inflate(this, R.layout.layout_l, null) as LinearLayout
        NativeLoaderCache.addLayoutToList(null, view, InstanceConnectLibWithAds.nativeLager, null)
        findViewById<MagicHomeScreenView>(R.id.homeHomeScreenView).createView(mLayoutAds50, mLayoutAds90, mLayoutAds180, mLayoutAdsSmall, view)


    }


    /**
     * The `when` branches are checked in order and the first substring match wins. For example,
     * funtion "STORY_1" fails "_FRAMES", "SKY_" and "_FILTER", then matches "STORY_" and calls
     * onListStory with list_photo[pos].index and .cate. A value like "SKY_FRAMES" would go to
     * onListMagic instead. A funtion matching no branch does nothing, and pos outside list_photo
     * throws.
     */
    private fun onClickTypeList(propertyResponseModel: MagicHomeProperty, pos: Int) {


        when {

            propertyResponseModel.funtion.contains("_FRAMES") -> {
                mHomeListener?.onListMagic(propertyResponseModel.list_photo[pos].index, propertyResponseModel.list_photo[pos].cate)
            }
            propertyResponseModel.funtion.contains("SKY_") -> {
                mHomeListener?.onListSky(propertyResponseModel.list_photo[pos].index, propertyResponseModel.list_photo[pos].cate)
            }

            propertyResponseModel.funtion.contains("_FILTER") -> {
                mHomeListener?.onListFilter(propertyResponseModel.list_photo[pos].index, propertyResponseModel.list_photo[pos].cate)
            }

            propertyResponseModel.funtion.contains("STORY_") -> {
                mHomeListener?.onListStory(propertyResponseModel.list_photo[pos].index, propertyResponseModel.list_photo[pos].cate)
            }

            propertyResponseModel.funtion.contains("COLLAGE_") -> {
                mHomeListener?.onListCollage(propertyResponseModel.list_photo[pos].index, propertyResponseModel.list_photo[pos].cate)
            }

            propertyResponseModel.funtion.contains("PIP_") -> {
                mHomeListener?.onListPip(propertyResponseModel.list_photo[pos].index, propertyResponseModel.list_photo[pos].cate)
            }

            // "BACKGROUND_CHANGER_" and "BACKGROUND_EMOJI_" do not overlap, so each reaches its
            // own listener method whatever the branch order.
            propertyResponseModel.funtion.contains("BACKGROUND_CHANGER_") -> {
                mHomeListener?.onListBackground(propertyResponseModel.list_photo[pos].index, propertyResponseModel.list_photo[pos].cate)
            }

            propertyResponseModel.funtion.contains("BACKGROUND_EMOJI_") -> {
                mHomeListener?.onListBackgroundEmoji(propertyResponseModel.list_photo[pos].index, propertyResponseModel.list_photo[pos].cate)
            }

        }

    }

    /**
     * Only frames, story and collage sections react to view-all; any other funtion is ignored.
     * Story and collage read list_photo[0].cate, so an empty list throws here.
     */
    private fun onClickViewAllHome(homeDataModel: MagicHomeDataModel) {
        when {
            homeDataModel.property.funtion.contains("_FRAMES") -> {
                mHomeListener?.onViewAllMagicFrame()
            }

            homeDataModel.property.funtion.contains("STORY_") -> {
                mHomeListener?.onViewAllStory(homeDataModel.property.list_photo[0].cate)
            }

            homeDataModel.property.funtion.contains("COLLAGE_") -> {
                mHomeListener?.onViewAllCollage(homeDataModel.property.list_photo[0].cate)
            }

        }

    }

    /**
     * Unlike the list routing, this needs an exact key match. "BRUSH_1" and "BRUSH_2" both open
     * onBannerBrush, "STORY_2" and "COLLAGE_CREATE_1" pass an empty string, and an unknown key
     * does nothing.
     */
    private fun onClickTypeBanner(funtion: String) {
        when (funtion) {
            "FRAME_PHOTO_1" -> mHomeListener?.onBannerFramePhoto()
            "TEXT_1" -> mHomeListener?.onBannerText()
            "COLLAGE_CLASSIC_1" -> mHomeListener?.onBannerCollageClassic()
            "STICKER_1" -> mHomeListener?.onBannerSticker()
            "SPIRAL_1" -> mHomeListener?.onBannerSpiral()
            "STORY_2" -> mHomeListener?.onBannerStory("")
            "BACKGROUND_EFFECT_1" -> mHomeListener?.onBannerBackgroundEffect()
            "BACKGROUND_CHANGER_2" -> mHomeListener?.onBannerBackgroundChange()
            "EMOJI_1" -> mHomeListener?.onBannerBackgroundEmoji()
            "CHANGE_SKY_1" -> mHomeListener?.onBannerSky()
            "BLUR_BACKGROUNG_1" -> mHomeListener?.onBannerBackgroundBlur()
            "FILTER_1" -> mHomeListener?.onBannerFilter()
            "PIP_2" -> mHomeListener?.onBannerPip()
            "GLITCH_1" -> mHomeListener?.onBannerGlitch()
            "BACKGROUND_COLOR_1" -> mHomeListener?.onBannerBackgroundColor()
            "BRUSH_2" -> mHomeListener?.onBannerBrush()
            "BRUSH_1" -> mHomeListener?.onBannerBrush()
            "PORTRAIT_1" -> mHomeListener?.onBannerPortrait()
            "COLLAGE_CREATE_1" -> mHomeListener?.onBannerCollageCreate("")
            "MAGIC_1" -> mHomeListener?.onBannerMagic()
            "HAIR_1" -> mHomeListener?.onBannerHair()

        }
    }

    /**
     * Only these five exact SLIDE_ keys do anything; each reuses the banner callback for the same
     * feature.
     */
    private fun onClickTypeSlideTop(itemData: MagicHomePropertyListPhoto) {
        when (itemData.funtion) {
            "SLIDE_MAGIC" -> mHomeListener?.onBannerMagic()
            "SLIDE_GLITCH" -> mHomeListener?.onBannerGlitch()
            "SLIDE_SPIRAL" -> mHomeListener?.onBannerSpiral()
            "SLIDE_TEXT_ON" -> mHomeListener?.onBannerText()
            "SLIDE_PIP" -> mHomeListener?.onBannerPip()

        }
    }


    // end
    fun backPressUiHome(onBackSuccess: () -> Unit) {
        // The callback runs at once, with no check of what the home UI is showing.
        onBackSuccess.invoke()

    }


    private var isCameraClick = false
    /**
     * Wires the screen's buttons; it is reached whether or not the permissions were actually
     * granted.
     */
    fun permissionSuccess() {


        onClick()


    }

    /**
     * From API 23 up, the result arrives through the listener below or through
     * onRequestPermissionsResult. Below API 23 nothing is requested and the buttons are wired at
     * once.
     */
    fun requestMultiplePermissionWithListener(
        requestCode: Int,
        permissions: Array<String>
    ) {
        // Below API 23 nothing is requested, so permissionSuccess() is called directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissionsActivity(
                this,
                permissions,
                requestCode,
                object :
                    RequestPermissionListener {
                    override fun onPermissionRationaleShouldBeShown(
                        requestPermission: () -> Unit
                    ) {
                        // The user gets a dialog: accepting asks for the permissions again, and
                        // declining shows a toast and wires the screen anyway.
                        PermissionAppUtils.showDialogAllow(
                            this@HomeActivity,
                            {
                                requestPermission.invoke()
                            }, {
                                Toast.makeText(
                                    this@HomeActivity,
                                    resources.getString(R.string.mg_home_permission),
                                    Toast.LENGTH_SHORT
                                ).show()
                                permissionSuccess()
                            },
                        )
                    }

                    override fun onPermissionPermanentlyDenied(openAppSetting: () -> Unit) {
                        // Accepting opens the app settings through the supplied callback;
                        // declining shows a toast and carries on without the permissions.
                        PermissionAppUtils.showDialogDenied(
                            this@HomeActivity,
                            {
                                openAppSetting.invoke()
                            }, {
                                Toast.makeText(
                                    this@HomeActivity,
                                    resources.getString(R.string.mg_home_permission),
                                    Toast.LENGTH_SHORT
                                ).show()
                                permissionSuccess()
                            }
                        )
                    }

                    override fun onPermissionGranted() {
                        // A grant only wires the buttons while CODE_PERMISSION still equals 2001;
                        // if CODE_PERMISSION holds any other value, a grant leaves the screen
                        // without listeners.
                        if (CODE_PERMISSION == 2001) {
                            permissionSuccess()
                        }
                    }

                }

            )
        } else {
            permissionSuccess()
        }
    }

    companion object {
        /**
         * Companion fields are shared by every HomeActivity instance and can be reassigned; both
         * the grant checks and onActivityResult() read them.
         */
        var CODE_PERMISSION = 2001
        var LIST_PERMISSION = PermissionConstants.listPermissionsCamera

    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The helper receives the expected code CODE_PERMISSION next to the actual requestCode.
        handleOnRequestPermissionResult(
            this,
            CODE_PERMISSION,
            requestCode,
            permissions,
            grantResults,
            object : PermissionResultListener {
                // Unlike the request path, a refusal here shows no dialog: it only shows a toast
                // and then wires the screen.
                override fun onPermissionRationaleShouldBeShown() {
                    Toast.makeText(
                        this@HomeActivity,
                        resources.getString(R.string.mg_home_permission),
                        Toast.LENGTH_SHORT
                    ).show()
                    permissionSuccess()
                }

                override fun onPermissionPermanentlyDenied() {
                    Toast.makeText(
                        this@HomeActivity,
                        resources.getString(R.string.mg_home_permission),
                        Toast.LENGTH_SHORT
                    ).show()
                    permissionSuccess()
                }

                // The same 2001 check as the request listener applies, so both grant paths act
                // alike.
                override fun onPermissionGranted() {
                    if (CODE_PERMISSION == 2001) {
                        permissionSuccess()
                    }
                }

            }

        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK with request code 2001 restarts the request, using the current
        // CODE_PERMISSION and LIST_PERMISSION; every other result is ignored.
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                2001 -> {
                    requestMultiplePermissionWithListener(CODE_PERMISSION, LIST_PERMISSION)
                }
            }
        }
    }


}
