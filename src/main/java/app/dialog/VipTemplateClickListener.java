/*
 * On a tap that BaseActivity.isFastClick does not flag, reports option 4 to the listener if there
 * is one, then opens VipActivity whether or not a listener was set.
 */
package app.dialog;

import android.content.Intent;
import android.view.View;

import com.raldator.jigsawpuzzleassistant.VipActivity;
import com.raldator.jigsawpuzzleassistant.base.BaseActivity;
import widget.layer.dialog.DialogBuilder;

/* 升级会员 */
public final class VipTemplateClickListener implements DialogBuilder.OnClickListener {
    public final TabSelectListener listener;
    public final BaseActivity activity;

    @Override public final void onClick(DialogBuilder dialog, View v) {
        if (!BaseActivity.isFastClick()) {
            if (listener != null) {
                listener.onOptionSelected(dialog, 4);
            }
            Intent i = new Intent(activity, VipActivity.class);
            // The launch is tagged with the extra tecentAnalyze set to 模板 ("template"). A slow tap
            // with a null listener still opens the VIP page.
            i.putExtra("tecentAnalyze", "模板");
            activity.startActivity(i);
        }
    }

    public VipTemplateClickListener(TabSelectListener listener, BaseActivity activity) {
        this.listener = listener;
        this.activity = activity;
    }
}
