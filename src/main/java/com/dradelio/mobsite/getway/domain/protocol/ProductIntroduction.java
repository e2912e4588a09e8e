package com.dradelio.mobsite.getway.domain.protocol;

import com.dradelio.mobsite.getway.domain.protocol.product.model.VideoInfo;

import java.util.List;

/**
 * Title: ProductIntroduction<br>
 * Description: 商品详情模型<br>
 */
public class ProductIntroduction extends Goods {
    /**
     * 分组id，后台管理的分组
     */
    @Deprecated
    private Integer categoryIndex;

    /**
     * 商品品类名称
     */
    private String categoryName;

    /**
     * 评论数量
     */
    private Integer commentNum;

    /**
     * 联系电话
     */
    private String contactMobile;

    /**
     * 地区
     */
    private Integer locationid;

    /**
     * 好评率
     */
    private Float praiseRate;

    /**
     * 产地 中文名称
     */
    private String producingArea;

    /**
     * 卖家
     */
    private Long sellerId;

    /**
     * 商品分享链接
     */
    private String shareURL;

    /**
     * 商家信息
     */
    private ShopIntroduction shopIntroduction;

    /**
     * 单箱数量
     */
    private String singleBoxCount;

    /**
     * 单箱重量
     */
    private String singleBoxweight;

    /**
     * 周交易量
     */
    private String transVolume;

    /**
     * 视频列表
     */
    private List<VideoInfo> videos;

    /**
     * @return the categoryIndex
     */
    public Integer getCategoryIndex() {
        // categoryIndex is deprecated but still read and written here; categoryName is a separate
        // field that is not derived from it.
        return categoryIndex;
    }

    /**
     * @return the categoryName
     */
    public String getCategoryName() {
        return categoryName;
    }

    /**
     * @return the commentNum
     */
    public Integer getCommentNum() {
        return commentNum;
    }

    /**
     * @return the contactMobile
     */
    public String getContactMobile() {
        // contactMobile is kept as a String, so leading zeros and symbols such as a plus sign
        // survive.
        return contactMobile;
    }

    /**
     * @return the locationid
     */
    public Integer getLocationid() {
        // The accessors getLocationid and setLocationid follow the field's lower-case spelling;
        // renaming the field changes the bean property name locationid.
        return locationid;
    }

    /**
     * @return the praiseRate
     */
    public Float getPraiseRate() {
        // praiseRate is a Float with no range set here; whether it holds a fraction such as 0.95
        // or a percentage such as 95 is not fixed by this class.
        return praiseRate;
    }

    /**
     * @return the producingArea
     */
    public String getProducingArea() {
        return producingArea;
    }

    /**
     * @return the sellerId
     */
    public Long getSellerId() {
        // This sellerId is separate from anything inside shopIntroduction; nothing keeps the two
        // in agreement.
        return sellerId;
    }

    /**
     * @return the shareURL
     */
    public String getShareURL() {
        return shareURL;
    }

    /**
     * @return the shopIntroduction
     */
    public ShopIntroduction getShopIntroduction() {
        // shopIntroduction is held by reference and stays null until set.
        return shopIntroduction;
    }

    /**
     * @return the singleBoxCount
     */
    public String getSingleBoxCount() {
        // singleBoxCount, singleBoxweight and transVolume are Strings, not numbers, so they are
        // passed along as text and any units in them are not parsed. The lower-case w in
        // singleBoxweight is part of its property name.
        return singleBoxCount;
    }

    /**
     * @return the singleBoxweight
     */
    public String getSingleBoxweight() {
        return singleBoxweight;
    }

    /**
     * @return the transVolume
     */
    public String getTransVolume() {
        return transVolume;
    }

    /**
     * @return the videos
     */
    public List<VideoInfo> getVideos() {
        // Returns the stored list itself, not a copy; adding to it changes this object's videos,
        // and it may be null.
        return videos;
    }

    /**
     * @param categoryIndex
     *            the categoryIndex to set
     */
    public void setCategoryIndex(Integer categoryIndex) {
        this.categoryIndex = categoryIndex;
    }

    /**
     * @param categoryName
     *            the categoryName to set
     */
    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    /**
     * @param commentNum
     *            the commentNum to set
     */
    public void setCommentNum(Integer commentNum) {
        this.commentNum = commentNum;
    }

    /**
     * @param contactMobile
     *            the contactMobile to set
     */
    public void setContactMobile(String contactMobile) {
        this.contactMobile = contactMobile;
    }

    /**
     * @param locationid
     *            the locationid to set
     */
    public void setLocationid(Integer locationid) {
        this.locationid = locationid;
    }

    /**
     * @param praiseRate
     *            the praiseRate to set
     */
    public void setPraiseRate(Float praiseRate) {
        this.praiseRate = praiseRate;
    }

    /**
     * @param producingArea
     *            the producingArea to set
     */
    public void setProducingArea(String producingArea) {
        this.producingArea = producingArea;
    }

    /**
     * @param sellerId
     *            the sellerId to set
     */
    public void setSellerId(Long sellerId) {
        this.sellerId = sellerId;
    }

    /**
     * @param shareURL
     *            the shareURL to set
     */
    public void setShareURL(String shareURL) {
        this.shareURL = shareURL;
    }

    /**
     * @param shopIntroduction
     *            the shopIntroduction to set
     */
    public void setShopIntroduction(ShopIntroduction shopIntroduction) {
        this.shopIntroduction = shopIntroduction;
    }

    /**
     * @param singleBoxCount
     *            the singleBoxCount to set
     */
    public void setSingleBoxCount(String singleBoxCount) {
        this.singleBoxCount = singleBoxCount;
    }

    /**
     * @param singleBoxweight
     *            the singleBoxweight to set
     */
    public void setSingleBoxweight(String singleBoxweight) {
        this.singleBoxweight = singleBoxweight;
    }

    /**
     * @param transVolume
     *            the transVolume to set
     */
    public void setTransVolume(String transVolume) {
        this.transVolume = transVolume;
    }

    /**
     * @param videos
     *            the videos to set
     */
    public void setVideos(List<VideoInfo> videos) {
        this.videos = videos;
    }

}
