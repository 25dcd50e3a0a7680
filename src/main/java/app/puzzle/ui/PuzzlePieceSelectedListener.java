/*
 * On piece selection, closes the ratio panel if it is open, turns on the selection outline and
 * disables touch on the puzzle view. It then slides the bottom tool view up to 219 dp. Before
 * animating, it gives that tool view references to the activity's views, along with the selected
 * piece's bitmap, rotation, mirror and flip state.
 */
package app.puzzle.ui;

import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.util.Log;
import android.widget.RelativeLayout;

import com.raldator.jigsawpuzzleassistant.PuzzleActivity;
import com.raldator.jigsawpuzzleassistant.view.PuzzleBottomToolView;
import com.raldator.jigsawpuzzleassistant.view.PuzzleToolView;
import com.xiaopo.flying.puzzle.PuzzleView;
import app.util.BitmapUtils;
import com.xiaopo.flying.puzzle.PuzzlePiece;
import app.puzzle.tool.BottomToolHeightAnimListener;
import app.puzzle.tool.HideOnAnimEndListener;

/**
 * PuzzleView 片块选中回调 —— 以动画弹出底部工具栏。
 */
public final class PuzzlePieceSelectedListener implements PuzzleView.OnPieceSelectedListener {
    public final PuzzleActivity activity;

    public PuzzlePieceSelectedListener(PuzzleActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPieceSelected(PuzzlePiece piece, int index) {
        PuzzleActivity host = activity;
        if (host.ratioPanelVisible) {
            host.hideRatioPanel();
        }
        Log.i(host.logTag, "initView: " + index);
        host.puzzle_view.showSelectedLine = true;
        host.puzzle_view.postInvalidate();
        host.puzzle_view.setTouchEnable(false);

        PuzzleBottomToolView bottomToolView = host.bottom_tool_view;
        RelativeLayout navLayout = host.rl_nav;
        PuzzleToolView toolView = host.tool_view;
        PuzzleView puzzleView = host.puzzle_view;

        // A bottom layout already at the full 219 dp means the tool view is open, so the wiring
        // and animation are skipped. The outline and touch changes above still take effect.
        if (bottomToolView.bottomLayout.getHeight() == BitmapUtils.dp2px(219f)) {
            return;
        }
        bottomToolView.shadeLayout = navLayout;
        bottomToolView.toolView = toolView;
        bottomToolView.activity = host;
        bottomToolView.selectedIndex = index;
        bottomToolView.puzzleView = puzzleView;
        // The piece's bitmap and transform values at this index are stored as the tool view's
        // originals.
        bottomToolView.originalBitmap = Bitmap.createBitmap(host.beans.get(index).getBitmap());
        bottomToolView.originalRotate = host.beans.get(index).getRotate();
        bottomToolView.originalMirror = host.beans.get(index).isMirror();
        bottomToolView.originalFlip = host.beans.get(index).isFlip();

        // Height goes from 0 to 219 dp over the first half of the 500 ms, then holds. Both
        // listeners receive the height animator and drive the tool view from it.
        ValueAnimator animator = ValueAnimator.ofInt(0, BitmapUtils.dp2px(219f), BitmapUtils.dp2px(219f));
        animator.addUpdateListener(new BottomToolHeightAnimListener(bottomToolView, navLayout));
        animator.addListener(new HideOnAnimEndListener(bottomToolView, navLayout, toolView));
        animator.setDuration(500L);
        animator.start();
    }
}
