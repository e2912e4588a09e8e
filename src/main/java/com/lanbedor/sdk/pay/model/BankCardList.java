/*
 * Response body for a card list query: the cards plus their total count, alongside the ApiResponse
 * fields.
 */
package com.lanbedor.sdk.pay.model;

import com.lanbedor.sdk.common.model.ApiResponse;

import java.util.List;

public class BankCardList extends ApiResponse {

    /**
     * 银行卡列表
     */
    public List<BankCard> bankCardList;

    /** 银行卡总数 */
    public int total;
}
