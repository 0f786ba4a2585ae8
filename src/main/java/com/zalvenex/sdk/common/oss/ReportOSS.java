package com.zalvenex.sdk.common.oss;

import com.zalvenex.sdk.common.analytics.AnalyticsHelper;

/**
 * Run after a login: sends again the analytics events kept on the device.
 */
public class ReportOSS {

    private static ReportOSS instance;

    private ReportOSS() {
    }

    public static ReportOSS getInstance() {
        if (instance == null) {
            instance = new ReportOSS();
        }
        return instance;
    }

    public void start() {
        AnalyticsHelper.getInstance().reAnalytics();
    }
}
