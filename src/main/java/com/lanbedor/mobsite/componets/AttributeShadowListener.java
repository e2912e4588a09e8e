/*
 * Closes the attribute value popup when the view this listener is attached to, the layout's shadow
 * view, is tapped.
 */
package com.lanbedor.mobsite.componets;

import android.view.View;

final class AttributeShadowListener implements View.OnClickListener {
    final AttributeValuePopupWindow popup;

    AttributeShadowListener(AttributeValuePopupWindow popup) {
        this.popup = popup;
    }

    @Override
    public final void onClick(View view) {
        this.popup.dismiss();
    }
}
