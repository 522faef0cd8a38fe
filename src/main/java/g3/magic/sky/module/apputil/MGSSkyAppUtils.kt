/*
 * Stateless helpers for activities and views. They cover storage permission checks, the system
 * document picker for images, dp-to-pixel conversion, loading images with Glide, fade animations,
 * layout size and margins, bitmap scaling and blurring, and a network check. Permission requests
 * and the picker deliver their results later to the activity's callbacks, keyed by the request
 * code passed in. Apart from the dp helpers and the network check, each method works by changing
 * the view or bitmap it is given.
 */
package g3.magic.sky.module.apputil

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Matrix
import android.net.ConnectivityManager
import android.os.Build
import android.util.DisplayMetrics
import android.util.Pair
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.appcompat.app.AppCompatActivity

import com.bumptech.glide.Glide
import com.github.florent37.viewanimator.ViewAnimator
import com.google.android.renderscript.Toolkit

class MGSSkyAppUtils {
    /**
     * Returns false below API 23, where permissions are granted at install time. On newer versions
     * it returns true only when read access has not been granted.
     */
    fun needsStoragePermission(context: Context): Boolean {
        return (Build.VERSION.SDK_INT >= 23
                && context.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED)
    }

    /**
     * Does nothing below API 23. Otherwise the answer arrives in the activity's
     * onRequestPermissionsResult with the same code.
     */
    fun requestStoragePermission(activity: AppCompatActivity, code: Int) {
        if (Build.VERSION.SDK_INT >= 23) {
            activity.requestPermissions(arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
                    code)
        }
    }

    /**
     * Opens the system document picker. type is the broad filter, and the vararg MIME types narrow
     * it. The chosen URIs come back through onActivityResult under code.
     */
    fun performFileSearch(
        activity: AppCompatActivity,
        code: Int,
        multiple: Boolean,
        type: String,
        vararg mimetype: String?
    ) {
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.type = type
        intent.putExtra(Intent.EXTRA_MIME_TYPES, mimetype)
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, multiple)
        activity.startActivityForResult(intent, code)
    }

    /**
     * Picks any image, narrowed to PNG, JPEG and TIFF, and allows several files to be selected at
     * once.
     */
    fun performImagesSearch(activity: AppCompatActivity, code: Int) {
        performFileSearch(activity, code, true,
                "image/*", "image/png", "image/jpeg", "image/tiff")
    }

    /**
     * Converts dp to pixels using the display metrics. It gives the same result as
     * convertDpToPixel.
     */
    fun dpToPx(dp: Float, context: Context): Float {
        val resources: Resources = context.resources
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

    /**
     * Loads the image with Glide only when a URL is given. A null or empty URL leaves whatever the
     * view already shows.
     */
    fun setImage(imageView: ImageView, imageUrl: String?) {
        if (imageUrl != null && imageUrl.isNotEmpty()) {
            Glide.with(imageView.context).load(imageUrl).into(imageView)
        }
    }

    /**
     * Same as the overload above, but the dimensions are truncated to whole pixels: a width of
     * 120.9 loads at 120.
     */
    fun setImage(imageView: ImageView, imageUrl: String?, width: Float, height: Float) {
        if (imageUrl != null && imageUrl.isNotEmpty()) {
            Glide.with(imageView.context).load(imageUrl)
                    .override(width.toInt(), height.toInt()).into(imageView)
        }
    }

    fun getScreenWidth(act: Activity): Int {
        val metrics = DisplayMetrics()
        act.windowManager.defaultDisplay.getMetrics(metrics)
        return metrics.widthPixels
    }

    /**
     * Sets the view visible when the animation starts, so the 10 ms fade-in is not hidden by an
     * earlier GONE.
     */
    fun fadeInView(v: View) {
        ViewAnimator.animate(v)
                .alpha(0.0f, 1.0f)
                .duration(10)
                .onStart {
            v.visibility = View.VISIBLE
            return@onStart
        }
                .start()
    }

    /**
     * Hides the view with GONE once the 500 ms fade ends, so it stops taking layout space only
     * after it has faded.
     */
    fun fadeOutView(v: View) {
        ViewAnimator.animate(v)
                .alpha(1.0f, 0.0f)
                .duration(500)
                .onStop {
            v.visibility = View.GONE
            return@onStop
        }
                .start()
    }

    /**
     * Writes into the view's current layout params in place. A view with no layout params throws
     * here.
     */
    fun resizeViewByPixel(view: View, width: Int, height: Int) {
        val params = view.layoutParams
        params.width = width
        params.height = height
    }

    /**
     * Views whose params lack margins are left unchanged and get no error.
     */
    fun setMargins(view: View, left: Int, top: Int, right: Int, bottom: Int) {
        if (view.layoutParams is ViewGroup.MarginLayoutParams) {
            val p = view.layoutParams as ViewGroup.MarginLayoutParams
            p.setMargins(left, top, right, bottom)
            view.requestLayout()
        }
    }

    /**
     * Scales by densityDpi over 160: 10 dp at 420 dpi gives 10 × 2.625 = 26.25 px.
     */
    fun convertDpToPix(dp: Float, context: Context): Float {
        val resources = context.resources
        val metrics = resources.displayMetrics
        return dp * (metrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT)
    }

    /**
     * Scales each axis separately, so the aspect ratio can change: 200×100 scaled to 100×100 uses
     * factors 0.5 and 1.0. Filtering is off, so pixels are sampled without smoothing.
     */
    fun getResizedBitmap(
        bm: Bitmap, newWidth: Int,
        newHeight: Int
    ): Bitmap {
        val width = bm.width
        val height = bm.height
        val scaleWidth = newWidth.toFloat() / width
        val scaleHeight = newHeight.toFloat() / height
        val matrix = Matrix()
        matrix.postScale(scaleWidth, scaleHeight)
        return Bitmap.createBitmap(bm, 0, 0, width, height, matrix, false)
    }

    /**
     * Fits the given size to the view width, shrinking it further when the
     * resulting height is larger than the view height.
     */
    fun getScale(width: Float,
                 height: Float, mWidthView: Int, mHeightView: Int): Pair<Float, Float> {
        // Example: a 1000×500 image in an 800×300 view first gets width 800 and height 400. Since
        // 400 is more than 300, the width becomes 800 × 300 / 400 = 600 and the height 300, giving
        // (600, 300).
        var scaleW = mWidthView.toFloat()
        var scaleH = height * scaleW / width
        if (scaleH > mHeightView) {
            scaleW *= mHeightView.toFloat() / scaleH
            scaleH = mHeightView.toFloat()
        }
        return Pair(scaleW, scaleH)
    }

    /**
     * Clamps the radius to 1..25, the range the RenderScript Toolkit blur accepts. A radius of 0
     * becomes 1 and 40 becomes 25. The blurred result is a new bitmap.
     */
    fun blurBitmap(mContext: Context?, input: Bitmap, radius: Int): Bitmap {
        var radius2 = radius
        if (radius2 < 1) {
            radius2 = 1
        }
        if (radius2 > 25) {
            radius2 = 25
        }
        return Toolkit.blur(input, radius2)
    }

    /**
     * Returns true if any network of type WIFI or MOBILE reports itself connected. Other types,
     * such as Ethernet, are not counted.
     */
    fun haveNetworkConnection(ctx: Context): Boolean {
        var haveConnectedWifi = false
        var haveConnectedMobile = false
        try {
            val cm = ctx
                .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val netInfo = cm.allNetworkInfo
            for (ni in netInfo) {
                if (ni.typeName.equals("WIFI", ignoreCase = true)) if (ni.isConnected) haveConnectedWifi =
                    true
                if (ni.typeName.equals("MOBILE", ignoreCase = true)) if (ni.isConnected) haveConnectedMobile =
                    true
            }
        } catch (e: Exception) {
            // On any exception the error is printed, and the result uses whatever flags were set
            // before the failure.
            System.err.println(e.toString())
        }
        return haveConnectedWifi || haveConnectedMobile
    }
}
