/*
 * Handles confirming a record deletion. It disables the confirm button, then, unless
 * BaseActivity.isClickWithin(300) reports a recent click, shows a deleting indicator on the
 * RecordActivity and runs RecordDeleteTask on a new thread.
 */
package app.dialog;

import android.view.View;

import com.raldator.jigsawpuzzleassistant.RecordActivity;
import com.raldator.jigsawpuzzleassistant.base.BaseActivity;
import com.raldator.jigsawpuzzleassistant.R;

import app.puzzle.ui.RecordActivityCallback;
import app.puzzle.ui.RecordDeleteTask;

import java.util.Objects;
import widget.layer.dialog.DialogBuilder;

public final class DeleteClickListener implements DialogBuilder.OnClickListener {
    public final RecordDeleteCallback callback;

    @Override
    public final void onClick(DialogBuilder dialog, View view) {
        // Confirm stays disabled from here on, so repeated taps start at most one delete, even
        // when the callback is null.
        dialog.getView(R.id.tv_sure).setClickable(false);
        if (callback != null) {
            // Any RecordDeleteCallback that is not a RecordActivityCallback throws
            // ClassCastException at this cast.
            RecordActivity activity = ((RecordActivityCallback) callback).activity;
            Objects.requireNonNull(activity);
            if (!BaseActivity.isClickWithin(300)) {
                activity.showLoading(activity, R.string.deleting);
                new Thread(new RecordDeleteTask(activity)).start();
            }
        }
    }

    public DeleteClickListener(RecordDeleteCallback callback) {
        this.callback = callback;
    }
}
