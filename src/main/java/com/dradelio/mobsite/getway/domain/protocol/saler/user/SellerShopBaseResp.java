/*
 * Holds one seller shop's profile as a response object: identity, contact details, review and
 * credit state, business classification and grade, all as nullable wrapper types filled one by one
 * through setters. Several classifications come as a numeric id plus a display string (business
 * type, market location, merchants type, other-location purchase, logistics type, special
 * category), and the two halves are set independently, so nothing here keeps them in step. No
 * method validates or derives anything; each getter returns exactly the reference last stored,
 * which is null until its setter runs. toString renders most fields as one line of text.
 */
package com.dradelio.mobsite.getway.domain.protocol.saler.user;

import com.dradelio.mobsite.getway.domain.protocol.BaseResp;

/**
 * Extends BaseResp, so whatever that base class carries travels with the shop data; SellerShopResp
 * builds on this class with purchasing-range details.
 */
public class SellerShopBaseResp extends BaseResp {

    /**
     * Numeric key of the shop, boxed as Long so an unset value stays null rather than becoming
     * zero.
     */
    private Long id;

    /**
     * The shop name is stored apart from its review status and last review message further down;
     * changing one leaves the others untouched.
     */
    private String shopName;

    private String shopDomain;

    private String shopLogo;

    private String shopHeadImg;

    /**
     * Unlike the other identifiers in this class, the address id is a String, so callers must not
     * assume it parses as a number.
     */
    private String shopAddressId;

    /**
     * shopAddress and shopAddressText are separate strings set independently; neither is built
     * from the other here.
     */
    private String shopAddress;

    private String shopAddressText;

    private String shopRemark;

    /**
     * contactUser, contactPhone and contactFax are plain strings with no format check, so any
     * text, including empty, is accepted.
     */
    private String contactUser;

    private String contactPhone;

    private String contactFax;

    /**
     * Shop state as a boxed Integer; its codes are not interpreted anywhere in this class, only
     * stored and returned.
     */
    private Integer shopState;

    /**
     * specCategory is the display text paired with specCategoryId on the next field, and each has
     * its own setter.
     */
    private String specCategory;

    private Long specCategoryId;

    // 信用等级
    private Integer creditState;

    // 审核失败的原因
    private String auditRemark;

    /**
     * 商铺二维码
     */
    private String twoDimensionalCode;

    /**
     * 店铺名称审核状态
     */
    private String shopNameAuditStatus;

    /**
     * 商铺当前是否可修改
     */
    private Integer canModifyOrNot;

    /**
     * 店铺名称上次的意见
     */
    private String lastShopNameMsg;

    /**
     * 商铺创建时间
     */
    private String createTime;

    /**
     * Business type id and name are separate fields with separate setters, so updating one leaves
     * the other as it was.
     */
    private Long businessTypeId;

    private String businessType;

    /**
     * Same id and name pairing, here for the market location.
     */
    private Long marketLocationId;

    private String marketLocation;

    /**
     * Same id and name pairing, here for the merchants type.
     */
    private Long merchantsTypeId;

    private String merchantsType;

    /**
     * 销售类型：市场或生产商
     */
    private Integer marketOrProducer;

    /**
     * The other-location purchase group has three parts set separately: this id, a display name
     * and a free-text address.
     */
    private Long buyOnOtherLocationId;

    private String buyOnOtherLocation;

    private String buyOnOtherLocationAddr;

    /**
     * Logistics type id, paired with the logisticsType name that follows.
     */
    private Long logisticsTypeId;

    private String logisticsType;

    /**
     * 主营范围
     */
    private String mainScope;

    /**
     * 级别ID
     */
    private Long gradeId;

    // 是否失信店铺
    private Integer isDishonesty;

    /**
     * Flag held as a boxed Integer like isDishonesty above; its values pass through unchanged and
     * are never checked here.
     */
    private Integer isSoptauth;

    /**
     * 级别图片
     */
    private String gradeImg;

    /**
     * 级别名称
     */
    private String gradeName;

    /**
     * 店铺来源
     */
    private Integer shopSourceId;

    /**
     * Every getter returns the stored field directly with no default or conversion, so a caller
     * sees null for any field that was never set.
     */
    public String getAuditRemark() {
        return auditRemark;
    }

    public String getBusinessType() {
        return businessType;
    }

    public Long getBusinessTypeId() {
        return businessTypeId;
    }

    public String getBuyOnOtherLocation() {
        return buyOnOtherLocation;
    }

    public String getBuyOnOtherLocationAddr() {
        return buyOnOtherLocationAddr;
    }

    public Long getBuyOnOtherLocationId() {
        return buyOnOtherLocationId;
    }

    public Integer getCanModifyOrNot() {
        return canModifyOrNot;
    }

    public String getContactFax() {
        return contactFax;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public String getContactUser() {
        return contactUser;
    }

    public String getCreateTime() {
        return createTime;
    }

    public Integer getCreditState() {
        return creditState;
    }

    public Long getGradeId() {
        return gradeId;
    }

    public String getGradeImg() {
        return gradeImg;
    }

    public String getGradeName() {
        return gradeName;
    }

    public Long getId() {
        return id;
    }

    public Integer getIsDishonesty() {
        return isDishonesty;
    }

    public Integer getIsSoptauth() {
        return isSoptauth;
    }

    public String getLastShopNameMsg() {
        return lastShopNameMsg;
    }

    public String getLogisticsType() {
        return logisticsType;
    }

    public Long getLogisticsTypeId() {
        return logisticsTypeId;
    }

    public String getMainScope() {
        return mainScope;
    }

    public String getMarketLocation() {
        return marketLocation;
    }

    public Long getMarketLocationId() {
        return marketLocationId;
    }

    public Integer getMarketOrProducer() {
        return marketOrProducer;
    }

    public String getMerchantsType() {
        return merchantsType;
    }

    public Long getMerchantsTypeId() {
        return merchantsTypeId;
    }

    public String getShopAddress() {
        return shopAddress;
    }

    public String getShopAddressId() {
        return shopAddressId;
    }

    public String getShopAddressText() {
        return shopAddressText;
    }

    public String getShopDomain() {
        return shopDomain;
    }

    public String getShopHeadImg() {
        return shopHeadImg;
    }

    public String getShopLogo() {
        return shopLogo;
    }

    public String getShopName() {
        return shopName;
    }

    public String getShopNameAuditStatus() {
        return shopNameAuditStatus;
    }

    public String getShopRemark() {
        return shopRemark;
    }

    public Integer getShopSourceId() {
        return shopSourceId;
    }

    public Integer getShopState() {
        return shopState;
    }

    public String getSpecCategory() {
        return specCategory;
    }

    public Long getSpecCategoryId() {
        return specCategoryId;
    }

    public String getTwoDimensionalCode() {
        return twoDimensionalCode;
    }

    /**
     * Every setter accepts any value, null included, and performs no checks, so range and format
     * rules must be enforced by whoever fills this object.
     */
    public void setAuditRemark(String auditRemark) {
        this.auditRemark = auditRemark;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public void setBusinessTypeId(Long businessTypeId) {
        this.businessTypeId = businessTypeId;
    }

    public void setBuyOnOtherLocation(String buyOnOtherLocation) {
        this.buyOnOtherLocation = buyOnOtherLocation;
    }

    public void setBuyOnOtherLocationAddr(String buyOnOtherLocationAddr) {
        this.buyOnOtherLocationAddr = buyOnOtherLocationAddr;
    }

    public void setBuyOnOtherLocationId(Long buyOnOtherLocationId) {
        this.buyOnOtherLocationId = buyOnOtherLocationId;
    }

    public void setCanModifyOrNot(Integer canModifyOrNot) {
        this.canModifyOrNot = canModifyOrNot;
    }

    public void setContactFax(String contactFax) {
        this.contactFax = contactFax;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public void setContactUser(String contactUser) {
        this.contactUser = contactUser;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCreditState(Integer creditState) {
        this.creditState = creditState;
    }

    public void setGradeId(Long gradeId) {
        this.gradeId = gradeId;
    }

    public void setGradeImg(String gradeImg) {
        this.gradeImg = gradeImg;
    }

    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIsDishonesty(Integer isDishonesty) {
        this.isDishonesty = isDishonesty;
    }

    public void setIsSoptauth(Integer isSoptauth) {
        this.isSoptauth = isSoptauth;
    }

    public void setLastShopNameMsg(String lastShopNameMsg) {
        this.lastShopNameMsg = lastShopNameMsg;
    }

    public void setLogisticsType(String logisticsType) {
        this.logisticsType = logisticsType;
    }

    public void setLogisticsTypeId(Long logisticsTypeId) {
        this.logisticsTypeId = logisticsTypeId;
    }

    public void setMainScope(String mainScope) {
        this.mainScope = mainScope;
    }

    public void setMarketLocation(String marketLocation) {
        this.marketLocation = marketLocation;
    }

    public void setMarketLocationId(Long marketLocationId) {
        this.marketLocationId = marketLocationId;
    }

    public void setMarketOrProducer(Integer marketOrProducer) {
        this.marketOrProducer = marketOrProducer;
    }

    public void setMerchantsType(String merchantsType) {
        this.merchantsType = merchantsType;
    }

    public void setMerchantsTypeId(Long merchantsTypeId) {
        this.merchantsTypeId = merchantsTypeId;
    }

    public void setShopAddress(String shopAddress) {
        this.shopAddress = shopAddress;
    }

    public void setShopAddressId(String shopAddressId) {
        this.shopAddressId = shopAddressId;
    }

    public void setShopAddressText(String shopAddressText) {
        this.shopAddressText = shopAddressText;
    }

    public void setShopDomain(String shopDomain) {
        this.shopDomain = shopDomain;
    }

    public void setShopHeadImg(String shopHeadImg) {
        this.shopHeadImg = shopHeadImg;
    }

    public void setShopLogo(String shopLogo) {
        this.shopLogo = shopLogo;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public void setShopNameAuditStatus(String shopNameAuditStatus) {
        this.shopNameAuditStatus = shopNameAuditStatus;
    }

    public void setShopRemark(String shopRemark) {
        this.shopRemark = shopRemark;
    }

    public void setShopSourceId(Integer shopSourceId) {
        this.shopSourceId = shopSourceId;
    }

    public void setShopState(Integer shopState) {
        this.shopState = shopState;
    }

    public void setSpecCategory(String specCategory) {
        this.specCategory = specCategory;
    }

    public void setSpecCategoryId(Long specCategoryId) {
        this.specCategoryId = specCategoryId;
    }

    public void setTwoDimensionalCode(String twoDimensionalCode) {
        this.twoDimensionalCode = twoDimensionalCode;
    }

    /**
     * Builds the text by string concatenation, so a null field prints as the word null instead of
     * throwing. String fields are wrapped in single quotes except buyOnOtherLocationAddr, which is
     * printed bare. gradeImg, gradeName and shopSourceId are not included, and nothing from
     * BaseResp appears because super.toString() is not called.
     */
    @Override
    public String toString() {
        // The output always starts with the label SellerShopResp; since SellerShopResp does not
        // override this method, instances of both classes print with that same label and the same
        // field set.
        return "SellerShopResp{" +
                "id=" + id +
                ", shopName='" + shopName + '\'' +
                ", shopDomain='" + shopDomain + '\'' +
                ", shopLogo='" + shopLogo + '\'' +
                ", shopHeadImg='" + shopHeadImg + '\'' +
                ", shopAddressId='" + shopAddressId + '\'' +
                ", shopAddress='" + shopAddress + '\'' +
                ", shopAddressText='" + shopAddressText + '\'' +
                ", shopRemark='" + shopRemark + '\'' +
                ", contactUser='" + contactUser + '\'' +
                ", contactPhone='" + contactPhone + '\'' +
                ", contactFax='" + contactFax + '\'' +
                ", shopState=" + shopState +
                ", specCategory='" + specCategory + '\'' +
                ", specCategoryId=" + specCategoryId +
                ", creditState=" + creditState +
                ", auditRemark='" + auditRemark + '\'' +
                ", twoDimensionalCode='" + twoDimensionalCode + '\'' +
                ", shopNameAuditStatus='" + shopNameAuditStatus + '\'' +
                ", canModifyOrNot=" + canModifyOrNot +
                ", lastShopNameMsg='" + lastShopNameMsg + '\'' +
                ", createTime='" + createTime + '\'' +
                ", businessTypeId=" + businessTypeId +
                ", businessType='" + businessType + '\'' +
                ", marketLocationId=" + marketLocationId +
                ", marketLocation='" + marketLocation + '\'' +
                ", merchantsTypeId=" + merchantsTypeId +
                ", merchantsType='" + merchantsType + '\'' +
                ", marketOrProducer=" + marketOrProducer +
                ", buyOnOtherLocationId=" + buyOnOtherLocationId +
                ", buyOnOtherLocation='" + buyOnOtherLocation + '\'' +
                ", buyOnOtherLocationAddr=" + buyOnOtherLocationAddr +
                ", logisticsTypeId=" + logisticsTypeId +
                ", logisticsType='" + logisticsType + '\'' +
                ", mainScope='" + mainScope + '\'' +
                ", gradeId=" + gradeId +
                ", isDishonesty=" + isDishonesty +
                ", isSoptauth=" + isSoptauth +
                '}';
    }
}
