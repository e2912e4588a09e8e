package com.lanbedor.pnr.seller.componets;

/**
 * Told which photo of a RichEditText was tapped or long-pressed.
 */
public interface ItemListener {
	void onItemClick(int pos);

	void onItemLongClick(int pos);
}
