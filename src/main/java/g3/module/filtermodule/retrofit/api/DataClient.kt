/*
 * Builds a new Retrofit ApiService for the given base URL on each call, with 60-second connect and
 * read timeouts, Gson parsing and RxJava2 return types. Retrofit rejects a base URL that does not
 * end in a slash.
 */
package g3.module.filtermodule.retrofit.api

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object DataClient {
    fun getClient(api: String): ApiService {
        val okClient = OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .build()

        val retrofit = Retrofit.Builder()
                .client(okClient)
                .baseUrl(api)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()

        return retrofit.create(ApiService::class.java)
    }
}
