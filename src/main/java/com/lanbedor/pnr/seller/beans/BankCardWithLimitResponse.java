/*
 * Response listing bank cards that carry per-card limits. It also holds a total count and two
 * balances, allowBalance and totalBalance, which are set independently of each other and of the
 * list.
 */
package com.lanbedor.pnr.seller.beans;

import com.lanbedor.pnr.seller.net.BaseResponse;

import java.util.List;

public class BankCardWithLimitResponse extends BaseResponse {
    /**
     * The balances and total are primitives, so they read 0 when absent rather than null.
     */
    private long allowBalance;
    private List<BankCardWithLimitation> bankCardList;
    private int total;
    private long totalBalance;

    /**
     * @return the allowBalance
     */
    public long getAllowBalance() {
        return allowBalance;
    }

    public List<BankCardWithLimitation> getBankCardList() {
        return bankCardList;
    }

    public int getTotal() {
        return total;
    }

    public long getTotalBalance() {
        return totalBalance;
    }

    /**
     * @param allowBalance the allowBalance to set
     */
    public void setAllowBalance(long allowBalance) {
        this.allowBalance = allowBalance;
    }

    public void setBankCardList(List<BankCardWithLimitation> bankCardList) {
        this.bankCardList = bankCardList;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setTotalBalance(long totalBalance) {
        this.totalBalance = totalBalance;
    }
}
