/*
 * Runs the screen shown after a photo is saved. It reads the saved file path from the launching
 * intent and passes it to the base SaveActivity. It then fills the two listener fields the base
 * screen calls, and manages ads against the VIP state. Every action that edits, shares, views or
 * collages works on that single path. The VIP check runs from the VipUtils callback and on each
 * resume. It sets the global AdsManager premium flag and either hides ads or loads them for the
 * list.
 */
package g3.magic.magic.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.widget.LinearLayout
import android.widget.Toast

import com.orhanobut.hawk.Hawk

import g3.magic.R
import g3.magic.activity.MenuActivity
import g3.magic.activity.PhotoEditorActivity
import g3.magic.components.Share
import g3.magic.enums.TypePhotoEditor
import g3.magic.magic.beauty.BeautyEditorActivity
import g3.magic.magic.utils.ConstantMagic
import g3.magic.magic.vip.InApp
import g3.magic.magic.vip.VipUtils
import g3.module.home.activity.SaveActivity
import g3.module.home.appinterface.HomeListener
import g3.module.home.appinterface.SaveListener
import g3.moduleadsmanager.AdsManager
import g3.moduleconnectlibwithads.InstanceConnectLibWithAds

import java.io.File
import java.util.ArrayList

import mylibsutil.util.UtilLib

open class SaveBeautyActivity : SaveActivity() {
    var mLayoutAds50: LinearLayout? = null
    var mLayoutAds90: LinearLayout? = null
    var mLayoutAds180: LinearLayout? = null
    var mLayoutAdsSmall: LinearLayout? = null
    var mLayoutAdsLarger: LinearLayout? = null
    private var vipUtils: VipUtils? = null

    private var mPhotoSavedPath = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the extra is missing, toString() on the null turns mPhotoSavedPath into the text
        // "null", not null.
        mPhotoSavedPath = intent.getStringExtra("BUNDLE_KEY_PHOTO_SAVED_PATH").toString()
        setData(mPhotoSavedPath)
        listener()
        listenerTool()
        initVip()
        InstanceConnectLibWithAds.loadAdsNative(
            findViewById<LinearLayout>(R.id.mgSaveLayoutAds),
            InstanceConnectLibWithAds.nativeLager
        )
    }

    /**
     * Points the base screen's home and online URLs at this app's values from ConstantMagic.
     */
    override fun setUrl() {
        BASE_URL_HOME = ConstantMagic.BASE_URL_HOME
        URL_HOME_ONLINE = ConstantMagic.URL_HOME_SAVE_ONLINE
    }

    /**
     * Left empty here, because the path is taken from the intent in onCreate.
     */
    override fun getPathImage() {}
    override fun saveLoadAdsForRecyclerView() {
        menuLoadAdsForRecyclerView()
    }

    private fun menuLoadAdsForRecyclerView() {
        // Passing false with all layouts null lets the base class load ads for its list, not hide
        // them.
        setAdsVip(null, null, null, null, null, false)
    }

    private fun initVip() {
        vipUtils = VipUtils(this) {
            // The check is posted to the main thread 200 ms after the VIP callback, so it runs on
            // the UI thread even if the callback does not.
            Handler(Looper.getMainLooper()).postDelayed({
                checkShowAdsPayPremium()
            }, 200)
        }
        vipUtils?.creative(null)
    }

    /**
     * The global AdsManager premium flag is set before the base class is told to hide (true) or
     * load (false) ads. Any ad request made after this sees the same VIP state.
     */
    private fun checkShowAdsPayPremium() {
        if (InApp.isVip()) {
            AdsManager.getInstance().isPremium = true
            setAdsVip(null, null, null, null, null, true)
        } else {
            AdsManager.getInstance().isPremium = false
            saveLoadAdsForRecyclerView()
        }
    }

    override fun onResume() {
        super.onResume()
        checkShowAdsPayPremium()
    }

    private fun listenerTool() {
        mHomeListener = object : HomeListener() {
            override fun onListFilter(index: Int, cate: String) {
                super.onListFilter(index, cate)
                // The list callbacks for filter, magic and PIP open the beauty editor on the saved
                // photo with the chosen index and folder. Story and collage open
                // StoryMagicActivity without the photo.
                startBeautyActivity(
                    "TYPE_BEAUTY_LIST_FILTER", index, cate, mPhotoSavedPath
                )
            }

            override fun onListMagic(index: Int, cate: String) {
                super.onListMagic(index, cate)
                startBeautyActivity(
                    "CATE_CREATIVE_FRAME", index, cate, mPhotoSavedPath
                )
            }

            override fun onListPip(index: Int, cate: String) {
                super.onListPip(index, cate)
                startBeautyActivity(
                    "TYPE_BEAUTY_LIST_PIP", index, cate, mPhotoSavedPath
                )
            }

            override fun onListStory(index: Int, cate: String) {
                super.onListStory(index, cate)
                startStoryActivity("STORY_TAB_STORY", index, cate)
            }

            override fun onListCollage(index: Int, cate: String) {
                super.onListStory(index, cate)
                startStoryActivity("STORY_TAB_COLLAGE", index, cate)
            }

            override fun onBannerSky() {
                // With no network the sky tool shows a toast and stops before any activity starts.
                if (!UtilLib.getInstance().haveNetworkConnection(this@SaveBeautyActivity)) {
                    Toast.makeText(
                        this@SaveBeautyActivity,
                        R.string.message_network_not_available,
                        Toast.LENGTH_LONG
                    ).show()
                    return
                }
                startBeautyCateActivity("TYPE_BEAUTY_SKY", mPhotoSavedPath)
            }
        }
    }

    private fun listener() {
        mSaveListener = object : SaveListener {
            override fun onClickHome() {
                gotoHome()
            }

            override fun onClickEdit() {
                startBeautyActivity(mPhotoSavedPath)
            }

            override fun onClickCollage() {
                // A one-item list, so the collage editor opens with grid style 1 and only the
                // saved photo.
                val list: ArrayList<String> = ArrayList()
                list.add(mPhotoSavedPath)
                nextPhotoEditorActivity(TypePhotoEditor.PHOTO_COLLAGE, list)
            }

            override fun onClickShare() {
                // Builds the share text as the app's share message followed by a store link for
                // this package. It is sent with the saved image.
                val url = "https://play.google.com/store/apps/details?id=" + packageName
                val txt = resources.getString(R.string.message_share) + url
                UtilLib.getInstance().shareImageAndText(
                    this@SaveBeautyActivity, mPhotoSavedPath, getString(R.string.app_name), txt
                )
            }

            override fun onClickMoreTool() {
                startActivity(
                    Intent(
                        this@SaveBeautyActivity, DirectMoreToolsActivity::class.java
                    )
                )
            }

            override fun onShowImage() {
                showImage(mPhotoSavedPath)
            }
        }
    }

    private fun showImage(url: String) {
        Share().disableExposure()
        Log.d("showImage", "url=$url")
        // The viewer receives a file Uri for the saved path, typed as JPEG whatever the file's
        // real format.
        val imageUri = Uri.fromFile(File(url))
        val intent = Intent(Intent.ACTION_VIEW, imageUri)
        intent.setDataAndType(imageUri, "image/jpeg")
        startActivity(intent)
    }

    private fun gotoHome() {
        val intent = Intent(this, MenuActivity::class.java)
        // NEW_TASK together with CLEAR_TASK removes every activity in the task, so MenuActivity
        // becomes the only screen left.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
        // Stores a persistent Hawk flag for other screens to read, then closes this one.
        Hawk.put("FOLDER_GO_TO_HOME", true)
        finish()
    }

    /**
     * Unlike the four-argument overload, this one passes no photo path and finishes this screen
     * after starting the editor.
     */
    private fun startBeautyActivity(cate: String, i: Int, folder: String) {
        val intent = Intent(this, BeautyEditorActivity::class.java)
        intent.putExtra("DATA_FRAME_INDEX", i)
        intent.putExtra("DATA_FRAME_CATE", folder)
        intent.putExtra("BEAUTY_CATE", cate)
        startActivity(intent)
        finish()
    }

    private fun nextPhotoEditorActivity(
        typePhoto: TypePhotoEditor, pathList: ArrayList<String>
    ) {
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
     * Opens the beauty editor on the saved photo with no category; the overload is chosen by
     * argument count.
     */
    private fun startBeautyActivity(path: String) {
        val intent = Intent(this, BeautyEditorActivity::class.java)
        intent.putExtra("PATH_BEAUTY", path)
        startActivity(intent)
    }

    private fun startBeautyActivity(cate: String, i: Int, folder: String, path: String) {
        val intent = Intent(this, BeautyEditorActivity::class.java)
        intent.putExtra("DATA_FRAME_INDEX", i)
        intent.putExtra("DATA_FRAME_CATE", folder)
        intent.putExtra("BEAUTY_CATE", cate)
        intent.putExtra("PATH_BEAUTY", path)
        startActivity(intent)
    }

    private fun startBeautyCateActivity(cate: String, path: String) {
        val intent = Intent(this, BeautyEditorActivity::class.java)
        intent.putExtra("BEAUTY_CATE", cate)
        intent.putExtra("PATH_BEAUTY", path)
        startActivity(intent)
    }

    private fun startStoryActivity(cate: String, i: Int, folder: String) {
        // Passes the frame index, folder and tab under the same keys the beauty editor uses, but
        // no photo path.
        val intent = Intent(this, StoryMagicActivity::class.java)
        intent.putExtra("DATA_FRAME_INDEX", i)
        intent.putExtra("DATA_FRAME_CATE", folder)
        intent.putExtra("BEAUTY_CATE", cate)
        startActivity(intent)
    }

    companion object {
        const val DATA_SAVE_BEAUTY = "DATA_SAVE_BEAUTY"
    }
}
