/*
 * Runs one claw round at a time on the shared DollMachine, with a 30-second countdown that grabs
 * by itself when it runs out, and keeps a list of guesses that each grab settles. A round starts
 * from startgame_ll, moves while a direction view is held, and ends in grab, which settles every
 * open guess by one round and redraws the counts. Clicks and touches arrive through onViewClicked
 * and onTouchEvent, the YSDK wrapper gets each lifecycle call, and login and pay answers come back
 * through callbacks set on GlobalData.
 */
package com.tencent.tmgp.jjzww.activity.ctrl.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.easy.ysdk.EasyYSDKApi;
import com.tencent.tmgp.jjzww.R;
import com.tencent.tmgp.jjzww.machine.DollMachine;
import com.tencent.ysdk.framework.common.ePlatform;
import com.zalvenex.sdk.api.LoginCallback;
import com.zalvenex.sdk.api.PayCallback;
import com.zalvenex.sdk.data.Users;
import com.zalvenex.sdk.data.UsersData;
import com.zalvenex.sdk.global.GlobalData;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * The doll machine's control screen: a round of the claw, guesses on the rounds' results, recharge.
 */
public class CtrlActivity extends Activity {

	/**
	 * Length of a round in seconds; also the progress bar's maximum, so the ring shows the seconds
	 * left.
	 */
	private static final int ROUND_SECONDS = 30;
	/**
	 * The recharge offer in fen, so 600 is 6 yuan; startPay is given it as a string.
	 */
	private static final int OFFER_FEN = 600;

	SurfaceView mRealPlaySv;
	ImageView ctrlGifView;
	ImageView ctrlFailIv;
	ImageView imageBack;
	TextView coinTv;
	Button rechargeButton;
	ImageView topImage;
	ImageView belowImage;
	ImageView leftImage;
	ImageView rightImage;
	LinearLayout startgameLl;
	LinearLayout rechargeLl;
	LinearLayout catchLl;
	RelativeLayout operationRl;
	TextView dollNameTv;
	ImageView playerCounterIv;
	ImageView playerSecondIv;
	ImageView playerMainIv;
	TextView playerNameTv;
	ImageView ctrlStatusIv;
	ProgressBar timeCircleProgressView;
	TextView ctrlDollgoldTv;
	ImageView ctrlChangeCameraIv;
	LinearLayout ctrlQuizLayout;
	ImageView ctrlInstructionImage;
	LinearLayout ctrlButtomLayout;
	TextView ctrlBettingNumberOne;
	TextView ctrlBettingNumberTwo;
	LinearLayout ctrlBettingNumberLayout;
	TextView ctrlBettingWinning;
	TextView ctrlBettingFail;
	LinearLayout ctrlConfirmLayout;
	LinearLayout ctrlBetingLayout;
	LinearLayout playerLayout;
	RelativeLayout realplayRl;
	ImageView moneyImage;
	Button ctrlBettingBackButton;
	ImageView startgameTextImag;
	ImageView ctrlBackImag;
	TextView ctrlGuessrecordTv;
	TextView ctrlBetremarkTv;
	TextView ctrlBetnumFiveTv;
	TextView ctrlBetnumSixTv;
	TextView ctrlBetnumSevenTv;
	TextView ctrlBetnumEightTv;
	TextView ctrlBetnumNineTv;
	TextView ctrlBetnumZeroTv;
	TextView ctrlBetnumOneTv;
	TextView ctrlBetnumTwoTv;
	TextView ctrlBetnumThreeTv;
	TextView ctrlBetnumFourTv;
	TextView ctrlMarqueeview;
	TextView ctrlBetTenflodTv;
	TextView ctrlBetTwentyfoldTv;
	TextView ctrlBetFiftyfoldTv;
	TextView ctrlBetHundredfoldTv;
	TextView ctrlRoomdetialTv;
	TextView ctrlNowtimeTv;
	TextView ctrlBetpernumTv;
	TextView ctrlBetOneproTv;
	TextView ctrlBetFiveproTv;
	TextView ctrlBetTenproTv;
	TextView ctrlBetTwentyproTv;
	LinearLayout ctrlBetpernumLayout;

	private Unbinder unbinder;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final DollMachine machine = DollMachine.INSTANCE;
	/**
	 * Every guess placed in this activity, settled or not; entries are only ever added, so records
	 * lists them all.
	 */
	private final List<Guess> guesses = new ArrayList<>();
	/**
	 * The four multiple views and the four rounds views; each needs a numeric string tag for pick
	 * to parse.
	 */
	private View[] folds, pros;
	/**
	 * Null until a side is chosen, then true for caught and false for missed; confirm refuses a
	 * guess while it is null.
	 */
	private Boolean side;
	/**
	 * multiple and rounds hold the tags of the selected views; timeLeft counts the current round
	 * down from ROUND_SECONDS.
	 */
	private int multiple, rounds, timeLeft;
	/**
	 * True from startRound until grab; touches on the controls are ignored while false, and
	 * startRound does nothing while true.
	 */
	private boolean playing;

	/**
	 * Runs once a second during a round: from 30 the first tick shows 29, and the thirtieth tick
	 * shows 0 and grabs instead of posting itself again.
	 */
	private final Runnable tick = new Runnable() {
		@Override
		public void run() {
			showTime(--timeLeft);
			if (timeLeft > 0) handler.postDelayed(this, 1000);
			else grab();
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ctrl);
		// Views must be bound before the arrays below read them and before any callback sets their
		// text.
		unbinder = ButterKnife.bind(this);
		EasyYSDKApi.onCreate(this);
		EasyYSDKApi.handleIntent(getIntent());
		EasyYSDKApi.setUserListener();
		EasyYSDKApi.setBuglyListener();
		EasyYSDKApi.registPayActivity(this);
		// Built after binding so the arrays hold the bound views; the first view of each group
		// starts selected, so a guess made without choosing uses its tag.
		folds = new View[]{ctrlBetTenflodTv, ctrlBetTwentyfoldTv, ctrlBetFiftyfoldTv, ctrlBetHundredfoldTv};
		pros = new View[]{ctrlBetOneproTv, ctrlBetFiveproTv, ctrlBetTenproTv, ctrlBetTwentyproTv};
		multiple = pick(folds[0], folds);
		rounds = pick(pros[0], pros);
		timeCircleProgressView.setMax(ROUND_SECONDS);
		showTime(ROUND_SECONDS);
		showCounts();
		// The answer is posted to the UI thread before any view is touched, so it may arrive on
		// any thread; code 20000 is the success code LoginCallback uses.
		GlobalData.getInstance().setLoginCallback(new LoginCallback() {
			@Override
			public void onCompelete(final int code, final JSONObject data) {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// After onDestroy unbinds, ButterKnife has set the views to null, so a
						// late answer stops here.
						if (playerNameTv == null) return;
						if (code == 20000) playerNameTv.setText(data.optJSONObject("data").optString("nickname"));
						else playerNameTv.setText(R.string.ctrl_login_failed);
					}
				});
			}
		});
		GlobalData.getInstance().setPayCallback(new PayCallback() {
			@Override
			public void onCompelete(final int code, JSONObject data) {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// 10000 means the order was delivered; any other code, such as 10001,
						// shows the failure text.
						toast(code == 10000 ? R.string.ctrl_pay_ok : R.string.ctrl_pay_failed);
					}
				});
			}
		});
		Users users = UsersData.getInstance().getUsers();
		// A nonzero login record status starts a QQ login whose answer fills the name through the
		// callback above; otherwise a stored nickname is shown at once.
		if (EasyYSDKApi.getLoginRecordStatus() != 0) EasyYSDKApi.login(ePlatform.QQ);
		else if (users != null && users.getNickname() != null) playerNameTv.setText(users.getNickname());
	}

	/**
	 * One handler for every clickable view, told apart by id.
	 */
	public void onViewClicked(View v) {
		switch (v.getId()) {
			case R.id.startgame_ll:
				startRound();
				break;
			case R.id.ctrl_fail_iv:
				ctrlFailIv.setVisibility(View.GONE);
				break;
			case R.id.image_back:
			case R.id.ctrl_back_imag:
				finish();
				break;
			case R.id.coin_tv:
			case R.id.recharge_button:
				recharge();
				break;
			case R.id.ctrl_change_camera_iv:
				machine.switchCamera();
				ctrlChangeCameraIv.setSelected(!ctrlChangeCameraIv.isSelected());
				break;
			case R.id.ctrl_quiz_layout:
				ctrlBetingLayout.setVisibility(View.VISIBLE);
				break;
			case R.id.ctrl_betting_back_button:
				ctrlBetingLayout.setVisibility(View.GONE);
				break;
			case R.id.ctrl_betting_winning:
			case R.id.ctrl_betting_fail:
				// The two side buttons act as a pair: the tapped one is selected and the other
				// cleared.
				side = v.getId() == R.id.ctrl_betting_winning;
				ctrlBettingWinning.setSelected(side);
				ctrlBettingFail.setSelected(!side);
				break;
			case R.id.ctrl_betnum_zero_tv:
			case R.id.ctrl_betnum_one_tv:
			case R.id.ctrl_betnum_two_tv:
			case R.id.ctrl_betnum_three_tv:
			case R.id.ctrl_betnum_four_tv:
			case R.id.ctrl_betnum_five_tv:
			case R.id.ctrl_betnum_six_tv:
			case R.id.ctrl_betnum_seven_tv:
			case R.id.ctrl_betnum_eight_tv:
			case R.id.ctrl_betnum_nine_tv:
				// Each digit tap appends its own text, up to five characters, so the stake is at
				// most 99999 and fits an int when confirm parses it.
				if (ctrlBetpernumTv.length() < 5) ctrlBetpernumTv.append(((TextView) v).getText());
				break;
			case R.id.ctrl_betpernum_tv:
				ctrlBetpernumTv.setText("");
				break;
			case R.id.ctrl_bet_tenflod_tv:
			case R.id.ctrl_bet_twentyfold_tv:
			case R.id.ctrl_bet_fiftyfold_tv:
			case R.id.ctrl_bet_hundredfold_tv:
				multiple = pick(v, folds);
				break;
			case R.id.ctrl_bet_onepro_tv:
			case R.id.ctrl_bet_fivepro_tv:
			case R.id.ctrl_bet_tenpro_tv:
			case R.id.ctrl_bet_twentypro_tv:
				rounds = pick(v, pros);
				break;
			case R.id.ctrl_confirm_layout:
				confirm();
				break;
			case R.id.ctrl_guessrecord_tv:
				show(records());
				break;
			case R.id.ctrl_roomdetial_tv:
				show(getString(R.string.ctrl_room, dollNameTv.getText(), playerNameTv.getText()));
				break;
			case R.id.ctrl_instruction_image:
				show(getString(R.string.ctrl_rules));
				break;
		}
	}

	/** Touches of the direction views (tag = direction) and catch_ll: press moves or grabs, release stops. */
	public boolean onTouchEvent(View v, MotionEvent e) {
		// Presses, releases and cancelled gestures update the pressed look even outside a round;
		// other actions such as moves leave it as it is.
		int a = e.getActionMasked();
		boolean down = a == MotionEvent.ACTION_DOWN, up = a == MotionEvent.ACTION_UP || a == MotionEvent.ACTION_CANCEL;
		if (down || up) v.setPressed(down);
		// Outside a round nothing reaches the machine.
		if (!playing) return true;
		if (v.getId() == R.id.catch_ll) {
			// Pressing catch_ll grabs at once, ending the round before the countdown does.
			if (down) grab();
		} else if (down) {
			// The view's tag is the direction sent; a view without a tag would send the text null.
			machine.move(String.valueOf(v.getTag()));
		} else if (up) {
			// Releasing or cancelling any direction view stops the claw.
			machine.stop();
		}
		return true;
	}

	private void startRound() {
		// A second tap during a round is ignored, so only one tick is pending at a time.
		if (playing) return;
		playing = true;
		machine.start();
		ctrlFailIv.setVisibility(View.GONE);
		showControls();
		timeLeft = ROUND_SECONDS;
		showTime(timeLeft);
		// The first tick comes one second after start, following the full 30 already shown.
		handler.postDelayed(tick, 1000);
	}

	private void grab() {
		// Cancels the pending tick so a manual grab does not grab again when the time runs out.
		handler.removeCallbacks(tick);
		playing = false;
		boolean caught = machine.grab();
		// Only open guesses settle, one round each: a guess on caught with rounds 5 that has won 3
		// and lost 1 gains a win on a catch and then closes at 5 settled.
		for (Guess g : guesses) {
			if (g.open()) {
				if (g.caught == caught) g.won++;
				else g.lost++;
			}
		}
		showCounts();
		// The fail image shows only after a miss; tapping it hides it.
		ctrlFailIv.setVisibility(caught ? View.GONE : View.VISIBLE);
		ctrlMarqueeview.setText(caught ? R.string.ctrl_caught : R.string.ctrl_missed);
		showControls();
	}

	private void showControls() {
		operationRl.setVisibility(playing ? View.VISIBLE : View.GONE);
		startgameLl.setVisibility(playing ? View.GONE : View.VISIBLE);
		rechargeLl.setVisibility(playing ? View.GONE : View.VISIBLE);
	}

	private void showTime(int seconds) {
		timeCircleProgressView.setProgress(seconds);
		ctrlNowtimeTv.setText(getString(R.string.ctrl_time, seconds));
	}

	/**
	 * Selects v and clears the rest of its group, then returns v's tag as a number; a tag that is
	 * not a numeric string throws.
	 */
	private int pick(View v, View[] group) {
		for (View g : group) g.setSelected(g == v);
		return Integer.parseInt((String) v.getTag());
	}

	private void confirm() {
		// An empty field counts as stake 0, which is rejected just like a missing side.
		int stake = ctrlBetpernumTv.length() == 0 ? 0 : Integer.parseInt(ctrlBetpernumTv.getText().toString());
		if (side == null) {
			toast(R.string.ctrl_need_side);
		} else if (stake == 0) {
			toast(R.string.ctrl_need_stake);
		} else {
			// The current side, multiple and rounds are copied into the guess, so later picks do
			// not change it.
			guesses.add(new Guess(side, stake, multiple, rounds));
			ctrlBetpernumTv.setText("");
			showCounts();
			toast(R.string.ctrl_guess_placed);
		}
	}

	/**
	 * Counts only open guesses, by side; settled ones drop out of both numbers.
	 */
	private void showCounts() {
		int onCaught = 0, onMissed = 0;
		for (Guess g : guesses) {
			if (g.open() && g.caught) onCaught++;
			else if (g.open()) onMissed++;
		}
		ctrlBettingNumberOne.setText(getString(R.string.ctrl_count_caught, onCaught));
		ctrlBettingNumberTwo.setText(getString(R.string.ctrl_count_missed, onMissed));
	}

	private String records() {
		StringBuilder sb = new StringBuilder();
		for (Guess g : guesses) {
			String s = getString(g.caught ? R.string.ctrl_side_caught : R.string.ctrl_side_missed);
			// Each line gives side, stake, multiple, rounds settled out of rounds, then wins and
			// losses; for example 1 won and 1 lost with rounds 5 gives settled 2 of 5.
			sb.append(getString(R.string.ctrl_guess_line, s, g.stake, g.multiple, g.won + g.lost, g.rounds, g.won, g.lost)).append('\n');
		}
		// With no guesses the builder stays empty and the no-guess text is shown; otherwise the
		// last newline is trimmed.
		return sb.length() == 0 ? getString(R.string.ctrl_no_guess) : sb.toString().trim();
	}

	private void recharge() {
		Users users = UsersData.getInstance().getUsers();
		// Without a stored user id a QQ login starts instead of a payment, so the player taps
		// again once signed in.
		if (users == null || TextUtils.isEmpty(users.getUserId())) {
			EasyYSDKApi.login(ePlatform.QQ);
			return;
		}
		Bundle b = new Bundle();
		b.putString("access_token", users.getAccessToken());
		b.putString("user_id", users.getUserId());
		b.putInt("amount", OFFER_FEN);
		b.putString("out_trade_no", UUID.randomUUID().toString().replace("-", ""));
		b.putString("subject", getString(R.string.ctrl_offer));
		b.putString("extra", "");
		EasyYSDKApi.startPay(b, "1", String.valueOf(OFFER_FEN), false, null, "");
	}

	private void show(String message) {
		new AlertDialog.Builder(this).setMessage(message).setPositiveButton(android.R.string.ok, null).show();
	}

	private void toast(int text) {
		Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
	}

	@Override
	protected void onResume() {
		super.onResume();
		EasyYSDKApi.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		EasyYSDKApi.onPause(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		EasyYSDKApi.onStop(this);
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		EasyYSDKApi.onRestart(this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		EasyYSDKApi.onNewIntent(intent);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		EasyYSDKApi.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onDestroy() {
		// Drops the pending tick so grab cannot run on a destroyed screen; views are unbound last,
		// after the SDK calls.
		handler.removeCallbacksAndMessages(null);
		EasyYSDKApi.onDestroy(this);
		EasyYSDKApi.unRegistPayActivity();
		unbinder.unbind();
		super.onDestroy();
	}

	/** A guess on one side with its stake a round, multiple and rounds; one round settles per result. */
	private static class Guess {
		final boolean caught;
		final int stake, multiple, rounds;
		int won, lost;

		Guess(boolean caught, int stake, int multiple, int rounds) {
			this.caught = caught;
			this.stake = stake;
			this.multiple = multiple;
			this.rounds = rounds;
		}

		/**
		 * Open while settled rounds are fewer than the rounds chosen; with rounds 1 it closes
		 * after the first result.
		 */
		boolean open() {
			return won + lost < rounds;
		}
	}
}
