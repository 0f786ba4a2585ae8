/*
 * Creates Retrofit service proxies for the SDK server from one shared Retrofit instance. That
 * instance is built on first use with a Gson converter and a callback executor that posts to the
 * main looper. As a result, the callbacks of every call enqueued on these services run on the main
 * thread.
 */
package com.zalvenex.sdk.network;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit services of the SDK server; their callbacks run on the main thread.
 */
public class ServiceGenerator {

    public static final String API_BASE_URL = "http://sdk.example/";

    private static Retrofit retrofit;

    public static <S> S createDefaultService(Class<S> serviceClass) {
        // Built only on the first call; later calls reuse it and only create the proxy.
        if (retrofit == null) {
            final Handler handler = new Handler(Looper.getMainLooper());
            retrofit = new Retrofit.Builder()
                    .baseUrl(API_BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(new Executor() {
                        @Override
                        public void execute(Runnable command) {
                            handler.post(command);
                        }
                    })
                    .build();
        }
        return retrofit.create(serviceClass);
    }
}
