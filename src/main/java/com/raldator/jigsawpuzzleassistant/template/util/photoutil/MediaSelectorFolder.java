/*
 * Describes one media folder, with its name, path, cover image, file list and selected and hidden
 * flags, and moves it through Android Parcels. writeToParcel writes the fields in one fixed order.
 * The Parcel constructor reads them back in that same order, and CREATOR builds instances through
 * that constructor. Equality and hashing depend only on folderPath.
 */
package com.raldator.jigsawpuzzleassistant.template.util.photoutil;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class MediaSelectorFolder implements Parcelable {
    public String folderName;
    public String folderPath;
    public boolean selected;
    public String coverPath;
    /**
     * A new folder starts with an empty list, but the Parcel constructor replaces it with the list
     * read from the parcel.
     */
    public List<MediaSelectorFile> files = new ArrayList<>();
    public boolean hidden;

    public MediaSelectorFolder() {
    }

    public MediaSelectorFolder(Parcel in) {
        folderName = in.readString();
        folderPath = in.readString();
        // This read order must match writeToParcel exactly: name, path, files, selected, cover,
        // hidden. Any shift mixes up the fields.
        files = in.createTypedArrayList(MediaSelectorFile.CREATOR);
        // A boolean travels as one byte, and any nonzero byte reads back as true.
        selected = in.readByte() != 0;
        coverPath = in.readString();
        hidden = in.readByte() != 0;
    }

    public static final Creator<MediaSelectorFolder> CREATOR = new Creator<MediaSelectorFolder>() {
        @Override
        public MediaSelectorFolder createFromParcel(Parcel in) {
            return new MediaSelectorFolder(in);
        }

        @Override
        public MediaSelectorFolder[] newArray(int size) {
            return new MediaSelectorFolder[size];
        }
    };

    @Override
    public boolean equals(Object obj) {
        // When folderPath is null this returns false for every argument, itself included.
        if (obj != null && folderPath != null) {
            if (obj instanceof MediaSelectorFolder) {
                return folderPath.equals(((MediaSelectorFolder) obj).folderPath);
            }
            // Object.equals compares identity, so an argument that is not a folder never matches.
            return super.equals(obj);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Same path gives same hash, which keeps hashCode in line with equals. A null path hashes
        // to 0.
        return folderPath == null ? 0 : folderPath.hashCode();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(folderName);
        dest.writeString(folderPath);
        // The list must hold MediaSelectorFile items, because the constructor rebuilds it with
        // MediaSelectorFile.CREATOR.
        dest.writeTypedList(files);
        dest.writeByte((byte) (selected ? 1 : 0));
        dest.writeString(coverPath);
        dest.writeByte((byte) (hidden ? 1 : 0));
    }
}
