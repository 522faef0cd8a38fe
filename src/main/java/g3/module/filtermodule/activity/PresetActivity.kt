/*
 * Gives subclasses a full-screen activity that shows the preset layout and loads one image as a
 * bitmap. onCreate calls the subclass's getPathImage, which must set mPathImage. It then starts a
 * Glide load of that path and passes the decoded bitmap to createFilterNewUtils.
 */
package g3.module.filtermodule.activity

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Window
import android.view.WindowManager

import androidx.appcompat.app.AppCompatActivity

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

import g3.module.filtermodule.R
import g3.module.filtermodule.ui.view.FilterNewUtils

abstract class PresetActivity : AppCompatActivity() {
    val BASE_URL_PRESET = "https://firebasestorage.googleapis.com/v0/b/photo-storage.example/"
    val URL_PRESET_ONLINE = "o/API%2FSky%2Ffilter.json?alt=media&token=YOUR_TOKEN_HERE"
    /**
     * Stays empty unless getPathImage assigns it before getImagePath runs.
     */
    var mPathImage = ""
    abstract fun getPathImage()


    private var filterNewUtils: FilterNewUtils? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The no-title feature has to be requested before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        setContentView(R.layout.mp_preset_layout_preset_activity)
        // This must run before getImagePath, because the load reads mPathImage.
        getPathImage()
        getImagePath()


    }

    private fun getImagePath() {
        // The request is tied to this activity's lifecycle, so Glide clears it when the activity
        // is destroyed. Unlike loadBitmap, the default caching applies here.
        Glide.with(this)
            .asBitmap()
            .load(mPathImage)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    createFilterNewUtils(resource)
                }

                override fun onLoadCleared(placeholder: Drawable?) {}
            })
    }

    private fun createFilterNewUtils(bitmap: Bitmap) {
    }
}
