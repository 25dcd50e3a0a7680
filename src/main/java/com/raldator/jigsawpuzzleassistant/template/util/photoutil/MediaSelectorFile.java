/*
 * Parcelable with no fields of its own: writeToParcel writes nothing and createFromParcel reads
 * nothing and returns a fresh instance. Any field added must be written and read in the same order
 * in both.
 */
package com.raldator.jigsawpuzzleassistant.template.util.photoutil;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One file of a MediaSelectorFolder; parcelled inside the folder's list.
 */
public class MediaSelectorFile implements Parcelable {

    public static final Creator<MediaSelectorFile> CREATOR = new Creator<MediaSelectorFile>() {
        @Override
        public MediaSelectorFile createFromParcel(Parcel in) {
            return new MediaSelectorFile();
        }

        @Override
        public MediaSelectorFile[] newArray(int size) {
            return new MediaSelectorFile[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
