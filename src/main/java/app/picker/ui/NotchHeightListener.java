package app.picker.ui;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.norrotia.imagepicker.R;
import com.norrotia.imagepicker.activity.PhotoPickerActivity;
import app.notch.screen.api.NotchCallback;
import app.notch.screen.api.NotchResult;

/**
 * 处理耳朵屏
 */
public final class NotchHeightListener implements NotchCallback {
    public final PhotoPickerActivity activity;

    public NotchHeightListener(final PhotoPickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(final NotchResult result) {
        // Both checks must stay: when result.hasNotch is false or the list is empty, the layout is
        // left untouched and get(0) never runs.
        if (result.hasNotch && result.notchRects.size() > 0) {
            ImageView imageView = (ImageView) activity.findViewById(R.id.iv_notch);
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) imageView.getLayoutParams();
            params.height = result.notchRects.get(0).bottom;
            imageView.setLayoutParams(params);
        }
    }
}
