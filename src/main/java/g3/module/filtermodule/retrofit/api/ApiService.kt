/*
 * Retrofit GET calls that take their path at call time through @Url; the overlay call parses into
 * OverlayResponseModel.
 */
package g3.module.filtermodule.retrofit.api

import g3.module.filtermodule.modle.OverlayResponseModel

import io.reactivex.Single
import io.reactivex.subjects.SingleSubject

import retrofit2.http.GET
import retrofit2.http.Url

interface ApiService {

    @GET
    fun <T> getApiData(@Url name: String): SingleSubject<T>

    @GET
    fun getApiDataOverlay(@Url name: String): Single<OverlayResponseModel>
}
