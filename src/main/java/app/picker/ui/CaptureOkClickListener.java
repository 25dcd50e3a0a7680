/*
 * Accept action for the capture confirmation screen: it sets RESULT_OK with no data Intent, then
 * finishes, so the result reaches the launching screen.
 */
package app.picker.ui;

import android.app.Activity;
import android.view.View;

import com.norrotia.imagepicker.activity.CaptureConfirmActivity;

public class CaptureOkClickListener implements View.OnClickListener {

    public final CaptureConfirmActivity activity;

    public CaptureOkClickListener(CaptureConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
