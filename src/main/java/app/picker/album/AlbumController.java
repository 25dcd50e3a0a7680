/*
 * Builds a white ListView over a CursorAdapter of album rows and serves as its item click
 * listener. setAlbums swaps in a new cursor and marks its first row as the selection. A tap
 * records the position and rebuilds an Album from the tapped row. It then stores that Album as
 * selectedAlbum, so bindView can tint the matching row, and forwards it to the callback. Rows are
 * matched by album id, and a null id stands for the all-images row.
 */
package app.picker.album;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CursorAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.norrotia.imagepicker.model.Album;

import java.io.File;

import image.picker.PickerHolder;

/**
 * The album list shown in the picker's popup. A tap on a row makes that album the selected one
 * and hands it to the callback.
 */
public class AlbumController implements AdapterView.OnItemClickListener {

    public final AlbumAdapter albumAdapter;
    public final ListView listView;
    public int position;
    public Callback callback;

    public AlbumController(Context context, Callback callback) {
        this.callback = callback;
        albumAdapter = new AlbumAdapter(context);
        listView = new ListView(context);
        listView.setBackgroundColor(Color.WHITE);
        listView.setAdapter(albumAdapter);
        listView.setOnItemClickListener(this);
    }

    /**
     * Shows the given album rows and selects the first (all images).
     */
    public void setAlbums(Cursor albums) {
        // CursorAdapter.changeCursor closes the previous cursor. An empty cursor leaves
        // selectedAlbum null, so no row is tinted.
        albumAdapter.changeCursor(albums);
        position = 0;
        albumAdapter.selectedAlbum = albums.moveToFirst() ? Album.fromCursor(albums) : null;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        this.position = position;
        // CursorAdapter.getItem moves the adapter's cursor to this position and returns it, so
        // fromCursor reads the tapped row.
        Album album = Album.fromCursor((Cursor) albumAdapter.getItem(position));
        albumAdapter.selectedAlbum = album;
        // Redraws the list so the tint moves from the old row to the new one.
        albumAdapter.notifyDataSetChanged();
        if (callback != null) {
            callback.onSelect(album);
        }
    }

    public interface Callback {
        void onSelect(Album album);
    }

    /**
     * One row per album: cover, name and image count; the selected album's row is tinted.
     */
    public static class AlbumAdapter extends CursorAdapter {
        public Album selectedAlbum;

        public AlbumAdapter(Context context) {
            // Starts with no cursor and flags 0, so rows appear only after setAlbums supplies one.
            super(context, null, 0);
        }

        @Override
        public View newView(Context context, Cursor cursor, ViewGroup parent) {
            // Example at density 2.0: 24 px horizontal and 12 px vertical padding and a 112 px
            // cover. The name takes the remaining width through width 0 with weight 1.
            float density = context.getResources().getDisplayMetrics().density;
            int padding = Math.round(12 * density);
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(padding, padding / 2, padding, padding / 2);
            int coverSize = Math.round(56 * density);
            ImageView cover = new ImageView(context);
            cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
            row.addView(cover, new LinearLayout.LayoutParams(coverSize, coverSize));
            TextView name = new TextView(context);
            name.setTextColor(Color.BLACK);
            name.setTextSize(15);
            name.setPadding(padding, 0, 0, 0);
            row.addView(name, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            return row;
        }

        @Override
        public void bindView(View view, Context context, Cursor cursor) {
            Album album = Album.fromCursor(cursor);
            LinearLayout row = (LinearLayout) view;
            // Relies on the child order newView creates: the cover at index 0 and the name at
            // index 1.
            ImageView cover = (ImageView) row.getChildAt(0);
            TextView name = (TextView) row.getChildAt(1);
            if (album.coverPath != null) {
                PickerHolder.getConfig().imageLoader.loadImage(cover, Uri.fromFile(new File(album.coverPath)));
            } else {
                cover.setImageDrawable(null);
            }
            name.setText(album.name + " (" + album.count + ")");
            // A null-safe id match in which two null ids count as equal, so the all-images row can
            // be tinted. A null selectedAlbum tints no row.
            boolean selected = selectedAlbum != null && (selectedAlbum.id == null
                    ? album.id == null : selectedAlbum.id.equals(album.id));
            row.setBackgroundColor(selected ? 0xFFEEF4FF : Color.WHITE);
        }
    }
}
