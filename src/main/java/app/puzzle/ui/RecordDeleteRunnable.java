/*
 * Runs on the UI thread after RecordDeleteTask finishes. It hides the loading dialog, shows the
 * deletion toast, then closes the record screen.
 */
package app.puzzle.ui;

import com.raldator.jigsawpuzzleassistant.RecordActivity;
import com.blankj.utilcode.util.ToastUtils;
import com.raldator.jigsawpuzzleassistant.R;

/**
 * 删除历史记录之后的回调。
 */
public final class RecordDeleteRunnable implements Runnable {
    public final RecordActivity activity;

    public RecordDeleteRunnable(RecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.dismissLoading();
        //提示用户历史记录已删除成功
        ToastUtils.showShort(R.string.delete_success);
        //删除历史记录之后关闭当前界面
        activity.finish();
    }
}
