package com.lanbedor.pnr.seller.componets;

import android.os.Handler;
import android.os.Message;

/**
 * Message 1 merges the editor's neighbouring text boxes, after a view was added or removed.
 */
final class RichEditTextHandler extends Handler {

	final RichEditText editor;

	RichEditTextHandler(RichEditText editor) {
		this.editor = editor;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 1) {
			RichEditText.mergeEditTexts(editor);
		}
	}
}
