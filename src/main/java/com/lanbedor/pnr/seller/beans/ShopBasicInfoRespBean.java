/*
 * Response holding a shop's basic information in three parts: a desc string, a ShopInfo with the
 * shop's attributes, and a ContactInfo. The two nested classes are static, so each can be built
 * and filled on its own, then attached with setShop and setContact. All members are plain
 * accessors; no value is derived, validated or copied, and each reference field reads null until
 * set.
 */
package com.lanbedor.pnr.seller.beans;

import com.lanbedor.pnr.seller.net.BaseResponse;

public class ShopBasicInfoRespBean extends BaseResponse {
    private String desc;
    /**
     * shop and contact are held by reference. Changing a ShopInfo after setShop changes what
     * getShop returns, since the same object is shared.
     */
    private ShopInfo shop;
    private ContactInfo contact;

    public ContactInfo getContact() {
        return contact;
    }

    public String getDesc() {
        return desc;
    }

    public ShopInfo getShop() {
        return shop;
    }

    public void setContact(ContactInfo contact) {
        this.contact = contact;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setShop(ShopInfo shop) {
        this.shop = shop;
    }

    /**
     * Static nested, so it holds no link to an enclosing ShopBasicInfoRespBean and can be created
     * with new ShopBasicInfoRespBean.ContactInfo(). Its three strings are independent and may each
     * be null.
     */
    public static class ContactInfo {
        private String contactUser;
        private String location;
        private String contactNumber;

        public String getContactNumber() {
            return contactNumber;
        }

        public String getContactUser() {
            return contactUser;
        }

        public String getLocation() {
            return location;
        }

        public void setContactNumber(String contactNumber) {
            this.contactNumber = contactNumber;
        }

        public void setContactUser(String contactUser) {
            this.contactUser = contactUser;
        }

        public void setLocation(String location) {
            this.location = location;
        }
    }

    /**
     * Static nested like ContactInfo. The protected fields are reachable without accessors from
     * subclasses and from other classes in this package. name, specCategory, logo and the other
     * private fields can be reached only through their accessors.
     */
    public static class ShopInfo {
        /**
         * Most attributes come as a text value with a matching Long id, as in buyOnOtherType and
         * buyOnOtherTypeId, or businessType and businessTypeId. Each half has its own setter, so
         * setting one never updates the other, and a pair can disagree or be half null.
         */
        protected String buyOnOtherType;
        protected Long buyOnOtherTypeId;
        protected String buyOnOtherLocation;
        protected Long buyOnOtherLocationId;
        protected String businessType;
        protected Long businessTypeId;
        protected String marketLocation;
        protected Long marketLocationId;
        /**
         * marketOrProducer is a bare Integer with no constants or checks here, so any value,
         * including null, is stored as given.
         */
        protected Integer marketOrProducer;
        protected String merchantsType;
        protected Long merchantsTypeId;
        protected String logisticsType;
        protected Long logisticsTypeId;
        /**
         * name is private, unlike the protected attributes above it, so only getName and setName
         * reach it.
         */
        private String name;
        protected String mainScope;
        /**
         * specCategory and specCategoryId form a further text/id pair; these two are private
         * rather than protected.
         */
        private String specCategory;
        /**
         * This value is separate from ShopBasicInfoReqBean.shopSourceId; nothing in this class
         * reads the request's value.
         */
        private Integer shopSourceId;
        private Long specCategoryId;
        private String logo;
        private String domain;
        /**
         * createTime is kept as a String, not parsed, so its format is whatever was set.
         */
        private String createTime;
        private String firstCategory;

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }


        public String getSpecCategory() {
            return specCategory;
        }

        public void setSpecCategory(String specCategory) {
            this.specCategory = specCategory;
        }

        public Long getSpecCategoryId() {
            return specCategoryId;
        }

        public void setSpecCategoryId(Long specCategoryId) {
            this.specCategoryId = specCategoryId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getDomain() {
            return domain;
        }

        public void setDomain(String domain) {
            this.domain = domain;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }


        public String getFirstCategory() {
            return firstCategory;
        }

        public void setFirstCategory(String firstCategory) {
            this.firstCategory = firstCategory;
        }


        /**
         * mainScope is protected but also has public accessors, so package code may use either
         * path; both reach the same field.
         */
        public String getMainScope() {
            return mainScope;
        }

        public void setMainScope(String mainScope) {
            this.mainScope = mainScope;
        }

        /**
         * Reads null until set, since the field is a boxed Integer with no default.
         */
        public Integer getShopSourceId() {
            return shopSourceId;
        }

        public void setShopSourceId(Integer shopSourceId) {
            this.shopSourceId = shopSourceId;
        }

        public String getBuyOnOtherType() {
            return buyOnOtherType;
        }

        public void setBuyOnOtherType(String buyOnOtherType) {
            this.buyOnOtherType = buyOnOtherType;
        }

        public Long getBuyOnOtherTypeId() {
            return buyOnOtherTypeId;
        }

        public void setBuyOnOtherTypeId(Long buyOnOtherTypeId) {
            this.buyOnOtherTypeId = buyOnOtherTypeId;
        }

        public String getBuyOnOtherLocation() {
            return buyOnOtherLocation;
        }

        public void setBuyOnOtherLocation(String buyOnOtherLocation) {
            this.buyOnOtherLocation = buyOnOtherLocation;
        }

        public Long getBuyOnOtherLocationId() {
            return buyOnOtherLocationId;
        }

        public void setBuyOnOtherLocationId(Long buyOnOtherLocationId) {
            this.buyOnOtherLocationId = buyOnOtherLocationId;
        }

        public String getBusinessType() {
            return businessType;
        }

        public void setBusinessType(String businessType) {
            this.businessType = businessType;
        }

        public Long getBusinessTypeId() {
            return businessTypeId;
        }

        public void setBusinessTypeId(Long businessTypeId) {
            this.businessTypeId = businessTypeId;
        }

        public String getMarketLocation() {
            return marketLocation;
        }

        public void setMarketLocation(String marketLocation) {
            this.marketLocation = marketLocation;
        }

        public Long getMarketLocationId() {
            return marketLocationId;
        }

        public void setMarketLocationId(Long marketLocationId) {
            this.marketLocationId = marketLocationId;
        }

        public Integer getMarketOrProducer() {
            return marketOrProducer;
        }

        public void setMarketOrProducer(Integer marketOrProducer) {
            this.marketOrProducer = marketOrProducer;
        }

        public String getMerchantsType() {
            return merchantsType;
        }

        public void setMerchantsType(String merchantsType) {
            this.merchantsType = merchantsType;
        }

        public Long getMerchantsTypeId() {
            return merchantsTypeId;
        }

        public void setMerchantsTypeId(Long merchantsTypeId) {
            this.merchantsTypeId = merchantsTypeId;
        }

        public String getLogisticsType() {
            return logisticsType;
        }

        public void setLogisticsType(String logisticsType) {
            this.logisticsType = logisticsType;
        }

        public Long getLogisticsTypeId() {
            return logisticsTypeId;
        }

        public void setLogisticsTypeId(Long logisticsTypeId) {
            this.logisticsTypeId = logisticsTypeId;
        }

    }
}
