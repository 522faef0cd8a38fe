/*
 * Builds a Retrofit client for TheDBInterface with a 60-second connect timeout, RxJava2 call
 * adapters and Gson parsing. A new OkHttp client and Retrofit instance are made on every call.
 */
package g3.module.colorsplash.data.api

import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

object FilterClient {

    fun getClient(api : String): TheDBInterface {
        val okHttpClient = OkHttpClient.Builder()
            .connectTimeout(60, TimeUnit.SECONDS)
            .build()

        val retrofit = Retrofit.Builder()
            .client(okHttpClient)
            .baseUrl(api)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build()

        return retrofit.create(TheDBInterface::class.java)
    }
}
