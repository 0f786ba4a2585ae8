/*
 * Declares the SDK server's POST endpoints for Retrofit. Each call sends its map as form-encoded
 * fields to a path under the base URL. The answer is decoded by the converter of the Retrofit
 * instance that created the service, except for notifyServer.
 */
package com.zalvenex.sdk.network;

import com.easy.ysdk.pay.YsdkUserInfo;
import com.easy.ysdk.share.WxShareEntity;
import com.zalvenex.sdk.entity.BursePayInfo;
import com.zalvenex.sdk.entity.UserThirdLoginInfo;

import java.util.Map;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The SDK server's calls; each takes signed form fields from ParamsGenerator.
 */
public interface ApiService {

    @FormUrlEncoded
    @POST("user/thirdLogin")
    Call<UserThirdLoginInfo> thirdLogin(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("user/autoAccess")
    Call<UserThirdLoginInfo> autoAccess(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("pay/mchntOrder")
    Call<BursePayInfo> mchntOrder(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("pay/balance")
    Call<YsdkUserInfo> ysdkBalance(@FieldMap Map<String, String> params);

    /**
     * With ResponseBody the answer stays undecoded, so the caller reads or closes it itself.
     */
    @FormUrlEncoded
    @POST("pay/notify")
    Call<ResponseBody> notifyServer(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("share/wx")
    Call<WxShareEntity> wxShare(@FieldMap Map<String, String> params);
}
