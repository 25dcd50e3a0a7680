/*
 * Routes clicks on the settings screen, ignoring clicks that isFastClick reports as repeats. Back
 * finishes SetActivity, and the about row opens AboutActivity. The feedback, score and share rows
 * hand the activity to BFYMethod; feedback passes UrlTypeFeedBack to openUrl.
 */
package app.puzzle.ui;

import android.content.Intent;
import android.view.View;

import com.raldator.jigsawpuzzleassistant.AboutActivity;
import com.raldator.jigsawpuzzleassistant.SetActivity;
import com.raldator.jigsawpuzzleassistant.base.BaseActivity;
import com.raldator.zh.bafenyilib.BFYMethod;
import com.raldator.zh.bafenyilib.util.Enum.UrlType;
import com.raldator.jigsawpuzzleassistant.R;

/**
 * {@link SetActivity} 设置界面的点击事件
 */
public final class SetClickListener implements BaseActivity.ViewClickListener {
    public final SetActivity activity;

    public SetClickListener(SetActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (!BaseActivity.isFastClick()) {
            switch (v.getId()) {
                case R.id.iv_back:
                    this.activity.finish();
                    return;
                case R.id.ll_about:
                    this.activity.startActivity(new Intent(this.activity, AboutActivity.class));
                    return;
                case R.id.ll_feedback:
                    BFYMethod.openUrl(this.activity, UrlType.UrlTypeFeedBack);
                    return;
                case R.id.ll_score:
                    BFYMethod.score(this.activity);
                    return;
                case R.id.ll_share:
                    BFYMethod.share(this.activity);
                    return;
                default:
                    return;
            }
        }
    }
}
