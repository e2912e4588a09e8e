/*
 * Response describing one bill in detail. It repeats the fields of a bill list row and adds bank,
 * payment, order, contact, comment, picture, show URL and refund data. The accessors only store
 * and return values, so no field is checked, converted or formatted here.
 */
package com.lanbedor.pnr.seller.beans;

import com.lanbedor.pnr.seller.net.BaseResponse;

public class BillDetailResponse extends BaseResponse {
    /**
     * amount is a string while refundAmount is a nullable Long, so comparing the two requires
     * parsing amount first.
     */
    private String amount;
    private String bankName;
    private String billId;
    private String billTitle;
    private String buyerAccount;
    private String comment;

    private String goodsPictureUrl;
    private String iconUrl;
    private String mobile;
    private String orderNumber;
    private String payType;
    /**
     * Boxed, so it is null when absent rather than 0. Unboxing it without a null check throws
     * NullPointerException.
     */
    private Long refundAmount;

    private String sellerAccount;
    private String showUrl;
    /**
     * A primitive int that reads 0 when unset, which a caller cannot tell apart from a real status
     * of 0.
     */
    private int status;
    private String tradeTime;
    /**
     * tradeType and payType are plain strings; this class keeps no list of allowed values for
     * them.
     */
    private String tradeType;
    private String userName;

    public String getAmount() {
        return amount;
    }

    /**
     * @return the bankName
     */
    public String getBankName() {
        return bankName;
    }

    public String getBillId() {
        return billId;
    }

    public String getBillTitle() {
        return billTitle;
    }

    public String getBuyerAccount() {
        return buyerAccount;
    }

    public String getComment() {
        return comment;
    }

    public String getGoodsPictureUrl() {
        return goodsPictureUrl;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getMobile() {
        return mobile;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public String getPayType() {
        return payType;
    }

    public Long getRefundAmount() {
        return refundAmount;
    }

    public String getSellerAccount() {
        return sellerAccount;
    }

    public String getShowUrl() {
        return showUrl;
    }

    public int getStatus() {
        return status;
    }

    public String getTradeTime() {
        return tradeTime;
    }

    public String getTradeType() {
        return tradeType;
    }

    public String getUserName() {
        return userName;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    /**
     * @param bankName the bankName to set
     */
    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setBillId(String billId) {
        this.billId = billId;
    }

    public void setBillTitle(String billTitle) {
        this.billTitle = billTitle;
    }

    public void setBuyerAccount(String buyerAccount) {
        this.buyerAccount = buyerAccount;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setGoodsPictureUrl(String goodsPictureUrl) {
        this.goodsPictureUrl = goodsPictureUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public void setRefundAmount(Long refundAmount) {
        this.refundAmount = refundAmount;
    }

    public void setSellerAccount(String sellerAccount) {
        this.sellerAccount = sellerAccount;
    }

    public void setShowUrl(String showUrl) {
        this.showUrl = showUrl;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTradeTime(String tradeTime) {
        this.tradeTime = tradeTime;
    }

    public void setTradeType(String tradeType) {
        this.tradeType = tradeType;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
