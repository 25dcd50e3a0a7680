/*
 * Binds the template-editor activity's views, ButterKnife style. The constructor looks up each id
 * in the source view, casts it to the stated type and stores it in the activity's public field.
 * unbind nulls those fields and drops the target. Views such as iv_text_close, ll_tips,
 * cl_show_ad_over_tips, iv_tips and tv_getCount are looked up into locals and never stored. Their
 * lookups still fail when the layout lacks them, because findRequiredViewAsType throws for a
 * missing or wrongly typed view.
 */
package com.raldator.jigsawpuzzleassistant;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldator.jigsawpuzzleassistant.view.TemPuzzleToolView;
import com.raldator.jigsawpuzzleassistant.R;

public class TemPuzzleEditActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind, which sets it to null to mark the bindings as cleared.
   */
  public TemPuzzleEditActivity target;

  @UiThread
  public TemPuzzleEditActivity_ViewBinding(TemPuzzleEditActivity target, View source) {
    this.target = target;

    target.cl_bottom = Utils.findRequiredViewAsType(source, R.id.cl_bottom, "field 'cl_bottom'", ConstraintLayout.class);
    target.rl_tem = Utils.findRequiredViewAsType(source, R.id.rl_tem, "field 'rl_tem'", RelativeLayout.class);
    target.iv_tem = Utils.findRequiredViewAsType(source, R.id.iv_tem, "field 'iv_tem'", ImageView.class);
    target.view_tool = Utils.findRequiredViewAsType(source, R.id.view_tool, "field 'view_tool'", TemPuzzleToolView.class);
    target.iv_edit_alpha = Utils.findRequiredViewAsType(source, R.id.iv_edit_alpha, "field 'iv_edit_alpha'", ImageView.class);
    target.ll_nav = Utils.findRequiredViewAsType(source, R.id.ll_nav, "field 'll_nav'", LinearLayout.class);
    target.cl_tem = Utils.findRequiredViewAsType(source, R.id.cl_tem, "field 'cl_tem'", ConstraintLayout.class);
    target.iv_edit_back = Utils.findRequiredViewAsType(source, R.id.iv_edit_back, "field 'iv_edit_back'", ImageView.class);
    target.iv_edit_forward = Utils.findRequiredViewAsType(source, R.id.iv_edit_forward, "field 'iv_edit_forward'", ImageView.class);
    target.cl_edit = Utils.findRequiredViewAsType(source, R.id.cl_edit, "field 'cl_edit'", ConstraintLayout.class);
    target.et_title = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'et_title'", EditText.class);
    // Looked up only to require that iv_text_close exists with this type; the reference is
    // discarded at the end of the constructor.
    ImageView ivTextClose = Utils.findRequiredViewAsType(source, R.id.iv_text_close, "field 'iv_text_close'", ImageView.class);
    target.tv_text_num = Utils.findRequiredViewAsType(source, R.id.tv_text_num, "field 'tv_text_num'", TextView.class);
    target.iv_del_text = Utils.findRequiredViewAsType(source, R.id.iv_del_text, "field 'iv_del_text'", ImageView.class);
    target.iv_edit_save = Utils.findRequiredViewAsType(source, R.id.iv_edit_save, "field 'iv_edit_save'", ImageView.class);
    // Same pattern as above for the tips views: each must exist in the layout, but none is kept.
    LinearLayout llTips = Utils.findRequiredViewAsType(source, R.id.ll_tips, "field 'll_tips'", LinearLayout.class);
    ConstraintLayout clShowAdOverTips = Utils.findRequiredViewAsType(source, R.id.cl_show_ad_over_tips, "field 'cl_show_ad_over_tips'", ConstraintLayout.class);
    ImageView ivTips = Utils.findRequiredViewAsType(source, R.id.iv_tips, "field 'iv_tips'", ImageView.class);
    TextView tvGetCount = Utils.findRequiredViewAsType(source, R.id.tv_getCount, "field 'tv_getCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TemPuzzleEditActivity target = this.target;
    // A second unbind call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so a repeated call is caught by the check above even
    // if nulling is interrupted.
    this.target = null;

    // Only the fields assigned in the constructor are cleared; the locals were never held.
    target.cl_bottom = null;
    target.rl_tem = null;
    target.iv_tem = null;
    target.view_tool = null;
    target.iv_edit_alpha = null;
    target.ll_nav = null;
    target.cl_tem = null;
    target.iv_edit_back = null;
    target.iv_edit_forward = null;
    target.cl_edit = null;
    target.et_title = null;
    target.tv_text_num = null;
    target.iv_del_text = null;
    target.iv_edit_save = null;
  }
}
