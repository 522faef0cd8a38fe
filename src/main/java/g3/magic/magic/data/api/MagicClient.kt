/*
 * Builds a Retrofit client for TheDBInterface at a given base URL. It uses an OkHttp client with a
 * 60-second connect timeout, an RxJava2 adapter so calls can return Single, and Gson to parse
 * JSON.
 */
package g3.magic.magic.data.api

import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object MagicClient {
    /**
     * Each call creates a fresh OkHttpClient and Retrofit instance, and nothing is cached between
     * calls.
     */
    fun getClient(api:String) : TheDBInterface {
        //Create client Http
        var httpClient = OkHttpClient.Builder()
            .connectTimeout(60, TimeUnit.SECONDS)
            .build()
        //create Api
        return Retrofit.Builder()
            .client(httpClient)
            .baseUrl(api)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build().create(TheDBInterface::class.java)
    }
}
