/*
 * Fills the unlock dialog with a caption and a one-shot rotate animation whose end handler,
 * RewardAnimationListener, starts the reward ad flow.
 */
package com.raldator.jigsawpuzzleassistant.fragment;

import android.annotation.SuppressLint;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.raldator.jigsawpuzzleassistant.R;

import widget.layer.dialog.DialogBuilder;

public class UnlockDialogListener implements DialogBuilder.DataBinder {

    public final TemPuzzleFragment fragment;

    public UnlockDialogListener(TemPuzzleFragment fragment) {
        this.fragment = fragment;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void bind(DialogBuilder build) {
        ((TextView) build.getView(R.id.tv_rote)).setText("广告过后，领取限时免费模板");
        Animation rotateAnimation = AnimationUtils.loadAnimation(fragment.requireContext(), R.anim.anim_rotate);
        // Keeps the final rotation on screen after the animation ends.
        rotateAnimation.setFillAfter(true);
        // Runs once, so onAnimationEnd, and with it the ad request, fires a single time per bind.
        rotateAnimation.setRepeatCount(0);
        rotateAnimation.setAnimationListener(new RewardAnimationListener(this, build));
        build.getView(R.id.iv_rote).setAnimation(rotateAnimation);
    }
}
