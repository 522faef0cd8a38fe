/*
 * Fetches the spiral catalogue and turns it into the folder list plus one flat list of items, each
 * with front, back and thumbnail links, passed to onSuccess. checkCache chooses between the Hawk
 * copy and a network request by a load counter stored beside it. A fresh response overwrites both
 * and restarts the counter. The cached path calls onSuccess synchronously on the caller's thread,
 * while the network path returns on the main thread.
 */
package g3.module.libspiralmagic.retrofit.remote

import android.content.Context
import com.orhanobut.hawk.Hawk
import g3.module.libspiralmagic.entities.FolderSpiralModel
import g3.module.libspiralmagic.entities.ItemSpiralModel
import g3.module.libspiralmagic.entities.SpiralResponseModel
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
 * Loads the spiral catalogue (urlApi + parameterName) and turns it into the folder list and the
 * flat item list; both callbacks run on the main thread. The response is kept in Hawk: a cached
 * catalogue serves nine loads, the tenth asks the server again.
 */
class DataFactory(
    context: Context,
    private val compositeDisposable: CompositeDisposable,
    private val urlApi: String,
    private val parameterName: String,
    private val onSuccess: (ArrayList<FolderSpiralModel>, ArrayList<ItemSpiralModel>) -> Unit,
    private val onError: (Throwable) -> Unit
) {
    interface ApiService {
        @GET
        fun getApiDataSpiral(@Url name: String): Single<SpiralResponseModel>
    }

    fun checkCache() {
        val cache = Hawk.get<SpiralResponseModel>(KEY_CACHE, null)
        val count = Hawk.get(KEY_COUNT, 0)
        // A zero counter forces a refresh even when a cache exists: a fetch sets the counter to 1,
        // cached loads raise it through 9, and the load at 9 stores (9 + 1) % 10 = 0, so the next
        // call goes to the network.
        if (cache != null && count != 0) {
            Hawk.put(KEY_COUNT, (count + 1) % 10)
            createData(cache)
            return
        }
        compositeDisposable.add(
            Retrofit.Builder().baseUrl(urlApi)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build().create(ApiService::class.java)
                .getApiDataSpiral(parameterName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Stores the new catalogue and restarts the count at 1, so the following nine
                    // calls use it.
                    Hawk.put(KEY_CACHE, it)
                    Hawk.put(KEY_COUNT, 1)
                    createData(it)
                }, { if (cache != null) createData(cache) else onError(it) })
        )
    }

    /**
     * Items are numbered from 1 in each folder; with start_link S, root_folder R, folder F,
     * center_link_frontend "%2Ffrontend%2F", type_photo "png" and end_link E, item 2's front layer
     * is S + R + "%2FF%2Ffrontend%2F2.png" + E, and likewise the back layer and the thumbnail.
     */
    private fun createData(data: SpiralResponseModel) {
        val items = ArrayList<ItemSpiralModel>()
        // position is the folder's index in list_folder; a folder with total_file 0 gives no
        // items.
        data.list_folder.forEachIndexed { position, folder ->
            val link = data.start_link + data.root_folder + "%2F" + folder.name_folder
            for (index in 1..folder.total_file) {
                val file = "$index.${data.type_photo}${data.end_link}"
                items.add(
                    ItemSpiralModel(
                        position, link + data.center_link_frontend + file, link + data.center_link_backend + file,
                        link + data.center_link_thumb + file, folder.name_en + " " + index, index,
                        folder.size_free, folder.name_folder
                    )
                )
            }
        }
        // The folder list is passed on exactly as received, together with the built items.
        onSuccess(data.list_folder, items)
    }

    companion object {
        const val KEY_CACHE = "HAWK_CACHE_DATA_SPIRAL"
        const val KEY_COUNT = "HAWK_KEY_COUNT_LOAD_DATA_SPIRAL"
    }
}
