package app.puzzle.ui;

import com.raldator.jigsawpuzzleassistant.SplashActivity;

/**
 * When run, it moves the splash screen on by calling goToMain.
 */
public final class SplashToMainTask implements Runnable {
    public final SplashActivity activity;

    public SplashToMainTask(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public final void run() {
        this.activity.goToMain();
    }
}
