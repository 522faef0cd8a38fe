/*
 * Fetches an overlay response and flattens its groups into one list of items, each marked with its
 * group index, edge flags and full cover and download links. The request runs on the io scheduler
 * and results arrive on the Android main thread, where createData fills mListItemOverlay and
 * passes both the groups and the flat list to onDataSuccess. The flat list is one field that each
 * success clears and refills, so a list passed to an earlier callback changes too.
 */
package g3.module.filtermodule.retrofit.remote

import g3.module.filtermodule.modle.ItemListOverlayModel
import g3.module.filtermodule.modle.ItemOverlayFolderModel
import g3.module.filtermodule.modle.OverlayResponseModel
import g3.module.filtermodule.retrofit.api.DataClient

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList

class DataFactory {

    private var mIsStart = false
    private var mIsEnd = false
    private var mListItemOverlay = ArrayList<ItemListOverlayModel>()
    //API
    fun getDataApiOverlayResponse(
            compositeDisposable: CompositeDisposable, urlApi: String, parameterName: String,
            onDataSuccess: (ArrayList<ItemOverlayFolderModel>, ArrayList<ItemListOverlayModel>) -> Unit,
            onDataError: (Throwable) -> Unit
    ) {

        // A new HTTP client and Retrofit instance are built for every request.
        compositeDisposable.add(DataClient.getClient(urlApi)
                .getApiDataOverlay(parameterName)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { menuOverlayResponseModel -> createData(menuOverlayResponseModel, onDataSuccess) },
                        { throwable -> onDataError(throwable) })
        )
    }

    private fun createData(data: OverlayResponseModel, onSuccess: (ArrayList<ItemOverlayFolderModel>, ArrayList<ItemListOverlayModel>) -> Unit) {
        mListItemOverlay.clear()
        val startLink = data.start_link
        val endLink = data.end_link
        val folder = data.folder

        for (i in 0 until data.listPhotoFrames.size) {
            val group = data.listPhotoFrames[i]
            for (j in 0 until group.list_item.size) {
                val item = group.list_item[j]
                // In a three-item group, item 0 is start, item 1 neither and item 2 end; a
                // one-item group takes this branch, so its item is start but not end.
                if (j == 0) {
                    mIsStart = true
                    mIsEnd = false
                } else {
                    if (j == group.list_item.size - 1) {
                        mIsStart = false
                        mIsEnd = true
                    } else {
                        mIsStart = false
                        mIsEnd = false
                    }
                }

                // The items are updated in place, so the groups passed to onSuccess hold the same
                // updated objects as the flat list.
                item.startRadius = mIsStart
                item.endRadius = mIsEnd
                // Only the cover path has its slashes encoded: group folder "g" and cover
                // "a/b.png" give "…%2Fg%2Fa%2Fb.png…", while the download name is used as given.
                item.linkCoverFull = startLink + folder + "%2F" + group.folder + "%2F" + item.cover.replace("/", "%2F") + endLink
                item.linkDownloadFull = startLink + folder + "%2F" + group.folder + "%2F" + item.download + endLink
                // Records the item's index in listPhotoFrames, linking each flat entry back to its
                // group.
                item.positionParent = i
                mListItemOverlay.add(item)
            }
        }
        onSuccess(data.listPhotoFrames, mListItemOverlay)
    }
}
