/*
 * Finishes puzzle loading on the activity. If the activity flagged imageError, it shows a toast,
 * hides the loading indicator and closes the activity. Otherwise it calls restorePuzzle and then
 * hides the indicator.
 */
package app.puzzle.ui;

import android.os.Handler;

import com.raldator.jigsawpuzzleassistant.PuzzleActivity;
import com.blankj.utilcode.util.ToastUtils;

public final class PuzzleLoadResultTask implements Runnable {
    public final PuzzleActivity activity;

    public PuzzleLoadResultTask(PuzzleActivity puzzleActivity) {
        this.activity = puzzleActivity;
    }

    @Override
    public final void run() {
        PuzzleActivity puzzleActivity = this.activity;
        if (puzzleActivity.imageError) {
            ToastUtils.showLong("\u56fe\u7247\u5f02\u5e38\uff01");
            // dismissLoading is called once right away and again after 200 ms.
            new Handler().postDelayed(() -> puzzleActivity.dismissLoading(), 200L);
            puzzleActivity.dismissLoading();
            puzzleActivity.finish();
        } else {
            puzzleActivity.restorePuzzle();
            // new Handler() binds to the calling thread's Looper, so this task has to run on a
            // thread that has one, such as the main thread.
            new Handler().postDelayed(() -> puzzleActivity.dismissLoading(), 200L);
            puzzleActivity.dismissLoading();
        }
    }
}
