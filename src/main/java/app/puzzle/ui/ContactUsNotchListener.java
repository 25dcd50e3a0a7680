/*
 * Sizes the contact screen's top spacer view, iv_notch, to the notch once notch data arrives, so
 * content starts below the cutout. Devices that report no notch, or an empty rect list, keep the
 * layout's default height.
 */
package app.puzzle.ui;

import android.view.ViewGroup;

import com.raldator.jigsawpuzzleassistant.ContactUsActivity;

import app.notch.screen.api.NotchCallback;
import app.notch.screen.api.NotchResult;

/**
 * 联系我们界面的刘海屏回调。
 */
public final class ContactUsNotchListener implements NotchCallback {
    public final ContactUsActivity activity;

    public ContactUsNotchListener(ContactUsActivity activity) {
        this.activity = activity;
    }

    /**
     * 获取到刘海信息后回调此方法。
     *
     * @param result 刘海参数对象。
     */
    @Override
    public void onResult(NotchResult result) {
        //如果机型有刘海，则获取刘海的位置。
        if (result.hasNotch && result.notchRects.size() > 0) {
            //顶部显示刘海，调整UI布局
            ViewGroup.LayoutParams layoutParams = activity.iv_notch.getLayoutParams();
            // Only the first rect's bottom edge, in pixels, is used. For example, a bottom of 84
            // makes the spacer 84 px tall.
            layoutParams.height = result.notchRects.get(0).bottom;
            activity.iv_notch.setLayoutParams(layoutParams);
        }
    }
}
