/*
 * Retake action for the capture confirmation screen: it finishes with result code 5, which differs
 * from RESULT_OK (-1) and RESULT_CANCELED (0), and carries no data.
 */
package app.picker.ui;

import android.view.View;

import com.norrotia.imagepicker.activity.CaptureConfirmActivity;

public class CaptureRetakeClickListener implements View.OnClickListener {

    public final CaptureConfirmActivity activity;

    public CaptureRetakeClickListener(CaptureConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.setResult(5);
        activity.finish();
    }
}
