/*
 * Fills PuzzleDoneActivity's four annotated view fields by id from the given source view, and
 * clears them again on unbind. findRequiredViewAsType fails when a view is missing or has a
 * different type; its description string names the field in that error. unbind can succeed only
 * once, because it nulls target before clearing the fields.
 */
package com.raldator.jigsawpuzzleassistant;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldator.jigsawpuzzleassistant.R;

public class PuzzleDoneActivity_ViewBinding implements Unbinder {
    public PuzzleDoneActivity target;

    @UiThread
    public PuzzleDoneActivity_ViewBinding(PuzzleDoneActivity target, View source) {
        this.target = target;

        target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
        target.rl_ad = Utils.findRequiredViewAsType(source, R.id.rl_ad, "field 'rl_ad'", FrameLayout.class);
        target.iv_close = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'iv_close'", ImageView.class);
        target.tv_again = Utils.findRequiredViewAsType(source, R.id.tv_again, "field 'tv_again'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PuzzleDoneActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_image = null;
        target.rl_ad = null;
        target.iv_close = null;
        target.tv_again = null;
    }
}
