/*
 * Builds icon and frame image links for one API parameter, from a Hawk cache or a fresh response.
 * checkCache delivers cached data at once and raises a counter in SharedPreferences on each cached
 * delivery. It calls loadData when that counter is at MIN_TIME or LIMIT_TIME. A successful load
 * resets the counter to 0, caches the response and rebuilds the links on the main thread, so with
 * a cache present the callback can fire twice. Both paths set the four link fields before
 * getUriData, because getLinkImage reads them.
 */
package g3.module.libpotrait.data.remote

import android.content.Context
import android.os.Handler
import android.os.Looper

import com.orhanobut.hawk.Hawk

import g3.module.libpotrait.data.api.BrushClient
import g3.module.libpotrait.data.entities.DataPortraitDetail
import g3.module.libpotrait.data.entities.DataResponsePortrait

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class CallPortrait(urlApi:String,private val parameterName:String,private val folderCacheName:String,private val cacheTimeFolder:String,private val context: Context,
                           private val compositeDisposable: CompositeDisposable,private val onLoadDataSuccess: (listImageDetail: ArrayList<DataPortraitDetail>) -> Unit){

    /**
     * Init
     */

    private val apiService = BrushClient.getClient(urlApi)
    private var endLink=""
    private var startLink=""
    private var folderData=""
    private var prefix=""
    /**
     * getUriData clears and refills this same list, so a list already handed to the callback
     * changes on the next rebuild.
     */
    private var listImageDetail = arrayListOf<DataPortraitDetail>()
    private val listData = arrayListOf<DataResponsePortrait>()
    private val listCache= Hawk.get(folderCacheName,arrayListOf<DataResponsePortrait>())

    /**
     * Delivers cached data (bumping the stored counter) and reloads from the API when the counter is 0 or 10.
     */
    fun checkCache() {

        if (listCache.size > 0) {
            // After a load stores 0, successive cached calls raise the counter to 1, 2 … 10, and
            // the call that reaches 10 also reloads.
            var timeLoad =isTimeData(context)!!+1
            setTime(context,timeLoad)
            endLink=listCache[0].end_link
            startLink=listCache[0].start_link
            folderData=listCache[0].root_folder
            prefix=listCache[0].prefix
            getUriData(listCache)
        }
        // This check runs even after cached data was delivered. With no cache the counter is not
        // raised, so a load happens only at 0 or 10.
        if ((isTimeData(context) == LIMIT_TIME)||(isTimeData(context) == MIN_TIME)) {
            loadData()
        }
    }


    private fun loadData() {
        compositeDisposable.add(
            apiService.getPopular(parameterName)
                .subscribeOn(Schedulers.io())
                .subscribe(
                    { poular ->
                        listData.clear()
                        endLink=poular.end_link
                        startLink=poular.start_link
                        folderData=poular.root_folder
                        prefix=poular.prefix
                        listData.add(poular)
                        setTime(context,0)
                        Hawk.put(folderCacheName, listData)
                        // Posted to the main looper so that getUriData and the callback run on the
                        // main thread rather than the io thread.
                        Handler(Looper.getMainLooper()).post { getUriData(listData) }

                    },
                    {
                        // A failed reload at the limit steps the counter back so the next launch tries again.
                        if (isTimeData(context) == LIMIT_TIME) {
                            // With the counter at 9, the next cached checkCache raises it to 10
                            // again and so retries the load.
                            setTime(context, LIMIT_TIME - 1)
                        }
                    }
                )
        )
    }

    private fun getUriData(list: ArrayList<DataResponsePortrait>) {
        listImageDetail.clear()
        // A total_frames of 0 builds nothing, and the callback never fires.
        for(i in 0 until list[0].total_frames) {
            listImageDetail.add(
                DataPortraitDetail(
                    getLinkImage(list[0].root_folder_icon,i.toString()),
                    getLinkImage(list[0].root_folder_frames,i.toString())))
            if(i==list[0].total_frames-1){
                onLoadDataSuccess(listImageDetail)
            }
        }
    }

    private fun getLinkImage(folder: String, name: String): String {
        // Parts are joined with %2F, a percent-encoded slash. For example, folderData "root",
        // folder "icons", prefix "p" and name "3" give startLink + "root%2Ficons%2Fp3.png" +
        // endLink.
        var text = startLink+folderData + "%2F"+folder +"%2F"+prefix+ name +
                ".png" + endLink
        return text
    }



    /**
     * The counter lives in a preferences file and key both named cacheTimeFolder and defaults to
     * 0.
     */
    private fun isTimeData(context: Context): Int? {
        val time = context.getSharedPreferences(cacheTimeFolder, Context.MODE_PRIVATE)
        return time.getInt(cacheTimeFolder, 0)
    }

    private fun setTime(context: Context, time: Int) {
        val spf = context.getSharedPreferences(cacheTimeFolder, Context.MODE_PRIVATE)
        spf.edit().apply {
            putInt(cacheTimeFolder, time)
            apply()
        }
    }


    companion object {
        /**
         * LIMIT_TIME is the counter value at which cached data triggers a reload. MIN_TIME is the
         * value after a load, or when nothing is stored.
         */
        const val LIMIT_TIME = 10
        const val MIN_TIME = 0
    }

}
