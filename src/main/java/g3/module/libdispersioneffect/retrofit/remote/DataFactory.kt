/*
 * A fresh Retrofit client with Gson and RxJava2 adapters is built for each call. The request runs
 * on the io scheduler and its result, or any network or parse error, is delivered on the main
 * thread. The subscription is added to the caller's CompositeDisposable, so clearing that drops
 * the request and no callback follows.
 */
package g3.module.libdispersioneffect.retrofit.remote

import g3.module.libdispersioneffect.entities.EffectDispersionModel
import g3.module.libdispersioneffect.entities.ShapeResponse
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Url

/**
 * Loads the dispersion shapes (baseUrl + url, a ShapeResponse) and lists one effect per shape;
 * both callbacks run on the main thread.
 */
class DataFactory {
    interface ApiService {
        @GET
        fun getShapeResponse(@Url name: String): Single<ShapeResponse>
    }

    /**
     * Shapes are named by number from index_start: with start_link S, root_folder R, type_photo
     * "png", index_start 1 and total 3, the effects are S + R + "1.png" ... S + R + "3.png".
     */
    fun getDataApiFrameResponse(
        compositeDisposable: CompositeDisposable,
        baseUrl: String,
        url: String,
        onNext: (ArrayList<EffectDispersionModel>) -> Unit,
        onError: (Throwable) -> Unit
    ) {
        compositeDisposable.add(
            Retrofit.Builder().baseUrl(baseUrl)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build().create(ApiService::class.java)
                .getShapeResponse(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ shapes ->
                    val list = ArrayList<EffectDispersionModel>()
                    // total 0 gives an empty list, still passed to onNext; the number is joined as
                    // plain text with no padding.
                    for (index in shapes.index_start until shapes.index_start + shapes.total) {
                        list.add(EffectDispersionModel(shapes.start_link + shapes.root_folder + index + "." + shapes.type_photo))
                    }
                    onNext(list)
                }, onError)
        )
    }
}
