// Plain stand-in for QQ's open API (the QQ app is a host, not rebuilt): a share completes when
// the Bundle holds a target URL and a title, else errs; what it was sent is kept.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class Tencent {

    public final List<Bundle> shared = new ArrayList<>();

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent();
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        shared.add(params);
        if (TextUtils.isEmpty(params.getString("targetUrl")) || TextUtils.isEmpty(params.getString("title"))) {
            listener.onError(new UiError(-6, "targetUrl and title are required"));
        } else {
            listener.onComplete(params.getString("targetUrl"));
        }
    }
}
