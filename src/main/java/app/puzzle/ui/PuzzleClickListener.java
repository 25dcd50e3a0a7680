/*
 * Dispatches clicks on the puzzle editor. Back shows an exit confirmation, and iv_ratio toggles
 * the ratio panel with a short animation. iv_make saves the puzzle or first asks for all-files
 * access. The five ratio buttons close the panel and reset both the puzzle view's aspect ratio and
 * the ratio icon. The panel's open state is the activity's ratioPanelVisible flag, which is read
 * and set here.
 */
package app.puzzle.ui;

import android.animation.ValueAnimator;
import android.os.Build;
import android.os.Environment;
import android.util.Log;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.raldator.jigsawpuzzleassistant.PuzzleActivity;
import com.raldator.jigsawpuzzleassistant.base.BaseActivity;
import com.raldator.jigsawpuzzleassistant.R;
import app.util.BitmapUtils;
import app.permission.dialog.PermissionHelper;

public final class PuzzleClickListener implements BaseActivity.ViewClickListener {
    public final PuzzleActivity activity;

    public PuzzleClickListener(PuzzleActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Fetched on every click, though only the ratio buttons change it. The cast requires
        // puzzle_view to sit in a ConstraintLayout.
        ConstraintLayout.LayoutParams puzzleViewLp = (ConstraintLayout.LayoutParams) activity.puzzle_view.getLayoutParams();
        switch (v.getId()) {
            case R.id.iv_back:
                // Back asks to confirm leaving over cl_bottom, and rapid clicks are ignored.
                if (!BaseActivity.isFastClick()) BitmapUtils.showExitDialog(activity, activity.cl_bottom);
                break;
            case R.id.iv_ratio:
                Log.i(activity.logTag, "showRatioView: " + activity.ratioPanelVisible);
                // A second tap on iv_ratio closes the open panel instead of replaying the
                // animation.
                if (activity.ratioPanelVisible) {
                    activity.hideRatioPanel();
                    return;
                }
                // The flag is set before the animation starts, so a tap during the 200 ms run
                // takes the hide branch.
                activity.ratioPanelVisible = true;
                // With three keyframes, the value rises from 0 to 100 over the first 100 ms and
                // holds at 100 for the last 100 ms.
                ValueAnimator anim = ValueAnimator.ofFloat(0f, 100f, 100f);
                anim.addUpdateListener(new PuzzleRatioAlphaListener(activity));
                anim.addListener(new RatioPanelAnimListener(activity));
                anim.setDuration(200);
                anim.start();
                break;
            case R.id.iv_make:
                if (!BaseActivity.isFastClick()) {
                    // On Android 11 and later, saving needs all-files access. Without it, dialog
                    // type 9 is shown and nothing is saved on this click.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && !Environment.isExternalStorageManager()) {
                        PermissionHelper.showPermissionDialog(activity, 9, new ManageStorageAccessCallback(activity));
                    } else {
                        activity.savePuzzleImage();
                    }
                }
                break;

            case R.id.iv_ratio_01:
                activity.hideRatioPanel();
                // ConstraintLayout reads dimensionRatio as width:height, and setLayoutParams
                // applies the new value to the view.
                puzzleViewLp.dimensionRatio = "1:1";
                activity.puzzle_view.setLayoutParams(puzzleViewLp);
                activity.iv_ratio.setImageResource(R.mipmap.icon_puzzle_ratio_1x1);
                break;
            case R.id.iv_ratio_02:
                activity.hideRatioPanel();
                // Same steps as the 1:1 case, with a 4:3 ratio.
                puzzleViewLp.dimensionRatio = "4:3";
                activity.puzzle_view.setLayoutParams(puzzleViewLp);
                activity.iv_ratio.setImageResource(R.mipmap.icon_puzzle_ratio_4x3);
                break;
            case R.id.iv_ratio_03:
                activity.hideRatioPanel();
                puzzleViewLp.dimensionRatio = "3:4";
                activity.puzzle_view.setLayoutParams(puzzleViewLp);
                activity.iv_ratio.setImageResource(R.mipmap.icon_puzzle_ratio_3x4);
                break;
            case R.id.iv_ratio_04:
                activity.hideRatioPanel();
                puzzleViewLp.dimensionRatio = "16:9";
                activity.puzzle_view.setLayoutParams(puzzleViewLp);
                activity.iv_ratio.setImageResource(R.mipmap.icon_puzzle_ratio_16x9);
                break;
            case R.id.iv_ratio_05:
                activity.hideRatioPanel();
                puzzleViewLp.dimensionRatio = "9:16";
                activity.puzzle_view.setLayoutParams(puzzleViewLp);
                activity.iv_ratio.setImageResource(R.mipmap.icon_puzzle_ratio_9x16);
                break;
        }
    }
}
