package com.norrotia.imagepicker.model;

import android.database.Cursor;

/**
 * One bucket of the device's images. A null id stands for all images.
 */
public class Album {

    public static final String COLUMN_ID = "bucket_id";
    public static final String COLUMN_NAME = "bucket_display_name";
    public static final String COLUMN_COVER = "_data";
    public static final String COLUMN_COUNT = "count";

    public final String id;
    public final String name;
    public final String coverPath;
    public final int count;

    public Album(String id, String name, String coverPath, int count) {
        this.id = id;
        this.name = name;
        this.coverPath = coverPath;
        this.count = count;
    }

    /**
     * Reads the album at the cursor's current row (the album list's columns).
     */
    public static Album fromCursor(Cursor cursor) {
        return new Album(
                cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_ID)),
                cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_NAME)),
                cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_COVER)),
                cursor.getInt(cursor.getColumnIndexOrThrow(COLUMN_COUNT)));
    }
}
