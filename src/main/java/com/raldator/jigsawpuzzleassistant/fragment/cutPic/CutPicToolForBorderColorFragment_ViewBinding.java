/*
 * Binds and releases the rv_color field of CutPicToolForBorderColorFragment. The constructor looks
 * the view up by id under source and stores it in the fragment. unbind clears both its own target
 * reference and that field, so it can succeed only once.
 */
package com.raldator.jigsawpuzzleassistant.fragment.cutPic;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldator.jigsawpuzzleassistant.R;

public class CutPicToolForBorderColorFragment_ViewBinding implements Unbinder {
  public CutPicToolForBorderColorFragment target;

  @UiThread
  public CutPicToolForBorderColorFragment_ViewBinding(CutPicToolForBorderColorFragment target,
      View source) {
    this.target = target;

    // Throws if no view with this id exists under source or if it is not a RecyclerView; the
    // quoted text names the field in that error.
    target.rv_color = Utils.findRequiredViewAsType(source, R.id.rv_color, "field 'rv_color'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CutPicToolForBorderColorFragment target = this.target;
    // A second call fails here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_color = null;
  }
}
