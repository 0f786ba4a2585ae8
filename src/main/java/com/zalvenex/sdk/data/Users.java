package com.zalvenex.sdk.data;

import com.google.gson.Gson;
import com.zalvenex.sdk.entity.UserThirdLoginInfo;

/**
 * The signed-in user, read from the login answer's JSON; empty when that answer held no user.
 */
public class Users {

    private UserThirdLoginInfo.DataBean data;

    public Users(String loginData) {
        UserThirdLoginInfo info = new Gson().fromJson(loginData, UserThirdLoginInfo.class);
        data = info == null ? null : info.getData();
    }

    public String getUserId() {
        return data == null ? null : data.getUser_id();
    }

    public String getAccessToken() {
        return data == null ? null : data.getAccess_token();
    }

    public String getNickname() {
        return data == null ? null : data.getNickname();
    }
}
