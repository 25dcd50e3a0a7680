/*
 * Plain holder for a template entry's name, URL, scale and VIP flag, with no small URL, accessed
 * only through getters and setters.
 */
package com.raldator.jigsawpuzzleassistant.template.bean;

public class PlayDataBean {
    private String name;
    private String url;
    /**
     * Kept as a String, so it is stored as given and callers must interpret it.
     */
    private String isVip;
    private float scale;

    public String getIsVip() {
        return isVip;
    }

    public String getName() {
        return name;
    }

    public float getScale() {
        return scale;
    }

    public String getUrl() {
        return url;
    }

    public void setIsVip(String isVip) {
        this.isVip = isVip;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
