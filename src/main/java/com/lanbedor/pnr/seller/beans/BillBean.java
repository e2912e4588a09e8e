/*
 * Row of a bill list holding the amount, ids, title, buyer and seller accounts, icon, status and
 * trade time. Amount and trade time are strings, so any parsing or formatting happens where they
 * are read.
 */
package com.lanbedor.pnr.seller.beans;

public class BillBean {
    /**
     * Held as text rather than a number, so callers that add or compare amounts must parse it
     * first.
     */
    private String amount;
    private String billId;
    private String billTitle;
    private String buyerAccount;
    private String iconUrl;
    private String sellerAccount;
    /**
     * A primitive int, so an unset status reads 0 and cannot be told apart from a status of 0.
     */
    private int status;
    private String tradeTime;

    public String getAmount() {
        return amount;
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

    public String getIconUrl() {
        return iconUrl;
    }

    public String getSellerAccount() {
        return sellerAccount;
    }

    public int getStatus() {
        return status;
    }

    public String getTradeTime() {
        return tradeTime;
    }

    public void setAmount(String amount) {
        this.amount = amount;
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

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setSellerAccount(String sellerAccount) {
        this.sellerAccount = sellerAccount;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTradeTime(String tradeTime) {
        this.tradeTime = tradeTime;
    }
}
