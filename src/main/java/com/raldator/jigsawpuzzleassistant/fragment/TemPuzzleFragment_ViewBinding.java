/*
 * Connects the fragment's view fields to the inflated layout. The constructor looks up six views
 * by id in the source view and stores them in the fragment's public fields; unbind clears them
 * again.
 */
package com.raldator.jigsawpuzzleassistant.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldator.jigsawpuzzleassistant.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class TemPuzzleFragment_ViewBinding implements Unbinder {
  public TemPuzzleFragment target;

  @UiThread
  public TemPuzzleFragment_ViewBinding(TemPuzzleFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type; the string names the
    // field in that error.
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", MagicIndicator.class);
    target.vp_list = Utils.findRequiredViewAsType(source, R.id.vp_list, "field 'vp_list'", ViewPager2.class);
    target.ll_tips = Utils.findRequiredViewAsType(source, R.id.ll_tips, "field 'll_tips'", LinearLayout.class);
    target.cl_show_ad_over_tips = Utils.findRequiredViewAsType(source, R.id.cl_show_ad_over_tips, "field 'cl_show_ad_over_tips'", ConstraintLayout.class);
    target.iv_tips = Utils.findRequiredViewAsType(source, R.id.iv_tips, "field 'iv_tips'", ImageView.class);
    target.tv_getCount = Utils.findRequiredViewAsType(source, R.id.tv_getCount, "field 'tv_getCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TemPuzzleFragment target = this.target;
    // Unbinding is allowed once; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding these views after unbinding.
    target.tab = null;
    target.vp_list = null;
    target.ll_tips = null;
    target.cl_show_ad_over_tips = null;
    target.iv_tips = null;
    target.tv_getCount = null;
  }
}
