package com.easy.ysdk.pay;

/**
 * Hears whether the SDK server delivered an order it was told of.
 */
public interface NotifyListener {
    void onNotify(boolean isDelivered, PayRecorderInfo info);
}
