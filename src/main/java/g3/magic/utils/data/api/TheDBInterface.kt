/*
 * Retrofit API whose single call fetches a full URL given at call time and parses the response
 * into DataListBackgroundClassic.
 */
package g3.magic.utils.data.api

import g3.magic.utils.entities.DataListBackgroundClassic

import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.Url

interface TheDBInterface {
    @GET
    fun getShapeSky(@Url url: String): Single<DataListBackgroundClassic>
}
