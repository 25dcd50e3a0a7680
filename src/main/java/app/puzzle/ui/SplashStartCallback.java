/*
 * Holds the SplashActivity it is given as a StartCallback. It declares no methods of its own and
 * only stores that reference.
 */
package app.puzzle.ui;

import com.raldator.jigsawpuzzleassistant.SplashActivity;

import app.permission.dialog.StartCallback;

public final class SplashStartCallback implements StartCallback {
    public final SplashActivity activity;

    public SplashStartCallback(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }
}
