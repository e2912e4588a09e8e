/*
 * Holds one bank card's details in public fields; being Serializable, the whole card can be put
 * into a Bundle and handed between payment pages.
 */
package com.lanbedor.sdk.pay.model;

import java.io.Serializable;

public class BankCard implements Serializable {
	private static final long serialVersionUID = 1L;

	public boolean isButtonItem = false;

	/**银行卡的id*/
    public String cardId;

    /**持卡人姓名*/
    public String name;

    /**银行卡类型*/
    public int type;

    public String typeIndex;

    public String limit;

    /**验证码*/
    public String cvv;

    /**银行卡可用状态*/
    public int usable;

    public String receiveTime;

    /**银行卡卡号*/
    public String cardNumber;

    /**最低金额*/
    public String minAmount;

    /**银行卡名*/
    public String bankName;

    public String accountId;

    public String bankIcon;

    /**手机号*/
    public String cardMobile;

    public String channelId;

    public String idNumber;

    public String isDefault;

    public String isQuickPayment;

    public String paymentTypeId;

    /**
     * Two cards are equal when their card numbers match, whatever their other fields hold;
     * anything that is not a BankCard falls back to the identity comparison of Object.
     */
    @Override
    public boolean equals(Object o) {
        if (o != null && o instanceof BankCard) {
            return cardNumber.equals(((BankCard) o).cardNumber);
        }
        return super.equals(o);
    }
}
