/*
 * Base screen shown after a photo is saved. It goes fullscreen, shows the saved image and its
 * path, wires touch-animated buttons to `mSaveListener`, and embeds a magic home-screen view whose
 * banner and list taps are routed by their function string to `mHomeListener`. Subclasses fill
 * `BASE_URL_HOME` and `URL_HOME_ONLINE` in the abstract `setUrl`, which `onCreate` calls before
 * `initViewMagic` reads them. `startAutoStart` lets a `Timer` on a background thread post page
 * changes through `handler` to the UI thread, and `onDestroy` stops both. Both listeners are
 * nullable fields assigned from outside, and taps are ignored while they are null.
 */
package g3.module.home.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.SeekBar

import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.ViewPager

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy

import g3.magic.module.homescreen.appinterface.MagicHomeListener
import g3.magic.module.homescreen.entities.MagicHomeDataModel
import g3.magic.module.homescreen.entities.MagicHomeProperty
import g3.module.home.R
import g3.module.home.appinterface.HomeListener
import g3.module.home.appinterface.SaveListener
import g3.module.home.dialog.DialogBackSave
import g3.module.home.model.DataHomeResponseModel
import g3.module.home.retrofit.api.DataClient
import g3.module.home.retrofit.remote.DataFactory
import g3.module.home.utils.HomeUtils
import g3.module.libclickanim.clickutils.LibClickAnimUtils
import g3.module.libclickanim.clickutils.OnCustomClickListener

import io.reactivex.disposables.CompositeDisposable

import java.util.ArrayList
import java.util.Locale
import java.util.Timer
import java.util.TimerTask

import kotlinx.android.synthetic.main.layout_save_activity.*

abstract class SaveActivity : AppCompatActivity() {

    var mDialogBackSave: DialogBackSave? = null
    private var mPagerSave: ViewPager? = null
    var mHomeListener: HomeListener? = null
    var mSaveListener: SaveListener? = null
    var mListImageViewPage: ArrayList<String?> = ArrayList()
    // Page index handed to the pager. It is post-incremented on each tick and wrapped to 0 at
    // `Int.MAX_VALUE`.
    private var currentPage = 0
    var mProcess = 0
    // Last scheduled task. It is cancelled when `startAutoStart` runs again, so only one task
    // drives the pager.
    private var mTimerTask: TimerTask? = null
    // The no-argument `Handler` binds to the looper of the constructing thread, which for an
    // activity is the main thread. `Update` therefore touches views on the UI thread.
    val handler = Handler()
    // One `Timer` shared by every `startAutoStart` call. After `onDestroy` cancels it, scheduling
    // on it throws `IllegalStateException`.
    val swipeTimer = Timer()
    // Read once when the activity is constructed, so later locale changes are not seen.
    val mLanguagename: String = Locale.getDefault().language
    var mPathImage: String = ""
    var count = 1
    // Empty until the subclass's `setUrl` assigns it and `URL_HOME_ONLINE`.
    var BASE_URL_HOME = ""
    var URL_HOME_ONLINE = ""

    @SuppressLint("UseRequireInsteadOfGet")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        setContentView(R.layout.layout_save_activity)
        setUrl()
        getPathImage()
        initView()
        onClick()
        getDataSave()
        initViewMagic()

    }

    abstract fun setUrl()

    private fun initViewMagic() {
        magicHomeScreenViewSave.setUrl(
            BASE_URL_HOME,
            URL_HOME_ONLINE,
            "_HAWK_SAVE"
        )
        // Only banner and list taps are forwarded. They go to `onClickTypeBanner` and
        // `onClickTypeList`.
        magicHomeScreenViewSave.setMMagicHomeListener(object : MagicHomeListener {
            override fun onClickBanner(homeDataModel: MagicHomeDataModel) {
                onClickTypeBanner(homeDataModel.property.funtion)
            }

            override fun onClickSlideTop(
                homeDataModel: MagicHomeDataModel,
                position: Int
            ) {

            }

            override fun onClickVip() {

            }

            override fun onClickList(
                homeDataModel: MagicHomeDataModel,
                position: Int
            ) {
                onClickTypeList(homeDataModel.property, position)
            }

            override fun onClickViewAll(homeDataModel: MagicHomeDataModel) {

            }

            override fun onClickSetting() {

            }

            override fun onCallApiSuccess() {
            }

        })
        magicHomeScreenViewSave.setScrollRecyclerView()
        magicHomeScreenViewSave.createView(null, null, null, null, null)
    }

    // Tests substrings in a fixed order, and the first match wins. For example, "COLLAGE_FRAMES"
    // contains "_FRAMES", so it reaches `onListMagic`, not `onListCollage`. A function matching no
    // branch does nothing. `pos` must be a valid index into `list_photo`.
    private fun onClickTypeList(
        propertyResponseModel: MagicHomeProperty,
        pos: Int
    ) {
        if (propertyResponseModel.funtion.contains("_FRAMES")) {
            mHomeListener?.onListMagic(
                propertyResponseModel.list_photo[pos].index,
                propertyResponseModel.list_photo[pos].cate
            )
        } else if (propertyResponseModel.funtion.contains("SKY_")) {
            mHomeListener?.onListSky(
                propertyResponseModel.list_photo[pos].index,
                propertyResponseModel.list_photo[pos].cate
            )
        } else if (propertyResponseModel.funtion.contains("_FILTER")) {
            mHomeListener?.onListFilter(
                propertyResponseModel.list_photo[pos].index,
                propertyResponseModel.list_photo[pos].cate
            )
        } else if (propertyResponseModel.funtion.contains("STORY_")) {
            mHomeListener?.onListStory(
                propertyResponseModel.list_photo[pos].index,
                propertyResponseModel.list_photo[pos].cate
            )
        } else if (propertyResponseModel.funtion.contains("COLLAGE_")) {
            mHomeListener?.onListCollage(
                propertyResponseModel.list_photo[pos].index,
                propertyResponseModel.list_photo[pos].cate
            )
        } else if (propertyResponseModel.funtion.contains("PIP_")) {
            mHomeListener?.onListPip(
                propertyResponseModel.list_photo[pos].index,
                propertyResponseModel.list_photo[pos].cate
            )
        }
    }

    // Needs an exact string match, with no prefix or substring test, and unknown values fall
    // through silently. "STORY_2" and "COLLAGE_CREATE_1" pass an empty string argument.
    private fun onClickTypeBanner(funtion: String) {
        when (funtion) {
            "FRAME_PHOTO_1" -> {
                mHomeListener?.onBannerFramePhoto()
            }
            "TEXT_1" -> {
                mHomeListener?.onBannerText()
            }
            "COLLAGE_CLASSIC_1" -> {
                mHomeListener?.onBannerCollageClassic()
            }
            "SPIRAL_1" -> {
                mHomeListener?.onBannerSpiral()
            }
            "STORY_2" -> {
                mHomeListener?.onBannerStory("")
            }
            "BACKGROUND_EFFECT_1" -> {
                mHomeListener?.onBannerBackgroundEffect()
            }
            "BACKGROUND_CHANGER_2" -> {
                mHomeListener?.onBannerBackgroundChange()

            }
            "EMOJI_1" -> {
                mHomeListener?.onBannerBackgroundEmoji()

            }
            "CHANGE_SKY_1" -> {
                mHomeListener?.onBannerSky()

            }
            "BLUR_BACKGROUNG_1" -> {
                mHomeListener?.onBannerBackgroundBlur()

            }
            "FILTER_1" -> {
                mHomeListener?.onBannerFilter()

            }
            "PIP_2" -> {
                mHomeListener?.onBannerPip()

            }
            "BRUSH_1" -> {
                mHomeListener?.onBannerBrush()

            }
            "PORTRAIT_1" -> {
                mHomeListener?.onBannerPortrait()

            }
            "COLLAGE_CREATE_1" -> {
                mHomeListener?.onBannerCollageCreate("")

            }
            "MAGIC_1" -> {
                mHomeListener?.onBannerMagic()

            }
            "HAIR_1" -> {
                mHomeListener?.onBannerHair()

            }

        }
    }

    private fun getDataSave() {

        val compositeDisposable = CompositeDisposable()
        // Requests with `DataClient`'s own URL constants, not the fields set in `setUrl`. The
        // disposable is created here on each call.
        DataFactory().getDataApiHomeResponse(compositeDisposable, DataClient.BASE_URL, DataClient.URL_HOME_ONLINE,
            { data: DataHomeResponseModel ->
            }, {
            })
    }

    private fun onClick() {
        // The back icon finishes the activity just as the system back key does. The remaining
        // buttons only forward to `mSaveListener`.
        LibClickAnimUtils.setOnCustomTouchViewScaleNotOther(ic_back_beauty, object :
            OnCustomClickListener {
            @SuppressLint("UseRequireInsteadOfGet")
            override fun onCustomClick(v: View?, event: MotionEvent?) {
                clickBack()
            }
        })
        LibClickAnimUtils.setOnCustomTouchViewScaleNotOther(mgLayoutCarViewImage, object :
            OnCustomClickListener {
            override fun onCustomClick(v: View?, event: MotionEvent?) {
                mSaveListener?.onShowImage()
            }
        })
        LibClickAnimUtils.setOnCustomTouchViewScaleNotOther(mgLayoutHomeSave, object :
            OnCustomClickListener {
            override fun onCustomClick(v: View?, event: MotionEvent?) {
                mSaveListener?.onClickHome()
            }
        })
        LibClickAnimUtils.setOnCustomTouchViewScaleNotOther(mgLayoutEditSave, object :
            OnCustomClickListener {
            override fun onCustomClick(v: View?, event: MotionEvent?) {
                mSaveListener?.onClickEdit()
            }
        })
        LibClickAnimUtils.setOnCustomTouchViewScaleNotOther(mgLayoutCollageSave, object :
            OnCustomClickListener {
            override fun onCustomClick(v: View?, event: MotionEvent?) {
                mSaveListener?.onClickCollage()
            }
        })
        LibClickAnimUtils.setOnCustomTouchViewScaleNotOther(mgLayoutShareSave, object :
            OnCustomClickListener {
            override fun onCustomClick(v: View?, event: MotionEvent?) {
                mSaveListener?.onClickShare()
            }
        })
        LibClickAnimUtils.setOnCustomTouchViewScaleNotOther(mgLayoutMoreToolsSave, object :
            OnCustomClickListener {
            override fun onCustomClick(v: View?, event: MotionEvent?) {
                mSaveListener?.onClickMoreTool()
            }
        })
    }

    abstract fun saveLoadAdsForRecyclerView()

    private fun initView() {
        // The preview card is 28% of the screen width, and its height is that width divided by
        // 0.83. For example, 1080 px gives a width of 302.4, truncated to 302, and a height of
        // 364.33, truncated to 364.
        val widthDisplayMetrics = HomeUtils().getDisplayMetrics().widthPixels * 0.28
        HomeUtils().resizeViewByPixel(
            mgLayoutCarViewImage,
            widthDisplayMetrics.toInt(), (widthDisplayMetrics / 0.83).toInt()
        )
    }

    // Must run after `setContentView`, since it writes to synthetic views. Glide skips the memory
    // cache but caches on disk, so a file rewritten at the same path can still show stale pixels
    // from disk.
    fun setData(mPhotoSavedPath: String) {
        mPathImage = mPhotoSavedPath
        Log.d("LOC_VP", "mPhotoSavedPath=" + mPhotoSavedPath)
        Glide.with(this).load(mPathImage)
            .diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(true)
            .into((mgImgLoadSave))
        mgTvSavePath.text = mPathImage
    }

    // Restarts any earlier slide task and schedules a new one on the shared timer. On the first
    // tick, the pager jumps to page 0 and then animates to page 0 as `currentPage` becomes 1. The
    // seek bar shows `count`, which cycles 1 up to size−1. With size 3, the progress reads 1, 2,
    // 1, 2 and so on.
    fun startAutoStart(mPager: ViewPager, size: Int, mgSeekBarSlideTop: SeekBar) {
        if (mTimerTask != null) {
            mTimerTask?.cancel()
        }
        val Update = Runnable {
            // Guards the post-increment below from overflowing `Int`, and restarts both pager and
            // progress from the beginning.
            if (currentPage == Int.MAX_VALUE) {
                currentPage = 0
                mgSeekBarSlideTop.progress = 1
            }
            mPager.setCurrentItem(currentPage)
            // Post-increment: the pager receives the old value, and `currentPage` advances for the
            // next tick.
            mPager.setCurrentItem(currentPage++, true)
            mProcess = count
            mgSeekBarSlideTop.progress = mProcess

            count++
            if (count == size) {
                count = 1
            }

        }
        val task = object : TimerTask() {
            // Runs on the `Timer`'s worker thread, so it only posts `Update` to the UI thread.
            override fun run() {
                handler.post(Update)
            }
        }
        mTimerTask = task
        // Fires first after 1000 ms, then every 2000 ms at a fixed rate, so delayed runs may fire
        // in quick succession.
        swipeTimer.scheduleAtFixedRate(task, 1000, 2000)
    }


    abstract fun getPathImage()

    fun setAdsVip(
        ads50: LinearLayout?,
        ads90: LinearLayout?,
        ads180: LinearLayout?,
        adsSmall: LinearLayout?,
        adsLarger: LinearLayout?,
        isVip: Boolean
    ) {

    }

    private fun clickBack() {
        finish()
    }

    // Skips the default back handling and simply finishes.
    override fun onBackPressed() {
        clickBack()
    }

    override fun onDestroy() {
        // Cancel the timer first so no new posts arrive. Then drop any `Update` runnables already
        // queued, before views are torn down.
        swipeTimer.cancel()
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

}
