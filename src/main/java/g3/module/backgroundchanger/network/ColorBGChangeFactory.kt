/*
 * Builds a new Retrofit client on each loadData call and fetches one ColorMagicModel from the path
 * parameter, resolved against urlApi and parsed with Gson. The subscription joins the caller's
 * CompositeDisposable, so disposing of it drops an answer still pending. onLoadData runs on an io
 * thread, not the main thread, because nothing calls observeOn.
 */
package g3.module.backgroundchanger.network

import g3.module.backgroundchanger.reskin.obj.ColorMagicModel
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Url

/**
 * Reads the colour tab's settings (color_magic_bg.json: the ads time and the share of free items)
 * at urlApi + parameter; a failed download or parse answers null.
 */
class ColorBGChangeFactory(
    private val urlApi: String,
    private val parameter: String,
    private val compositeDisposable: CompositeDisposable,
    private val onLoadData: (ColorMagicModel?) -> Unit
) {
    interface ColorApi {
        @GET
        fun getColor(@Url name: String): Single<ColorMagicModel>
    }

    fun loadData() {
        // Retrofit's baseUrl needs urlApi to end in a slash, or the builder throws.
        val api = Retrofit.Builder().baseUrl(urlApi)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build().create(ColorApi::class.java)
        compositeDisposable.add(api.getColor(parameter).subscribeOn(Schedulers.io())
            .subscribe({ onLoadData(it) }, { onLoadData(null) }))
    }
}
