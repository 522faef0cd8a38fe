/*
 * Because of @Url, the given string is resolved against the client's base URL, and the Single
 * emits one parsed ShapeModel.
 */
package g3.module.colorsplash.data.api

import g3.module.colorsplash.model.ShapeModel
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Url

interface TheDBInterface {

    @GET
    fun getShapeSky(
        @Url
        name: String
    ): Single<ShapeModel>

}
