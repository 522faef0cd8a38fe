/*
 * Builds the Retrofit service used to fetch brush data. Each getClient call creates a new
 * OkHttpClient with a 60-second connect timeout and a Retrofit instance whose Gson converter
 * parses response bodies and whose RxJava2 adapter lets interface methods return Single.
 */
package g3.module.brush.data.remote.api

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object BrushClient {
    fun getClient(): TheBrushDBInterface {
        val okHttpClient = OkHttpClient.Builder()
            .connectTimeout(60, TimeUnit.SECONDS)
            .build()

        val retrofit = Retrofit.Builder()
            .client(okHttpClient)
            .baseUrl("https://firebasestorage.googleapis.com/v0/b/YOUR_BUCKET_ID.appspot.com/")
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build()

        return retrofit.create(TheBrushDBInterface::class.java)
    }
}
