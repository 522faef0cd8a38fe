/*
 * Builds the Retrofit service for TheBrushDBInterface on OkHttp with a 60-second connect timeout,
 * RxJava2 call adaptation and Gson JSON conversion.
 */
package g3.module.dripphoto.data.remote.api

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object BrushClient {
    /**
     * Each call creates a new OkHttpClient and Retrofit instance, and nothing is kept between
     * calls.
     */
    fun getClient(): TheBrushDBInterface {
        //Create instance for OkHttpClient
        val httpClient = OkHttpClient.Builder()
            .connectTimeout(60, TimeUnit.SECONDS)
            .build()

        //Create retrofit instance
        val retrofit = Retrofit.Builder()
            .client(httpClient)
            .baseUrl("https://firebasestorage.googleapis.com/v0/b/YOUR_STORAGE_BUCKET/")
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build()

        return retrofit.create(TheBrushDBInterface::class.java)
    }

}
