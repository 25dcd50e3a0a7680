package app.permission.dialog;

/**
 * What the splash screen does on the splash ad's events.
 */
public interface SplashCallback {
    void onAdShow();

    void onAdClick();

    void onSkip();

    void onTimeout();

    void onError(int code, String message);
}
