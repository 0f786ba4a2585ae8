/*
 * Integer codes 0 to 4 identifying the target a share is sent to.
 */
package com.easy.ysdk.share;

public class SharePlaform {

    //平台类型

    public final static int SHARE_TYPE_WX=0;

    public final static int SHARE_TYPE_WXPYQ=1;

    public final static int SHARE_TYPE_QQ=2;

    public final static int SHARE_TYPE_QQZONE=3;

    public final static int SHARE_TYPE_COPY=4;
}
