package com.zalvenex.sdk.avatar;

/**
 * Hears the YSDK pay page state; 100 when it is started.
 */
public interface TencentListener {
    void onChange(int code, String msg);
}
