/*
 * Contract for reporting scene, action and state events by id and display name, plus a getter that
 * returns an array of scene strings.
 */
package com.zalvenex.sdk.common.analytics;

public interface AnalyticsInterface {

    public void analytics(String mainsenceId, String mainSenceName,
                          String confirmId,
                          String confirmName,
                          String sendDataId,
                          String sendDataName ) ;

    public void analyticsDefaltSence(String sceneId, String sceneName);

    public void analyticsStateSence(String stateId, String stateName);

    public String[] getSence();
}
