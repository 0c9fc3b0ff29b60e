package com.fenvoza.ebook.app.model.util;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Description : 二次封装okhttp3工具类
 */
public class HttpUtils {
    /**
     * One shared client for the whole app, so connection pooling and the 20 second connect and
     * read limits apply to every request built on it.
     */
    public static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(20L, TimeUnit.SECONDS)
            .readTimeout(20L, TimeUnit.SECONDS)
            .addInterceptor(createHttpLoggingInterceptor())
            .build();

    private HttpUtils() {
    }


    /**
     * Keeps the logging interceptor at level NONE, so request and response bodies and server
     * replies are not written to the log.
     */
    private static HttpLoggingInterceptor createHttpLoggingInterceptor() {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(HttpLoggingInterceptor.Logger.DEFAULT);
        interceptor.setLevel(HttpLoggingInterceptor.Level.NONE);

        return interceptor;
    }
}
