/*
 * Carries one puzzle bitmap with its rotation, mirror, flip, filter style and intensity, plus a
 * reference to the hosting BaseActivity. getBitmap returns the raw image, while getFilterBitmap
 * applies BitmapUtils.applyFilter with the App instance as context whenever the filter style is
 * nonzero.
 */
package com.raldator.jigsawpuzzleassistant.bean;

import android.graphics.Bitmap;

import com.raldator.jigsawpuzzleassistant.application.App;
import com.raldator.jigsawpuzzleassistant.base.BaseActivity;

import app.util.BitmapUtils;

public class PuzzleBean {
    public Bitmap bitmap;
    public BaseActivity activity;
    private float rotate = 0.0f;
    private boolean isMirror = false;
    private boolean isFlip = false;
    private int filter_style = 0;
    private int intensity;

    public int getFilter_style() {
        return filter_style;
    }

    public void setFilter_style(int filter_style) {
        this.filter_style = filter_style;
    }

    /**
     * Intensity is stored as an int and widened to float on return, so a stored 50 comes back as
     * 50.0.
     */
    public float getIntensity() {
        return intensity;
    }

    public void setIntensity(int intensity) {
        this.intensity = intensity;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }


    public void setActivity(BaseActivity activity) {
        this.activity = activity;
    }

    public float getRotate() {
        return rotate;
    }

    public void setRotate(float rotate) {
        this.rotate = rotate;
    }

    public boolean isMirror() {
        return isMirror;
    }

    public void setMirror(boolean mirror) {
        isMirror = mirror;
    }

    public boolean isFlip() {
        return isFlip;
    }

    public void setFlip(boolean flip) {
        isFlip = flip;
    }

    /**
     * Style 0 returns the stored bitmap object itself. Any other style filters it afresh on each
     * call, using the application context rather than one passed in by the caller.
     */
    public Bitmap getFilterBitmap() {
        return filter_style != 0 ? BitmapUtils.applyFilter(App.getInstance(), bitmap, filter_style, intensity) : bitmap;
    }
}
