/*
 * Relays splash ad events to a SplashCallback: skips go to onSkip, and errors go to onError with
 * the code before the message. A shown ad only logs an event, and clicks are ignored.
 */
package app.permission.dialog;

import com.bfy.adlibrary.impl.SplashAdCallBack;

import app.util.BitmapUtils;

/**
 * Splash ad callbacks. skipNextPager and OnError navigate.
 */
public final class SplashAdListener implements SplashAdCallBack {

	public final SplashCallback callback;

	public SplashAdListener(SplashCallback callback) {
		this.callback = callback;
	}

	@Override
	public void OnShow(boolean showError) {
		BitmapUtils.logEvent("005-1.30600.0-new5");
	}

	@Override
	public void OnClick() {

	}

	@Override
	public void skipNextPager() {
		callback.onSkip();
	}

	@Override
	public void OnError(boolean showError, String errorMessage, int errorCode) {
		callback.onError(errorCode, errorMessage);
	}
}
