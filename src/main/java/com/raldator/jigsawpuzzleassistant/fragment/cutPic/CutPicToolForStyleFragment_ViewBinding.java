/*
 * Binds the rl_style list of CutPicToolForStyleFragment from a root view and clears it again in
 * unbind. The binding can be released only once.
 */
package com.raldator.jigsawpuzzleassistant.fragment.cutPic;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldator.jigsawpuzzleassistant.R;

public class CutPicToolForStyleFragment_ViewBinding implements Unbinder {
  public CutPicToolForStyleFragment target;

  @UiThread
  public CutPicToolForStyleFragment_ViewBinding(CutPicToolForStyleFragment target, View source) {
    this.target = target;

    // Throws if the id is absent under source or the view is not a RecyclerView, so a wrong layout
    // fails during binding.
    target.rl_style = Utils.findRequiredViewAsType(source, R.id.rl_style, "field 'rl_style'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CutPicToolForStyleFragment target = this.target;
    // The target was set to null by the first unbind, so a repeated call ends here with an
    // exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_style = null;
  }
}
