package app.picker.ui;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.norrotia.imagepicker.R;
import com.norrotia.imagepicker.activity.PhotoPickerActivity;

/**
 * 处理耳朵屏
 */
public final class NotchHeightListener implements f.v.a.a.a_2 {
    public final PhotoPickerActivity activity;

    public NotchHeightListener(final PhotoPickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(final f.v.a.a.b result) {
        final PhotoPickerActivity activity = this.activity;
        // Both checks must stay: when result.a is false or the list is empty, the layout is left
        // untouched and get(0) never runs.
        if (result.a && result.b.size() > 0) {
            ImageView imageView = (ImageView) activity.findViewById(R.id.iv_notch);
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) imageView.getLayoutParams();
            params.height = result.b.get(0).bottom;
            imageView.setLayoutParams(params);
        }
    }
}
