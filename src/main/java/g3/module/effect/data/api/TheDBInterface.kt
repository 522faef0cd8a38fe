/*
 * Retrofit endpoint that GETs a URL given at call time and parses one DataEffect.
 */
package g3.module.effect.data.api

import g3.module.effect.data.entities.DataEffect
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Url

interface TheDBInterface {


    @GET()
    fun getShapeSky(
        @Url name: String
    ): Single<DataEffect>
}
