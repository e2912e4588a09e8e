/*
 * Bank card entry with two extra longs, limitBalance and limitTimes, both 0 until set. It inherits
 * Serializable from the base card class.
 */
package com.lanbedor.pnr.seller.beans;

/**
 * 银行卡bean子类， 包含更多信息
 */
public class BankCardWithLimitation extends BankCardBean {
    private long limitBalance;
    private long limitTimes;

    public long getLimitBalance() {
        return limitBalance;
    }

    public long getLimitTimes() {
        return limitTimes;
    }

    public void setLimitBalance(long limitBalance) {
        this.limitBalance = limitBalance;
    }

    public void setLimitTimes(long limitTimes) {
        this.limitTimes = limitTimes;
    }
}
