/*
 * Sizes the record screen's top spacer, iv_notch, to the first notch rect's bottom edge so content
 * clears the cutout. Without a notch, the layout height stays as it is. The cast needs iv_notch's
 * parent to be a RelativeLayout.
 */
package app.puzzle.ui;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.raldator.jigsawpuzzleassistant.RecordActivity;
import com.raldator.jigsawpuzzleassistant.R;

import app.notch.screen.api.NotchCallback;
import app.notch.screen.api.NotchResult;

public final class RecordNotchListener implements NotchCallback {
    public final RecordActivity activity;

    public RecordNotchListener(RecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(NotchResult result) {
        //如果机型有刘海，则获取刘海的位置。
        if (result.hasNotch && result.notchRects.size() > 0) {
            ImageView iv_notch = activity.findViewById(R.id.iv_notch);
            //顶部显示刘海，调整UI布局
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) iv_notch.getLayoutParams();
            // For example, a rect with a bottom of 96 gives a 96 px spacer.
            layoutParams.height = result.notchRects.get(0).bottom;
            iv_notch.setLayoutParams(layoutParams);
        }
    }
}
