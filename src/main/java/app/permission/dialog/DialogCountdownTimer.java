/*
 * Countdown timer tied to a reward flow's waiting dialog. Each tick logs the seconds left. On
 * finish it dismisses the owner's animation dialog and then the waiting dialog. The owner must be
 * a RewardCountdownCallback, or onFinish throws.
 */
package app.permission.dialog;

import android.os.CountDownTimer;
import android.util.Log;

import com.raldator.jigsawpuzzleassistant.fragment.RewardCountdownCallback;

public final class DialogCountdownTimer extends CountDownTimer {

	public final RewardMarker owner;
	public final WaitingDialog dialog;

	@Override
	public void onFinish() {
		((RewardCountdownCallback) owner).animationListener.dialog.dismiss();
		dialog.dismiss();
	}

	public DialogCountdownTimer(long millisInFuture, long countDownInterval, RewardMarker owner, WaitingDialog dialog) {
		super(millisInFuture, countDownInterval);
		this.owner = owner;
		this.dialog = dialog;
	}

	@Override
	public void onTick(long millisUntilFinished) {
		// millisUntilFinished is in milliseconds, so 4500 logs 4.
		Log.e("1910", "l: " + millisUntilFinished / 1000);
	}
}
