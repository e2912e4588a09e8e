/*
 * Extends the shop profile with purchasing-range and service details: three lists of BaseTree
 * nodes for categories, areas and markets, Integer flags for logistics, checking, collection and
 * purchase support, and free-text price and charge strings. Like its base class it only stores and
 * returns what its setters were given. It does not override toString, so the inherited output
 * leaves out every field declared here.
 */
package com.dradelio.mobsite.getway.domain.protocol.saler.user;

import com.dradelio.mobsite.getway.domain.base.BaseTree;

import java.util.List;

public class SellerShopResp extends SellerShopBaseResp {

    //采购范围
    private List<BaseTree> buyCategory;
    /**
     * buyArea and buyMarket follow the same shape as buyCategory; each list is kept as the caller
     * passed it, so null and an empty list stay distinct.
     */
    private List<BaseTree> buyArea;
    private List<BaseTree> buyMarket;

    //是否提供物流
    private Integer buySupportLogistics;
    //物流是否提供验货
    private Integer logisticsSupportCheck;
    //物流是否提供代收
    private Integer logisticsSupportCollection;
    //物流价格
    private String logisticsPrice;

    //是否提供验货
    private Integer buySupportCheck;
    //是否提供代收
    private Integer buySupportCollection;
    //是否提供采购
    private Integer buySupportBuy;

    //手续费收取标准
    private String serviceCharge;

    /**
     * Getters hand back the stored list object itself, so a caller that modifies the returned list
     * changes this object's content as well.
     */
    public List<BaseTree> getBuyArea() {
        return buyArea;
    }

    public List<BaseTree> getBuyCategory() {
        return buyCategory;
    }

    public List<BaseTree> getBuyMarket() {
        return buyMarket;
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
     * The logistics price is held as text, so no numeric format or range is enforced here.
     */
    public String getLogisticsPrice() {
        return logisticsPrice;
    }

    public Integer getLogisticsSupportCheck() {
        return logisticsSupportCheck;
    }

    public Integer getLogisticsSupportCollection() {
        return logisticsSupportCollection;
    }

    public String getServiceCharge() {
        return serviceCharge;
    }

    /**
     * Setters keep the caller's list reference, so later changes made to that list through the
     * caller's reference show up in this object.
     */
    public void setBuyArea(List<BaseTree> buyArea) {
        this.buyArea = buyArea;
    }

    public void setBuyCategory(List<BaseTree> buyCategory) {
        this.buyCategory = buyCategory;
    }

    public void setBuyMarket(List<BaseTree> buyMarket) {
        this.buyMarket = buyMarket;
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

    public void setLogisticsPrice(String logisticsPrice) {
        this.logisticsPrice = logisticsPrice;
    }

    public void setLogisticsSupportCheck(Integer logisticsSupportCheck) {
        this.logisticsSupportCheck = logisticsSupportCheck;
    }

    public void setLogisticsSupportCollection(Integer logisticsSupportCollection) {
        this.logisticsSupportCollection = logisticsSupportCollection;
    }

    public void setServiceCharge(String serviceCharge) {
        this.serviceCharge = serviceCharge;
    }
}
