/*
 * Checks the analytics path end to end. An event sent through SenceAnalyticsUtil arrives as a form
 * whose base64 "data" holds the event JSON and whose signature matches SignatrueUtil over the
 * other fields. Events that fail to send are kept and later resent together in one batch. The
 * signature is an MD5 that can be rebuilt by hand.
 */
package com.zalvenex.sdk;

import static com.easy.ysdk.AppTestSupport.server;
import static com.easy.ysdk.AppTestSupport.startApp;
import static com.easy.ysdk.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import com.zalvenex.sdk.common.analytics.AnalyticsDB;
import com.zalvenex.sdk.common.analytics.AnalyticsHelper;
import com.zalvenex.sdk.common.analytics.SenceAnalyticsUtil;
import com.zalvenex.sdk.global.GlobalData;
import com.zalvenex.sdk.server.SdkServer;
import com.zalvenex.sdk.signatrue.SignatrueUtil;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;

/** Analytics and the request signature. */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {

    private SdkServer server;

    @Before
    public void setUp() throws Exception {
        server = server();
        startApp();
        // The database is cleared after the start so the counts below begin at zero for every
        // test.
        AnalyticsDB.getInstance().clearDB();
    }

    @Test
    public void eventReachesTheServerSigned() throws Exception {
        // the stand-in takes analytics over TLS only
        int before = server.batches.size();
        // Each code comes with a display name; the event carries the codes as scene, action and
        // state. It puts the names, plus every key of the extra JSONObject, under "extra".
        SenceAnalyticsUtil.analytics("main_login", "登录主页", "qqLogin", "QQ登录", "qq_login_start", "QQ登录开始",
                new JSONObject().put("pay_value", "10"));
        waitFor(() -> server.batches.size() == before + 1);
        JSONObject event = new JSONObject(server.batches.get(before)).getJSONArray("data").getJSONObject(0);
        assertEquals("main_login qqLogin qq_login_start", event.getString("scene") + " " + event.getString("action") + " " + event.getString("state"));
        JSONObject extra = event.getJSONObject("extra");
        assertEquals("登录主页 QQ登录 QQ登录开始 10", extra.getString("sceneName") + " " + extra.getString("actionName") + " "
                + extra.getString("stateName") + " " + extra.getString("pay_value"));
        assertEquals(GlobalData.getInstance().getLifeId(), event.getString("lifeId"));

        // The form is copied and its signature removed, so the rest is exactly what the signature
        // covers; recomputing it must give the sent value.
        Map<String, String> form = new HashMap<>(server.analytics.get(before));
        String signatrue = form.remove("signatrue");
        assertEquals("yyb jjzww com.tencent.tmgp.jjzww", form.get("chid") + " " + form.get("cid") + " " + form.get("packagename"));
        assertEquals(SignatrueUtil.signatrue(form), signatrue);
    }

    @Test
    public void failedEventsAreKeptWholeAndSentAgainOnce() throws Exception {
        // With the server down every send fails, and each failed event lands in the database;
        // waitFor lets all three arrive.
        server.stop();
        try {
            for (int i = 0; i < 3; i++) {
                SenceAnalyticsUtil.analytics("scene" + i, "s", "action", "a", "state", "st");
            }
            waitFor(() -> AnalyticsDB.getInstance().getDBData().size() == 3);
            // reAnalytics empties the database before it returns. With the server still down the
            // resend fails, and the count returns to 3, not 6, so each event is stored once.
            AnalyticsHelper.getInstance().reAnalytics();
            assertEquals(0, AnalyticsDB.getInstance().getDBData().size());
            waitFor(() -> AnalyticsDB.getInstance().getDBData().size() == 3);
        } finally {
            // Restarted in finally so later tests still have a server even if an assert above
            // fails.
            server.start();
        }
        int before = server.batches.size();
        // With the server back, one resend carries all three events in a single batch and leaves
        // the database empty.
        AnalyticsHelper.getInstance().reAnalytics();
        waitFor(() -> server.batches.size() == before + 1);
        JSONArray events = new JSONObject(server.batches.get(before)).getJSONArray("data");
        assertEquals(3, events.length());
        assertEquals(0, AnalyticsDB.getInstance().getDBData().size());
    }

    @Test
    public void signatrueSortsKeysSkipsEmptyValuesAndAppendsTheKey() throws Exception {
        Map<String, String> params = new HashMap<>();
        params.put("b", "2");
        params.put("a", "1");
        params.put("c", "");
        // Worked case: "c" has an empty value and is skipped, and the keys are sorted to a, b and
        // joined with "&". The key is appended with no separator, giving "a=1&b=2jjzww_sign_key".
        // The MD5 is written as 32 lowercase hex digits, with %032x keeping leading zeros.
        byte[] md5 = MessageDigest.getInstance("MD5").digest("a=1&b=2jjzww_sign_key".getBytes("UTF-8"));
        assertEquals(String.format("%032x", new BigInteger(1, md5)), SignatrueUtil.signatrue(params));
    }
}
