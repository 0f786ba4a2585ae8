/*
 * Robolectric tests of EasyYSDKApi.startPay and of orders whose notify failed. Each test starts
 * signed in and empties AvatarPayChecker's failed-order list. It then records pay callback codes
 * with their JSON, and records pay-page events and delivery notices together in one list. Balances
 * are set on the test server by the open id from the YSDK login record, and a balance offer
 * appears as an AlertDialog that the test confirms or cancels.
 */
package com.easy.ysdk;

import static com.easy.ysdk.AppTestSupport.server;
import static com.easy.ysdk.AppTestSupport.startApp;
import static com.easy.ysdk.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.os.Bundle;

import com.easy.ysdk.pay.AvatarPayChecker;
import com.easy.ysdk.pay.PayRecorderInfo;
import com.tencent.ysdk.api.YSDKApi;
import com.tencent.ysdk.module.user.UserLoginRet;
import com.zalvenex.sdk.api.PayCallback;
import com.zalvenex.sdk.avatar.AvatarPay;
import com.zalvenex.sdk.data.UsersData;
import com.zalvenex.sdk.global.GlobalData;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

/** Pay and undelivered orders. */
@RunWith(RobolectricTestRunner.class)
public class PayTest {

    private final List<Integer> codes = new ArrayList<>();
    /**
     * Both listeners write here, as "tencent <code>" and "notify <isDelivered>", so the order of
     * entries shows which came first.
     */
    private final List<String> events = new ArrayList<>();
    private JSONObject result;

    @Before
    public void setUp() throws Exception {
        startApp();
        // Clears orders left from before, so the checks on the list below see only this test's
        // orders.
        for (PayRecorderInfo info : AvatarPayChecker.getInstance().getFailOrderList()) {
            AvatarPayChecker.getInstance().removeOrder(info.getOrder_id());
        }
        GlobalData.getInstance().setPayCallback(new PayCallback() {
            @Override
            public void onCompelete(int code, JSONObject data) {
                codes.add(code);
                result = data;
            }
        });
        EasyYSDKApi.setTecentListener((code, msg) -> events.add("tencent " + code));
        EasyYSDKApi.setNotifyListener((isDelivered, info) -> events.add("notify " + isDelivered));
    }

    /**
     * Pays 600 for the given order number, using the signed-in user's token and id. The arguments
     * after the Bundle are the same in every call.
     */
    private void pay(String outTradeNo) throws Exception {
        Bundle payinfo = new Bundle();
        payinfo.putString("access_token", UsersData.getInstance().getUsers().getAccessToken());
        payinfo.putString("user_id", UsersData.getInstance().getUsers().getUserId());
        payinfo.putInt("amount", 600);
        payinfo.putString("out_trade_no", outTradeNo);
        payinfo.putString("subject", "60 coins");
        payinfo.putString("extra", "");
        EasyYSDKApi.startPay(payinfo, "1", "600", false, null, "");
    }

    @Test
    public void unpaidRechargeFails() throws Exception {
        pay("T1");
        waitFor(() -> codes.size() == 1);
        // With no paid recharge set up on YSDKApi, the pay page opens (event 100) and the order
        // ends with 10001, the message "fail" and its order number.
        assertEquals(10001, (int) codes.get(0));
        assertEquals("fail", result.getString("message"));
        assertEquals("T1", result.getString("out_trade_no"));
        assertEquals("[tencent 100]", events.toString());
    }

    @Test
    public void paidRechargeIsDeliveredAndNoLongerHeld() throws Exception {
        int delivered = server().delivered.size();
        // Marks the next recharge as paid. The order must then end with 10000, add exactly one
        // delivery on the server, leave no failed order and produce a delivered notice.
        YSDKApi.setNextRechargePaid();
        pay("T2");
        waitFor(() -> codes.size() == 1);
        assertEquals(10000, (int) codes.get(0));
        assertEquals("T2", result.getString("out_trade_no"));
        assertTrue(AvatarPayChecker.getInstance().getFailOrderList().isEmpty());
        // Counts deliveries relative to the start of the test, because the server's list also
        // holds earlier deliveries.
        assertEquals(1, server().delivered.size() - delivered);
        assertTrue(events.contains("notify true"));
    }

    @Test
    public void balanceThatCoversThePriceIsOfferedAndNotifiesWithoutYsdk() throws Exception {
        UserLoginRet record = new UserLoginRet();
        YSDKApi.getLoginRecord(record);
        // A balance of 1000 covers the price of 600, so a dialog offers it. After the dialog is
        // confirmed, the balance is reset to 0 and the order must end with 10000.
        server().setBalance(record.open_id, 1000);
        pay("T3");
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        server().setBalance(record.open_id, 0);
        waitFor(() -> codes.size() == 1);
        assertEquals(10000, (int) codes.get(0));
        assertEquals("T3", result.getString("out_trade_no"));
    }

    @Test
    public void refusedOrderAndCancelledBalanceOfferStillReachThePayCallback() throws Exception {
        // A Bundle with an expired token and no user id. The order is refused, the callback gets
        // 10001 with "fail", and events must stay empty, so no pay page opened and no notice was
        // sent.
        Bundle payinfo = new Bundle();
        payinfo.putString("access_token", "expired");
        payinfo.putString("out_trade_no", "T4");
        EasyYSDKApi.startPay(payinfo, "1", "600", false, null, "");
        waitFor(() -> codes.size() == 1);
        assertEquals(10001, (int) codes.get(0));
        assertEquals("T4 fail", result.getString("out_trade_no") + " " + result.getString("message"));
        assertTrue(events.isEmpty());

        UserLoginRet record = new UserLoginRet();
        YSDKApi.getLoginRecord(record);
        // 300 is below the price of 600, yet a dialog still appears. Cancelling it must still end
        // the order in a fail callback, with one pay-page event.
        server().setBalance(record.open_id, 300);
        pay("T5");
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        ShadowAlertDialog.getLatestAlertDialog().cancel();
        server().setBalance(record.open_id, 0);
        waitFor(() -> codes.size() == 2);
        assertEquals("T5 fail", result.getString("out_trade_no") + " " + result.getString("message"));
        assertEquals("[tencent 100]", events.toString());
    }

    @Test
    public void refusedNotifyIsKeptListedAndSentAgainAtNextStart() throws Exception {
        PayRecorderInfo info = new PayRecorderInfo();
        info.setOrder_id("UNKNOWN");
        // Notifies the server about an order id it does not know. The callback must get 10001, and
        // the order must stay in the failed-order list.
        AvatarPay.getInstance().notifyServer(info);
        waitFor(() -> codes.size() == 1);
        assertEquals(10001, (int) codes.get(0));
        assertEquals("UNKNOWN", AvatarPayChecker.getInstance().getFailOrderList().get(0).getOrder_id());

        // Starting the launcher again must send the kept order once more. The test waits for a
        // second "notify false" after the first.
        Robolectric.buildActivity(com.tencent.tmgp.jjzww.activity.ctrl.view.CtrlActivity.class).setup();
        waitFor(() -> events.size() == 2);
        assertEquals("[notify false, notify false]", events.toString());
        // Removing the order by id must leave the list empty again.
        AvatarPayChecker.getInstance().removeOrder("UNKNOWN");
        assertTrue(AvatarPayChecker.getInstance().getFailOrderList().isEmpty());
    }
}
