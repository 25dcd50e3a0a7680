package app.permission.dialog;

/**
 * Marker type with no methods. SplashAdListener casts it to SplashSkipCallback.
 */
public interface SplashCallback {
}
