/*
 * Binds CutPicActivity's five annotated view fields from a root view, and clears them on unbind.
 * The constructor also looks up four more views into local variables, so binding needs those ids
 * in the layout as well. unbind nulls only the five fields and may succeed once.
 */
package com.raldator.jigsawpuzzleassistant;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldator.jigsawpuzzleassistant.view.CropFrameView;
import com.raldator.jigsawpuzzleassistant.view.CutPicToolView;
import com.raldator.jigsawpuzzleassistant.R;
import com.yalantis.ucrop.view.UCropView;

public class CutPicActivity_ViewBinding implements Unbinder {
    public CutPicActivity target;

    @UiThread
    public CutPicActivity_ViewBinding(CutPicActivity target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException if the id is missing or the view is not of the
        // requested class.
        target.cl_bottom = Utils.findRequiredViewAsType(source, R.id.cl_bottom, "field 'cl_bottom'", ConstraintLayout.class);
        target.mUCropView = Utils.findRequiredViewAsType(source, R.id.ucrop, "field 'mUCropView'", UCropView.class);
        target.cropFrameView = Utils.findRequiredViewAsType(source, R.id.view_crop_frame, "field 'cropFrameView'", CropFrameView.class);
        target.tool_view = Utils.findRequiredViewAsType(source, R.id.tool_view, "field 'tool_view'", CutPicToolView.class);
        target.iv_make = Utils.findRequiredViewAsType(source, R.id.iv_make, "field 'iv_make'", ImageView.class);
        // These four views are not stored on the activity, but the required lookups still fail
        // binding if ll_tips, cl_show_ad_over_tips, iv_tips or tv_getCount is missing or has
        // another type.
        LinearLayout tipsLayout = Utils.findRequiredViewAsType(source, R.id.ll_tips, "field 'll_tips'", LinearLayout.class);
        ConstraintLayout adOverTipsLayout = Utils.findRequiredViewAsType(source, R.id.cl_show_ad_over_tips, "field 'cl_show_ad_over_tips'", ConstraintLayout.class);
        ImageView tipsImage = Utils.findRequiredViewAsType(source, R.id.iv_tips, "field 'iv_tips'", ImageView.class);
        TextView getCountText = Utils.findRequiredViewAsType(source, R.id.tv_getCount, "field 'tv_getCount'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CutPicActivity target = this.target;
        // The first call nulls target, so a repeated unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only the five fields assigned in the constructor are cleared.
        target.cl_bottom = null;
        target.mUCropView = null;
        target.cropFrameView = null;
        target.tool_view = null;
        target.iv_make = null;
    }
}
