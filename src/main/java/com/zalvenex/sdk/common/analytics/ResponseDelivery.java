package com.zalvenex.sdk.common.analytics;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs report callbacks on the main thread.
 */
public class ResponseDelivery {

    private final Handler handler = new Handler(Looper.getMainLooper());

    public void execute(Runnable runnable) {
        handler.post(runnable);
    }
}
