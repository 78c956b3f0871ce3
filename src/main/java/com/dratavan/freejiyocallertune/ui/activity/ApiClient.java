package com.dratavan.freejiyocallertune.ui.activity;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {
    /**
     * Retrofit requires the base URL to end in "/" so that relative endpoint paths such as
     * "VideoCall/api/setting" resolve beneath it. The system property "api.base.url" points it
     * elsewhere, such as a settings server on this machine.
     */
    public static final String BASE_URL = System.getProperty("api.base.url", "http://203.0.113.10/");
    /**
     * One shared client: 1-minute connect limit, 600 s (10 min) read limit and 650 s write limit
     * per request.
     */
    private static final OkHttpClient okHttpClient = new OkHttpClient.Builder()
            .connectTimeout(1, TimeUnit.MINUTES)
            .readTimeout(600, TimeUnit.SECONDS)
            .writeTimeout(650, TimeUnit.SECONDS)
            .build();
    public static Retrofit retrofit = null;

    /**
     * Built lazily on the first call, then the same instance is returned every time.
     */
    public static Retrofit getApiClient() {
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .client(okHttpClient)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }
}
