/*
 * Declares one GET request whose full URL is passed on each call and whose body is parsed into
 * DataResponseMDSF.
 */
package g3.dustscratchfilter.api

import g3.dustscratchfilter.entities.DataResponseMDSF

import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.Url

interface TheBrushDBInterface {

    @GET
    fun getFilterSky(@Url name: String):
            Single<DataResponseMDSF>

}
