package app.puzzle.ui;

import android.animation.ValueAnimator;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.raldator.jigsawpuzzleassistant.TemPuzzleEditActivity;
import com.raldator.jigsawpuzzleassistant.base.BaseActivity;
import com.raldator.jigsawpuzzleassistant.bean.TemBean;
import com.raldator.jigsawpuzzleassistant.fragment.temPuzzle.TemPuzzleToolForFilterFragment;
import com.raldator.jigsawpuzzleassistant.view.TemPuzzleToolView;
import com.raldator.jigsawpuzzleassistant.R;
import com.xiaopo.flying.puzzle.PuzzleView;
import app.util.BitmapUtils;
import app.permission.dialog.EditHistory;
import com.xiaopo.flying.puzzle.PuzzlePiece;
import app.puzzle.tool.NoOpClickListener;
import app.puzzle.tool.ToolAnimatorListener;
import app.puzzle.tool.TemToolFadeAnimListener;
import app.puzzle.tool.TemToolExpandAnimListener;

/**
 * Opens the tool panel for a template piece when the piece is selected in its PuzzleView.
 */
public class PieceSelectedListener implements PuzzleView.OnPieceSelectedListener {
    public final TemPuzzleEditActivity activity;
    public final TemBean.ItemsBean item;
    public final PuzzleView puzzleView;
    public PieceSelectedListener(TemPuzzleEditActivity activity, TemBean.ItemsBean item, PuzzleView puzzleView) {
        this.activity = activity;
        this.item = item;
        this.puzzleView = puzzleView;
    }

    @Override
    public void onPieceSelected(PuzzlePiece info, int selectedPos) {
        // Selections within 500 ms of the previous one are ignored.
        if (BaseActivity.isClickWithin(500)) {
            return;
        }
        // tool panel already open
        if (activity.view_tool.getHeight() == BitmapUtils.dp2px(219f)) {
            return;
        }
        // isSelect is set first so repeated selections of the same item do nothing.
        if (!item.isSelect()) {
            item.setSelect(true);
            TemPuzzleToolView view3 = activity.view_tool;
            TemBean tem3 = activity.tem;
            PuzzleView piecesView3 = puzzleView;
            ImageView preview3 = activity.iv_edit_alpha;
            RelativeLayout container3 = activity.rl_tem;
            LinearLayout header3 = activity.ll_nav;
            // The panel always starts on its first page, with no animation.
            view3.viewPager.setCurrentItem(0, false);
            for (int i2 = 0; i2 < tem3.getItems().size(); i2++) {
                if (tem3.getItems().get(i2).getPuzzleVie() == piecesView3) {
                    TemPuzzleToolForFilterFragment filterFragment = view3.filterFragment;
                    TemBean.ItemsBean item = tem3.getItems().get(i2);
                    // A list longer than one means the item has records beyond its initial one
                    // from layout, so filter and intensity come from the latest record. Otherwise
                    // there is no filter and intensity 0.
                    if (item.getActivityRecordBeans().size() > 1) {
                        filterFragment.filterStyle = item.getActivityRecordBeans().get(item.getActivityRecordBeans().size() - 1).getFilter_style();
                        if (filterFragment.seekbar != null)
                            filterFragment.seekbar.setProgress(item.getActivityRecordBeans().get(item.getActivityRecordBeans().size() - 1).getIntensity());
                    } else {
                        filterFragment.filterStyle = 0;
                        if (filterFragment.seekbar != null)
                            filterFragment.seekbar.setProgress(0f);
                    }
                    // INVISIBLE hides the seekbar but keeps its space.
                    filterFragment.ll_seekbar.setVisibility(filterFragment.filterStyle == 0 ? View.INVISIBLE : View.VISIBLE);
                    filterFragment.filterAdapter.mSelected = filterFragment.filterStyle;
                    filterFragment.filterAdapter.notifyDataSetChanged();
                }
            }
            preview3.setOnClickListener(NoOpClickListener.INSTANCE);
            view3.temBean = tem3;
            view3.previewImage = preview3;
            view3.puzzleContainer = container3;
            view3.headerLayout = header3;
            // The snapshot is taken before the piece is moved in rl_tem.
            EditHistory.saveSnapshot(view3.getContext(), piecesView3, null);
            view3.selectedPuzzleView = piecesView3;
            // Removing and re-adding makes the piece the last child, so it draws above the others.
            // The overlay added next sits above it.
            view3.puzzleContainer.removeView(piecesView3);
            view3.puzzleContainer.addView(view3.selectedPuzzleView);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view3.selectedPuzzleView.getLayoutParams();
            // highlight overlay over the selected piece
            View view1 = new View(view3.getContext());
            view1.setBackgroundColor(ContextCompat.getColor(view3.getContext(), R.color.color_4998fe_40));
            view1.setAlpha(0f);
            // The overlay shares the piece's LayoutParams object, so it covers the same rectangle.
            view1.setLayoutParams(params);
            view3.puzzleContainer.addView(view1);
            // Alpha runs 0 to 100 and back to 0 over one second. ToolAnimatorListener receives the
            // overlay view.
            ValueAnimator valueAnimator = ValueAnimator.ofInt(0, 100, 0);
            valueAnimator.addUpdateListener(new TemToolFadeAnimListener(view1));
            valueAnimator.addListener(new ToolAnimatorListener(view3, container3, view1));
            valueAnimator.setDuration(1000);
            valueAnimator.start();
            // Panel height grows from 0 to 219 dp in 500 ms. At density 3 that is 657 px.
            ValueAnimator valueAnimator1 = ValueAnimator.ofInt(0, BitmapUtils.dp2px(219f), BitmapUtils.dp2px(219f));
            valueAnimator1.addUpdateListener(new TemToolExpandAnimListener(view3, header3, preview3, tem3, container3));
            valueAnimator1.setDuration(500);
            valueAnimator1.start();
        }
    }
}
