// Plain stand-in for YSDK's pay listener (Tencent's billing SDK, not served by a registry).
package com.tencent.ysdk.module.pay;

public interface PayListener {
    void OnPayNotify(PayRet ret);
}
