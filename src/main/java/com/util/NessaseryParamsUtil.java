/*
 * Static getters of device and app values; those that need a Context take the app context from
 * GlobalData, so they work only after it is set. getMetaData, getMac and base64Encode catch
 * failures and fall back to the default or an empty string.
 */
package com.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.util.Base64;

import com.zalvenex.sdk.global.GlobalData;

import java.net.NetworkInterface;

/**
 * The device and app fields every request carries; each plain, empty where the device does not tell.
 */
public class NessaseryParamsUtil {

    private static final String SDK_VERSION = "1.0.0";

    private static Context context() {
        return GlobalData.getInstance().getAppContext();
    }

    /**
     * Returns the stored object as the manifest parsed it, so its type can be other than String;
     * the default comes back when there is no meta-data, no such key, or the lookup throws.
     */
    public static Object getMetaData(String key, Object defValue) {
        try {
            ApplicationInfo ai = context().getPackageManager()
                    .getApplicationInfo(context().getPackageName(), PackageManager.GET_META_DATA);
            if (ai.metaData != null && ai.metaData.get(key) != null) {
                return ai.metaData.get(key);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return defValue;
    }

    /**
     * Returns Settings.Secure.ANDROID_ID, or an empty string when it is null.
     */
    public static String getDeviceIMEI() {
        String id = Settings.Secure.getString(context().getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    public static String getSystemId() {
        return "android";
    }

    public static String getSystemVer() {
        return Build.VERSION.RELEASE;
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    /**
     * Pixel sizes from the current display metrics, so width and height swap with orientation.
     */
    public static int getScreenWidth() {
        return context().getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return context().getResources().getDisplayMetrics().heightPixels;
    }

    public static String getSdkver() {
        return SDK_VERSION;
    }

    public static String getPackageName() {
        return context().getPackageName();
    }

    public static long getTimestamp() {
        return System.currentTimeMillis();
    }

    /**
     * Formats each byte of wlan0's address as two lower-case hex digits joined by colons; a
     * negative byte prints as its unsigned value, so -1 gives ff. With no such interface or
     * address, or on any exception, the result is empty.
     */
    public static String getMac() {
        try {
            NetworkInterface wlan = NetworkInterface.getByName("wlan0");
            byte[] mac = wlan == null ? null : wlan.getHardwareAddress();
            if (mac != null) {
                StringBuilder sb = new StringBuilder();
                for (byte b : mac) {
                    sb.append(sb.length() > 0 ? ":" : "").append(String.format("%02x", b));
                }
                return sb.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * NO_WRAP keeps the output on one line; null text or any failure gives an empty string.
     */
    public static String base64Encode(String text) {
        try {
            return Base64.encodeToString(text.getBytes("UTF-8"), Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
