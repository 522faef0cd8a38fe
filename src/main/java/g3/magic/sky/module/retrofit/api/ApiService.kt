/*
 * Declares three Retrofit GET calls, one per catalogue kind. Each takes its address through @Url
 * and emits the Gson-parsed response once as an RxJava Single.
 */
package g3.magic.sky.module.retrofit.api

import g3.magic.sky.module.entities.MGSElementResponseModel
import g3.magic.sky.module.entities.MGSOverlayResponseModel
import g3.magic.sky.module.entities.MGSSkyResponseModel

import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.Url

interface ApiService {
    @GET
    fun getApiDataElement(@Url name: String): Single<MGSElementResponseModel>

    @GET
    fun getApiDataOverlay(@Url name: String): Single<MGSOverlayResponseModel>

    @GET
    fun getApiDataSky(@Url name: String): Single<MGSSkyResponseModel>
}
