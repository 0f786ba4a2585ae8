/*
 * Callback pair for third-party login results, each carrying a code and message.
 */
package com.easy.ysdk.login;

public interface LoginThirdCompleteCall {
    void onThridLoginSuccess(int code,String msg);
    void onThirdLoginFail(int code,String msg);
}
