/*
 * Gathers the full detail of one seller product as mutable fields with plain getters and setters:
 * identity, category, pictures, price range, attribute lists, quotations, skus, stock, publishing
 * and auth data. It links the other model types here, holding SellerAttribute lists for three
 * attribute roles, along with SellerQuotation, SellerSku and GoodAuth entries. No method computes,
 * validates or copies anything. Each setter stores the given reference and each getter returns it,
 * so a caller that changes a list it was handed also changes this object. Boxed fields start as
 * null, while quotationType, the one primitive, starts at 0.
 */
package com.dradelio.mobsite.getway.domain.protocol.saler.product.model;

import com.dradelio.mobsite.getway.domain.protocol.Category;

import java.util.List;

/**
 * 卖家系统商品详情
 */
public class SellerGoodDetail {

    // 商品ID
    private Long pid;

    // 外部商品ID
    private String foreignPid;

    // 类目
    private Category categoryOut;

    // 子类目
    private List<Category> childCategory;

    /**
     * Null until set; nothing here ties it to childCategory or cid.
     */
    private List<Integer> subclassification;

    // 叶子类目
    private Integer cid;

    // 商品名称
    private String name;

    // 商品状态
    private Integer status;

    // 产地ID
    private Integer productionAddrId;

    // 产地
    private String productionAddr;

    // 商品默认图片
    private String defaultPic;

    // 商品图片列表
    private List<String> pictures;

    /**
     * The getter and setter keep the capital ID, giving the JavaBeans property name
     * publishedLocationID.
     */
    private Long publishedLocationID;

    /**
     * Boxed, so an unset minimum reads as null and must be null-checked before unboxing.
     */
    private Integer minNum;

    // 单箱重量
    private String singleBoxWeight;

    // 单箱数量
    private String singleBoxCount;

    // 商品备货周期
    private String prepareTime;

    // 商品备货周期ID
    private String prepareTimeId;

    // 单价区间: 商品批发的最高价格
    private Integer maxPrice;

    // 单价区间: 商品批发的最低价格
    private Integer minPrice;

    // 商品页面属性
    private List<SellerAttribute> descAtt;

    // 商品属性
    private List<SellerAttribute> saleAtt;

    // 商品自定义还是类目属性
    private Integer userDefined;

    // 商品创建时间
    private Long ctime;

    // 商品更新时间
    private Long utime;

    // 商品上架时间
    private Long onSaleTime;

    // 商家ID
    private Long sellerID;

    // 商品搜索属性
    private List<SellerAttribute> searchAtt;

    // 报价类型: 1是一口价 2是询价
    private int quotationType;

    /**
     * This is a Long, while localityId and productionAddrId are Integer, so ids cannot move
     * between them without conversion.
     */
    private Long countryAreaId;

    // 商品报价列表
    private List<SellerQuotation> productQuotation;

    /**
     * Paired with localityAddr below; the two are set separately and nothing keeps them
     * consistent.
     */
    private Integer localityId;

    // 所在地区
    private String localityAddr;

    // 商品下架时间
    private Long dropsTime;

    // 销量
    private Integer salesNum;

    // 反馈信息
    private String feedback;

    /**
     * An Integer rather than a boolean, so it can hold null or any code; nothing here limits its
     * values.
     */
    private Integer hasSpecial;

    // sku信息
    private List<SellerSku> skus;

    // 库存
    private Integer stockNum;

    // 存货单位
    private Integer storeUnit;

    // 销售单位
    private String saleUnit;

    // 销售方式
    private String saleType;

    // 发布方式
    private Integer publishMode;

    /**
     * A nullable Long, set independently of publishMode; no check relates the two.
     */
    private Long publishSettime;

    // 供应商id
    private Long vendorId;

    //商品有效期
    private Integer indate;

    // 商品评论数
    protected Integer commentNum;

    // 商品认证列表
    private List<GoodAuth> productAuth;

    /**
     * Returns the stored Category object itself, so edits made through it change this detail.
     */
    public Category getCategoryOut() {
        return categoryOut;
    }

    public List<Category> getChildCategory() {
        return childCategory;
    }

    public Integer getCid() {
        return cid;
    }

    /**
     * commentNum is protected, unlike the other fields, so subclasses and classes in this package
     * can read it without this getter.
     */
    public Integer getCommentNum() {
        return commentNum;
    }

    public Long getCountryAreaId() {
        return countryAreaId;
    }

    public Long getCtime() {
        return ctime;
    }

    public String getDefaultPic() {
        return defaultPic;
    }

    /**
     * descAtt, saleAtt and searchAtt are separate lists of the same SellerAttribute type; nothing
     * here keeps an attribute out of more than one of them.
     */
    public List<SellerAttribute> getDescAtt() {
        return descAtt;
    }

    public Long getDropsTime() {
        return dropsTime;
    }

    public String getFeedback() {
        return feedback;
    }

    public String getForeignPid() {
        return foreignPid;
    }

    public Integer getHasSpecial() {
        return hasSpecial;
    }

    public Integer getIndate() {
        return indate;
    }

    public String getLocalityAddr() {
        return localityAddr;
    }

    public Integer getLocalityId() {
        return localityId;
    }

    /**
     * maxPrice and minPrice are Integer here but Long in SellerGoods, so copying between the two
     * needs a null check and an explicit conversion.
     */
    public Integer getMaxPrice() {
        return maxPrice;
    }

    public Integer getMinNum() {
        return minNum;
    }

    /**
     * No check keeps minPrice at or below maxPrice; for example, setMinPrice(500) after
     * setMaxPrice(300) is stored as given.
     */
    public Integer getMinPrice() {
        return minPrice;
    }

    public String getName() {
        return name;
    }

    public Long getOnSaleTime() {
        return onSaleTime;
    }

    public List<String> getPictures() {
        return pictures;
    }

    public Long getPid() {
        return pid;
    }

    public String getPrepareTime() {
        return prepareTime;
    }

    public String getPrepareTimeId() {
        return prepareTimeId;
    }

    public List<GoodAuth> getProductAuth() {
        return productAuth;
    }

    /**
     * SellerQuotation extends Quotation with no added members, so each entry can go wherever a
     * Quotation is expected.
     */
    public List<SellerQuotation> getProductQuotation() {
        return productQuotation;
    }

    public String getProductionAddr() {
        return productionAddr;
    }

    public Integer getProductionAddrId() {
        return productionAddrId;
    }

    public Integer getPublishMode() {
        return publishMode;
    }

    public Long getPublishSettime() {
        return publishSettime;
    }

    public Long getPublishedLocationID() {
        return publishedLocationID;
    }

    /**
     * Primitive int, so a detail on which setQuotationType was never called returns 0, a value
     * that matches neither code in the field comment.
     */
    public int getQuotationType() {
        return quotationType;
    }

    public List<SellerAttribute> getSaleAtt() {
        return saleAtt;
    }

    public String getSaleType() {
        return saleType;
    }

    public String getSaleUnit() {
        return saleUnit;
    }

    public Integer getSalesNum() {
        return salesNum;
    }

    public List<SellerAttribute> getSearchAtt() {
        return searchAtt;
    }

    public Long getSellerID() {
        return sellerID;
    }

    /**
     * singleBoxCount and singleBoxWeight are strings, so any arithmetic on them needs parsing by
     * the caller.
     */
    public String getSingleBoxCount() {
        return singleBoxCount;
    }

    public String getSingleBoxWeight() {
        return singleBoxWeight;
    }

    /**
     * Returns the held list. Each SellerSku in it carries its own price, num and minWholesale,
     * separate from the minPrice, maxPrice and stockNum here, and nothing recomputes one from the
     * other.
     */
    public List<SellerSku> getSkus() {
        return skus;
    }

    public Integer getStatus() {
        return status;
    }

    /**
     * stockNum is stored as set and is not summed from skus.
     */
    public Integer getStockNum() {
        return stockNum;
    }

    public Integer getStoreUnit() {
        return storeUnit;
    }

    public List<Integer> getSubclassification() {
        return subclassification;
    }

    public Integer getUserDefined() {
        return userDefined;
    }

    public Long getUtime() {
        return utime;
    }

    public Long getVendorId() {
        return vendorId;
    }

    public void setCategoryOut(Category categoryOut) {
        this.categoryOut = categoryOut;
    }

    public void setChildCategory(List<Category> childCategory) {
        this.childCategory = childCategory;
    }

    public void setCid(Integer cid) {
        this.cid = cid;
    }

    public void setCommentNum(Integer commentNum) {
        this.commentNum = commentNum;
    }

    public void setCountryAreaId(Long countryAreaId) {
        this.countryAreaId = countryAreaId;
    }

    public void setCtime(Long ctime) {
        this.ctime = ctime;
    }

    public void setDefaultPic(String defaultPic) {
        this.defaultPic = defaultPic;
    }

    /**
     * Stores the caller's list by reference, so a later add on that list shows through getDescAtt.
     */
    public void setDescAtt(List<SellerAttribute> descAtt) {
        this.descAtt = descAtt;
    }

    public void setDropsTime(Long dropsTime) {
        this.dropsTime = dropsTime;
    }

    public void setFeedback(String feedback) {
        this.feedback = feedback;
    }

    public void setForeignPid(String foreignPid) {
        this.foreignPid = foreignPid;
    }

    public void setHasSpecial(Integer hasSpecial) {
        this.hasSpecial = hasSpecial;
    }

    public void setIndate(Integer indate) {
        this.indate = indate;
    }

    public void setLocalityAddr(String localityAddr) {
        this.localityAddr = localityAddr;
    }

    public void setLocalityId(Integer localityId) {
        this.localityId = localityId;
    }

    public void setMaxPrice(Integer maxPrice) {
        this.maxPrice = maxPrice;
    }

    public void setMinNum(Integer minNum) {
        this.minNum = minNum;
    }

    public void setMinPrice(Integer minPrice) {
        this.minPrice = minPrice;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOnSaleTime(Long onSaleTime) {
        this.onSaleTime = onSaleTime;
    }

    public void setPictures(List<String> pictures) {
        this.pictures = pictures;
    }

    public void setPid(Long pid) {
        this.pid = pid;
    }

    public void setPrepareTime(String prepareTime) {
        this.prepareTime = prepareTime;
    }

    public void setPrepareTimeId(String prepareTimeId) {
        this.prepareTimeId = prepareTimeId;
    }

    /**
     * Stores the given GoodAuth list as is; passing null clears it, and getProductAuth then
     * returns null.
     */
    public void setProductAuth(List<GoodAuth> productAuth) {
        this.productAuth = productAuth;
    }

    public void setProductQuotation(List<SellerQuotation> productQuotation) {
        this.productQuotation = productQuotation;
    }

    public void setProductionAddr(String productionAddr) {
        this.productionAddr = productionAddr;
    }

    public void setProductionAddrId(Integer productionAddrId) {
        this.productionAddrId = productionAddrId;
    }

    public void setPublishMode(Integer publishMode) {
        this.publishMode = publishMode;
    }

    public void setPublishSettime(Long publishSettime) {
        this.publishSettime = publishSettime;
    }

    public void setPublishedLocationID(Long publishedLocationID) {
        this.publishedLocationID = publishedLocationID;
    }

    /**
     * Accepts any int; values outside the two codes in the field comment are kept without
     * complaint.
     */
    public void setQuotationType(int quotationType) {
        this.quotationType = quotationType;
    }

    public void setSaleAtt(List<SellerAttribute> saleAtt) {
        this.saleAtt = saleAtt;
    }

    public void setSaleType(String saleType) {
        this.saleType = saleType;
    }

    public void setSaleUnit(String saleUnit) {
        this.saleUnit = saleUnit;
    }

    public void setSalesNum(Integer salesNum) {
        this.salesNum = salesNum;
    }

    public void setSearchAtt(List<SellerAttribute> searchAtt) {
        this.searchAtt = searchAtt;
    }

    /**
     * Stores the seller id as a boxed Long, so null is allowed and kept.
     */
    public void setSellerID(Long sellerID) {
        this.sellerID = sellerID;
    }

    public void setSingleBoxCount(String singleBoxCount) {
        this.singleBoxCount = singleBoxCount;
    }

    public void setSingleBoxWeight(String singleBoxWeight) {
        this.singleBoxWeight = singleBoxWeight;
    }

    public void setSkus(List<SellerSku> skus) {
        this.skus = skus;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setStockNum(Integer stockNum) {
        this.stockNum = stockNum;
    }

    public void setStoreUnit(Integer storeUnit) {
        this.storeUnit = storeUnit;
    }

    public void setSubclassification(List<Integer> subclassification) {
        this.subclassification = subclassification;
    }

    /**
     * userDefined is a nullable Integer; nothing here ties it to whether descAtt or saleAtt is
     * filled.
     */
    public void setUserDefined(Integer userDefined) {
        this.userDefined = userDefined;
    }

    /**
     * ctime, utime, onSaleTime and dropsTime are raw Long values; this class applies no unit, time
     * zone or ordering check to them.
     */
    public void setUtime(Long utime) {
        this.utime = utime;
    }

    public void setVendorId(Long vendorId) {
        this.vendorId = vendorId;
    }
}
