/*
 * Adds a shopName to the shop-opening request; all other data lives in the protected fields of
 * OpenStoreBaseReqBean, which this class's toString reads directly.
 */
package com.lanbedor.pnr.seller.beans;

public class OpenStoreReqBean extends OpenStoreBaseReqBean {

    /**
     * 供应商名称
     */
    private String shopName;

    /**
     * Null until setShopName is called, since the field has no initializer, unlike most inherited
     * string fields.
     */
    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    /**
     * Prints shopName and then the inherited fields from shopId through accountName, in base
     * declaration order; the base fields declared after accountName, from shopSourceId through the
     * lists and support flags, are not included.
     */
    @Override
    public String toString() {
        return "OpenStoreReqBean{" +
                "shopName='" + shopName + '\''
                +
                "shopId=" + shopId + '\'' +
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
                '}';
    }
}
