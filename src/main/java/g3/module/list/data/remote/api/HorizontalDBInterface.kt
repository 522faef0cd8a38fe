/*
 * Declares one GET call whose path or URL comes from the argument, parsed as
 * DataResponseHorizontal.
 */
package g3.module.list.data.remote.api

import g3.module.list.data.entities.DataResponseHorizontal

import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.Url

interface HorizontalDBInterface {
    @GET
    fun getPopular(@Url name: String): Single<DataResponseHorizontal>

}
