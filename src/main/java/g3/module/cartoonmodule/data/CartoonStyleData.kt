/*
 * checkDataExist is the single entry point: a non-empty cached folder list answers at once, and
 * otherwise one Retrofit request is enqueued. Network results are posted to the main-looper
 * handler, so save and the callback both run on the main thread. save expands each folder, writes
 * the catalogue to preferences and Hawk, then reloads CartoonCacheData so that later checks are
 * served from the cache. Set requestAPICallback before calling, because a null callback is skipped
 * without notice.
 */
package g3.module.cartoonmodule.data

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.gson.Gson
import com.orhanobut.hawk.Hawk
import g3.module.cartoonmodule.network.CartoonNetwork
import g3.module.cartoonmodule.network.CartoonResponse
import g3.module.cartoonmodule.network.FolderItem
import g3.module.cartoonmodule.utils.CartoonConfig
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Makes the style catalogue ready: the cached one when CartoonCacheData holds folders, else the
 * served tensorflow_style_transfer_amazon.json, whose folders get one style per file (1.jpg up to
 * total_file.jpg) and which is saved for next time. The callback runs on the main thread.
 */
class CartoonStyleData {
    var requestAPICallback: ICartoonResponseData? = null
    private val main = Handler(Looper.getMainLooper())

    fun checkDataExist(context: Context) {
        // A cached empty list counts as missing and triggers a fresh request.
        if (!CartoonCacheData.styleObject.listFolder.isNullOrEmpty()) {
            requestAPICallback?.onSuccess()
            return
        }
        val service = CartoonNetwork().initNetwork()
        // When initNetwork gives no service, a failure is reported and the cache is left
        // untouched.
        if (service == null) {
            requestAPICallback?.onFailed()
            return
        }
        service.getDataStyle().enqueue(object : Callback<CartoonResponse> {
            override fun onResponse(call: Call<CartoonResponse>, response: Response<CartoonResponse>) {
                // The body is read on the callback thread and then handled on the main thread.
                val body = response.body()
                main.post {
                    // A successful HTTP status without list_folder is treated as a failure, and
                    // nothing is saved.
                    if (response.isSuccessful && body?.list_folder != null) {
                        save(context, body)
                        requestAPICallback?.onSuccess()
                    } else {
                        requestAPICallback?.onFailed()
                    }
                }
            }

            override fun onFailure(call: Call<CartoonResponse>, t: Throwable) {
                main.post { requestAPICallback?.onFailed() }
            }
        })
    }

    private fun save(context: Context, response: CartoonResponse) {
        // The !! holds because checkDataExist calls save only when list_folder is non-null.
        for (folder in response.list_folder!!) {
            // A total_file of 0 or less gives an empty range and so an empty listStyle. A
            // total_file of 3 gives items with ids "1", "2" and "3", each copying the folder's
            // names, thumb, alpha and video flag.
            folder.listStyle = (1..folder.total_file).map { i ->
                FolderItem().apply {
                    id = i.toString()
                    nameVi = folder.name_vi
                    nameEn = folder.name_en
                    nameFolder = folder.name_folder
                    thumbFolder = folder.thumb_folder
                    defaultAlpha = folder.default_alpha
                    watchVideo = folder.watch_video
                }
            }
        }
        // apply writes to disk asynchronously, but the in-memory values are already visible to the
        // init call below.
        context.getSharedPreferences(CartoonConfig.prefsName, Context.MODE_PRIVATE).edit()
            .putString(CartoonConfig.start_link, response.start_link)
            .putString(CartoonConfig.root_folder, response.root_folder)
            .putString(CartoonConfig.end_link, response.end_link)
            .putString(CartoonConfig.listFolder, Gson().toJson(response.list_folder))
            .apply()
        // Without link_download_model, the previous model links in Hawk stay in place.
        response.link_download_model?.let {
            Hawk.put(CartoonConfig.f16_256, it.f16_256)
            Hawk.put(CartoonConfig.f16_384, it.f16_384)
            Hawk.put(CartoonConfig.quantized_256, it.quantized_256)
            Hawk.put(CartoonConfig.quantized_384, it.quantized_384)
        }
        // Reloading here makes styleObject hold the new catalogue before onSuccess runs.
        CartoonCacheData.init(context)
    }
}
