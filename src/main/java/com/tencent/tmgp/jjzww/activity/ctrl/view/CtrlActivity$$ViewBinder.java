/*
 * Connects a control-screen activity to the views in its layout. bind looks up each required view
 * by resource id through the Finder, casts it into the matching field on the activity, and
 * attaches listeners. Click listeners call target.onViewClicked, and touch listeners call
 * target.onTouchEvent. Each view that gets a listener is also stored in an InnerUnbinder, which
 * bind returns. That unbinder's unbind() later removes those listeners and nulls every bound
 * field; it may be called only once per bind.
 */
package com.tencent.tmgp.jjzww.activity.ctrl.view;

import android.view.MotionEvent;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tencent.tmgp.jjzww.R;

/**
 * Binds fields and listeners on a CtrlActivity or a subclass of it. The activity's fields must be
 * reachable from this package because they are assigned directly.
 */
public class CtrlActivity$$ViewBinder<T extends CtrlActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so each listener-bearing view can be recorded in
    // it as soon as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // One local is reused for every lookup, so each assignment below must read the view just found
    // and not an earlier one.
    View view;
    // findRequiredView fails with an exception when the id is absent from source. Binding then
    // stops at that point: fields assigned earlier stay set, later ones stay unset, and no
    // unbinder is returned.
    view = finder.findRequiredView(source, R.id.realplay_sv, "field 'mRealPlaySv'");
    // castView casts to the declared type of mRealPlaySv. The description string names the field
    // in the error raised when the view is of the wrong type.
    target.mRealPlaySv = finder.castView(view, R.id.realplay_sv, "field 'mRealPlaySv'");
    view = finder.findRequiredView(source, R.id.ctrl_gif_view, "field 'ctrlGifView'");
    target.ctrlGifView = finder.castView(view, R.id.ctrl_gif_view, "field 'ctrlGifView'");
    // The description names both the field and the handler, so a missing-view error shows that
    // both the field and onViewClicked depend on this id.
    view = finder.findRequiredView(source, R.id.ctrl_fail_iv, "field 'ctrlFailIv' and method 'onViewClicked'");
    target.ctrlFailIv = finder.castView(view, R.id.ctrl_fail_iv, "field 'ctrlFailIv'");
    // The view is kept here, not only in the activity field, so unbind can still reach it to
    // remove the listener.
    unbinder.ctrlFailIvView = view;
    // DebouncingOnClickListener drops clicks that follow another click too quickly, so a fast
    // double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // This and every other click binding in bind call the same onViewClicked. The handler has
        // to use p0, which is the clicked view, to tell the sources apart.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.image_back, "field 'imageBack' and method 'onViewClicked'");
    target.imageBack = finder.castView(view, R.id.image_back, "field 'imageBack'");
    unbinder.imageBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.coin_tv, "field 'coinTv' and method 'onViewClicked'");
    target.coinTv = finder.castView(view, R.id.coin_tv, "field 'coinTv'");
    unbinder.coinTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.recharge_button, "field 'rechargeButton' and method 'onViewClicked'");
    target.rechargeButton = finder.castView(view, R.id.recharge_button, "field 'rechargeButton'");
    unbinder.rechargeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The front_image view is stored in topImage, and back_image in belowImage below. The field
    // names do not match the ids, so search by id when tracing the layout.
    view = finder.findRequiredView(source, R.id.front_image, "field 'topImage' and method 'onTouchEvent'");
    target.topImage = finder.castView(view, R.id.front_image, "field 'topImage'");
    unbinder.topImageView = view;
    // A plain OnTouchListener is used with no debounce, so every down, move and up event of a
    // press reaches the handler.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        // The handler's boolean goes straight back to Android. True consumes the event. False lets
        // the view's own handling run, and after a false on a down event the rest of that gesture
        // may not arrive here.
        return target.onTouchEvent(p0, p1);
      }
    });
    view = finder.findRequiredView(source, R.id.back_image, "field 'belowImage' and method 'onTouchEvent'");
    target.belowImage = finder.castView(view, R.id.back_image, "field 'belowImage'");
    unbinder.belowImageView = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onTouchEvent(p0, p1);
      }
    });
    // leftImage and rightImage below use the same touch routing as topImage and belowImage, so all
    // four share one onTouchEvent and must be told apart by p0.
    view = finder.findRequiredView(source, R.id.left_image, "field 'leftImage' and method 'onTouchEvent'");
    target.leftImage = finder.castView(view, R.id.left_image, "field 'leftImage'");
    unbinder.leftImageView = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onTouchEvent(p0, p1);
      }
    });
    view = finder.findRequiredView(source, R.id.right_image, "field 'rightImage' and method 'onTouchEvent'");
    target.rightImage = finder.castView(view, R.id.right_image, "field 'rightImage'");
    unbinder.rightImageView = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onTouchEvent(p0, p1);
      }
    });
    // startgameLl uses the click path, not the touch path, so rapid repeat taps on it are
    // debounced.
    view = finder.findRequiredView(source, R.id.startgame_ll, "field 'startgameLl' and method 'onViewClicked'");
    target.startgameLl = finder.castView(view, R.id.startgame_ll, "field 'startgameLl'");
    unbinder.startgameLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A field with no listener is not stored in the unbinder, because nothing has to be removed
    // from it later.
    view = finder.findRequiredView(source, R.id.recharge_ll, "field 'rechargeLl'");
    target.rechargeLl = finder.castView(view, R.id.recharge_ll, "field 'rechargeLl'");
    // catchLl is bound through onTouchEvent with the directional images, so that handler also
    // receives its press and release events.
    view = finder.findRequiredView(source, R.id.catch_ll, "field 'catchLl' and method 'onTouchEvent'");
    target.catchLl = finder.castView(view, R.id.catch_ll, "field 'catchLl'");
    unbinder.catchLlView = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onTouchEvent(p0, p1);
      }
    });
    view = finder.findRequiredView(source, R.id.operation_rl, "field 'operationRl'");
    target.operationRl = finder.castView(view, R.id.operation_rl, "field 'operationRl'");
    view = finder.findRequiredView(source, R.id.doll_name, "field 'dollNameTv'");
    target.dollNameTv = finder.castView(view, R.id.doll_name, "field 'dollNameTv'");
    // The id player_counter_tv fills a field named playerCounterIv. castView checks only that the
    // view fits the field's declared type.
    view = finder.findRequiredView(source, R.id.player_counter_tv, "field 'playerCounterIv'");
    target.playerCounterIv = finder.castView(view, R.id.player_counter_tv, "field 'playerCounterIv'");
    view = finder.findRequiredView(source, R.id.player2_iv, "field 'playerSecondIv'");
    target.playerSecondIv = finder.castView(view, R.id.player2_iv, "field 'playerSecondIv'");
    view = finder.findRequiredView(source, R.id.main_player_iv, "field 'playerMainIv'");
    target.playerMainIv = finder.castView(view, R.id.main_player_iv, "field 'playerMainIv'");
    view = finder.findRequiredView(source, R.id.player_name_tv, "field 'playerNameTv'");
    target.playerNameTv = finder.castView(view, R.id.player_name_tv, "field 'playerNameTv'");
    view = finder.findRequiredView(source, R.id.ctrl_status_iv, "field 'ctrlStatusIv'");
    target.ctrlStatusIv = finder.castView(view, R.id.ctrl_status_iv, "field 'ctrlStatusIv'");
    // timeCircleProgressView is looked up like the plain views. Its cast succeeds only if the
    // layout's view is compatible with that field's declared type.
    view = finder.findRequiredView(source, R.id.ctrl_time_progress_view, "field 'timeCircleProgressView'");
    target.timeCircleProgressView = finder.castView(view, R.id.ctrl_time_progress_view, "field 'timeCircleProgressView'");
    view = finder.findRequiredView(source, R.id.ctrl_dollgold_tv, "field 'ctrlDollgoldTv'");
    target.ctrlDollgoldTv = finder.castView(view, R.id.ctrl_dollgold_tv, "field 'ctrlDollgoldTv'");
    // The camera-switch view is one of the onViewClicked sources and is recorded for listener
    // removal.
    view = finder.findRequiredView(source, R.id.ctrl_change_camera_iv, "field 'ctrlChangeCameraIv' and method 'onViewClicked'");
    target.ctrlChangeCameraIv = finder.castView(view, R.id.ctrl_change_camera_iv, "field 'ctrlChangeCameraIv'");
    unbinder.ctrlChangeCameraIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ctrl_quiz_layout, "field 'ctrlQuizLayout' and method 'onViewClicked'");
    target.ctrlQuizLayout = finder.castView(view, R.id.ctrl_quiz_layout, "field 'ctrlQuizLayout'");
    unbinder.ctrlQuizLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ctrl_instruction_image, "field 'ctrlInstructionImage' and method 'onViewClicked'");
    target.ctrlInstructionImage = finder.castView(view, R.id.ctrl_instruction_image, "field 'ctrlInstructionImage'");
    unbinder.ctrlInstructionImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ctrl_buttom_layout, "field 'ctrlButtomLayout'");
    target.ctrlButtomLayout = finder.castView(view, R.id.ctrl_buttom_layout, "field 'ctrlButtomLayout'");
    // The two betting-number views and their layout are bound without listeners. The activity can
    // only update them, and taps on them are not delivered.
    view = finder.findRequiredView(source, R.id.ctrl_betting_number_one, "field 'ctrlBettingNumberOne'");
    target.ctrlBettingNumberOne = finder.castView(view, R.id.ctrl_betting_number_one, "field 'ctrlBettingNumberOne'");
    view = finder.findRequiredView(source, R.id.ctrl_betting_number_two, "field 'ctrlBettingNumberTwo'");
    target.ctrlBettingNumberTwo = finder.castView(view, R.id.ctrl_betting_number_two, "field 'ctrlBettingNumberTwo'");
    view = finder.findRequiredView(source, R.id.ctrl_betting_number_layout, "field 'ctrlBettingNumberLayout'");
    target.ctrlBettingNumberLayout = finder.castView(view, R.id.ctrl_betting_number_layout, "field 'ctrlBettingNumberLayout'");
    // The winning and fail choices below, and the confirm layout, all feed onViewClicked. Any
    // order between those taps is enforced in the handler, not here.
    view = finder.findRequiredView(source, R.id.ctrl_betting_winning, "field 'ctrlBettingWinning' and method 'onViewClicked'");
    target.ctrlBettingWinning = finder.castView(view, R.id.ctrl_betting_winning, "field 'ctrlBettingWinning'");
    unbinder.ctrlBettingWinningView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ctrl_betting_fail, "field 'ctrlBettingFail' and method 'onViewClicked'");
    target.ctrlBettingFail = finder.castView(view, R.id.ctrl_betting_fail, "field 'ctrlBettingFail'");
    unbinder.ctrlBettingFailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ctrl_confirm_layout, "field 'ctrlConfirmLayout' and method 'onViewClicked'");
    target.ctrlConfirmLayout = finder.castView(view, R.id.ctrl_confirm_layout, "field 'ctrlConfirmLayout'");
    unbinder.ctrlConfirmLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ctrl_beting_layout, "field 'ctrlBetingLayout'");
    target.ctrlBetingLayout = finder.castView(view, R.id.ctrl_beting_layout, "field 'ctrlBetingLayout'");
    view = finder.findRequiredView(source, R.id.player_layout, "field 'playerLayout'");
    target.playerLayout = finder.castView(view, R.id.player_layout, "field 'playerLayout'");
    view = finder.findRequiredView(source, R.id.realplay_rl, "field 'realplayRl'");
    target.realplayRl = finder.castView(view, R.id.realplay_rl, "field 'realplayRl'");
    view = finder.findRequiredView(source, R.id.money_image, "field 'moneyImage'");
    target.moneyImage = finder.castView(view, R.id.money_image, "field 'moneyImage'");
    // The betting back button and ctrlBackImag below are separate ids with separate fields but
    // reach the same handler.
    view = finder.findRequiredView(source, R.id.ctrl_betting_back_button, "field 'ctrlBettingBackButton' and method 'onViewClicked'");
    target.ctrlBettingBackButton = finder.castView(view, R.id.ctrl_betting_back_button, "field 'ctrlBettingBackButton'");
    unbinder.ctrlBettingBackButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.startgame_text_imag, "field 'startgameTextImag'");
    target.startgameTextImag = finder.castView(view, R.id.startgame_text_imag, "field 'startgameTextImag'");
    view = finder.findRequiredView(source, R.id.ctrl_back_imag, "field 'ctrlBackImag' and method 'onViewClicked'");
    target.ctrlBackImag = finder.castView(view, R.id.ctrl_back_imag, "field 'ctrlBackImag'");
    unbinder.ctrlBackImagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ctrl_guessrecord_tv, "field 'ctrlGuessrecordTv' and method 'onViewClicked'");
    target.ctrlGuessrecordTv = finder.castView(view, R.id.ctrl_guessrecord_tv, "field 'ctrlGuessrecordTv'");
    unbinder.ctrlGuessrecordTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ctrl_betremark_tv, "field 'ctrlBetremarkTv'");
    target.ctrlBetremarkTv = finder.castView(view, R.id.ctrl_betremark_tv, "field 'ctrlBetremarkTv'");
    // The digit views are bound from five to nine and then zero to four. Each has its own
    // listener, all calling onViewClicked.
    view = finder.findRequiredView(source, R.id.ctrl_betnum_five_tv, "field 'ctrlBetnumFiveTv' and method 'onViewClicked'");
    target.ctrlBetnumFiveTv = finder.castView(view, R.id.ctrl_betnum_five_tv, "field 'ctrlBetnumFiveTv'");
    unbinder.ctrlBetnumFiveTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ctrl_betnum_six_tv, "field 'ctrlBetnumSixTv' and method 'onViewClicked'");
    target.ctrlBetnumSixTv = finder.castView(view, R.id.ctrl_betnum_six_tv, "field 'ctrlBetnumSixTv'");
    unbinder.ctrlBetnumSixTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ctrl_betnum_seven_tv, "field 'ctrlBetnumSevenTv' and method 'onViewClicked'");
    target.ctrlBetnumSevenTv = finder.castView(view, R.id.ctrl_betnum_seven_tv, "field 'ctrlBetnumSevenTv'");
    unbinder.ctrlBetnumSevenTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ctrl_betnum_eight_tv, "field 'ctrlBetnumEightTv' and method 'onViewClicked'");
    target.ctrlBetnumEightTv = finder.castView(view, R.id.ctrl_betnum_eight_tv, "field 'ctrlBetnumEightTv'");
    unbinder.ctrlBetnumEightTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ctrl_betnum_nine_tv, "field 'ctrlBetnumNineTv' and method 'onViewClicked'");
    target.ctrlBetnumNineTv = finder.castView(view, R.id.ctrl_betnum_nine_tv, "field 'ctrlBetnumNineTv'");
    unbinder.ctrlBetnumNineTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ctrl_betnum_zero_tv, "field 'ctrlBetnumZeroTv' and method 'onViewClicked'");
    target.ctrlBetnumZeroTv = finder.castView(view, R.id.ctrl_betnum_zero_tv, "field 'ctrlBetnumZeroTv'");
    unbinder.ctrlBetnumZeroTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ctrl_betnum_one_tv, "field 'ctrlBetnumOneTv' and method 'onViewClicked'");
    target.ctrlBetnumOneTv = finder.castView(view, R.id.ctrl_betnum_one_tv, "field 'ctrlBetnumOneTv'");
    unbinder.ctrlBetnumOneTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ctrl_betnum_two_tv, "field 'ctrlBetnumTwoTv' and method 'onViewClicked'");
    target.ctrlBetnumTwoTv = finder.castView(view, R.id.ctrl_betnum_two_tv, "field 'ctrlBetnumTwoTv'");
    unbinder.ctrlBetnumTwoTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ctrl_betnum_three_tv, "field 'ctrlBetnumThreeTv' and method 'onViewClicked'");
    target.ctrlBetnumThreeTv = finder.castView(view, R.id.ctrl_betnum_three_tv, "field 'ctrlBetnumThreeTv'");
    unbinder.ctrlBetnumThreeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ctrl_betnum_four_tv, "field 'ctrlBetnumFourTv' and method 'onViewClicked'");
    target.ctrlBetnumFourTv = finder.castView(view, R.id.ctrl_betnum_four_tv, "field 'ctrlBetnumFourTv'");
    unbinder.ctrlBetnumFourTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ctrlMarqueeview is bound with no listener, so it needs no unbinder slot.
    view = finder.findRequiredView(source, R.id.ctrl_marqueeview, "field 'ctrlMarqueeview'");
    target.ctrlMarqueeview = finder.castView(view, R.id.ctrl_marqueeview, "field 'ctrlMarqueeview'");
    // The four fold options below follow the same click pattern. Their handling, like every click
    // here, is in onViewClicked.
    view = finder.findRequiredView(source, R.id.ctrl_bet_tenflod_tv, "field 'ctrlBetTenflodTv' and method 'onViewClicked'");
    target.ctrlBetTenflodTv = finder.castView(view, R.id.ctrl_bet_tenflod_tv, "field 'ctrlBetTenflodTv'");
    unbinder.ctrlBetTenflodTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ctrl_bet_twentyfold_tv, "field 'ctrlBetTwentyfoldTv' and method 'onViewClicked'");
    target.ctrlBetTwentyfoldTv = finder.castView(view, R.id.ctrl_bet_twentyfold_tv, "field 'ctrlBetTwentyfoldTv'");
    unbinder.ctrlBetTwentyfoldTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ctrl_bet_fiftyfold_tv, "field 'ctrlBetFiftyfoldTv' and method 'onViewClicked'");
    target.ctrlBetFiftyfoldTv = finder.castView(view, R.id.ctrl_bet_fiftyfold_tv, "field 'ctrlBetFiftyfoldTv'");
    unbinder.ctrlBetFiftyfoldTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ctrl_bet_hundredfold_tv, "field 'ctrlBetHundredfoldTv' and method 'onViewClicked'");
    target.ctrlBetHundredfoldTv = finder.castView(view, R.id.ctrl_bet_hundredfold_tv, "field 'ctrlBetHundredfoldTv'");
    unbinder.ctrlBetHundredfoldTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ctrlRoomdetialTv keeps its id's spelling in the field name. A rename must change the field,
    // this lookup and the unbind step together.
    view = finder.findRequiredView(source, R.id.ctrl_roomdetial_tv, "field 'ctrlRoomdetialTv' and method 'onViewClicked'");
    target.ctrlRoomdetialTv = finder.castView(view, R.id.ctrl_roomdetial_tv, "field 'ctrlRoomdetialTv'");
    unbinder.ctrlRoomdetialTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ctrlNowtimeTv has no listener and is only nulled on unbind.
    view = finder.findRequiredView(source, R.id.ctrl_nowtime_tv, "field 'ctrlNowtimeTv'");
    target.ctrlNowtimeTv = finder.castView(view, R.id.ctrl_nowtime_tv, "field 'ctrlNowtimeTv'");
    view = finder.findRequiredView(source, R.id.ctrl_betpernum_tv, "field 'ctrlBetpernumTv' and method 'onViewClicked'");
    target.ctrlBetpernumTv = finder.castView(view, R.id.ctrl_betpernum_tv, "field 'ctrlBetpernumTv'");
    unbinder.ctrlBetpernumTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The four option views below, through ctrlBetTwentyproTv, are the last click bindings. Each
    // is stored for unbind like the others.
    view = finder.findRequiredView(source, R.id.ctrl_bet_onepro_tv, "field 'ctrlBetOneproTv' and method 'onViewClicked'");
    target.ctrlBetOneproTv = finder.castView(view, R.id.ctrl_bet_onepro_tv, "field 'ctrlBetOneproTv'");
    unbinder.ctrlBetOneproTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ctrl_bet_fivepro_tv, "field 'ctrlBetFiveproTv' and method 'onViewClicked'");
    target.ctrlBetFiveproTv = finder.castView(view, R.id.ctrl_bet_fivepro_tv, "field 'ctrlBetFiveproTv'");
    unbinder.ctrlBetFiveproTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ctrl_bet_tenpro_tv, "field 'ctrlBetTenproTv' and method 'onViewClicked'");
    target.ctrlBetTenproTv = finder.castView(view, R.id.ctrl_bet_tenpro_tv, "field 'ctrlBetTenproTv'");
    unbinder.ctrlBetTenproTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ctrl_bet_twentypro_tv, "field 'ctrlBetTwentyproTv' and method 'onViewClicked'");
    target.ctrlBetTwentyproTv = finder.castView(view, R.id.ctrl_bet_twentypro_tv, "field 'ctrlBetTwentyproTv'");
    unbinder.ctrlBetTwentyproTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The final lookup has no listener. Adding a view with a listener needs a new InnerUnbinder
    // field, an assignment here and a matching removal in unbind(T).
    view = finder.findRequiredView(source, R.id.ctrl_betpernum_layout, "field 'ctrlBetpernumLayout'");
    target.ctrlBetpernumLayout = finder.castView(view, R.id.ctrl_betpernum_layout, "field 'ctrlBetpernumLayout'");
    // The unbinder now holds every listener-bearing view. The caller must keep it and call
    // unbind() to release the activity.
    return unbinder;
  }

  /**
   * Protected hook: a subclass can override it to return its own InnerUnbinder that also clears
   * fields the subclass binds.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Undoes one bind call. It holds the activity and the views that got listeners, and it is static
   * so it holds no reference to the binder object.
   */
  protected static class InnerUnbinder<T extends CtrlActivity> implements Unbinder {
    /**
     * Set to null after the first unbind(). A null value marks the bindings as cleared.
     */
    private T target;

    /**
     * Each View field below is set only in bind and read only in unbind(T). If unbind runs before
     * bind finished, a field that is still null makes its removal step fail.
     */
    View ctrlFailIvView;

    View imageBackView;

    View coinTvView;

    View rechargeButtonView;

    View topImageView;

    View belowImageView;

    View leftImageView;

    View rightImageView;

    View startgameLlView;

    View catchLlView;

    View ctrlChangeCameraIvView;

    View ctrlQuizLayoutView;

    View ctrlInstructionImageView;

    View ctrlBettingWinningView;

    View ctrlBettingFailView;

    View ctrlConfirmLayoutView;

    View ctrlBettingBackButtonView;

    View ctrlBackImagView;

    View ctrlGuessrecordTvView;

    View ctrlBetnumFiveTvView;

    View ctrlBetnumSixTvView;

    View ctrlBetnumSevenTvView;

    View ctrlBetnumEightTvView;

    View ctrlBetnumNineTvView;

    View ctrlBetnumZeroTvView;

    View ctrlBetnumOneTvView;

    View ctrlBetnumTwoTvView;

    View ctrlBetnumThreeTvView;

    View ctrlBetnumFourTvView;

    View ctrlBetTenflodTvView;

    View ctrlBetTwentyfoldTvView;

    View ctrlBetFiftyfoldTvView;

    View ctrlBetHundredfoldTvView;

    View ctrlRoomdetialTvView;

    View ctrlBetpernumTvView;

    View ctrlBetOneproTvView;

    View ctrlBetFiveproTvView;

    View ctrlBetTenproTvView;

    View ctrlBetTwentyproTvView;

    /**
     * Stores the target that bind is filling. The views are added field by field as bind finds
     * them.
     */
    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * final, so every unbind goes through the single-use check. Subclasses change the clearing by
     * overriding unbind(T) instead.
     */
    @Override
    public final void unbind() {
      // A second call finds target null and throws rather than clearing again. Each bind result
      // can be unbound exactly once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // target is nulled only after unbind(T) returns, so if clearing throws, the guard will not
      // stop a retry.
      target = null;
    }

    /**
     * Runs the steps in the same order bind used. For each view with a listener it removes the
     * listener first and then nulls the activity field.
     */
    protected void unbind(T target) {
      target.mRealPlaySv = null;
      target.ctrlGifView = null;
      // Removing the listener matters because each anonymous listener captured target. While one
      // stays attached, the view keeps the activity reachable.
      ctrlFailIvView.setOnClickListener(null);
      target.ctrlFailIv = null;
      imageBackView.setOnClickListener(null);
      target.imageBack = null;
      coinTvView.setOnClickListener(null);
      target.coinTv = null;
      rechargeButtonView.setOnClickListener(null);
      target.rechargeButton = null;
      // Touch-bound views are cleared with setOnTouchListener(null), since setting a null click
      // listener would leave the touch listener attached.
      topImageView.setOnTouchListener(null);
      target.topImage = null;
      belowImageView.setOnTouchListener(null);
      target.belowImage = null;
      leftImageView.setOnTouchListener(null);
      target.leftImage = null;
      rightImageView.setOnTouchListener(null);
      target.rightImage = null;
      startgameLlView.setOnClickListener(null);
      target.startgameLl = null;
      // Views bound without listeners need only their field nulled. No view reference was kept for
      // them.
      target.rechargeLl = null;
      catchLlView.setOnTouchListener(null);
      target.catchLl = null;
      target.operationRl = null;
      target.dollNameTv = null;
      target.playerCounterIv = null;
      target.playerSecondIv = null;
      target.playerMainIv = null;
      target.playerNameTv = null;
      target.ctrlStatusIv = null;
      target.timeCircleProgressView = null;
      target.ctrlDollgoldTv = null;
      // The steps for views bound for clicks follow the same two-step pattern as above.
      ctrlChangeCameraIvView.setOnClickListener(null);
      target.ctrlChangeCameraIv = null;
      ctrlQuizLayoutView.setOnClickListener(null);
      target.ctrlQuizLayout = null;
      ctrlInstructionImageView.setOnClickListener(null);
      target.ctrlInstructionImage = null;
      target.ctrlButtomLayout = null;
      target.ctrlBettingNumberOne = null;
      target.ctrlBettingNumberTwo = null;
      target.ctrlBettingNumberLayout = null;
      ctrlBettingWinningView.setOnClickListener(null);
      target.ctrlBettingWinning = null;
      ctrlBettingFailView.setOnClickListener(null);
      target.ctrlBettingFail = null;
      ctrlConfirmLayoutView.setOnClickListener(null);
      target.ctrlConfirmLayout = null;
      target.ctrlBetingLayout = null;
      target.playerLayout = null;
      target.realplayRl = null;
      target.moneyImage = null;
      ctrlBettingBackButtonView.setOnClickListener(null);
      target.ctrlBettingBackButton = null;
      target.startgameTextImag = null;
      ctrlBackImagView.setOnClickListener(null);
      target.ctrlBackImag = null;
      ctrlGuessrecordTvView.setOnClickListener(null);
      target.ctrlGuessrecordTv = null;
      target.ctrlBetremarkTv = null;
      // The digit clears run in bind's order, five to nine and then zero to four, one pair of
      // steps per view.
      ctrlBetnumFiveTvView.setOnClickListener(null);
      target.ctrlBetnumFiveTv = null;
      ctrlBetnumSixTvView.setOnClickListener(null);
      target.ctrlBetnumSixTv = null;
      ctrlBetnumSevenTvView.setOnClickListener(null);
      target.ctrlBetnumSevenTv = null;
      ctrlBetnumEightTvView.setOnClickListener(null);
      target.ctrlBetnumEightTv = null;
      ctrlBetnumNineTvView.setOnClickListener(null);
      target.ctrlBetnumNineTv = null;
      ctrlBetnumZeroTvView.setOnClickListener(null);
      target.ctrlBetnumZeroTv = null;
      ctrlBetnumOneTvView.setOnClickListener(null);
      target.ctrlBetnumOneTv = null;
      ctrlBetnumTwoTvView.setOnClickListener(null);
      target.ctrlBetnumTwoTv = null;
      ctrlBetnumThreeTvView.setOnClickListener(null);
      target.ctrlBetnumThreeTv = null;
      ctrlBetnumFourTvView.setOnClickListener(null);
      target.ctrlBetnumFourTv = null;
      // ctrlMarqueeview has no listener and is simply nulled.
      target.ctrlMarqueeview = null;
      ctrlBetTenflodTvView.setOnClickListener(null);
      target.ctrlBetTenflodTv = null;
      ctrlBetTwentyfoldTvView.setOnClickListener(null);
      target.ctrlBetTwentyfoldTv = null;
      ctrlBetFiftyfoldTvView.setOnClickListener(null);
      target.ctrlBetFiftyfoldTv = null;
      ctrlBetHundredfoldTvView.setOnClickListener(null);
      target.ctrlBetHundredfoldTv = null;
      ctrlRoomdetialTvView.setOnClickListener(null);
      target.ctrlRoomdetialTv = null;
      target.ctrlNowtimeTv = null;
      // Every click listener on the later option views is cleared before its field, so no click
      // can reach an activity whose fields are being nulled.
      ctrlBetpernumTvView.setOnClickListener(null);
      target.ctrlBetpernumTv = null;
      ctrlBetOneproTvView.setOnClickListener(null);
      target.ctrlBetOneproTv = null;
      ctrlBetFiveproTvView.setOnClickListener(null);
      target.ctrlBetFiveproTv = null;
      ctrlBetTenproTvView.setOnClickListener(null);
      target.ctrlBetTenproTv = null;
      ctrlBetTwentyproTvView.setOnClickListener(null);
      target.ctrlBetTwentyproTv = null;
      // Once this field is nulled, the activity holds no view from this binding and no bound view
      // holds the activity through a listener.
      target.ctrlBetpernumLayout = null;
    }
  }
}
