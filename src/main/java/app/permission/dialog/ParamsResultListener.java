/*
 * Fetches remote config parameters once a server timestamp request finishes, then lets the splash
 * screen continue. In both cases it sets the splash activity's adReady flag. If adCallbackDone is
 * already set, it also shows the privacy dialog on the UI thread. With resetAudit, it stores
 * isAudit as false.
 */
package app.permission.dialog;

import android.util.Log;

import com.raldator.jigsawpuzzleassistant.SplashActivity;
import com.raldator.zh.bafenyilib.config.BFYConfig;
import com.raldator.zh.bafenyilib.request.BFYRequest;
import com.raldator.zh.bafenyilib.request.BFYRequestListener;
import com.raldator.zh.bafenyilib.util.PreferenceUtil;

public final class ParamsResultListener implements BFYRequestListener.TimeStampResult {

	public final StartCallback callback;
	public final boolean resetAudit;

	public ParamsResultListener(StartCallback callback, boolean resetAudit) {
		this.callback = callback;
		this.resetAudit = resetAudit;
	}

	@Override
	public void onResult(boolean isSuccess, String timestamp) {
		if (isSuccess) {
			BFYRequest.getParams(timestamp, BFYConfig.getLastUpdateTime(), new BFYRequestListener.GetParamsResult() {
				@Override
				public void onResult(boolean b) {
					// The isNeedAmend value is only read and logged.
					String needAmend = BFYConfig.getOtherParamsForKey("isNeedAmend", "");
					Log.e("asfafa0", "asd= " + needAmend);
					// callback must be an app.puzzle.ui.SplashStartCallback or this cast throws.
					final app.puzzle.ui.SplashStartCallback callback = (app.puzzle.ui.SplashStartCallback) ParamsResultListener.this.callback;
					final SplashActivity splashActivity = callback.activity;
					// The privacy dialog is shown here only if adCallbackDone was already true
					// when the parameters arrived.
					splashActivity.adReady = true;
					if (splashActivity.adCallbackDone) {
						splashActivity.runOnUiThread(()->splashActivity.showPrivacyDialog());
					}
					if (resetAudit) {
						PreferenceUtil.put("isAudit", false);
					}
				}
			});
		} else {
			// Without a server timestamp, the device clock is used in whole seconds as a string:
			// 12345678 ms gives "12345".
			BFYRequest.getParams(System.currentTimeMillis() / 1000L + "", BFYConfig.getLastUpdateTime(), new BFYRequestListener.GetParamsResult() {
				@Override
				public void onResult(boolean b) {
					// Same steps as the success branch; in both branches the result flag is
					// ignored.
					final app.puzzle.ui.SplashStartCallback callback = (app.puzzle.ui.SplashStartCallback) ParamsResultListener.this.callback;
					final SplashActivity splashActivity = callback.activity;
					splashActivity.adReady = true;
					if (splashActivity.adCallbackDone) {
						splashActivity.runOnUiThread(()->splashActivity.showPrivacyDialog());
					}
					if (resetAudit) {
						PreferenceUtil.put("isAudit", false);
					}
				}
			});
		}
	}
}
