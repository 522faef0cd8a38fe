/*
 * Groups stateless helpers for the dispersion screens: storage permission checks and requests, a
 * system document picker, dp-to-pixel conversion, Glide image loading, screen width and fades with
 * ViewAnimator. The class keeps no fields, so callers such as the adapter create a new instance
 * per use. Permission and picker results come back to the activity's callbacks with the request
 * code passed in.
 */
package g3.module.libdispersioneffect.apputils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.View
import android.widget.ImageView

import androidx.appcompat.app.AppCompatActivity

import com.bumptech.glide.Glide
import com.github.florent37.viewanimator.ViewAnimator

class DispersionAppUtils {
    fun needsStoragePermission(context: Context): Boolean {
        // Below API 23 this returns false because the permission is granted at install; 0 is
        // PackageManager.PERMISSION_GRANTED.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context.checkSelfPermission("android.permission.READ_EXTERNAL_STORAGE") != 0
    }

    fun requestStoragePermission(activity: AppCompatActivity, code: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            activity.requestPermissions(arrayOf<String>("android.permission.READ_EXTERNAL_STORAGE"), code)
        }
    }

    /**
     * The type sets a broad filter and EXTRA_MIME_TYPES narrows it. The result comes to
     * onActivityResult with the given code; when multiple is true, several picks arrive in the
     * intent's ClipData.
     */
    fun performFileSearch(activity: AppCompatActivity, code: Int, multiple: Boolean, type: String, vararg mimetype: String){
        // ACTION_OPEN_DOCUMENT is the intent to choose a file via the system's file
        // browser.
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)

        // Filter to only show results that can be "opened", such as a
        // file (as opposed to a list of contacts or timezones)
        intent.addCategory(Intent.CATEGORY_OPENABLE)

        intent.type = type

        intent.putExtra(Intent.EXTRA_MIME_TYPES, mimetype)

        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, multiple)
        activity.startActivityForResult(intent, code)
    }

    fun performImagesSearch(activity: AppCompatActivity, code: Int) {
        performFileSearch(activity, code, true, "image/*", "image/png", "image/jpeg", "image/tiff")
    }

    /**
     * Scales by the display density, so 16 dp at density 2.0 gives 32 px; convertDpToPixel
     * computes the same value.
     */
    fun dpToPx(dp: Float, context: Context): Float {
        val resources = context.resources
        val metrics = resources.displayMetrics
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics)
    }

    fun setImageResource(imageView: ImageView, res: Int) {
        imageView.setImageResource(res)
    }

    fun convertDpToPixel(dp: Float, context: Context): Float {
        val resources = context.resources
        val metrics = resources.displayMetrics
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics)
    }

    fun setImage(imageView: ImageView, imageUrl: String?) {
        // A null or empty URL skips loading, so the view keeps whatever image it already shows.
        if (imageUrl != null && !imageUrl.equals("")) {
            Glide.with(imageView.context).load(imageUrl).into(imageView)
        }
    }

    fun getScreenWidth(act: Activity): Int {
        val displayMetrics = DisplayMetrics()
        act.windowManager.defaultDisplay.getMetrics(displayMetrics)
        return displayMetrics.widthPixels
    }

    /**
     * The 10 ms fade-in makes the view visible as soon as it starts.
     */
    fun fadeInView(v: View) {
        ViewAnimator
            .animate(v)
            .alpha(.0f, 1.0f)
            .duration(10)
            .onStart { v.setVisibility(View.VISIBLE) }
            .start()
    }

    /**
     * The view stays visible and touchable during the 500 ms fade and becomes GONE only when the
     * animation stops.
     */
    fun fadeOutView(v: View) {
        ViewAnimator
            .animate(v)
            .alpha(1.0f, .0f)
            .duration(500)
            .onStop() { v.setVisibility(View.GONE) }
            .start()
    }
}
