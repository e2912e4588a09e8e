/*
 * Request bean carrying the data submitted when a shop is opened: identity, address, contacts,
 * review and credit state, seller classification, and purchasing and logistics options. Fields are
 * protected so subclasses such as OpenStoreReqBean read them directly. Most scalar fields start at
 * 0, 0L or an empty string, while the three id lists and the six buy and logistics support flags
 * start as null. Setters store values unchecked and getters return the stored reference, so
 * callers share any list they pass in.
 */
package com.lanbedor.pnr.seller.beans;

import com.lanbedor.pnr.seller.net.BaseRequest;

import java.util.List;

/**
 * Holds state only; no method validates or cross-checks fields, so keeping values consistent with
 * one another is left to the code that fills the bean.
 */
public class OpenStoreBaseReqBean extends BaseRequest{

    /**
     * With SERVICE_UNSUPPORT = 1, a stored 0 or null matches neither constant.
     */
    public static final int SERVICE_SUPPORT = 2; //支持

    public static final int SERVICE_UNSUPPORT = 1;//不支持

    //卖家类型值
    public static final int SELLER_TYPE_UNKOWN = 0;//-未知

    /**
     * The seller type codes form the contiguous range 0 to 6, with 0 meaning unknown; no method in
     * this class reads or checks them.
     */
    public static final int SELLER_TYPE_WHOLESALE = 1;//-批发商

    public static final int SELLER_TYPE_ORIGINALAREA = 2;//-原产地

    public static final int SELLER_TYPE_FARMER = 3;//-种养户

    public static final int SELLER_TYPE_RETAILING = 4;//-零售商

    public static final int SELLER_TYPE_PURCHASING = 5;//-采购商

    /**
     * Highest seller type code; a further type would take the next free value, 7, to keep the
     * codes distinct.
     */
    public static final int SELLER_TYPE_LOGISTICS = 6;//-物流商

    /**
     * 商铺ID
     */
    protected Long          shopId = 0L;
    /**
     * 自定义域名
     */
    protected String           shopDomain = "";
    /**
     * LOGO
     */
    protected String           shopLogo = "";
    /**
     * 店铺头像
     */
    protected String           shopHeadImg = "";
    /**
     * 行政区域地址ID
     */
    protected String           shopAddressId = "";
    /**
     * 行政区域集合文本
     */
    protected String           shopAddress = "";
    /**
     * 详细地址文本
     */
    protected String           shopAddressText = "";
    /**
     * 商家说明
     */
    protected String           shopRemark = "";
    /**
     * 联系人
     */
    protected String           contactUser = "";
    /**
     * 联系方式
     */
    protected String           contactPhone = "";
    /**
     * 传真
     */
    protected String           contactFax = "";
    /**
     * 申请状态
     */
    protected Integer          shopState = 0;
    /**
     * 市场类别
     */
    protected String           specCategory = "";
    /**
     * 类别ID
     */
    protected Long          specCategoryId = 0L;
    /**
     * 是否授信
     */
    protected Integer          creditState = 0;
    /**
     * 申请的审核备注
     */
    protected String           auditRemark = "";
    /**
     * 二维码图片路径
     */
    protected String           twoDimensionalCode = "";
    /**
     * 结算账号
     */
    protected String  accountName = "";

    /**
     * 业户来源Id
     */
    protected Integer shopSourceId = 0;

    /**
     * 商家类型
     */
    protected Long businessTypeId = 0L;

    /**
     * 所在市场 省市区ID
     */
    protected Long marketLocationId = 0L;

    /**
     * 市场商户类型
     */
    protected Long merchantsTypeId = 0L;

    /**
     * 是否在其他地区进货
     */
    protected Long buyOnOtherLocationId = 0L;

    /**
     * 其他地区进货名称
     */
    protected String buyOnOtherLocation = "";

    /**
     * 批发市场还是产地
     */
    protected Integer marketOrProducer = 0;

    /**
     * 物流类型
     */
    protected Long logisticsTypeId = 0L;

    /**
     * 主营范围
     */
    protected String mainScope = "";

    /**
     * 服务费价格描述
     */
    protected String serviceCharge = "";

    /**
     * 物流价格描述
     */
    protected String logisticsPrice = "";

    /**
     * 采购商品类目
     */
    protected List<Long> buyCategory;


    /**
     * 采购商品地区
     */
    protected List<Long> buyArea;

    /**
     * 采购商品市场
     */
    protected List<Long> buyMarket;

    /**
     * 是否支持采购
     */
    protected Integer buySupportBuy;

    /**
     * 采购是否支持验货
     */
    protected Integer buySupportCheck;

    /**
     * 采购是否支持代收
     */
    protected Integer buySupportCollection;

    /**
     * 采购是否支持物流
     */
    protected Integer buySupportLogistics;

    /**
     * 物流是否支持验货
     */
    protected Integer logisticsSupportCheck;

    /**
     * 物流是否支持代收
     */
    protected Integer logisticsSupportCollection;

    /**
     * Returns an empty string on a new bean; it is null only after setAccountName(null).
     */
    public String getAccountName() {
        return accountName;
    }

    public String getAuditRemark() {
        return auditRemark;
    }

    /**
     * businessTypeId, marketLocationId, merchantsTypeId, buyOnOtherLocationId and logisticsTypeId
     * all start at 0L, so an untouched bean reports 0 for each rather than null.
     */
    public Long getBusinessTypeId() {
        return businessTypeId;
    }

    /**
     * Null until setBuyArea is called; the stored list is returned itself, so changes made through
     * it alter this bean.
     */
    public List<Long> getBuyArea() {
        return buyArea;
    }

    /**
     * Same rules as getBuyArea: null by default and returned without copying.
     */
    public List<Long> getBuyCategory() {
        return buyCategory;
    }

    /**
     * Same rules as getBuyArea: null by default and returned without copying.
     */
    public List<Long> getBuyMarket() {
        return buyMarket;
    }

    public String getBuyOnOtherLocation() {
        return buyOnOtherLocation;
    }

    public Long getBuyOnOtherLocationId() {
        return buyOnOtherLocationId;
    }

    /**
     * The support flags have no initial value, so this returns null on a new bean; unboxing it
     * into an int would throw NullPointerException.
     */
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

    public String getContactFax() {
        return contactFax;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public String getContactUser() {
        return contactUser;
    }

    /**
     * Boxed Integer that starts at 0, so it is never null unless a caller stores null.
     */
    public Integer getCreditState() {
        return creditState;
    }

    public String getLogisticsPrice() {
        return logisticsPrice;
    }

    /**
     * Like the buy support flags, null until set.
     */
    public Integer getLogisticsSupportCheck() {
        return logisticsSupportCheck;
    }

    public Integer getLogisticsSupportCollection() {
        return logisticsSupportCollection;
    }

    public Long getLogisticsTypeId() {
        return logisticsTypeId;
    }

    public String getMainScope() {
        return mainScope;
    }

    public Long getMarketLocationId() {
        return marketLocationId;
    }

    /**
     * Starts at 0; no check here ties it to any other field.
     */
    public Integer getMarketOrProducer() {
        return marketOrProducer;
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

    /**
     * Held as a String even though it is an id, so its default is the empty string rather than 0.
     */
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

    /**
     * Starts at 0L, so a new bean reports shop id 0 rather than null.
     */
    public Long getShopId() {
        return shopId;
    }

    public String getShopLogo() {
        return shopLogo;
    }

    public String getShopRemark() {
        return shopRemark;
    }

    /**
     * Reads the same field as getShopTypeId.
     */
    public Integer getShopSourceId() {
        return shopSourceId;
    }

    public Integer getShopState() {
        return shopState;
    }

    /**
     * Reads shopSourceId, not a separate field, so it always equals getShopSourceId(); after
     * setShopSourceId(3) it returns 3.
     */
    public Integer getShopTypeId() {
        return shopSourceId;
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

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public void setAuditRemark(String auditRemark) {
        this.auditRemark = auditRemark;
    }

    public void setBusinessTypeId(Long businessTypeId) {
        this.businessTypeId = businessTypeId;
    }

    /**
     * Keeps the caller's list reference without copying, so later edits to that list show up in
     * this bean and in toString.
     */
    public void setBuyArea(List<Long> buyArea) {
        this.buyArea = buyArea;
    }

    public void setBuyCategory(List<Long> buyCategory) {
        this.buyCategory = buyCategory;
    }

    public void setBuyMarket(List<Long> buyMarket) {
        this.buyMarket = buyMarket;
    }

    public void setBuyOnOtherLocation(String buyOnOtherLocation) {
        this.buyOnOtherLocation = buyOnOtherLocation;
    }

    public void setBuyOnOtherLocationId(Long buyOnOtherLocationId) {
        this.buyOnOtherLocationId = buyOnOtherLocationId;
    }

    /**
     * Any Integer is accepted, including values other than SERVICE_SUPPORT and SERVICE_UNSUPPORT,
     * and null.
     */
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

    public void setContactFax(String contactFax) {
        this.contactFax = contactFax;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public void setContactUser(String contactUser) {
        this.contactUser = contactUser;
    }

    public void setCreditState(Integer creditState) {
        this.creditState = creditState;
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

    public void setLogisticsTypeId(Long logisticsTypeId) {
        this.logisticsTypeId = logisticsTypeId;
    }

    public void setMainScope(String mainScope) {
        this.mainScope = mainScope;
    }

    public void setMarketLocationId(Long marketLocationId) {
        this.marketLocationId = marketLocationId;
    }

    public void setMarketOrProducer(Integer marketOrProducer) {
        this.marketOrProducer = marketOrProducer;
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

    public void setShopDomain(String shopDomain) {
        this.shopDomain = shopDomain;
    }

    public void setShopHeadImg(String shopHeadImg) {
        this.shopHeadImg = shopHeadImg;
    }

    /**
     * Accepts null, which replaces the 0L default; toString then prints shopId=null.
     */
    public void setShopId(Long shopId) {
        this.shopId = shopId;
    }

    public void setShopLogo(String shopLogo) {
        this.shopLogo = shopLogo;
    }

    public void setShopRemark(String shopRemark) {
        this.shopRemark = shopRemark;
    }

    /**
     * Writes the same field as setShopTypeId, so whichever of the two is called last wins.
     */
    public void setShopSourceId(Integer shopSourceId) {
        this.shopSourceId = shopSourceId;
    }

    public void setShopState(Integer shopState) {
        this.shopState = shopState;
    }

    /**
     * Writes shopSourceId; setShopSourceId(2) followed by setShopTypeId(5) leaves
     * getShopSourceId() at 5.
     */
    public void setShopTypeId(Integer shopSourceId) {
        this.shopSourceId = shopSourceId;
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
     * Builds a one-line dump of all fields in declaration order; string fields are wrapped in
     * single quotes, numbers and lists are not, and nulls print as null through string
     * concatenation, with lists shown by their own toString.
     */
    @Override
    public String toString() {
        // A new bean prints as OpenStoreBaseReqBean{shopId=0, shopDomain='', ... buyCategory=null,
        // ... logisticsSupportCollection=null}, since the lists and support flags have no
        // defaults.
        return "OpenStoreBaseReqBean{" +
                "shopId=" + shopId +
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
                ", accountName='" + accountName + '\'' +
                ", shopSourceId=" + shopSourceId +
                ", businessTypeId=" + businessTypeId +
                ", marketLocationId=" + marketLocationId +
                ", merchantsTypeId=" + merchantsTypeId +
                ", buyOnOtherLocationId=" + buyOnOtherLocationId +
                ", buyOnOtherLocation='" + buyOnOtherLocation + '\'' +
                ", marketOrProducer=" + marketOrProducer +
                ", logisticsTypeId=" + logisticsTypeId +
                ", mainScope='" + mainScope + '\'' +
                ", serviceCharge='" + serviceCharge + '\'' +
                ", logisticsPrice='" + logisticsPrice + '\'' +
                ", buyCategory=" + buyCategory +
                ", buyArea=" + buyArea +
                ", buyMarket=" + buyMarket +
                ", buySupportBuy=" + buySupportBuy +
                ", buySupportCheck=" + buySupportCheck +
                ", buySupportCollection=" + buySupportCollection +
                ", buySupportLogistics=" + buySupportLogistics +
                ", logisticsSupportCheck=" + logisticsSupportCheck +
                ", logisticsSupportCollection=" + logisticsSupportCollection +
                '}';
    }
}
