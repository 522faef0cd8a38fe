/*
 * Specializes the module's gallery screen for this app. The folder and preselected position come
 * from intent extras set by the caller, and a GalleryListener maps each gallery action to a
 * destination. Edit and view-edit open BeautyEditorActivity with the single path, and collage
 * opens PhotoEditorActivity with the picked list. Make-video, when online, asks for confirmation
 * before logging an event and showing another app's store page. Share sends the image with a
 * message ending in this app's store link. Two native ad slots are loaded in onCreate and hidden
 * whenever InApp reports VIP, a check run from the VipUtils callback and on every resume.
 */
package g3.magic.magic.activity

import android.content.Intent
import android.os.Bundle
import android.widget.Toast

import g3.magic.R
import g3.magic.activity.PhotoEditorActivity
import g3.magic.dialog.DialogConfirmSure
import g3.magic.enums.TypePhotoEditor
import g3.magic.magic.beauty.BeautyEditorActivity
import g3.magic.magic.vip.InApp
import g3.magic.magic.vip.VipUtils
import g3.module.home.activity.GalleryActivity
import g3.module.home.appinterface.GalleryListener
import g3.moduleconnectlibwithads.InstanceConnectLibWithAds

import java.util.ArrayList

import lib.myfirebase.MyFirebase
import lib.mylibutils.OnContinueListener

import mylibsutil.util.UtilLib

/**
 * Màn hình chọn ảnh từ thư viện ảnh.
 */
class DirectGalleryActivity : GalleryActivity() {

    /**
     * Kept as a field so the callback passed at creation can hide ads once VIP state is known.
     */
    private var vipUtils: VipUtils? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // load ads native
        InstanceConnectLibWithAds.loadAdsNative(
            findViewById(R.id.mgLayoutAds),
            InstanceConnectLibWithAds.native180
        )
        InstanceConnectLibWithAds.loadAdsNative(
            findViewById(R.id.ViewAds),
            InstanceConnectLibWithAds.native180
        )

        onListener()
        initVip()
    }

    private fun initVip() {
        vipUtils = VipUtils(this@DirectGalleryActivity) {
            checkShowAdsPayPremium()
        }

        // Whenever VipUtils invokes its constructor callback, the VIP check runs again.
        vipUtils?.creative(null)
    }


    private fun checkShowAdsPayPremium() {
        // This only hides ads; nothing here shows them again.
        if (InApp.isVip()) {
           hideAds()
        }
    }

    override fun onResume() {
        super.onResume()
        checkShowAdsPayPremium()
    }

    override fun getPathFolder() {
        // The position falls back to -1 when the extra is missing, but the folder extra is
        // required, because the !! throws if it is absent.
        positionSelectItem = intent.getIntExtra("INTENT_POSITION_GALLERY", -1)
        parentDirectory = intent.getStringExtra("INTENT_KEY_PATH_FOLDER")!!
    }

    private fun onListener() {
        mGalleryListener = object : GalleryListener {
            override fun onClickEditGallery(path: String) {
                startBeautyActivity(path)
            }

            override fun onClickCollageGallery(listPath: ArrayList<String>) {
                nextPhotoEditorActivity(TypePhotoEditor.PHOTO_COLLAGE, listPath)
            }

            override fun onClickMakeVideoGallery(listPath: ArrayList<String>) {
                // Video making is handed to another app, so only the store prompt runs here.
                openAppVideo()
            }

            override fun onClickViewEditGallery(path: String) {
                startBeautyActivity(path)
            }

            override fun onClickViewShareGallery(path: String) {
                val sharePackage =
                    "https://play.google.com/store/apps/details?id=$packageName"
                // The message is the share text followed by the store page address built from this
                // app's package name.
                val shareTitle = resources.getString(R.string.message_share) + sharePackage
                UtilLib.getInstance().shareImageAndText(
                    this@DirectGalleryActivity,
                    path,
                    getString(R.string.app_name),
                    shareTitle
                )
            }
        }
    }

    /**
     * Open app video:
     */
    private fun openAppVideo() {
        // Without a network connection, a toast is shown instead of the dialog.
        if (UtilLib.getInstance().haveNetworkConnection(this)) {
            // The target package name is read from resources before the dialog, so the listener
            // can use it.
            val namePackage = resources.getString(R.string.name_id_package)

            DialogConfirmSure(this@DirectGalleryActivity).show(object : OnContinueListener {
                override fun onContinueListener() {
                    // The event is sent only after the user confirms in the dialog.
                    MyFirebase.sendEvent(
                        this@DirectGalleryActivity,
                        "MENU_TOP_ADS"
                    )
                    UtilLib.getInstance().showDetailApp(
                        this@DirectGalleryActivity,
                        namePackage
                    )
                }
            })
        } else {
            Toast.makeText(
                this,
                R.string.message_network_not_available,
                Toast.LENGTH_LONG
            ).show()
        }
    }

    private fun startBeautyActivity(path: String) {
        val intent = Intent(this@DirectGalleryActivity, BeautyEditorActivity::class.java)
        intent.putExtra("PATH_BEAUTY", path)
        startActivity(intent)
    }

    /**
     * Edit Photo
     *
     * @param typePhoto: type of editor
     * @param pathList:  list path
     */
    private fun nextPhotoEditorActivity(typePhoto: TypePhotoEditor, pathList: ArrayList<String>) {
        val intent =
            Intent(this@DirectGalleryActivity, PhotoEditorActivity::class.java)
        // The grid style equals the number of picked photos, e.g. three paths set
        // BUNDLE_KEY_GRID_STYLE to 3, and editing starts at image index 0.
        if (typePhoto === TypePhotoEditor.PHOTO_COLLAGE) {
            intent.putExtra(
                "BUNDLE_KEY_GRID_STYLE",
                pathList.size
            )
            intent.putExtra("BUNDLE_KEY_IMAGE_INDEX", 0)
            intent.putStringArrayListExtra("BUNDLE_KEY_LIST_IMG_PICK", pathList)
        }
        // The editor type and IS_SORT_TAB false are set for every type, while the collage extras
        // are set only for PHOTO_COLLAGE.
        intent.putExtra("BUNDLE_KEY_TYPE_PHOTO_EDITOR", typePhoto)
        intent.putExtra("IS_SORT_TAB", false)

        this@DirectGalleryActivity.startActivity(intent)
    }
}
