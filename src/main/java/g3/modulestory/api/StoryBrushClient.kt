/*
 * Builds a Retrofit-backed StoryTheBrushDBInterface for the given base URL, using an OkHttp client
 * with a 60-second connect timeout, Gson conversion and RxJava2 call adapters.
 */
package g3.modulestory.api

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object StoryBrushClient {

    /**
     * Creates a new OkHttp client and Retrofit instance on every call; Retrofit rejects a base URL
     * without a trailing slash.
     */
    fun getClient(api: String): StoryTheBrushDBInterface {
        var okClient: OkHttpClient = OkHttpClient.Builder().connectTimeout(60, TimeUnit.SECONDS)
            .build()

        var retrofit: Retrofit = Retrofit.Builder()
            .client(okClient)
            .baseUrl(api)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build()

        return retrofit.create(StoryTheBrushDBInterface::class.java)
    }

}
