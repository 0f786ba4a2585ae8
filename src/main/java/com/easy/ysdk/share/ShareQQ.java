/*
 * Shares a link to QQ through the Tencent SDK and reports the outcome to the share listener
 * registered on EasyShareApi. shareQQ packs the link, title, summary and image into a Bundle and
 * calls shareToQQ; completion maps to success code 10000, an SDK error passes its own code and
 * message, and cancelling reports code -1.
 */
package com.easy.ysdk.share;

import android.app.Activity;
import android.os.Bundle;

import com.easy.ysdk.EasyShareApi;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

public class ShareQQ {
    public static final String qq_appid="YOUR_QQ_APP_ID";

    public static void shareQQ(Activity context, String url, String title, String description, String imageUrl ,boolean isFriend) {
        final Bundle params = new Bundle();
        params.putString("targetUrl", url);
        params.putString("title", title);
        params.putString("summary", description);
        params.putString("imageUrl", imageUrl);
        params.putInt("req_type", 1);
        params.putString("appName", "");
        // cflag stays 0 for a friend share.
        int targetKey=0;
        if(!isFriend){
            targetKey=1;//非好友分享时置1，分享到空间
        }
        params.putInt("cflag", targetKey);
        Tencent tencent= EasyShareApi.getInstance().getTencentApi();
        // With no Tencent instance the method returns without notifying any listener.
        if(tencent!=null){
            tencent.shareToQQ(context, params, new IUiListener() {
                @Override
                public void onComplete(Object o) {
                    // The listener is looked up when the result arrives, so one set after the
                    // share started still receives it.
                    ShareListener shareListener=EasyShareApi.getInstance().getShareListener();
                    if(shareListener!=null){
                        shareListener.onShareSuccess(10000,"分享成功");
                    }
                }

                @Override
                public void onError(UiError uiError) {
                    ShareListener shareListener=EasyShareApi.getInstance().getShareListener();
                    if(shareListener!=null){
                        shareListener.onShareFail(uiError.errorCode,uiError.errorMessage);
                    }
                }

                @Override
                public void onCancel() {
                    ShareListener shareListener=EasyShareApi.getInstance().getShareListener();
                    if(shareListener!=null){
                        shareListener.onShareFail(-1,"取消了分享");
                    }
                }
            });
        }
    }



}
