package com.lanbedor.sdk.pay.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * classDesc:支付界面需要的订单信息
 */
public class InnerOrder implements Serializable {

    /**账单列表*/
    public ArrayList<String> billList;

    /**是否为支付*/
    public boolean isPay = true;

    /**登录凭证*/
    public String loginToken;

    /**总金额*/
    public String amount;

    /**账户Id*/
    public String accountId;
}
