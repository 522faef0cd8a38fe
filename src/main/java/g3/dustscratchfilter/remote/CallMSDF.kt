/*
 * Builds a list of filter entries from a response that is either fetched over the network or
 * reused from a Hawk cache, and hands the list to onLoadDataSuccess. checkCache is the entry
 * point. It reads a call counter stored in Hawk under cacheTimeFolder and chooses one of two
 * paths. One is loadData, which fetches, saves the response under folderCacheName and bumps the
 * counter. The other reuses listCache. Both paths end in getUriData, which turns each entry into a
 * DataSuccess holding its blend modes and per-file image and thumbnail URLs.
 */
package g3.dustscratchfilter.remote

import android.content.Context
import android.graphics.PorterDuff.Mode

import com.orhanobut.hawk.Hawk

import g3.dustscratchfilter.api.BrushClient
import g3.dustscratchfilter.entities.DataResponseMDSF
import g3.dustscratchfilter.entities.DataSuccess
import g3.dustscratchfilter.entities.DataUrl
import g3.dustscratchfilter.utils.ConstantAutoFilter

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class CallMSDF(urlApi : String,
               private val parameterName : String,
               private val folderCacheName : String,
               private val cacheTimeFolder : String,
               private val  context : Context,
               private val compositeDisposable: CompositeDisposable,
               private val onLoadDataSuccess: (ArrayList<DataSuccess>) -> Unit) {
    private val apiService = BrushClient.getClient(urlApi)
    private var startLink = ""
    private var endLink = ""
    private var folderData = ""
    private val listDataServer = ArrayList<DataResponseMDSF>()
    /**
     * Read from Hawk once, when the object is built, so data that loadData saves later is not seen
     * by this field.
     */
    private val listCache = Hawk.get(folderCacheName, ArrayList<DataResponseMDSF>())
    private var listDataSuccess = ArrayList<DataSuccess>()
    fun checkCache() {
        // A counter of 0 (first run) or 10 resets to 0 and fetches. A successful fetch sets it to
        // 1. Calls at 1 through 9 each serve the cache and add one, so the call that finds 10
        // fetches again: nine cached calls per fetch.
        if( getTimeCacheFolder() == LIMIT_TIME || getTimeCacheFolder() == MIN_TIME){
            setTimeCacheFolder(MIN_TIME)
            loadData()
        }else{
            // With the counter between 1 and 9 and an empty cache, nothing is delivered and the
            // counter is unchanged.
            if(listCache.size > 0){
                val mTimeCache = getTimeCacheFolder()!!
                setTimeCacheFolder(mTimeCache + 1)
                getUriData(listCache)
            }
        }
    }
    private fun loadData() {

        // No switch to the main thread is made here, so the success handler and onLoadDataSuccess
        // run on the thread delivering the response. The error handler does nothing, which leaves
        // the counter at 0, so the next checkCache fetches again.
        compositeDisposable.add(apiService.getFilterSky(parameterName) .subscribeOn(Schedulers.io())
            .subscribe({ response ->
                listDataServer.clear()
                listDataServer.add(response)
                // Hawk.get is given a default, so this always runs; after checkCache set 0, it
                // stores 1.
                getTimeCacheFolder()?.let{
                    setTimeCacheFolder(it + 1)
                }
                Hawk.put(folderCacheName, listDataServer)
                getUriData(listDataServer)
            }, {}))
    }
    /**
     * Reads only the first response. Callers never pass an empty list: loadData adds one item, and
     * the cache path checks the size first.
     */
    private fun getUriData(list: ArrayList<DataResponseMDSF>){
        startLink = list[0].start_link
        endLink = list[0].end_link
        folderData = list[0].root_folder

        val index = list[0].dataList.size
        for(i in 0 until index ){
            val listModeString = ArrayList<Mode>()
            val listDataUrl = ArrayList<DataUrl>()
            // File numbers in URLs start at 1 while index starts at 0. For example, total_file 3
            // gives files 1, 2, 3 with index 0, 1, 2.
            for(j in 0 until list[0].dataList[i].total_file){
                val mDataUrl = DataUrl(getLinkBackground(list[0].dataList[i].name_folder, (j + 1).toString()),
                    getLinkThumbBackground(list[0].dataList[i].name_folder, (j + 1).toString()))
                mDataUrl.percent_random_free= list[0].dataList[i].percent_random_free
                mDataUrl.timeAds = list[0].dataList[i].timeAds
                mDataUrl.name = list[0].dataList[i].name_folder
                mDataUrl.index = j
                listDataUrl.add(mDataUrl)
            }

            // For example, "ADD,SCREEN" yields [ADD, SCREEN]. Parts are matched by substring, so
            // spaces around commas do not matter; an empty part maps to XOR.
            val listModeAll = list[0].dataList[i].mode.split(",")
            for(k in listModeAll.indices){
                listModeString.add(getMode(listModeAll[k]))
            }
            val dataSuccess = DataSuccess(list[0].dataList[i].name_vi, list[0].dataList[i].name_en, listModeString, listDataUrl, list[0].dataList[i].default_alpha,list[0].dataList[i].watch_video)
            // listDataSuccess is never cleared, so a later getUriData on the same instance appends
            // to it, and the callback gets the same, growing list.
            listDataSuccess.add(dataSuccess)
        }
        onLoadDataSuccess.invoke(listDataSuccess)
    }
    private fun getLinkBackground(folder : String, name : String) : String{
        // %2F is an encoded slash inside one path segment. For folder "a" and name "2" this gives
        // startLink + folderData + "%2Fa%2F2.jpg" + endLink; the thumbnail adds an icon segment.
        return "$startLink$folderData%2F$folder%2F$name.jpg$endLink"
    }
    private fun getLinkThumbBackground(folder : String, name : String) : String{
        return "$startLink$folderData%2F$folder%2Ficon%2F$name.jpg$endLink"
    }
    /**
     * Tests use contains and stop at the first match; any unmatched string, including "XOR" or an
     * empty one, yields Mode.XOR.
     */
    private fun getMode(modeStr : String): Mode {
        when {
            modeStr.contains(ConstantAutoFilter.ADD) -> {
                return Mode.ADD
            }
            modeStr.contains(ConstantAutoFilter.CLEAR) -> {
                return Mode.CLEAR
            }
            modeStr.contains(ConstantAutoFilter.DARKEN) -> {
                return Mode.DARKEN
            }
            modeStr.contains(ConstantAutoFilter.DST_ATOP) -> {
                return Mode.DST_ATOP
            }
            modeStr.contains(ConstantAutoFilter.DST_IN) -> {
                return Mode.DST_IN
            }
            modeStr.contains(ConstantAutoFilter.DST_OUT) -> {
                return Mode.DST_OUT
            }
            modeStr.contains(ConstantAutoFilter.DST_OVER) -> {
                return Mode.DST_OVER
            }
            // DST is tested after DST_ATOP, DST_IN, DST_OUT and DST_OVER because each of those
            // contains it; the SRC branch below likewise follows the SRC_ variants.
            modeStr.contains(ConstantAutoFilter.DST) -> {
                return Mode.DST
            }
            modeStr.contains(ConstantAutoFilter.LIGHTEN) -> {
                return Mode.LIGHTEN
            }
            modeStr.contains(ConstantAutoFilter.MULTIPLY) -> {
                return Mode.MULTIPLY
            }
            modeStr.contains(ConstantAutoFilter.OVERLAY) -> {
                return Mode.OVERLAY
            }
            modeStr.contains(ConstantAutoFilter.OVERLAY) -> {
                return Mode.OVERLAY
            }
            modeStr.contains(ConstantAutoFilter.SCREEN) -> {
                return Mode.SCREEN
            }
            modeStr.contains(ConstantAutoFilter.SRC_ATOP) -> {
                return Mode.SRC_ATOP
            }
            modeStr.contains(ConstantAutoFilter.SRC_IN) -> {
                return Mode.SRC_IN
            }
            modeStr.contains(ConstantAutoFilter.SRC_OUT) -> {
                return Mode.SRC_OUT
            }
            modeStr.contains(ConstantAutoFilter.SRC_OVER) -> {
                return Mode.SRC_OVER
            }
            modeStr.contains(ConstantAutoFilter.SRC) -> {
                return Mode.SRC
            }
            else -> return Mode.XOR
        }
    }
    /**
     * Returns MIN_TIME when the key is unset, so a fresh install starts with a network load.
     */
    private fun getTimeCacheFolder(): Int? {
        return Hawk.get(cacheTimeFolder, MIN_TIME)
    }

    private fun setTimeCacheFolder(mTime: Int) {
        Hawk.put(cacheTimeFolder, mTime)
    }
    companion object{
        const val LIMIT_TIME = 10
        const val MIN_TIME = 0
    }
}
