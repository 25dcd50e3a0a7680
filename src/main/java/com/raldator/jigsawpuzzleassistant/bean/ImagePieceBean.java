/*
 * Pairs a public int index, default 0, with a public bitmap, default null.
 */
package com.raldator.jigsawpuzzleassistant.bean;

import android.graphics.Bitmap;

public class ImagePieceBean {

    public int index = 0;
    public Bitmap bitmap = null;

}
