/*
 * Test screen for the focus view. After the layout is set, Glide loads the drawable named demo as
 * a bitmap. When it arrives, the view gets the shape URL parts, builds itself from that bitmap and
 * receives a listener whose apply and close handlers do nothing. saveBitmap writes a bitmap as a
 * PNG into internal storage under a timestamped name.
 */
package g3.magic.module.focus.activity

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Log

import androidx.appcompat.app.AppCompatActivity

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

import g3.magic.module.focus.R
import g3.magic.module.focus.appinterface.OnFocusViewListener
import g3.magic.module.focus.view.FocusView

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class TestFocusActivity : AppCompatActivity() {

    var BASE_URL_SHAPE =
        "https://firebasestorage.googleapis.com/v0/b/sample-bucket.appspot.com/o/"
    var URL_SHAPE_ONLINE =
        "API%2Fmask_shape.json?alt=media&token=YOUR_TOKEN"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fo_activity_test)
        loadBitmap()
    }

    private fun loadBitmap() {
        Glide
            .with(this)
            .asBitmap()
            .load(resources.getIdentifier("demo", "drawable", packageName))
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    // The view is looked up three times: setUrl runs before createView, and the
                    // listener is attached only after the view is built.
                    findViewById<FocusView>(R.id.foFocusView).setUrl(BASE_URL_SHAPE, URL_SHAPE_ONLINE)
                    findViewById<FocusView>(R.id.foFocusView).createView(resource)
                    findViewById<FocusView>(R.id.foFocusView)
                        .mOnFocusViewListener = object : OnFocusViewListener {
                            override fun onClickApply(bitmap: Bitmap?) {
                            }

                            override fun onClickClose(bitmap: Bitmap?) {
                            }
                        }
                }

                // Nothing is released here, because the bitmap was handed straight to the view.
                override fun onLoadCleared(placeholder: Drawable?) {

                }
            })
    }

    /**
     * Null input is ignored. The name uses the current milliseconds, so two saves in the same
     * millisecond write to the same file, and the second overwrites the first.
     */
    fun saveBitmap(bmOut: Bitmap?) {
        if (null != bmOut) {
            val f = File(
                filesDir,
                System.currentTimeMillis().toString() + "_testImage.png"
            )
            // An IOException from writeBitmap is not caught here and propagates to the caller.
            writeBitmap(f, bmOut, Bitmap.CompressFormat.PNG, 100)
            Log.e("TAG", " file save = " + f.absolutePath)
        }
    }

    @Throws(IOException::class)
    private fun writeBitmap(
        f: File,
        bitmap: Bitmap,
        format: Bitmap.CompressFormat,
        quality: Int
    ) {
        // use closes the stream even if compress throws, and the quality value 100 has no effect
        // for lossless PNG.
        FileOutputStream(f).use { fos ->
            bitmap.compress(format, quality, fos)
            fos.flush()
        }
    }
}
