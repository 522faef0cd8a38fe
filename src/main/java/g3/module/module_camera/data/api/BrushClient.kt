/*
 * Builds a Retrofit client for TheBrushDBInterface at the given base URL, with 20-second connect
 * and read timeouts, Gson response parsing and RxJava2 return types. Each call creates a new
 * OkHttpClient and Retrofit instance.
 */
package g3.module.module_camera.data.api

import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object BrushClient {
    fun getClient(api: String): TheBrushDBInterface {
        val client: OkHttpClient = OkHttpClient.Builder()
            .connectTimeout(20, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .build()

        val retrofit = Retrofit.Builder()
            .client(client)
            .baseUrl(api)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build()

        return retrofit.create(TheBrushDBInterface::class.java)
    }
}
