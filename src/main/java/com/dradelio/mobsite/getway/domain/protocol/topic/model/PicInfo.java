/*
 * Describes one home page ad picture. It keeps the picture's name and description, the picUrl of
 * the image and the linkUrl it opens. All four are Strings, each stored as given.
 */
package com.dradelio.mobsite.getway.domain.protocol.topic.model;

import java.io.Serializable;

/**
 * 首页广告图片
 */
public class PicInfo implements Serializable {

    private String name;

    private String description;

    /**
     * Where the image itself is loaded from.
     */
    private String picUrl;

    /**
     * Target opened from the picture, kept apart from picUrl.
     */
    private String linkUrl;

    public String getDescription() {
        return description;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getName() {
        return name;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }
}
