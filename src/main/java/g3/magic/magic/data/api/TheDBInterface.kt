/*
 * GET endpoint whose whole URL is given per call through @Url, with the response parsed into
 * DataListBackgroundClassic.
 */
package g3.magic.magic.data.api

import g3.magic.utils.entities.DataListBackgroundClassic
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Url

interface TheDBInterface {
    @GET
    fun getShapeSky(@Url name : String) : Single<DataListBackgroundClassic>
}
