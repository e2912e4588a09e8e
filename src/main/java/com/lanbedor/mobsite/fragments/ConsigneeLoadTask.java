/*
 * A Runnable posted by BookUserFragment.loadConsignees that sends an empty GetConsigneeListReq to
 * the consignee list endpoint. ConsigneeResponseHandler reaches the fragment through this task's
 * owner field.
 */
package com.lanbedor.mobsite.fragments;

import com.lanbedor.mobsite.net.ApiClient;
import com.dradelio.mobsite.getway.domain.protocol.cart.GetConsigneeListReq;

final class ConsigneeLoadTask implements Runnable {
	final BookUserFragment owner;
	
	ConsigneeLoadTask(BookUserFragment owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		ApiClient.postJson(owner.getActivity(),
				"/mobsiteApp/consignee/getConsigneeList.do", 
				new GetConsigneeListReq(), 
				new ConsigneeResponseHandler(this));
	}

}
