/*
 * Builds the template editor's content on the first pre-draw pass, when rl_tem already has its
 * measured size. Each template item becomes a view, placed by fractions of that size. Image items
 * become touchable PuzzleViews wired to PieceSelectedListener, text items become CustomTextViews
 * wired to TemTextClickListener, and tem items become plain ImageViews. After that, every item
 * gets its first history record and EditHistory is pointed at the template at index 0. The built
 * flag sits in a one-element array passed in by the caller, so later passes do nothing.
 */
package app.puzzle.ui;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.raldator.jigsawpuzzleassistant.TemPuzzleEditActivity;
import com.raldator.jigsawpuzzleassistant.bean.ActivityRecordBean;
import com.raldator.jigsawpuzzleassistant.bean.TemBean;
import com.raldator.jigsawpuzzleassistant.view.CustomTextView;
import com.raldator.jigsawpuzzleassistant.R;
import com.xiaopo.flying.puzzle.PuzzleView;
import app.util.BitmapUtils;
import app.permission.dialog.EditHistory;

public final class TemItemsPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final TemPuzzleEditActivity activity;
    /**
     * Only index 0 is used: it is checked at the start of every pass and set after the first
     * build.
     */
    public final boolean[] built;
    public TemItemsPreDrawListener(TemPuzzleEditActivity activity, boolean[] built) {
        this.activity = activity;
        this.built = built;
    }

    @Override
    public final boolean onPreDraw() {
        // rl_tem reports a width and height of 0 before layout, which would give every item zero
        // size; by the time of the pre-draw pass both are measured.
        if (!built[0]) {
            for (int i = 0; i < activity.tem.getItems().size(); i++) {
                TemBean.ItemsBean item = activity.tem.getItems().get(i);
                // Items of any other type get no view here, but they still receive a history
                // record below.
                if (item.getType().equals("image")) {
                    PuzzleView puzzleView = new PuzzleView(activity);
                    puzzleView.setBackgroundColor(ContextCompat.getColor(activity, R.color.clear));
                    // The tag holds the item's index in the template list.
                    puzzleView.setTag(i);
                    puzzleView.setPuzzleLayout(new TemEditPlaceholder(activity));
                    puzzleView.setTouchEnable(true);
                    puzzleView.setAnimateDuration(300);
                    puzzleView.setSelectedLineColor(Color.BLACK);
                    puzzleView.setLineSize(0);
                    // Each PuzzleView holds one piece, decoded from the item's asset image.
                    puzzleView.addPiece(BitmapUtils.getAssetBitmap(activity, item.getImg()));
                    // Example: x = 0.1 on a container 1080 px wide gives a left margin of 108 px;
                    // the cast truncates toward zero.
                    int x = (int) (item.getX() * (float) activity.rl_tem.getWidth());
                    int y = (int) (item.getY() * (float) activity.rl_tem.getHeight());
                    int width = (int) (item.getWidth() * (float) activity.rl_tem.getWidth());
                    int height = (int) (item.getHeight() * (float) activity.rl_tem.getHeight());
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams
                            (width, height);
                    layoutParams.setMargins(x, y, 0, 0);
                    puzzleView.setLayoutParams(layoutParams);
                    // Inserting at i + 1 places the view after the child at index 0 and after the
                    // items added before it, so the child order follows the list order.
                    activity.rl_tem.addView(puzzleView, i + 1);
                    // PieceSelectedListener later finds this item by comparing this stored view
                    // reference with the view that was tapped.
                    item.setPuzzleVie(puzzleView);
                    puzzleView.setOnPieceSelectedListener(new PieceSelectedListener(activity, item, puzzleView));
                } else if (item.getType().equals("text")) {
                    CustomTextView textView = new CustomTextView(activity);
                    textView.setTag(i);
                    textView.setGravity(Gravity.CENTER);
                    textView.setText(item.getText());
                    textView.setTextSize((float) item.getTextSize());
                    // parseColor throws IllegalArgumentException for a color string it cannot
                    // parse.
                    textView.setTextColor(Color.parseColor(item.getColor()));
                    // Uniform auto-size from 8 to 50 in steps of 2; unit 2 is
                    // TypedValue.COMPLEX_UNIT_SP.
                    textView.setAutoSizeTextTypeUniformWithConfiguration(8, 50, 2, 2);
                    if (item.getFont().equals("bold")) {
                        textView.setTypeface(Typeface.DEFAULT_BOLD);
                    }
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    // a width of 0 means the text wraps its content
                    int textWidth = item.getWidth() == 0 ? RelativeLayout.LayoutParams.WRAP_CONTENT : (int) (item.getWidth() * (float) activity.rl_tem.getWidth());
                    layoutParams.width = textWidth;
                    layoutParams.height = (int) (item.getHeight() * (float) activity.rl_tem.getHeight());
                    // Only the top margin is set here; the horizontal offset is applied below as a
                    // start or end margin.
                    layoutParams.setMargins(0, (int) (item.getY() * (float) activity.rl_tem.getHeight()), 0, 0);
                    // A coorType of "end" measures x from the parent's end edge; any other value
                    // measures it from the start edge.
                    if (item.getCoorType().equals("end")) {
                        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.TRUE);
                        layoutParams.setMarginEnd((int) (item.getX() * (float) activity.rl_tem.getWidth()));
                    } else {
                        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_START, RelativeLayout.TRUE);
                        layoutParams.setMarginStart((int) (item.getX() * (float) activity.rl_tem.getWidth()));
                    }
                    textView.setLayoutParams(layoutParams);
                    activity.rl_tem.addView(textView, i + 1);
                    item.setCustomTextView(textView);
                    textView.setOnClickListener(new TemTextClickListener(activity, item, textView));
                } else if (item.getType().equals("tem")) {
                    ImageView imageView = new ImageView(activity);
                    imageView.setTag(i);
                    imageView.setImageBitmap(BitmapUtils.getAssetBitmap(activity, item.getImg()));
                    int width = (int) (item.getWidth() * (float) activity.rl_tem.getWidth());
                    int height = (int) (item.getHeight() * (float) activity.rl_tem.getHeight());
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, height);
                    if (item.getCoorType().equals("end")) {
                        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.TRUE);
                        layoutParams.setMarginEnd((int) (item.getX() * (float) activity.rl_tem.getWidth()));
                    } else {
                        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_START, RelativeLayout.TRUE);
                        layoutParams.setMarginStart((int) (item.getX() * (float) activity.rl_tem.getWidth()));
                    }
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
                    layoutParams.setMargins(0, (int) (item.getY() * (float) activity.rl_tem.getHeight()), 0, 0);
                    imageView.setLayoutParams(layoutParams);
                    activity.rl_tem.addView(imageView, i + 1);
                }
            }
            // The flag is set before the history records are built, so every later call returns at
            // once.
            built[0] = true;
            activity.cl_tem.setVisibility(View.VISIBLE);
            TemBean tem = activity.tem;
            // first history entry of every item
            for (int i = 0; i < tem.getItems().size(); i++) {
                TemBean.ItemsBean itemsBean = tem.getItems().get(i);
                ActivityRecordBean activityRecordBean = new ActivityRecordBean();
                // Image records start from the asset bitmap with no rotation, mirror or flip, and
                // text records store the text. Other types get an empty record, so every item's
                // list starts with exactly one entry, which the undo and redo bounds treat as the
                // base state.
                if (itemsBean.getType().equals("image")) {
                    activityRecordBean.setBitmap(BitmapUtils.getAssetBitmap(activity, itemsBean.getImg()));
                    activityRecordBean.setRotation(0);
                    activityRecordBean.setMirror(false);
                    activityRecordBean.setFlip(false);
                } else if (itemsBean.getType().equals("text")) {
                    activityRecordBean.setText(itemsBean.getText());
                }
                itemsBean.getActivityRecordBeans().add(activityRecordBean);
            }
            // EditHistory is reset to this template at index 0, the position of these first
            // records.
            EditHistory.currentTemplate = tem;
            EditHistory.lastIndex = 0;
        }
        // Returning true lets every pass go on to draw, including this first one.
        return true;
    }
}
