/*
 * Lists the bank cards that support quick payment. onCreateView reads a serialized card list from
 * the arguments, keeps only the cards whose isQuickPayment is "1", and shows them through
 * BankCardAdapter. A tap stores the row index in selectedIndex and removes the fragment, the add
 * view opens BankChooseFragment, and back calls showFragment.
 */
package com.lanbedor.sdk.pay.ui.bankcard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.lanbedor.sdk.common.fragment.KeyHandlingFragment;
import com.lanbedor.sdk.pay.PayLayout;
import com.lanbedor.sdk.pay.PayId;
import com.lanbedor.sdk.pay.adapter.BankCardAdapter;
import com.lanbedor.sdk.pay.model.BankCard;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * 快捷支付已经支持的银行
 * 
 */
public class QuickBankListFragment extends KeyHandlingFragment {
	
	/**
	 * 用于获取银行卡列表的key
	 */
	public final static String BANK_CARD_LIST_KEY = QuickBankListFragment.class.getSimpleName()
			+ ".extra.key.bank_card_list";

	/**
	 * 列表
	 */
	private ListView listView;

	/**
	 * 	已支持的银行卡列表
	 */
	private List<BankCard> bankCards;

	/**
	 * 	被选中的item的下标
	 */
	public int selectedIndex;

	/**
	 * 	适配器
	 */
	public BankCardAdapter adapter;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		final View view = inflater.inflate(
				PayLayout.fragment_dilipay_sdk_quick_bank_list,
				container, false);
		view.findViewById(PayId.button_back).setOnClickListener(
				new QuickBankBackClickListener(this));
		view.findViewById(PayId.view_add).setOnClickListener(
				new AddCardClickListener(this));
		// The argument under BANK_CARD_LIST_KEY must be present, because a null list makes the
		// loop below throw.
		this.bankCards = (List<BankCard>) this.getArguments().getSerializable(
				BANK_CARD_LIST_KEY);
		this.listView = (ListView) view.findViewById(PayId.list);
		adapter = new BankCardAdapter(getActivity());
		final List<BankCard> temp = new ArrayList<BankCard>();
		for (BankCard bankCard : this.bankCards) {
			// Cards with a null flag are skipped. Example: flags 1, 0 and null give a one-item
			// list, so selectedIndex counts within that filtered list, not within bankCards.
			if (bankCard.isQuickPayment != null
					&& bankCard.isQuickPayment.toLowerCase().equals("1")) {
				temp.add(bankCard);
			}
		}
		adapter.setItems(temp);
		this.listView.setAdapter(this.adapter);
		this.listView.setOnItemClickListener(new BankItemClickListener(this));
		return view;
	}

	@Override
	protected void handleBack() {
		this.showFragment(this);
	}

}
