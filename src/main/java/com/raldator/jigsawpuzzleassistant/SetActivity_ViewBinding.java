/*
 * Binds SetActivity's six annotated views from the source view: the notch spacer, the notice dot
 * and the four setting rows. The constructor is marked for the UI thread, and each lookup fails
 * when its id is missing or has the wrong type. unbind releases the activity reference and clears
 * all six fields. It may run only once.
 */
package com.raldator.jigsawpuzzleassistant;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldator.jigsawpuzzleassistant.R;

public class SetActivity_ViewBinding implements Unbinder {
    public SetActivity target;

    @UiThread
    public SetActivity_ViewBinding(SetActivity target, View source) {
        this.target = target;

        // Binding order does not matter: each field is looked up by its own id.
        target.iv_notch = Utils.findRequiredViewAsType(source, R.id.iv_notch, "field 'iv_notch'", ImageView.class);
        target.iv_point = Utils.findRequiredViewAsType(source, R.id.iv_point, "field 'iv_point'", ImageView.class);
        target.ll_feedback = Utils.findRequiredViewAsType(source, R.id.ll_feedback, "field 'll_feedback'", LinearLayout.class);
        target.ll_score = Utils.findRequiredViewAsType(source, R.id.ll_score, "field 'll_score'", LinearLayout.class);
        target.ll_share = Utils.findRequiredViewAsType(source, R.id.ll_share, "field 'll_share'", LinearLayout.class);
        target.ll_about = Utils.findRequiredViewAsType(source, R.id.ll_about, "field 'll_about'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SetActivity target = this.target;
        // target is cleared before the fields, so a second call throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_notch = null;
        target.iv_point = null;
        target.ll_feedback = null;
        target.ll_score = null;
        target.ll_share = null;
        target.ll_about = null;
    }
}
