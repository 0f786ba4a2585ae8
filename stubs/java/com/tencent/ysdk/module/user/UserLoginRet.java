// Plain stand-in for YSDK's login record (Tencent's sign-in SDK, not served by a registry).
package com.tencent.ysdk.module.user;

public class UserLoginRet {
    public int ret = 1;
    public int flag;
    public String msg = "";
    public int platform;
    public String open_id = "";
    public String nick_name = "";
    public String pf = "";
    public String pf_key = "";
    public String accessToken = "";
    public String payToken = "";

    public String getAccessToken() {
        return accessToken;
    }

    public String getPayToken() {
        return payToken;
    }

    public void copyTo(UserLoginRet to) {
        to.ret = ret;
        to.flag = flag;
        to.msg = msg;
        to.platform = platform;
        to.open_id = open_id;
        to.nick_name = nick_name;
        to.pf = pf;
        to.pf_key = pf_key;
        to.accessToken = accessToken;
        to.payToken = payToken;
    }
}
