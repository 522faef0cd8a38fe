/*
 * Retrofit endpoint that GETs preset JSON from a given URL and emits it once as a Single.
 */
package g3.module.filtermodule.api

import g3.module.filtermodule.respone.DataPresetResponse

import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.Url

interface TheBrushDBInterface {
    @GET
    fun getFilterSky(@Url name: String) : Single<DataPresetResponse>
}
