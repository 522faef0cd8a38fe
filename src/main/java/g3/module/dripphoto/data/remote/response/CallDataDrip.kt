/*
 * Loads the drip and background image catalogues from the remote JSON endpoint. A Hawk cache and a
 * usage counter in UtilViewDrip decide when to refetch. checkCache is the entry point: it
 * publishes any cached response first, then calls loadData when the counter calls for a refresh.
 * Both paths put the response's first entry into listDrip and listBackground, and onDataDrip and
 * onDataBackground then expand these into per-image links for the constructor callbacks. Network
 * work is added to the caller's CompositeDisposable so the caller can cancel it.
 */
package g3.module.dripphoto.data.remote.response

import android.content.Context
import android.util.Log

import com.orhanobut.hawk.Hawk

import g3.module.dripphoto.data.entities.BackgroundData
import g3.module.dripphoto.data.entities.BackgroundList
import g3.module.dripphoto.data.entities.BgImage
import g3.module.dripphoto.data.entities.DripDetail
import g3.module.dripphoto.data.entities.DripResponse
import g3.module.dripphoto.data.entities.ImageStorage
import g3.module.dripphoto.data.remote.api.BrushClient
import g3.module.dripphoto.data.remote.api.TheBrushDBInterface
import g3.module.dripphoto.utils.UtilViewDrip

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class CallDataDrip(
    private val context: Context,
    private val compositeDisposable : CompositeDisposable,
    private val onSuccessDrip: (ArrayList<ImageStorage>) -> Unit,
    private val onSuccessBackground: (ArrayList<BackgroundData>) -> Unit
) {
    private val apiService: TheBrushDBInterface = BrushClient.getClient()
    private val listDrip : ArrayList<DripDetail> = ArrayList()
    private val listBackground : ArrayList<BackgroundList> = ArrayList()

    private val listUriDrip: ArrayList<ImageStorage> = ArrayList()
    private val listBackgroundData = ArrayList<BackgroundData>()
    private val listDataResponse = ArrayList<DripResponse>()

    private val listDripCache = Hawk.get("folder_cache_drip", ArrayList<DripDetail>())
    private val listBackgroundCache = Hawk.get("folder_cache_background", ArrayList<BackgroundList>())
    /**
     * Reads the response list that loadData stores under the drip key; only its first element is
     * used.
     */
    private val listDataCacheResponse = Hawk.get("folder_cache_drip", ArrayList<DripResponse>())

    init {
        Hawk.init(context).build()
    }

    /**
     * With a non-empty cache, the counter is raised by one and the cached data is published. A
     * fetch follows when the counter is 0 or at least 10. For example, a counter of 9 becomes 10
     * and triggers a fetch. With no cache, a null counter falls to 0 in the first test but fails
     * the second test, so nothing is fetched.
     */
    fun checkCache(){
        Log.d("checkCache", "listDripCache=" + UtilViewDrip.isTimeData(context).toString())
        if (listDataCacheResponse.size > 0) {
            UtilViewDrip.setTime(
                context, UtilViewDrip.isTimeData(context)!!.plus(1)
            )
            listDrip.clear()
            listBackground.clear()
            listDrip.add(listDataCacheResponse[0].dripList!!)
            listBackground.add(listDataCacheResponse[0].backgroundList!!)
            onDataDrip(listDataCacheResponse)
            onDataBackground(listDataCacheResponse)
        }
        //Load data every 10 times
        if ((UtilViewDrip.isTimeData(context) ?: 0) >= 10 || UtilViewDrip.isTimeData(context) == 0){
            loadData()
        }
    }

    /**
     * The request is subscribed on Schedulers.io() with no observeOn, so both success callbacks
     * run on that background thread. Errors leave the earlier published data in place.
     */
    private fun loadData() {
        compositeDisposable.add(
            apiService.getPopularDrip()
                .subscribeOn(Schedulers.io())
                .subscribe({
                        response ->
                    listDataResponse.clear()
                    listDataResponse.add(response)
                    listDrip.clear()
                    listBackground.clear()
                    listDrip.add(listDataResponse[0].dripList!!)
                    listBackground.add(listDataResponse[0].backgroundList!!)
                    onDataDrip(listDataResponse)
                    // Resetting to 0 means the tenth later checkCache call with a cache present
                    // raises the counter to 10 and fetches again.
                    UtilViewDrip.setTime(context, 0)
                    onDataBackground(listDataResponse)
                    // Both keys receive the whole response list; checkCache reads only the drip
                    // key.
                    Hawk.put("folder_cache_drip", listDataResponse)
                    Hawk.put("folder_cache_background", listDataResponse)
                },
                    {   _ ->
                        // load errors are ignored
                    }
                ))

    }

    /**
     * Each folder in backgroundIcon becomes one BackgroundData whose images are numbered 1 to
     * total_file. For a total_file of 3, the loop runs 0..3, skips 0 and adds links 1, 2 and 3.
     */
    private fun onDataBackground(lisDataResponse:ArrayList<DripResponse> ) {
        listBackgroundData.clear()
        for (folder in 0 until listBackground[0].backgroundIcon?.size!!) {
            val deList = ArrayList<BgImage>()
            for (index in 0 until listBackground[0].backgroundIcon!![folder]?.total_file?.plus(1)!!) {
                if (index > 0)
                    deList.add(
                        BgImage(
                            uri = UtilViewDrip.getLinkBackground(
                                listBackground[0].backgroundIcon!![folder]?.name_folder!!,
                                index.toString(),lisDataResponse[0].start_link!!,lisDataResponse[0].end_link!!
                            ),
                            name = listBackground[0].backgroundIcon!![folder]?.name_folder!!
                        )
                    )
            }
            listBackgroundData.add(
                BackgroundData(
                    listBackground[0].backgroundIcon!![folder].name_folder,
                    deList,
                    listBackground[0].backgroundIcon!![folder].name_en,
                    listBackground[0].backgroundIcon!![folder].name_vi
                )
            )
            // The callback fires once, after the last folder. An empty backgroundIcon list never
            // reaches this point, so no callback is made.
            if (folder == listBackground[0].backgroundIcon!!.size - 1) {
                onSuccessBackground(listBackgroundData)
            }
        }
    }

    /**
     * Builds drip links numbered 1 to total_file. A total_file of 0 runs only index 0, which
     * equals total_file, so the callback receives an empty list.
     */
    private fun onDataDrip(lisDataResponse:ArrayList<DripResponse> ) {
        listUriDrip.clear()
        for (index in 0 until listDrip[0].total_file?.plus(1)!!) {
            if (index > 0)
                listUriDrip.add(
                    ImageStorage(
                        UtilViewDrip.getLinkDrip(index.toString(),lisDataResponse[0].start_link!!,lisDataResponse[0].end_link!!)
                    )
                )
            if (index == listDrip[0].total_file) {
                // The callback gets the same listUriDrip instance that the next call clears and
                // refills.
                onSuccessDrip(listUriDrip)
            }
        }
    }

}
