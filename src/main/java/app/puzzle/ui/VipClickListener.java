/*
 * Handles VIP screen clicks after a fast-click debounce. The back icon finishes the screen, the
 * privacy and terms links open their pages through BFYMethod.openUrl, and rtl_open_now only
 * touches analyzeSource. Any other id is ignored.
 */
package app.puzzle.ui;

import android.view.View;

import com.raldator.jigsawpuzzleassistant.VipActivity;
import com.raldator.jigsawpuzzleassistant.base.BaseActivity;
import com.raldator.zh.bafenyilib.BFYMethod;
import com.raldator.jigsawpuzzleassistant.R;

/**
 * 升级VIP界面各种点击事件的监听。
 */
public final class VipClickListener implements BaseActivity.ViewClickListener {
    public final VipActivity activity;

    public VipClickListener(VipActivity activity) {
        this.activity = activity;
    }

    /**
     * 升级VIP界面的控件被点击时回调此方法。
     *
     * @param view 被点击的UI控件的实例。
     */
    @Override
    public void onClick(View view) {
        //如果当前用户频繁点击，则不进入界面事件的处理。
        if (!BaseActivity.isFastClick()) {
            switch (view.getId()) {
                case R.id.iv_back:
                    //点击左上角关闭按钮，直接关闭当前界面
                    activity.finish();
                    break;
                case R.id.tvPrivacyPolicy:
                    //点击隐私政策按钮
                    BFYMethod.openUrl(activity, com.raldator.zh.bafenyilib.util.Enum.UrlType.UrlTypePrivacy);
                    break;
                case R.id.tvTermUse:
                    //点击用户协议按钮
                    BFYMethod.openUrl(activity, com.raldator.zh.bafenyilib.util.Enum.UrlType.UrlTypeUserAgreement);
                    break;
                case R.id.rtl_open_now:
                    //只读取来源，不做其他处理
                    activity.analyzeSource.hashCode();
                    break;
                default:
                    break;
            }
        }
    }
}
