// Plain stand-in for the old WeChat SDK's API (the WeChat app is a host, not rebuilt):
// registers a non-empty app id, takes a web-page message and keeps what it was sent.
package com.tencent.mm.sdk.openapi;

import java.util.ArrayList;
import java.util.List;

public class IWXAPI {

    public final List<SendMessageToWX.Req> sent = new ArrayList<>();

    public boolean registerApp(String appId) {
        return appId != null && !appId.isEmpty();
    }

    public boolean sendReq(SendMessageToWX.Req req) {
        if (req.message == null || req.message.mediaObject == null) {
            return false;
        }
        sent.add(req);
        return true;
    }
}
