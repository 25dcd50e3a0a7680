/*
 * Holds the splash activity and, when run, calls showPrivacyDialog on it from whichever thread
 * runs the task. The activity reference is kept until then.
 */
package app.puzzle.ui;

import com.raldator.jigsawpuzzleassistant.SplashActivity;

/**
 * 启动页任务回调：调用隐私弹窗入口。
 */
public final class SplashDelayRunnable implements Runnable {
    public final SplashActivity activity;

    public SplashDelayRunnable(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        SplashActivity splash = activity;
        // Only shows the privacy dialog of the SplashActivity.
        splash.showPrivacyDialog();
    }
}
