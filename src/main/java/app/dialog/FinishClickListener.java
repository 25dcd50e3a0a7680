/*
 * Confirm handler that closes the given activity. The sure button is made unclickable first, so
 * further taps on it cannot reach finish again while the activity is closing.
 */
package app.dialog;

import android.view.View;

import com.raldator.jigsawpuzzleassistant.base.BaseActivity;
import com.raldator.jigsawpuzzleassistant.R;
import widget.layer.dialog.DialogBuilder;

public final class FinishClickListener implements DialogBuilder.OnClickListener {
    public final BaseActivity activity;

    @Override public final void onClick(DialogBuilder dialog, View v) {
        dialog.getView(R.id.tv_sure).setClickable(false);
        activity.finish();
    }

    public FinishClickListener(BaseActivity activity) {
        this.activity = activity;
    }
}
