package com.zalvenex.sdk.entity;

/**
 * The SDK server's answer to a third-party login or auto access: the user, or no data.
 */
public class UserThirdLoginInfo {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String user_id;
        private String access_token;
        private String nickname;

        public String getUser_id() {
            return user_id;
        }

        public String getAccess_token() {
            return access_token;
        }

        public String getNickname() {
            return nickname;
        }
    }
}
