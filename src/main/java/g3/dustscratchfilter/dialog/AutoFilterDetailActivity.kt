/*
 * Reads the photo from the companion's mBitmapOut and the category and index from the intent,
 * shows the photo, then swaps in the blended result once the filter image arrives. Apply can save
 * and answer only after that arrival. Cancel just closes without setting a result.
 */
package g3.dustscratchfilter.dialog

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import g3.dustscratchfilter.R
import g3.dustscratchfilter.entities.DataSuccess
import g3.dustscratchfilter.utils.UtilsView

/**
 * One filter of a category on the photo (mBitmapOut): the filter image at POSITION of DATA_SUCCESS
 * blended in its mode and default opacity. Apply saves the result and answers with its path, the
 * category's English name and the position, as the dust-scratch screen answers its caller.
 */
class AutoFilterDetailActivity : AppCompatActivity() {
    /**
     * Null until the filter image has loaded and been blended; apply does nothing while it is
     * null.
     */
    private var bitmapResult: Bitmap? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.mdsf_activity_auto_filter_detail)
        val position = intent.getIntExtra("POSITION", 0)
        // An absent extra makes this cast throw, since the target type is non-null.
        val dataSuccess = intent.getSerializableExtra("DATA_SUCCESS") as DataSuccess
        // Without a photo the screen closes at once; return finish() ends onCreate because finish
        // returns Unit.
        val bitmap = mBitmapOut ?: return finish()
        val imgPhoto = findViewById<ImageView>(R.id.mdsf_dialog_editor_img_photo)
        imgPhoto.setImageBitmap(bitmap)
        // POSITION indexes array_url and array_mode alike, so both lists must hold at least
        // position + 1 entries.
        UtilsView.loadBitmapFilter(this, dataSuccess.array_url[position].link_icon, UtilsView.getSize(bitmap.width, bitmap.height)) {
            bitmapResult = UtilsView.setBitmapFilterMode(bitmap, it, dataSuccess.array_mode[position], dataSuccess.appDefaultAlpha)
            imgPhoto.setImageBitmap(bitmapResult)
        }
        findViewById<View>(R.id.mdsf_dialog_editor_layout_cancel).setOnClickListener { finish() }
        findViewById<View>(R.id.mdsf_dialog_editor_layout_editor).setOnClickListener {
            val result = bitmapResult ?: return@setOnClickListener
            setResult(Activity.RESULT_OK, Intent()
                .putExtra("MDSF_PATH_SHARE", UtilsView.saveImageToInternalStorage(this, result))
                .putExtra("MDSF_DATA_SUCCESS_NAME_EN", dataSuccess.name_en)
                .putExtra("MDSF_DATA_SUCCESS_POSITION", position))
            finish()
        }
    }

    /**
     * mBitmapOut lives in the companion, so it stays set after this screen finishes; onCreate only
     * reads it.
     */
    companion object {
        /** The full-size photo, handed over by the filter page before it starts this screen. */
        var mBitmapOut: Bitmap? = null
    }
}
