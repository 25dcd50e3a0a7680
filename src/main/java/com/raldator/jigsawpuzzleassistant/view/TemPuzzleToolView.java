package com.raldator.jigsawpuzzleassistant.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.raldator.jigsawpuzzleassistant.R;
import com.raldator.jigsawpuzzleassistant.bean.TemBean;
import com.raldator.jigsawpuzzleassistant.fragment.temPuzzle.TemPuzzleToolForFilterFragment;
import com.xiaopo.flying.puzzle.PuzzleView;

import app.puzzle.tool.TemToolCloseClickListener;
import app.puzzle.tool.TemToolHeightAnimListener;
import app.puzzle.tool.TemToolSaveClickListener;
import app.util.BitmapUtils;
import f.c.a.animation.edit.EditToolFragment;

/**
 * Template editor's tool panel for the selected piece: a bar with close, the edit and filter tabs
 * and save, over the two pages. panelLayout starts at height 0; PieceSelectedListener grows it to
 * MAX_HEIGHT and hide() shrinks it back.
 */
public class TemPuzzleToolView extends LinearLayout {
    /**
     * Height of the open panel.
     */
    public static final int MAX_HEIGHT = BitmapUtils.dp2px(219f);

    public LinearLayout panelLayout;
    public ViewPager viewPager;
    public TemPuzzleToolForFilterFragment filterFragment;
    public OnToolListener toolListener;

    // Set by PieceSelectedListener when a piece is opened; hide() lays them out again.
    public TemBean temBean;
    public ImageView previewImage;
    public RelativeLayout puzzleContainer;
    public LinearLayout headerLayout;
    public PuzzleView selectedPuzzleView;

    public TemPuzzleToolView(Context context) {
        this(context, null);
    }

    public TemPuzzleToolView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        panelLayout = new LinearLayout(context);
        panelLayout.setOrientation(VERTICAL);
        panelLayout.setBackgroundColor(Color.WHITE);
        addView(panelLayout, new LayoutParams(LayoutParams.MATCH_PARENT, 0));

        LinearLayout bar = new LinearLayout(context);
        bar.addView(barButton(context, "取消"), new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        LinearLayout tabRow = new LinearLayout(context);
        bar.addView(tabRow, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        bar.addView(barButton(context, "完成"), new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        bar.getChildAt(0).setOnClickListener(new TemToolCloseClickListener(this, context));
        bar.getChildAt(2).setOnClickListener(new TemToolSaveClickListener(this, context));
        panelLayout.addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, BitmapUtils.dp2px(48f)));

        filterFragment = new TemPuzzleToolForFilterFragment();
        viewPager = ToolTabPager.build(tabRow,
                new String[]{"编辑", "滤镜"},
                new Fragment[]{new EditToolFragment(), filterFragment});
        panelLayout.addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
    }

    private static TextView barButton(Context context, String text) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setTextSize(14f);
        button.setGravity(Gravity.CENTER);
        button.setTextColor(ContextCompat.getColor(context, R.color.color_4998fe_100));
        int padding = BitmapUtils.dp2px(16f);
        button.setPadding(padding, 0, padding, 0);
        return button;
    }

    public void setCallback(OnToolListener listener) {
        this.toolListener = listener;
    }

    /**
     * Shrinks the panel back to 0 over 500 ms; TemToolHeightAnimListener restores the header, the
     * preview alpha, the piece padding and the piece layout on the way. The preview stops taking
     * taps once the panel is closed.
     */
    public void hide() {
        ValueAnimator animator = ValueAnimator.ofInt(panelLayout.getHeight(), 0);
        animator.addUpdateListener(new TemToolHeightAnimListener(this));
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (previewImage != null) {
                    previewImage.setOnClickListener(null);
                    previewImage.setClickable(false);
                }
            }
        });
        animator.setDuration(500L);
        animator.start();
    }

    /**
     * Receives the panel's results; the edit screen's listener is read back by the save button.
     */
    public interface OnToolListener {
    }
}
