/*
 * Builds the form fields for SDK server requests. A call's own fields go through the SuffixParams
 * that is set up once, when the single instance is created, and the result is copied into a new
 * HashMap. generatorWXShare adds the signed-in user's id and token only when UsersData holds a
 * user with an id.
 */
package com.zalvenex.sdk.network;

import com.zalvenex.sdk.common.analytics.SuffixParams;
import com.zalvenex.sdk.data.Users;
import com.zalvenex.sdk.data.UsersData;

import java.util.HashMap;
import java.util.Map;

/**
 * Request fields for the SDK server: the call's own, the device's, and the signature over all.
 */
public class ParamsGenerator {

    private static ParamsGenerator instance;

    private SuffixParams suffixParams;

    private ParamsGenerator() {
        suffixParams = new SuffixParams();
        suffixParams.initSuffixParams();
    }

    public static ParamsGenerator getInstance() {
        if (instance == null) {
            instance = new ParamsGenerator();
        }
        return instance;
    }

    public Map<String, String> generatorWXShare() {
        Map<String, String> params = new HashMap<>();
        Users users = UsersData.getInstance().getUsers();
        // With no user, or a user without an id, the share request carries only the suffix fields.
        if (users != null && users.getUserId() != null) {
            params.put("user_id", users.getUserId());
            params.put("access_token", users.getAccessToken());
        }
        return generatorParams(params);
    }

    public Map<String, String> generatorParams(Map<String, String> params) {
        // The copy gives each caller its own map, separate from the map that addSuffixParams
        // returns.
        return new HashMap<>(suffixParams.addSuffixParams(params));
    }
}
