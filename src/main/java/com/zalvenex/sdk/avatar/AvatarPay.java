/*
 * Wraps three SDK-server requests, each sent asynchronously through one shared ApiService after
 * ParamsGenerator processes its parameter map. Merchant order and balance hand the parsed answer
 * straight to a CommonCallback. Delivery is tracked: notifyServer records the order in
 * AvatarPayChecker before sending, and onNotified removes it only when the server answers code 0,
 * so notifyFailOrders can send the rest again. Each notify outcome goes to the PayCallback held by
 * GlobalData, then to the NotifyListener held by EasyYSDKData, each only if set.
 */
package com.zalvenex.sdk.avatar;

import com.easy.ysdk.EasyYSDKData;
import com.easy.ysdk.pay.AvatarPayChecker;
import com.easy.ysdk.pay.NotifyListener;
import com.easy.ysdk.pay.PayRecorderInfo;
import com.easy.ysdk.pay.YsdkUserInfo;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalvenex.sdk.api.PayCallback;
import com.zalvenex.sdk.entity.BursePayInfo;
import com.zalvenex.sdk.global.GlobalData;
import com.zalvenex.sdk.network.ApiService;
import com.zalvenex.sdk.network.ParamsGenerator;
import com.zalvenex.sdk.network.ServiceGenerator;
import com.util.CommonCallback;
import com.util.ResutlFactory;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Pay calls of the SDK server: merchant order, YSDK balance, and the notify that delivers an order.
 */
public class AvatarPay {

    /**
     * Made on the first getInstance call and reused after.
     */
    private static AvatarPay instance;

    private ApiService service = ServiceGenerator.createDefaultService(ApiService.class);

    private AvatarPay() {
    }

    public static AvatarPay getInstance() {
        if (instance == null) {
            instance = new AvatarPay();
        }
        return instance;
    }

    /**
     * Answers the server's BursePayInfo, or null when no answer came.
     */
    public void reqeustMchntOrder(String accessToken, String user_id, String amount, String appGoodsValue,
                                  String out_trade_no, String subject, String extra, String payChannelId,
                                  String mchntDiscountAmount, String mchntDiscount, String deviceCodeType,
                                  final CommonCallback callback) {
        // Every value goes as a string, so amounts arrive already formatted by the caller.
        Map<String, String> params = new HashMap<>();
        params.put("access_token", accessToken);
        params.put("user_id", user_id);
        params.put("amount", amount);
        params.put("app_goods_value", appGoodsValue);
        params.put("out_trade_no", out_trade_no);
        params.put("subject", subject);
        params.put("extra", extra);
        params.put("pay_channel_id", payChannelId);
        params.put("mchnt_discount_amount", mchntDiscountAmount);
        params.put("mchnt_discount", mchntDiscount);
        params.put("device_code_type", deviceCodeType);
        service.mchntOrder(ParamsGenerator.getInstance().generatorParams(params)).enqueue(new Callback<BursePayInfo>() {
            @Override
            public void onResponse(Call<BursePayInfo> call, Response<BursePayInfo> response) {
                // A response without a parsed body arrives as a single null, the same as a network
                // failure.
                callback.callback(response.body());
            }

            @Override
            public void onFailure(Call<BursePayInfo> call, Throwable t) {
                callback.callback((Object) null);
            }
        });
    }

    /**
     * Answers the player's YsdkUserInfo (balance in fen), or nothing when no answer came.
     */
    public void ysdkUserBalance(String session_id, String session_type, String openid, String openKey, String pf,
                                String pfkey, String zoneId, final CommonCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("session_id", session_id);
        params.put("session_type", session_type);
        params.put("openid", openid);
        params.put("openkey", openKey);
        params.put("pf", pf);
        params.put("pfkey", pfkey);
        params.put("zoneid", zoneId);
        service.ysdkBalance(ParamsGenerator.getInstance().generatorParams(params)).enqueue(new Callback<YsdkUserInfo>() {
            @Override
            public void onResponse(Call<YsdkUserInfo> call, Response<YsdkUserInfo> response) {
                // Unlike the merchant order, a missing answer is signalled by calling back with no
                // arguments, so callers check objs.length rather than a null element.
                if (response.body() != null) {
                    callback.callback(response.body());
                } else {
                    callback.callback();
                }
            }

            @Override
            public void onFailure(Call<YsdkUserInfo> call, Throwable t) {
                callback.callback();
            }
        });
    }

    /**
     * Asks the server to deliver the order. The order is kept in AvatarPayChecker until the server
     * confirms; the outcome goes to the pay callback and the NotifyListener.
     */
    public void notifyServer(final PayRecorderInfo info) {
        // Recorded before the request, so the order stays listed for notifyFailOrders until a
        // delivered answer removes it.
        AvatarPayChecker.getInstance().addFailOrder(info);
        // Gson turns the fields into a string map keyed by field name, such as order_id and
        // openKey; null fields are not in the map.
        Map<String, String> params = new Gson().fromJson(new Gson().toJson(info), new TypeToken<Map<String, String>>() {
        }.getType());
        service.notifyServer(ParamsGenerator.getInstance().generatorParams(params)).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // An error response has no body, so reading it throws and the catch reports
                    // not delivered; a body that is not JSON goes the same way.
                    JSONObject answer = new JSONObject(response.body().string());
                    // Only code 0 counts as delivered, and a missing code reads as -1; a missing
                    // out_trade_no reads as an empty string.
                    onNotified(info, answer.optInt("code", -1) == 0, answer.optString("out_trade_no"));
                } catch (Exception e) {
                    e.printStackTrace();
                    onNotified(info, false, "");
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                onNotified(info, false, "");
            }
        });
    }

    /**
     * Sends again every order that the server has not confirmed.
     */
    public void notifyFailOrders() {
        // Each listed order goes through notifyServer again and gets its own outcome callbacks.
        for (PayRecorderInfo info : AvatarPayChecker.getInstance().getFailOrderList()) {
            notifyServer(info);
        }
    }

    private void onNotified(PayRecorderInfo info, boolean isDelivered, String out_trade_no) {
        // payState is 0 in every outcome; failure is told by the code passed to PayCallback and by
        // a message of fail in the data.
        JSONObject resultData = ResutlFactory.createResultData(out_trade_no, 0);
        try {
            if (isDelivered) {
                // The order leaves the checker only on delivery, keyed by its order id; a failed
                // one stays for the next retry.
                AvatarPayChecker.getInstance().removeOrder(info.getOrder_id());
            } else {
                resultData.put("message", "fail");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 10000 for delivered and 10001 otherwise, the codes CtrlActivity checks.
        PayCallback payCallback = GlobalData.getInstance().getPayCallback();
        if (payCallback != null) {
            payCallback.onCompelete(isDelivered ? 10000 : 10001, resultData);
        }
        // The listener is told after the pay callback and gets the order itself rather than the
        // result data.
        NotifyListener notifyListener = EasyYSDKData.getInstance().getNotifyListener();
        if (notifyListener != null) {
            notifyListener.onNotify(isDelivered, info);
        }
    }
}
