package com.lanbedor.mobsite.fragments;

import android.os.Bundle;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.adapter.ActivityBaseAdapter;
import com.lanbedor.mobsite.net.ApiClient;
import com.lanbedor.mobsite.widget.LightProgressDialog;
import com.dradelio.mobsite.getway.domain.base.BaseListReq;
import com.dradelio.mobsite.getway.domain.base.BaseListResp;
import com.dradelio.mobsite.getway.domain.protocol.user.DelFavoriteInfoReq;
import com.dradelio.mobsite.getway.domain.protocol.user.DelFavoriteInfoResp;

/**
 * Generic implementation, provide data management methods, including get.
 * <br/><br/>Also provide facility for remote delete some data with context menu.
 *
 * @param <REQ> Request object to get data
 * @param <RESP> Response object to get data
 * @param <ENTITY> The data structure get by {@code REQ}
 */
public abstract class DeletableListFragment<
REQ extends BaseListReq, 
RESP extends BaseListResp,
ENTITY,
ADAPTER extends ActivityBaseAdapter<ENTITY>,
DEL_REQ extends DelFavoriteInfoReq,
DEL_RESP extends DelFavoriteInfoResp> 
extends BaseListFragment<REQ, RESP, ENTITY, ADAPTER> {

	private static final String TAG = DeletableListFragment.class.getSimpleName();
	/**
	 * Created lazily on the first delete and then reused. It is shown while a delete request is in
	 * flight.
	 */
	LightProgressDialog loadingDialog;
	private ListView deletableListView;

	public DeletableListFragment(Class<RESP> responseClass) {
		super(responseClass);
	}
	
	/**
	 * Does nothing when the dialog was never created or is already hidden.
	 */
	final void dismissLoading(){
		if(loadingDialog != null && loadingDialog.isShowing()) loadingDialog.dismiss();
	}
	
	protected abstract String getDeleteApi();

	/**
	 * Called once the list view is found, before its context menu is set. Subclasses may set it up.
	 */
	protected void onListViewCreated(ListView listView) {
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = super.onCreateView(inflater, container, savedInstanceState);
		deletableListView = (ListView)view.findViewById(R.id.list);
		// onListViewCreated runs before the context-menu listener is attached.
		onListViewCreated(deletableListView);
		deletableListView.setOnCreateContextMenuListener(new ContextMenuCreateListener(this));
		return view;
	}
	
	@Override
	public final boolean onContextItemSelected(MenuItem item) {
		// Only group 0 sends a delete. Every item is still reported as handled because the method
		// returns true.
		if(item.getGroupId() == 0) {//0 means "remove favorite" from contextMenu
			if(loadingDialog == null) {
				loadingDialog = LightProgressDialog.create(getActivity());
				loadingDialog.setCancelable(true);
				loadingDialog.setCanceledOnTouchOutside(true);
				loadingDialog.setOnDismissListener(null);
				loadingDialog.setOnCancelListener(new DialogCancelListener(this));
			}
			loadingDialog.show();
			// Menu positions count the list header, so 1 is subtracted: position 3 maps to adapter
			// index 2.
			int index = ((AdapterView.AdapterContextMenuInfo)item.getMenuInfo()).position - 1;//header view position is taken into account
			DEL_REQ request = buildDeleteRequest(index);
			// The handler receives the same index the request was built from, so the result can be
			// matched to that row.
			ApiClient.postJson(getActivity(), getDeleteApi(), request, new DeleteFavoriteHandler(this, index));
		}
		return true;
	}

	@Override
	public void onCreateContextMenu(ContextMenu menu, View v,
			ContextMenu.ContextMenuInfo menuInfo) {
		super.onCreateContextMenu(menu, v, menuInfo);
	}

	protected abstract String getItemTitle(int index);
	
	protected abstract DEL_REQ buildDeleteRequest(int index);

	@Override
	protected final void onRefreshStart() {
		super.onRefreshStart();
		// A refresh starting hides any loading dialog left from a delete.
		dismissLoading();
	}

}
