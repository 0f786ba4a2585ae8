/*
 * Holds, in one lazily created instance, the state that SDK code reads across the process: the
 * Android app context and init params, the login, pay and YSDK pay-page callbacks the game sets,
 * and an id made from a random UUID. Every field is set and read through plain accessors with no
 * checks, so a getter returns null until its setter has run. The life id stays the same for every
 * caller as long as the instance lives.
 */
package com.zalvenex.sdk.global;

import android.content.Context;

import com.zalvenex.sdk.api.LoginCallback;
import com.zalvenex.sdk.api.PayCallback;
import com.zalvenex.sdk.avatar.TencentListener;

import java.util.UUID;

/**
 * Process-wide SDK state: the app context and init params set at the app's start, the callbacks
 * the game registers, and a life id made once per run.
 */
public class GlobalData {

    /**
     * Created on the first getInstance() call and then returned to every later caller.
     */
    private static GlobalData instance;

    /**
     * Fixed at construction, so every read during one run gives the same id.
     */
    private final String lifeId = UUID.randomUUID().toString();
    private Context appContext;
    private InitParams initParams;
    private LoginCallback loginCallback;
    private PayCallback payCallback;
    private TencentListener tencentListener;

    private GlobalData() {
    }

    public static GlobalData getInstance() {
        if (instance == null) {
            instance = new GlobalData();
        }
        return instance;
    }

    public String getLifeId() {
        return lifeId;
    }

    public Context getAppContext() {
        return appContext;
    }

    public void setAppContext(Context appContext) {
        this.appContext = appContext;
    }

    public InitParams getInitParams() {
        return initParams;
    }

    public void setInitParams(InitParams initParams) {
        this.initParams = initParams;
    }

    public LoginCallback getLoginCallback() {
        return loginCallback;
    }

    public void setLoginCallback(LoginCallback loginCallback) {
        this.loginCallback = loginCallback;
    }

    public PayCallback getPayCallback() {
        return payCallback;
    }

    public void setPayCallback(PayCallback payCallback) {
        this.payCallback = payCallback;
    }

    public TencentListener getTencentListener() {
        return tencentListener;
    }

    public void setTencentListener(TencentListener tencentListener) {
        this.tencentListener = tencentListener;
    }

    /**
     * Init params of the SDK: the key every request is signed with.
     */
    public static class InitParams {
        /**
         * Stored exactly as given; the constructor accepts null.
         */
        private String cKey;

        public InitParams(String cKey) {
            this.cKey = cKey;
        }

        public String getCKey() {
            return cKey;
        }
    }
}
