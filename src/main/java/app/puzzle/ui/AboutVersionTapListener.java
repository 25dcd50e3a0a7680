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
        AboutActivity this_ = activity;
        long now = System.currentTimeMillis();
        long interval = Math.abs(now - this_.lastTapTime);
        // A tap within 400 ms of the previous one extends the streak; any slower tap resets the
        // count to 0.
        this_.tapCount = interval < 400 ? this_.tapCount + 1 : 0;
        this_.lastTapTime = now;
        boolean show = false;
        // The count reaches 5 only after six taps, each under 400 ms apart; the version view is
        // never hidden here.
        if (this_.tapCount >= 5) {
            this_.tapCount = 0;
            show = true;
        }
        if (show) this_.tvVersionCode.setVisibility(View.VISIBLE);
    }
}
