/*
 * Describes one payment channel with its id, code, name, type flags and icons. isChoosed is local
 * selection state and starts false.
 */
package com.lanbedor.sdk.pay.model;

import java.io.Serializable;

public class Channel implements Serializable {
	/** 支付渠道ID */
	public String channelId;

	/** 支付代码 */
	public String channelCode;

	/** 支付渠道名称 */
	public String channelName;

	public String paymentTypeId;

	/** 渠道标识 */
	public String channelTypeFlag;

	public String channelType;

	public String bigIcon;

    public String smallIcon;

    /** 查看是否选中此项 */
    public boolean isChoosed = false;
}
