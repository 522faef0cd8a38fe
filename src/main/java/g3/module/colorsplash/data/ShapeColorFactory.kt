/*
 * Loads one shape descriptor from a Hawk cache or over HTTP and hands it to the callback wrapped
 * in a list. Construction reads any cached list; checkCacheSky then sends a non-empty cache to the
 * callback at once and raises a use counter kept in SharedPreferences. When that counter is zero
 * or has reached LIMIT_TIME, a Retrofit Single is fetched on the IO scheduler and observed on the
 * main thread. On success it replaces the list, resets the counter, rewrites the cache and calls
 * the callback again. So one call to checkCacheSky can deliver data twice.
 */
package g3.module.colorsplash.data

import android.content.Context
import android.util.Log
import com.orhanobut.hawk.Hawk
import g3.module.colorsplash.data.api.FilterClient
import g3.module.colorsplash.data.api.TheDBInterface
import g3.module.colorsplash.model.ShapeModel
import g3.module.colorsplash.retrofit.api.DataClient
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class ShapeColorFactory(
    private val folderCacheName: String,
    private val cacheTimeFolder: String,
    private val context: Context,
    private val onLoadDataSuccess: (ArrayList<ShapeModel>) -> Unit
) {


    companion object {
        /**
         * Example: with a cache present and a stored counter of 9, the counter becomes 10, which
         * meets this limit and starts a fetch; success resets it to 0.
         */
        const val LIMIT_TIME = 10
        const val MIN_TIME = 0
    }

    private val urlApiDiscovery: String
    private val parameterNameDiscovery: String

    private val apiService: TheDBInterface
    private val compositeDisposable = CompositeDisposable()
    private val listData = ArrayList<ShapeModel>()
    /**
     * Read once in init, so a later fetch does not change this list for the life of the object.
     */
    private val listCache: ArrayList<ShapeModel>


    init {
        Hawk.init(context).build()
        urlApiDiscovery = DataClient.BASE_URL
        parameterNameDiscovery = DataClient.URL_HOME_ONLINE
        apiService = FilterClient.getClient(urlApiDiscovery)
        listCache = Hawk.get(folderCacheName, ArrayList())
        Hawk.init(context).build()

    }

    fun checkCacheSky() {
        if (listCache.size > 0) {
            // apply() updates the in-memory preferences at once, so the reads below see the raised
            // value; with a cache present the counter is at least 1 there.
            setTime(context, isTimeData(context)!! + 1)
            onDataBackground(listCache)
        }
        // Fetch from the network when nothing has been counted yet or the cache use counter hits the limit
        if (isTimeData(context)!! >= LIMIT_TIME || isTimeData(context) == MIN_TIME) {
            loadDataSky()
        }
    }


    /**
     * Calls that fail are only logged, which leaves the counter and cache unchanged, so the next
     * check tries again.
     */
    private fun loadDataSky() {
        compositeDisposable.add(
            apiService.getShapeSky(parameterNameDiscovery)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        // The response is one ShapeModel, so the stored and delivered list always
                        // holds exactly one item after this step.
                        listData.clear()
                        listData.add(it)
                        // Resets the counter so the cache is reused until it reaches LIMIT_TIME
                        // again.
                        setTime(context, 0)
                        Hawk.put(folderCacheName, listData)
                        onDataBackground(listData)
                        Log.d("LOC_VP", "message = ${it.startIndex}")
                    },
                    {
                        Log.d("LOC_VP", "message = $it")
                    }
                )
        )
    }

    /**
     * Reads element 0, so it relies on the callers here passing only non-empty lists.
     */
    private fun onDataBackground(listData: ArrayList<ShapeModel>) {
        Log.d("LOC_VP", "DataShapeFilter = ${listData[0].startLink}")
        onLoadDataSuccess.invoke(listData)
    }

    /**
     * The preferences file name is also used as the key, and a missing value reads as 0.
     */
    private fun isTimeData(context: Context): Int? {
        return context.getSharedPreferences(cacheTimeFolder, Context.MODE_PRIVATE)
            .getInt(cacheTimeFolder, 0)
    }

    private fun setTime(context: Context, time: Int) {
        val editor = context.getSharedPreferences(cacheTimeFolder, Context.MODE_PRIVATE).edit()
        editor.putInt(cacheTimeFolder, time)
        editor.apply()
    }

}
