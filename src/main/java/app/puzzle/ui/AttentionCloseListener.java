/*
 * Closes the attention screen: it finishes the given activity only when the clicked view has the
 * pop_icon id, and ignores clicks on every other view.
 */
package app.puzzle.ui;

import android.view.View;

import com.raldator.jigsawpuzzleassistant.AttentionActivity;
import com.raldator.jigsawpuzzleassistant.base.BaseActivity;
import com.raldator.jigsawpuzzleassistant.R;

public final class AttentionCloseListener implements BaseActivity.ViewClickListener {
    public final AttentionActivity activity;
    public AttentionCloseListener(AttentionActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onClick(View view) {
        if (view.getId() == R.id.pop_icon) {
            activity.finish();
        }
    }
}
