/*
 * Same request shape as TheDBInterface: a GET to a relative @Url, parsed into one ShapeModel.
 */
package g3.module.colorsplash.retrofit.api

import g3.module.colorsplash.model.ShapeModel
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Url

interface ApiService {

    @GET
    fun getApiDataShape(
        @Url
        name: String
    ): Single<ShapeModel>

}
