/*
 * Builds a Retrofit service for the home-screen endpoint that uses Gson parsing, RxJava2 call
 * adapters and 60-second connect and read timeouts.
 */
package g3.magic.module.homescreen.retrofit.api

import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

object MagicHomeDataClient {
    fun getClient(api: String): MagicHomeApiService {

        val okHttp = OkHttpClient.Builder()
            .connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS).build()

        // Retrofit rejects a base URL that does not end in "/". A new OkHttpClient and Retrofit
        // instance are built on every call.
        return Retrofit.Builder().client(okHttp)
            .baseUrl(api)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(MagicHomeApiService::class.java)
    }
}
