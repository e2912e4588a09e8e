/*
 * Shows the list of banks for one card type and returns the chosen bank to the calling activity.
 * The card type comes from the "ek_cardtype" argument in onCreateView. loadBanks posts a secure
 * form request whenever the fragment resumes or becomes visible again. BankListHandler fills banks
 * and the adapter from the response. A tap puts the bank's name, ids and the card type into a
 * result intent and finishes the activity.
 */
package com.lanbedor.pnr.seller.logistics;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.lanbedor.mobsite.util.TradeConstants;
import com.lanbedor.pnr.seller.adapter.BankAdapter;
import com.lanbedor.pnr.seller.beans.BankBean;
import com.lanbedor.pnr.seller.net.ApiClient;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class BankSelectFragment extends BaseFragment implements OnItemClickListener {
	BankAdapter bankAdapter;

	private ApiClient bankRequest = null;
	List<BankBean> banks = null;
	private Activity activity = null;
	/**
	 * This default is overwritten in onCreateView by the "ek_cardtype" argument. If that argument
	 * is missing, getString returns null.
	 */
	String cardType = TradeConstants.TYPE_ONE + "";

	void loadBanks() {
		if (bankRequest == null) {
			// The client is created on first use and then reused, so its dialog flags set below
			// apply to every later request.
			bankRequest = new ApiClient(this.activity, "dilipay.channel.list.get");
		}
		Map<String, String> params = new HashMap<String, String>();
		params.put("bizType", "2");
		bankRequest.dismissOnTouchOutside = true;
		bankRequest.showDialog = true;
		// Each call builds a new BankListHandler, and that handler replaces the contents of banks
		// when the response arrives.
		bankRequest.postSecureForm(params, new BankListHandler(this));

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		// Pull-to-refresh and load-more are turned off, so the list is filled only through
		// loadBanks.
		this.listView.setPullLoadEnable(false);
		this.listView.setPullRefreshEnable(false);
		this.listView.setOnItemClickListener(this);
		Bundle arg = this.getArguments();
		// getArguments() is used without a null check, so the fragment must be created with an
		// arguments bundle.
		this.cardType = arg.getString("ek_cardtype");
		bankAdapter = new BankAdapter(this.activity);
		this.listView.setAdapter(bankAdapter);
		return this.rootView;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		this.activity = activity;
	}
	
	
	/**
	 * Showing a hidden fragment reloads the list, because onResume does not run when only the
	 * visibility changes.
	 */
	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		if(!hidden){
			this.loadBanks();
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The list position is reduced by one to index banks, so each data row is expected one row
		// below its index in banks.
		BankBean bank = this.banks.get(position - 1);
		Intent intent = new Intent();
		intent.putExtra("ek_cardtype", this.cardType);
		intent.putExtra("ek_banknm", bank.channelName);
		intent.putExtra("ek_bankid", bank.channelId + "");
		intent.putExtra("ek_paymentid", bank.paymentTypeId + "");
		// The bank and payment ids are sent as strings, built with + "", so the receiver reads
		// them with getStringExtra.
		this.activity.setResult(Activity.RESULT_OK, intent);
		this.activity.finish();
	}

	@Override
	public void onResume() {
		super.onResume();
		this.loadBanks();
	}
}
