/*
 * Loads the home data, serving a Hawk-cached copy and refreshing it from the network only after a
 * number of cache uses. checkCacheSky is the entry point: it delivers any cached list, raises a
 * counter stored in SharedPreferences, and calls loadDataSky when the counter is 0 or at
 * LIMIT_TIME. A successful fetch replaces the cache, resets the counter to 0 and delivers the
 * fresh list through the same callback.
 */
package g3.module.home.retrofit.remote

import android.content.Context
import android.util.Log
import com.orhanobut.hawk.Hawk
import g3.module.home.model.DataHomeResponseModel
import g3.module.home.retrofit.api.ApiService
import g3.module.home.retrofit.api.DataClient
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class HomeFactory(
    private val folderCacheName: String,
    private val cacheTimeFolder: String,
    private val context: Context,
    private val onLoadDataSuccess: (ArrayList<DataHomeResponseModel>) -> Unit

) {

    /**
     * Property initializers and init blocks run in declaration order, so this block sets up Hawk
     * before listCache below reads from it.
     */
    init {
        Hawk.init(context).build()
    }

    private val urlApiDiscovery = DataClient.BASE_URL
    private val parameterNameDiscovery = DataClient.URL_HOME_ONLINE

    private val apiService: ApiService =
        DataClient.getClient(urlApiDiscovery)

    private val compositeDisposable: CompositeDisposable = CompositeDisposable()

    private val listData = arrayListOf<DataHomeResponseModel>()
    /**
     * Read once at construction, so a later Hawk.put in loadDataSky does not change this list
     * during the same instance.
     */
    private val listCache: ArrayList<DataHomeResponseModel> =
        Hawk.get(folderCacheName, arrayListOf<DataHomeResponseModel>())

    init {
        Hawk.init(context).build()
    }


    companion object {
        const val MIN_TIME = 0
        const val LIMIT_TIME = 10
    }

    fun checkCacheSky() {
        // Each use of the cache bumps the counter; the API is queried when it is reset or hits the limit
        if (listCache.size > 0) {

            // The counter counts cache hits: with cached data it goes 0→1…→10, and the API is
            // queried again at 0 or from 10 on, until a successful fetch resets it.
            setTime(context, isTimeData(context)!!.plus(1))
            onDataBackground(listCache)
        }

        // Example: with cached data and a stored counter of 9, the counter becomes 10, the cached
        // list is delivered, and then the API is called. On success the callback runs a second
        // time with the fresh list. On error the counter stays at 10 or more, so the next call
        // queries again.
        if (isTimeData(context)!! >= LIMIT_TIME || isTimeData(context) == MIN_TIME) {
            //Load data from API
            loadDataSky()
        }
    }


    private fun loadDataSky() {

        compositeDisposable.add(
            apiService.getApiDataHome(parameterNameDiscovery)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({

                    // listData always holds exactly one response, so onDataBackground can read
                    // index 0.
                    listData.clear()
                    listData.add(it)
                    setTime(context, 0)
                    Hawk.put(folderCacheName, listData)

                    onDataBackground(listData)

                    Log.d("LOC_VP", "message = " + it.data)
                }, {
                    // Errors are only logged; onLoadDataSuccess is not called and the counter is
                    // not reset.
                    Log.d("LOC_VP", "message = " + it)
                })
        );
    }


    /**
     * Needs a non-empty list because it reads index 0; both callers pass a list with at least one
     * element.
     */
    private fun onDataBackground(listData: ArrayList<DataHomeResponseModel>) {
        Log.d("LOC_VP", "DataShapeFilter = " + listData[0].startLink)
        onLoadDataSuccess(listData)
    }


    /**
     * Returns 0 when nothing has been stored yet. The preferences file name doubles as the key.
     */
    private fun isTimeData(context: Context): Int? {
        return context.getSharedPreferences(cacheTimeFolder, Context.MODE_PRIVATE)
            .getInt(cacheTimeFolder, 0)
    }

    private fun setTime(context: Context, time: Int) {
        context.getSharedPreferences(cacheTimeFolder, Context.MODE_PRIVATE).edit().apply()
        {
            putInt(cacheTimeFolder, time)
            // apply writes the value in the background; the in-memory preferences already show the
            // new value to the next isTimeData call.
            apply()
        }
    }
}
