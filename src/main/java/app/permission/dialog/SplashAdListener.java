package app.permission.dialog;

import com.raldator.jigsawpuzzleassistant.SplashSkipCallback;
import com.bfy.adlibrary.impl.SplashAdCallBack;

import f.a.a.d0.BitmapUtils;

/**
 * Splash ad callbacks. Only skipNextPager navigates.
 */
public final class SplashAdListener implements SplashAdCallBack {

	public final SplashCallback callback;

	public SplashAdListener(SplashCallback callback) {
		this.callback = callback;
	}

	@Override
	public void OnShow(boolean showError) {
		// Reports a fixed version string each time the ad shows.
		BitmapUtils.reportVersion("005-1.30600.0-new5");
	}

	@Override
	public void OnClick() {

	}

	@Override
	public void skipNextPager() {
		// callback must be a SplashSkipCallback or this cast throws.
		final SplashSkipCallback skipCallback = (SplashSkipCallback) callback;
		skipCallback.outer.outer.outer.goToMain();
	}

	@Override
	public void OnError(boolean showError, String errorMessage, int errorCode) {

	}
}
