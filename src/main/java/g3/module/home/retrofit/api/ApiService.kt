/*
 * Declares the Retrofit endpoint that fetches the home data as one RxJava Single.
 */
package g3.module.home.retrofit.api

import g3.module.home.model.DataHomeResponseModel
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Url

interface ApiService {
    @GET
    fun getApiDataHome(@Url name: String): Single<DataHomeResponseModel>
}
