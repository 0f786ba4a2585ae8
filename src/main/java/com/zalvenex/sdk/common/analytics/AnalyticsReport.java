/*
 * Sends form-encoded POST requests on one OkHttp client with 20-second connect, read and write
 * timeouts. Each request's parameters are merged with device parameters and a signature from
 * SuffixParams. Results arrive on OkHttp's callback thread. The caller's AnalyticsCallback then
 * runs inline if no ResponseDelivery is set or the thread is the main thread; otherwise it is
 * passed to the delivery. Non-2xx responses are handled as failures.
 */
package com.zalvenex.sdk.common.analytics;

import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class AnalyticsReport {
    private static final int CONNECT_TIMEOUT = 20;
    private static final int READ_TIMEOUT = 20;
    private static final int WRITE_TIMEOUT = 20;

    private static final String TAG = AnalyticsReport.class.getSimpleName();
    private OkHttpClient mOkHttpClient;
    private ResponseDelivery mDelivery;
    private SuffixParams suffixParams;
    private static AnalyticsReport instance;

    public AnalyticsReport() {
        initOkhttpSetting();

        suffixParams = new SuffixParams();
        suffixParams.initSuffixParams();
    }

    private void initOkhttpSetting() {
        mOkHttpClient = new OkHttpClient.Builder()
                .connectTimeout(CONNECT_TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(READ_TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(WRITE_TIMEOUT, TimeUnit.SECONDS)
                .build();

    }

    public void setDelivery(ResponseDelivery delivery) {
        mDelivery = delivery;
    }

    public void requestEnqueueByPost(String url, Map<String, String> params, AnalyticsCallback analyticsBack) {
        Request request = buildPostRequest(url, params);
        enqueue(request, analyticsBack);
    }

    /**
     * This is synchronized because SuffixParams clears and refills one shared map for each
     * request. The lock keeps that map unchanged until the form body has been built from it.
     */
    private synchronized Request buildPostRequest(String url, Map<String, String> params) {
        if (params == null) {
            params = new HashMap<>();
        }
        params = addSuffixParams(params);
        RequestBody formBody = mapToRequestBody(params);
        Request request = new Request.Builder()
                .url(url)
                .post(formBody)
                .build();
        return request;
    }

    /**
     * Null or empty values are sent as empty strings rather than dropped, so every key, including
     * the signature, reaches the server.
     */
    private RequestBody mapToRequestBody(Map<String, String> params) {
        FormBody.Builder formEncodingBuilder = new FormBody.Builder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (!TextUtils.isEmpty(entry.getValue())) {
                formEncodingBuilder.add(entry.getKey(), entry.getValue());
            } else {
                formEncodingBuilder.add(entry.getKey(), "");
            }
        }
        return formEncodingBuilder.build();
    }

    private Map<String, String> addSuffixParams(Map<String, String> originalParams) {
        Map<String, String> params = null;
        if (originalParams == null) {
            params = new HashMap<>();
        } else {
            params = originalParams;
        }

        return suffixParams.addSuffixParams(params);
    }


    private void enqueue(Request request, AnalyticsCallback analyticsBack) {
        // A callback without a delivery still runs. The warning only notes that the callback will
        // then run on OkHttp's background thread.
        if (analyticsBack != null && mDelivery == null) {
            Log.w(TAG, "netCallBack is not null,but mDelivery is null");
        }
        mOkHttpClient.newCall(request).enqueue(new Callback() {

            @Override
            public void onFailure(Call call, final IOException e) {
                // On failure, onComplete gets the request URL and null data. Unlike the success
                // path, exceptions thrown by these callbacks are not caught here.
                if (analyticsBack != null) {
                    Runnable callRunnable = new Runnable() {
                        @Override
                        public void run() {
                            analyticsBack.onFailure(request, e);
                            analyticsBack.onComplete(request.url().toString(), null);

                        }
                    };
                    if (mDelivery == null || Thread.currentThread() == Looper.getMainLooper().getThread()) {
                        callRunnable.run();
                    } else {
                        mDelivery.execute(callRunnable);
                    }

                    if (debug) {
                        Log.e("enqueue", "onFailure");
                    }
                }
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                // A non-2xx response is closed and turned into an IOException such as "HTTP 500",
                // so the caller's failure handling, including caching in AnalyticsHelper, runs.
                if (!response.isSuccessful()) {
                    response.close();
                    onFailure(call, new IOException("HTTP " + response.code()));
                    return;
                }
                if (analyticsBack != null) {
                    // The body is read here, on the network thread, before the handoff. A body can
                    // be read only once, and reading it here keeps that I/O off the delivery
                    // thread.
                    final String rString = response.body().string();
                    Runnable callRunnable = new Runnable() {
                        @Override
                        public void run() {
                            try {
                                analyticsBack.onResponse(response);
                                // On success, onComplete gets a null URL and the body text.
                                analyticsBack.onComplete(null, rString);
                            } catch (Exception e) {
                                Log.e(TAG, e.toString());
                            }

                        }
                    };
                    if (mDelivery == null || Thread.currentThread() == Looper.getMainLooper().getThread()) {
                        callRunnable.run();
                    } else {
                        mDelivery.execute(callRunnable);
                    }
                    if (debug) {
                        Log.e("enqueue", "onResponse success");

                    }
                }
            }
        });
    }

    /**
     * Outcomes in enqueue are logged only when this is true.
     */
    private boolean debug = false;
}
