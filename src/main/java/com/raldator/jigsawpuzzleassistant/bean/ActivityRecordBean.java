/*
 * Holds one recorded edit state for a picture: a source bitmap plus filter style, intensity,
 * rotation, text, mirror and flip values set through plain setters. Only getBitmap does any work,
 * passing the stored bitmap through BitmapUtils.applyFilter with the stored style and intensity
 * when a filter is set.
 */
package com.raldator.jigsawpuzzleassistant.bean;

import android.content.Context;
import android.graphics.Bitmap;

import app.util.BitmapUtils;

public class ActivityRecordBean {

    private int filter_style = 0;
    private int intensity;
    private int rotation;
    private String text;
    private boolean mirror;
    private boolean flip;
    private Bitmap bitmap;

    /**
     * Style 0 returns before the null check, so a null bitmap comes back as null either way. Any
     * other style runs a fresh filter pass on each call; nothing is cached here.
     */
    public Bitmap getBitmap(Context context) {
        if(getFilter_style()==0){
            return bitmap;
        }
        return bitmap != null ? BitmapUtils.applyFilter(context, bitmap, filter_style, intensity) : null;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public boolean isMirror() {
        return mirror;
    }

    public void setMirror(boolean mirror) {
        this.mirror = mirror;
    }

    public boolean isFlip() {
        return flip;
    }

    public void setFlip(boolean flip) {
        this.flip = flip;
    }


    public int getFilter_style() {
        return filter_style;
    }

    public void setFilter_style(int filter_style) {
        this.filter_style = filter_style;
    }

    public int getIntensity() {
        return intensity;
    }

    public void setIntensity(int intensity) {
        this.intensity = intensity;
    }


    public int getRotation() {
        return rotation;
    }

    public void setRotation(int rotation) {
        this.rotation = rotation;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }


}
