/*
 * Declares one Retrofit GET that fetches a raw response body from any URL.
 */
package g3.modulestory.api

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Url

interface StoryTheBrushDBInterface {

    @GET
    fun downloadFont(@Url fileUrl :String) : Call<ResponseBody>
}
