/*
 * Delivers DataPipFrame lists to a callback, serving a Hawk-cached copy first and refreshing from
 * a remote JSON endpoint. A counter in SharedPreferences goes up by one each time the cache is
 * served and is reset to zero after a successful fetch, and checkCache reads it to decide whether
 * to fetch. Fetches run on the RxJava io scheduler and deliver on the main thread, where the
 * result replaces the Hawk cache and goes to the callback.
 */
package g3.module.pipframemagic.data.remote

import android.content.Context
import android.util.Log

import com.orhanobut.hawk.Hawk

import g3.module.pipframemagic.data.api.FilterClient
import g3.module.pipframemagic.data.api.TheDBInterface
import g3.module.pipframemagic.data.entities.DataPipFrame
import g3.module.pipframemagic.utils.PipUtils

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class PipFactoryMagic(private val context: Context, private val onLoadDataSuccess: ((ArrayList<DataPipFrame>) -> Unit)) {
    val URL_API_FRAME = "https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/"
    val PRAM_FRAME = "API%2F${PipUtils.FOLDER_API}%2Fpip_creative.json?alt=media&token=YOUR_TOKEN"
    private val compositeDisposable = CompositeDisposable()
    private val lisDataApi = ArrayList<DataPipFrame>()
    private val cacheTimeFolder = "PiPFrameTime"
    private val folderCacheName = "PiPFrameFolder"
    /**
     * Read once at construction, so a later fetch saves to Hawk without changing this list.
     */
    private val listCache: ArrayList<DataPipFrame> = Hawk.get(folderCacheName, ArrayList())
    private val apiService = FilterClient.getClient(URL_API_FRAME)

    companion object {
        const val LIMIT_TIME = 10
        const val MIN_TIME = 0
    }


    // Delivers cached data first; reloads from the API when the use counter is at MIN_TIME or has reached LIMIT_TIME
    fun checkCache() {
        if (listCache.size > 0) {
            // With a cache, a counter of 9 becomes 10 and the check below fetches, so the callback
            // can fire twice. A counter of 0 becomes 1, so only an empty cache reaches the
            // MIN_TIME branch.
            setTime(context, isTimeData(context)!! + 1)
            onLoadDataSuccess.invoke(listCache)
        }
        if (isTimeData(context)!! >= LIMIT_TIME || isTimeData(context) == MIN_TIME) {
            loadDataCreate()
        }
    }

    /**
     * Returns 0 when nothing has been stored yet, which checkCache treats as a reason to fetch.
     */
    private fun isTimeData(context: Context): Int? {
        return context.getSharedPreferences(cacheTimeFolder, Context.MODE_PRIVATE).getInt(cacheTimeFolder, 0)
    }

    private fun setTime(context: Context, time: Int) {
        val sp = context.getSharedPreferences(cacheTimeFolder, Context.MODE_PRIVATE)
        val edit = sp.edit()
        edit.putInt(cacheTimeFolder, time)
        edit.apply()
    }

    private fun loadDataCreate() {
        compositeDisposable.add(apiService.getPipFrame(PRAM_FRAME)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    Log.d("loadDataCreate", "size = " + it.startLink)
                    lisDataApi.clear()
                    lisDataApi.add(it)
                    // After this reset, the next nine cache hits skip the network and the tenth
                    // triggers a fetch.
                    setTime(context, MIN_TIME)
                    Hawk.put(folderCacheName, lisDataApi)
                    onLoadDataSuccess.invoke(lisDataApi)
                }, {
                    // load errors are ignored
                })
        )
    }
}
