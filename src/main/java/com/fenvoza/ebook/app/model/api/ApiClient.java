package com.fenvoza.ebook.app.model.api;

import com.fenvoza.ebook.app.model.util.HttpUtils;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * The backend's Retrofit services: {@link #service} for zbooklib and sso, {@link #service_01} for
 * zshop. The base URL is the setting "ebook.api.base" (a system property), by default this
 * machine's loopback.
 */
public class ApiClient {
    /**
     * Read once, at class load. Retrofit requires the base URL to end with "/".
     */
    public static final String BASE_URL = System.getProperty("ebook.api.base", "http://127.0.0.1:8099/");

    public static ApiService service = create(BASE_URL);
    /**
     * A second instance built from the same base URL.
     */
    public static ApiService service_01 = create(BASE_URL);

    private ApiClient() {
    }

    private static ApiService create(String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(HttpUtils.client)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(ApiService.class);
    }
}
