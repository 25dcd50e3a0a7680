/*
 * Binds the rv_color list and the segment tab bar of PuzzleToolForBgFragment from a root view.
 * unbind releases both fields and the target reference, and it may be called only once.
 */
package com.raldator.jigsawpuzzleassistant.fragment.puzzle;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldator.jigsawpuzzleassistant.R;
import com.qmuiteam.qmui.widget.QMUITabSegment;

public class PuzzleToolForBgFragment_ViewBinding implements Unbinder {
  public PuzzleToolForBgFragment target;

  @UiThread
  public PuzzleToolForBgFragment_ViewBinding(PuzzleToolForBgFragment target, View source) {
    this.target = target;

    // Both lookups throw if their id is missing under source or the view has another type, so
    // binding fails before initView can use a missing view.
    target.rv_color = Utils.findRequiredViewAsType(source, R.id.rv_color, "field 'rv_color'", RecyclerView.class);
    target.segment = Utils.findRequiredViewAsType(source, R.id.segment, "field 'segment'", QMUITabSegment.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PuzzleToolForBgFragment target = this.target;
    // Guards against a repeated unbind, since target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping both views keeps the fragment from holding them after unbind.
    target.rv_color = null;
    target.segment = null;
  }
}
