/*
 * Response holding a list of bank cards and a separate total count; nothing here keeps total equal
 * to the list size.
 */
package com.lanbedor.pnr.seller.beans;

import com.lanbedor.pnr.seller.net.BaseResponse;

import java.util.List;

public class BankCardResponse extends BaseResponse {
    private List<BankCardBean> bankCardList;
    private int total;

    public List<BankCardBean> getBankCardList() {
        return bankCardList;
    }

    public int getTotal() {
        return total;
    }

    public void setBankCardList(List<BankCardBean> bankCardList) {
        this.bankCardList = bankCardList;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
