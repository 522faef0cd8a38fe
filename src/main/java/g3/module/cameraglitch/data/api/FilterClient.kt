/*
 * Builds a Retrofit service for TheDBInterface, creating a new OkHttp client with a 60-second
 * connect timeout on each call.
 */
package g3.module.cameraglitch.data.api

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object FilterClient {
    fun getClient(api: String): TheDBInterface {
        val client = OkHttpClient.Builder().connectTimeout(60, TimeUnit.SECONDS).build()
        // The RxJava2 adapter makes interface methods return Single, and Gson parses the JSON
        // body; Retrofit rejects a baseUrl that does not end in a slash.
        return Retrofit.Builder().client(client).baseUrl(api)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create()).build()
            .create(TheDBInterface::class.java)
    }
}
