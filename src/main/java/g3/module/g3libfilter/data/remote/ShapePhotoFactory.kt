/*
 * Runs the same cache-then-refresh scheme for DataShapeFilter mask shapes, fetched with
 * getShapeSky from a fixed storage URL. Here the caller chooses the Hawk key and the counter's
 * preferences name, so separate instances can keep separate caches. The stored list is read once
 * in init. checkCacheSky serves it and advances the counter, and loadDataSky refreshes storage and
 * resets the counter on success. On failure the counter is only pulled back below the limit, so
 * the stored list keeps being served.
 */
package g3.module.g3libfilter.data.remote

import android.content.Context
import android.content.SharedPreferences
import android.util.Log

import com.orhanobut.hawk.Hawk

import g3.module.g3libfilter.data.api.FilterClient
import g3.module.g3libfilter.data.api.TheDBInterface
import g3.module.g3libfilter.data.entities.DataShapeFilter

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class ShapePhotoFactory(
    private val folderCacheName: String,
    private val cacheTimeFolder: String,
    private val context: Context,
    private val onLoadDataSuccess: (ArrayList<DataShapeFilter>) -> Unit
) {

    private val urlApiDiscovery = "https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/"
    private val parameterNameDiscovery = "API%2Fmask_shape.json?alt=media&token=YOUR_DOWNLOAD_TOKEN"
    /**
     * The base URL is fixed, and only the path in parameterNameDiscovery selects the resource.
     */
    private val apiService: TheDBInterface = FilterClient.getClient(urlApiDiscovery)
    private var endLink = ""
    private val compositeDisposable: CompositeDisposable = CompositeDisposable()
    private var startLink = ""
    private var folderData = ""
    private val listData:  ArrayList<DataShapeFilter>  = ArrayList()
    private var listCache:  ArrayList<DataShapeFilter>  = ArrayList()


    companion object {
        const val LIMIT_TIME = 10
        const val MIN_TIME = 0
    }

    init {
        Hawk.init(context).build()
        Log.d("LOC_VP","FilterPhotoFactory")
        // The cast assumes that whatever is stored under this key is a list of DataShapeFilter.
        listCache =
            Hawk.get(folderCacheName, ArrayList<DataShapeFilter>()) as ArrayList<DataShapeFilter>
    }

    // Serves the cached list and reloads from the network on first use or once LIMIT_TIME cached reads are reached
    fun checkCacheSky() {
        if (listCache.size > 0) {
            setTime(context, isTimeData(context)!! + 1)
            onDataBackground(listCache)
        }
        // A counter at 9 plus one cached read gives 10 and starts a load. A fresh install with
        // nothing stored reads 0 and loads at once.
        if (isTimeData(context) == LIMIT_TIME || isTimeData(context) == MIN_TIME) {
            loadDataSky()
        }

    }

    private fun loadDataSky() {
        compositeDisposable.add(
            apiService.getShapeSky(parameterNameDiscovery)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    listData.clear()
                    // The endpoint yields one DataShapeFilter, so the stored and delivered list
                    // holds exactly that element.
                    listData.add(it)
                    setTime(context, MIN_TIME)
                    Hawk.put(folderCacheName, listData)
                    onDataBackground(listData)


                }, { error ->
                    // Keeps the counter one short of LIMIT_TIME so the next cached read retries the load.
                    if (isTimeData(context)!! >= LIMIT_TIME) setTime(context, LIMIT_TIME - 1)
                })
        )
    }


    /**
     * Every caller passes a non-empty list: the cache is passed only when its size is above 0, and
     * the load passes its list after adding one item. So reading element 0 for the log stays in
     * range.
     */
    private fun onDataBackground(listData: ArrayList<DataShapeFilter>) {
        Log.d("LOC_VP", "DataShapeFilter = ${listData[0].startLink}")
        onLoadDataSuccess.invoke(listData)
    }


    private fun isTimeData(context: Context): Int? {
        val menuName = context.getSharedPreferences(cacheTimeFolder, Context.MODE_PRIVATE)
        // A missing value reads as 0. A first load that fails leaves the counter at 0, so the next
        // checkCacheSky call tries again.
        return menuName.getInt(cacheTimeFolder, 0)
    }


    private fun setTime(context: Context, item: Int) {
        val menuName: SharedPreferences =
            context.getSharedPreferences(cacheTimeFolder, Context.MODE_PRIVATE)
        val nodeName = menuName.edit()
        nodeName.putInt(cacheTimeFolder, item)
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
