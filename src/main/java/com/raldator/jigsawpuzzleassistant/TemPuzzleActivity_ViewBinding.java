/*
 * Binds iv_notch from the template puzzle layout into TemPuzzleActivity and nulls it in unbind.
 * The lookup throws if the id is missing or not an ImageView, and a repeated unbind throws because
 * target is cleared first.
 */
package com.raldator.jigsawpuzzleassistant;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldator.jigsawpuzzleassistant.R;

public class TemPuzzleActivity_ViewBinding implements Unbinder {
    public TemPuzzleActivity target;

    @UiThread
    public TemPuzzleActivity_ViewBinding(TemPuzzleActivity target, View source) {
        this.target = target;


        target.iv_notch  = Utils.findRequiredViewAsType(source, R.id.iv_notch, "field 'iv_notch'", ImageView.class);

    }

    @CallSuper
    @Override
    public void unbind() {
        TemPuzzleActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.iv_notch = null;
    }
}
