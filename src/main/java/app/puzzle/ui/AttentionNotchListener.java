package app.puzzle.ui;

import android.view.ViewGroup;

import com.raldator.jigsawpuzzleassistant.AttentionActivity;
import f.v.a.a.a_2;
import f.v.a.a.b;

public final class AttentionNotchListener implements a_2 {
    public final AttentionActivity activity;
    public AttentionNotchListener(AttentionActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onResult(b notchResult) {
        // Only when notchResult.a is true and b has an entry. iv_notch then takes the bottom of
        // b's first element as its height.
        if (notchResult.a && notchResult.b.size() > 0) {
            ViewGroup.LayoutParams layoutParams = activity.iv_notch.getLayoutParams();
            layoutParams.height = notchResult.b.get(0).bottom;
            activity.iv_notch.setLayoutParams(layoutParams);
        }
    }
}
