/*
 * Loads a preset description from a remote endpoint or from a Hawk-stored cache and turns its
 * first entry into DetailPreset groups of BgImgPreset items, which it passes to onLoadDataSuccess.
 * checkCacheSky drives the flow: it delivers the cached data first, then may fetch, based on a
 * counter kept in SharedPreferences. A successful fetch replaces the cache and delivers again, so
 * one call can invoke the callback twice. The fetch result is delivered on an io scheduler thread,
 * since no observeOn is applied. onDataBackground stores the link parts in fields before the link
 * builders read them, so that order must hold.
 */
package g3.module.filtermodule.respone

import android.content.Context
import android.content.SharedPreferences

import com.orhanobut.hawk.Hawk

import g3.module.filtermodule.api.BrushClient
import g3.module.filtermodule.api.TheBrushDBInterface

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList

class PresetFactory(
    urlApi: String,
    private val parameterName: String,
    private val folderCacheName: String,
    private val cacheTimeFolder: String,
    private val context: Context,
    private val compositeDisposable: CompositeDisposable,
    private val onLoadDataSuccess: (ArrayList<DetailPreset>) -> Unit
) {

    var isGetMode = false
    private val apiService: TheBrushDBInterface
    private val listBackgroundData = ArrayList<DetailPreset>()
    private val listData = ArrayList<DataPresetResponse>()
    private val listCache: ArrayList<DataPresetResponse>
    private var isStart = false
    private var isEnd = false
    private var endLink = ""
    private var startLink = ""
    private var folderData = ""

    /**
     * Hawk must be initialised before the cache read below; that read happens only here, so
     * listCache keeps what was stored at construction and later fetches do not change it.
     */
    init {
        Hawk.init(context).build()
        apiService = BrushClient.getClient(urlApi)

        // An empty list is the default when nothing is stored under folderCacheName, which skips
        // cached delivery.
        listCache = Hawk.get(folderCacheName, ArrayList<DataPresetResponse>())
    }

    /**
     * Each use of the cache raises the counter by one. The network is asked only when the counter
     * reads 0 or at least 10, and a successful fetch resets it to 0. Example: a stored 9 becomes 10 after a
     * cache use, so a load starts. With a cache and a stored 0, the counter becomes 1 before the
     * check, so no load starts.
     */
    fun checkCacheSky() {
        if (listCache.size > 0) {
            setTime(context, isTimeData(context)!! + 1)
            onDataBackground(listCache)
        }
        if (isTimeData(context)!! >= LIMIT_TIME || isTimeData(context) == MIN_TIME) {
            loadDataSky()
        }
    }

    private fun loadDataSky() {
        compositeDisposable.add(
            apiService.getFilterSky(parameterName)
                .subscribeOn(Schedulers.io()).subscribe(
                    {
                        // listData only ever holds the latest response, at index 0, which is the
                        // only index onDataBackground reads.
                        listData.clear()
                        listData.add(it)
                        setTime(context, 0)
                        // The stored list is what the next instance reads into listCache.
                        Hawk.put(folderCacheName, listData)
                        onDataBackground(listData)
                    },
                    {

                    }
                )
        )
    }

    /**
     * File and key both use cacheTimeFolder; a missing value reads as 0, so the result is never
     * actually null.
     */
    private fun isTimeData(context: Context): Int? {
        val sharedPref: SharedPreferences = context.getSharedPreferences(
            cacheTimeFolder, Context.MODE_PRIVATE)
        return sharedPref.getInt(cacheTimeFolder, 0)
    }

    private fun setTime(context: Context, timeData: Int) {
        val sharedPref: SharedPreferences = context.getSharedPreferences(
            cacheTimeFolder, Context.MODE_PRIVATE)
        val editor: SharedPreferences.Editor = sharedPref.edit()
        editor.putInt(cacheTimeFolder, timeData)
        // apply writes to disk in the background, but the new value is visible to the very next
        // read in checkCacheSky.
        editor.apply()
    }

    private fun onDataBackground(listBg: ArrayList<DataPresetResponse>) {
        listBackgroundData.clear()
        // Only the first response element is used; an empty list throws here.
        endLink = listBg[0].end_link
        startLink = listBg[0].start_link
        folderData = listBg[0].root_folder

        val dataList = listBg[0].dataList

        for (j in dataList.indices) {
            // Resetting the flag per group makes each group parse its own mode string once, at its
            // first file.
            isGetMode = true
            val listItemAdd = ArrayList<BgImgPreset>()
            val listModeArr = ArrayList<String>()
            // Index 0 is skipped, so file numbers run from 1 to total_file; with total_file 3,
            // file 1 is start, 3 is end and 2 is neither, while with total_file 1 the single file
            // is start but not end.
            for (i in 0 until dataList[j].total_file + 1) {
                if (i > 0) {
                    if (i == 1) {
                        isStart = true
                        isEnd = false
                    } else if (i == dataList[j].total_file) {
                        isStart = false
                        isEnd = true
                    } else {
                        isStart = false
                        isEnd = false
                    }
                    //get mode
                    if (isGetMode) {
                        try {
                            // The i-th mode pairs with file i through listModeArr[i - 1], so mode
                            // needs at least total_file comma-separated entries.
                            listModeArr.addAll(getMode(dataList[j].mode))
                            isGetMode = false
                        } catch (e: Exception) {
                            print(e)
                        }
                    }
                    listItemAdd.add(
                        BgImgPreset(
                            getLinkBackground(dataList[j].name_folder, "$i"),
                            getLinkThumbBackground(dataList[j].name_folder, "$i"),
                            listModeArr[i - 1],
                            dataList[j].name_folder, i, isStart, isEnd,
                            0, dataList[j].default_alpha,
                            dataList[j].watch_video, dataList[j].total_file
                        )
                    )
                }
            }
            listBackgroundData.add(
                DetailPreset(
                    dataList[j].name_folder, dataList[j].name_en,
                    dataList[j].name_vi, listItemAdd
                )
            )
            // The callback fires once, after the last group is built; an empty dataList never
            // fires it.
            if (j == dataList.size - 1) {
                onLoadDataSuccess(listBackgroundData)
            }
        }
    }

    /**
     * split keeps empty pieces and spaces as they are: "a,,b" gives three entries, the middle one
     * empty.
     */
    private fun getMode(string: String): ArrayList<String> {
        val result = ArrayList<String>()
        val arrString = string.split(",")
        for (i in arrString) {
            result.add(i)
        }
        return result
    }

    /**
     * With startLink "S", folderData "R", folder "f", name "2" and endLink "E" this gives
     * "SR%2Ff%2F2.jpgE"; %2F keeps the path inside one URL segment.
     */
    private fun getLinkBackground(folder: String, name: String): String {
        return "$startLink$folderData%2F$folder%2F$name.jpg$endLink"
    }

    private fun getLinkThumbBackground(folder: String, name: String): String {
        return "$startLink$folderData%2F$folder%2Ficon%2F$name.jpg$endLink"
    }

    /**
     * Thresholds for the counter check in checkCacheSky.
     */
    companion object {
        const val LIMIT_TIME = 10
        const val MIN_TIME = 0
    }
}
