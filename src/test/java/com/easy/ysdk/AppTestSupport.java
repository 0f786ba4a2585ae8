package com.easy.ysdk;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.tencent.tmgp.jjzww.activity.ctrl.view.CtrlActivity;
import com.tencent.ysdk.api.YSDKApi;
import com.zalvenex.sdk.data.UsersData;
import com.zalvenex.sdk.server.SdkServer;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.Callable;

/**
 * Starts the app as Robolectric does (Application from the manifest, then the launcher) with the
 * stand-in server behind the app's fixed addresses.
 */
public class AppTestSupport {

    public static SdkServer server() throws Exception {
        return SdkServer.startOnProxy();
    }

    /**
     * The launcher, started with nobody signed in in YSDK, once its start has signed in with QQ on
     * the stand-in server (so no answer of it reaches a later test).
     */
    public static ActivityController<CtrlActivity> startApp() throws Exception {
        server();
        YSDKApi.logout();
        UsersData.getInstance().setUsers(null);
        ActivityController<CtrlActivity> launcher = Robolectric.buildActivity(CtrlActivity.class).setup();
        waitFor(() -> UsersData.getInstance().getUsers() != null && UsersData.getInstance().getUsers().getUserId() != null);
        return launcher;
    }

    /** Runs the main looper until the condition holds; network answers arrive on it. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(10);
        }
        assertTrue("timed out", condition.call());
    }
}
