package app.picker.album;

import android.content.ContentResolver;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.provider.MediaStore;

import com.norrotia.imagepicker.model.Album;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.picker.adapter.PhotoAdapter;

/**
 * Reads the device's images once (MediaStore.Images, newest first) and shows one album of them
 * in the grid; holds the selection through its adapter.
 */
public class PhotoController {

    public static final String ALL_PHOTOS = "所有图片";

    public final PhotoAdapter photoAdapter;
    public final List<String[]> rows = new ArrayList<>();

    public PhotoController(PhotoAdapter photoAdapter) {
        this.photoAdapter = photoAdapter;
    }

    /**
     * The selected paths: the adapter's live list, so callers may change it in place.
     */
    public ArrayList<String> getSelectedPaths() {
        if (photoAdapter.capturedPaths == null) {
            photoAdapter.capturedPaths = new ArrayList<>();
        }
        return photoAdapter.capturedPaths;
    }

    /**
     * Redraws the grid from position from on and reports the selection as changed.
     */
    public void refresh(int from) {
        photoAdapter.notifyItemRangeChanged(from, Math.max(0, photoAdapter.getItemCount() - from));
        if (photoAdapter.selectChangeListener != null) {
            photoAdapter.selectChangeListener.selectChange();
        }
    }

    /**
     * Reads path, bucket id and bucket name of every image row.
     */
    public void query(ContentResolver resolver) {
        rows.clear();
        Cursor cursor = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA,
                        MediaStore.Images.Media.BUCKET_ID, MediaStore.Images.Media.BUCKET_DISPLAY_NAME},
                null, null, MediaStore.Images.Media.DATE_MODIFIED + " DESC");
        if (cursor == null) {
            return;
        }
        try {
            int data = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
            int bucketId = cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_ID);
            int bucketName = cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
            while (cursor.moveToNext()) {
                String path = data < 0 ? null : cursor.getString(data);
                if (path == null) {
                    continue;
                }
                rows.add(new String[]{path,
                        bucketId < 0 ? null : cursor.getString(bucketId),
                        bucketName < 0 ? null : cursor.getString(bucketName)});
            }
        } finally {
            cursor.close();
        }
    }

    /**
     * The album list: all images first, then one row per bucket in order of its newest image.
     */
    public Cursor albumCursor() {
        MatrixCursor albums = new MatrixCursor(new String[]{"_id", Album.COLUMN_ID, Album.COLUMN_NAME,
                Album.COLUMN_COVER, Album.COLUMN_COUNT});
        albums.addRow(new Object[]{0, null, ALL_PHOTOS, rows.isEmpty() ? null : rows.get(0)[0], rows.size()});
        Map<String, List<String[]>> buckets = new LinkedHashMap<>();
        for (String[] row : rows) {
            if (row[1] == null) {
                continue;
            }
            List<String[]> bucket = buckets.get(row[1]);
            if (bucket == null) {
                bucket = new ArrayList<>();
                buckets.put(row[1], bucket);
            }
            bucket.add(row);
        }
        int id = 1;
        for (Map.Entry<String, List<String[]>> entry : buckets.entrySet()) {
            String[] newest = entry.getValue().get(0);
            albums.addRow(new Object[]{id++, entry.getKey(), newest[2], newest[0], entry.getValue().size()});
        }
        return albums;
    }

    /**
     * Shows the album's images in the grid (all images for null or the all-images album).
     */
    public void load(Album album) {
        List<String> paths = new ArrayList<>();
        for (String[] row : rows) {
            if (album == null || album.id == null || album.id.equals(row[1])) {
                paths.add(row[0]);
            }
        }
        photoAdapter.setPaths(paths);
    }
}
