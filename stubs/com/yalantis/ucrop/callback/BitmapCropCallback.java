// Stand-in for uCrop (com.yalantis.ucrop), whose only served build (2.2.0) needs the old support library: only the members this app calls.
package com.yalantis.ucrop.callback;

import android.net.Uri;

/** Told on the main thread how GestureCropImageView.cropAndSaveImage went. */
public interface BitmapCropCallback {

    /** The crop was written to resultUri; offsets and size are in pixels of the shown image. */
    void onBitmapCropped(Uri resultUri, int offsetX, int offsetY, int imageWidth, int imageHeight);

    void onCropFailure(Throwable t);
}
