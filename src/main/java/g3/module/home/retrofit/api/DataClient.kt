/*
 * Builds Retrofit clients for ApiService and holds the base URL, the relative path with query, and
 * two cache key names used by the home loaders. Callers pair BASE_URL with URL_HOME_ONLINE,
 * passing the first to getClient and the second to getApiDataHome.
 */
package g3.module.home.retrofit.api

import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object DataClient {
    val BASE_URL =
        "https://firebasestorage.googleapis.com/v0/b/YOUR_STORAGE_BUCKET.appspot.com/o/"
    val URL_HOME_ONLINE =
        "API%2Fapp.example.editor%2Fmagic_home_v2.json?alt=media&token=YOUR_STORAGE_TOKEN"


    /**
     * Each call builds a new OkHttpClient and Retrofit instance with 60-second connect and read
     * timeouts, an RxJava2 call adapter so calls return Single, and a Gson converter that parses
     * the body into DataHomeResponseModel.
     */
    fun getClient(api: String): ApiService {
        val okHttpClient = OkHttpClient.Builder().connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .build()

        return Retrofit.Builder().client(okHttpClient).baseUrl(api)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(ApiService::class.java)
    }

    const val FOLDER_HOME_CACHE = "FOLDER_HOME_CACHE"
    const val FOLDER_HOME_CACHE_TIME = "FOLDER_HOME_CACHE_TIME"

}
