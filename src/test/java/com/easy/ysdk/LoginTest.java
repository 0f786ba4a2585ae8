/*
 * Robolectric tests of signing in through EasyYSDKApi. Each test starts the app, which has already
 * signed in with QQ on the test server. The test then records every login callback code with the
 * user JSON it carries, and every third-login success or failure. It checks these against
 * UsersData and EasyYSDKData. Waits use waitFor, which runs the main looper where network answers
 * arrive.
 */
package com.easy.ysdk;

import static com.easy.ysdk.AppTestSupport.server;
import static com.easy.ysdk.AppTestSupport.startApp;
import static com.easy.ysdk.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.easy.ysdk.login.LoginThirdCompleteCall;
import com.tencent.ysdk.api.YSDKApi;
import com.tencent.ysdk.framework.common.ePlatform;
import com.zalvenex.sdk.api.LoginCallback;
import com.zalvenex.sdk.data.UsersData;
import com.zalvenex.sdk.entity.UserThirdLoginInfo;
import com.zalvenex.sdk.global.GlobalData;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Sign-in, the login record and logout, auto access, and the crash hooks. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /**
     * Codes in arrival order. The sign-in done by startApp is not recorded here because the
     * callback is set only after it, so a test's own first login is index 0.
     */
    private final List<Integer> codes = new ArrayList<>();
    private final List<String> thirdLogin = new ArrayList<>();
    /**
     * The "data" object of the latest callback, or null when the callback carried no JSON or no
     * such object.
     */
    private JSONObject user;

    @Before
    public void setUp() throws Exception {
        startApp();
        GlobalData.getInstance().setLoginCallback(new LoginCallback() {
            @Override
            public void onCompelete(int code, JSONObject data) {
                codes.add(code);
                user = data == null ? null : data.optJSONObject("data");
            }
        });
        EasyYSDKApi.setLoginThirdCompleteCall(new LoginThirdCompleteCall() {
            @Override
            public void onThridLoginSuccess(int code, String msg) {
                thirdLogin.add("success");
            }

            @Override
            public void onThirdLoginFail(int code, String msg) {
                thirdLogin.add("fail " + code);
            }
        });
    }

    /**
     * Waits for a total count, not for a new callback: a count of 2 means the second callback
     * since setUp.
     */
    private void awaitLogin(int count) throws Exception {
        waitFor(() -> codes.size() >= count);
    }

    @Test
    public void startSignsInWithQqThenWechat() throws Exception {
        // After the QQ sign-in at start, the third-login source is "5". After the WeChat login it
        // must be "1", and the saved user must match the callback's user, with an id that differs
        // from the QQ user.
        assertEquals("5", EasyYSDKData.getInstance().getThirdLoginParams().getSource());
        String qqUser = UsersData.getInstance().getUsers().getUserId();

        EasyYSDKApi.login(ePlatform.WX);
        awaitLogin(1);
        assertEquals(20000, (int) codes.get(0));
        assertEquals("1", EasyYSDKData.getInstance().getThirdLoginParams().getSource());
        assertEquals(user.getString("user_id"), UsersData.getInstance().getUsers().getUserId());
        assertEquals(user.getString("access_token"), UsersData.getInstance().getUsers().getAccessToken());
        assertNotEquals(qqUser, user.getString("user_id"));

        // Signing in with QQ again must bring back the first user, and both logins must reach
        // onThridLoginSuccess.
        EasyYSDKApi.login(ePlatform.QQ);
        awaitLogin(2);
        assertEquals(qqUser, user.getString("user_id"));
        assertEquals("[success, success]", thirdLogin.toString());
    }

    @Test
    public void loginRecordStatusAndLogout() throws Exception {
        // Right after startApp the record status must be 0. After logout it must be any other
        // value.
        assertEquals(0, EasyYSDKApi.getLoginRecordStatus());
        EasyYSDKApi.logout();
        assertNotEquals(0, EasyYSDKApi.getLoginRecordStatus());
    }

    @Test
    public void failedYsdkLoginGives20001AndTellsThirdLoginFail() throws Exception {
        // There is no waitFor here, so the 20001 code and the failure must already be recorded
        // when login returns.
        EasyYSDKApi.login(ePlatform.None);
        assertEquals(20001, (int) codes.get(0));
        // Only the last entry is checked, so entries recorded earlier do not affect the result.
        assertEquals("fail 1", thirdLogin.get(thirdLogin.size() - 1));
    }

    @Test
    public void emptyPersonListStillSignsInWithTheLoginParams() throws Exception {
        String userId = UsersData.getInstance().getUsers().getUserId();
        // With YSDK logged out, a QQ user-info query is still expected to end in a 20000 login
        // with the same user id as at start.
        YSDKApi.logout();
        YSDKApi.queryUserInfo(ePlatform.QQ);
        awaitLogin(1);
        assertEquals(20000, (int) codes.get(0));
        assertEquals(userId, user.getString("user_id"));
    }

    @Test
    public void serverDownGives20001() throws Exception {
        // The finally block restarts the server even if the wait times out, so later tests can
        // still sign in.
        server().stop();
        try {
            EasyYSDKApi.login(ePlatform.QQ);
            awaitLogin(1);
        } finally {
            server().start();
        }
        assertEquals(20001, (int) codes.get(0));
        // The failure leaves a Users object whose user id is null, not a null Users.
        assertNull(UsersData.getInstance().getUsers().getUserId());
    }

    @Test
    public void autoAccessWithTheSavedTokenOnly() throws Exception {
        String token = UsersData.getInstance().getUsers().getAccessToken();
        String userId = UsersData.getInstance().getUsers().getUserId();
        final List<UserThirdLoginInfo> answers = new ArrayList<>();
        final List<Boolean> results = new ArrayList<>();
        // An auto access with the saved token must succeed and return the same user. A wrong token
        // must fail. The saved token must be unchanged after both.
        EasyYSDKApi.autoAccess(token, (isSuccess, userInfo) -> { results.add(isSuccess); answers.add(userInfo); });
        waitFor(() -> results.size() == 1);
        // This callback records only the result, so answers keeps just the first answer.
        EasyYSDKApi.autoAccess("wrong-token", (isSuccess, userInfo) -> results.add(isSuccess));
        waitFor(() -> results.size() == 2);
        assertEquals("[true, false]", results.toString());
        assertEquals(userId, answers.get(0).getData().getUser_id());
        assertEquals(token, UsersData.getInstance().getUsers().getAccessToken());
    }

    @Test
    public void crashReportAsksTheBuglyListener() throws Exception {
        String report = YSDKApi.crashReport(new IllegalStateException("boom"));
        // The report must contain the exception's message and end with the two lines written when
        // no extra message or data is present.
        assertTrue(report, report.contains("boom") && report.endsWith("ext message: null\next data: 0 bytes"));
    }
}
