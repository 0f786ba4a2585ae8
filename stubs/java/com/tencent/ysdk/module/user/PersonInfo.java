// Plain stand-in for YSDK's person info (Tencent's sign-in SDK, not served by a registry).
package com.tencent.ysdk.module.user;

public class PersonInfo {
    public String nickName = "";
    public String pictureLarge = "";
}
