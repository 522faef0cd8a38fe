/*
 * Shows a full-screen settings screen listing the .jpg and .png images found in a gallery folder,
 * and forwards every settings tap to a SettingListener. In onCreate, the subclass's getPathFolder
 * runs first, then storage permission is requested (API 23 and up) before initView builds the
 * list. The list is refreshed in loadDataImage, which runs from both initView and onResume and
 * reads the shared mPathFolderGallery and mListImage. All actions besides back and the language
 * dialog are delegated through the nullable mSettingListener, so they do nothing until a listener
 * is set.
 */
package g3.module.home.activity

import android.os.Build
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import g3.magic.module.homescreen.apputils.MagicHomeAppUtils
import g3.module.home.R
import g3.module.home.adapter.ImageSettingAdapter
import g3.module.home.appinterface.SettingListener
import g3.module.home.dialog.DialogLanguage
import g3.module.home.utils.HomeUtils
import g3.module.libclickanim.clickutils.LibClickAnimUtils
import g3.module.libclickanim.clickutils.OnCustomClickListener
import g3.module.permissionutils.utils.PermissionAppUtils
import g3.module.permissionutils.utils.PermissionConstants
import g3.module.permissionutils.utils.PermissionResultListener
import g3.module.permissionutils.utils.RequestPermissionListener
import g3.module.permissionutils.utils.handleOnRequestPermissionResult
import g3.module.permissionutils.utils.requestPermissionsActivity
import java.io.File
import java.util.Locale

abstract class MagicSettingActivity : AppCompatActivity() {

    var mDialogLanguage: DialogLanguage? = null

    private var mImageSettingAdapter: ImageSettingAdapter? = null
    /**
     * Null by default, and every call goes through ?., so taps before assignment are ignored.
     */
    var mSettingListener: SettingListener? = null
    /**
     * Cleared and refilled in place rather than replaced, so the list object given to
     * ImageSettingAdapter at construction stays the one being changed.
     */
    var mListImage: ArrayList<String> = ArrayList()
    /**
     * The permission callbacks call initView only while this still holds 2001.
     */
    var CODE_PERMISSION = 2001
    var LIST_PERMISSION: Array<String> = PermissionConstants.listPermissionsStorage
    var mPathFolderGallery: String = ""

    /**
     * Returns nothing, so any folder it yields can reach loadDataImage only through
     * mPathFolderGallery.
     */
    abstract fun getPathFolder()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requestWindowFeature has to run before setContentView, or Android throws when the
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        setContentView(R.layout.layout_setting_activity)
        // Runs before the permission branch because initView and loadDataImage read
        // mPathFolderGallery.
        getPathFolder()
        // Below API 23 no runtime request is made, so initView is called directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestMultiplePermissionWithListener(CODE_PERMISSION, LIST_PERMISSION)
        } else {
            initView()
        }
        onClick()
    }

    /**
     * Hides the VIP banner and the ad container together; showAds reverses both.
     */
    fun hideAds() {
        findViewById<ImageView>(R.id.mhLayoutVipSetting).visibility = View.GONE
        findViewById<LinearLayout>(R.id.llAdsSettingMagic).visibility = View.GONE
    }

    fun showAds() {
        findViewById<ImageView>(R.id.mhLayoutVipSetting).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.llAdsSettingMagic).visibility = View.VISIBLE
    }

    private fun onClick() {
        // The back, add-image, view-all and VIP views use the scale-on-touch listener; the
        // remaining rows use plain click listeners.
        LibClickAnimUtils.setOnCustomTouchViewScaleNotOther(findViewById<RelativeLayout>(R.id.ic_back_beauty), object : OnCustomClickListener {
            override fun onCustomClick(v: View, event: MotionEvent) {
                finish()
            }
        })
        LibClickAnimUtils.setOnCustomTouchViewScaleNotOther(findViewById<LinearLayout>(R.id.mgLayoutNoImageSetting), object : OnCustomClickListener {
            override fun onCustomClick(v: View, event: MotionEvent) {
                mSettingListener?.onClickAddImage()
            }
        })
        LibClickAnimUtils.setOnCustomTouchViewScaleNotOther(findViewById<RelativeLayout>(R.id.mgLayoutViewAllSetting), object : OnCustomClickListener {
            override fun onCustomClick(v: View, event: MotionEvent) {
                mSettingListener?.onClickViewAll()
            }
        })
        LibClickAnimUtils.setOnCustomTouchViewScaleNotOther(findViewById<ImageView>(R.id.mhLayoutVipSetting), object : OnCustomClickListener {
            override fun onCustomClick(v: View, event: MotionEvent) {
                mSettingListener?.onClickVip()
            }
        })
        findViewById<RelativeLayout>(R.id.mgLayoutLanguage).setOnClickListener {
            // A new dialog is created on each tap. The first callback only dismisses it, and the
            // second maps the chosen code to a Locale.
            mDialogLanguage = DialogLanguage(this, {
                mDialogLanguage?.dismiss()
            }, {
                // Only "en" gives Locale.ENGLISH; any other code, including an empty one, gives
                // Locale("vi").
                if (it == "en") {
                    mSettingListener?.onLocale(Locale.ENGLISH)
                } else {
                    mSettingListener?.onLocale(Locale("vi"))
                }

            })
            mDialogLanguage?.show()

        }

        findViewById<RelativeLayout>(R.id.mgLayoutRate).setOnClickListener {
            mSettingListener?.onClickRate()
        }

        findViewById<RelativeLayout>(R.id.mgLayoutPolicy).setOnClickListener {
            mSettingListener?.onClickPolicy()
        }

        findViewById<RelativeLayout>(R.id.mgLayoutFeedback).setOnClickListener {
            mSettingListener?.onClickFeedback()
        }

        findViewById<RelativeLayout>(R.id.mgLayoutRestore).setOnClickListener {
            mSettingListener?.onClickRestore()
        }

        findViewById<RelativeLayout>(R.id.mgLayoutCheckUpdate).setOnClickListener {
            mSettingListener?.onClickCheckUpdate()
        }

        findViewById<RelativeLayout>(R.id.mgLayoutShare).setOnClickListener {
            mSettingListener?.onClickCheckShare()
        }


    }

    private fun initView() {
        // Display width minus 40dp of margin. For example, a 1080px screen at density 3 gives 1080
        // - 120 = 960px wide and 960 * 2.5 / 16 = 150px tall.
        val screenWidth = HomeUtils().getDisplayMetrics().widthPixels - MagicHomeAppUtils.dpToPx(40f, this).toInt()
        // VIP banner keeps a 16:2.5 aspect ratio
        HomeUtils().resizeViewByPixel(
            findViewById<ImageView>(R.id.mhLayoutVipSetting),
            screenWidth,
            (screenWidth * 2.5 / 16).toInt()
        )
        // Each image tap passes the tapped item to galleryClick.
        mImageSettingAdapter = ImageSettingAdapter(mListImage) {
            mSettingListener?.galleryClick(it)
        }
        findViewById<RecyclerView>(R.id.mgRcvImageSetting).adapter = mImageSettingAdapter
        // Reloads immediately, since onResume may already have run loadDataImage while the adapter
        // was still null.
        loadDataImage()

    }

    private fun loadDataImage() {
        // Clearing first keeps repeated calls from onResume from duplicating entries.
        mListImage.clear()
        // An empty or missing path leads to the else branch and shows the empty-state layout.
        val folder = File(mPathFolderGallery)
        val listFiles = folder.list()
        if (folder.exists()) {
            val listImages = folder.listFiles()
            // listFiles returns null for an unreadable path or a non-directory, and that case
            // shows the empty state like an empty folder.
            if (listImages == null || listImages.isEmpty()) {
                visibleViewCreateImage()
            } else {
                // Only .jpg and .png files are shown, newest-last order reversed
                listFiles.forEach { child ->
                    if (child.lowercase().endsWith(".jpg") || child.lowercase()
                            .endsWith(
                                ".png"
                            )
                    ) {
                        // Builds the full path from the folder's path and the bare child name
                        // returned by list.
                        mListImage.add("${folder}/${child}")
                    }
                }


                // Reverses whatever order File.list returned; no sort is applied.
                mListImage.reverse()

                // Hidden here, but showViewAll may show it again. For example, a folder holding
                // only .txt files passes the emptiness check, adds nothing, and ends with the
                // empty state visible.
                findViewById<LinearLayout>(R.id.mgLayoutNoImageSetting).visibility =
                    View.GONE
                showViewAll()
                // Safe-call: before initView creates the adapter, only the list and the visibility
                // are updated.
                mImageSettingAdapter?.notifyDataSetChanged()
            }
        } else {
            visibleViewCreateImage()
        }

    }

    private fun visibleViewCreateImage() {
        findViewById<LinearLayout>(R.id.mgLayoutNoImageSetting).visibility =
            View.VISIBLE
        findViewById<RelativeLayout>(R.id.mgLayoutViewAllSetting).visibility =
            View.GONE
    }

    /**
     * Chooses between the view-all row and the empty-state layout by list size, so exactly one of
     * them is visible.
     */
    private fun showViewAll() {
        if (mListImage.size > 0) {
            findViewById<RelativeLayout>(R.id.mgLayoutViewAllSetting).visibility =
                View.VISIBLE
            findViewById<LinearLayout>(R.id.mgLayoutNoImageSetting).visibility =
                View.GONE
        } else {
            findViewById<RelativeLayout>(R.id.mgLayoutViewAllSetting).visibility =
                View.GONE
            findViewById<LinearLayout>(R.id.mgLayoutNoImageSetting).visibility =
                View.VISIBLE
        }
    }

    private fun requestMultiplePermissionWithListener(
        code: Int,
        listPermission: Array<String>
    ) {
        // Delegates the whole request flow to requestPermissionsActivity, which reports back
        // through the three callbacks below.
        requestPermissionsActivity(this, listPermission, code, object : RequestPermissionListener {
            override fun onPermissionRationaleShouldBeShown(requestPermission: () -> Unit) {
                // The positive action retries the request; the negative action does nothing,
                // leaving the image list uninitialized.
                PermissionAppUtils.showDialogAllow(this@MagicSettingActivity, {
                    requestPermission.invoke()
                }, {})
            }

            override fun onPermissionPermanentlyDenied(openAppSetting: () -> Unit) {
                // The positive action opens the app settings; declining leaves the screen without
                // initView.
                PermissionAppUtils.showDialogDenied(this@MagicSettingActivity, {
                    openAppSetting.invoke()
                }, {})
            }

            override fun onPermissionGranted() {
                if (CODE_PERMISSION == 2001) {
                    initView()
                }

            }
        })
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // CODE_PERMISSION is passed along with the incoming requestCode. Only a grant leads to
        // initView; the other two outcomes are deliberately left empty.
        handleOnRequestPermissionResult(
            this,
            CODE_PERMISSION,
            requestCode,
            permissions,
            grantResults,
            object : PermissionResultListener {
                override fun onPermissionGranted() {
                    if (CODE_PERMISSION == 2001) {
                        initView()
                    }
                }

                override fun onPermissionRationaleShouldBeShown() {}
                override fun onPermissionPermanentlyDenied() {}
            }
        )
    }

    /**
     * Reloads on every return to the screen, so images added elsewhere, such as through
     * onClickAddImage, appear without restarting the activity.
     */
    override fun onResume() {
        super.onResume()
        // onResume already runs on the main thread, so the block runs right away rather than being
        // deferred.
        runOnUiThread {
            loadDataImage()
        }

    }
}
