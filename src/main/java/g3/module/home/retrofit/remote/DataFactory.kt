package g3.module.home.retrofit.remote

import g3.module.home.model.DataHomeResponseModel
import g3.module.home.retrofit.api.DataClient
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * Runs a single home-data request against any base URL and passes the parsed result or the error
 * to the caller's callbacks.
 */
class DataFactory {
    fun getDataApiHomeResponse(
        compositeDisposable: CompositeDisposable,
        urlApi: String,
        parameterName: String,
        onDataSuccess: (DataHomeResponseModel) -> Unit,
        onDataError: (Throwable) -> Unit
    ) {

        // The request runs on the io scheduler and callbacks run on the main thread; adding the
        // subscription to the caller's CompositeDisposable lets the caller dispose it so no
        // callback runs afterwards.
        compositeDisposable.add(
            DataClient.getClient(urlApi).getApiDataHome(parameterName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    onDataSuccess(it)
                }, {
                    onDataError(it)
                })
        );
    }
}
