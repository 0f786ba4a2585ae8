package com.zalvenex.sdk.api;

import org.json.JSONObject;

/**
 * Login outcome: 20000 with the login answer as JSON, 20001 on failure.
 */
public interface LoginCallback {
    void onCompelete(int code, JSONObject data);
}
