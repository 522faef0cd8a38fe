/*
 * Loads a sticker catalogue from a Hawk cache, and from the network when a counter in
 * SharedPreferences allows it, then turns it into IconStickerData lists passed to
 * onLoadDataSuccess. checkCache is the entry point: it replays cached data and bumps the counter.
 * loadData fetches through getPopular on an IO thread, rebuilds the lists, resets the counter and
 * rewrites the cache. The link fields startLink, folderData, prefix and endLink are shared state,
 * and both paths set them before onDataBackground builds URLs from them.
 */
package g3.crophoto.libsticker.data.remote.repository

import android.content.Context

import com.orhanobut.hawk.Hawk

import g3.crophoto.libsticker.data.entities.DataStickerDetail
import g3.crophoto.libsticker.data.entities.DataStickerResponse
import g3.crophoto.libsticker.data.entities.IconImage
import g3.crophoto.libsticker.data.entities.IconStickerData
import g3.crophoto.libsticker.data.remote.api.BrushClient

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class LibStickerFactory(
    urlApi: String,
    private val parameterName: String,
    private val folderCacheName: String,
    private val cacheTimeFolder: String,
    private val context: Context,
    private val compositeDisposable: CompositeDisposable,
    private val onLoadDataSuccess: (ArrayList<IconStickerData>) -> Unit
) {
    private val apiService = BrushClient.getClient(urlApi)
    private val listBackground = ArrayList<DataStickerDetail>()
    private val listBackgroundData = ArrayList<IconStickerData>()
    private var endLink = ""
    private var startLink = ""
    private var folderData = ""
    private var prefix = ""
    private val listData = ArrayList<DataStickerResponse>()
    /**
     * Read once when the factory is built. Hawk returns the empty default when nothing is stored
     * under folderCacheName, so a fetch that writes the cache is only seen by a later factory.
     */
    private val listCache: ArrayList<DataStickerResponse> =
        Hawk.get(folderCacheName, java.util.ArrayList())

    fun checkCache() {
        if (listCache.size > 0) {
            // Each cache hit adds one to the counter, so a stored 3 becomes 4. The counter only
            // returns to 0 after a successful fetch.
            val timeData = isTimeData(context)!! + 1
            setTime(context, timeData)
            listBackground.clear()
            listBackground.addAll(listCache[0].dataList)
            endLink = listCache[0].end_url
            startLink = listCache[0].start_url
            folderData = listCache[0].root_folder
            prefix = listCache[0].prefix_
            onDataBackground(listBackground)
        }
        // Refresh from the network when the cache counter hits the limit or was reset
        val timeCheck = isTimeData(context)
        // With an empty cache the counter is never raised, so it stays 0 and every call fetches
        // until one succeeds. With a cache and a stored 9, the counter becomes 10 here, so the
        // cached data is shown and a refresh also runs.
        if (timeCheck!! >= LIMIT_TIME || isTimeData(context) == MIN_TIME) {
            loadData()
        }
    }

    /**
     * cacheTimeFolder serves as both the preferences file name and the key; the value is 0 when
     * nothing is stored.
     */
    private fun isTimeData(mContext: Context): Int? =
        mContext.getSharedPreferences(cacheTimeFolder, Context.MODE_PRIVATE)!!
            .getInt(cacheTimeFolder, 0)

    private fun setTime(mContext: Context, time: Int) {
        val edt = mContext.getSharedPreferences(cacheTimeFolder, Context.MODE_PRIVATE)?.edit()!!
        edt.putInt(cacheTimeFolder, time)
        edt.apply()
    }

    private fun loadData() {
        compositeDisposable.add(
            apiService.getPopular(parameterName)
                .subscribeOn(Schedulers.io())
                .subscribe({
                    listData.clear()
                    endLink = it.end_url
                    startLink = it.start_url
                    folderData = it.root_folder
                    prefix = it.prefix_
                    listBackground.clear()
                    listBackground.addAll(it.dataList)
                    onDataBackground(listBackground)
                    listData.add(it)
                    // Setting the counter to 0 starts a new run of cache hits before the next
                    // forced refresh.
                    setTime(context, 0)
                    // Stores a one-element list, which matches checkCache reading only index 0.
                    Hawk.put(folderCacheName, listData)
                }, {
                })
        )
    }

    /**
     * listBackgroundData is rebuilt on each call, so a cache pass followed by a network pass
     * delivers only the latest set.
     */
    private fun onDataBackground(listBg: java.util.ArrayList<DataStickerDetail>) {
        listBackgroundData.clear()
        for (i in listBg.indices) {
            val listIconBg = ArrayList<IconImage>()
            // The range includes totalImage but index 0 is skipped, so a totalImage of 3 gives
            // icons 1, 2 and 3, and 0 gives none.
            for (index in 0..listBg[i].totalImage) {
                if (index > 0) {
                    val linkIcon = IconImage(
                        getLinkIconSticker(listBg[i].folder, "$index"),
                        listBg[i].locked,
                        listBg[i].folder,
                    )
                    listIconBg.add(linkIcon)
                }
            }
            listBackgroundData.add(
                IconStickerData(
                    listBg[i].folder,
                    getLinkIconFolder(listBg[i].folder, listBg[i].icon),
                    listBg[i].nameEn,
                    listBg[i].nameVi,
                    listBg[i].locked,
                    listIconBg,
                )
            )
            // The callback fires once, after the last folder is added; an empty listBg never calls
            // it.
            if (i == listBg.size - 1) {
                onLoadDataSuccess.invoke(listBackgroundData)
            }
        }
    }

    private fun getLinkIconSticker(folder: String, i: String): String {
        // For example, startLink "a/", folderData "r", folder "f", prefix "p", index 2 and an
        // empty endLink give "a/r%2Ff%2Fp2.png", with %2F standing in for an encoded slash.
        return "${startLink}${folderData}%2F$folder%2F${prefix}$i.png$endLink"
    }

    /**
     * Same pattern as the sticker link, but it uses the folder's icon name as it is, with no
     * prefix or .png.
     */
    private fun getLinkIconFolder(folder: String, name: String): String {
        return "${startLink}${folderData}%2F$folder%2F$name$endLink"
    }

    companion object {
        /**
         * This is the number of cached loads allowed before checkCache forces a refresh.
         */
        const val LIMIT_TIME = 10
        const val MIN_TIME = 0
    }
}
