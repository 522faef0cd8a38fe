/*
 * Builds the Retrofit service for story requests. Every request gets a 60-second connect timeout,
 * the device key header, a bearer authorization header with the given token, and Gson parsing of
 * responses into the SerializedName models.
 */
package g3.libstoryui.network

import g3.libstoryui.utils.StoryConfig

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class StoryNetworking {

    private var retrofit: Retrofit? = null
    private var service: StoryService? = null
    /**
     * The builder is kept in a field, so each initNetwork call on one instance adds one more
     * interceptor to it.
     */
    private var oktHttpClient: OkHttpClient.Builder = OkHttpClient.Builder()

    fun initNetwork(token: String): StoryService? {
        oktHttpClient.connectTimeout(60, TimeUnit.SECONDS)
        // StoryConfig is created on every request, and the original method and body are kept, so
        // only the two headers change.
        oktHttpClient.addInterceptor { chain ->
            val original = chain.request()
            val request = original.newBuilder()
                .header("X-Client-Key", StoryConfig().deviceKey)
                .header("Authorization", "Bearer $token")
                .method(original.method, original.body)
                .build()
            chain.proceed(request)
        }

        retrofit = Retrofit.Builder()
            .baseUrl(StoryConfig().baseURL)
            .addConverterFactory(GsonConverterFactory.create())
            .client(oktHttpClient.build())
            .build()

        service = retrofit?.create(StoryService::class.java)
        return service
    }
}
