// Plain stand-in for YSDK's crash-report listener (Tencent's SDK, not served by a registry).
package com.tencent.ysdk.module.bugly;

public interface BuglyListener {
    String OnCrashExtMessageNotify();

    byte[] OnCrashExtDataNotify();
}
