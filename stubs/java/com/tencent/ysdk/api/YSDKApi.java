// Plain stand-in for YSDK (Tencent's sign-in and billing SDK, a service not served by a registry):
// signs in on QQ or WeChat on this machine, answers recharges unpaid, and writes crash reports.
package com.tencent.ysdk.api;

import android.app.Activity;
import android.content.Intent;

import com.tencent.ysdk.framework.common.ePlatform;
import com.tencent.ysdk.module.bugly.BuglyListener;
import com.tencent.ysdk.module.pay.PayListener;
import com.tencent.ysdk.module.pay.PayRet;
import com.tencent.ysdk.module.user.PersonInfo;
import com.tencent.ysdk.module.user.UserListener;
import com.tencent.ysdk.module.user.UserLoginRet;
import com.tencent.ysdk.module.user.UserRelationRet;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class YSDKApi {

    private static UserListener userListener;
    private static BuglyListener buglyListener;
    private static UserLoginRet record;
    private static final Map<ePlatform, String> openIds = new HashMap<>();
    private static boolean nextRechargePaid;

    public static void onCreate(Activity activity) {
    }

    public static void handleIntent(Intent intent) {
    }

    public static void onResume(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }

    public static void onStop(Activity activity) {
    }

    public static void onDestroy(Activity activity) {
    }

    public static void onRestart(Activity activity) {
    }

    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public static void setUserListener(UserListener listener) {
        userListener = listener;
    }

    /**
     * QQ and WX sign in (ret 0, an open id kept per platform, fresh tokens); any other platform fails.
     */
    public static void login(ePlatform platform) {
        UserLoginRet ret = new UserLoginRet();
        if (platform == ePlatform.QQ || platform == ePlatform.WX) {
            if (!openIds.containsKey(platform)) {
                openIds.put(platform, platform.name() + UUID.randomUUID().toString().replace("-", ""));
            }
            ret.ret = 0;
            ret.platform = platform.val();
            ret.open_id = openIds.get(platform);
            ret.nick_name = platform.name() + "_" + ret.open_id.substring(ret.open_id.length() - 6);
            ret.accessToken = UUID.randomUUID().toString();
            ret.payToken = UUID.randomUUID().toString();
            ret.pf = "desktop_m_" + platform.name().toLowerCase();
            ret.pf_key = UUID.randomUUID().toString();
            record = ret;
        } else {
            ret.msg = "platform not supported: " + platform;
        }
        if (userListener != null) {
            userListener.OnLoginNotify(ret);
        }
    }

    /**
     * Answers the signed-in person, or a nonzero ret and no person when nobody is signed in.
     */
    public static void queryUserInfo(ePlatform platform) {
        UserRelationRet ret = new UserRelationRet();
        if (record != null && record.platform == platform.val()) {
            PersonInfo person = new PersonInfo();
            person.nickName = record.nick_name;
            ret.persons.add(person);
        } else {
            ret.ret = 1;
        }
        if (userListener != null) {
            userListener.OnRelationNotify(ret);
        }
    }

    public static int getLoginRecord(UserLoginRet ret) {
        (record == null ? new UserLoginRet() : record).copyTo(ret);
        return ret.platform;
    }

    public static void logout() {
        record = null;
    }

    /**
     * Answers unpaid, carrying back the ysdkExt given, unless a test has called setNextRechargePaid.
     */
    public static void recharge(String zoneId, String saveValue, boolean isCanChange, byte[] appResData,
                                String ysdkExt, PayListener listener) {
        PayRet ret = new PayRet();
        ret.ret = nextRechargePaid ? 0 : 1;
        ret.payState = nextRechargePaid ? 0 : -1;
        ret.ysdkExtInfo = ysdkExt;
        nextRechargePaid = false;
        listener.OnPayNotify(ret);
    }

    /**
     * For tests only: the next recharge answers paid.
     */
    public static void setNextRechargePaid() {
        nextRechargePaid = true;
    }

    /**
     * Keeps the listener; a crash report asks it for the extra message and data.
     */
    public static void setBuglyListener(BuglyListener listener) {
        if (buglyListener == null) {
            final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
                @Override
                public void uncaughtException(Thread t, Throwable e) {
                    System.err.println(crashReport(e));
                    if (previous != null) {
                        previous.uncaughtException(t, e);
                    }
                }
            });
        }
        buglyListener = listener;
    }

    public static String crashReport(Throwable e) {
        String report = "crash: " + e;
        if (buglyListener != null) {
            byte[] data = buglyListener.OnCrashExtDataNotify();
            report += "\next message: " + buglyListener.OnCrashExtMessageNotify()
                    + "\next data: " + (data == null ? 0 : data.length) + " bytes";
        }
        return report;
    }
}
