/*
 * Asks YSDK for its login record and maps the returned value through ePlatform.getEnum; the
 * UserLoginRet filled by the call is not kept.
 */
package com.zalvenex.sdk.api;

import com.tencent.ysdk.api.YSDKApi;
import com.tencent.ysdk.framework.common.ePlatform;
import com.tencent.ysdk.module.user.UserLoginRet;

public class CompatibleApi {

    /**
     * The platform of YSDK's current login record.
     */
    public static ePlatform getEplatform() {
        return ePlatform.getEnum(YSDKApi.getLoginRecord(new UserLoginRet()));
    }
}
