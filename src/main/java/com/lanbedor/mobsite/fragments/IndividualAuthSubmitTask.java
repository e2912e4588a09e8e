/*
 * Runs after the retry delay and sends the fragment's stored submitReq through requestSender; with
 * no stored request it does nothing.
 */
package com.lanbedor.mobsite.fragments;

final class IndividualAuthSubmitTask implements Runnable {
	final ShowProgressClickListener clickListener;

	IndividualAuthSubmitTask(ShowProgressClickListener clickListener) {
		this.clickListener = clickListener;
	}

	@Override
	public final void run() {
		if (this.clickListener.fragment.submitReq != null) {
			this.clickListener.fragment.requestSender
					.submitEnterpriseAuth(this.clickListener.fragment.submitReq);
		}
	}
}
