/*
 * Builds analytics events as JSON, wraps them in a device-info object, Base64-encodes the result
 * and posts it through AnalyticsReport to a URL built from the package name and channel id. Each
 * upload keeps the JSON array it sent. If the request fails, the callback stores every element in
 * AnalyticsDB, and reAnalytics later reads, clears and resends the stored events as one array.
 * AnalyticsDB must be initialized before any upload can fail or be retried.
 */
package com.zalvenex.sdk.common.analytics;

import android.content.Context;
import android.text.TextUtils;

import com.zalvenex.sdk.global.GlobalData;
import com.util.NessaseryParamsUtil;
import com.util.log.Log;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AnalyticsHelper {
    private static AnalyticsHelper instance;

    private AnalyticsReport report;
    private String analyticsJsonContent;

    private static final String SERVER_ANALYTICS_URL_BASE = "https://analytics.example/";
    private static String SERVER_ANALYTICS_URL = "";

    /**
     * The URL is computed once here into the static field. GlobalData must already hold an
     * application context, because getUrl reads the package name from it.
     */
    private AnalyticsHelper() {
        analyticsJsonContent = generateDeviceInfo();
        SERVER_ANALYTICS_URL = getUrl();
        report = new AnalyticsReport();
        report.setDelivery(new ResponseDelivery());
    }

    public static AnalyticsHelper getInstance() {
        if (null == instance) {
            instance = new AnalyticsHelper();
        }

        return instance;
    }

    /**
     * Every cached entry must parse as a JSON object. If one does not, the exception is caught
     * before the store is cleared, so nothing is deleted or sent. A failed resend puts the entries
     * back through CacheDataAnalyticsCallback.
     */
    public void reAnalytics() {
        try {
            List<String> localData = AnalyticsDB.getInstance().getDBData();
            if (null != localData && localData.size() > 0) {
                JSONArray cachedData = new JSONArray();
                for (String oneData : localData) {
                    cachedData.put(new JSONObject(oneData));
                }
                AnalyticsDB.getInstance().clearDB();

                analytics(cachedData.toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * data must be the text of a JSON array of events. It is kept in the callback so the same
     * events can be stored one by one if the request fails.
     */
    public void analytics(String data) {
        Map<String, String> params = new HashMap<>();
        params.put("data", NessaseryParamsUtil.base64Encode(generateAnalyticsInfo(data)));
        report.requestEnqueueByPost(SERVER_ANALYTICS_URL, params, new CacheDataAnalyticsCallback(data));
    }

    /**
     * Wraps one event in a single-element array so that it follows the same path as cached
     * batches.
     */
    public void analytics(String sceneId, String actionId, String stateId, String extraData) {
        JSONArray mData = new JSONArray();
        JSONObject obj = baleUserData(sceneId, actionId, stateId, extraData);
        mData.put(obj);
        analytics(mData.toString());
        Log.e("erro2", mData.toString());
    }

    /**
     * extra is first put as a plain string and then replaced by the parsed object. If extraData is
     * not a JSON object, the parse throws, extra stays a string, and time and lifeId are left out.
     */
    private JSONObject baleUserData(String sceneId, String actionId, String stateId, String extraData) {
        JSONObject object = new JSONObject();
        try {
            object.put("scene", sceneId);
            object.put("action", actionId);
            object.put("state", stateId);
            object.put("extra", extraData);
            JSONObject extraObject = new JSONObject(extraData);
            object.put("extra", extraObject);
            object.put("time", System.currentTimeMillis());
            object.put("lifeId", GlobalData.getInstance().getLifeId());
        } catch (JSONException e) {
            android.util.Log.e("erro", e.toString());
        }
        return object;
    }

    private String getStorageUserDatas() {


        return null;
    }

    private void addStorageUserData(String sceneId, String actionId, String stateId, String extraData) {
        JSONObject obj = baleUserData(sceneId, actionId, stateId, extraData);


    }

    class CacheDataAnalyticsCallback implements AnalyticsCallback {
        private String data;

        public CacheDataAnalyticsCallback(String datas) {
            data = datas;
        }

        /**
         * Splits the batch back into one stored entry per event, so a later reAnalytics can merge
         * them with other cached events. An empty or unparsable batch stores nothing.
         */
        @Override
        public void onFailure(Request request, IOException e) {
            try {
                if (!TextUtils.isEmpty(data)) {
                    JSONArray array = new JSONArray(data);
                    for (int i = 0; i < array.length(); i++) {
                        AnalyticsDB.getInstance().add(array.getJSONObject(i).toString());
                    }
                }

            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }

        @Override
        public void onResponse(Response response) {
            Log.e("analytics", "anaylytics success");
        }

        @Override
        public void onComplete(String url, String backData) {
        }
    }

    private String generateAnalyticsInfo(String sceneId, String actionId, String extra) {
        JSONObject object = new JSONObject();
        try {
            object.put("scene", sceneId);
            object.put("action", actionId);
            object.put("extra", extra);
            object.put("time", System.currentTimeMillis());
        } catch (JSONException e) {
            android.util.Log.e("erro", e.toString());
        }
        return generateAnalyticsInfo(object.toString());
    }

    /**
     * Example: with device info "{}" and data "[{\"scene\":\"s\"}]", the result is
     * {"data":[{"scene":"s"}]}. If data is not a JSON array, the device info is returned without
     * "data". An empty string is returned only when the device info itself fails to parse.
     */
    private String generateAnalyticsInfo(String data) {
        if (TextUtils.isEmpty(analyticsJsonContent)) {
            String content = generateDeviceInfo();
            if (TextUtils.isEmpty(content)) {
                content = new JSONObject().toString();
            }
            analyticsJsonContent = content;
        }

        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(analyticsJsonContent);
            jsonObject.put("data", new JSONArray(data));

        } catch (JSONException e) {
            android.util.Log.e("erro", e.toString());
        }

        return null == jsonObject ? "" : jsonObject.toString();
    }

    private String generateDeviceInfo() {
        return new JSONObject().toString();
    }

    /**
     * Example: package "com.a.b" and channel id "7" give the base followed by "com.a.b/7", since
     * the separator is "/" on Android. A missing channel value leaves the last segment empty.
     */
    private String getUrl() {
        Context context = GlobalData.getInstance().getAppContext();
        String packageName = context.getPackageName();
        String chid = (String) NessaseryParamsUtil.getMetaData(SuffixParams.CHID_KEY, "");
        return SERVER_ANALYTICS_URL_BASE + packageName + File.separator + chid;
    }
}
