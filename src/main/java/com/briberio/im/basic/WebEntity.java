/*
 * Bundles what a web screen needs: title, subtitle, display status, URL, time and link id. Being
 * Serializable, the whole object can go through Java serialization, for example as an Intent
 * extra.
 */
package com.briberio.im.basic;

import java.io.Serializable;

/**
 * What a web screen shows; status picks the display mode (1..5).
 */
public class WebEntity implements Serializable {

    private String title;
    private String subTitle;
    /**
     * A primitive int, so an entity whose status was never set reads 0, outside the 1..5 range.
     */
    private int status;
    private String webUrl;
    private String time;
    private String linkId;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getLinkId() {
        return linkId;
    }

    public void setLinkId(String linkId) {
        this.linkId = linkId;
    }
}
