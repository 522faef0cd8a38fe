/*
 * Fetches the catalogue with Retrofit and RxJava; readDataDoubleExposure then flattens it into one
 * texture list, each item keeping its folder's index and name. The request is added to the
 * caller's CompositeDisposable, so clearing or disposing it drops the request and stops both
 * callbacks. Call readDataDoubleExposure with the response the fetch delivers.
 */
package g3.magic.module.doubleexposure.retrofit.remote

import g3.magic.module.doubleexposure.entities.DoubleExposureFolderModel
import g3.magic.module.doubleexposure.entities.DoubleExposureItemModel
import g3.magic.module.doubleexposure.entities.DoubleExposureResponseModel

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Url

/** Loads the double-exposure catalogue and turns its folders into the flat list of textures. */
class DoubleExposureDataFactory {
    interface ApiService {
        @GET
        fun getDataDoubleExposure(@Url name: String): Single<DoubleExposureResponseModel>
    }

    /** Both callbacks run on the main thread. */
    fun getDataDoubleExposure(
        compositeDisposable: CompositeDisposable, baseUrl: String, url: String,
        onSuccess: (DoubleExposureResponseModel) -> Unit, onError: (Throwable) -> Unit
    ) {
        // A new Retrofit and service are built on every call; @Url resolves url against baseUrl.
        compositeDisposable.add(
            Retrofit.Builder().baseUrl(baseUrl)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build().create(ApiService::class.java)
                .getDataDoubleExposure(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ onSuccess(it) }, { onError(it) })
        )
    }

    /**
     * Items are numbered from 1 in each folder; with start_link S, root_folder R, folder F,
     * center_link "%2F", type_photo "jpg" and end_link E, item 2 is S + R + "%2FF%2F2.jpg" + E and
     * its thumbnail takes center_link_thumb in place of center_link.
     */
    fun readDataDoubleExposure(
        data: DoubleExposureResponseModel,
        onSuccess: (ArrayList<DoubleExposureFolderModel>, ArrayList<DoubleExposureItemModel>) -> Unit
    ) {
        val items = ArrayList<DoubleExposureItemModel>()
        // position is the folder's index in listFolder and is stored in every item of that folder.
        data.listFolder.forEachIndexed { position, folder ->
            val link = data.startLink + data.rootFolder + "%2F" + folder.nameFolder
            // A totalFile of 0 or less gives an empty range, so that folder adds no items.
            for (index in 1..folder.totalFile) {
                val file = "$index.${data.typePhoto}${data.endLink}"
                items.add(
                    DoubleExposureItemModel(
                        index == 1, index == folder.totalFile, link + data.centerLinkThumb + file,
                        link + data.centerLink + file, position, folder.nameFolder, index, folder.size_free
                    )
                )
            }
        }
        // Runs synchronously on the calling thread, with folders unchanged and items in folder
        // order.
        onSuccess(data.listFolder, items)
    }
}
