package app.picker.ui;

import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.norrotia.imagepicker.R;
import com.norrotia.imagepicker.activity.PickerPreviewActivity;

/**
 * Preview Image Select Click Listener
 */
public class PreviewSelectListener implements View.OnClickListener {

    public final PickerPreviewActivity activity;

    @Override
    public void onClick(View v) {
        String selectImagePath = activity.k.get(activity.c.getCurrentItem()).getPath();
        // At the limit m, a new path only opens a dialog. Paths already selected can still be
        // removed.
        if (activity.l.size() >= activity.m && !activity.l.contains(
                selectImagePath)) {
            new AlertDialog.Builder(activity).setPositiveButton(R.string.general_ok, new DialogDismissListener()).show();
            return;
        }
        // d is toggled together with l. A path already present is removed, otherwise it is
        // appended.
        activity.d.a(!activity.d.n, true);
        boolean isFind = false;
        for (String item : activity.l) {
            if (TextUtils.equals(item, selectImagePath)) {
                // Breaking right after the removal keeps the for-each loop from iterating the
                // changed list.
                activity.l.remove(item);
                isFind = true;
                break;
            }
        }
        if (!isFind) {
            activity.l.add(selectImagePath);
        }
        activity.g();
        activity.f();
    }

    public PreviewSelectListener(PickerPreviewActivity activity) {
        this.activity = activity;
    }
}
