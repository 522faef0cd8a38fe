/*
 * Retrofit endpoints that each fetch a TemplateStoryResponse from a full URL supplied per call.
 */
package g3.libstoryui.network

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Url

interface StoryService {

    @GET
    fun getListTemplateStory(@Url url: String): Call<TemplateStoryResponse>

    @GET
    fun getListCollageCreative(@Url url: String): Call<TemplateStoryResponse>

}
