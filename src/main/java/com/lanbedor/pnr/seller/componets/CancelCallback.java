package com.lanbedor.pnr.seller.componets;

/**
 * Told when the user cancels an UploadProgressDialog.
 */
public interface CancelCallback {
	void onCancel();
}
