/*
 * Click handler that sends a tap on its view to the preview activity's onBackPressed, the same
 * handling the system back key gets.
 */
package app.picker.ui;

import android.view.View;

import com.norrotia.imagepicker.activity.PickerPreviewActivity;

public class BackClickListener implements View.OnClickListener {

    public final PickerPreviewActivity activity;

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }

    public BackClickListener(PickerPreviewActivity activity) {
        this.activity = activity;
    }
}
