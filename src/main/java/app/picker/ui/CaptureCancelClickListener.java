/*
 * Cancel action for the capture confirmation screen: it sets RESULT_CANCELED with no data Intent,
 * then finishes, so the launching screen receives a cancel.
 */
package app.picker.ui;

import android.app.Activity;
import android.view.View;

import com.norrotia.imagepicker.activity.CaptureConfirmActivity;

public class CaptureCancelClickListener implements View.OnClickListener {

    public final CaptureConfirmActivity activity;

    public CaptureCancelClickListener(CaptureConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.setResult(Activity.RESULT_CANCELED);
        activity.finish();
    }
}
