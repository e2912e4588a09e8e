package com.lanbedor.pnr.seller.componets;

/**
 * Told which part of a HeaderBar was tapped.
 */
public interface OnHeaderBtnClickListener {

	void onLeftBtnClicked();

	void onTitleClicked();

	void onRightBtnClicked();

	void onRightBtn2Clicked();
}
