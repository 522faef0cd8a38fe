/*
 * Fetches a top-app list and an IP-based location over Retrofit with RxJava, then post-processes
 * the app list. Each fetch method builds a client for the given base URL and runs the request on
 * the IO scheduler. It delivers the result or error on the Android main thread and registers the
 * subscription in the caller's CompositeDisposable, so clearing that container cancels in-flight
 * requests. readDataTopApp is a separate step that callers apply to a successful response.
 */
package g3.musiceditor.util.location.retrofit.remote

import android.util.Log

import com.orhanobut.hawk.Hawk

import g3.musiceditor.util.location.entities.IpLocation
import g3.musiceditor.util.location.entities.TopAppDataModel
import g3.musiceditor.util.location.entities.TopAppResponseModel
import g3.videov2.module.uihome.retrofit.api.TopAppDataClient

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class TopAppDataFactory {

    fun getDataTopApp(
        compositeDisposable: CompositeDisposable,
        urlApi: String,
        parameterName: String,
        onDataSuccess: (data: TopAppResponseModel) -> Unit,
        onDataError: (error: Throwable?) -> Unit
    ) {
        compositeDisposable.add(TopAppDataClient.getClient(urlApi).getApiDataTopApp(parameterName)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({
                onDataSuccess(it)
            }, {
                onDataError(it)
            })
        )
    }

    fun getLocationIp(
        compositeDisposable: CompositeDisposable,
        urlApi: String,
        parameterName: String,
        onDataSuccess: (data: IpLocation) -> Unit,
        onDataError: (error: Throwable?) -> Unit
    ) {
        compositeDisposable.add(TopAppDataClient.getClient(urlApi)
            .getApiLocation(parameterName).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe({
                onDataSuccess(it)
            }, {
                onDataError(it)
            })
        )
    }

    fun readDataTopApp(
        data: TopAppResponseModel,
        onSuccess: (listApp: ArrayList<TopAppDataModel>) -> Unit
    ) {
        try {
            val listApp = ArrayList<TopAppDataModel>()
            // The response list is copied into a fresh ArrayList, so the callback receives a list
            // of its own.
            listApp.addAll(data.listApp)
            // Reload counter wraps back to 0 once it passes 20
            Hawk.get("HAWK_TOP_APP_RELOAD", 0).apply {
                // Stored 19 becomes 20; stored 20 gives 21 > 20 and resets to 0, so the persisted
                // value stays within 0..20.
                if (this + 1 > 20) {
                    Hawk.put("HAWK_TOP_APP_RELOAD", 0)
                } else {
                    Hawk.put("HAWK_TOP_APP_RELOAD", this + 1)
                }
            }
            onSuccess(listApp)
        } catch (e: Exception) {
            // On any exception the error is only logged and onSuccess is not invoked.
            e.apply {
            Log.e("TAG", " Exception $e")
        }}
    }

}
