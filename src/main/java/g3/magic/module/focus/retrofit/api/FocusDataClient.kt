/*
 * Builds a fresh FocusApiService for the given base URL on every call. It uses an OkHttp client
 * with 60-second connect and read timeouts, Gson to parse responses and the RxJava2 adapter so
 * calls return Single.
 */
package g3.magic.module.focus.retrofit.api

import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object FocusDataClient {
    fun getClient(api: String): FocusApiService {
        val okhttp = OkHttpClient.Builder()
            .connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .build()
        // Retrofit rejects a base URL that does not end in a slash, so api must end with one.
        return Retrofit.Builder()
            .client(okhttp)
            .baseUrl(api)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(FocusApiService::class.java)
    }
}
