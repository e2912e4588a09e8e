/*
 * Holds one market category entry with id, name, image, level and related id.
 */
package com.dradelio.mobsite.getway.domain.protocol;

/**
 * 市场分类查询返回信息
 *
 */
public class Category {
    /**
     * Levels are kept as strings, so compare with equals on these constants, not ==.
     */
    public static final String LEVEL_TWO = "2";
    public static final String LEVEL_THREE = "3";
    @Deprecated
    private Long Id;
    /*
        分类id
     */
    private Long id;
    /*
        分类图片地址
     */
    private String imgUrl;
    /*
        分类等级 2:二级分类名称，3:三级分类名称
     */
    private String level;
    /*
        分类名称
     */
    @Deprecated
    private String Name;
    private String name;
    /*
        关联id
     */
    private Long relateId;

    public Long getId() {
        return id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getLevel() {
        return level;
    }

    public String getName() {
        return name;
    }

    public Long getRelateId() {
        return relateId;
    }

    /**
     * Writes both the deprecated Id and id so either name carries the value, while getId reads
     * only the lowercase field.
     */
    public void setId(Long id) {
        this.Id = id;
        this.id = id;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    /**
     * Mirrors setId: fills the deprecated Name as well as name, and getName returns name.
     */
    public void setName(String name) {
        this.Name = name;
        this.name = name;
    }

    public void setRelateId(Long relateId) {
        this.relateId = relateId;
    }

    public static String getLevelTwo() {
        return LEVEL_TWO;
    }

    public static String getLevelThree() {
        return LEVEL_THREE;
    }
}
