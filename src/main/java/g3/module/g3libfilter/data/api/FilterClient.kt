/*
 * Builds a Retrofit implementation of TheDBInterface for a given base URL. It uses OkHttp with a
 * 60-second connect timeout, Gson for JSON bodies and the RxJava2 adapter so that calls return
 * Single.
 */
package g3.module.g3libfilter.data.api

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object FilterClient {
    /**
     * Each call builds a fresh client, and Retrofit's baseUrl rejects a URL that is malformed.
     */
    fun getClient(api: String): TheDBInterface{
        val httpClient = OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .build()

        return Retrofit.Builder()
                .client(httpClient)
                .baseUrl(api)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build().create(TheDBInterface::class.java)
    }
}
