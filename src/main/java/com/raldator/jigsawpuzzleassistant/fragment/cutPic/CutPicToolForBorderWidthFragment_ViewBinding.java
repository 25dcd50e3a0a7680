/*
 * Binds the seekbar and tv_num fields of CutPicToolForBorderWidthFragment from a root view and
 * releases them in unbind. unbind nulls its own target first, so any later call throws instead of
 * clearing the fields twice.
 */
package com.raldator.jigsawpuzzleassistant.fragment.cutPic;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldator.jigsawpuzzleassistant.view.range.RangeSeekBar;
import com.raldator.jigsawpuzzleassistant.R;

public class CutPicToolForBorderWidthFragment_ViewBinding implements Unbinder {
  public CutPicToolForBorderWidthFragment target;

  @UiThread
  public CutPicToolForBorderWidthFragment_ViewBinding(CutPicToolForBorderWidthFragment target,
      View source) {
    this.target = target;

    // Each lookup throws when the id is missing under source or the view has another type. A
    // layout lacking either view therefore fails here rather than at first use.
    target.seekbar = Utils.findRequiredViewAsType(source, R.id.seekbar, "field 'seekbar'", RangeSeekBar.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CutPicToolForBorderWidthFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these fields are dropped the fragment holds no view references, so it must not touch
    // them again after unbind.
    target.seekbar = null;
    target.tv_num = null;
  }
}
