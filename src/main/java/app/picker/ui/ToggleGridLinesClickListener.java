/*
 * Grid-lines button for the picker camera: it toggles the gridLines overlay and sets the button
 * icon to match.
 */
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
        LinearLayout layout = activity.gridLines;
        // A GONE gridLines becomes visible; any other state, including INVISIBLE, becomes
        // GONE.
        layout.setVisibility((layout.getVisibility() == View.GONE) ? View.VISIBLE : View.GONE);
        // Visibility is read right after it is set, so the icon reflects the new state:
        // ic_camera_line when hidden and ic_camera_line_select when shown.
        activity.gridLinesButton.setImageResource((layout.getVisibility() == View.GONE) ? R.mipmap.ic_camera_line : R.mipmap.ic_camera_line_select);
    }
}
