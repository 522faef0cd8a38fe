/*
 * Adapts the camera screen from the camera module. Most hooks have empty bodies, and the ones that
 * act send the captured bitmap onward. A gallery request opens DirectGalleryActivity on the app's
 * save folder with no item preselected. A captured bitmap is either shared through MediaStore and
 * a chooser, or saved to internal storage and opened in BeautyEditorActivity through the
 * PATH_BEAUTY extra. clearDataSticker is static, so other code can reset the cached sticker path
 * list in Hawk to an empty list.
 */
package g3.magic.magic.activity

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore

import com.orhanobut.hawk.Hawk

import g3.magic.AppConst
import g3.magic.R
import g3.magic.magic.beauty.BeautyEditorActivity
import g3.module.module_camera.activity.CameraBeautyActivity
import g3.moduleconnectlibwithads.InstanceConnectLibWithAds

import java.util.ArrayList

import kotlin.jvm.JvmStatic

import lib.mylibutils.UtilLibKotlin

class CameraMagicActivity : CameraBeautyActivity() {

    override fun onStopCamera() {

    }

    override fun onBack() {

    }

    companion object {
        @JvmStatic
        fun clearDataSticker() {
            Hawk.put("PATH_CACHE_STICKER", ArrayList<String>())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view is looked up after super.onCreate, so the layout that holds llAdsViewHome is
        // already set.
        InstanceConnectLibWithAds.loadAdsNative(
            findViewById(R.id.llAdsViewHome),
            InstanceConnectLibWithAds.nativeSmall
        )
    }

    override fun libPor(path: String) {

    }

    override fun nextPhotoEditor(pathFile: String, typeContinue: Int) {

    }

    override fun showLibGallery() {
        val i =
            Intent(this@CameraMagicActivity, DirectGalleryActivity::class.java)
        i.putExtra("INTENT_KEY_PATH_FOLDER", AppConst.PATH_FILE_SAVE_PHOTO)
        // -1 opens the gallery with no item selected, the same fallback DirectGalleryActivity uses
        // when the extra is absent.
        i.putExtra("INTENT_POSITION_GALLERY", -1)
        startActivity(i)
    }

    override fun viewSaveShow() {

    }

    override fun goneViewSave() {

    }

    override fun shareFileSave(bitmap: Bitmap?) {
        sharePalette(bitmap!!)
    }


    override fun editFileSave(bitmap: Bitmap?) {
        // The file name is the current time in milliseconds, so each edit writes a new file
        // instead of overwriting an earlier one.
        val path = UtilLibKotlin.saveToInternalStorage(
            this@CameraMagicActivity,
            bitmap!!,
            System.currentTimeMillis().toString(),
            true
        )
        startBeautyActivity(path!!)
    }


    /**
     * Share image
     */
    private fun sharePalette(bitmap: Bitmap) {
        // insertImage adds the bitmap to the shared image store and returns its URI as a string,
        // which is parsed here for EXTRA_STREAM.
        val bmpUri: Uri = Uri.parse(
            MediaStore.Images.Media.insertImage(
                contentResolver,
                bitmap, "palette", "share palette"
            )
        )
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = "image/png"
        shareIntent.putExtra(Intent.EXTRA_STREAM, bmpUri)
        startActivity(
            Intent.createChooser(
                shareIntent,
                "Share"
            )
        )

    }

    private fun startBeautyActivity(path: String) {
        val intent = Intent(this@CameraMagicActivity, BeautyEditorActivity::class.java)
        intent.putExtra("PATH_BEAUTY", path)
        startActivity(intent)
    }

}
