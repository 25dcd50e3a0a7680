/*
 * Stores a click count for one template name as a LitePal record. It is Serializable, so it can
 * also be passed in a Bundle or Intent.
 */
package com.raldator.jigsawpuzzleassistant.template.bean;

import java.io.Serializable;

import org.litepal.crud.LitePalSupport;

public class TemplateClickData extends LitePalSupport implements Serializable {
    private String name;
    /**
     * Starts at 0 for a new instance, and only setClickTimes changes it, so any counting up is
     * left to callers.
     */
    private int clickTimes;

    public int getClickTimes() {
        return clickTimes;
    }

    public String getName() {
        return name;
    }

    public void setClickTimes(int clickTimes) {
        this.clickTimes = clickTimes;
    }

    public void setName(String name) {
        this.name = name;
    }
}
