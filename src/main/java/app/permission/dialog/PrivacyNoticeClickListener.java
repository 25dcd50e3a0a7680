package app.permission.dialog;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.raldator.jigsawpuzzleassistant.R;

/**
 * A final class that dismisses the dialog and opens a follow-up notice dialog.
 */
public final class PrivacyNoticeClickListener implements o.a.a.p.c_2 {

    public final Context context;
    public final ActionCallback listener;

    public PrivacyNoticeClickListener(Context context, ActionCallback listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Calls dialog.a_4.b() on the first dialog before building the second one from the context
     * stored at construction.
     */
    @Override
    public void a(o.a.a.c_2 dialog, View view) {
        dialog.a_4.b();
        final Context context = this.context;
        // This wrapper forwards each call to the stored listener field at the moment it runs.
        ActionCallback listener = new ActionCallback() {
            @Override
            public void onComplete() {
                PrivacyNoticeClickListener.this.listener.onComplete();
            }

            @Override
            public void onDismiss() {
                PrivacyNoticeClickListener.this.listener.onDismiss();
            }
        };
        // Create the follow-up notice dialog
        o.a.a.c_2 notice = new o.a.a.c_2(context);
        notice.f(R.layout.dialog_notice_two);
        notice.d(false);
        notice.c(false);
        notice.a(ContextCompat.getColor(context, R.color.cl_90000));
        // The agree and refuse handlers both receive the wrapper, not the stored listener
        // directly.
        notice.k(R.id.tvKnow, new PrivacyAgreeClick(listener));
        notice.k(R.id.tvRefuse, new PrivacyRefuseClick(listener));
        notice.b(new PrivacyAgreementTextBuilder(context));
        notice.n();
    }
}
