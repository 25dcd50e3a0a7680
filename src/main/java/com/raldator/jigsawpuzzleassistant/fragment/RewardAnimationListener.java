/*
 * Starts a rewarded video ad once the unlock dialog's rotate animation ends. It gets the host
 * activity through the fragment held by the UnlockDialogListener, shows a waiting dialog, and
 * starts a four-second countdown stored in the static AdState.countDownTimer. The same callback
 * and waiting dialog go to both the timer and the ad listener, so both work with one shared pair.
 */
package com.raldator.jigsawpuzzleassistant.fragment;

import android.view.animation.Animation;

import com.raldator.jigsawpuzzleassistant.application.App;
import com.raldator.zh.bafenyilib.base.BFYBaseActivity;
import com.raldator.zh.bafenyilib.config.BFYConfig;
import com.bfy.adlibrary.BFYAdMethod;
import com.raldator.jigsawpuzzleassistant.R;

import app.permission.dialog.AdState;
import app.permission.dialog.DialogCountdownTimer;
import app.permission.dialog.RewardAdListener;
import app.permission.dialog.WaitingDialog;

import widget.layer.dialog.DialogBuilder;

public class RewardAnimationListener implements Animation.AnimationListener {

    public final UnlockDialogListener listener;
    /**
     * Dialog whose content view runs the animation; it stays reachable from the callback through
     * its animationListener field.
     */
    public final DialogBuilder dialog;

    public RewardAnimationListener(UnlockDialogListener listener, DialogBuilder dialog) {
        this.listener = listener;
        this.dialog = dialog;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The cast requires the host activity to be a BFYBaseActivity, and requireActivity throws
        // if the fragment is detached when the animation ends.
        BFYBaseActivity context = (BFYBaseActivity) listener.fragment.requireActivity();
        RewardCountdownCallback callback = new RewardCountdownCallback(this);
        WaitingDialog loadingAdDialog = new WaitingDialog(context, R.style.loading_progress);
        loadingAdDialog.waitingText.setText("加载中..");
        if (!loadingAdDialog.isShowing()) loadingAdDialog.show();
        // 4000 ms with 1000 ms ticks gives four ticks; assigning the static field replaces any
        // timer reference stored there before.
        AdState.countDownTimer = new DialogCountdownTimer(4000L, 1000L, callback, loadingAdDialog);
        AdState.countDownTimer.start();
        // Set to false before the ad request.
        AdState.adShowing = false;
        if (!App.appMode.equals("none")) {
            String mode = App.appMode;
        }
        // The ad JSON comes from the "adJson" config entry, with an empty string as the default.
        BFYAdMethod.showRewardVideoAd(context, true, BFYConfig.getAdServer(), BFYConfig.getOtherParamsForKey("adJson", ""), new RewardAdListener(context, callback, loadingAdDialog));
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
