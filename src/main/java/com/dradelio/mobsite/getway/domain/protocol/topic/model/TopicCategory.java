/*
 * Describes one home page channel category: a display name, an image URL, the id it opens and its
 * child categories. The fields are independent, so the categorys list may be null or empty while
 * relateId is set.
 */
package com.dradelio.mobsite.getway.domain.protocol.topic.model;

import com.dradelio.mobsite.getway.domain.protocol.Category;

import java.io.Serializable;
import java.util.List;

/**
 * 首页频道品类: its name, image, the category it opens and its sub-categories.
 */
public class TopicCategory implements Serializable {

    private String name;

    private String imgUrl;

    /**
     * Id of the item this entry opens, held as a Long.
     */
    private Long relateId;

    /**
     * Child categories shown under this entry, stored by reference.
     */
    private List<Category> categorys;

    public List<Category> getCategorys() {
        return categorys;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getName() {
        return name;
    }

    public Long getRelateId() {
        return relateId;
    }

    public void setCategorys(List<Category> categorys) {
        this.categorys = categorys;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRelateId(Long relateId) {
        this.relateId = relateId;
    }
}
