/*
 * Builds a Retrofit service for TheDBInterface against the given base URL, with a 60-second
 * connect timeout, RxJava2 call adapters and Gson JSON parsing. Each call creates a new OkHttp
 * client and a new service.
 */
package g3.module.creativeframemagic.data.api

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object FilterClient {

    fun getClient(api: String): TheDBInterface {
        val okHttpClient = OkHttpClient.Builder().connectTimeout(60,TimeUnit.SECONDS).build()
        // define retrofit
        return Retrofit.Builder()
            .client(okHttpClient)
            .baseUrl(api)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build().create(TheDBInterface::class.java)
    }
}
