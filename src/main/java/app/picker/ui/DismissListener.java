package app.picker.ui;

import android.widget.PopupWindow;

import com.norrotia.imagepicker.activity.PhotoPickerActivity;

public class DismissListener implements PopupWindow.OnDismissListener {

    public final PhotoPickerActivity activity;

    @Override
    public void onDismiss() {
        // Dismissing the popup makes the same closeAlbumPopup call as tapping while it is open.
        PhotoPickerActivity.closeAlbumPopup(activity, null);
    }

    public DismissListener(PhotoPickerActivity activity) {
        this.activity = activity;
    }
}
