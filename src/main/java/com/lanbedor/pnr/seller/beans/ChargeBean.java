package com.lanbedor.pnr.seller.beans;

import java.io.Serializable;

/**
 * One deposit record. Because it is Serializable, every field type must stay serializable.
 */
public class ChargeBean implements Serializable {
    /**
     * amount and depositId are boxed, so they are null when unset. Check before unboxing.
     */
    private Long amount;
    private String channelName;
    private Long depositId;
    private String depositTime;
    private String name;

    /**
     * @return the amount
     */
    public Long getAmount() {
        return amount;
    }

    /**
     * @return the channelName
     */
    public String getChannelName() {
        return channelName;
    }

    /**
     * @return the depositId
     */
    public Long getDepositId() {
        return depositId;
    }

    /**
     * @return the depositTime
     */
    public String getDepositTime() {
        return depositTime;
    }

    public String getName() {
        return name;
    }

    /**
     * @param amount the amount to set
     */
    public void setAmount(Long amount) {
        this.amount = amount;
    }

    /**
     * @param channelName the channelName to set
     */
    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    /**
     * @param depositId the depositId to set
     */
    public void setDepositId(Long depositId) {
        this.depositId = depositId;
    }

    /**
     * @param depositTime the depositTime to set
     */
    public void setDepositTime(String depositTime) {
        this.depositTime = depositTime;
    }

    public void setName(String name) {
        this.name = name;
    }
}
