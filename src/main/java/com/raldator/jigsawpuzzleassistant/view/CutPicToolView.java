/*
 * Stacks a paged area for the grid cut tools above a fixed tab row. ToolTabPager.build receives
 * the empty tab row, three titles and three fragments, and returns the pager that this layout adds
 * first.
 */
package com.raldator.jigsawpuzzleassistant.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.raldator.jigsawpuzzleassistant.fragment.cutPic.CutPicToolForBorderColorFragment;
import com.raldator.jigsawpuzzleassistant.fragment.cutPic.CutPicToolForBorderWidthFragment;
import com.raldator.jigsawpuzzleassistant.fragment.cutPic.CutPicToolForStyleFragment;

import app.util.BitmapUtils;

/**
 * Grid cut tool panel: the grid style, border width and border colour pages, with their tab row
 * under them.
 */
public class CutPicToolView extends LinearLayout {

    public CutPicToolView(Context context) {
        this(context, null);
    }

    public CutPicToolView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout tabRow = new LinearLayout(context);
        // Each title sits at the same index as its page's fragment.
        ViewPager pager = ToolTabPager.build(tabRow,
                new String[]{"样式", "边框", "颜色"},
                new Fragment[]{new CutPicToolForStyleFragment(), new CutPicToolForBorderWidthFragment(), new CutPicToolForBorderColorFragment()});
        // Height 0 with weight 1 lets the pager take whatever height the 44 dp tab row leaves.
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        addView(tabRow, new LayoutParams(LayoutParams.MATCH_PARENT, BitmapUtils.dp2px(44f)));
    }
}
