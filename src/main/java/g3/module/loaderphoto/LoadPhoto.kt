/*
 * Asks the media loader for the device's photos and hands the resulting PhotoResult to the
 * onSuccess callback given at construction.
 */
package g3.module.loaderphoto

import android.content.Context

import androidx.fragment.app.FragmentActivity

import com.jiajunhui.xapp.medialoader.MediaLoader
import com.jiajunhui.xapp.medialoader.bean.PhotoResult
import com.jiajunhui.xapp.medialoader.callback.OnPhotoLoaderCallBack

class LoadPhoto (private val context: Context,private  val onSuccess: (PhotoResult) -> Unit) {

    fun requestImageStore() {
        // The context must be a FragmentActivity; any other Context makes this cast throw.
        MediaLoader.getLoader().loadPhotos(context as FragmentActivity, object : OnPhotoLoaderCallBack {
            override fun onResult(result: PhotoResult) {
                onSuccess(result)
            }
        })
    }
}
