/*
 * Declares a GET request to a URL given per call; its JSON body is parsed into
 * FocusShapeResponseModel and emitted once as a Single.
 */
package g3.magic.module.focus.retrofit.api

import g3.magic.module.focus.entities.FocusShapeResponseModel
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Url

interface FocusApiService {
    @GET
    fun getApiDataShape(@Url name: String): Single<FocusShapeResponseModel>
}
