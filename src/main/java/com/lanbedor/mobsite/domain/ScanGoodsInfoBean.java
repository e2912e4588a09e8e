/*
 * Represents one scanned goods line. It holds the SKU in decoded and encoded form, the original
 * and current price, the original, current, minimum and maximum amounts, selection and validity
 * flags, and product display fields. Identity rests on decodeSku alone: equals and hashCode both
 * read only that field. Two beans with the same decoded SKU but different prices or amounts
 * therefore count as equal in sets and maps. The class is Serializable, which lets
 * ScanShopInfoBean write lists of it into a Parcel.
 */
package com.lanbedor.mobsite.domain;

import java.io.Serializable;

/**
 * 扫描得到商品的信息
 *
 */
public class ScanGoodsInfoBean  implements Serializable {
    private String decodeSku;           //已解码Sku
    private String encodeSku;           //已编码Sku
    /**
     * The original price is a Long, while newPrice below is a preformatted string, so the two
     * cannot be compared without parsing newPrice.
     */
    private Long price;                 //原始价格
    private String  newPrice;             //当前价格
    private Long amount;                //原始数量
    private Long newAmount;             //当前数量
    private Long maxAmount;             //最大可购买数量
    private boolean isSelected;         //是否选中
    private boolean isInvalid;              //有效性

    private Long goodsId;                   //商品Id
    private String goodsTitle;              //商品标题
    private String goodsIconUrl;            //商品图片Url
    private Long minAmount;             //最小购买数量
    private String errorMsg;            //购物车错误信息
    private String attr;                   //商品属性
    private String unit;                   //商品单位

    /**
     * Sets only decodeSku. That is enough for equals and hashCode, so an instance built this way
     * can serve as a key to find a matching bean in a collection.
     */
    public ScanGoodsInfoBean(String decodeSku) {
        this.decodeSku = decodeSku;
    }

    /**
     * Parameter order differs from field order: isSelected and isInvalid come before minAmount and
     * maxAmount. Goods id, title, icon, error message, attribute and unit are left null for later
     * setters.
     */
    public ScanGoodsInfoBean(String decodeSku, String encodeSku, Long price, String newPrice, Long amount,
                             Long newAmount, boolean isSelected, boolean isInvalid, Long minAmount, Long maxAmount) {
        this.decodeSku = decodeSku;
        this.encodeSku = encodeSku;
        this.price = price;
        this.newPrice = newPrice;
        this.amount = amount;
        this.newAmount = newAmount;
        this.isSelected = isSelected;
        this.isInvalid = isInvalid;
        this.minAmount = minAmount;
        this.maxAmount = maxAmount;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        // The exact-class check means a ScanGoodsInfoBeanAdapter never equals a plain
        // ScanGoodsInfoBean, even when both have the same decodeSku.
        if (o == null || getClass() != o.getClass())
            return false;

        ScanGoodsInfoBean bean = (ScanGoodsInfoBean) o;

        // Compares decodeSku without failing on null: beans are equal when both SKUs are null or
        // when they are equal strings. For example, "A" and "A" match, but "A" and null do not.
        return !(decodeSku != null ? !decodeSku.equals(bean.decodeSku) : bean.decodeSku != null);

    }

    public Long getAmount() {
        return amount;
    }

    public String getAttr() {
        return attr;
    }

    public String getDecodeSku() {
        return decodeSku;
    }

    public String getEncodeSku() {
        return encodeSku;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public String getGoodsIconUrl() {
        return goodsIconUrl;
    }

    public Long getGoodsId() {
        return goodsId;
    }

    public String getGoodsTitle() {
        return goodsTitle;
    }

    public Long getMaxAmount() {
        return maxAmount;
    }

    public Long getMinAmount() {
        return minAmount;
    }

    public Long getNewAmount() {
        return newAmount;
    }

    public String getNewPrice() {
        return newPrice;
    }

    public Long getPrice() {
        return price;
    }

    public String getUnit() {
        return unit;
    }

    @Override
    public int hashCode() {
        // Matches equals by hashing decodeSku, and uses 0 when it is null.
        return decodeSku != null ? decodeSku.hashCode() : 0;
    }

    public boolean isInvalid() {
        return isInvalid;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setAmount(Long amount) {
        this.amount = amount;
    }

    public void setAttr(String attr) {
        this.attr = attr;
    }

    /**
     * Changing decodeSku changes equals and hashCode, so do not call this while the bean is in a
     * HashSet or is a HashMap key.
     */
    public void setDecodeSku(String decodeSku) {
        this.decodeSku = decodeSku;
    }

    public void setEncodeSku(String encodeSku) {
        this.encodeSku = encodeSku;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public void setGoodsIconUrl(String goodsIconUrl) {
        this.goodsIconUrl = goodsIconUrl;
    }

    public void setGoodsId(Long goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsTitle(String goodsTitle) {
        this.goodsTitle = goodsTitle;
    }

    public void setInvalid(boolean isInvalid) {
        this.isInvalid = isInvalid;
    }

    public void setMaxAmount(Long maxAmount) {
        this.maxAmount = maxAmount;
    }

    public void setMinAmount(Long minAmount) {
        this.minAmount = minAmount;
    }

    public void setNewAmount(Long newAmount) {
        this.newAmount = newAmount;
    }

    public void setNewPrice(String newPrice) {
        this.newPrice = newPrice;
    }

    public void setPrice(Long price) {
        this.price = price;
    }

    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
