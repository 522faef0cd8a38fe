/*
 * Creates a Retrofit implementation of TheEmojiDBInterface for a given base URL. It uses an OkHttp
 * client with a 60-second connect timeout, Gson to parse responses, and the RxJava2 adapter so
 * that calls return Single.
 */
package g3.module.backgroundchanger.emoji

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object EmojiClient {

    fun getClient(api: String): TheEmojiDBInterface {

        val client = OkHttpClient.Builder()
            .connectTimeout(60, TimeUnit.SECONDS)
            .build()

        val retrofit = Retrofit.Builder()
            .client(client)
            .baseUrl(api)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build()

        return retrofit.create(TheEmojiDBInterface::class.java)
    }
}
