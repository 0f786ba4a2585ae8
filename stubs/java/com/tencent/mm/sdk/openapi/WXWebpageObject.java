// Plain stand-in for the old WeChat SDK's web-page object (the WeChat app is a host, not rebuilt).
package com.tencent.mm.sdk.openapi;

public class WXWebpageObject {
    public String webpageUrl;
}
