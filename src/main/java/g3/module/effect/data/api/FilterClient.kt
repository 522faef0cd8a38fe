/*
 * Builds a Retrofit implementation of TheDBInterface for a given base URL, using Gson for JSON
 * bodies and RxJava2 so endpoints can return Single.
 */
package g3.module.effect.data.api

import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

object FilterClient {
    /**
     * A fresh OkHttp client with a 60-second connect timeout and a new Retrofit instance are built
     * on every call, and nothing is shared between calls.
     */
    fun getClient(api: String): TheDBInterface {
        val client = OkHttpClient.Builder()
            .connectTimeout(60, TimeUnit.SECONDS)
            .build()
        val retrofit = Retrofit.Builder()
            .client(client)
            .baseUrl(api)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
        return retrofit.create(TheDBInterface::class.java)
    }
}
