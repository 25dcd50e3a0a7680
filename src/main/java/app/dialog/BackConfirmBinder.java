package app.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.raldator.jigsawpuzzleassistant.base.BaseActivity;
import com.raldator.jigsawpuzzleassistant.R;

import app.common.base.util.BitmapUtils;

public final class BackConfirmBinder implements o.a.a.p.b {
    public final BaseActivity activity;
    public final View anchorView;

    /**
     * Binds a blurred snapshot of anchorView as the backdrop, then sets the title and both button
     * labels.
     */
    @Override
    public final void a(o.a.a.c_2 o) {
        BaseActivity a = activity;
        View s = anchorView;
        ImageView ivBottom = (ImageView) o.h(R.id.iv_bottom);

        // 以模糊后的页面截图作为背景
        ((f.e.a.g_2) f.e.a.b.e(a).l(BitmapUtils.getBlurSource(s)).r(new h.b.a.a.b(25, 3), true)).y(ivBottom);

        TextView tvTitle = (TextView) o.h(R.id.tv_title);
        TextView tvCancel = (TextView) o.h(R.id.tv_cancle);
        TextView tvSure = (TextView) o.h(R.id.tv_sure);
        tvTitle.setText(R.string.is_back);
        // TextView.setTextSize takes sp units.
        tvTitle.setTextSize(18);
        tvCancel.setText(R.string.dialog_cancle);
        tvSure.setText(R.string.continueto);
    }

    public BackConfirmBinder(BaseActivity a, View s) {
        activity = a;
        anchorView = s;
    }
}
