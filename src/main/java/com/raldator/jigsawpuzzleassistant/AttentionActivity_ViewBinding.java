/*
 * Binds AttentionActivity's iv_notch field to its view under the given root, and clears it on
 * unbind. unbind may succeed once only.
 */
package com.raldator.jigsawpuzzleassistant;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldator.jigsawpuzzleassistant.R;

public class AttentionActivity_ViewBinding implements Unbinder {
    public AttentionActivity target;

    @UiThread
    public AttentionActivity_ViewBinding(AttentionActivity target, View source) {
        this.target = target;

        // Throws IllegalStateException if iv_notch is missing or is not an ImageView.
        target.iv_notch = Utils.findRequiredViewAsType(source, R.id.iv_notch, "field 'iv_notch'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AttentionActivity target = this.target;
        // A repeated unbind throws, because target was nulled by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_notch = null;
    }
}
