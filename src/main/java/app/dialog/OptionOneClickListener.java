package app.dialog;

import android.view.View;

import com.raldator.jigsawpuzzleassistant.base.BaseActivity;

public final class OptionOneClickListener implements o.a.a.p.c_2 {
    public final TabSelectListener listener;

    /**
     * Reports option 1 unless the click is a rapid repeat; with no listener it does nothing.
     */
    @Override public final void a(o.a.a.c_2 dialog, View v) {
        TabSelectListener listener = this.listener;
        if( ! BaseActivity.isRapidClick()) {
            if (listener != null) {
                listener.onOptionSelected(dialog, 1);
            }
        }
    }

    public OptionOneClickListener(TabSelectListener listener) {
        this.listener = listener;
    }
}
