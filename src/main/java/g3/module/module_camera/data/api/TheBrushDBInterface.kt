/*
 * Declares one GET call that takes its address at call time and emits the parsed DataApi.Example
 * once.
 */
package g3.module.module_camera.data.api

import g3.module.module_camera.data.entities.DataApi
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Url

interface TheBrushDBInterface {
    @GET
    fun getApiData(@Url name : String): Single<DataApi.Example>
}
