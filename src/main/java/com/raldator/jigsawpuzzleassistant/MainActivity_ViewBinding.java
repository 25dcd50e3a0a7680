/*
 * Binds MainActivity's view fields to views looked up by id in the inflated layout, and clears
 * them again when unbind is called. The constructor must run before any of those fields are used,
 * and unbind may be called only once per binding.
 */
package com.raldator.jigsawpuzzleassistant;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldator.jigsawpuzzleassistant.R;

public class MainActivity_ViewBinding implements Unbinder {
    public MainActivity target;

    @UiThread
    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;

        // rl_bottom is looked up but not stored, so the layout must still contain it or binding
        // fails.
        Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rl_bottom'", ConstraintLayout.class);
        target.iv_notch = Utils.findRequiredViewAsType(source, R.id.iv_notch, "field 'iv_notch'", ImageView.class);
        target.tv_appname = Utils.findRequiredViewAsType(source, R.id.tv_appname, "field 'tv_appname'", TextView.class);
        target.iv_main_up_pro = Utils.findRequiredViewAsType(source, R.id.iv_main_up_pro, "field 'iv_main_up_pro'", ImageView.class);
        target.iv_point = Utils.findRequiredViewAsType(source, R.id.iv_point, "field 'iv_point'", ImageView.class);
        target.iv_new_update = Utils.findRequiredViewAsType(source, R.id.iv_new_update, "field 'iv_new_update'", ImageView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        MainActivity target = this.target;
        // A second unbind throws, because target was cleared to null by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_notch = null;
        target.tv_appname = null;
        target.iv_main_up_pro = null;
        target.iv_point = null;
        target.iv_new_update = null;
    }
}
