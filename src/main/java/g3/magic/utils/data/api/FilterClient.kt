/*
 * Builds a Retrofit TheDBInterface for the given base URL, with a 60-second connect timeout, Gson
 * parsing and RxJava2 Single results; each call creates a new client.
 */
package g3.magic.utils.data.api

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object FilterClient {
  fun getClient(api: String): TheDBInterface {
    val builder = OkHttpClient.Builder().connectTimeout(60, TimeUnit.SECONDS).build()
    val retrofit = Retrofit.Builder()
        .client(builder)
        .baseUrl(api)
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .addConverterFactory(GsonConverterFactory.create())
        .build()
    return retrofit.create(TheDBInterface::class.java)
  }
}
