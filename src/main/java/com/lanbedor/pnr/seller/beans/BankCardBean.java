/*
 * Serializable holder for one bank card entry, with card, bank, account and channel details mostly
 * kept as strings. The isDefault and isQuickPayment flags are strings, and both flag constants
 * hold the string "1". usable is an int and type a boxed Integer. isButtonItem is a boolean that
 * starts false and has no matching card detail. The class has no logic beyond its accessors, so it
 * neither checks nor converts any value.
 */
package com.lanbedor.pnr.seller.beans;

import java.io.Serializable;

/**
 * 银行卡Bean
 */
public class BankCardBean implements Serializable {
    /**
     * Final, unlike FLAG_QUICKPAY, which is a static field that any code can reassign.
     */
    public static final String DEFAULTCARD_FLAG = "1";

    public static String FLAG_QUICKPAY = "1";
    private String accountId;
    private String bankIcon;
    private String bankName;
    private String cardId;
    private String cardMobile;
    private String cardNumber;
    private String channelId;
    private String isDefault;
    private String isQuickPayment;
    private String minAmount;
    private String name;
    private String receiveTime;
    private Integer type;
    private String typeIndex;

    /**
     * A primitive int, so it reads 0 when never set, while type is a boxed Integer and reads null.
     */
    private int usable;

    /**
     * 是否为按钮项
     */
    private boolean isButtonItem = false;

    /**
     * Leaves every field at its default: all strings and type are null, usable is 0 and
     * isButtonItem is false.
     */
    public BankCardBean() {
    }

    public String getAccountId() {
        return accountId;
    }

    public String getBankIcon() {
        return bankIcon;
    }

    public String getBankName() {
        return bankName;
    }

    public String getCardId() {
        return cardId;
    }

    public String getCardMobile() {
        return cardMobile;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getIsDefault() {
        return isDefault;
    }

    public String getIsQuickPayment() {
        return isQuickPayment;
    }

    public String getMinAmount() {
        return minAmount;
    }

    public String getName() {
        return name;
    }

    public String getReceiveTime() {
        return receiveTime;
    }

    public Integer getType() {
        return type;
    }

    public String getTypeIndex() {
        return typeIndex;
    }

    public int getUsable() {
        return usable;
    }

    /**
     * Bean-style naming for a boolean property: the getter is isButtonItem and the setter is
     * setButtonItem.
     */
    public boolean isButtonItem() {
        return isButtonItem;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setBankIcon(String bankIcon) {
        this.bankIcon = bankIcon;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setButtonItem(boolean isButtonItem) {
        this.isButtonItem = isButtonItem;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public void setCardMobile(String cardMobile) {
        this.cardMobile = cardMobile;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setIsDefault(String isDefault) {
        this.isDefault = isDefault;
    }

    public void setIsQuickPayment(String isQuickPayment) {
        this.isQuickPayment = isQuickPayment;
    }

    public void setMinAmount(String minAmount) {
        this.minAmount = minAmount;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setReceiveTime(String receiveTime) {
        this.receiveTime = receiveTime;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public void setTypeIndex(String typeIndex) {
        this.typeIndex = typeIndex;
    }

    public void setUsable(int usable) {
        this.usable = usable;
    }
}
