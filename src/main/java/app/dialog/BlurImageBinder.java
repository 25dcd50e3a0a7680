package app.dialog;

import android.view.View;
import android.widget.ImageView;

import com.raldator.jigsawpuzzleassistant.base.BaseActivity;
import com.raldator.jigsawpuzzleassistant.R;

import app.common.base.util.BitmapUtils;

/**
 * Binds only the blurred snapshot of anchorView as the dialog backdrop; unlike BackConfirmBinder
 * it sets no text.
 */
public final class BlurImageBinder implements o.a.a.p.b {
    public final BaseActivity activity;
    public final View anchorView;

    @Override
    public final void a(o.a.a.c_2 o) {
        BaseActivity a = activity;
        View s = anchorView;
        ImageView ivBottom = (ImageView) o.h(R.id.iv_bottom);

        // 以模糊后的页面截图作为背景
        ((f.e.a.g_2) f.e.a.b.e(a).l(BitmapUtils.getBlurSource(s)).r(new h.b.a.a.b(25, 3), true)).y(ivBottom);
    }

    public BlurImageBinder(BaseActivity activity, View anchorView) {
        this.activity = activity;
        this.anchorView = anchorView;
    }
}
