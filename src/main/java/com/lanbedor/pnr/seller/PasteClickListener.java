/*
 * Confirms the paste offered by SearchPasteLongClickListener. It copies the text of the clip's
 * first item into the order search box, then closes the dialog.
 */
package com.lanbedor.pnr.seller;

import android.content.ClipData;
import android.view.View;

import com.lanbedor.pnr.seller.componets.ConfirmDialog;

final class PasteClickListener implements View.OnClickListener {
	
	final SearchPasteLongClickListener outer;
	
	final ClipData clipData;
	
	final ConfirmDialog dialog;
	
	PasteClickListener(SearchPasteLongClickListener outer, ClipData clipData, ConfirmDialog dialog) {
		this.outer = outer;
		this.clipData = clipData;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		// Uses the ClipData captured at long-press time, not the clipboard's current contents.
		outer.activity.headerBar.setSearchInput(clipData.getItemAt(0).getText().toString());
		dialog.dismissDialog();
	}
}
