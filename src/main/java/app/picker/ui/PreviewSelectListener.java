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
        String selectImagePath = activity.photoUris.get(activity.viewPager.getCurrentItem()).getPath();
        // At the limit maxCount, a new path only opens a dialog. Paths already selected can still be
        // removed.
        if (activity.selectedPaths.size() >= activity.maxCount && !activity.selectedPaths.contains(
                selectImagePath)) {
            new AlertDialog.Builder(activity).setPositiveButton(R.string.general_ok, new DialogDismissListener()).show();
            return;
        }
        // checkBox is toggled together with selectedPaths. A path already present is removed, otherwise it is
        // appended.
        activity.checkBox.setChecked(!activity.checkBox.isChecked, true);
        boolean isFind = false;
        for (String item : activity.selectedPaths) {
            if (TextUtils.equals(item, selectImagePath)) {
                // Breaking right after the removal keeps the for-each loop from iterating the
                // changed list.
                activity.selectedPaths.remove(item);
                isFind = true;
                break;
            }
        }
        if (!isFind) {
            activity.selectedPaths.add(selectImagePath);
        }
        activity.showSelection();
        activity.setSelectionResult();
    }

    public PreviewSelectListener(PickerPreviewActivity activity) {
        this.activity = activity;
    }
}
