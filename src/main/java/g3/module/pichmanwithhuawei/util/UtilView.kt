/*
 * Groups stateless helpers for toasts, file and result URIs, text styling, fades and pixel
 * conversion, all reached through the UtilView singleton. getUri pulls the URI stored under
 * CUTOUT_EXTRA_RESULT from a result intent. The two fade helpers pair a 400 ms fade-in with a 300
 * ms fade-out.
 */
package g3.module.pichmanwithhuawei.util

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.os.Environment
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.TextView
import android.widget.Toast
import g3.module.pichmanwithhuawei.util.ConstantHuawei.CUTOUT_EXTRA_RESULT
import java.io.File
import kotlin.jvm.JvmStatic

object UtilView {


    /**
     * Storage read and write permissions, kept as an array so they can be passed together to a
     * permission request.
     */
    val PERMISSIONS = arrayOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )


    fun toast(context: Context, message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    fun convertPathToUri(path: String): Uri {
        val file = File(path)
        return Uri.fromFile(file)
    }

    @JvmStatic
    fun getUri(data: Intent?): Uri? {
        return if (data != null) {
            val uri: Uri? = data.getParcelableExtra(CUTOUT_EXTRA_RESULT)
            uri
        } else null
    }


    fun testUti() {
        Environment.getExternalStorageDirectory().toString()
    }


    /**
     * color and image are resource ids. Passing image in the top slot places the drawable above
     * the text.
     */
    fun setColor(textView: TextView, image: Int, context: Context, color: Int) {
        textView.setTextColor(context.resources.getColor(color))
        textView.setCompoundDrawablesWithIntrinsicBounds(0, image, 0, 0)
    }

    fun setAnimationText(view: View) {
        val anim: Animation =
            AlphaAnimation(0.0f, 1.0f)
        anim.duration = 400
        view.startAnimation(anim)
    }

    fun setAnimationGone(view: View) {
        val anim: Animation =
            AlphaAnimation(1.0f, 0.0f)
        anim.duration = 300
        view.startAnimation(anim)
    }

    /**
     * Divides by the system density and truncates, so 100 px at density 2.75 gives 36.36, which
     * becomes 36 dp.
     */
    fun pxToDp(px: Int): Int {
        val displayMetrics = Resources.getSystem().displayMetrics
        return (px / displayMetrics.density).toInt()
    }
}
