/*
 * Supplies creative frame data to one callback: it serves the list cached with Hawk first and
 * refreshes it from the network from time to time. A counter in SharedPreferences counts cached
 * deliveries. checkCache increases it, and when it reaches LIMIT_TIME or is still MIN_TIME,
 * loadDataCreate fetches the frame set, resets the counter, rewrites the cache and calls the
 * callback again. So one checkCache call can invoke the callback twice, first with cached data and
 * then with the downloaded data.
 */
package g3.module.creativeframemagic.data.remote

import android.content.Context
import android.util.Log
import com.orhanobut.hawk.Hawk
import g3.module.creativeframemagic.data.api.FilterClient
import g3.module.creativeframemagic.data.api.TheDBInterface
import g3.module.creativeframemagic.data.entities.creativeframe.DataCreativeFrame
import g3.module.creativeframemagic.ui.utils.ConstantCreativeFrame
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class CreativeFrameFactoryMagic(
    private val context: Context,
    private val onLoadDataSuccess: (ArrayList<DataCreativeFrame>) -> Unit
) {
    companion object {
        const val LIMIT_TIME = 10
        const val MIN_TIME = 0
    }

    private val compositeDisposable: CompositeDisposable = CompositeDisposable()
    private val lisDataApi: ArrayList<DataCreativeFrame> = ArrayList()
    private val cacheTimeFolder = "CreativeFrameTime"
    private val folderCacheName = "CreativeFrameFolder"
    /**
     * Read once at construction. It defaults to an empty list when nothing is stored.
     */
    private val listCache = Hawk.get(folderCacheName, arrayListOf<DataCreativeFrame>())
    private val apiService: TheDBInterface =
        FilterClient.getClient(ConstantCreativeFrame.URL_BEAUTY_MAGIC)

    fun checkCache() {
        Log.d("LOCVP_FRAME", "checkCache=" + ConstantCreativeFrame.URL_BEAUTY_MAGIC)
        Log.d("LOCVP_FRAME", "checkCache=" + ConstantCreativeFrame.URL_PRAME_MAGIC)
        if (listCache.isNotEmpty()) {
            // Counts this cached delivery before the threshold check below. After a download
            // resets the count to 0, the 10th following call (count 10) both serves the cache and
            // fetches again.
            setTime(context, (isTimeData(context) + 1))
            onLoadDataSuccess(listCache)
        }
        // Reload from the API when nothing was loaded yet or after LIMIT_TIME cached loads
        if (isTimeData(context) >= LIMIT_TIME || isTimeData(context) == MIN_TIME) {
            loadDataCreate()
        }
    }

    /**
     * Returns the stored count, or MIN_TIME when none has been written, so a first run loads from
     * the API.
     */
    private fun isTimeData(context: Context): Int {
        return context.getSharedPreferences(cacheTimeFolder, Context.MODE_PRIVATE).getInt(
            cacheTimeFolder,
            MIN_TIME
        )
    }

    /**
     * apply updates the in-memory preferences at once, so the isTimeData calls right after this
     * see the new value before the disk write finishes.
     */
    private fun setTime(context: Context, i: Int) {
        val sharedPreferences =
            context.getSharedPreferences(cacheTimeFolder, Context.MODE_PRIVATE)
        val edit = sharedPreferences.edit()
        edit.putInt(cacheTimeFolder, i)
        edit.apply()
    }

    private fun loadDataCreate() {
        // A failed request goes to the empty error handler, which leaves the counter, the cache
        // and the callback untouched.
        compositeDisposable.add(
            apiService.getCreateFrame(ConstantCreativeFrame.URL_PRAME_MAGIC)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { baseResponse ->
                        Log.d("loadDataCreate", "size = " + baseResponse.startLink)
                        // The response is a single DataCreativeFrame, so the list delivered from
                        // this path always holds exactly one element.
                        lisDataApi.clear()
                        lisDataApi.add(baseResponse)
                        setTime(context, MIN_TIME)
                        Hawk.put(folderCacheName, lisDataApi)
                        onLoadDataSuccess(lisDataApi)
                    }, {
                    }
                )
        )
    }
}
