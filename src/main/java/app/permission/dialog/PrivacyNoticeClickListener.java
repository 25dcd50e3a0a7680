package app.permission.dialog;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.raldator.jigsawpuzzleassistant.R;
import widget.layer.dialog.DialogBuilder;

/**
 * A final class that dismisses the dialog and opens a follow-up notice dialog.
 */
public final class PrivacyNoticeClickListener implements DialogBuilder.OnClickListener {

    public final Context context;
    public final ActionCallback listener;

    public PrivacyNoticeClickListener(Context context, ActionCallback listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Calls dialog.dismiss() on the first dialog before building the second one from the context
     * stored at construction.
     */
    @Override
    public void onClick(DialogBuilder dialog, View view) {
        dialog.dismiss();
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
        DialogBuilder notice = new DialogBuilder(context);
        notice.contentView(R.layout.dialog_notice_two);
        notice.cancelableOnTouchOutside(false);
        notice.cancelableOnClickKeyBack(false);
        notice.backgroundColor(ContextCompat.getColor(context, R.color.cl_90000));
        // The agree and refuse handlers both receive the wrapper, not the stored listener
        // directly.
        notice.onClick(R.id.tvKnow, new PrivacyAgreeClick(listener));
        notice.onClick(R.id.tvRefuse, new PrivacyRefuseClick(listener));
        notice.bindData(new PrivacyAgreementTextBuilder(context));
        notice.show();
    }
}
