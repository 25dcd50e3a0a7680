/*
 * Binds CutPicDoneActivity's iv_image, rl_ad and iv_close fields to views under a root view, and
 * clears them on unbind. A second unbind throws.
 */
package com.raldator.jigsawpuzzleassistant;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldator.jigsawpuzzleassistant.R;

public class CutPicDoneActivity_ViewBinding implements Unbinder {
    public CutPicDoneActivity target;

    @UiThread
    public CutPicDoneActivity_ViewBinding(CutPicDoneActivity target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException if its id is missing or the view is of another
        // type.
        target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
        target.rl_ad = Utils.findRequiredViewAsType(source, R.id.rl_ad, "field 'rl_ad'", FrameLayout.class);
        target.iv_close = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'iv_close'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CutPicDoneActivity target = this.target;
        // Because target is nulled on the first call, any repeat unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_image = null;
        target.rl_ad = null;
        target.iv_close = null;
    }
}
