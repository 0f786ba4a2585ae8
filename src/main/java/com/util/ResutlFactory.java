package com.util;

import org.json.JSONObject;

/**
 * Builds the data block handed to the pay callback.
 */
public class ResutlFactory {

    public static JSONObject createResultData(String out_trade_no, int payState) {
        JSONObject data = new JSONObject();
        try {
            data.put("out_trade_no", out_trade_no);
            data.put("payState", payState);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return data;
    }
}
