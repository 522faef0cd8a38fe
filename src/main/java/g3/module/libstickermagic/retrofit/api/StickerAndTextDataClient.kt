/*
 * Builds a fresh StickerAndTextApiService on each call. It makes a new OkHttp client with
 * 60-second connect and read timeouts, wrapped by Retrofit with an RxJava2 adapter so endpoints
 * can return Single, and with Gson to parse JSON bodies.
 */
package g3.module.libstickermagic.retrofit.api

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object StickerAndTextDataClient {

    fun getClient(api: String): StickerAndTextApiService {
        val okHttpClient = OkHttpClient.Builder()
            .connectTimeout(60L, TimeUnit.SECONDS)
            .readTimeout(60L, TimeUnit.SECONDS)
            .build()

        // Retrofit requires the base URL to end with '/', or build() throws.
        return Retrofit.Builder()
            .client(okHttpClient)
            .baseUrl(api)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(StickerAndTextApiService::class.java)
    }

}
