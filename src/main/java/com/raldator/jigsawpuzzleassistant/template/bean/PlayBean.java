/*
 * Holds one template entry as a LitePal-stored record: its name, image URL, small image URL,
 * class, scale, time and a VIP flag. It is also Serializable, so an instance can be written into a
 * Bundle or Intent. Each field is read and written only through its plain getter and setter.
 */
package com.raldator.jigsawpuzzleassistant.template.bean;

import java.io.Serializable;

import org.litepal.crud.LitePalSupport;

public class PlayBean extends LitePalSupport implements Serializable {
    private String name;
    private String url;
    private String smallUrl;
    private String classes;
    private float scale;
    private long time;
    /**
     * Stored as a boolean here, while PlayDataBean and PlayData2Bean keep their isVip as a String.
     */
    private boolean isVip;

    public String getClasses() {
        return classes;
    }
    public String getName() {
        return name;
    }
    public float getScale() {
        return scale;
    }
    public String getSmallUrl() {
        return smallUrl;
    }
    public long getTime() {
        return time;
    }
    public String getUrl() {
        return url;
    }
    public boolean isVip() {
        return isVip;
    }


    public void setClasses(String classes) {
        this.classes = classes;
    }
    public void setName(String name) {
        this.name = name;
    }
    public void setScale(float scale) {
        this.scale = scale;
    }
    public void setSmallUrl(String smallUrl) {
        this.smallUrl = smallUrl;
    }
    public void setTime(long time) {
        this.time = time;
    }
    public void setUrl(String url) {
        this.url = url;
    }
    /**
     * The setter is named setVip while the getter is isVip, and both use the field isVip.
     */
    public void setVip(boolean vip) {
        isVip = vip;
    }

}
