/*
 * Drives CtrlActivity, the claw-machine screen, by clicking and touching the views it exposes as
 * fields, then checking visibility, texts, selection, toasts and dialog messages. Each test resets
 * the shared DollMachine and starts the app, so the machine's command list holds only that test's
 * commands. Clicks idle the main looper so posted work runs before the asserts. Looper time is
 * also advanced to drive the round's clock. The tests cover a round of moves ended by a grab or by
 * time, guesses settled by the next round, the info dialogs and back buttons, unbinding on
 * destroy, and the sign-in and recharge outcomes.
 */
package com.tencent.tmgp.jjzww.activity.ctrl.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.easy.ysdk.AppTestSupport;
import com.easy.ysdk.EasyYSDKApi;
import com.tencent.tmgp.jjzww.R;
import com.tencent.tmgp.jjzww.machine.DollMachine;
import com.tencent.ysdk.api.YSDKApi;
import com.tencent.ysdk.module.user.UserLoginRet;
import com.zalvenex.sdk.data.UsersData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class CtrlActivityTest {

	/**
	 * One machine object serves every test and the activity alike, so its commands and its catch
	 * flag would leak between tests without the reset in setUp.
	 */
	private final DollMachine machine = DollMachine.INSTANCE;
	private ActivityController<CtrlActivity> controller;
	private CtrlActivity a;

	@Before
	public void setUp() throws Exception {
		// Reset comes before startApp so nothing the new launcher sends is wiped.
		machine.reset();
		controller = AppTestSupport.startApp();
		a = controller.get();
	}

	/**
	 * Asserts that every click reached a listener, and idles the main looper after each one so its
	 * handlers and posted steps finish before the next view is clicked.
	 */
	private void click(View... views) {
		for (View v : views) {
			assertTrue(v.performClick());
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	/**
	 * Builds one event at time 0 and point (0,0) and sends it through dispatchTouchEvent, so the
	 * view's touch listener decides the outcome; the return value tells whether any listener
	 * handled it.
	 */
	private boolean touch(View v, int action) {
		MotionEvent e = MotionEvent.obtain(0, 0, action, 0, 0, 0);
		boolean handled = v.dispatchTouchEvent(e);
		e.recycle();
		return handled;
	}

	private String dialogMessage() {
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	@Test
	public void clawRoundMovesGrabsAndEndsByTime() {
		// Before a round the controls stay hidden; starting swaps them for the start button.
		assertEquals(View.GONE, a.operationRl.getVisibility());
		click(a.startgameLl);
		assertEquals(View.VISIBLE, a.operationRl.getVisibility());
		assertEquals(View.GONE, a.startgameLl.getVisibility());
		// Each arrow is checked in turn: down marks it pressed and up clears it, and the expected
		// list below shows the top, below, left and right arrows send move front, back, left and
		// right, each followed by stop.
		for (View v : new View[]{a.topImage, a.belowImage, a.leftImage, a.rightImage}) {
			assertTrue(touch(v, MotionEvent.ACTION_DOWN));
			assertTrue(v.isPressed());
			assertTrue(touch(v, MotionEvent.ACTION_UP));
			assertFalse(v.isPressed());
		}
		click(a.ctrlChangeCameraIv);
		// The grab is sent on ACTION_DOWN; the ACTION_UP adds no command. DollMachine answers a
		// miss unless catchNextGrab was called, so the round ends as a miss.
		touch(a.catchLl, MotionEvent.ACTION_DOWN);
		touch(a.catchLl, MotionEvent.ACTION_UP);
		assertEquals(View.VISIBLE, a.ctrlFailIv.getVisibility());
		assertEquals(View.VISIBLE, a.startgameLl.getVisibility());
		assertEquals(View.GONE, a.operationRl.getVisibility());
		// Clicking the miss image dismisses it.
		click(a.ctrlFailIv);
		assertEquals(View.GONE, a.ctrlFailIv.getVisibility());

		click(a.startgameLl);
		// One second in, the clock reads 29 in both the text and the progress view, so a round
		// counts down from 30 by one per second.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals(a.getString(R.string.ctrl_time, 29), a.ctrlNowtimeTv.getText().toString());
		assertEquals(29, a.timeCircleProgressView.getProgress());
		// At 28 seconds the round is still running; by 31 it has run out. Running out sends a
		// grab, the last one in the list, and ends as a miss.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(27));
		assertEquals(View.VISIBLE, a.operationRl.getVisibility());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		assertEquals(View.VISIBLE, a.startgameLl.getVisibility());
		assertEquals(View.VISIBLE, a.ctrlFailIv.getVisibility());
		// The first round gives start, four move/stop pairs, camera and grab; the second gives
		// only start and the grab made when time ran out.
		assertEquals(Arrays.asList("start", "move front", "stop", "move back", "stop", "move left", "stop",
				"move right", "stop", "camera", "grab", "start", "grab"), machine.commands);
	}

	@Test
	public void quizPlacesGuessesSettledByNextRound() {
		click(a.ctrlQuizLayout);
		assertEquals(View.VISIBLE, a.ctrlBetingLayout.getVisibility());
		click(a.ctrlConfirmLayout);
		assertEquals(a.getString(R.string.ctrl_need_side), ShadowToast.getTextOfLatestToast());
		// The two sides are exclusive: choosing the caught side unselects the missed side.
		click(a.ctrlBettingFail);
		assertTrue(a.ctrlBettingFail.isSelected());
		click(a.ctrlBettingWinning);
		assertTrue(a.ctrlBettingWinning.isSelected());
		assertFalse(a.ctrlBettingFail.isSelected());
		click(a.ctrlConfirmLayout);
		assertEquals(a.getString(R.string.ctrl_need_stake), ShadowToast.getTextOfLatestToast());
		// Digit keys append to the stake, so 1 then 2 gives "12". Clicking the stake field first
		// clears it, so 5 then 0 gives "50" and not "1250".
		click(a.ctrlBetnumOneTv, a.ctrlBetnumTwoTv);
		assertEquals("12", a.ctrlBetpernumTv.getText().toString());
		click(a.ctrlBetpernumTv, a.ctrlBetnumFiveTv, a.ctrlBetnumZeroTv);
		assertEquals("50", a.ctrlBetpernumTv.getText().toString());
		// Tenfold is selected without a click; the multiples, and separately the five and one
		// choices, behave as exclusive groups.
		assertTrue(a.ctrlBetTenflodTv.isSelected());
		click(a.ctrlBetTwentyfoldTv);
		assertTrue(a.ctrlBetTwentyfoldTv.isSelected());
		assertFalse(a.ctrlBetTenflodTv.isSelected());
		click(a.ctrlBetFiveproTv);
		assertTrue(a.ctrlBetFiveproTv.isSelected());
		click(a.ctrlBetOneproTv);
		assertFalse(a.ctrlBetFiveproTv.isSelected());
		click(a.ctrlConfirmLayout);
		assertEquals(a.getString(R.string.ctrl_guess_placed), ShadowToast.getTextOfLatestToast());
		click(a.ctrlBettingFail, a.ctrlBetnumThreeTv, a.ctrlBetFiveproTv, a.ctrlConfirmLayout);
		// With one guess on each side, both counters read 1.
		assertEquals(a.getString(R.string.ctrl_count_caught, 1), a.ctrlBettingNumberOne.getText().toString());
		assertEquals(a.getString(R.string.ctrl_count_missed, 1), a.ctrlBettingNumberTwo.getText().toString());
		click(a.ctrlBettingBackButton);
		assertEquals(View.GONE, a.ctrlBetingLayout.getVisibility());

		// The next grab is made to catch, so the fail image stays hidden. The caught counter drops
		// to 0 while the missed counter stays 1.
		machine.catchNextGrab();
		click(a.startgameLl);
		touch(a.catchLl, MotionEvent.ACTION_DOWN);
		assertEquals(View.GONE, a.ctrlFailIv.getVisibility());
		assertEquals(a.getString(R.string.ctrl_count_caught, 0), a.ctrlBettingNumberOne.getText().toString());
		assertEquals(a.getString(R.string.ctrl_count_missed, 1), a.ctrlBettingNumberTwo.getText().toString());
		click(a.ctrlGuessrecordTv);
		String caught = a.getString(R.string.ctrl_side_caught), missed = a.getString(R.string.ctrl_side_missed);
		// The record lists guesses in the order placed, one per line: the caught-side guess with
		// stake 50 and the missed-side guess with stake 3, both at multiple 20.
		assertEquals(a.getString(R.string.ctrl_guess_line, caught, 50, 20, 1, 1, 1, 0) + "\n"
				+ a.getString(R.string.ctrl_guess_line, missed, 3, 20, 1, 5, 0, 1), dialogMessage());
	}

	@Test
	public void recordsRoomRulesAndBack() {
		click(a.ctrlGuessrecordTv);
		// With no guesses yet, the record dialog shows the empty-record message.
		assertEquals(a.getString(R.string.ctrl_no_guess), dialogMessage());
		click(a.ctrlRoomdetialTv);
		assertEquals(a.getString(R.string.ctrl_room, a.dollNameTv.getText(), a.playerNameTv.getText()), dialogMessage());
		click(a.ctrlInstructionImage);
		assertEquals(a.getString(R.string.ctrl_rules), dialogMessage());
		click(a.imageBack);
		assertTrue(a.isFinishing());
		// A second CtrlActivity, built outside startApp, shows the same player name and room text,
		// so these come from state that outlives one activity.
		CtrlActivity other = Robolectric.buildActivity(CtrlActivity.class).setup().get();
		String player = a.playerNameTv.getText().toString();
		assertEquals(player, other.playerNameTv.getText().toString());
		click(other.ctrlRoomdetialTv);
		assertEquals(a.getString(R.string.ctrl_room, a.dollNameTv.getText(), player), dialogMessage());
		click(other.ctrlBackImag);
		assertTrue(other.isFinishing());
	}

	@Test
	public void destroyUnbinds() {
		// The views are kept before destroy because destroy sets the fields to null. The kept
		// views show that listeners were removed: no click listener remains and a touch is no
		// longer handled.
		View start = a.startgameLl, catchView = a.catchLl;
		controller.destroy();
		assertNull(a.startgameLl);
		assertNull(a.catchLl);
		assertNull(a.ctrlBetpernumLayout);
		assertFalse(start.hasOnClickListeners());
		assertFalse(touch(catchView, MotionEvent.ACTION_DOWN));
	}

	@Test
	public void startShowsThePlayerAndRechargeShowsTheOutcome() throws Exception {
		final UserLoginRet record = new UserLoginRet();
		// The login record is copied out of YSDKApi; the screen shows its nickname as the player
		// name.
		YSDKApi.getLoginRecord(record);
		assertEquals(record.nick_name, a.playerNameTv.getText().toString());
		// YSDKApi answers a recharge as unpaid unless setNextRechargePaid was called, so the
		// pay-failed toast is awaited with waitFor rather than asserted at once.
		click(a.rechargeButton);
		AppTestSupport.waitFor(() -> a.getString(R.string.ctrl_pay_failed).equals(ShadowToast.getTextOfLatestToast()));
		// With the YSDK record and the SDK's users both cleared, clicking the coins reads a login
		// record status of 0 and then refills the users, which are awaited.
		YSDKApi.logout();
		UsersData.getInstance().setUsers(null);
		click(a.coinTv);
		assertEquals(0, EasyYSDKApi.getLoginRecordStatus());
		AppTestSupport.waitFor(() -> UsersData.getInstance().getUsers() != null);
	}
}
