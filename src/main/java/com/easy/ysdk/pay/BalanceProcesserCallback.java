package com.easy.ysdk.pay;

/**
 * What is left to pay once the balance is offered; payValue in fen as a string.
 */
public interface BalanceProcesserCallback {
    void callback(String zoneId, String payValue, boolean isCanChange, byte[] appResData, String ysdkExt);
}
