package app.permission.dialog;

/**
 * Marker type with no methods. ParamsResultListener casts it to app.puzzle.ui.SplashStartCallback.
 */
public interface StartCallback {
}
