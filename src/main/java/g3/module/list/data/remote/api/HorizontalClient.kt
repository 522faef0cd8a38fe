/*
 * Builds a Retrofit service for HorizontalDBInterface against a caller-given base URL, with a
 * 60-second connect timeout, an RxJava2 call adapter so calls return Single, and Gson to parse
 * JSON bodies.
 */
package g3.module.list.data.remote.api

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object HorizontalClient {

    fun getClient(api: String): HorizontalDBInterface {

        val builder = OkHttpClient.Builder()
            .connectTimeout(60, TimeUnit.SECONDS)
        val httpClient = builder
            .build()

        val retrofit: Retrofit = Retrofit.Builder()
            .client(httpClient)
            .baseUrl(api)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build()

        // Each call builds a new OkHttp client and Retrofit instance, since the object keeps no
        // fields.
        return retrofit.create(HorizontalDBInterface::class.java)
    }

}
