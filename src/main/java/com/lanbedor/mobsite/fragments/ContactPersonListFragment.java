/*
 * Shows the buyer's contact persons in a paged XListView and returns the tapped one to the calling
 * activity as its result. Pages of 20 come from loadContactPersons, whose reply handler fills
 * persons, the list shared with the adapter, and then calls refreshListState to turn load-more on
 * or off. pageNum, maxPageNum and loadingMore are read and changed by onRefresh, onLoadMore and
 * that handler, while edit and delete actions go through AddressActionListener and its dialog
 * listeners, which also change persons.
 */
package com.lanbedor.mobsite.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.adapter.ContactActionListener;
import com.lanbedor.mobsite.adapter.ContactAddressAdapter;
import com.lanbedor.mobsite.net.ApiClient;
import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.mobsite.widget.LightProgressDialog;
import com.lanbedor.pnr.seller.componets.ListListener;
import com.lanbedor.pnr.seller.componets.XListView;
import com.dradelio.mobsite.getway.domain.protocol.logistic.buyer.ContactPerson;
import com.dradelio.mobsite.getway.domain.protocol.logistic.buyer.request.GetContactPersonListReq;

import java.util.ArrayList;

public final class ContactPersonListFragment extends Fragment implements
		AdapterView.OnItemClickListener, ListListener {
	
	/**
	 * Created on first use and reused, so repeated loads share one dialog.
	 */
	private LightProgressDialog loadingDialog = null;
	public static ContactPersonListFragment newInstance() {
		return new ContactPersonListFragment();
	}

	public ArrayList<ContactPerson> persons = new ArrayList<ContactPerson>();

	int maxPageNum = 0;

	/**
	 * Page being requested, counted from 1; maxPageNum starts at 0 and is set from each successful
	 * reply.
	 */
	public int pageNum = 1;

	private View rootView;

	/**
	 * True while the latest request is a load-more, which tells the reply handler to append rather
	 * than replace and to step pageNum back on failure.
	 */
	public boolean loadingMore = false;

	public ContactAddressAdapter adapter;
	private ContactActionListener actionListener;

	XListView listView;

	public ContactPerson currentPerson;

	protected View blankView;

	protected ImageView blankImage;

	protected TextView blankText;

	protected Button blankButton;
	
	public ContactPersonListFragment() {
		// The action listener is built once here and handed to the adapter in onCreateView.
		actionListener = new AddressActionListener(this);
	}

	
	
	final void showLoadingDialog() {
		if (getActivity() != null) {
			if (loadingDialog == null) {
				loadingDialog = LightProgressDialog.create(getActivity());
			}
			if (loadingDialog.isShowing() == false) {
				loadingDialog.show();
			}
		}
	}
	
	final void dismissLoadingDialog(){
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog
					.dismiss();
		}
	}
	
	

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The root view is inflated once and reused when the view is recreated, keeping the list,
		// adapter and blank views.
		if (rootView == null) {
			rootView = inflater.inflate(
					R.layout.fragment_freight_order_address_list, null);

			listView = (XListView) rootView.findViewById(R.id.address_list);
			adapter = new ContactAddressAdapter(this, persons, actionListener);
			adapter.selectedContact = currentPerson;
			adapter.notifyDataSetChanged();
			listView.setAdapter(adapter);
			listView.setXListViewListener(this);
			listView.setOnItemClickListener(this);
			// Both pull gestures start off; refreshListState turns load-more on once a reply shows
			// more pages.
			listView.setPullLoadEnable(false);
			listView.setPullRefreshEnable(false);
			blankView = rootView.findViewById(R.id.i_blank);
			if (blankView != null) {
				blankImage = (ImageView) blankView.findViewById(R.id.iv_blank_pic);
				blankText = (TextView) blankView.findViewById(R.id.tv_blank_tip);
				blankButton = (Button) blankView.findViewById(R.id.btn_blank_op);
			}
		}
		ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            // A reused root view may still sit in its old parent, and Android refuses to add a
            // view that already has one.
            parent.removeView(rootView);
        }
        // Only an empty list triggers a load, and that load shows the progress dialog.
        if (persons == null || persons.size() <= 0) {
        	loadContactPersons(true);
        }
		return rootView;
	}

	@Override
	public void onRefresh() {
		pageNum = 1;
		loadingMore = false;
		loadContactPersons(false);
	}
	
	@Override
	public void onLoadMore() {
		// For example, with pageNum 1 and maxPageNum 3 this asks for page 2; at page 3 it only
		// refreshes state and disables load-more.
		if (pageNum < maxPageNum) {
			loadingMore = true;
			pageNum += 1;
			loadContactPersons(false);
		} else {
			refreshListState();
			listView.setPullLoadEnable(false);
		}
	}
	
	@Override
	public final void onDetach() {
		dismissLoadingDialog();
		super.onDetach();
	}
	
	/**
	 *  查询收货人地址
	 */
	public final void loadContactPersons(boolean showDialog) {
		GetContactPersonListReq requestVo=new GetContactPersonListReq();
		requestVo.setType(2);
		requestVo.setPageNum(pageNum);
		requestVo.setPageSize(20);
		if (getActivity() != null) {
			if (showDialog == true) {
				showLoadingDialog();
			}
			ApiClient.postJson(getActivity(), "/mobsiteApp/buyer/logistics/getContactPersonList.do", requestVo, new ContactListResponseHandler(this));
		}
	}
	
	/***
	 * 显示暂无数据的空白界面，提示暂无数据
	 */
	public final void showEmptyView() {
		if (blankView != null) {
			blankImage.setImageResource(R.drawable.common_no_data);
			if (TextUtils.isEmpty("您还没有添加收货人，请添加收货人")) {
				blankText.setText(R.string.seller_tip_no_data);
			} else {
				blankText.setText("您还没有添加收货人，请添加收货人");
			}
			blankButton.setVisibility(View.GONE);
			blankView.setVisibility(View.VISIBLE);
		}
		listView.setVisibility(View.GONE);
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The click position runs one ahead of persons, so position 1 returns persons[0] as the
		// "address" extra.
		if (persons.size() >= position) {
			Intent intent = new Intent();
			intent.putExtra("address", persons.get(position - 1));
			getActivity().setResult(Activity.RESULT_OK, intent);
			getActivity().finish();
		}
	}
	
	protected final void hideBlankView(){
		blankView.setVisibility(View.GONE);
	}
	
	public final void refreshListState() {
		// Load-more stays on only while pages remain: pageNum 2 of 3 enables it, 3 of 3 disables
		// it.
		if (pageNum >= maxPageNum) {
			listView.setPullLoadEnable(false);
		} else {
			listView.setPullLoadEnable(true);
		}
		dismissLoadingDialog();
		listView.stopRefresh();
		listView.stopLoadMore();
		listView.setRefreshTime(AppUtils.currentDateTime());
	}

}
