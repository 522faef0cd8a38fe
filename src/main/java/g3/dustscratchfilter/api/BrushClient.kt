/*
 * Builds a Retrofit implementation of TheBrushDBInterface for the given base URL, parsing JSON
 * bodies with Gson and returning calls as RxJava2 Singles.
 */
package g3.dustscratchfilter.api

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object BrushClient {

    fun getClient(api:String): TheBrushDBInterface {
        // A new OkHttp client is built on every call, with a 60 second connect timeout; the other
        // timeouts keep OkHttp's defaults.
        val client = OkHttpClient.Builder().connectTimeout(60, TimeUnit.SECONDS).build()
        return Retrofit.Builder()
            .client(client)
            .baseUrl(api)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(TheBrushDBInterface::class.java)
    }
}
