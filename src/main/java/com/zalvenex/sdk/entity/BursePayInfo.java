package com.zalvenex.sdk.entity;

/**
 * The SDK server's merchant order; no data for an unknown user.
 */
public class BursePayInfo {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String mchntOrderNo;

        public String getMchntOrderNo() {
            return mchntOrderNo;
        }
    }
}
