/*
 * Product line of an order, passed between Android components as a Parcel or written out as
 * Serializable. writeToParcel writes nine fields and CREATOR reads them back in the same order
 * with the same types, so the two must always be changed together. Equality and hashCode depend
 * only on categoryId, so sets and maps treat two items in the same category as equal, whatever
 * their other fields.
 */
package com.lanbedor.pnr.seller.beans;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * 代运营提交订单的商品
 */
public class AgentOrderProduct implements Parcelable, Serializable {

    /**
     * Builds a fresh instance and fills it in exactly the order writeToParcel wrote the values. A
     * mismatch in order or type shifts every later read.
     */
    public static final Parcelable.Creator<AgentOrderProduct> CREATOR = new Creator<AgentOrderProduct>() {
        @Override
        public AgentOrderProduct createFromParcel(Parcel source) {
            AgentOrderProduct agentOrderProduct = new AgentOrderProduct();
            agentOrderProduct.setCode(source.readInt());
            agentOrderProduct.setMsg(source.readString());
            agentOrderProduct.setProductId(source.readLong());
            agentOrderProduct.setProductName(source.readInt());
            agentOrderProduct.setBuyNum(source.readInt());
            agentOrderProduct.setUnitPrice(source.readLong());
            agentOrderProduct.setUnit(source.readString());
            agentOrderProduct.setCategoryId(source.readLong());
            agentOrderProduct.setCategoryName(source.readString());
            return agentOrderProduct;
        }

        @Override
        public AgentOrderProduct[] newArray(int size) {
            return new AgentOrderProduct[size];
        }
    };

    /**
     * The boxed fields start at zero or an empty string, so writeToParcel can unbox them on a
     * fresh instance. Setting any Long or Integer field to null makes the matching write throw
     * NullPointerException.
     */
    protected int code;
    protected String msg;
    protected Long productId = 0L;
    protected Integer productName = 0;
    protected Integer buyNum = 0;
    protected Long unitPrice = 0L;
    protected String unit = "";
    protected Long categoryId = 0L;
    protected String categoryName = "";

    public AgentOrderProduct() {
    }

    /**
     * Sets only msg; code stays 0 and the other fields keep their starting values.
     */
    public AgentOrderProduct(String msg) {
        this.msg = msg;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /* 
     * categoryId相等才equals
     */
    @Override
    public boolean equals(Object o) {
        // instanceof also accepts subclasses, and it is already false for null.
        if (o == null || !(o instanceof AgentOrderProduct)) {
            return false;
        }

        AgentOrderProduct ao = (AgentOrderProduct) o;

        if (this == ao) {
            return true;
        }

        // Compares only categoryId. For example, two items with categoryId 5 and different
        // productIds are equal. A null categoryId on the other item throws NullPointerException.
        return ao.getCategoryId().equals(categoryId);
    }

    public Integer getBuyNum() {
        return buyNum;
    }

    public Long getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Long getProductId() {
        return productId;
    }

    public Integer getProductName() {
        return productName;
    }

    public String getUnit() {
        return unit;
    }

    public Long getUnitPrice() {
        return unitPrice;
    }

    @Override
    public int hashCode() {
        // Consistent with equals because it hashes categoryId alone; a null categoryId throws
        // here.
        return categoryId.hashCode();
    }

    public void setBuyNum(Integer buyNum) {
        this.buyNum = buyNum;
    }

    /**
     * Changing categoryId while the object is in a hash set or map breaks lookups, since equals
     * and hashCode both depend on it.
     */
    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setProductId(Long productId) {
        this.productId = productId;
    }

    public void setProductName(Integer productName) {
        this.productName = productName;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setUnitPrice(Long unitPrice) {
        this.unitPrice = unitPrice;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(code);
        dest.writeString(msg);
        dest.writeLong(productId);
        dest.writeInt(productName);
        dest.writeInt(buyNum);
        dest.writeLong(unitPrice);
        dest.writeString(unit);
        dest.writeLong(categoryId);
        dest.writeString(categoryName);

    }
}
