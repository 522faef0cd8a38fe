/*
 * onApplyStyle launches on a main-thread scope, switches to the given dispatcher for
 * CartoonMixStyleModule.execute, and sets the LiveData back on the main thread. Any exception
 * becomes a null value, so observers must treat null as a failure.
 */
package g3.module.cartoonmodule.model

import android.app.Application
import android.graphics.Bitmap
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import g3.module.cartoonmodule.module.CartoonMixStyleModule
import g3.module.cartoonmodule.`object`.CartoonObjectMixed
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Runs a style transfer on the inference thread and publishes its result, or null when it fails.
 */
class CartoonModelMixStyle(application: Application) : AndroidViewModel(application) {
    private val _styledBitmap = MutableLiveData<CartoonObjectMixed?>()
    val styledBitmap: LiveData<CartoonObjectMixed?> get() = _styledBitmap
    private val scope = MainScope()

    fun onApplyStyle(
        contentBlendingRatio: Float,
        contentBitmap: Bitmap,
        styleBitmap: Bitmap,
        executor: CartoonMixStyleModule,
        inferenceThread: CoroutineDispatcher
    ) {
        scope.launch {
            // Each call posts its own result, so results arrive in the order the runs finish, not
            // the order they were started.
            _styledBitmap.value = withContext(inferenceThread) {
                try {
                    executor.execute(contentBitmap, styleBitmap, contentBlendingRatio)
                } catch (e: Exception) {
                    null
                }
            }
        }
    }
}
