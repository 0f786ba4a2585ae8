// Plain stand-in for YSDK's wake-up result (Tencent's sign-in SDK, not served by a registry).
package com.tencent.ysdk.module.user;

public class WakeupRet {
}
