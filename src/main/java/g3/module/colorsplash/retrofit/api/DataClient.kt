/*
 * Holds the storage base URL, the relative JSON path and two key constants, and builds an
 * ApiService client. Unlike FilterClient, it sets a 60-second read timeout as well as a connect
 * timeout.
 */
package g3.module.colorsplash.retrofit.api

import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

object DataClient {

    const val FOLDER_SPLASH_CACHE = "FOLDER_SPLASH_CACHE"
    const val FOLDER_SPLASH_CACHE_TIME = "FOLDER_SPLASH_CACHE_TIME"
    /**
     * Ends with a slash, which Retrofit requires of a base URL so that relative paths resolve
     * under it.
     */
    val BASE_URL = "https://firebasestorage.googleapis.com/v0/b/YOUR_STORAGE_BUCKET/o/"
    val URL_HOME_ONLINE =
        "API%2Fmask_shape.json?alt=media&token=YOUR_DOWNLOAD_TOKEN"


    /**
     * Each call creates a new OkHttp client and Retrofit instance.
     */
    fun getClient(api: String): ApiService {
        val okHttpClient = OkHttpClient.Builder()
            .connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .build()
        val retrofit = Retrofit.Builder()
            .client(okHttpClient)
            .baseUrl(api)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
        return retrofit.create(ApiService::class.java)
    }

}
