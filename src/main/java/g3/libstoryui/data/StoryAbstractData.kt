/*
 * Loads the template list for the current config from the network or from a local store, builds
 * each template's image URL and ids, and puts the result in a shared map before reporting through
 * iStoryResponseDataSuccess. checkDataExist must run first, because it creates the prefs and
 * service that the other steps use with non-null assertions. A per-config counter in prefs decides
 * when a cached list is fetched again, and a non-empty stored link start shows that a response was
 * saved before. Subclasses supply only the request to make.
 */
package g3.libstoryui.data

import android.content.Context
import android.util.Log

import g3.libstoryui.network.StoryNetworking
import g3.libstoryui.network.StoryService
import g3.libstoryui.network.TemplateStoryResponse
import g3.libstoryui.utils.StoryPref
import g3.libstoryui.utils.TemplateStoryCacheData
import g3.modulestory.utils.StoryDBManage

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

abstract class StoryAbstractData {
    companion object {
        /**
         * Number of checkDataExist calls, counted per config, before a cached list is fetched
         * again. After a reset to 0, calls one to four read the cache and the fifth call reaches
         * the API.
         */
        const val TIME_RELOAD_API = 5
    }

    private var retrofit: StoryService? = null
    private var prefs: StoryPref? = null
    /**
     * Subclasses build the Retrofit call for their list here. It receives the service made in
     * checkDataExist, which is null before that call.
     */
    abstract fun getLinkUrl(retrofit: StoryService?): Call<TemplateStoryResponse>
    var iStoryResponseDataSuccess: IStoryResponseDataSuccess? = null

    private fun getConfig(): String = TemplateStoryCacheData.currentConfig

    fun checkDataExist(context: Context) {
        Log.d("TTT", "checkDataExist called in ${getConfig()}")
        this.prefs = StoryPref(context)
        this.retrofit = StoryNetworking().initNetwork("")

        // The count goes up before the check, so the call that lifts the stored value from 4 to 5
        // is the one that fetches.
        this.incCountRequestAPI()
        Log.v("TTT", "" + prefs?.getTimeToReloadAPI(getConfig()))
        // Only saveDataToCache writes a link start. An empty one means nothing was cached, so the
        // API is used without resetting the counter.
        if (prefs!!.getLinkStart(getConfig()).isNotEmpty()) {
            if (shouldRequestAPI()) {
                this.restartCountRequestAPI()
                getListData()
            }
            else {
                // onSuccess fires here even when the store has no response for this config,
                // because getDataFromCache then changes nothing.
                getDataFromCache()
                iStoryResponseDataSuccess?.onSuccess()
            }
        }
        else {
            getListData()
        }
    }

    private fun incCountRequestAPI() {
        prefs!!.setTimeToReloadAPI(getConfig(), prefs!!.getTimeToReloadAPI(getConfig()) + 1)
    }

    private fun restartCountRequestAPI() {
        prefs!!.setTimeToReloadAPI(getConfig(), 0)
    }


    private fun shouldRequestAPI(): Boolean {
        return prefs!!.getTimeToReloadAPI(getConfig()) >= TIME_RELOAD_API
    }

    /**
     * Reads the stored response for the current config and returns with no change on null.
     * Otherwise it fills URLs and ids, adds the response to history, and puts it in the shared map
     * if that map exists.
     */
    fun getDataFromCache() {
        val res = StoryDBManage.getTemplateStoryResponse(getConfig())
        setFullUrl(res)
        res?.let {
            StoryDBManage.addHistory(getConfig(), res)
        }
        res?.let {
            TemplateStoryCacheData.mapListData?.put(getConfig(), res)
        }
    }

    /**
     * Requires dataObject, its list and every category's listDataPhoto to be non-null, or it
     * throws. Each category also takes percent_random_free from the response.
     */
    private fun setFullUrl(templateStoryObject: TemplateStoryResponse?) {
        templateStoryObject?.let {
            val listPhoto = it.dataObject!!.listPhoto!!
            for (photoObject in listPhoto) {
                photoObject.percent_random_free = templateStoryObject.percent_random_free
                // Ids restart at 0 in each category, so they are positions inside one category,
                // not across the whole list.
                var number = 0
                for (dataPhotoObject in photoObject.listDataPhoto!!) {
                    // Parts are joined with percent-encoded slashes. For example, root "story",
                    // category "love", template "f1" and thumbnail "t.png" give linkStart +
                    // "story%2Flove%2Ff1%2Ft.png" + token.
                    dataPhotoObject.fullUrl =
                            templateStoryObject.linkStart + templateStoryObject.rootFolder + "%2F" +
                            photoObject.folderName + "%2F" +
                            dataPhotoObject.folderName + "%2F" +
                            dataPhotoObject.thumbnailImage + templateStoryObject.token
                    dataPhotoObject.id = number++

                }
            }
        }
    }

    /**
     * Runs asynchronously. On HTTP 200 with a body, the response is saved and then reread from the
     * store, so URLs are built on the stored copy before onSuccess. A 200 with no body reports
     * nothing, while other codes and transport failures report onFailed.
     */
    private fun getListData() {
        Log.v("TTT", "Get data from API")
        getLinkUrl(retrofit).enqueue(object : Callback<TemplateStoryResponse> {
                override fun onResponse(call: Call<TemplateStoryResponse>, response: Response<TemplateStoryResponse>) {
                    if (response.code() == 200) {
                        response.body()?.let {
                            saveDataToCache(it)
                            getDataFromCache()
                            iStoryResponseDataSuccess?.onSuccess()
                        }
                    } else {
                        iStoryResponseDataSuccess?.onFailed()
                    }
                }
                override fun onFailure(call: Call<TemplateStoryResponse>, t: Throwable) {
                    iStoryResponseDataSuccess?.onFailed()
                }
            })
    }

    /**
     * Throws if linkStart is null. An empty link start is not saved, so the next checkDataExist
     * still treats the data as missing, but the response itself is stored either way.
     */
    private fun saveDataToCache(res: TemplateStoryResponse) {
        val linkStart = res.linkStart!!
        if (linkStart.isNotEmpty()) {
            prefs?.setLinkStart(getConfig(), linkStart)
        }
        StoryDBManage.saveTemplateStoryResponse(getConfig(), res)
    }
}
