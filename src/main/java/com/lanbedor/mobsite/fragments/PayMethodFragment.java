/*
 * Lets the user choose online or offline payment, then submits the logistics order stored on
 * FreightOrderActivity. The two option views set payType and move a check icon between them. The
 * confirm button requires a choice, then fills pay type, pay channel and carrier fields on
 * activity.logisticsOrder and adds one item per goods or purchase order. It then shows the
 * activity's wait dialog and posts the request through ApiClient. FreightOrderResponseHandler
 * receives the reply together with the chosen type.
 */
package com.lanbedor.mobsite.fragments;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanbedor.mobsite.FreightOrderActivity;
import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.FreightOrderResponseHandler;
import com.lanbedor.mobsite.net.ApiClient;
import com.lanbedor.mobsite.widget.LightProgressDialog;
import com.lanbedor.pnr.seller.util.ToastUtil;
import com.dradelio.mobsite.getway.domain.protocol.AgentOrder;
import com.dradelio.mobsite.getway.domain.protocol.Order;
import com.dradelio.mobsite.getway.domain.protocol.logistic.buyer.OrderItem;
import com.dradelio.mobsite.getway.domain.protocol.logistic.buyer.request.SaveLogisticsOrderReq;

import java.util.ArrayList;

/**
 * 下订单选择支付方式选择页
 * 
 */
public final class PayMethodFragment extends Fragment implements View.OnClickListener {
    /**
     * Inflated once and reused, so the selected option is kept when the view is recreated.
     */
    private View rootView;

    private TextView onlinePayView;
    private TextView offlinePayView;
    /**
     * Loaded when the view is first created. It stays null if no activity was attached then, and a
     * null icon shows no mark.
     */
    private Drawable checkedIcon = null;
    /**
     * 0 means nothing chosen, 1 online and 2 offline. Confirm is refused while it is 0.
     */
    private int payType = 0;

    public static PayMethodFragment newInstance() {
        PayMethodFragment fragment = new PayMethodFragment();
        return fragment;
    }

    /**
     * 初始化view
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_freight_order_pay, null);
            onlinePayView = (TextView)rootView.findViewById(R.id.online_pay);
            offlinePayView = (TextView)rootView.findViewById(R.id.offline_pay);
            onlinePayView.setOnClickListener(this);
            offlinePayView.setOnClickListener(this);
            rootView.findViewById(R.id.sure_pay).setOnClickListener(this);

            if (getActivity() != null) {
                checkedIcon = getActivity().getResources().getDrawable(R.drawable.choose_dialog_3x);
            }
        }
        // A reused view is detached from its old container before it is returned, as in the form
        // fragment.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()) {
            case R.id.online_pay : {
                payType = 1;
                // Only one of the two options shows the check icon at a time.
                onlinePayView.setCompoundDrawablesWithIntrinsicBounds(null, null, checkedIcon, null);
                offlinePayView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                break;
            }
            case R.id.offline_pay : {
                payType = 2;
                onlinePayView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                offlinePayView.setCompoundDrawablesWithIntrinsicBounds(null, null, checkedIcon, null);
                break;
            }
            case R.id.sure_pay : {
            	// Without a choice, a toast asks for one and nothing is submitted.
            	if(payType <= 0) {
            		if(getActivity() != null) {
            			ToastUtil.show(getActivity(), "请选择支付方式", 2000);
            		}
            		break;
            	}
            	
                if(getActivity() != null) {
                    FreightOrderActivity activity = (FreightOrderActivity)getActivity();
                    int type = payType;
                    // Without an order stored on the activity, the tap does nothing.
                    if (activity.logisticsOrder != null && type > 0) {
                        // 支付方式与支付渠道
                        if (type == 1) {
                            activity.logisticsOrder.setPayType((byte) 1);
                            activity.logisticsOrder.setPayChannel((byte) 1);
                        } else {
                            activity.logisticsOrder.setPayType((byte) 2);
                            if (type == 2) {
                                activity.logisticsOrder.setPayChannel((byte) 101);
                            } else {
                                activity.logisticsOrder.setPayChannel((byte) 102);
                            }
                        }
                        // The carrier comes from the activity's shop. A missing or non-positive
                        // company id skips submission and shows the shop-error toast below.
                        if (activity.shop != null && activity.shop.getCompanyId() != null
                                && activity.shop.getCompanyId() > 0L) {
                            activity.logisticsOrder.setCarrierId(activity.shop.getCompanyId());
                            activity.logisticsOrder.setCarrierName(activity.shop.getCompanyName());
                            activity.logisticsOrder.setCarrierPhone(activity.shop.getContactPhone());
                            activity.logisticsOrder.setLogisticsShopId(activity.shop.getId());
                            SaveLogisticsOrderReq req = new SaveLogisticsOrderReq();
                            req.setOrder(activity.logisticsOrder);
                            // Each goods order becomes an item of order type 30 and each purchase
                            // order an item of type 40, both keyed by order id. For 2 goods orders
                            // and 1 purchase order the list holds 3 items.
                            ArrayList<OrderItem> items = new ArrayList<>();
                            if (activity.goodOrders != null && activity.goodOrders.size() > 0) {
                                for (int i = 0; i < activity.goodOrders.size(); i++) {
                                    Order order = activity.goodOrders.get(i);
                                    OrderItem item = new OrderItem();
                                    item.setOrderNumber(order.getOrderId());
                                    item.setOrderType((byte) 30);
                                    items.add(item);
                                }
                            }
                            if (activity.purchaseOrders != null && activity.purchaseOrders.size() > 0) {
                                for (int i = 0; i < activity.purchaseOrders.size(); i++) {
                                    AgentOrder order = activity.purchaseOrders.get(i);
                                    OrderItem item = new OrderItem();
                                    item.setOrderNumber(order.getOrderId());
                                    item.setOrderType((byte) 40);
                                    items.add(item);
                                }
                            }
                            // An empty item list is left off the request.
                            if (items.size() > 0) {
                                req.setLosOrderItems(items);
                            }
                            // The wait dialog is created once and kept on the activity, and it is
                            // shown only if it is not already visible.
                            if (activity.waitDialog == null) {
                                activity.waitDialog = LightProgressDialog.create(activity);
                            }
                            if (!activity.waitDialog.isShowing()) {
                                activity.waitDialog.show();
                            }
                            // 提交物流订单
                            ApiClient.postJson(activity, "/mobsiteApp/buyer/logistics/saveLogisticsOrder.do", req,
                                    new FreightOrderResponseHandler(activity, type));
                            // Leaves the switch after posting, so the shop-error toast is skipped.
                            break;
                        }
                        ToastUtil.show(activity, "物流店铺异常，请稍候再试", 2000);
                    }
                }
                break;
            }
        }
    }
}
