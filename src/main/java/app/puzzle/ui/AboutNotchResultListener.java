package app.puzzle.ui;

import android.view.ViewGroup;

import com.raldator.jigsawpuzzleassistant.AboutActivity;

public final class AboutNotchResultListener implements f.v.a.a.a_2 {
    public final AboutActivity activity;

    public AboutNotchResultListener(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(f.v.a.a.b result) {
        AboutActivity this_ = activity;
        // Only when result.a is true and result.b is non-empty. The first entry's bottom edge
        // becomes iv_notch's height.
        if (result.a && result.b.size() > 0) {
            ViewGroup.LayoutParams layoutParams = this_.iv_notch.getLayoutParams();
            layoutParams.height = result.b.get(0).bottom;
            this_.iv_notch.setLayoutParams(layoutParams);
        }
    }
}
