/*
 * Signs a request's parameters with MD5. The keys are sorted in ascending order, and each entry
 * with a non-empty value is joined as key=value with "&". The key from GlobalData's init params is
 * then appended, and the UTF-8 bytes of that text are hashed into lowercase hex. Any failure while
 * hashing yields an empty string instead of an exception.
 */
package com.zalvenex.sdk.signatrue;

import android.text.TextUtils;

import com.zalvenex.sdk.global.GlobalData;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class SignatrueUtil {

    private static final String TAG = SignatrueUtil.class.getSimpleName();
    private static final boolean debug = false;

    /**
     * Example: {b=2, a=1, c=""} is sorted to a, b, c. The empty c is dropped, giving "a=1&b=2"
     * plus the appended key, and that text is hashed.
     */
    public static String signatrue(Map<String, String> params) {
        //签名
        return md5(SignatrueUtil.buildSignatrueText(SignatrueUtil.sortMap(params)));
    }

    /**
     * 使用规则生成签名文本
     */
    private static String buildSignatrueText(Map<String, String> sortedParams) {
        // A null map is treated as empty, so the text is only the appended key.
        if (sortedParams == null) {
            sortedParams = new HashMap<>();
        }
        StringBuilder signatrueTextSb = new StringBuilder();

        for (Map.Entry<String, String> s : sortedParams.entrySet()) {
            // Entries whose value is null or empty are skipped entirely, not written as "key=".
            if (!TextUtils.isEmpty(s.getValue())) {
                // The literal string "null" passes the check above but is written as an empty
                // value, e.g. "x=&".
                signatrueTextSb.append(s.getKey()).append("=").append("null".equals(s.getValue()) || TextUtils.isEmpty(s.getValue()) ? "" : s.getValue()).append("&");
            }
        }

        // Drops the trailing "&" from the last entry; if nothing was appended, the builder is
        // empty and is left alone.
        if (signatrueTextSb.length() > 0 && signatrueTextSb.toString().endsWith("&")) {
            signatrueTextSb.deleteCharAt(signatrueTextSb.length() - 1);
        }
        signatrueTextSb.append(GlobalData.getInstance().getInitParams().getCKey());

        return signatrueTextSb.toString();
    }

    /**
     * key 优先排序
     */
    private static Map<String, String> sortMap(Map<String, String> params) {
        if (params == null) {
            params = new HashMap<>();
        }
        // Keys sort in natural String order, which compares UTF-16 code units, so uppercase keys
        // come before lowercase ones.
        List<String> keys = new ArrayList<>(params.keySet());
        Collections.sort(keys);
        // A LinkedHashMap keeps insertion order, so iterating it later visits the keys in the
        // sorted order.
        Map<String, String> sortedMap = new LinkedHashMap<>();
        for (String key : keys) {
            sortedMap.put(key, params.get(key));
        }
        return sortedMap;
    }

    /**
     * MD5加密
     */
    private static String md5(String plainText) {
        // Stays empty if getInstance or getBytes throws, because the catch below swallows the
        // error.
        String result = "";
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(plainText.getBytes("UTF8"));
            System.out.println(md.toString());
            byte b[] = md.digest();
            result = hex(b);
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * 转十六进制
     */
    private static String hex(byte[] array) {
        StringBuffer sb = new StringBuffer();
        for (byte aByte : array) {
            // OR-ing with 0x100 forces three hex digits, and substring keeps the last two, so
            // every byte becomes exactly two characters. For example, 0x0A becomes 0x10A, "10a",
            // then "0a".
            sb.append(Integer.toHexString((aByte & 0xFF) | 0x100).substring(1, 3));
        }
        return sb.toString();
    }

}
