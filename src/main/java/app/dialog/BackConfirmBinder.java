/*
 * Fills the leave-page confirmation dialog. A blurred snapshot of the given view becomes its
 * backdrop, and the title, cancel and confirm texts come from string resources.
 */
package app.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.raldator.jigsawpuzzleassistant.base.BaseActivity;
import com.raldator.jigsawpuzzleassistant.R;

import jp.wasabeef.glide.transformations.BlurTransformation;

import app.util.BitmapUtils;
import widget.layer.dialog.DialogBuilder;

public final class BackConfirmBinder implements DialogBuilder.DataBinder {
    public final BaseActivity activity;
    public final View anchorView;

    @Override
    public final void bind(DialogBuilder dialog) {
        // The snapshot is taken from anchorView when bind runs, so the backdrop shows the page as
        // it was when the dialog opened. BlurTransformation(25, 3) blurs with radius 25 after
        // downsampling by 3.
        ImageView ivBottom = (ImageView) dialog.getView(R.id.iv_bottom);

        // 以模糊后的页面截图作为背景
        Glide.with(activity).load(BitmapUtils.createViewBitmap(anchorView)).transform(new BlurTransformation(25, 3)).into(ivBottom);

        TextView tvTitle = (TextView) dialog.getView(R.id.tv_title);
        TextView tvCancel = (TextView) dialog.getView(R.id.tv_cancle);
        TextView tvSure = (TextView) dialog.getView(R.id.tv_sure);
        tvTitle.setText(R.string.is_back);
        // setTextSize(float) reads the value as scaled pixels, so 18 follows the user's font
        // scale.
        tvTitle.setTextSize(18);
        tvCancel.setText(R.string.dialog_cancle);
        tvSure.setText(R.string.continueto);
    }

    public BackConfirmBinder(BaseActivity host, View anchor) {
        activity = host;
        anchorView = anchor;
    }
}
