/*
 * Connects seven views of a SetInfoActivity layout to that activity's fields and detaches them
 * again later. The constructor looks up each id under the given root view and stores it with the
 * listed type. unbind reverses this, and only once.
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

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldator.jigsawpuzzleassistant.R;

public class SetInfoActivity_ViewBinding implements Unbinder {
    public SetInfoActivity target;

    @UiThread
    public SetInfoActivity_ViewBinding(SetInfoActivity target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field if the id is missing under source or
        // the view is not of the given class. A layout change that drops or retypes any of these
        // seven views therefore breaks construction.
        target.iv_avatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'iv_avatar'", ImageView.class);
        target.ll_nickname = Utils.findRequiredViewAsType(source, R.id.ll_nickname ,"field 'll_nickname'", LinearLayout.class);
        target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
        target.iv_delete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'iv_delete'", ImageView.class);
        target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
        target.iv_notch = Utils.findRequiredViewAsType(source, R.id.iv_notch, "field 'iv_notch'", ImageView.class);
        target.rl_nav = Utils.findRequiredViewAsType(source, R.id.rl_nav, "field 'rl_nav'", RelativeLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        SetInfoActivity target = this.target;
        // target is cleared before the fields, so a second unbind call reaches this check and
        // throws rather than passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.iv_avatar = null;
        target.ll_nickname = null;
        target.et_name = null;
        target.iv_delete = null;
        target.tv_num = null;
        target.iv_notch = null;
        target.rl_nav = null;
    }
}
