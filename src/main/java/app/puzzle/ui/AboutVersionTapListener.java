/*
 * Counts rapid taps on an AboutActivity view and shows tvVersionCode after enough of them, keeping
 * the state in the activity's tapCount and lastTapTime.
 */
package app.puzzle.ui;

import android.view.View;

import com.raldator.jigsawpuzzleassistant.AboutActivity;

//彩蛋：快速连续点击，显示版本号
public final class AboutVersionTapListener implements View.OnClickListener {
    public final AboutActivity activity;

    public AboutVersionTapListener(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        AboutActivity host = activity;
        long now = System.currentTimeMillis();
        long interval = Math.abs(now - host.lastTapTime);
        // A tap within 400 ms of the previous one adds one, and a slower tap resets the count to
        // 0. So in a quick series the sixth tap (count 5) shows the version.
        host.tapCount = interval < 400 ? host.tapCount + 1 : 0;
        host.lastTapTime = now;
        boolean show = false;
        if (host.tapCount >= 5) {
            host.tapCount = 0;
            show = true;
        }
        if (show) host.tvVersionCode.setVisibility(View.VISIBLE);
    }
}
