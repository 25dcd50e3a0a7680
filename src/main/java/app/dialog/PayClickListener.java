/*
 * Passes a dialog tap on to the TabSelectListener as option 1. It does nothing when
 * BaseActivity.isFastClick flags a rapid repeat or when no listener was supplied.
 */
package app.dialog;

import android.view.View;

import com.raldator.jigsawpuzzleassistant.base.BaseActivity;
import widget.layer.dialog.DialogBuilder;

public final class PayClickListener implements DialogBuilder.OnClickListener {
    public final TabSelectListener listener;

    @Override public final void onClick(DialogBuilder dialog, View v) {
        TabSelectListener listener = this.listener;
        if( ! BaseActivity.isFastClick()) {
            if (listener != null) {
                listener.onOptionSelected(dialog, 1);
            }
        }
    }

    public PayClickListener(TabSelectListener listener) {
        this.listener = listener;
    }
}
