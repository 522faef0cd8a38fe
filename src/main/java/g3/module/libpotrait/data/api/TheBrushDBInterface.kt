/*
 * Each GET targets the URL given at call time, resolved against the client's base URL, and emits
 * the Gson-parsed body once.
 */
package g3.module.libpotrait.data.api

import g3.module.libpotrait.data.entities.DataApiColor
import g3.module.libpotrait.data.entities.DataResponsePortrait
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Url

interface TheBrushDBInterface {

    @GET
    fun getPopular( @Url name: String): Single<DataResponsePortrait>


    @GET
    fun getApiColor( @Url name: String): Single<DataApiColor>

}
