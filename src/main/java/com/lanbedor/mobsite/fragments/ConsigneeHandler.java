/*
 * Reloads the consignee list on message 1 or 2, whose obj is a consignee id. If that id matches
 * the selected consignee, the selection is dropped first so the reload cannot restore it.
 */
package com.lanbedor.mobsite.fragments;

import android.os.Handler;
import android.os.Message;

final class ConsigneeHandler extends Handler {
	final BookUserFragment owner;
	
	ConsigneeHandler(BookUserFragment owner) {
		this.owner = owner;
	}

	@Override
	public void handleMessage(Message msg) {
		switch(msg.what){
		case 1:
		case 2:
			Long consigneeId = (Long)msg.obj;
			if (consigneeId != null && owner.selectedConsignee != null) {
				if (consigneeId.intValue() == owner.selectedConsignee.getId().intValue()) {
					owner.selectedConsignee = null;
				}
			}
			owner.loadConsignees();
			break;
		}
	}
}
