/*
 * Holds the full detail of one shop as a BaseResponse that is also Serializable. It covers
 * identity and display fields, contact data, state and audit codes, location and category text/id
 * pairs, support flags and three lists. Every member is a plain accessor over its field; no value
 * is derived, checked or copied, and each boxed field reads null until set. The two public
 * constants give named Integer values 1 and 2 for a modifiable state.
 */
package com.lanbedor.pnr.seller.beans;

import com.lanbedor.pnr.seller.net.BaseResponse;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable covers the fields declared here. Fields inherited from BaseResponse are written
 * only if BaseResponse itself implements Serializable; otherwise BaseResponse needs an accessible
 * no-argument constructor for deserialization. With no serialVersionUID declared, the runtime
 * computes one from the class's members. Adding or removing a member therefore changes it, and
 * data serialized before the change no longer reads back.
 */
public class ShopDetailResponse extends BaseResponse implements Serializable {
    /**
     * Boxed Integer constants, so compare from the constant side with equals.
     * STATE_MODIFIABLE.equals(x) returns false for x = null instead of throwing. For x = 2 it
     * returns false, while STATE_NOT_MODIFIABLE.equals(x) returns true.
     */
    public static final Integer STATE_MODIFIABLE = 1;
    public static final Integer STATE_NOT_MODIFIABLE = 2;

    /**
     * id is an Integer, while gradeId and the location and type ids below are Long. A Long id
     * cannot be assigned to id without an explicit narrowing step.
     */
    private Integer id;
    private String shopName;
    private String shopDesc;
    private String shopLogo;
    private String shopHeadImg;
    private String shopRemark;
    private String contactPhone;
    private String contactUser;
    private String shopAddress;
    /**
     * shopAddressId is a String, unlike the Long ids of the pairs below. shopAddress and
     * shopAddressText are two separate strings, and nothing here keeps the three consistent.
     */
    private String shopAddressId;
    private String shopAddressText;
    private String contactFax;
    /**
     * creditState, canModifyOrNot and shopState are Integer codes stored as given. The class names
     * only the values 1 and 2, and no setter range-checks its argument.
     */
    private Integer creditState;
    private Integer canModifyOrNot;
    private String lastShopNameMsg;
    private String auditRemark;
    private Integer shopState;
    private String shopDomain;
    /**
     * From here on most fields are protected, so subclasses and classes in this package can assign
     * them directly, bypassing the setters.
     */
    protected Long gradeId;
    protected String gradeImg;
    /**
     * serviceCharge, like logisticsPrice below, is a String rather than a number. Any arithmetic
     * needs the caller to parse it and to handle null or empty text.
     */
    protected String serviceCharge;
    /**
     * isSoptauth and isDishonesty are Integer values despite their is- prefixes, so they can hold
     * null or any number rather than only true or false.
     */
    protected Integer isSoptauth;
    protected Integer isDishonesty;
    private String createTime;
    /**
     * Each location, type or category comes as a text field with a matching Long id, and each half
     * has its own setter, so one can change without the other. Unlike
     * ShopBasicInfoRespBean.ShopInfo, there is no buyOnOtherType pair here, only the location
     * pair.
     */
    protected String buyOnOtherLocation;
    protected Long buyOnOtherLocationId;
    protected String businessType;
    protected Long businessTypeId;
    protected String marketLocation;
    protected Long marketLocationId;
    protected Integer marketOrProducer;
    protected String merchantsType;
    protected Long merchantsTypeId;
    protected String logisticsType;
    protected Long logisticsTypeId;
    protected String mainScope;
    protected String logisticsPrice;
    /**
     * specCategoryId and specCategory are private, unlike the neighbouring pairs, so only their
     * accessors reach them.
     */
    private Long specCategoryId;
    private String specCategory;
    /**
     * The logisticsSupport and buySupport fields are boxed Integer flags. Testing one with == 1
     * unboxes it and throws NullPointerException when it was never set.
     */
    protected Integer logisticsSupportCheck;
    protected Integer logisticsSupportCollection;
    /**
     * Integer here, matching the type of shopSourceId in ShopBasicInfoReqBean and in
     * ShopBasicInfoRespBean.ShopInfo.
     */
    protected Integer shopSourceId;
    protected Integer buySupportBuy;
    protected Integer buySupportCheck;
    protected Integer buySupportLogistics;
    protected Integer buySupportCollection;

    /**
     * buyMarket and buyArea share the element type WholesaleMarketItem but are separate lists.
     * Each is stored and returned by reference. Serializing this object also writes their
     * elements, so those elements must be serializable at run time or writeObject throws
     * NotSerializableException.
     */
    protected List<WholesaleMarketItem> buyMarket;
    /**
     * The fully qualified name fixes the element type to the Category class in the
     * com.dradelio.mobsite.getway.domain.protocol package.
     */
    protected List<com.dradelio.mobsite.getway.domain.protocol.Category> buyCategory;
    protected List<WholesaleMarketItem> buyArea;

    public String getAuditRemark() {
        return auditRemark;
    }

    public String getBusinessType() {
        return businessType;
    }

    public Long getBusinessTypeId() {
        return businessTypeId;
    }

    /**
     * Returns the stored list itself, so edits made by the caller change this response;
     * getBuyCategory and getBuyMarket behave the same way.
     */
    public List<WholesaleMarketItem> getBuyArea() {
        return buyArea;
    }

    public List<com.dradelio.mobsite.getway.domain.protocol.Category> getBuyCategory() {
        return buyCategory;
    }

    public List<WholesaleMarketItem> getBuyMarket() {
        return buyMarket;
    }

    public String getBuyOnOtherLocation() {
        return buyOnOtherLocation;
    }

    public Long getBuyOnOtherLocationId() {
        return buyOnOtherLocationId;
    }

    public Integer getBuySupportBuy() {
        return buySupportBuy;
    }

    public Integer getBuySupportCheck() {
        return buySupportCheck;
    }

    public Integer getBuySupportCollection() {
        return buySupportCollection;
    }

    public Integer getBuySupportLogistics() {
        return buySupportLogistics;
    }

    /**
     * Returns the raw code. Check it with STATE_MODIFIABLE.equals(...) rather than unboxing, since
     * it may be null.
     */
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

    public Integer getId() {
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

    public String getLogisticsPrice() {
        return logisticsPrice;
    }

    public Integer getLogisticsSupportCheck() {
        return logisticsSupportCheck;
    }

    public Integer getLogisticsSupportCollection() {
        return logisticsSupportCollection;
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

    public String getServiceCharge() {
        return serviceCharge;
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

    public String getShopDesc() {
        return shopDesc;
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

    public void setAuditRemark(String auditRemark) {
        this.auditRemark = auditRemark;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public void setBusinessTypeId(Long businessTypeId) {
        this.businessTypeId = businessTypeId;
    }

    /**
     * Stores the caller's list without copying, so later changes to that list appear in
     * getBuyArea. setBuyCategory and setBuyMarket do the same, and each accepts null.
     */
    public void setBuyArea(List<WholesaleMarketItem> buyArea) {
        this.buyArea = buyArea;
    }

    public void setBuyCategory(List<com.dradelio.mobsite.getway.domain.protocol.Category> buyCategory) {
        this.buyCategory = buyCategory;
    }

    public void setBuyMarket(List<WholesaleMarketItem> buyMarket) {
        this.buyMarket = buyMarket;
    }

    public void setBuyOnOtherLocation(String buyOnOtherLocation) {
        this.buyOnOtherLocation = buyOnOtherLocation;
    }

    public void setBuyOnOtherLocationId(Long buyOnOtherLocationId) {
        this.buyOnOtherLocationId = buyOnOtherLocationId;
    }

    public void setBuySupportBuy(Integer buySupportBuy) {
        this.buySupportBuy = buySupportBuy;
    }

    public void setBuySupportCheck(Integer buySupportCheck) {
        this.buySupportCheck = buySupportCheck;
    }

    public void setBuySupportCollection(Integer buySupportCollection) {
        this.buySupportCollection = buySupportCollection;
    }

    public void setBuySupportLogistics(Integer buySupportLogistics) {
        this.buySupportLogistics = buySupportLogistics;
    }

    /**
     * Any Integer is accepted, not only STATE_MODIFIABLE or STATE_NOT_MODIFIABLE, and null is
     * stored as is.
     */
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

    public void setId(Integer id) {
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

    public void setLogisticsPrice(String logisticsPrice) {
        this.logisticsPrice = logisticsPrice;
    }

    public void setLogisticsSupportCheck(Integer logisticsSupportCheck) {
        this.logisticsSupportCheck = logisticsSupportCheck;
    }

    public void setLogisticsSupportCollection(Integer logisticsSupportCollection) {
        this.logisticsSupportCollection = logisticsSupportCollection;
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

    /**
     * Sets only the id; marketLocation keeps its previous text until setMarketLocation is called.
     */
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

    public void setServiceCharge(String serviceCharge) {
        this.serviceCharge = serviceCharge;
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

    public void setShopDesc(String shopDesc) {
        this.shopDesc = shopDesc;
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

    /**
     * Sets only the id; specCategory keeps its previous text until setSpecCategory is called.
     */
    public void setSpecCategoryId(Long specCategoryId) {
        this.specCategoryId = specCategoryId;
    }
}
