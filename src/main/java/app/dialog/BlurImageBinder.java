/*
 * Binds a dialog that needs only a backdrop. It uses the same blurred-snapshot step as
 * BackConfirmBinder and touches no text, so the layout needs nothing but an iv_bottom view.
 */
package app.dialog;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import jp.wasabeef.glide.transformations.BlurTransformation;

import com.raldator.jigsawpuzzleassistant.base.BaseActivity;
import com.raldator.jigsawpuzzleassistant.R;

import app.util.BitmapUtils;
import widget.layer.dialog.DialogBuilder;

public final class BlurImageBinder implements DialogBuilder.DataBinder {
    public final BaseActivity activity;
    public final View anchorView;

    @Override
    public final void bind(DialogBuilder dialog) {
        // The result of getView is cast to ImageView, so a layout whose iv_bottom is another view
        // type throws ClassCastException here.
        ImageView ivBottom = (ImageView) dialog.getView(R.id.iv_bottom);

        // 以模糊后的页面截图作为背景
        Glide.with(activity).load(BitmapUtils.createViewBitmap(anchorView)).transform(new BlurTransformation(25, 3)).into(ivBottom);
    }

    public BlurImageBinder(BaseActivity activity, View anchorView) {
        this.activity = activity;
        this.anchorView = anchorView;
    }
}
