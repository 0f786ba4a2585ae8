/*
 * Robolectric tests of EasyShareApi and of the share screen, which is a CommonActivity showing
 * ShareFragment. Each test starts the app signed in and records share results as "success <code>"
 * or "fail <code>". WeChat requests and QQ share bundles are read back from the lists the API
 * objects keep, with the last entry being the latest share. The screen tests wait until the share
 * info has a URL fetched from the server before they click.
 */
package com.easy.ysdk;

import static com.easy.ysdk.AppTestSupport.server;
import static com.easy.ysdk.AppTestSupport.startApp;
import static com.easy.ysdk.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.easy.ysdk.share.ShareInfo;
import com.easy.ysdk.share.ShareListener;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.zalvenex.sdk.ui.CommonActivity;
import com.zalvenex.sdk.ui.fragment.ShareFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The share API and the share screen. */
@RunWith(RobolectricTestRunner.class)
public class ShareTest {

    /**
     * Results in arrival order, compared as one string at the end of a test.
     */
    private final List<String> results = new ArrayList<>();
    private Activity app;

    @Before
    public void setUp() throws Exception {
        app = startApp().get();
        EasyShareApi.getInstance().setShareListener(new ShareListener() {
            @Override
            public void onShareSuccess(int code, String msg) {
                results.add("success " + code);
            }

            @Override
            public void onShareFail(int code, String msg) {
                results.add("fail " + code);
            }
        });
    }

    /**
     * Throws if nothing has been sent yet, so call it only after a WeChat share.
     */
    private SendMessageToWX.Req lastWX() {
        List<SendMessageToWX.Req> sent = EasyShareApi.getInstance().getIwxapi().sent;
        return sent.get(sent.size() - 1);
    }

    /**
     * Like lastWX, this needs at least one QQ share already made.
     */
    private Bundle lastQQ() {
        List<Bundle> shared = EasyShareApi.getInstance().getTencentApi().shared;
        return shared.get(shared.size() - 1);
    }

    @Test
    public void shareApiSendsToTheChosenPlace() {
        EasyShareApi api = EasyShareApi.getInstance();
        api.registShareWXAPI(app, "YOUR_WX_APP_ID");
        api.registShareQQAPI(app);
        // true selects the timeline scene and false selects the chat scene. The page URL, title
        // and description must arrive unchanged.
        assertTrue(api.shareWX(app, api.getIwxapi(), "http://a/b", "t", "d", null, true));
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, lastWX().scene);
        assertTrue(api.shareWX(app, api.getIwxapi(), "http://a/b", "t", "d", null, false));
        assertEquals(SendMessageToWX.Req.WXSceneSession, lastWX().scene);
        assertEquals("http://a/b t d", lastWX().message.mediaObject.webpageUrl + " " + lastWX().message.title + " " + lastWX().message.description);

        // For QQ, true gives cflag 0 and false gives cflag 1.
        api.shareQQ(app, "http://a/b", "t", "d", "http://a/i.png", true);
        assertEquals(0, lastQQ().getInt("cflag"));
        api.shareQQ(app, "http://a/b", "t", "d", "http://a/i.png", false);
        assertEquals(1, lastQQ().getInt("cflag"));
        // The results then hold two successes with 10000, followed by a failure coded -6 for this
        // share with an empty title.
        api.shareQQ(app, "http://a/b", "", "d", "http://a/i.png", false);
        assertEquals("[success 10000, success 10000, fail -6]", results.toString());

        // A ShareInfo turned into a string and read back must keep its user id, URL and friend
        // flag.
        ShareInfo info = new ShareInfo("u1");
        info.setUrl("http://a/b");
        info.setIsFriend(true);
        ShareInfo back = ShareInfo.toShareInfo(info.getString());
        assertEquals("u1 http://a/b true", back.getUserid() + " " + back.getUrl() + " " + back.isIsFriend());
    }

    /**
     * The fragment is named by its class name in the FIRST_FRAGMENT extra, and setup() takes the
     * activity through to resumed.
     */
    private ActivityController<CommonActivity> openShareScreen() {
        Intent intent = new Intent(app, CommonActivity.class).putExtra(CommonActivity.FIRST_FRAGMENT, ShareFragment.class.getName());
        return Robolectric.buildActivity(CommonActivity.class, intent).setup();
    }

    @Test
    public void shareScreenSharesWhereEachButtonSays() throws Exception {
        // The fetched invite link must carry this user id as its uid value.
        EasyShareApi.getInstance().setShareInfo(new ShareInfo("u7"));
        int[] buttons = {R.id.robust_wecate_layout, R.id.robust_circle_of_friends_layout, R.id.robust_QQ_layout,
                R.id.robust_Qzone_layout, R.id.robust_fuzhulianjie, R.id.robust_share_it_bottom};
        for (int button : buttons) {
            // Each button gets a new screen because each click must finish the screen it is on.
            Activity screen = openShareScreen().get();
            waitFor(() -> EasyShareApi.getInstance().getShareInfo().getUrl() != null);
            screen.findViewById(button).performClick();
            assertTrue(screen.isFinishing());
            // The two WeChat buttons must pick the chat and timeline scenes, and the two QQ
            // buttons cflag 0 and 1.
            if (button == R.id.robust_wecate_layout) {
                assertEquals(SendMessageToWX.Req.WXSceneSession, lastWX().scene);
            } else if (button == R.id.robust_circle_of_friends_layout) {
                assertEquals(SendMessageToWX.Req.WXSceneTimeline, lastWX().scene);
            } else if (button == R.id.robust_QQ_layout || button == R.id.robust_Qzone_layout) {
                assertEquals(button == R.id.robust_QQ_layout ? 0 : 1, lastQQ().getInt("cflag"));
            }
        }
        // After the loop, the last WeChat share, the last QQ share and the clipboard must all hold
        // this same invite link.
        String link = "http://sdk.example/share/invite/com.tencent.tmgp.jjzww?uid=u7";
        assertEquals(link, lastWX().message.mediaObject.webpageUrl);
        assertEquals(link, lastQQ().getString("targetUrl"));
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(link, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("[success 10000, success 10000, fail -1]", results.toString());
    }

    @Test
    public void recreatedShareScreenHoldsOneShareFragmentThatShares() throws Exception {
        EasyShareApi.getInstance().setShareInfo(new ShareInfo("u7"));
        // Recreating the activity must not add a second ShareFragment, and the one left must still
        // fetch the info and share.
        CommonActivity screen = openShareScreen().recreate().get();
        assertEquals(1, screen.getSupportFragmentManager().getFragments().size());
        waitFor(() -> EasyShareApi.getInstance().getShareInfo().getUrl() != null);
        screen.findViewById(R.id.robust_QQ_layout).performClick();
        assertTrue(screen.isFinishing());
        assertEquals("http://sdk.example/share/invite/com.tencent.tmgp.jjzww?uid=u7", lastQQ().getString("targetUrl"));
    }

    @Test
    public void failedShareInfoFetchShowsItsToast() throws Exception {
        // With the server stopped, the share info fetch fails and the screen must show its failure
        // toast. The finally block restarts the server for later tests.
        server().stop();
        try {
            openShareScreen();
            waitFor(() -> "获取分享信息失败".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            server().start();
        }
    }
}
