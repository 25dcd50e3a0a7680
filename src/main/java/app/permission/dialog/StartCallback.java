package app.permission.dialog;

/**
 * Marker type with no methods. ParamsResultListener casts it to app.SplashCallback.
 */
public interface StartCallback {
}
