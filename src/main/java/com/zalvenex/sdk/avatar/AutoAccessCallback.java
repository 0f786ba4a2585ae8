package com.zalvenex.sdk.avatar;

import com.zalvenex.sdk.entity.UserThirdLoginInfo;

/**
 * Outcome of signing in again with a saved access token; the user on success.
 */
public interface AutoAccessCallback {
    void onAutoAccess(boolean isSuccess, UserThirdLoginInfo userInfo);
}
