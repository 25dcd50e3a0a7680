package app.puzzle;

import android.os.Handler;
import android.os.Looper;

import com.raldator.jigsawpuzzleassistant.fragment.TemPuzzleFragment;

import app.base.BaseEventFragment;
import app.event.MessageEvent;

import widget.layer.dialog.DialogBuilder;

/**
 * Handles code 999 for the puzzle screen. It refreshes the pager, closes any open option or detail
 * dialog, and opens the editor if a title is pending. Every other code is ignored.
 */
public final class PuzzleMessageListener implements BaseEventFragment.MessageListener {

    public final TemPuzzleFragment fragment;

    public PuzzleMessageListener(TemPuzzleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void handleMessage(MessageEvent messageEvent) {
        TemPuzzleFragment host = this.fragment;
        if (messageEvent.what == 999) {
            if (host.vp_list.getAdapter() != null) {
                host.vp_list.getAdapter().notifyDataSetChanged();
            }
            DialogBuilder optionDialog = host.optionDialog;
            if (optionDialog != null && optionDialog.isShow()) {
                host.optionDialog.dismiss();
            }
            DialogBuilder detailDialog = host.detailDialog;
            if (detailDialog != null && detailDialog.isShow()) {
                host.detailDialog.dismiss();
            }
            // pendingTitle must be non-null here. The 100 ms delay lets the dialog dismissals run
            // before the editor activity starts.
            if (!host.pendingTitle.isEmpty()) {
                new Handler(Looper.getMainLooper()).postDelayed(new OpenEditRunnable(host), 100L);
            }
        }
    }
}
