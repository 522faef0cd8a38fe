/*
 * Builds a Retrofit implementation of TheBrushDBInterface for the given base URL, with Gson for
 * JSON bodies and RxJava2 call adapters so endpoints can return reactive types.
 */
package g3.crophoto.libsticker.data.remote.api

import com.example.apiimage.data.remote.api.TheBrushDBInterface

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object BrushClient {
    /**
     * Every call creates a new OkHttp client (60-second connect timeout) and a new Retrofit
     * instance; nothing is reused between calls.
     */
    fun getClient(api: String): TheBrushDBInterface {
        val okHttpClient = OkHttpClient.Builder()
            .connectTimeout(60, TimeUnit.SECONDS)
            .build()

        val client = Retrofit.Builder()
            .client(okHttpClient)
            .baseUrl(api)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(TheBrushDBInterface::class.java)
        return client
    }
}
