/*
 * Loads a list of background-image folders and turns each folder into full-size and thumbnail
 * image URLs. The data comes first from a Hawk cache, then from the network when a launch counter
 * in SharedPreferences calls for it. checkCache is the entry point: it replays the cache into
 * onDataBackground and may then call loadData, whose success also runs onDataBackground and
 * rewrites the cache and the counter. The link parts and maxIndexTravel are fields set by
 * whichever source ran last, and onDataBackground reads them, so they must be set before it runs.
 * The finished list goes to onLoadDataSuccess, which on the network path runs on an RxJava io
 * thread.
 */
package g3.module.list.data.remote.repository

import android.content.Context
import android.util.Log

import com.orhanobut.hawk.Hawk

import g3.module.list.data.entities.BackgroundDataHorizontal
import g3.module.list.data.entities.BgImageHorizontal
import g3.module.list.data.entities.DataDetailHorizontal
import g3.module.list.data.entities.DataResponseHorizontal
import g3.module.list.data.remote.api.HorizontalClient

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class HorizontalFactory(
    urlApi: String,
    private val parameterName: String,
    private val folderCacheName: String,
    private val cacheTimeFolder: String,
    private val context: Context,
    private val compositeDisposable: CompositeDisposable,
    private val onLoadDataSuccess: (ArrayList<BackgroundDataHorizontal>) -> Unit
) {

    /**
     * Built once per factory; urlApi is the Retrofit base URL, and parameterName is the path
     * passed to getPopular on each request.
     */
    private val apiService = HorizontalClient.getClient(urlApi)
    private val listBackground = ArrayList<DataDetailHorizontal>()
    private val listBackgroundData = ArrayList<BackgroundDataHorizontal>()
    private var endLink = ""
    private var endLinkTravel = ""
    private var startLink = ""
    private var startLinkTravel = ""
    private var folderData = ""
    private var folderDataTravel = ""
    /**
     * At -1 no folder index is at or below it, so every folder uses the main link parts until data
     * sets a real value.
     */
    private var maxIndexTravel = -1

    private val listData = ArrayList<DataResponseHorizontal>()
    /**
     * Read once at construction, so Hawk must already be initialized; loadData stores a
     * one-element list under this key, which is why only index 0 is read.
     */
    private val listCache = Hawk.get(folderCacheName, ArrayList<DataResponseHorizontal>())

    /**
     * Cached data is shown at once and counts one use. The network is asked again only when the
     * counter is 0 (never fetched or just reset) or 10 or more, so a cache hit on the tenth use
     * refreshes it.
     */
    fun checkCache() {
        if (listCache.size > 0) {
            val countImage = this.isTimeData(context)
            this.setTime(context, countImage!! + 1)
            listBackground.clear()
            listBackground.addAll(listCache[0].dataList)
            endLink = listCache[0].end_link
            endLinkTravel = listCache[0].end_link_travel
            startLink = listCache[0].start_link
            startLinkTravel = listCache[0].start_link_travel
            folderData = listCache[0].root_folder
            folderDataTravel = listCache[0].root_folder_travel
            maxIndexTravel = listCache[0].max_index_travel
            onDataBackground(listBackground)
        }

        // The counter is read again after the increment. With an empty cache it is not
        // incremented, so a fetch happens only if it already reads 0 or 10 or more; a fresh
        // install reads 0 and fetches.
        if (this.isTimeData(context)!! >= 10 || this.isTimeData(context) == 0) {
            loadData()
        }
    }

    /**
     * getInt returns 0 when the key is missing, which checkCache treats as never fetched; the
     * preference file and the key both use cacheTimeFolder.
     */
    private fun isTimeData(context: Context): Int? {
        return context.getSharedPreferences(cacheTimeFolder, Context.MODE_PRIVATE)
            .getInt(cacheTimeFolder, 0)
    }

    private fun setTime(context: Context, time: Int) {
        val preferences = context.getSharedPreferences(cacheTimeFolder, Context.MODE_PRIVATE)
        val editor = preferences.edit()
        editor.putInt(cacheTimeFolder, time).apply()
    }

    /**
     * There is no observeOn, so the success lambda and onLoadDataSuccess run on an io thread, and
     * the caller posts to the UI thread. The error lambda is empty, so a failed request leaves the
     * fields, the cache and the counter unchanged.
     */
    private fun loadData() {
        compositeDisposable.add(
            apiService.getPopular(parameterName)
                .subscribeOn(Schedulers.io())
                .subscribe(
                    { it ->
                        Log.d("loadData", "loadData= ${it.dataList.size}")
                        // Cleared so the saved cache holds only this response.
                        listData.clear()
                        endLink = it.end_link
                        endLinkTravel = it.end_link_travel
                        startLink = it.start_link
                        startLinkTravel = it.start_link_travel
                        folderData = it.root_folder
                        folderDataTravel = it.root_folder_travel
                        maxIndexTravel = it.max_index_travel

                        listBackground.clear()
                        listBackground.addAll(it.dataList)
                        onDataBackground(listBackground)
                        listData.add(it)
                        //SAVE CACHE
                        this.setTime(context, 0)
                        Hawk.put(folderCacheName, listData)
                    },
                    { _ ->
                    }
                )
        )

    }
    private fun getListNumberRandom(finish: Int): ArrayList<Int> {
        val list = ArrayList<Int>()
        for (i in 0..finish) {
            val number = i % 2
            list.add(number)
            if (i == finish) {
                break
            }
        }
        list.shuffle()
        return list
    }

    /**
     * Each call clears listBackgroundData first, so a cache pass followed by a network pass hands
     * the callback only the latest set.
     */
    private fun onDataBackground(listBg: ArrayList<DataDetailHorizontal>) {
        listBackgroundData.clear()

        for (item in listBg.indices) {

            val listBackgroundNew = ArrayList<BgImageHorizontal>()
            // The range 0..total with i = 0 skipped yields images 1 to total, so total 3 gives
            // names 1, 2 and 3, and total 0 gives an empty list.
            for (i in 0..listBg[item].total) {
                if (i > 0) {
                    // Folders at index maxIndexTravel or below use the travel link parts, and
                    // later folders use the main parts; with maxIndexTravel 2, folders 0, 1 and 2
                    // take travel links.
                    if (item > maxIndexTravel) {
                        val data = BgImageHorizontal(
                            i,
                            getLinkBackground(
                                listBg[item].nameFolder,
                                i.toString(),
                                startLink,
                                folderData,
                                endLink
                            ),
                            getLinkThumbBackground(
                                listBg[item].nameFolder,
                                i.toString(),
                                startLink,
                                folderData,
                                endLink
                            ),
                            listBg[item].nameFolder
                        )
                        data.percent_random_free = listBg[item].percent_random_free
                        listBackgroundNew.add(data)
                    } else {
                        val data = BgImageHorizontal(
                            i,
                            getLinkBackground(
                                listBg[item].nameFolder,
                                i.toString(),
                                startLinkTravel,
                                folderDataTravel,
                                endLinkTravel
                            ),
                            getLinkThumbBackground(
                                listBg[item].nameFolder,
                                i.toString(),
                                startLinkTravel,
                                folderDataTravel,
                                endLinkTravel
                            ),
                            listBg[item].nameFolder
                        )
                        data.percent_random_free = listBg[item].percent_random_free
                        listBackgroundNew.add(data)
                    }
                }
            }

            listBackgroundData.add(
                BackgroundDataHorizontal(
                    listBg[item].nameFolder,
                    listBg[item].nameEn,
                    listBg[item].nameVi,
                    listBackgroundNew,
                    listBg[item].default_alpha,
                    listBg[item].watch_video
                )

            )
            // The callback fires once, after the last folder; an empty listBg never calls it.
            if (item == listBg.size - 1) {
                onLoadDataSuccess.invoke(listBackgroundData)
            }
        }

    }


    private fun getLinkBackground(
        folder: String,
        name: String,
        startLink: String,
        folderName: String,
        endLink: String
    ): String {
        // %2F is the URL-encoded slash, so folder a and name 3 give startLink, then folderName,
        // then %2Fa%2F3.jpg, then endLink.
        return "$startLink$folderName%2F$folder%2F$name.jpg$endLink"
    }

    private fun getLinkThumbBackground(
        folder: String,
        name: String,
        startLink: String,
        folderName: String,
        endLink: String
    ): String {
        // Same shape as getLinkBackground with a thumb segment before the file name, as in
        // %2Fa%2Fthumb%2F3.jpg.
        return "$startLink$folderName%2F$folder%2Fthumb%2F$name.jpg$endLink"
    }
}
