/*
 * Attaches the settings fragment's view fields to the inflated layout and later clears them. The
 * constructor looks up each of nine views by id and assigns it to the matching public field on the
 * target. unbind nulls those same fields and forgets the target, so the fragment must not use them
 * after unbinding.
 */
package com.raldator.jigsawpuzzleassistant.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldator.jigsawpuzzleassistant.R;

public class SettingFragment_ViewBinding implements Unbinder {
  public SettingFragment target;

  @UiThread
  public SettingFragment_ViewBinding(SettingFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when an id is missing from the
    // layout or the view has another type, so a layout change shows up here at bind time.
    target.iv_avatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'iv_avatar'", ImageView.class);
    target.tv_nickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tv_nickname'", TextView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.iv_vip_logo = Utils.findRequiredViewAsType(source, R.id.iv_vip_logo, "field 'iv_vip_logo'", ImageView.class);
    target.rl_show_vip = Utils.findRequiredViewAsType(source, R.id.rl_show_vip, "field 'rl_show_vip'", RelativeLayout.class);
    target.rl_no_record = Utils.findRequiredViewAsType(source, R.id.rl_no_record, "field 'rl_no_record'", RelativeLayout.class);
    target.rv_record = Utils.findRequiredViewAsType(source, R.id.rv_record, "field 'rv_record'", RecyclerView.class);
    target.iv_point = Utils.findRequiredViewAsType(source, R.id.iv_point, "field 'iv_point'", ImageView.class);
    target.iv_new_update = Utils.findRequiredViewAsType(source, R.id.iv_new_update, "field 'iv_new_update'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingFragment target = this.target;
    // A second call to unbind throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are cleared, so this binding no longer
    // holds on to the fragment.
    this.target = null;

    target.iv_avatar = null;
    target.tv_nickname = null;
    target.tv_num = null;
    target.iv_vip_logo = null;
    target.rl_show_vip = null;
    target.rl_no_record = null;
    target.rv_record = null;
    target.iv_point = null;
    target.iv_new_update = null;
  }
}
