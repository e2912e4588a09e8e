/*
 * Lets the user pick one refund or cancellation reason and returns it to the calling activity.
 * onCreate reads reasonType from the arguments. onCreateView sets the title and posts either the
 * refund-reason or the cancel-reason request through a MarketApiPresenter wrapping this fragment.
 * onReceiveArgs parses the JSON for code 51 (cancel reasons) or 52 (refund reasons) into the list
 * adapter, and a single tap on a reason sets it as the activity result and finishes the activity.
 */
package com.lanbedor.mobsite.fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.net.ApiClient;
import com.lanbedor.mobsite.net.SubmitHandler;
import com.lanbedor.mobsite.net.MarketApiPresenter;
import com.lanbedor.mobsite.net.CodeBundleHandler;
import com.lanbedor.mobsite.componets.HeaderBar;
import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.mobsite.util.StringUtil;
import com.dradelio.mobsite.getway.domain.protocol.order.GetCancelOrderReasonReq;
import com.dradelio.mobsite.getway.domain.protocol.order.GetCancelOrderReasonResp;
import com.dradelio.mobsite.getway.domain.protocol.order.GetRefundReasonReq;
import com.dradelio.mobsite.getway.domain.protocol.order.GetRefundReasonResp;

import java.util.List;

/**
* Fragment to select refund or cancel reasons.
*/
public class OrderReasonFragment extends BaseFragment implements View.OnClickListener, AdapterView.OnItemClickListener{

    /**
     * 1 selects the refund request and any other value selects the cancel request; only 2 gives
     * the cancel title.
     */
    private int reasonType = 1; //1 refund
	
    private LinearLayout emptyView;
	private HeaderBar headerBar;
	private ListView reasonList;
	private List<String> reasons;
	private CategoryListAdapter reasonAdapter;
	private MarketApiPresenter presenter;
	private View rootView;
	/**
	 * Holds at most one entry, the selected position mapped to 100, because every click clears it
	 * first.
	 */
	private SparseArray<Integer> checkedStates = new SparseArray<Integer>();
    /**
     * -1 means no reason is selected.
     */
    private int selectedPosition = -1; 
	
	@Override
	@SuppressLint("InflateParams")
	public final View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.order_reason_list_prepare, null);
		reasonList = (ListView)rootView.findViewById(R.id.reason_listview);
		headerBar = (HeaderBar)rootView.findViewById(R.id.refund_reason_filter_header);
		if(reasonType == 2){
			headerBar.setTitle("取消原因");
		} else {
			headerBar.setTitle("退款原因");
		}
		headerBar.setRightBtn2ClickListener(this);
		headerBar.setSetRightBtn2Visible(View.INVISIBLE);
		headerBar.setBackLeftBtnClickListener(this);
		emptyView = (LinearLayout)rootView.findViewById(R.id.rl_shop_page_listview_empty);
		// The presenter is created once and reused if the view is rebuilt.
		if (presenter == null){
			presenter = new MarketApiPresenter(this);
		}
		if(reasonType == 1){
			// When offline, no request is sent. The fragment is called directly with code -1 and a
			// null bundle, which neither branch of onReceiveArgs handles, so only the base class
			// sees it.
			if (!MarketApiPresenter.isNetworkAvailable()) {
				if (MarketApiPresenter.isFragmentAlive(presenter.fragment)) {
					presenter.fragment.onReceiveArgs(-1, null);
				}
			} else {
				GetRefundReasonReq req = new GetRefundReasonReq();
				ApiClient.postJson(presenter.fragment.getActivity(), "/mobsiteApp/order/getRefundReason.do", req,
						new CodeBundleHandler(presenter));
			}
		} else {
			if (!MarketApiPresenter.isNetworkAvailable()) {
				if (MarketApiPresenter.isFragmentAlive(presenter.fragment)) {
					presenter.fragment.onReceiveArgs(-1, null);
				}
			} else {
				GetCancelOrderReasonReq req = new GetCancelOrderReasonReq();
				ApiClient.postJson(presenter.fragment.getActivity(), "/mobsiteApp/order/getCancelReason.do", req,
						new SubmitHandler(presenter));
			}
		}
		
		
		
		return rootView;
	}

	@Override
	public final void onReceiveArgs(int requestCode, Bundle codeBundle) {
		// Code 51 carries a cancel-reason response as a JSON string under the key json. An empty
		// string shows the server-busy toast and returns before the base class is called.
		if(requestCode == 51 && codeBundle != null){
			String json = codeBundle.getString("json");
			if (StringUtil.isEmpty(json)) {
	            AppUtils.showToast(getString(R.string.server_busy));
	            return;
	        }
			GetCancelOrderReasonResp resp = JSON.parseObject(json, GetCancelOrderReasonResp.class);
			// The adapter is created once and reused, while the list gets the adapter and the
			// click listener again on every response.
			if (reasonAdapter == null) {
	            reasonAdapter = new CategoryListAdapter(this, getActivity());
	        }
			reasonList.setAdapter(reasonAdapter);
            reasonList.setOnItemClickListener(this);
            reasons = resp.getReasons();
            // The empty view is attached only when the server returns no reasons.
            if(reasons.size() == 0){
            	reasonList.setEmptyView(emptyView);
            }
			reasonAdapter.setReasons(reasons);
		} else if(requestCode == 52 && codeBundle != null){
			String json = codeBundle.getString("json");
			if (StringUtil.isEmpty(json)) {
	            AppUtils.showToast(getString(R.string.server_busy));
	            return;
	        }
			GetRefundReasonResp resp = JSON.parseObject(json, GetRefundReasonResp.class);
			if (reasonAdapter == null) {
	            reasonAdapter = new CategoryListAdapter(this, getActivity());
	        }
			reasonList.setAdapter(reasonAdapter);
            reasonList.setOnItemClickListener(this);
            reasons = resp.getReasons();
            if(reasons.size() == 0){
            	reasonList.setEmptyView(emptyView);
            }
			reasonAdapter.setReasons(reasons);
		}
		// Every other code, and each handled response whose JSON was not empty, also reaches the
		// base class.
		super.onReceiveArgs(requestCode, codeBundle);
	
	}
	
	@Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
        	// A missing reasonType argument gives 0, which takes the cancel request path.
        	reasonType = args.getInt("reasonType", 0);
        }
        
    }

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
        // Only the header's back button finishes the activity; the right button is made invisible
        // and other ids are ignored.
        case R.id.tv_headerbar_left:
			getActivity().finish();
			break;
        default:
            break;
        }
		
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		
		// Tapping an unselected row makes it the only selection, and tapping the selected row
		// clears it. For example, tapping row 2 gives selectedPosition 2 and checkedStates
		// {2:100}; tapping row 2 again gives -1 and an empty array.
		if (checkedStates.get(position) == null) {
            checkedStates.clear();
            selectedPosition = position;
            checkedStates.put(position, 100);
        } else {
            checkedStates.clear();
            selectedPosition = -1;
        }
        // The adapter is notified so the rows redraw from the new selection state.
        reasonAdapter.notifyDataSetChanged();
        String reason = null;
        if (reasons != null && selectedPosition != -1) {
        	reason = reasons.get(selectedPosition);
        }
        // With a selection, the reason text goes back in the reason extra with RESULT_OK and the
        // activity finishes; deselecting leaves the screen open.
        if (reason != null) {
        	Intent intent = new Intent();
            intent.putExtra("reason", reason);
            getActivity().setResult(Activity.RESULT_OK, intent);
            getActivity().finish();
            
        }

        
	}
	

}
