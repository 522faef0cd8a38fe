/*
 * Declares one GET call whose URL is supplied per call and parsed as DataPipFrame.
 */
package g3.module.pipframemagic.data.api

import g3.module.pipframemagic.data.entities.DataPipFrame

import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.Url

interface TheDBInterface {
    @GET
    fun getPipFrame(@Url name: String?):Single<DataPipFrame>
}
