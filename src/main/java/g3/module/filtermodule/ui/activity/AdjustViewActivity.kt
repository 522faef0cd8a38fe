/*
 * Shows a full-screen screen with no title bar, using the mg_adjustview_activity layout, and
 * decodes the image bytes passed in the launching intent's "byteArray" extra into a bitmap kept on
 * the activity.
 */
package g3.module.filtermodule.ui.activity

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Window
import android.view.WindowManager

import androidx.appcompat.app.AppCompatActivity

import g3.module.filtermodule.R

class AdjustViewActivity : AppCompatActivity() {

    var bitmap: Bitmap? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The title and full-screen window settings come before setContentView, because Android
        // requires window features to be requested before content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        setContentView(R.layout.mg_adjustview_activity)

        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)

        val byteArrayExtra: ByteArray? = intent.getByteArrayExtra("byteArray")
        // Stays null when the extra is absent, and decodeByteArray also returns null when the
        // bytes do not form a decodable image.
        bitmap = if (byteArrayExtra != null) BitmapFactory.decodeByteArray(
            intent.getByteArrayExtra("byteArray"), 0,
            byteArrayExtra.size
        ) else null
    }
}
