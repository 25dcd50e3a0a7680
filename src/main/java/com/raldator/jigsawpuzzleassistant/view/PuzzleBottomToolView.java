package com.raldator.jigsawpuzzleassistant.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.raldator.jigsawpuzzleassistant.PuzzleActivity;
import com.raldator.jigsawpuzzleassistant.R;
import com.xiaopo.flying.puzzle.PuzzleView;

import app.puzzle.tool.BottomToolAnimListener;
import app.puzzle.tool.BottomToolApplyClickListener;
import app.puzzle.tool.BottomToolFlipClickListener;
import app.puzzle.tool.BottomToolMirrorClickListener;
import app.puzzle.tool.BottomToolPickImageClickListener;
import app.puzzle.tool.BottomToolResetClickListener;
import app.puzzle.tool.BottomToolRotateLeftClickListener;
import app.puzzle.tool.BottomToolRotateRightClickListener;
import app.util.BitmapUtils;

/**
 * Collage panel for one piece: replace, rotate left and right, mirror and flip, then reset or
 * done. bottomLayout starts at height 0; PuzzlePieceSelectedListener grows it and binds the piece, hide()
 * shrinks it back.
 */
public class PuzzleBottomToolView extends LinearLayout {
    public LinearLayout bottomLayout;

    // Bound by PuzzlePieceSelectedListener when a piece is tapped.
    public PuzzleActivity activity;
    public PuzzleView puzzleView;
    public RelativeLayout shadeLayout;
    public PuzzleToolView toolView;
    public int selectedIndex;
    // The piece as it was when the panel opened; reset puts these back.
    public Bitmap originalBitmap;
    public float originalRotate;
    public boolean originalMirror;
    public boolean originalFlip;

    public PuzzleBottomToolView(Context context) {
        this(context, null);
    }

    public PuzzleBottomToolView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        bottomLayout = new LinearLayout(context);
        bottomLayout.setOrientation(VERTICAL);
        bottomLayout.setBackgroundColor(Color.WHITE);
        addView(bottomLayout, new LayoutParams(LayoutParams.MATCH_PARENT, 0));

        LinearLayout tools = new LinearLayout(context);
        addButton(tools, "替换", new BottomToolPickImageClickListener(this));
        addButton(tools, "左转", new BottomToolRotateLeftClickListener(this));
        addButton(tools, "右转", new BottomToolRotateRightClickListener(this));
        addButton(tools, "镜像", new BottomToolMirrorClickListener(this));
        addButton(tools, "翻转", new BottomToolFlipClickListener(this));
        bottomLayout.addView(tools, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));

        LinearLayout actions = new LinearLayout(context);
        addButton(actions, "重置", new BottomToolResetClickListener(this));
        addButton(actions, "完成", new BottomToolApplyClickListener(this));
        bottomLayout.addView(actions, new LayoutParams(LayoutParams.MATCH_PARENT, BitmapUtils.dp2px(48f)));
    }

    private static void addButton(LinearLayout row, String text, View.OnClickListener listener) {
        TextView button = new TextView(row.getContext());
        button.setText(text);
        button.setTextSize(14f);
        button.setGravity(Gravity.CENTER);
        button.setTextColor(ContextCompat.getColor(row.getContext(), R.color.color_343c46_100));
        button.setOnClickListener(listener);
        row.addView(button, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
    }

    /**
     * Shrinks the panel to 0 over 500 ms while the nav shade fades back in; the nav and the tool
     * panel that the opening hid are shown again as it starts.
     */
    public void hide() {
        ValueAnimator animator = ValueAnimator.ofInt(bottomLayout.getHeight(), 0);
        animator.addUpdateListener(new BottomToolAnimListener(this));
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                shadeLayout.setVisibility(View.VISIBLE);
                toolView.setVisibility(View.VISIBLE);
            }
        });
        animator.setDuration(500L);
        animator.start();
    }
}
