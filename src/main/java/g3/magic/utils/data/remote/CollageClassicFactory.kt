/*
 * Fetches one DataListBackgroundClassic record from a remote JSON endpoint through apiService,
 * stores it with Hawk under folderCacheName and hands it to onLoadDataSuccess. checkCacheSky is
 * the entry point: it delivers any cached list first and may then start loadDataSky, so the
 * callback can fire twice in one call. A read counter kept in SharedPreferences under
 * cacheTimeFolder decides when to refetch, and a successful fetch resets it. Fetch results arrive
 * on the Android main thread.
 */
package g3.magic.utils.data.remote

import android.content.Context
import android.util.Log

import com.orhanobut.hawk.Hawk

import g3.magic.utils.data.api.FilterClient
import g3.magic.utils.data.api.TheDBInterface
import g3.magic.utils.entities.DataListBackgroundClassic

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class CollageClassicFactory(
    private val folderCacheName: String,
    private val cacheTimeFolder: String,
    private val context: Context,
    private val onLoadDataSuccess: (listData: ArrayList<DataListBackgroundClassic>) -> Unit
) {
    private val urlApiDiscovery = "https://firebasestorage.googleapis.com/v0/b/photo-storage.example/o/"
    private val parameterNameDiscovery = "API%2Fbackground_tile_for_collage_classic.json?alt=media&token=YOUR_TOKEN"
    private val apiService: TheDBInterface
    private var endLink = ""

    /**
     * Kotlin runs init blocks and property initializers in declaration order, so Hawk is built
     * here before listCache below reads from it.
     */
    init {
        Hawk.init(context).build()
        apiService = FilterClient.getClient(urlApiDiscovery)
    }

    private val compositeDisposable: CompositeDisposable = CompositeDisposable()

    private var startLink = ""
    private var folderData = ""
    private val listData = ArrayList<DataListBackgroundClassic>()
    /**
     * Read once at construction, so a later fetch writes Hawk and listData but leaves this field
     * unchanged for the rest of this instance.
     */
    private val listCache: ArrayList<DataListBackgroundClassic> = Hawk.get(folderCacheName, ArrayList<DataListBackgroundClassic>())

    companion object {
        const val MIN_TIME = 0
        const val LIMIT_TIME = 10
    }

    /**
     * Each call that finds a cached list counts one read before delivering it. A reload happens
     * when the counter is MIN_TIME or has reached LIMIT_TIME. Example: cache present and
     * counter 9 gives 10, so the cache is delivered and then refetched.
     */
    fun checkCacheSky() {
        if (listCache.size > 0) {
            setTime(context, isTimeData(context) + 1)
            onDataBackground(listCache)
        }
        // Reload from the server only on first use or once the cache has been read LIMIT_TIME times
        if (isTimeData(context) < LIMIT_TIME) {
            if (isTimeData(context) != MIN_TIME) {
                return
            }
        }
        loadDataSky()
    }

    private fun loadDataSky() {
        compositeDisposable.add(apiService.getShapeSky(parameterNameDiscovery)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ model ->
                    listData.clear()
                    // After this step the list holds only the one fetched record.
                    listData.add(model)
                    // With the counter back at MIN_TIME, later checks deliver the cache on every
                    // read and refetch when the count reaches ten.
                    setTime(context, MIN_TIME)
                    Hawk.put(folderCacheName, listData)
                    onDataBackground(listData)
                }, {
                    // load errors are ignored
                }))
    }

    private fun onDataBackground(listData: ArrayList<DataListBackgroundClassic>) {
        // Element 0 must exist, and both callers pass a non-empty list: the cache path checks its
        // size, and the fetch path has just added one record.
        Log.d("LOC_VP", "DataShapeFilter = " + listData[0].startLink)
        onLoadDataSuccess.invoke(listData)
    }

    private fun isTimeData(context: Context): Int {
        // A missing key reads as 0, which equals MIN_TIME, so the first check always fetches.
        return context.getSharedPreferences(cacheTimeFolder, Context.MODE_PRIVATE).getInt(cacheTimeFolder, 0)
    }

    private fun setTime(context: Context, value: Int) {
        val editor = context.getSharedPreferences(cacheTimeFolder, Context.MODE_PRIVATE).edit()
        editor.putInt(cacheTimeFolder, value)
        editor.apply()
    }

    private fun getMode(string: String): ArrayList<String> {
        val finalResult = ArrayList<String>()
        val arrayResult = string.split(Regex(","))
        arrayResult.forEach { result ->
            finalResult.add(result)
        }
        return finalResult
    }

    private fun getLinkBackground(folder: String, name: String) = "$startLink$folderData%2F$folder%2F$name.jpg$endLink"
    private fun getLinkThumbBackground(folder: String, name: String) = "$startLink$folderData%2F$folder%2Ficon%2F$name.jpg$endLink"
}
