/*
 * Binds the seek_border and seek_corner bars of PuzzleToolForBorderWidthFragment from a root view
 * and clears them in unbind. Clearing happens once, because the stored target is nulled before the
 * fields are.
 */
package com.raldator.jigsawpuzzleassistant.fragment.puzzle;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldator.jigsawpuzzleassistant.view.range.RangeSeekBar;
import com.raldator.jigsawpuzzleassistant.R;

public class PuzzleToolForBorderWidthFragment_ViewBinding implements Unbinder {
  public PuzzleToolForBorderWidthFragment target;

  @UiThread
  public PuzzleToolForBorderWidthFragment_ViewBinding(PuzzleToolForBorderWidthFragment target,
      View source) {
    this.target = target;

    // Each bar must exist under source as a RangeSeekBar, or the lookup throws and names the field
    // in its message.
    target.seek_border = Utils.findRequiredViewAsType(source, R.id.seek_border, "field 'seek_border'", RangeSeekBar.class);
    target.seek_corner = Utils.findRequiredViewAsType(source, R.id.seek_corner, "field 'seek_corner'", RangeSeekBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PuzzleToolForBorderWidthFragment target = this.target;
    // Reached on any second unbind, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these fields are nulled, using either bar from the fragment would fail.
    target.seek_border = null;
    target.seek_corner = null;
  }
}
