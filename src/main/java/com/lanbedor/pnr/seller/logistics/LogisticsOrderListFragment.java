/*
 * Shows the seller's paged list of logistics orders from the getOrders endpoint, with an optional
 * status filter taken from the fragment arguments. The base list fragment loads pages through
 * buildRequest, getUrl, checkResponse and getItems, and renders them with a LogisticsOrderAdapter
 * that holds this fragment as host. Requests come back through handle, which reloads, starts
 * activities, shows event fragments or passes them on. A result code of 20001 from a child
 * activity reloads the first page.
 */
package com.lanbedor.pnr.seller.logistics;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.lanbedor.mobsite.BaseApplication;
import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.adapter.ActivityBaseAdapter;
import com.lanbedor.mobsite.adapter.ActivityResultAdapter;
import com.lanbedor.mobsite.fragments.AbstractListFragment;
import com.lanbedor.mobsite.fragments.EventFragment;
import com.lanbedor.mobsite.fragments.callback.EmptyRequest;
import com.lanbedor.mobsite.fragments.callback.IntentRequest;
import com.lanbedor.mobsite.fragments.callback.Request;
import com.lanbedor.mobsite.fragments.callback.TargetRequest;
import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.mobsite.widget.LightProgressDialog;
import com.lanbedor.pnr.seller.LogisticsOrderDetailActivity;
import com.lanbedor.pnr.seller.adapter.LogisticsOrderAdapter;
import com.dradelio.mobsite.getway.domain.base.BaseListReq;
import com.dradelio.mobsite.getway.domain.base.BaseListResp;
import com.dradelio.mobsite.getway.domain.protocol.logistic.seller.model.LogisticsOrder;
import com.dradelio.mobsite.getway.domain.protocol.logistic.seller.request.GetLogisticsOrdersReq;
import com.dradelio.mobsite.getway.domain.protocol.logistic.seller.response.GetLogisticsOrdersResp;

import java.util.ArrayList;
import java.util.List;

public class LogisticsOrderListFragment extends AbstractListFragment {

	private static final String TAG = LogisticsOrderListFragment.class.getSimpleName();
	
	public static final String EXTRA_ORDER_LIST_STATUS = TAG + ".extra.key.order_list_status";
	
	public LogisticsOrderListFragment() {
		super(GetLogisticsOrdersResp.class);
	}

    private ViewGroup msgContainer;

    /**
     * Created lazily on the first EmptyRequest and reused afterwards.
     */
    LightProgressDialog loadingDialog;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // msgContainer comes from the view the base class inflated and is what getListContainer
        // returns, so it is null until this runs.
        msgContainer = (ViewGroup) view.findViewById(R.id.container_msg);
        listView.setDivider(getResources().getDrawable(R.color.new_bg_color));
        listView.setDividerHeight(AppUtils.dipToPx(BaseApplication.getAppContext(), 10.0F));
        return view;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result code 20001 reloads the first page whatever the request code. Other results go to
        // the adapter; createAdapter always builds a LogisticsOrderAdapter, so the cast holds.
        if (resultCode == 20001) {
            loadFirstPage();
        } else {
            ((LogisticsOrderAdapter) getAdapter()).onActivityResult(requestCode, resultCode, data);
        }
    }

	@Override
	protected final boolean checkResponse(BaseListResp response) {
		GetLogisticsOrdersResp resp = (GetLogisticsOrdersResp) response;
		// True when the response is null or its order list is null or empty.
		return resp == null || resp.getOrderList() == null || resp.getOrderList().size() == 0;
	}

	@Override
	protected final BaseListReq buildRequest() {
		GetLogisticsOrdersReq request = new GetLogisticsOrdersReq();
		Bundle extras = this.getArguments();
        if (extras != null) {
        	// Without the key, the request keeps its default status. A non-numeric value, or one
        	// outside -128 to 127, makes Byte.valueOf throw NumberFormatException.
        	String orderListStatus = extras.getString(EXTRA_ORDER_LIST_STATUS, null);
            if (orderListStatus != null) {
            	request.setOrderStatus(Byte.valueOf(extras.getString(EXTRA_ORDER_LIST_STATUS)));
            }
        }
		return request;
	}

    @Override
    public final void handle(Request request) {
        if (request instanceof EmptyRequest) {
            // An EmptyRequest shows the loading dialog and reloads from the first page;
            // onRefreshStart hides the dialog again.
            if (loadingDialog == null) {
                loadingDialog = LightProgressDialog.create(getActivity());
            }
            loadingDialog.show();
            loadFirstPage();
        } else if (request instanceof IntentRequest) {
            Intent intent = ((IntentRequest) request).getIntent();
            int requestCode = ((IntentRequest) request).getRequestCode();
            // A negative request code starts the activity without expecting a result; zero or
            // above routes the result back to onActivityResult here.
            if (requestCode >= 0) {
                startActivityForResult(intent, requestCode);
            } else {
                startActivity(intent);
            }
        } else if (request instanceof TargetRequest) {
            EventFragment target = ((TargetRequest) request).target;
            // The target reports back to this fragment through eventHandler and is added to the
            // activity's support fragment manager with no tag.
            target.eventHandler = this;
            target.show(getActivity().getSupportFragmentManager(), null);
        } else {
            dispatchAction(request);
        }
    }

	@Override
	protected final void handleResponse(BaseListResp response) {
	}

	@Override
	protected final String getUrl() {
		return "/mobsiteApp/seller/logistics/getOrders.do";
	}

	@Override
	protected final List getItems(BaseListResp response) {
		GetLogisticsOrdersResp resp = (GetLogisticsOrdersResp) response;
		// Never returns null: a missing response or list yields a new empty list.
		return resp != null && resp.getOrderList() != null ? resp.getOrderList() : new ArrayList<LogisticsOrder>();
	}

    @Override
    protected final ViewGroup getListContainer() {
        return msgContainer;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(getActivity(), LogisticsOrderDetailActivity.class);
        // The list position is lowered by one before indexing the adapter, so a tap at position 1
        // opens item 0.
        intent.putExtra(LogisticsOrderDetailActivity.EXTRA_ORDER_ID, ((LogisticsOrderAdapter) getAdapter()).getItem(position - 1).getId());
        // CLEAR_TOP reuses a detail activity already in the task by closing those above it.
        // Request code 20001 lets its result reach onActivityResult here.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivityForResult(intent, 20001);
    }

    @Override
    protected final String getCacheKey() {
        return "订单列表为空";
    }

	@Override
	protected final ActivityBaseAdapter createAdapter() {
        ActivityResultAdapter adapter = new LogisticsOrderAdapter(getActivity());
        adapter.fragmentHost = this;
		return adapter;
	}

    @Override
    protected final boolean isRefreshOnShow() {
        return true;
    }

    @Override
    protected final void onRefreshStart() {
        super.onRefreshStart();
        if (loadingDialog != null && loadingDialog.isShowing()) {
            // Closes any loading dialog opened by handle once a refresh starts.
            loadingDialog.dismiss();
        }
    }

}
