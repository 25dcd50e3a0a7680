package app.dialog;

import android.view.View;

import com.raldator.jigsawpuzzleassistant.RecordActivity;
import com.raldator.jigsawpuzzleassistant.base.BaseActivity;
import com.raldator.jigsawpuzzleassistant.R;

import app.puzzle.ui.RecordActivityCallback;
import app.puzzle.ui.RecordDeleteTask;

import java.util.Objects;

public final class DeleteClickListener implements o.a.a.p.c_2 {
    public final RecordDeleteCallback callback;

    @Override
    public final void a(o.a.a.c_2 dialog, View view) {
        RecordDeleteCallback callback = this.callback;
        // Confirm is disabled on every tap, even when the delete is then skipped for a null
        // callback or rapid click.
        dialog.h(R.id.tv_sure).setClickable(false);
        if (callback != null) {
            // The callback must be a RecordActivityCallback; any other type throws
            // ClassCastException.
            RecordActivity activity = ((RecordActivityCallback) callback).activity;
            Objects.requireNonNull(activity);
            if (!BaseActivity.checkRapidClick(300)) {
                activity.showLoading(activity, R.string.deleting);
                new Thread(new RecordDeleteTask(activity)).start();
            }
        }
    }

    public DeleteClickListener(RecordDeleteCallback callback) {
        this.callback = callback;
    }
}
