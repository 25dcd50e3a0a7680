/*
 * Binds PuzzleActivity's ten view fields to views looked up by id in the inflated layout, and
 * clears them again in unbind. The constructor also looks up four more views that it never stores,
 * so the layout must contain them for binding to succeed. unbind may run only once, because it
 * clears target and a second call throws.
 */
package com.raldator.jigsawpuzzleassistant;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldator.jigsawpuzzleassistant.view.PuzzleBottomToolView;
import com.raldator.jigsawpuzzleassistant.view.PuzzleToolView;
import com.raldator.jigsawpuzzleassistant.R;
import com.xiaopo.flying.puzzle.PuzzleView;

public class PuzzleActivity_ViewBinding implements Unbinder {
    public PuzzleActivity target;

    @UiThread
    public PuzzleActivity_ViewBinding(PuzzleActivity target, View source) {
        this.target = target;

        target.cl_bottom = Utils.findRequiredViewAsType(source, R.id.cl_bottom, "field 'cl_bottom'", ConstraintLayout.class);
        target.rl_nav = Utils.findRequiredViewAsType(source, R.id.rl_nav, "field 'rl_nav'", RelativeLayout.class);
        target.tool_view = Utils.findRequiredViewAsType(source, R.id.tool_view, "field 'tool_view'", PuzzleToolView.class);
        target.cl_puzzle = Utils.findRequiredViewAsType(source, R.id.cl_puzzle, "field 'cl_puzzle'", ConstraintLayout.class);
        target.puzzle_view = Utils.findRequiredViewAsType(source, R.id.puzzle_view, "field 'puzzle_view'", PuzzleView.class);
        target.iv_ratio = Utils.findRequiredViewAsType(source, R.id.iv_ratio, "field 'iv_ratio'", ImageView.class);
        target.ll_ratio = Utils.findRequiredViewAsType(source, R.id.ll_ratio, "field 'll_ratio'", LinearLayout.class);
        target.iv_puzzle_bg = Utils.findRequiredViewAsType(source, R.id.iv_puzzle_bg, "field 'iv_puzzle_bg'", ImageView.class);
        target.iv_make = Utils.findRequiredViewAsType(source, R.id.iv_make, "field 'iv_make'", ImageView.class);
        target.bottom_tool_view = Utils.findRequiredViewAsType(source, R.id.bottom_tool_view, "field 'bottom_tool_view'", PuzzleBottomToolView.class);
        // ll_tips, cl_show_ad_over_tips, iv_tips and tv_getCount are required to exist but have no
        // matching field in the activity, so nothing is assigned.
        Utils.findRequiredViewAsType(source, R.id.ll_tips, "field 'll_tips'", LinearLayout.class);
        Utils.findRequiredViewAsType(source, R.id.cl_show_ad_over_tips, "field 'cl_show_ad_over_tips'", ConstraintLayout.class);
        Utils.findRequiredViewAsType(source, R.id.iv_tips, "field 'iv_tips'", ImageView.class);
        Utils.findRequiredViewAsType(source, R.id.tv_getCount, "field 'tv_getCount'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        PuzzleActivity target = this.target;
        // Guards against a second unbind, since target is set to null right after this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Exactly the ten stored fields are cleared; the four views that were only looked up hold
        // no reference here.
        target.cl_bottom = null;
        target.rl_nav = null;
        target.tool_view = null;
        target.cl_puzzle = null;
        target.puzzle_view = null;
        target.iv_ratio = null;
        target.ll_ratio = null;
        target.iv_puzzle_bg = null;
        target.iv_make = null;
        target.bottom_tool_view = null;
    }
}
