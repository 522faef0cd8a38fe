/*
 * Builds a Retrofit service for TheBrushDBInterface with 60-second connect and read timeouts,
 * RxJava2 call adapting and Gson JSON parsing. Each call creates a new OkHttp client and a new
 * Retrofit instance.
 */
package g3.module.filtermodule.api

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object BrushClient {
    fun getClient(api: String) : TheBrushDBInterface {
        val okClient = OkHttpClient.Builder()
            .connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .build()
        // Retrofit throws IllegalArgumentException if api is not a valid URL or does not end with
        // "/".
        val client = Retrofit.Builder()
            .client(okClient)
            .baseUrl(api)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build()

        return client.create(TheBrushDBInterface::class.java)
    }
}
