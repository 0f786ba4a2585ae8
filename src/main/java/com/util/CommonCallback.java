package com.util;

/**
 * Answer of an asynchronous SDK call; what objs holds is up to the call.
 */
public interface CommonCallback {
    void callback(Object... objs);
}
