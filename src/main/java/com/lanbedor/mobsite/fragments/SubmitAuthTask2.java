package com.lanbedor.mobsite.fragments;

final class SubmitAuthTask2 implements Runnable {
	final ShowProgressClickListener clickListener;

	SubmitAuthTask2(ShowProgressClickListener clickListener) {
		this.clickListener = clickListener;
	}

	@Override
	public final void run() {
		// Nothing is sent while submitReq is null; the stored request is reused as it is.
		if (this.clickListener.fragment.submitReq != null) {
			this.clickListener.fragment.requestSender
					.submitEnterpriseAuth(this.clickListener.fragment.submitReq);
		}
	}
}
