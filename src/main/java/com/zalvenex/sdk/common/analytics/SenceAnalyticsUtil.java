/*
 * Static entry points that record an event's scene, action and state ids and names in a NameChart
 * and pass its string form to AnalyticsHelper as the event's extra data.
 */
package com.zalvenex.sdk.common.analytics;

import java.util.Iterator;

import org.json.JSONObject;

public class SenceAnalyticsUtil {
    private void test(){
        JSONObject obj=new JSONObject();
        try {
            obj.put("pay_value","10");
            obj.put("pay_type","余额支付");
        } catch (Exception e) {
            e.printStackTrace();
        }

        analytics("main_login","登录主页","twitterLogin","Twitter登录","twitter_login_start","twitter登录开始",obj);
    }

    public static void analytics(String sceneId, String sceneName, String actionId, String actionName, String stateId, String stateName) {
        NameChart chart = new NameChart(sceneId, sceneName, actionId, actionName, stateId, stateName);
        // AnalyticsHelper parses this string as a JSON object; if it is not one, extra is sent as
        // plain text without time or lifeId.
        AnalyticsHelper.getInstance().analytics(sceneId, actionId, stateId, chart.toString());
    }

    /**
     * Each key of addData is copied into the chart as a string. If reading one key throws, the
     * keys copied before it stay and the event is still sent.
     */
    public static void analytics(String sceneId, String sceneName, String actionId, String actionName, String stateId, String stateName, JSONObject addData) {
        NameChart chart = new NameChart(sceneId, sceneName, actionId, actionName, stateId, stateName);
        if (null != addData) {
            try {
                Iterator<String> iter = addData.keys();
                while (iter.hasNext()) {
                    String key = iter.next();
                    String value = addData.getString(key);
                    chart.add(key, value);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        AnalyticsHelper.getInstance().analytics(sceneId, actionId, stateId, chart.toString());
    }

}
