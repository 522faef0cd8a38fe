/*
 * Construction reads the kept list from Hawk once. Each checkCacheSky call hands that list on at
 * once, if there is one, and may also start a fetch whose fresh list arrives later on the main
 * thread, so onLoadDataSuccess can run twice for one call. The use count lives in
 * SharedPreferences, in a file and key both named cacheTimeFolder, and only a successful fetch
 * resets it to 0.
 */
package com.example.libhaircolor.data.remote

import android.content.Context
import android.util.Log
import com.example.libhaircolor.data.entities.DataHair
import com.example.libhaircolor.utils.HairUtils
import com.orhanobut.hawk.Hawk
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Url

/**
 * The hair colours of `API/<HairUtils.FOLDER_API>/hair_color.json`, kept in Hawk under
 * folderCacheName: a kept list is handed on at once, and the catalogue is fetched again on the
 * first use and after every tenth use of the kept list (the count is kept under cacheTimeFolder).
 */
class HairColorFactory(
    private val folderCacheName: String,
    private val cacheTimeFolder: String,
    private val context: Context,
    private val onLoadDataSuccess: (ArrayList<DataHair>) -> Unit
) {
    private val compositeDisposable = CompositeDisposable()
    private val listCache: ArrayList<DataHair>

    init {
        Hawk.init(context).build()
        listCache = Hawk.get(folderCacheName, ArrayList())
    }

    fun checkCacheSky() {
        if (listCache.size > 0) {
            setTime(isTimeData() + 1)
            onLoadDataSuccess(listCache)
        }
        // An empty store has count 0, so the first call fetches. After that, uses of the kept list
        // raise the count to 1, 2 ... 10, and the tenth use fetches again. A failed fetch only
        // logs, so the count stays at 10 or more and the next use retries.
        if (isTimeData() >= LIMIT_TIME || isTimeData() == MIN_TIME) {
            loadData()
        }
    }

    private fun loadData() {
        val api = Retrofit.Builder()
            .baseUrl(BASE_URL)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(HairColorApi::class.java)
        // Slashes are sent as %2F so the whole path stays one object name after BASE_URL.
        compositeDisposable.add(
            api.getHairColors("API%2F${HairUtils.FOLDER_API}%2Fhair_color.json?alt=media")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    setTime(MIN_TIME)
                    Hawk.put(folderCacheName, it)
                    onLoadDataSuccess(it)
                }, { Log.d("HairColorFactory", "hair colours not loaded: $it") })
        )
    }

    private fun isTimeData() =
        context.getSharedPreferences(cacheTimeFolder, Context.MODE_PRIVATE).getInt(cacheTimeFolder, 0)

    private fun setTime(time: Int) {
        context.getSharedPreferences(cacheTimeFolder, Context.MODE_PRIVATE).edit().putInt(cacheTimeFolder, time).apply()
    }

    interface HairColorApi {
        @GET
        fun getHairColors(@Url url: String): Single<ArrayList<DataHair>>
    }

    companion object {
        const val BASE_URL = "https://firebasestorage.googleapis.com/v0/b/storage-a.example/o/"
        const val MIN_TIME = 0
        const val LIMIT_TIME = 10
    }
}
