package com.lanbedor.pnr.seller.beans;

import java.io.Serializable;

/**
 * One withdrawal record. Because it is Serializable, every field type must stay serializable.
 */
public class CashoutBean implements Serializable {
    /**
     * Boxed, so null when unset. Check for null before unboxing.
     */
    private Long amount;
    private String cardNo;
    private String channelIcon;
    private String channelName;
    private String name;
    /**
     * Boxed, so null when unset, which is distinct from any status value.
     */
    private Integer status;
    private Long withdrawId;
    private String withdrawTime;

    /**
     * @return the amount
     */
    public Long getAmount() {
        return amount;
    }

    /**
     * @return the cardNo
     */
    public String getCardNo() {
        return cardNo;
    }

    /**
     * @return the channelIcon
     */
    public String getChannelIcon() {
        return channelIcon;
    }

    /**
     * @return the channelName
     */
    public String getChannelName() {
        return channelName;
    }

    public String getName() {
        return name;
    }

    public Integer getStatus() {
        return status;
    }

    /**
     * @return the withdrawId
     */
    public Long getWithdrawId() {
        return withdrawId;
    }

    /**
     * @return the withdrawTime
     */
    public String getWithdrawTime() {
        return withdrawTime;
    }

    /**
     * @param amount the amount to set
     */
    public void setAmount(Long amount) {
        this.amount = amount;
    }

    /**
     * @param cardNo the cardNo to set
     */
    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    /**
     * @param channelIcon the channelIcon to set
     */
    public void setChannelIcon(String channelIcon) {
        this.channelIcon = channelIcon;
    }

    /**
     * @param channelName the channelName to set
     */
    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    /**
     * @param withdrawId the withdrawId to set
     */
    public void setWithdrawId(Long withdrawId) {
        this.withdrawId = withdrawId;
    }

    /**
     * @param withdrawTime the withdrawTime to set
     */
    public void setWithdrawTime(String withdrawTime) {
        this.withdrawTime = withdrawTime;
    }
}
