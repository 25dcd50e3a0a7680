package app.picker.ui;

import android.view.View;
import android.widget.LinearLayout;

import com.norrotia.imagepicker.R;
import com.norrotia.imagepicker.activity.PhotoPickerActivity;

public final class ToggleGridLinesClickListener implements View.OnClickListener {

    public final PhotoPickerActivity activity;

    public ToggleGridLinesClickListener(PhotoPickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View v) {
        PhotoPickerActivity activity = this.activity;
        LinearLayout layout = activity.gridLines;
        // 8 is View.GONE. A GONE gridLines becomes visible; any other state, including INVISIBLE, becomes
        // GONE.
        layout.setVisibility((layout.getVisibility() == 8) ? View.VISIBLE : View.GONE);
        final int visibility = activity.gridLines.getVisibility();
        // The icon follows the visibility just set.
        activity.gridLinesButton.setImageResource((visibility == 8) ? R.mipmap.ic_camera_line : R.mipmap.ic_camera_line_select);
    }
}
