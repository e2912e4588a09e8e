/*
 * Maps a pay-type code to a row tag, which carries a display color, and to a pay-method name.
 * Codes 10 and 20 get the online and offline tags and their names from
 * TradeConstants.payMethodNames. Any other code gets DEFAULT, which is white, and an empty name.
 * The hex colors are parsed once, when the enum is initialized.
 */
package com.lanbedor.pnr.seller.adapter;

import android.graphics.Color;

import com.lanbedor.mobsite.util.TradeConstants;

enum OrderTag {
    DEFAULT(Color.WHITE),
    PAY_TYPE_ONLINE(Color.parseColor("#F5D76B")),
    PAY_TYPE_OFFLINE(Color.parseColor("#F8776C")),
    PICKUP_TYPE_SELF(Color.parseColor("#929FD8")),
    PICKUP_TYPE_SEND_HOME(Color.parseColor("#65C7EB")),
    PICKUP_TYPE_SPOT_TRANSACTION(Color.parseColor("#7CCEA4"));
    
    /**
     * Packed ARGB color int, as returned by Color.parseColor or a Color constant.
     */
    int color;
    
    OrderTag(int color) {
        this.color = color;
    }

    static OrderTag fromPayType(int payType) {
        OrderTag tag;
        switch (payType) {
        case 10:
            tag = PAY_TYPE_ONLINE;
            break;
        case 20:
            tag = PAY_TYPE_OFFLINE;
            break;
        default:
            tag = DEFAULT;
            break;
        }
        return tag;
    }

    /**
     * The name table is consulted only for 10 and 20; other codes return "" without a lookup.
     */
    static String payTypeName(int payType) {
        String name;
        switch (payType) {
        case 10:
            name = TradeConstants.payMethodNames.get(10);
            break;
        case 20:
            name = TradeConstants.payMethodNames.get(20);
            break;
        default:
            name = "";
            break;
        }
        return name;
    }

}
