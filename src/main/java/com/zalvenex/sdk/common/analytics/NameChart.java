package com.zalvenex.sdk.common.analytics;

import org.json.JSONObject;

/**
 * The names of an event's scene, action and state, with any added keys; toString() is their JSON.
 */
public class NameChart {

    private final JSONObject chart = new JSONObject();

    public NameChart(String sceneId, String sceneName, String actionId, String actionName, String stateId, String stateName) {
        add("sceneId", sceneId);
        add("sceneName", sceneName);
        add("actionId", actionId);
        add("actionName", actionName);
        add("stateId", stateId);
        add("stateName", stateName);
    }

    public void add(String key, String value) {
        try {
            chart.put(key, value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public String toString() {
        return chart.toString();
    }
}
