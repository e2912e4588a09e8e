/*
 * Opens CartActivity from the floating cart button by a plain Intent. The SINGLE_TOP flag and
 * slide animation of BaseActivity.startActivity(Class) are not applied here.
 */
package com.lanbedor.mobsite;

import android.content.Intent;
import android.view.View;

final class CartClickListener implements View.OnClickListener {
    final BaseActivity baseActivity;

    CartClickListener(BaseActivity baseActivity) {
	this.baseActivity = baseActivity;
    }

    public final void onClick(View v) {
	this.baseActivity.startActivity(new Intent(this.baseActivity, CartActivity.class));
    }

}
