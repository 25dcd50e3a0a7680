/*
 * Binds the VIP activity's views, ButterKnife style. The constructor looks up each required id,
 * casts it and stores it in the activity's fields. unbind nulls them and clears the target.
 * rtl_open_now is looked up but kept only in a local.
 */
package com.raldator.jigsawpuzzleassistant;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldator.jigsawpuzzleassistant.view.AutoPollRecyclerView;
import com.raldator.jigsawpuzzleassistant.R;

public class VipActivity_ViewBinding implements Unbinder {
  public VipActivity target;

  @UiThread
  public VipActivity_ViewBinding(VipActivity target, View source) {
    this.target = target;

    target.rv_detail = Utils.findRequiredViewAsType(source, R.id.rv_detail, "field 'rv_detail'", AutoPollRecyclerView.class);
    target.rl_bottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rl_bottom'", RelativeLayout.class);
    // Ensures rtl_open_now exists as a ConstraintLayout; the reference is not stored on the
    // activity.
    ConstraintLayout rtlOpenNow = Utils.findRequiredViewAsType(source, R.id.rtl_open_now, "field 'rtl_open_now'", ConstraintLayout.class);
    target.tv_origin_price = Utils.findRequiredViewAsType(source, R.id.tv_origin_price, "field 'tv_origin_price'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_reduce = Utils.findRequiredViewAsType(source, R.id.tv_reduce, "field 'tv_reduce'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VipActivity target = this.target;
    // Calling unbind twice throws, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_detail = null;
    target.rl_bottom = null;
    target.tv_origin_price = null;
    target.tv_price = null;
    target.tv_reduce = null;
  }
}
