/*
 * Delivers the effect settings through onLoadDataSuccess, serving a Hawk-cached copy and
 * downloading a fresh one at intervals. A SharedPreferences counter tracks how often the cache has
 * been served since the last successful download. checkCacheSky bumps the counter and decides
 * whether to fetch, and loadDataSky resets it and rewrites the cache. A single call can therefore
 * invoke the callback twice, first with the cache and then with the download.
 */
package g3.module.cameraglitch.data.remote

import android.content.Context

import com.orhanobut.hawk.Hawk

import g3.module.cameraglitch.data.api.FilterClient
import g3.module.cameraglitch.data.api.TheDBInterface
import g3.module.cameraglitch.data.entities.DataEffect
import g3.module.cameraglitch.util.Utils

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class EffectPhotoFactory(
    private val context: Context, private val onLoadDataSuccess: (ArrayList<DataEffect>) -> Unit

) {
    /**
     * Kotlin runs init blocks and property initializers in declaration order, so Hawk is
     * initialized here before listCache reads from it.
     */
    init {
        Hawk.init(context).build()
    }

    private val urlApi: String =
        "https://firebasestorage.googleapis.com/v0/b/YOUR_STORAGE_BUCKET/o/"
    private val parameterName: String =
        "API%2F" + Utils.FOLDER_API + "%2Feffect_magic.json?alt=media&token=YOUR_ACCESS_TOKEN"
    private val apiService: TheDBInterface = FilterClient.getClient(urlApi)
    private var endLink: String = ""
    private val compositeDisposable = CompositeDisposable()
    private var startLink: String = ""
    private var folderData: String = ""
    private val listData: ArrayList<DataEffect> = arrayListOf()
    private val listCache: ArrayList<DataEffect> =
        Hawk.get(folderCacheName, arrayListOf<DataEffect>())

    companion object {
        const val folderCacheName: String = "folderCacheGlitch"
        const val cacheTimeFolder: String = "cacheTimeGlitch"
        const val LIMIT_TIME: Int = 10
        const val MIN_TIME: Int = 0
    }

    fun checkCacheSky() {
        if (listCache.size > 0) {
            isTimeData(context)?.plus(1)?.let { setTime(context, it) }
            onDataBackground(listCache)
        }
        // Fetch from the server on first use or once the cache has been served LIMIT_TIME times
        if ((isTimeData(context) ?: MIN_TIME) >= LIMIT_TIME || isTimeData(context) == MIN_TIME) {
            loadDataSky()
        }
    }

    private fun loadDataSky() {
        // The request runs on the IO scheduler, and the success handler runs on the main thread,
        // so the callback is always invoked there.
        compositeDisposable.add(apiService.getShapeSky(parameterName).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(
                { data: DataEffect ->
                    listData.clear()
                    // Only the single downloaded object is kept, replacing any earlier list
                    // contents before it is cached and delivered.
                    listData.add(data)
                    setTime(context, MIN_TIME)
                    Hawk.put(folderCacheName, listData)
                    onDataBackground(listData)
                }, {}
            )
        )

    }

    private fun onDataBackground(listData: ArrayList<DataEffect>) {
        onLoadDataSuccess(listData)
    }

    private fun isTimeData(context: Context): Int? {
        val pre = context.getSharedPreferences(cacheTimeFolder, Context.MODE_PRIVATE)
        // The preferences file and the key are both named cacheTimeFolder; a missing value reads
        // as 0, which checkCacheSky treats as needing a fetch.
        return pre.getInt(cacheTimeFolder, 0)
    }


    private fun setTime(context: Context, time: Int) {
        val pre = context.getSharedPreferences(cacheTimeFolder, Context.MODE_PRIVATE)
        val editor = pre.edit()
        editor.putInt(cacheTimeFolder, time)
        editor.apply()
    }

    private fun getMode(string: String): ArrayList<String> {
        var arr: ArrayList<String> = arrayListOf()
        string.split(",").forEach {
            arr.add(it)
        }
        return arr
    }

    private fun getLinkBackground(folder: String, name: String): String {
        return startLink + folderData + "%2F" + folder + "%2F" + name + ".jpg" + endLink
    }

    private fun getLinkThumbBackground(folder: String, name: String): String {
        return startLink + folderData + "%2F" + folder + "%2Ficon%2F" + name + ".jpg" + endLink
    }
}
