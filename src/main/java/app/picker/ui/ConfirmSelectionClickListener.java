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
 * When g is 1, the single path Q is returned at once. Otherwise Q is added to the adapter's
 * captured paths and the grid is refreshed.
 */
public final class ConfirmSelectionClickListener implements View.OnClickListener {
    public final PhotoPickerActivity activity;

    public ConfirmSelectionClickListener(final PhotoPickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View v) {
        final PhotoPickerActivity activity = this.activity;
        // A null listener still reaches finish, so the picker closes without delivering Q.
        if (activity.g == 1) {
            if (PickerHolder.listener != null) {
                final ArrayList<String> paths = new ArrayList<>();
                paths.add(activity.Q);
                PickerHolder.listener.onResult(paths);
            }
            activity.finish();
        } else {
            Glide.with(activity).clear(activity.N);
            activity.y.setVisibility(View.VISIBLE);
            activity.M.setVisibility(View.GONE);
            final AlbumController albumController = activity.t;
            // Assumes the controller's callback is a PhotoPickerActivity.a; any other type throws
            // ClassCastException.
            final Album album = Album.a((Cursor) albumController.albumAdapter.getItem(albumController.position));
            albumController.albumAdapter.selectedAlbum = album;
            PhotoPickerActivity.d(((PhotoPickerActivity.a) albumController.callback).this$0, album);
            final PhotoAdapter photoAdapter = activity.s.photoAdapter;
            // capturedPaths is created on first use; each confirm appends Q with no duplicate
            // check.
            if (photoAdapter.capturedPaths == null) {
                photoAdapter.capturedPaths = new ArrayList<>();
            }
            photoAdapter.capturedPaths.add(activity.Q);
            final PhotoAdapter.OnSelectChangeListener listener = activity.s.photoAdapter.selectChangeListener;
            // Casts to SelectionChangeListener and calls activity.g() directly; any other listener
            // type throws.
            if (listener != null) {
                ((SelectionChangeListener) listener).activity.g();
            }
            activity.s.photoAdapter.notifyDataSetChanged();
        }
    }
}
