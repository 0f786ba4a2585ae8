/*
 * Wraps a link, title, description and optional thumbnail into a WeChat web-page message and hands
 * it to the given IWXAPI, choosing the chat or Moments scene from the flag.
 */
package com.easy.ysdk.share;

import android.content.Context;
import android.graphics.Bitmap;

import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXMediaMessage;
import com.tencent.mm.sdk.openapi.WXWebpageObject;

import java.io.ByteArrayOutputStream;

public class ShareWX {

    /**
     * Sends a web-page message to a friend's chat or to Moments; returns what sending returned.
     */
    public static boolean shareWX(Context context, IWXAPI api, String url, String title, String description, Bitmap bmp, boolean isToFriendsMmoments) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = description;
        if (bmp != null) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // PNG is lossless, so the quality argument of 100 has no effect; the bitmap's bytes
            // become the thumbnail as they are, with no resizing.
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
            msg.thumbData = out.toByteArray();
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The time in milliseconds keeps the transaction name different between sends made in
        // different milliseconds.
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = msg;
        // True picks the Moments timeline, false a chat session.
        req.scene = isToFriendsMmoments ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        return api.sendReq(req);
    }
}
