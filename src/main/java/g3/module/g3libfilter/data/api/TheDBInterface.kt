/*
 * Declares two GET requests whose URL is supplied at call time through @Url, each emitting the
 * Gson-parsed filter or shape data as a Single.
 */
package g3.module.g3libfilter.data.api

import g3.module.g3libfilter.data.entities.DataFilterEdit
import g3.module.g3libfilter.data.entities.DataShapeFilter

import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.Url

interface TheDBInterface {
    @GET
    fun getFilterSky(@Url name: String): Single<DataFilterEdit>

    @GET
    fun getShapeSky(@Url  name: String ): Single<DataShapeFilter>
}
