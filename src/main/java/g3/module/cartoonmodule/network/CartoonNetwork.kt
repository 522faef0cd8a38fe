/*
 * Builds a Retrofit client with a Gson converter over OkHttp and returns the CartoonService it
 * creates for fetching style data.
 */
package g3.module.cartoonmodule.network

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class CartoonNetwork {

    private var retrofit: Retrofit? = null

    private var oktHttpClient = OkHttpClient.Builder()

    private var service: CartoonService? = null

    /**
     * Each call reuses the one builder, sets a 60-second connect timeout, rebuilds Retrofit and
     * returns the service as the run block's last value.
     */
    fun initNetwork() = run {
        oktHttpClient.connectTimeout(60, TimeUnit.SECONDS)
        retrofit = Retrofit.Builder()
            .baseUrl("https://firebasestorage.googleapis.com/v0/b/YOUR_STORAGE_BUCKET/")
            .addConverterFactory(GsonConverterFactory.create())
            .client(oktHttpClient.build()).build()
        service = retrofit?.create(CartoonService::class.java)
        service
    }
}
