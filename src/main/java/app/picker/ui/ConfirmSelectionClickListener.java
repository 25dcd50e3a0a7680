package app.picker.ui;

import android.database.Cursor;
import android.view.View;

import com.bumptech.glide.Glide;
import com.norrotia.imagepicker.activity.PhotoPickerActivity;
import com.norrotia.imagepicker.model.Album;

import java.util.ArrayList;

import image.picker.PickerHolder;
import app.picker.adapter.PhotoAdapter;
import app.picker.album.AlbumController;

/**
 * When maxCount is 1, the single path takenPhotoPath is returned at once. Otherwise it is added to the adapter's
 * captured paths and the grid is refreshed.
 */
public final class ConfirmSelectionClickListener implements View.OnClickListener {
    public final PhotoPickerActivity activity;

    public ConfirmSelectionClickListener(final PhotoPickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View v) {
        // A null listener still reaches finish, so the picker closes without delivering takenPhotoPath.
        if (activity.maxCount == 1) {
            if (PickerHolder.listener != null) {
                final ArrayList<String> paths = new ArrayList<>();
                paths.add(activity.takenPhotoPath);
                PickerHolder.listener.onResult(paths);
            }
            activity.finish();
        } else {
            Glide.with(activity).clear(activity.capturedImage);
            activity.cameraControls.setVisibility(View.VISIBLE);
            activity.capturePanel.setVisibility(View.GONE);
            final AlbumController albumController = activity.albumController;
            // Assumes the controller's callback is a PhotoPickerActivity.AlbumSelectCallback; any other type throws
            // ClassCastException.
            final Album album = Album.fromCursor((Cursor) albumController.albumAdapter.getItem(albumController.position));
            albumController.albumAdapter.selectedAlbum = album;
            PhotoPickerActivity.closeAlbumPopup(((PhotoPickerActivity.AlbumSelectCallback) albumController.callback).activity, album);
            final PhotoAdapter photoAdapter = activity.photoController.photoAdapter;
            // capturedPaths is created on first use; each confirm appends takenPhotoPath with no duplicate
            // check.
            if (photoAdapter.capturedPaths == null) {
                photoAdapter.capturedPaths = new ArrayList<>();
            }
            photoAdapter.capturedPaths.add(activity.takenPhotoPath);
            final PhotoAdapter.OnSelectChangeListener listener = activity.photoController.photoAdapter.selectChangeListener;
            // Casts to SelectionChangeListener and calls activity.onSelectionChanged() directly; any other listener
            // type throws.
            if (listener != null) {
                ((SelectionChangeListener) listener).activity.onSelectionChanged();
            }
            activity.photoController.photoAdapter.notifyDataSetChanged();
        }
    }
}
