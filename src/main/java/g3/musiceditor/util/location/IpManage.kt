package g3.musiceditor.util.location

import g3.module.libpotrait.utils.BaseRx
import g3.musiceditor.util.location.retrofit.remote.TopAppDataFactory
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.net.MalformedURLException
import java.net.URL

class IpManage {

    fun getLocationIp(onSuccess: (String) -> Unit, onErrorLocation: () -> Unit) {
        getIp({
            val disposable = CompositeDisposable()
            // The public address from the first request fills the ip query parameter of the
            // location lookup.
            TopAppDataFactory().getLocationIp(disposable, BASE_URL_LOCATION, "?cmd=ip-country&ip=$it", {
                onSuccess.invoke(it.countryCode2.toString())
            }, {
                // location lookup errors are reported to the caller
                onErrorLocation()
            })
        }, {
            // Runs only when the address request itself errors; location lookup failures are
            // reported from the lookup's own error callback.
            onErrorLocation()
        })
    }

    // get ip execute
    private fun getIp(onSuccess: (String) -> Unit, onError: () -> Unit) {
        val baseRx = BaseRx()
        // The emitter never calls onComplete, and on an I/O failure while reading the response it
        // returns without emitting or erroring, so neither callback runs in that case.
        baseRx.composite.add(Observable.create<String> { emitter ->
            val url: URL
            try {
                url = URL("http://icanhazip.com/")
                val `in` = try {
                    BufferedReader(InputStreamReader(url.openStream()))
                } catch (e: IOException) {
                    e.printStackTrace()
                    emitter.onError(e)
                    return@create
                }

                val ip: String
                try {
                    // readLine returns null on an empty response, which fails the subscriber
                    // through onError.
                    ip = `in`.readLine()
                    emitter.onNext(ip)
                } catch (e: IOException) {
                    e.printStackTrace()
                }

            } catch (e: MalformedURLException) {
                e.printStackTrace()
            }
        }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                onSuccess.invoke(it)
                // The composite is disposed only after a successful emission; on error it stays
                // undisposed.
                baseRx.composite.dispose()
            }, {
                onError()
            }))
    }


    companion object {
        // base url
        const val BASE_URL_IP_INFO: String = "https://ipinfo.io/ip"
        const val BASE_URL_LOCATION = "https://api.iplocation.net/"
    }
}
