/*
 * Two server calls, third-party login and sign-in with a saved access token, each building a
 * parameter map, passing it through ParamsGenerator and sending it asynchronously through one
 * shared ApiService. The login answer goes to the caller untouched, while the token sign-in also
 * stores a successful user in UsersData before reporting.
 */
package com.zalvenex.sdk.avatar;

import com.google.gson.Gson;
import com.zalvenex.sdk.data.Users;
import com.zalvenex.sdk.data.UsersData;
import com.zalvenex.sdk.entity.UserThirdLoginInfo;
import com.zalvenex.sdk.network.ApiService;
import com.zalvenex.sdk.network.ParamsGenerator;
import com.zalvenex.sdk.network.ServiceGenerator;
import com.util.CommonCallback;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Signs the player in on the SDK server.
 */
public class AvatarLogin {

    /**
     * Made on the first getInstance call and reused after; the null check takes no lock.
     */
    private static AvatarLogin instance;

    private ApiService service = ServiceGenerator.createDefaultService(ApiService.class);

    private AvatarLogin() {
    }

    public static AvatarLogin getInstance() {
        if (instance == null) {
            instance = new AvatarLogin();
        }
        return instance;
    }

    /**
     * Answers the server's UserThirdLoginInfo, or null when no answer came.
     */
    public void userThirdPartyLogin(String openid, String nickName, String imgUrl, String source, String platform_type,
                                    String device_detailtype, String service_id, final CommonCallback callback) {
        // Keys are the server's names, lower-cased where the arguments are not: nickName goes as
        // nickname, imgUrl as imgurl.
        Map<String, String> params = new HashMap<>();
        params.put("openid", openid);
        params.put("nickname", nickName);
        params.put("imgurl", imgUrl);
        params.put("source", source);
        params.put("platform_type", platform_type);
        params.put("device_detailtype", device_detailtype);
        params.put("service_id", service_id);
        service.thirdLogin(ParamsGenerator.getInstance().generatorParams(params)).enqueue(new Callback<UserThirdLoginInfo>() {
            @Override
            public void onResponse(Call<UserThirdLoginInfo> call, Response<UserThirdLoginInfo> response) {
                // A response without a parsed body, such as an HTTP error, reaches the callback as
                // null, the same as a failure.
                callback.callback(response.body());
            }

            @Override
            public void onFailure(Call<UserThirdLoginInfo> call, Throwable t) {
                // The cast makes the varargs call pass one null element rather than a null array,
                // so objs[0] can be read.
                callback.callback((Object) null);
            }
        });
    }

    /**
     * Signs in again with a saved access token; the user is stored as a login stores it.
     */
    public void autoAccess(String accessToken, final AutoAccessCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("access_token", accessToken);
        service.autoAccess(ParamsGenerator.getInstance().generatorParams(params)).enqueue(new Callback<UserThirdLoginInfo>() {
            @Override
            public void onResponse(Call<UserThirdLoginInfo> call, Response<UserThirdLoginInfo> response) {
                UserThirdLoginInfo userInfo = response.body();
                // Success needs both a body and its data block; anything less leaves the stored
                // user as it was.
                boolean isSuccess = userInfo != null && userInfo.getData() != null;
                if (isSuccess) {
                    // The answer is turned back into JSON and stored as the current user, so later
                    // reads of UsersData see this sign-in.
                    UsersData.getInstance().setUsers(new Users(new Gson().toJson(userInfo)));
                }
                callback.onAutoAccess(isSuccess, userInfo);
            }

            @Override
            public void onFailure(Call<UserThirdLoginInfo> call, Throwable t) {
                callback.onAutoAccess(false, null);
            }
        });
    }
}
