package app.puzzle.ui;

import com.raldator.jigsawpuzzleassistant.SplashActivity;

import app.permission.dialog.StartCallback;

/**
 * StartCallback for SplashActivity that only holds the activity.
 */
public final class SplashCallback implements StartCallback {
    public final SplashActivity activity;

    public SplashCallback(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }
}
