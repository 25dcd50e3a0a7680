/*
 * Opens the tool panel of the template editor when one image slot is tapped. The tapped piece's
 * newest edit record restores the shared filter fragment's style and intensity, or resets them to
 * 0 if the piece has only its first record. The piece is moved to the top of the container and a
 * snapshot is saved in EditHistory. Then two animators run together: a one-second tinted flash
 * over the piece and a half-second growth of the tool view to 219 dp. The item's select flag is
 * set here, and while it stays set, later taps on the item skip the whole setup.
 */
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
        // Drops the tap when BaseActivity.isClickWithin(500) reports true, before any state is
        // touched.
        if (BaseActivity.isClickWithin(500)) {
            return;
        }
        // tool panel already open
        if (activity.view_tool.getHeight() == BitmapUtils.dp2px(219f)) {
            return;
        }
        if (!item.isSelect()) {
            item.setSelect(true);
            TemPuzzleToolView toolView = activity.view_tool;
            TemBean tem = activity.tem;
            PuzzleView pieceView = puzzleView;
            ImageView preview = activity.iv_edit_alpha;
            RelativeLayout container = activity.rl_tem;
            LinearLayout header = activity.ll_nav;
            toolView.viewPager.setCurrentItem(0, false);
            // Compares every item's PuzzleView with this one by reference, so only the owning item
            // updates the shared filter fragment.
            for (int i = 0; i < tem.getItems().size(); i++) {
                if (tem.getItems().get(i).getPuzzleVie() == pieceView) {
                    TemPuzzleToolForFilterFragment filterFragment = toolView.filterFragment;
                    TemBean.ItemsBean current = tem.getItems().get(i);
                    // The first record is the base state added when the layout was built, so more
                    // than one record means the piece has been edited; the newest record then
                    // supplies the style and intensity.
                    if (current.getActivityRecordBeans().size() > 1) {
                        filterFragment.filterStyle = current.getActivityRecordBeans().get(current.getActivityRecordBeans().size() - 1).getFilter_style();
                        // When the seekbar is null only filterStyle is set and the progress is
                        // left alone.
                        if (filterFragment.seekbar != null)
                            filterFragment.seekbar.setProgress(current.getActivityRecordBeans().get(current.getActivityRecordBeans().size() - 1).getIntensity());
                    } else {
                        filterFragment.filterStyle = 0;
                        if (filterFragment.seekbar != null)
                            filterFragment.seekbar.setProgress(0f);
                    }
                    // Style 0 hides the intensity bar, and INVISIBLE keeps its space in the
                    // layout; the adapter highlights the same style.
                    filterFragment.ll_seekbar.setVisibility(filterFragment.filterStyle == 0 ? View.INVISIBLE : View.VISIBLE);
                    filterFragment.filterAdapter.mSelected = filterFragment.filterStyle;
                    filterFragment.filterAdapter.notifyDataSetChanged();
                }
            }
            preview.setOnClickListener(NoOpClickListener.INSTANCE);
            toolView.temBean = tem;
            toolView.previewImage = preview;
            toolView.puzzleContainer = container;
            toolView.headerLayout = header;
            // The snapshot is taken before the piece is re-added and before any tool edit; null is
            // passed as the third argument.
            EditHistory.saveSnapshot(toolView.getContext(), pieceView, null);
            toolView.selectedPuzzleView = pieceView;
            // Removing and re-adding the view puts it last in the container's child order, so it
            // draws above the other items; the overlay added next then draws above it.
            toolView.puzzleContainer.removeView(pieceView);
            toolView.puzzleContainer.addView(toolView.selectedPuzzleView);
            // The overlay is given this same layout params object, so it gets the piece's size and
            // margins.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) toolView.selectedPuzzleView.getLayoutParams();
            // highlight overlay over the selected piece
            View overlay = new View(toolView.getContext());
            overlay.setBackgroundColor(ContextCompat.getColor(toolView.getContext(), R.color.color_4998fe_40));
            overlay.setAlpha(0f);
            overlay.setLayoutParams(params);
            toolView.puzzleContainer.addView(overlay);
            // ofInt(0, 100, 0) rises and then falls over the 1000 ms run, so the flash fades in
            // during the first half and out during the second. TemToolFadeAnimListener gets each
            // value together with the overlay, and ToolAnimatorListener gets the start and end
            // events.
            ValueAnimator fadeAnimator = ValueAnimator.ofInt(0, 100, 0);
            fadeAnimator.addUpdateListener(new TemToolFadeAnimListener(overlay));
            fadeAnimator.addListener(new ToolAnimatorListener(toolView, container, overlay));
            fadeAnimator.setDuration(1000);
            fadeAnimator.start();
            // With h = 219 dp, ofInt(0, h, h) reaches full height at the middle of the 500 ms run
            // and holds it there for the rest. Once the height equals h, the early return above
            // ignores further taps.
            ValueAnimator expandAnimator = ValueAnimator.ofInt(0, BitmapUtils.dp2px(219f), BitmapUtils.dp2px(219f));
            expandAnimator.addUpdateListener(new TemToolExpandAnimListener(toolView, header, preview, tem, container));
            expandAnimator.setDuration(500);
            expandAnimator.start();
        }
    }
}
