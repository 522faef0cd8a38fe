/*
 * Produces a list of ColorData for one API parameter, preferring a Hawk cache over the network.
 * checkCache hands a non-empty cache straight to onLoadDataSuccess. Otherwise loadData fetches one
 * DataApiColor, and getImageData flattens its listColor into outside/inner pairs. Once the list is
 * built, the stored counter is reset to 0, the list is saved to Hawk and the callback fires once.
 * The caller owns compositeDisposable and disposes it to cancel a pending request.
 */
package g3.module.libpotrait.data.remote

import android.content.Context
import android.util.Log

import com.orhanobut.hawk.Hawk

import g3.module.libpotrait.data.api.BrushClient
import g3.module.libpotrait.data.entities.ColorData
import g3.module.libpotrait.data.entities.DataApiColor

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class CallColor (urlApi:String,private val parameterName:String,private val folderCacheName:String,private val cacheTimeFolder:String,private val context: Context,
                 private val compositeDisposable: CompositeDisposable,private val onLoadDataSuccess: (listColorCallback: ArrayList<ColorData>) -> Unit){

    /**
     * Init
     */
    private var lisColorDetail  = arrayListOf<ColorData>()
    private val apiService = BrushClient.getClient(urlApi)
    private val listData = arrayListOf<DataApiColor>()
    /**
     * Read once at construction, so a list saved later by getImageData reaches only a new
     * instance, not this one.
     */
    private val listCache= Hawk.get(folderCacheName,arrayListOf<ColorData>())

    /**
     * Delivers cached colors if present; otherwise loads from the API when the stored counter is 0 or 10.
     */
    fun checkCache() {

        if (listCache.size > 0) {
            onLoadDataSuccess(listCache)
            return
        }
        // The counter is read from preferences on each call and defaults to 0, so a first run with
        // no cache loads.
        if ((isTimeData(context) == 10)||(isTimeData(context) == 0)) {
            loadData()
        }
    }

    private fun loadData() {

        // Nothing switches back to the main thread here, so the success callback runs on the io
        // scheduler's thread.
        compositeDisposable.add(
            apiService.getApiColor(parameterName)
                .subscribeOn(Schedulers.io())
                .subscribe(
                    { color ->
                        listData.clear()
                        // listData holds only the latest response, and getImageData reads index 0
                        // alone.
                        listData.add(color)
                        getImageData(listData)
                    },
                    { error ->
                        Log.e("CallColor", "Loading colors failed", error)
                    }
                )
        )
    }

    private fun getImageData(listData: ArrayList<DataApiColor>) {
        lisColorDetail.clear()
        // Any null listColor, outside, inner or rotate throws inside the subscriber and goes to
        // the error handler, which logs it; no callback fires.
        for (i in listData[0].listColor!!.indices){

            // A null start or end color becomes the text "null" through toString instead of
            // failing.
            var color = listData[0].listColor?.get(i)
            lisColorDetail.add(
                ColorData(color!!.outside!!.startColor.toString(),
                    color!!.outside!!.endColor.toString(),
                    color!!.outside!!.rotate!!,
                    color!!.inner!!.startColor.toString(),
                    color!!.inner!!.endColor.toString(),
                    color!!.inner!!.rotate!!)
            )
            // Saving and the callback happen only on the last index, so an empty listColor stores
            // nothing and never calls back.
            if (listData[0].listColor!!.size-1==i){
                setTime(context,0)
                Hawk.put(folderCacheName, lisColorDetail)
                onLoadDataSuccess(lisColorDetail)
            }
        }
    }

    /**
     * The preferences file and its key are both named cacheTimeFolder; a missing value reads as 0.
     */
    private fun isTimeData(context: Context): Int? {
        val time = context.getSharedPreferences(cacheTimeFolder, Context.MODE_PRIVATE)
        return time.getInt(cacheTimeFolder, 0)
    }

    private fun setTime(context: Context, time: Int) {
        val spf = context.getSharedPreferences(cacheTimeFolder, Context.MODE_PRIVATE)
        // The inner apply() is the editor's own and writes the change asynchronously.
        spf.edit().apply {
            putInt(cacheTimeFolder, time)
            apply()
        }
    }
}
