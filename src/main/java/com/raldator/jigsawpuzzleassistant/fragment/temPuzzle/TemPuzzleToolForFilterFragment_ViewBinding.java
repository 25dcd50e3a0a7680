/*
 * Connects the filter fragment's four view fields to views looked up by id in an inflated layout,
 * and later clears them. The constructor runs on the UI thread with the fragment's root view as
 * source, and unbind can succeed only once.
 */
package com.raldator.jigsawpuzzleassistant.fragment.temPuzzle;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldator.jigsawpuzzleassistant.view.range.RangeSeekBar;
import com.raldator.jigsawpuzzleassistant.R;

public class TemPuzzleToolForFilterFragment_ViewBinding implements Unbinder {
  public TemPuzzleToolForFilterFragment target;

  @UiThread
  public TemPuzzleToolForFilterFragment_ViewBinding(TemPuzzleToolForFilterFragment target,
      View source) {
    this.target = target;

    // Each lookup fails if the layout has no view with that id or the view is of another type, so
    // the layout must keep all four ids.
    target.rl_filter = Utils.findRequiredViewAsType(source, R.id.rl_filter, "field 'rl_filter'", RecyclerView.class);
    target.seekbar = Utils.findRequiredViewAsType(source, R.id.seekbar, "field 'seekbar'", RangeSeekBar.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.ll_seekbar = Utils.findRequiredViewAsType(source, R.id.ll_seekbar, "field 'll_seekbar'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TemPuzzleToolForFilterFragment target = this.target;
    // Because target is set to null just below, a second unbind call ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_filter = null;
    target.seekbar = null;
    target.tv_num = null;
    target.ll_seekbar = null;
  }
}
