package app.dialog;

import android.app.Activity;
import android.view.View;

import com.raldator.jigsawpuzzleassistant.base.BaseActivity;
import com.raldator.jigsawpuzzleassistant.R;

public final class FinishClickListener implements o.a.a.p.c_2 {
    public final BaseActivity activity;

    @Override public final void a(o.a.a.c_2 dialog, View v) {
        Activity activity = this.activity;
        // Confirm is disabled before finishing, so a second tap cannot act again while the
        // activity closes.
        dialog.h(R.id.tv_sure).setClickable(false);
        activity.finish();
    }

    public FinishClickListener(BaseActivity activity) {
        this.activity = activity;
    }
}
