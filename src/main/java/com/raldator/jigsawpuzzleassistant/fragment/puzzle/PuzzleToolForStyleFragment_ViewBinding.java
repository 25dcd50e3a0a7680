/*
 * Binds the rl_style list of PuzzleToolForStyleFragment from a root view and releases it in
 * unbind. The binding may be released just once.
 */
package com.raldator.jigsawpuzzleassistant.fragment.puzzle;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldator.jigsawpuzzleassistant.R;

public class PuzzleToolForStyleFragment_ViewBinding implements Unbinder {
  public PuzzleToolForStyleFragment target;

  @UiThread
  public PuzzleToolForStyleFragment_ViewBinding(PuzzleToolForStyleFragment target, View source) {
    this.target = target;

    // Throws when source has no view with this id or the view is not a RecyclerView.
    target.rl_style = Utils.findRequiredViewAsType(source, R.id.rl_style, "field 'rl_style'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PuzzleToolForStyleFragment target = this.target;
    // A repeated unbind fails here because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_style = null;
  }
}
