/*
 * Stacks a paged area for the collage tools above a fixed 44 dp tab row. ToolTabPager.build gets
 * the empty row with four titles and four fragments and returns the pager. The filter page is the
 * same fragment class that the template editor's panel uses.
 */
package com.raldator.jigsawpuzzleassistant.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.raldator.jigsawpuzzleassistant.fragment.puzzle.PuzzleToolForBgFragment;
import com.raldator.jigsawpuzzleassistant.fragment.puzzle.PuzzleToolForBorderWidthFragment;
import com.raldator.jigsawpuzzleassistant.fragment.puzzle.PuzzleToolForStyleFragment;
import com.raldator.jigsawpuzzleassistant.fragment.temPuzzle.TemPuzzleToolForFilterFragment;

import app.util.BitmapUtils;

/**
 * Collage tool panel: the layout style, border width, background and filter pages, with their
 * tab row under them.
 */
public class PuzzleToolView extends LinearLayout {

    public PuzzleToolView(Context context) {
        this(context, null);
    }

    public PuzzleToolView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout tabRow = new LinearLayout(context);
        // Each title sits at the same index as its page's fragment, so the two arrays change
        // together.
        ViewPager pager = ToolTabPager.build(tabRow,
                new String[]{"布局", "边框", "背景", "滤镜"},
                new Fragment[]{new PuzzleToolForStyleFragment(), new PuzzleToolForBorderWidthFragment(), new PuzzleToolForBgFragment(),
                        new TemPuzzleToolForFilterFragment()});
        // Weight 1 over height 0 gives the pager all the height the tab row leaves.
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        addView(tabRow, new LayoutParams(LayoutParams.MATCH_PARENT, BitmapUtils.dp2px(44f)));
    }
}
