/*
 * Receives the update check started from the about screen. A ShowUpdateType of None shows a
 * latest-version toast; every other type starts BFYMethod.updateApk for the activity.
 */
package app.puzzle.ui;

import com.raldator.jigsawpuzzleassistant.AboutActivity;
import com.raldator.zh.bafenyilib.BFYMethod;
import com.raldator.zh.bafenyilib.BFYMethodListener;
import com.raldator.zh.bafenyilib.util.Enum.ShowUpdateType;
import com.blankj.utilcode.util.ToastUtils;
import com.raldator.jigsawpuzzleassistant.R;

public final class UpdateResultListener implements BFYMethodListener.GetUpdateResult {

    public UpdateResultListener(AboutActivity activity) {
        this.activity = activity;
    }

    public final AboutActivity activity;

    @Override
    public final void onResult(ShowUpdateType type) {
        AboutActivity host = activity;
        // The test is against None alone, so each other type, whatever it is, leads to updateApk.
        if (type == ShowUpdateType.ShowUpdateTypeNone) {
            ToastUtils.showLong(host.getResources().getString(R.string.toast_latest_version));
        } else BFYMethod.updateApk(host);
    }
}
