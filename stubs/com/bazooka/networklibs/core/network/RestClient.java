// Stands in for com.bazooka.networklibs.core.network.RestClient (an in-house network library, not served).
package com.bazooka.networklibs.core.network;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * One Retrofit service per interface, with Gson bodies and callbacks on the main thread. The
 * services name full URLs on the storage host, which is also the base URL.
 */
public final class RestClient<S> {
    private static final String BASE_URL = "https://firebasestorage.googleapis.com/";
    private static final Map<Class<?>, RestClient<?>> CLIENTS = new HashMap<>();
    private static OkHttpClient httpClient;

    private final S service;

    private RestClient(Class<S> serviceClass) {
        if (httpClient == null) httpClient = new OkHttpClient();
        Handler main = new Handler(Looper.getMainLooper());
        service = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .client(httpClient)
                .callbackExecutor(main::post)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(serviceClass);
    }

    @SuppressWarnings("unchecked")
    public static synchronized <S> RestClient<S> getInstance(Class<S> serviceClass) {
        RestClient<S> client = (RestClient<S>) CLIENTS.get(serviceClass);
        if (client == null) {
            client = new RestClient<>(serviceClass);
            CLIENTS.put(serviceClass, client);
        }
        return client;
    }

    public S getCustomService() {
        return service;
    }
}
