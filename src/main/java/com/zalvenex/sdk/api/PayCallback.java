package com.zalvenex.sdk.api;

import org.json.JSONObject;

/**
 * Pay outcome: 10000 delivered, 10001 failed, data from ResutlFactory.createResultData.
 */
public interface PayCallback {
    void onCompelete(int code, JSONObject data);
}
