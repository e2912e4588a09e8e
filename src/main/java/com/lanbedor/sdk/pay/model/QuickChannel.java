package com.lanbedor.sdk.pay.model;

/**
 * classDesc:代表快捷支付
 */
public final class QuickChannel extends Channel {

    /**需要支付的银行卡*/
    public BankCard bankCard;
}
