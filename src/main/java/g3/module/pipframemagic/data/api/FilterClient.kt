/*
 * Builds a Retrofit service for TheDBInterface. It uses OkHttp with a 60-second connect timeout,
 * Gson to parse JSON bodies, and the RxJava2 adapter so calls can return Single.
 */
package g3.module.pipframemagic.data.api

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object FilterClient  {
    /**
     * A new OkHttp client and service are built on every call, and Retrofit requires api to end
     * with a slash.
     */
    fun getClient(api: String): TheDBInterface {
        val okHttpClient = OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .build()
        val retrofit = Retrofit.Builder()
                .client(okHttpClient)
                .baseUrl(api)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
        return retrofit.create(TheDBInterface::class.java)
    }

}
