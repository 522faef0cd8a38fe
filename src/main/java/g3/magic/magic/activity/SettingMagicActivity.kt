/*
 * A settings screen built on MagicSettingActivity. It links the base class's click callbacks to
 * VIP purchase, rating, the policy page, feedback, sharing, gallery browsing and image picking.
 * Context and delegate creation go through a locale delegate so that language changes apply.
 * onCreate installs the listener, loads a native ad and builds the confirm dialog, while onResume
 * rebuilds VipUtils and toggles ads by VIP state. A picked image comes back through
 * onActivityResult, which opens the beauty editor with the first path and closes this screen.
 */
package g3.magic.magic.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.os.PersistableBundle
import android.util.Log
import android.widget.LinearLayout

import androidx.appcompat.app.AppCompatDelegate

import com.zeugmasolutions.localehelper.LocaleHelper
import com.zeugmasolutions.localehelper.LocaleHelperActivityDelegate
import com.zeugmasolutions.localehelper.LocaleHelperActivityDelegateImpl

import g3.magic.R
import g3.magic.RequestCode
import g3.magic.activity.MenuActivity
import g3.magic.dialog.DialogConfirmSure
import g3.magic.magic.beauty.BeautyEditorActivity
import g3.magic.magic.vip.InApp
import g3.magic.magic.vip.VipUtils
import g3.module.home.activity.MagicSettingActivity
import g3.module.home.appinterface.SettingListener
import g3.moduleconnectlibwithads.InstanceConnectLibWithAds

import java.util.Locale
import java.util.Objects

import lib.mylibutils.OnContinueListener

import mylibsutil.util.ExtraUtils
import mylibsutil.util.UtilLib

class SettingMagicActivity : MagicSettingActivity() {
    /**
     * Stays empty until getPathFolder copies the gallery folder into it, and both gallery actions
     * forward this value.
     */
    var mPath: String = ""

    private var vipUtils: VipUtils? = null
    private var dialogConfirmSure: DialogConfirmSure? = null
    /**
     * One delegate instance is shared by getDelegate, attachBaseContext, getApplicationContext and
     * the lifecycle hooks, so all of them read the same chosen locale.
     */
    private val localeDelegate: LocaleHelperActivityDelegate = LocaleHelperActivityDelegateImpl()

    // Locale handling
    override fun getDelegate(): AppCompatDelegate {
        return localeDelegate.getAppCompatDelegate(super.getDelegate())
    }

    override fun attachBaseContext(base: Context) {
        // The base context is swapped before the activity attaches, so resources use the
        // delegate's locale from the start.
        super.attachBaseContext(localeDelegate.attachBaseContext(base))
    }

    override fun onCreate(savedInstanceState: Bundle?, persistentState: PersistableBundle?) {
        super.onCreate(savedInstanceState, persistentState)
    }

    override fun onResume() {
        super.onResume()
        // VipUtils is rebuilt on every resume, and its callback re-runs the ad check whenever it
        // reports back.
        initVip()
        localeDelegate.onResumed(this)

        // Ads are also checked right away here, so the shown state matches InApp.isVip() before
        // VipUtils reports anything.
        checkShowAdsPayPremium()
    }

    override fun onPause() {
        super.onPause()
        localeDelegate.onPaused()
    }

    private fun initVip(){
         vipUtils = VipUtils(this,{checkShowAdsPayPremium()})
         vipUtils?.creative(null)
    }

    private fun checkShowAdsPayPremium() {
        if(InApp.isVip()) hideAds() else showAds()
    }

    override fun createConfigurationContext(overrideConfiguration: Configuration): Context {
        val context = super.createConfigurationContext(overrideConfiguration)
        // The new configuration context is also passed through LocaleHelper so that it carries the
        // app locale and not only the override.
        return LocaleHelper.onAttach(context)
    }

    override fun getApplicationContext(): Context {
        return localeDelegate.getApplicationContext(super.getApplicationContext())
    }

    fun updateLocale(locale: Locale) {
        localeDelegate.setLocale(this, locale)
    }

    //end
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Installs mSettingListener, the SettingListener field held by the base class, before the
        // ad load and the dialog creation.
        localeDelegate.onCreate(this)
        onListener()
        // Loads a native ad into the llAdsSettingMagic container of the layout.
        InstanceConnectLibWithAds.loadAdsNative(findViewById<LinearLayout>(R.id.llAdsSettingMagic), InstanceConnectLibWithAds.native180)
        dialogConfirmSure= DialogConfirmSure(this)

    }

    override fun getPathFolder() {
        val path = intent.getStringExtra("INTENT_KEY_PATH_FOLDER")
        // path!! throws when the intent has no INTENT_KEY_PATH_FOLDER extra, so whoever opens this
        // screen must always supply it.
        mPathFolderGallery = path!!
        mPath = mPathFolderGallery
    }

    private fun onListener() {
        // Rate and check-update both ask for confirmation first, then open the app's store details
        // for packageName.
        mSettingListener = object : SettingListener{
            override fun onClickVip() {
                Log.d("LOC_VP_VIP","onClickVip")
                vipUtils?.showVip()
            }

            override fun onClickRate() {
                dialogConfirmSure?.show(object :OnContinueListener{
                    override fun onContinueListener() {
                        UtilLib.getInstance().showDetailApp(this@SettingMagicActivity,
                            packageName)
                    }

                })
            }



            override fun onClickPolicy() {
                ExtraUtils.openBrowser(this@SettingMagicActivity,"https://policy.example/")
            }

            override fun onClickFeedback() {
                val addressMail = this@SettingMagicActivity.resources.getString(R.string.email_developer)
                ExtraUtils.feedBack(this@SettingMagicActivity, addressMail, packageName)
            }

            override fun onClickRestore() {
                // vipUtils!! relies on onResume having already created VipUtils before any restore
                // click.
                vipUtils!!.restoreVip()
            }

            override fun onClickCheckUpdate() {
                dialogConfirmSure?.show(object :OnContinueListener{
                    override fun onContinueListener() {
                        UtilLib.getInstance().showDetailApp(this@SettingMagicActivity,
                            packageName)
                    }

                })
            }

            override fun onClickCheckShare() {
                shareApp()
            }

            override fun onClickAddImage() {
                pickImages()
            }

            override fun onClickViewAll() {
                val intent = Intent(this@SettingMagicActivity, DirectGalleryActivity::class.java)
                intent.putExtra("INTENT_KEY_PATH_FOLDER", mPath)
                // Passing -1 tells view-all apart from galleryClick, which passes the tapped
                // position instead.
                intent.putExtra("INTENT_POSITION_GALLERY",-1)
                startActivity(intent)
            }

            override fun onLocale(locale: Locale) {
                updateLocale(locale)
            }

            override fun galleryClick(position: Int) {
                val intent = Intent(this@SettingMagicActivity, DirectGalleryActivity::class.java)
                intent.putExtra("INTENT_KEY_PATH_FOLDER", mPath)
                intent.putExtra("INTENT_POSITION_GALLERY",position)
                startActivity(intent)
            }
        }
    }

    // 110 is the request code handled in onActivityResult
    private fun pickImages() {
        val intent = Intent(this, DirectPickImageActivity::class.java)
        intent.putExtra("KEY_PICK_IMAGE", "PICK_A_PHOTO")
        // The result returns to onActivityResult under RequestCode.PICK_IMAGE, and the
        // KEY_PICK_IMAGE extra asks for a single photo.
        startActivityForResult(intent, RequestCode.PICK_IMAGE)
    }

    private fun shareApp() {
        try {
            val intent = Intent(Intent.ACTION_SEND)
            intent.setType("text/plain")
            intent.putExtra(Intent.EXTRA_SUBJECT, "My application name")
            var shareMessage: String = "\n" + resources.getString(R.string.app_name) + "\n\n"
            // The store link built from packageName is appended after the app name, and the
            // chooser lets the user pick the target app.
            shareMessage = """
                ${shareMessage}https://play.google.com/store/apps/details?id=$packageName
                """.trimIndent()
            intent.putExtra(Intent.EXTRA_TEXT, shareMessage)
            startActivity(Intent.createChooser(intent, "choose one"))
        } catch (_: Exception) {
        }
    }

    private fun gotoHome() {
        val intent = Intent(this, MenuActivity::class.java)
        // CLEAR_TASK together with NEW_TASK empties the task so MenuActivity becomes its only
        // activity, and finish then ends this one.
        intent.flags = (Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK is handled, so a cancelled pick leaves the screen unchanged.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == RequestCode.PICK_IMAGE) {
                val bundle = data?.extras
                // requireNonNull throws if the result carries no extras, so a successful pick must
                // always return a bundle.
                Objects.requireNonNull(bundle)
                val listImage = bundle?.getStringArrayList("KEY_GET_IMAGE")
                // Only the first path is used, and a null or empty list does nothing.
                if (listImage != null && listImage.isNotEmpty()) {
                    startBeautyActivity(listImage[0])
                }
            }
        }
    }

    private fun startBeautyActivity(path: String) {
        val intent = Intent(this, BeautyEditorActivity::class.java)
        intent.putExtra("PATH_BEAUTY", path)
        startActivity(intent)
        // finish removes this settings screen from the back stack once the editor has started.
        finish()
    }

    fun restoreVip() {
    }

}
