/*
 * Builds a list of emoji background items, each with an icon URL and an image URL, from one
 * descriptor. The descriptor is either cached with Hawk or fetched through TheEmojiDBInterface.
 * checkCache is the entry point, and both of its paths end in getUriData, which hands the list to
 * onLoadDataSuccess. A SharedPreferences counter tracks how many times the cache has been used and
 * is reset after each successful fetch.
 */
package g3.module.backgroundchanger.emoji

import android.content.Context
import android.content.SharedPreferences

import com.orhanobut.hawk.Hawk

import g3.module.backgroundchanger.reskin.fragment.BgChangeEmojiTabFragment

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class EmojiFactory(
    urlApi: String,
    private val parameterName : String,
    private val folderCacheName : String,
    private val cacheTimeFolder: String,
    private val context : Context,
    private val compositeDisposable: CompositeDisposable,
    private val onLoadDataSuccess: (ArrayList<DataDetailEmoji>) -> Unit
) {

    val LIMIT_TIME             = 10
    private val apiService     : TheEmojiDBInterface
    private var endLink        = ""
    private var startLink      = ""
    private var folderData     = ""
    private val listData       : ArrayList<DataResponseEmoji>
    private val listDataDetail : ArrayList<DataDetailEmoji>
    private val listCache      : ArrayList<DataResponseEmoji>
    val MIN_TIME = 0

    fun checkCache() {
        if (listCache.size > 0) {
            // The counter is bumped before the refresh check below. So when a cache exists, a
            // counter of 9 becomes 10, and the list is delivered from the cache and then delivered
            // again after the fetch.
            val i = isTimeData(context)!! + 1
            setTime(context, i)
            endLink = listCache[0].end_link
            startLink = listCache[0].start_link
            folderData = listCache[0].root_folder
            getUriData(listCache)
        }
        // Refresh from the API on first use or once the cache has been used LIMIT_TIME times
        if (isTimeData(context)!! >= LIMIT_TIME || isTimeData(context) == MIN_TIME) {
            loadData()
        }
    }

    private fun loadData() {
        compositeDisposable.add(apiService.getPopular(parameterName)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ emoji ->
                listData.clear()
                endLink = emoji.end_link
                startLink = emoji.start_link
                folderData = emoji.root_folder
                listData.add(emoji)
                // Resetting the counter and saving the descriptor means the next checkCache call
                // replays this fetch from the cache instead of fetching again.
                setTime(context, MIN_TIME)
                Hawk.put(folderCacheName, listData)
                getUriData(listData)
            }, {  }))
    }

    private fun getUriData(listData: ArrayList<DataResponseEmoji>) {
        listDataDetail.clear()
        // Indices run from 1 to total_emoji because 0 is skipped. With total_emoji of 3, items 1,
        // 2 and 3 are built and the callback fires after item 3. The same listDataDetail is passed
        // every time and is cleared on the next call.
        for (i in 0..listData[0].total_emoji) {
            if (i > 0) {
                val emoji = DataDetailEmoji(getLinkIcon(i.toString()), getLinkFramer(i.toString()), null)
                emoji.index = i
                emoji.name = BgChangeEmojiTabFragment.moduleName
                emoji.percent_random_free = listData[0].percent_random_free
                emoji.timeAds = listData[0].time_ads
                listDataDetail.add(emoji)
            }
            if (i == listData[0].total_emoji) {
                onLoadDataSuccess(listDataDetail)
            }
        }
    }

    private fun getLinkFramer(name: String): String {
        // For name 5 this gives startLink + EmojiBackground%2F5.png + endLink, where %2F is an
        // encoded slash.
        return "$startLink${"EmojiBackground%2F"}$name${".png"}$endLink"
    }

    private fun getLinkIcon(name: String): String {
        return "$startLink${"EmojiBackground%2Ficon%2F"}$name${".png"}$endLink"
    }




    private fun isTimeData(context: Context) : Int?{
        // cacheTimeFolder serves as both the preferences file name and the key, and a counter that
        // was never set reads as 0.
        return context.getSharedPreferences(cacheTimeFolder, 0)
            .getInt(cacheTimeFolder, 0)
    }

    private fun setTime(context: Context, time : Int){
        val editor = context.getSharedPreferences(cacheTimeFolder, 0).edit()
        editor.putInt(cacheTimeFolder, time)
        editor.apply()
    }



    init {
        Hawk.init(context).build()
        apiService = EmojiClient.getClient(urlApi)
        listData = ArrayList()
        listDataDetail = ArrayList()
        // Hawk must be initialised before this read. The cache is read only once, so fetches made
        // later do not update listCache.
        listCache = Hawk.get(folderCacheName, ArrayList())
    }
}
