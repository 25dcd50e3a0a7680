package app.permission.dialog;

import android.view.View;

/**
 * Refusing only forwards onDismiss to the callback and does nothing else.
 */
public final class PrivacyRefuseClick implements o.a.a.p.c_2 {
    public final ActionCallback actionCallback;

    public PrivacyRefuseClick(ActionCallback actionCallback) {
        this.actionCallback = actionCallback;
    }

    @Override // o.a.a.p.c_2
    public void a(o.a.a.c_2 dialogBuilder, View view) {
        this.actionCallback.onDismiss();
    }
}
