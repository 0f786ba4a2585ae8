package com.easy.ysdk.pay;

/**
 * The player's YSDK balance; desc holds it in fen.
 */
public class YsdkUserInfo {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String desc;

        public String getDesc() {
            return desc;
        }
    }
}
