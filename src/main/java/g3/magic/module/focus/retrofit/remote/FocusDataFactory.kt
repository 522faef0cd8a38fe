/*
 * Fetches a shape description over the network and expands it into download links. getDataShape
 * runs the request on the IO scheduler and delivers the result or error on the Android main
 * thread. It registers the subscription with the caller's CompositeDisposable so the caller can
 * dispose it along with others. readDataShape then builds one FocusItemModel per index from the
 * fetched model.
 */
package g3.magic.module.focus.retrofit.remote

import g3.magic.module.focus.entities.FocusItemModel
import g3.magic.module.focus.entities.FocusShapeResponseModel
import g3.magic.module.focus.retrofit.api.FocusDataClient
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class FocusDataFactory {

    fun getDataShape(
        compositeDisposable: CompositeDisposable,
        urlApi: String,
        parameterName: String,
        onDataSuccess: (model: FocusShapeResponseModel) -> Unit,
        onDataError: (e:Throwable) -> Unit
    ) {
        // Both callbacks run on the main thread, so they may touch views directly.
        compositeDisposable.add(
            FocusDataClient.getClient(urlApi).getApiDataShape(parameterName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { onDataSuccess(it) },
                    { onDataError(it) }
                )
        )
    }

    fun readDataShape(data: FocusShapeResponseModel, onSuccess: (list: ArrayList<FocusItemModel>) -> Unit) {
        val list: ArrayList<FocusItemModel> = arrayListOf()
        // The range is inclusive: start_index 1 and total 3 give three links, and a start_index
        // above total gives an empty list.
        for (i in data.start_index..data.total) {
            // Example: start_link "a/", root_folder "b/", index 2 and format "png" give
            // "a/b/2.png".
            val link = data.start_link + data.root_folder + i + "." + data.format
            list.add(FocusItemModel(link))
        }
        onSuccess(list)
    }
}
