/*
 * Hands ads text templates to onLoadDataSuccess, serving a Hawk-cached list at once and refetching
 * it based on a call counter kept in SharedPreferences. A successful fetch resets the counter and
 * overwrites the cache, so one checkCacheSky call can fire the callback twice, first with cached
 * and then with fresh data.
 */
package g3.module.libstickermagic.retrofit.remote

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences

import com.orhanobut.hawk.Hawk

import g3.module.libstickermagic.apputils.TextOnConstant
import g3.module.libstickermagic.entities.texton.AdsTextTemplate
import g3.module.libstickermagic.retrofit.api.StickerAndTextDataClient

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class AdsTemplate(
    private val context: Context,
    private val onLoadDataSuccess: (ArrayList<AdsTextTemplate>) -> Unit
) {

    companion object {
        const val LIMIT_TIME = 10
        const val MIN_TIME = 0
        const val folderCacheName = "folderCacheAdsText"
        const val cacheTimeFolder = "cacheTimeAdsText"
    }

    /**
     * Runs before the listCache initializer below, since Kotlin runs initializers in declaration
     * order, so Hawk is ready when the cache is read.
     */
    init {
        Hawk.init(context).build()
    }

    private val urlApi =
        "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/"
    private val parameterName =
        "o/API%2F" + TextOnConstant.FOLDER_API + "%2Ftext_template.json?alt=media&token=YOUR_DOWNLOAD_TOKEN"


    private val apiService = StickerAndTextDataClient.getClient(urlApi)

    private val compositeDisposable = CompositeDisposable()

    private val listData = ArrayList<AdsTextTemplate>()

    /**
     * Read once at construction; later saves by loadDataSky do not change it, so a new cache is
     * seen only by a new instance.
     */
    private val listCache = Hawk.get(folderCacheName, ArrayList<AdsTextTemplate>())


    /**
     * The stored counter goes up by one per call while a cache exists. A fetch happens only when
     * it reads 0 (first run or just reset) or 10 or more, so with a cache the network is hit on
     * about every tenth call. Past 10 every call fetches again until a fetch succeeds.
     */
    fun checkCacheSky() {
        if (listCache.isNotEmpty()) {
            setTime(context, isTimeData(context)!! + 1)
            onDataBackground(listCache)
        }
        // Reads the counter after the increment above: with a cache, a stored 9 becomes 10 and
        // fetches, while a stored 3 becomes 4 and does not.
        if (isTimeData(context)!! >= LIMIT_TIME || isTimeData(context) == MIN_TIME) {
            loadDataSky()
        }

    }

    @SuppressLint("CheckResult")
    private fun loadDataSky() {
        compositeDisposable.add(
            apiService.getAdsText(parameterName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { model ->
                        listData.clear()
                        // The endpoint returns one template, so the cache and the callback get a
                        // list of exactly one item.
                        listData.add(model)
                        setTime(context, MIN_TIME)
                        Hawk.put(folderCacheName, listData)
                        onDataBackground(listData)
                    },
                    { error ->
                        // failures are ignored
                    }
                )
        )

    }

    private fun onDataBackground(listData: ArrayList<AdsTextTemplate>) {
        onLoadDataSuccess(
            listData
        )
    }

    private fun isTimeData(context: Context): Int? {
        val sharedPref: SharedPreferences = context.getSharedPreferences(
            cacheTimeFolder, Context.MODE_PRIVATE
        )
        // Yields 0 when no counter was saved yet, and getInt never returns null, so the !! calls
        // cannot throw.
        return sharedPref.getInt(cacheTimeFolder, 0)
    }

    private fun setTime(context: Context, time: Int) {
        val sharedPref: SharedPreferences = context.getSharedPreferences(
            cacheTimeFolder, Context.MODE_PRIVATE
        )
        val editor: SharedPreferences.Editor = sharedPref.edit()
        editor.putInt(
            cacheTimeFolder, time
        )
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // the next isTimeData call already sees the new value.
        editor.apply()
    }

}
