/*
 * Declares a Retrofit service whose single GET takes its URL at call time and emits one parsed
 * DataCreativeFrame.
 */
package g3.module.creativeframemagic.data.api

import g3.module.creativeframemagic.data.entities.creativeframe.DataCreativeFrame

import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.Url

interface TheDBInterface {
    @GET
    fun getCreateFrame(@Url name:String): Single<DataCreativeFrame>
}
