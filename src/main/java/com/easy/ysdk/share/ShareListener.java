/*
 * Receives the result of a share, with a status code and message.
 */
package com.easy.ysdk.share;

/**分享成功or失败回调*/
public interface ShareListener {

    void onShareSuccess(int code, String msg);
    void onShareFail(int code,String msg);
}
