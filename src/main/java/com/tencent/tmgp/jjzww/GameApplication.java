package com.tencent.tmgp.jjzww;

import android.app.Application;

import com.util.NessaseryParamsUtil;
import com.zalvenex.sdk.common.analytics.AnalyticsDB;
import com.zalvenex.sdk.global.GlobalData;

/**
 * Sets up the SDK once per process: app context, init params (signing key from the manifest), analytics store.
 */
public class GameApplication extends Application {

    private static final String CKEY_KEY = "MANIFEST_META_CKEY";

    @Override
    public void onCreate() {
        super.onCreate();
        GlobalData.getInstance().setAppContext(this);
        GlobalData.getInstance().setInitParams(new GlobalData.InitParams((String) NessaseryParamsUtil.getMetaData(CKEY_KEY, "")));
        AnalyticsDB.init(this);
    }
}
