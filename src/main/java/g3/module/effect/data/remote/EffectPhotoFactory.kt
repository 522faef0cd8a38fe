/*
 * Delivers DataEffect settings to a callback, serving a list stored with Hawk and refreshing it
 * from a remote JSON file only every so often. A counter kept in SharedPreferences decides when to
 * refresh: checkCacheSky raises it whenever cached data exists, and fetches when the counter is
 * zero or has reached LIMIT_TIME. A successful fetch wraps the single result in a list, stores it,
 * resets the counter and hands it to the callback on the main thread.
 */
package g3.module.effect.data.remote

import android.content.Context
import com.orhanobut.hawk.Hawk
import g3.module.effect.data.api.FilterClient
import g3.module.effect.data.api.TheDBInterface
import g3.module.effect.data.entities.DataEffect
import g3.module.effect.untils.EffectConstantMagic
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class EffectPhotoFactory(
    private val context: Context,
    private val onLoadDataSuccess: (ArrayList<DataEffect>) -> Unit
) {
    companion object {
        /**
         * Used as both the SharedPreferences file name and the key inside it.
         */
        const val cacheTimeFolder = "cacheTimeEffect"
        const val folderCacheName = "folderCacheEffect"
        const val MIN_TIME = 0
        const val LIMIT_TIME = 10
    }

    init {
        // Hawk must be ready before the cached list is read below
        Hawk.init(context).build()
    }

    private val urlApi =
        "https://firebasestorage.googleapis.com/v0/b/storage-bucket.example/o/"
    private val parameterName =
        "API%2F${EffectConstantMagic.FOLDER_API}%2Feffect_magic.json?alt=media&token=YOUR_STORAGE_TOKEN"
    private val apiService: TheDBInterface = FilterClient.getClient(urlApi)
    private var endLink = ""
    private val compositeDisposable = CompositeDisposable()
    private var startLink = ""
    private var folderData = ""
    private val listData = arrayListOf<DataEffect>()

    /**
     * Read once at construction and never reassigned, so data stored by a later fetch does not
     * reach this field.
     */
    private val listCache: ArrayList<DataEffect> =
        Hawk.get<ArrayList<DataEffect>>(folderCacheName, arrayListOf())

    fun checkCacheSky() {
        val listCache = this.listCache
        if (listCache.size > 0) {
            val newValueSetTime =
                isTimeData(context = context)?.plus(1)
            setTime(context, newValueSetTime!!)
            onDataBackground(listCache)
        }
        // Example: with a cache present and a stored count of 9, the block above writes 10, so
        // this fetches, while counts 1 to 9 do not. A failed fetch leaves the count unreset, so
        // every later call fetches again. The callback can run twice in one call, first with
        // cached data and then with fresh data.
        if ((isTimeData(context) ?: MIN_TIME) >= LIMIT_TIME || isTimeData(context) == MIN_TIME) {
            loadDataSky()
        }

    }

    private fun loadDataSky() {
        compositeDisposable.add(
            apiService.getShapeSky(parameterName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ effects ->
                    listData.clear()
                    // The endpoint returns one object, so after a successful fetch the list holds
                    // exactly one element.
                    listData.add(effects)
                    setTime(context, MIN_TIME)
                    Hawk.put(folderCacheName, listData)
                    onDataBackground(listData)
                }, {
                })
        )
    }

    private fun onDataBackground(list: ArrayList<DataEffect>) {
            onLoadDataSuccess.invoke(list)
    }

    /**
     * Lấy cache time hiện tại
     */
    private fun isTimeData(context: Context): Int?
    {
        return context.getSharedPreferences(cacheTimeFolder, Context.MODE_PRIVATE)
            .getInt(cacheTimeFolder, MIN_TIME)
    }

    /**
     * Lưu cache time
     */
    private fun setTime(context: Context, time: Int)
    {
        val preferenceEntry =
            context.getSharedPreferences(cacheTimeFolder, Context.MODE_PRIVATE).edit()
        preferenceEntry.putInt(cacheTimeFolder, time)
        preferenceEntry.apply()
    }

    private fun getMode(string: String): ArrayList<String>
    {
        val listReturn = arrayListOf<String>()
        string.split(",".toRegex()).toTypedArray().forEach {
            listReturn.add(it)
        }
        return listReturn
    }

    private fun getLinkBackground(typeName: String, name: String) =
        startLink + folderData + "%2F" + typeName + "%2F" + name + ".jpg" + endLink

    private fun getLinkThumbBackground(typeName: String, name: String) =
        startLink + folderData + "%2F" + typeName + "%2Ficon%2F" + name + ".jpg" + endLink
}
