// Plain stand-in for QQ's share listener (the QQ app is a host, not rebuilt).
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
