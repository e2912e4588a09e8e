/*
 * Maps an order's pay-type and delivery-type codes to label tags that carry a background color,
 * and to label text from TradeConstants. payTypeTag and pickupTypeTag return DEFAULT for codes
 * they don't map, which OrderListAdapter treats as hiding the label. The name methods return an
 * empty string for unmapped codes.
 */
package com.lanbedor.pnr.seller.adapter;

import android.graphics.Color;

import com.lanbedor.mobsite.util.TradeConstants;

/**
 * 订单标签，订单列表的支付、取货方式列表定义
 */
enum OrderTypeTag {
	
    /** 默认 */
    DEFAULT(-1), 
    /** 支付 - F5D76B */
    PAY_TYPE_ONLINE(Color.parseColor("#F5D76B")), 
    /** 到付 - F8776C */
    PAY_TYPE_OFFLINE(Color.parseColor("#F8776C")), 
    /** 摄账 - color#1B6BA5 */
    PAY_TYPE_SHEZHANG(Color.parseColor("#1B6BA5")),
    /** 取货 */
    PAY_TYPE_WHENPICKUP(-1),
    /** 取货方式--到店自提 - color#929FD8 */
    PICKUP_TYPE_SELF(Color.parseColor("#929FD8")),
    /** 取货方式--送货到家 - color#65C7EB */
    PICKUP_TYPE_SEND_HOME(Color.parseColor("#65C7EB")), 
    /** 取货方式--面交 - color#7CCEA4 */
    PICKUP_TYPE_SPOT_TRANSACTION(Color.parseColor("#7CCEA4"));
	
    /**
     * An ARGB int from Color.parseColor; DEFAULT and PAY_TYPE_WHENPICKUP hold -1, which as ARGB is
     * opaque white.
     */
    final int color;
	
    OrderTypeTag(int color) {
    	this.color = color;
    }
	
    /**
     * 获取支付方式
     */
    static OrderTypeTag payTypeTag(int type) {
    	OrderTypeTag tag;
		switch (type) {
		// 20 ：线上到付，10：在线支付，40商铺摄账
		case 10:
			tag = PAY_TYPE_ONLINE;
			break;
		case 20:
			tag = PAY_TYPE_OFFLINE;
			break;
		case 40:
			tag = PAY_TYPE_SHEZHANG;
			break;
		default:
			tag = DEFAULT;
		}
		return tag;
    }
    /**
     * 获取支付的文字描述
     */
    static String payTypeName(int type) {
    	String name;
    	switch (type) {
    	case 10:
    		name = TradeConstants.payMethodNames.get(10);
    		break;
		case 20:
			name = TradeConstants.payMethodNames.get(20);
			break;
		// Code 30 has a name here, but payTypeTag gives it DEFAULT, so the adapter never shows
		// this text.
		case 30:
			name = TradeConstants.payMethodNames.get(30);
			break;
		case 40:
			name = TradeConstants.payMethodNames.get(40);
			break;
		default:
			name = "";	
		}
    	return name;
    }
    
    /**
     * 获取取货方式标签
     */
    static OrderTypeTag pickupTypeTag(int type) {
    	OrderTypeTag tag;
    	switch (type) {
		// 到店自提
		case 10:
			tag = PICKUP_TYPE_SELF;
			break;
		// 送货到家
		case 20:
			tag = PICKUP_TYPE_SEND_HOME;
			break;
		case 30:
			tag = PICKUP_TYPE_SPOT_TRANSACTION;
			break;
		// Any other code, such as delivery type 40, gets DEFAULT and so no label.
		default:
			tag = DEFAULT;
		}
    	return tag;
    }
    
    /**
     * 获取取货标签名称
     */
    static String pickupTypeName(int type) {
    	String name;
    	switch (type) {
    	case 10:
    		name = TradeConstants.deliveryModeNames.get(10);
    		break;
		case 20:
			name = TradeConstants.deliveryModeNames.get(20);
			break;
		case 30:
			name = TradeConstants.deliveryModeNames.get(30);
			break;
		default:
			name = "";	
		}
    	return name;
    }
}
