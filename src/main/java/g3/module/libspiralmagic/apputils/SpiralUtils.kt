/*
 * Stateless helpers for storage permission, document picking, dp-to-pixel conversion, Glide image
 * loading, screen width, fade animations, view sizing and a connectivity check. Each method works
 * only on its arguments, so no call order is needed; the picker and permission requests report
 * back through the activity's callbacks under the given request code.
 */
package g3.module.libspiralmagic.apputils

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.os.Build
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.github.florent37.viewanimator.ViewAnimator
import android.content.Intent

class SpiralUtils {

    /**
     * Below API 23 the && short-circuits to false without checking, since runtime permissions only
     * exist from that level.
     */
    fun needsStoragePermission(context: Context): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
    }

    /**
     * Returns Unit below API 23, so no request is made and no permission result callback follows.
     */
    fun requestStoragePermission(activity: AppCompatActivity, code: Int) =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            activity.requestPermissions(
                arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
                code
            )
        } else Unit

    /**
     * The intent is limited to openable items, with type as the broad filter and mimetype as the
     * accepted list; the pick arrives in onActivityResult under code.
     */
    fun performFileSearch(
        activity: AppCompatActivity,
        code: Int,
        multiple: Boolean,
        type: String,
        vararg mimetype: String
    ) {
        with(
            Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
                addCategory(Intent.CATEGORY_OPENABLE)
                this.type = type
                putExtra(Intent.EXTRA_MIME_TYPES, mimetype)
                putExtra(Intent.EXTRA_ALLOW_MULTIPLE, multiple)
            }
        ) {
            activity.startActivityForResult(this, code)
        }
    }

    fun performImagesSearch(activity: AppCompatActivity, code: Int) =
        performFileSearch(
            activity,
            code,
            true,
            "image/*",
            "image/png",
            "image/jpeg",
            "image/tiff"
        )

    /**
     * Same conversion as convertDpToPixel; for example 8 dp at density 2.0 gives 16 px.
     */
    fun dpToPx(dp: Float, context: Context): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics)

    fun setImageResource(imageView: ImageView, res: Int) = imageView.setImageResource(res)

    fun convertDpToPixel(dp: Float, context: Context) =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics)

    /**
     * A null or empty URL leaves the view's current image untouched; otherwise Glide loads it
     * asynchronously.
     */
    fun setImage(imageView: ImageView, imageUrl: String?) {
        if (imageUrl != null && imageUrl != "") {
            Glide.with(imageView.context)
                .load(imageUrl)
                .into(imageView)
        }

    }

    fun getScreenWidth(act: Activity): Int {
        val displayMetrics = DisplayMetrics()
        act.windowManager.defaultDisplay.getMetrics(displayMetrics)
        return displayMetrics.widthPixels
    }

    /**
     * The view becomes visible as the 10 ms fade-in starts, so it appears almost at once.
     */
    fun fadeInView(v: View) {
        ViewAnimator.animate(v)
            .alpha(0f, 1f)
            .duration(10)
            .onStart {
                v.visibility = View.VISIBLE
            }
            .start()
    }

    /**
     * GONE is set only after the 500 ms fade-out stops, so the view keeps its layout space until
     * then.
     */
    fun fadeOutView(v: View) {
        ViewAnimator.animate(v)
            .alpha(1f, 0f)
            .duration(500)
            .onStop {
                v.visibility = View.GONE
            }
            .start()
    }

    /**
     * Mutates the view's existing layout params, so the view must already have them.
     */
    fun resizeViewByPixel(view: View, width: Int, height: Int) {
        val params = view.layoutParams
        params.width = width
        params.height = height
    }

    /**
     * True if any network listed as WIFI or MOBILE is connected; other types are ignored, and any
     * exception, including a failed cast, yields false.
     */
    fun haveNetworkConnection(ctx: Context): Boolean {
        var haveConnectedWifi = false
        var haveConnectedMobile = false
        return try {
            val systemService = ctx.getSystemService(Context.CONNECTIVITY_SERVICE)
            val cm = systemService as ConnectivityManager
            val netInfo = cm.allNetworkInfo;
            for (ni in netInfo) {
                if (ni.typeName.equals("WIFI", ignoreCase = true)) {
                    if (ni.isConnected) {
                        haveConnectedWifi = true
                    }
                }
                if (ni.typeName.equals("MOBILE", ignoreCase = true)) {
                    if (ni.isConnected) {
                        haveConnectedMobile = true
                    }
                }
            }
            haveConnectedWifi || haveConnectedMobile
        } catch (e: Exception) {
            System.err.println(e.toString())
            false
        }
    }
}
