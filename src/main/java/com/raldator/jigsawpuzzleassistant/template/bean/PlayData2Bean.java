/*
 * Plain holder for a template entry's name, URL, small URL and VIP flag, all kept as strings and
 * accessed only through getters and setters.
 */
package com.raldator.jigsawpuzzleassistant.template.bean;

public class PlayData2Bean {
    private String name;
    private String url;
    private String smallurl;
    /**
     * A String rather than a boolean, so whatever text is set is kept as given and callers decide
     * what it means.
     */
    private String isVip;

    public String getIsVip() {
        return isVip;
    }

    public String getName() {
        return name;
    }

    public String getSmallurl() {
        return smallurl;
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

    public void setSmallurl(String smallurl) {
        this.smallurl = smallurl;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
