// Plain stand-in for YSDK's pay result (Tencent's billing SDK, not served by a registry).
package com.tencent.ysdk.module.pay;

public class PayRet {
    public int ret;
    public int payState;
    public String ysdkExtInfo;

    @Override
    public String toString() {
        return "PayRet ret=" + ret + " payState=" + payState + " ysdkExtInfo=" + ysdkExtInfo;
    }
}
