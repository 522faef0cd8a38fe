/*
 * Declares one GET request whose relative path and query are passed per call via @Url.
 */
package g3.module.cameraglitch.data.api

import g3.module.cameraglitch.data.entities.DataEffect

import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.Url

interface TheDBInterface {
    @GET
    fun getShapeSky(@Url name: String): Single<DataEffect>

}
