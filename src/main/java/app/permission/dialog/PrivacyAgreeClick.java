package app.permission.dialog;

import android.view.View;

public final class PrivacyAgreeClick implements o.a.a.p.c_2 {
    public final ActionCallback actionCallback;

    public PrivacyAgreeClick(ActionCallback actionCallback) {
        this.actionCallback = actionCallback;
    }

    @Override // o.a.a.p.c_2
    public void a(o.a.a.c_2 dialogBuilder, View view) {
        // This call runs first, and the caller is told through onComplete afterwards.
        dialogBuilder.a_4.b();
        this.actionCallback.onComplete();
    }
}
