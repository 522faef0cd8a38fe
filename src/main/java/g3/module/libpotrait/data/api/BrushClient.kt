/*
 * Builds a Retrofit implementation of TheBrushDBInterface; every getClient call creates a fresh
 * OkHttp client with a 60-second connect timeout, RxJava2 Single support and Gson parsing.
 */
package g3.module.libpotrait.data.api

import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object BrushClient {

    fun getClient(api: String): TheBrushDBInterface {
        val client: OkHttpClient = OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .build()
        // Retrofit rejects a base URL whose path lacks a trailing slash, so api must end with '/'.
        val retrofit: Retrofit = Retrofit.Builder()
                .client(client)
                .baseUrl(api)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
        return retrofit.create(TheBrushDBInterface::class.java)
    }
}
