/*
 * Fetches a ShapeModel from a remote endpoint and passes it, or the error, to the caller's
 * callbacks.
 */
package g3.module.colorsplash.retrofit.remote

import android.annotation.SuppressLint

import g3.module.colorsplash.model.ShapeModel
import g3.module.colorsplash.retrofit.api.DataClient

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class DataFactory {
    @SuppressLint("CheckResult")
    fun getDataApiShapeResponse(
        compositeDisposable: CompositeDisposable,
        urlApi: String,
        parameterName: String,
        onDataSuccess: (ShapeModel) -> Unit,
        onDataError: (Throwable) -> Unit
    ) {
        // The request runs on the IO scheduler and its callbacks run on the main thread. Adding
        // the subscription to the caller's CompositeDisposable lets the caller cancel it by
        // clearing that container.
        compositeDisposable.add(
            DataClient.getClient(urlApi)
                .getApiDataShape(parameterName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ shapeModel ->
                    onDataSuccess(shapeModel)
                }, { e ->
                    onDataError(e)
                })
        )
    }
}
