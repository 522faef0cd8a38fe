/*
 * Loads DataFilterEdit data for one endpoint, keeps the last result in Hawk storage and hands
 * either the stored list or a fresh one to onLoadDataSuccess. The stored list is read once in
 * init. checkCacheSky delivers it and advances a read counter kept in SharedPreferences.
 * loadDataSky fetches on an io thread, delivers on the main thread, overwrites the stored list and
 * resets the counter. The storage key and the counter name are fixed constants, so every instance
 * shares them whatever url or parameter it was built with.
 */
package g3.module.g3libfilter.data.remote

import android.content.Context
import android.content.SharedPreferences

import com.orhanobut.hawk.Hawk

import g3.module.g3libfilter.data.api.FilterClient
import g3.module.g3libfilter.data.api.TheDBInterface
import g3.module.g3libfilter.data.entities.DataFilterEdit

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class FilterPhotoFactory(
    private val context: Context,
    private val url: String,
    private val parameter: String,
    private val onLoadDataSuccess: (ArrayList<DataFilterEdit>) -> Unit
) {

    private val urlApi = url
    private val parameterName = parameter
    /**
     * The service is built from the constructor url, and parameterName is passed to getFilterSky
     * unchanged.
     */
    private val apiService: TheDBInterface = FilterClient.getClient(url)
    private var endLink = ""
    private val compositeDisposable: CompositeDisposable = CompositeDisposable()
    private var startLink = ""
    private var folderData = ""
    private val listData:  ArrayList<DataFilterEdit>  = ArrayList()
    private var listCache:  ArrayList<DataFilterEdit>  = ArrayList()


    companion object {
         const val folderCacheName = "folderCacheFilterV3"
        const val cacheTimeFolder = "cacheTimeFilterV3"
         const val LIMIT_TIME = 10
         const val MIN_TIME = 0
    }

    init {
        Hawk.init(context).build()
        // The list is read from storage only here, so a later successful load updates storage but
        // not listCache, and this instance keeps serving the startup list.
        listCache =
            Hawk.get(folderCacheName, ArrayList<DataFilterEdit>()) as ArrayList<DataFilterEdit>
    }

    // Serves the cached list and reloads from the network on first use or once LIMIT_TIME cached reads are reached
    fun checkCacheSky() {
        if (listCache.size > 0) {
            setTime(context, isTimeData(context)!! + 1)
            onDataBackground(listCache)
        }
        // With a stored list and the counter at 9, the block above raises it to 10 and delivers
        // the cache, and this check then sees 10 and reloads. At 0 the counter first becomes 1, so
        // no reload happens. With an empty list the counter is left alone, and only 0 or 10 starts
        // a load.
        if (isTimeData(context) == LIMIT_TIME || isTimeData(context) == MIN_TIME) {
            loadDataSky()
        }

    }

    private fun loadDataSky() {
        compositeDisposable.add(
            apiService.getFilterSky(parameterName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    listData.clear()
                    // The endpoint yields a single DataFilterEdit, so the delivered list always
                    // holds exactly one element.
                    listData.add(it)
                    setTime(context, MIN_TIME)
                    Hawk.put(folderCacheName, listData)
                    onDataBackground(listData)


                }, { error ->
                    setTime(context, MIN_TIME)

                })
        )
    }


    /**
     * Runs on the main thread when reached from a load, and on the caller's thread when serving
     * the cache.
     */
    private fun onDataBackground( listData: ArrayList<DataFilterEdit>) {
        onLoadDataSuccess.invoke(listData)
    }


    private fun isTimeData(context: Context): Int? {
        val menuName = context.getSharedPreferences(cacheTimeFolder, Context.MODE_PRIVATE)
        // The same name serves as both the preferences file and the key. A missing value reads as
        // 0, which checkCacheSky treats as needing a load.
        return menuName.getInt(cacheTimeFolder, 0)
    }


    private fun setTime(context: Context, item: Int) {
        val menuName: SharedPreferences =
            context.getSharedPreferences(cacheTimeFolder, Context.MODE_PRIVATE)
        val nodeName = menuName.edit()
        nodeName.putInt(cacheTimeFolder, item)
        // apply writes to disk in the background, but the in-memory preferences hold the new value
        // at once, so the isTimeData reads right after setTime see it.
        nodeName.apply()
    }


    private fun getMode(string: String): ArrayList<String> = ArrayList(string.split(","))


    private fun getLinkBackground(folder: String, name: String): String {
        return "${startLink}${folderData}%2F$folder%2F$name.jpg${endLink}"
    }

    private fun getLinkThumbBackground(folder: String, name: String): String {
        return "${startLink}${folderData}%2F$folder%2Ficon%2F$name.jpg${endLink}"
    }

}
