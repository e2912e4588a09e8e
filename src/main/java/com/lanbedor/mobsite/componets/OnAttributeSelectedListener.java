/*
 * Callback that receives the attribute value picked in AttributeValuePopupWindow.
 */
package com.lanbedor.mobsite.componets;

import com.dradelio.mobsite.getway.domain.protocol.AttributeValue;

public abstract interface OnAttributeSelectedListener {
    public abstract void onAttributeSelected(AttributeValue attributeValue);
}
