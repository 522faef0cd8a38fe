/*
 * Retrofit endpoints where @Url makes the argument the request URL, resolved against the client's
 * base URL. Each call returns a Single that emits the parsed body.
 */
package g3.videov2.module.uihome.retrofit.api

import g3.musiceditor.util.location.entities.IpLocation
import g3.musiceditor.util.location.entities.TopAppResponseModel

import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.Url

interface TopAppApiService {
    @GET
    fun getApiDataTopApp(@Url name: String): Single<TopAppResponseModel>

    @GET
    fun getApiLocation(@Url name: String): Single<IpLocation>
}
