/*
 * Callback for an action that either completes or is dismissed.
 */
package app.permission.dialog;

public interface ActionCallback {
    public abstract void onComplete();
    public abstract void onDismiss();
}
