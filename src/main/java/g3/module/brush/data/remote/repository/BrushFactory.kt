package g3.module.brush.data.remote.repository

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.widget.Toast

import com.orhanobut.hawk.Hawk

import g3.module.brush.R
import g3.module.brush.data.entities.BrushData
import g3.module.brush.data.entities.BrushDetail
import g3.module.brush.data.entities.BrushResponse
import g3.module.brush.data.remote.api.BrushClient
import g3.module.brush.utils.UtilsViewBrush

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList

/**
 * Rebuilds listBrushData on each parse and hands a copy of it to onLoadDataSuccess each
 * time.
 */
class BrushFactory(private val context: Context, private val compositeDisposable : CompositeDisposable, private val onLoadDataSuccess: (ArrayList<BrushData>)->Unit) {
    private val apiService = BrushClient.getClient()
    private val listData = ArrayList<BrushDetail>()
    private val listBrushData = ArrayList<BrushData>()
    private val listBrushResponse = ArrayList<BrushResponse>()
    /**
     * Read once at construction; a successful download later does not refresh this field.
     */
    private val listBrushCache: ArrayList<BrushResponse> = Hawk.get("brush_cache", ArrayList() )

    /**
     * Serves cached data first, then downloads when the counter is 0 (no cache) or has
     * reached 10.
     */
    fun checkCache(){
        if(listBrushCache.size > 0){
            // Counts how many times the cache was used; the !! assumes isTimeData never returns
            // null here.
            UtilsViewBrush.setTime(context, UtilsViewBrush.isTimeData(context)!!.plus(1))
            getListData(listBrushCache)
        }
            // With a cache, the counter goes 1, 2, ..., so the network is hit again from the tenth
            // cached load on until a download succeeds.
            if ((UtilsViewBrush.isTimeData(context) ?: 0) >= 10 || UtilsViewBrush.isTimeData(context) == 0){
                loadData()
            }
    }

    /**
     * Subscribes on the io scheduler with no observeOn, so the success path runs on that thread;
     * the Toast is posted to the main thread.
     */
    private fun loadData(){
        compositeDisposable.add(apiService.getPopularMovie()
            .subscribeOn(Schedulers.io())
            .subscribe({ response ->
                listBrushResponse.clear()
                listBrushResponse.add(response)
                listData.clear()
                listData.addAll(response.brushList)
                getListData(listBrushResponse)
                //reset
                UtilsViewBrush.setTime(context, 0)
                // Stores the single-element list so checkCache can read it back as
                // ArrayList<BrushResponse>.
                Hawk.put("brush_cache", listBrushResponse)

            },{
                Handler(Looper.getMainLooper()).post {
                    Toast.makeText(context, context.resources.getString(R.string.brush_general_util_no_internet),Toast.LENGTH_SHORT).show()
                }
            }))

    }

    /**
     * Only the first response in the list is read; the list must not be empty.
     */
    private fun getListData(listData: ArrayList<BrushResponse>){
        listBrushData.clear()

        for (listBrush in listData[0].brushList.indices) {
            val listView = ArrayList<String>()
            // The range 0..total is inclusive and index 0 is skipped, giving image names 1.png
            // through total.png.
            for (itemBrush in 0..listData[0].brushList[listBrush].total) {
                if(itemBrush > 0) {
                    val linkViews =
                        UtilsViewBrush.getLinkImage(
                            folder = listData[0].brushList[listBrush].nameFolder,
                            imageName = "${itemBrush}.png",
                            link = listData[0].start_link,
                            root = listData[0].root_folder
                        )
                    listView.add(linkViews)
                }
            }

            val link = UtilsViewBrush.getLinkImage(
                folder = listData[0].brushList[listBrush].nameFolder,
                imageName = listData[0].brushList[listBrush].icon,
                link = listData[0].start_link,
                root = listData[0].root_folder
            )
            val brush =
                BrushData(
                    title = listData[0].brushList[listBrush].nameFolder,
                    isColor = listData[0].brushList[listBrush].color,
                    iconUri = link,
                    listChildIcon = listView
                )
            listBrushData.add(brush)
        }
        Log.d("getLinkImageBrush", "link=${listBrushData.size}")
        // Each parse replaces the previous entries, and the caller receives its own copy.
        onLoadDataSuccess(ArrayList(listBrushData))

    }

}
