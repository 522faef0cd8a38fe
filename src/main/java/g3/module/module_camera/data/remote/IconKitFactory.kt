/*
 * Builds folders of icon entries from a remote catalog, using a copy stored with Hawk and
 * refreshing it from the API now and then. checkCacheSky replays the cached catalog, bumps a use
 * counter kept in SharedPreferences, and requests the API when the counter is 0 or reaches
 * LIMIT_TIME. Both paths end in loadDataIcon, which builds full URLs and passes the folder list to
 * onLoadDataSuccess.
 */
package g3.module.module_camera.data.remote

import android.content.Context
import android.content.SharedPreferences
import android.util.Log

import com.orhanobut.hawk.Hawk

import g3.module.mlkit_vision.demo.java.facedetector.DataIcon
import g3.module.module_camera.data.api.BrushClient
import g3.module.module_camera.data.api.TheBrushDBInterface
import g3.module.module_camera.data.entities.DataApi
import g3.module.module_camera.data.entities.DataFolder
import g3.module.module_camera.data.entities.DataItem

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class IconKitFactory(
    urlApi: String, private val parameterName: String,
    private val folderCacheName: String,
    private val cacheTimeFolder: String,
    private val context: Context,
    private val compositeDisposable: CompositeDisposable,
    private val onLoadDataSuccess: (ArrayList<DataFolder>) -> Unit
) {

    /**
     * Must stay above listCache, since init blocks and property initializers run in declaration
     * order and Hawk.get needs Hawk initialised.
     */
    init {
        Hawk.init(context).build()
    }

    /**
     * startLink, endLink and rootFolder are set by loadDataIcon from the catalog and read by the
     * link builders, so the builders give full URLs only after that assignment.
     */
    private var startLink: String = ""


    private var endLink: String = ""


    private var rootFolder: String = ""

    /**
     * The same instance goes to onLoadDataSuccess on every load and is cleared by the next load.
     */
    private val listBackgroundData = ArrayList<DataFolder>()
    private val apiService = BrushClient.getClient(urlApi)
    /**
     * Read once at construction; an empty list when nothing is stored under folderCacheName.
     */
    private val listCache = Hawk.get(folderCacheName, ArrayList<DataApi.Example>())
    private val listData = ArrayList<DataApi.Example>()


    companion object {
        // Starting from 0 after a fetch, the 15th cached replay raises the counter to 15 and
        // triggers a fetch alongside the cache load.
        const val LIMIT_TIME = 15
        const val MIN_TIME = 0
    }

    fun checkCacheSky() {
        if (listCache.size > 0) {
            // Incrementing before the check turns a stored 0 into 1, so with a cache present only
            // the LIMIT_TIME branch can fire.
            setTime(context, isTimeData(context)!! + 1)
            loadDataIcon(listCache)
        }
        // The cache is refreshed from the API when the use counter is unset or reaches or passes the limit
        if (isTimeData(context)!! >= LIMIT_TIME || isTimeData(context) == MIN_TIME) {
            loadDataApi()
        }
    }

    /**
     * The counter is stored under a key equal to the preferences file name, and is 0 when never
     * written.
     */
    private fun isTimeData(context: Context): Int? {
        val prefs = context.getSharedPreferences(cacheTimeFolder, Context.MODE_PRIVATE)
        return prefs.getInt(cacheTimeFolder, 0)
    }

    private fun setTime(context: Context, time: Int) {
        val preferences =
            context.getSharedPreferences(cacheTimeFolder, Context.MODE_PRIVATE)
        val editor = preferences.edit()
        editor.putInt(cacheTimeFolder, time)
        // apply updates the in-memory value at once, so the next isTimeData read in checkCacheSky
        // sees it.
        editor.apply()
    }

    private fun loadDataApi() {
        compositeDisposable.add(
            apiService.getApiData(parameterName)
                .subscribeOn(Schedulers.io())
                .subscribe({
                    listData.clear()
                    listData.add(it)
                    // The counter resets only on success; after an error it keeps its value, so
                    // later checkCacheSky calls request again.
                    setTime(context, 0)
                    Hawk.put(folderCacheName, listData)
                    loadDataIcon(listData)
                }, {
                    Log.d("loadDataApi", "f =$it")
                })
        )
    }


    private fun loadDataIcon(listIcon: ArrayList<DataApi.Example>) {
        listBackgroundData.clear()
        // Only the first Example is read; both callers pass a non-empty list, and any null field
        // throws through !!.
        val listCate = listIcon[0].listCate!!
        startLink = listIcon[0].startLink!!
        endLink = listIcon[0].endLink!!
        rootFolder = listIcon[0].rootFolder!!
        for (i in listCate.indices) {
            val cate = listCate[i]
            val list: ArrayList<DataItem> = arrayListOf()
            for (j in listCate[i].listItem!!.indices) {
                val item = listCate[i].listItem!![j]
                val listIconFilterData: ArrayList<DataIcon> = arrayListOf()
                for (k in item.data!!.indices) {
                    val data = item.data!![k]
                    listIconFilterData.add(
                        DataIcon(
                            folderItem = item.folder!!,
                            ratioWidth = getMode(data.ratioFace!!)[0],
                            ratioHeight = getMode(data.ratioFace!!)[1],
                            linkIcon = getLinkICon(cate.nameFolder!!),
                            linkIconItem = getLinkIConItem(
                                item.iconItem!!,
                                item.folder!!, cate.nameFolder
                            ),
                            linkImage = getLinkBitmap(
                                data.linkBitmap!!,
                                cate.nameFolder!!,
                                item.folder!!
                            ),
                            ratioFace = data.ratioFace!!,
                            widthMask = data.sizeMask!!.with!!,
                            heightMask = data.sizeMask!!.height!!,
                            pointMask = data.pointMask!!,
                            typeFace = data.line!!.type!!,
                            pointFace = data.line!!.point!!,
                            pointDraw = data.pointDraw!!,
                            nameFolder = cate.nameFolder!!
                        )
                    )

                }
                list.add(
                    DataItem(
                        getLinkIConItem(item.iconItem!!, item.folder!!, cate.nameFolder),
                        listIconFilterData
                    )
                )
            }
            // Entries from an earlier load are cleared first, so an API load after a cache load
            // delivers only the new set.
            listBackgroundData.add(DataFolder(cate.nameVi!!, cate.nameEn!!, cate.nameFolder!!, list))
            // The callback fires once, after the last category; an empty category list never calls
            // it.
            if (i == listCate.size - 1) {
                onLoadDataSuccess(listBackgroundData)
            }
        }

    }

    /**
     * Splits on '/', so "3/4" gives ["3","4"] for width and height; a value without '/' yields one
     * element, and index 1 then throws.
     */
    private fun getMode(string: String): ArrayList<String> {
        val list = ArrayList<String>()
        for (i in string.split("/".toRegex()).toTypedArray()) {
            list.add(i)
        }
        return list
    }

    private fun getLinkBitmap(nameBitmap: String, nameFolder: String, folder: String): String {
        // %2F is an encoded '/': startLink S, rootFolder r, category c, folder f, bitmap b.png and
        // endLink E give Sr%2Fc%2Ff%2Fb.pngE.
        return "$startLink${rootFolder}%2F$nameFolder%2F$folder%2F$nameBitmap$endLink"
    }

    private fun getLinkICon(nameFolder: String): String {
        return "$startLink${rootFolder}%2F$nameFolder%2Ficon.png$endLink"
    }

    /**
     * The path puts nameFolder1 (category) before nameFolder (item folder), the reverse of the
     * parameter order.
     */
    private fun getLinkIConItem(name: String, nameFolder: String, nameFolder1: String?): String {
        return "$startLink${rootFolder}%2F$nameFolder1%2F$nameFolder%2F$name$endLink"
    }

}
