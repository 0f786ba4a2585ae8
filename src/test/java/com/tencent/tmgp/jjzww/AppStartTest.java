/*
 * Starts the app once and checks what that start leaves behind. It checks that the Application is
 * GameApplication and that the SDK's global data holds that application and the sign key. It
 * checks that the life id read before the start is unchanged and that the analytics store accepts
 * and returns a row. Finally it checks that the launcher is held as the pay activity only until it
 * is destroyed.
 */
package com.tencent.tmgp.jjzww;

import static com.easy.ysdk.AppTestSupport.startApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.easy.ysdk.EasyYSDKData;
import com.tencent.tmgp.jjzww.activity.ctrl.view.CtrlActivity;
import com.zalvenex.sdk.common.analytics.AnalyticsDB;
import com.zalvenex.sdk.global.GlobalData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The Application sets up the SDK and the launcher hands its lifecycle to EasyYSDKApi. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void startSetsUpTheSdkAndRegistersTheLauncher() throws Exception {
        // The life id is read before startApp so the later equality shows that starting the app
        // keeps the id already made rather than giving a new one.
        String lifeId = GlobalData.getInstance().getLifeId();
        ActivityController<CtrlActivity> launcher = startApp();
        assertTrue(RuntimeEnvironment.getApplication() instanceof GameApplication);
        assertSame(RuntimeEnvironment.getApplication(), GlobalData.getInstance().getAppContext());
        assertEquals("jjzww_sign_key", GlobalData.getInstance().getInitParams().getCKey());
        assertEquals(lifeId, GlobalData.getInstance().getLifeId());
        // Writing a row and reading it back shows the analytics database is open and usable right
        // after the start.
        AnalyticsDB.getInstance().add("{}");
        assertTrue(AnalyticsDB.getInstance().getDBData().contains("{}"));
        assertSame(launcher.get(), EasyYSDKData.getInstance().getPayActivity());
        // The launcher goes through pause and stop before destroy, as a real activity does; only
        // after destroy is the pay activity cleared to null.
        launcher.pause().stop().destroy();
        assertNull(EasyYSDKData.getInstance().getPayActivity());
    }
}
