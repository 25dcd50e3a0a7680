/*
 * Handles rewarded video events for unlocking a puzzle template. Showing the ad sets
 * AdState.adShowing and closes the waiting dialog. Closing it with a reward dismisses the related
 * dialogs, saves the template's unlocked flag and plays the tips overlay; closing it without a
 * reward shows a toast. Errors close the waiting dialog, and a failed request also closes the
 * owner's dialog.
 */
package app.permission.dialog;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Handler;
import android.view.View;

import com.raldator.jigsawpuzzleassistant.application.App;
import com.raldator.jigsawpuzzleassistant.fragment.RewardCountdownCallback;
import com.raldator.jigsawpuzzleassistant.fragment.TemPuzzleFragment;
import com.raldator.zh.bafenyilib.base.BFYBaseActivity;
import com.raldator.zh.bafenyilib.util.PreferenceUtil;
import com.bfy.adlibrary.impl.RewardVideoAdCallBack;

import app.puzzle.HideTipsRunnable;
import app.puzzle.ShowTipsAnimationRunnable;
import app.puzzle.TipsAnimationListener;
import app.util.BitmapUtils;
import support.util.PreferenceHelper;
import widget.layer.dialog.DialogBuilder;
import com.blankj.utilcode.util.ToastUtils;

public final class RewardAdListener implements RewardVideoAdCallBack {

	public final BFYBaseActivity activity;
	public final RewardMarker owner;
	public final WaitingDialog dialog;

	public RewardAdListener(BFYBaseActivity activity, RewardMarker owner, WaitingDialog dialog) {
		this.activity = activity;
		this.owner = owner;
		this.dialog = dialog;
	}

	@Override
	public void onShowRewardVideo(boolean showError) {
		BFYBaseActivity target = activity;
		// onCloseRewardVideo acts only once this flag is set, so a close with no earlier show does
		// nothing.
		AdState.adShowing = true;
		target.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (dialog.isShowing()) dialog.dismiss();
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
					}
				}, 1000);
			}
		});
	}

	@Override
	public void onGetReward(boolean requestSuccess, int errorCode, String errorMessage, int rewardAmount, String rewardName) {
	}

	@Override
	public void onCloseRewardVideo(boolean hasReward) {
		if (AdState.adShowing) {
			if (hasReward) {
				if (!App.appMode.equals("none")) {
					String appMode = App.appMode;
				}
				// owner must be a RewardCountdownCallback, or this cast throws. Its animation
				// listener leads to both the dialog and the fragment.
				final RewardCountdownCallback cb = (RewardCountdownCallback) owner;
				cb.animationListener.dialog.dismiss();

				final TemPuzzleFragment fragment = cb.animationListener.listener.fragment;
				DialogBuilder dialogBuilder = fragment.optionDialog;
				if (dialogBuilder != null && dialogBuilder.isShow()) {
					fragment.optionDialog.dismiss();
				}

				//set state of player has seen ad
				PreferenceHelper preferences = PreferenceHelper.getInstance();
				// Marks this template as unlocked under the key stored at
				// groups[selectedIndex][selectedPosition].
				String key = TemPuzzleFragment.groups[TemPuzzleFragment.selectedIndex][fragment.selectedPosition];
				// apply() writes the flag to shared preferences asynchronously, so it outlives
				// this activity.
				preferences.preferences.edit().putBoolean(key, true).apply();
				fragment.cl_show_ad_over_tips.setVisibility(View.VISIBLE);
				// The tips panel grows from 30% to full size on both axes together over 500 ms.
				ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(fragment.ll_tips, "scaleX", 0.3f, 1.0f);
				ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(fragment.ll_tips, "scaleY", 0.3f, 1.0f);
				scaleXAnimator.setDuration(500);
				scaleYAnimator.setDuration(500);
				final AnimatorSet animatorSet = new AnimatorSet();
				animatorSet.play(scaleXAnimator).with(scaleYAnimator);
				animatorSet.start();
				// ShowTipsAnimationRunnable runs 100 ms in, while the scale animation is still
				// playing. HideTipsRunnable runs 2 s in, well after the animation ends.
				new Handler().postDelayed(new ShowTipsAnimationRunnable(fragment), 100);
				animatorSet.addListener(new TipsAnimationListener(fragment));
				new Handler().postDelayed(new HideTipsRunnable(cb), 2000);
			} else {
				// Closing before the video finished only shows a toast saying the reward was not
				// earned.
				ToastUtils.showShort("未看完，不能获得奖励！");
			}
		}
	}

	@Override
	public void onErrorRewardVideo(boolean requestSuccess, String errorMessage, int errorCode, boolean showError) {
		if (dialog.isShowing()) {
			dialog.dismiss();
		}
		// A failed request also closes the dialog held by the owner's animation listener; other
		// errors leave that dialog open.
		if (!requestSuccess) {
			((RewardCountdownCallback) owner).animationListener.dialog.dismiss();
		}
		String photoManufacturer = PreferenceUtil.getString("photoManufacturer", "");
		String photoVersion = PreferenceUtil.getString("photoVersion", "");

	}
}
