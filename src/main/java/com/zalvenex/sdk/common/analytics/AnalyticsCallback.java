/*
 * Callback contract that AnalyticsReport invokes when an analytics POST succeeds or fails.
 */
package com.zalvenex.sdk.common.analytics;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.Response;

public interface AnalyticsCallback {
    void onResponse(Response response);

    void onFailure(Request request, IOException e);

    void onComplete(String url, String backData);
}
