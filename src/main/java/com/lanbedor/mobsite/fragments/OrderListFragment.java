/*
 * Shows a paged, pull-to-refresh list of credit-paid orders filtered by the cur_status argument.
 * loadOrders posts an OrderLoadTask on the handler, which asks the presenter for page pageNo.
 * onReceiveArgs takes the reply and either replaces or appends to orderList, depending on
 * isRefresh. It then converts the whole list to MyOrderBean rows for the adapter. The same handler
 * goes to the adapter, so row buttons reach OrderHandler, and a successful pickup confirmation
 * reloads from page 1. Pausing cancels requests and pending posts.
 */
package com.lanbedor.mobsite.fragments;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.alibaba.fastjson.JSON;
import com.dradelio.mobsite.getway.domain.common.ResultCode;
import com.lanbedor.mobsite.BaseActivity;
import com.lanbedor.mobsite.CreditOrderDetailActivity;
import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.ScanOrderDetailActivity;
import com.lanbedor.mobsite.adapter.OrderListAdapter;
import com.lanbedor.mobsite.domain.MyOrderBean;
import com.lanbedor.mobsite.net.ApiClient;
import com.lanbedor.mobsite.net.MarketApiPresenter;
import com.lanbedor.mobsite.net.OrderUserRequester;
import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.mobsite.util.StringUtil;
import com.lanbedor.mobsite.widget.DragListView;
import com.lanbedor.mobsite.widget.LightProgressDialog;
import com.lanbedor.mobsite.widget.RefreshLoadListener;
import com.dradelio.mobsite.getway.domain.common.enums.OrderDeliveryTypeEnum;
import com.dradelio.mobsite.getway.domain.common.enums.OrderPayTypeEnum;
import com.dradelio.mobsite.getway.domain.common.enums.OrderStateEnum;
import com.dradelio.mobsite.getway.domain.protocol.Order;
import com.dradelio.mobsite.getway.domain.protocol.OrderProduct;
import com.dradelio.mobsite.getway.domain.protocol.order.ConfirmPickUpResp;
import com.dradelio.mobsite.getway.domain.protocol.order.SearchOrderResp;

import java.util.ArrayList;
import java.util.List;

/** 订单列表，按 cur_status 参数加载对应状态的赊账支付订单*/
@SuppressLint("ValidFragment")
public final class OrderListFragment extends BaseStatusFragment implements AdapterView.OnItemClickListener,
        RefreshLoadListener {
    private DragListView listView;
    private OrderUserRequester apiHelper;
    int curStatus = OrderStateEnum.ORDER_STATE_ALL.getOrderState();
    /**
     * Holds all orders loaded so far: it is replaced on a refresh, appended to on load-more, and
     * converted to rows in full after every reply.
     */
    private List<Order> orderList = new ArrayList<Order>();
    private OrderListAdapter orderAdapter;
    /**
     * Rebuilt from the whole orderList on every successful reply and handed to the adapter.
     */
    private List<MyOrderBean> orders;
    /**
     * Package-visible so OrderLoadTask and ConfirmReceiptListener can issue requests; it is built
     * with this fragment, and onReceiveArgs handles replies by protocol number.
     */
    MarketApiPresenter orderPresenter = null;
    /**
     * The 1-based page to request next; it is reset to 1 on refresh, raised by one on load-more,
     * and read by OrderLoadTask when it runs.
     */
    int pageNo = 1;

    /** 最大页码*/
    private int maxPageNo = 1;

    /**
     * True makes the next reply replace the list, reset the pull header and scroll to the top;
     * false appends.
     */
    private boolean isRefresh = true;
    /**
     * Runs the delayed load tasks and also receives the adapter's row messages.
     */
    private Handler handler;

    /** 传递的选择中订单Order*/
    Order selectedOrder;

    /** 加载框*/
    LightProgressDialog loadingDialog;

    private ViewGroup rootView;

    List<Integer> payTypes;

    @SuppressLint("InflateParams")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The layout is inflated without a parent, and the fragment uses this root rather than the
        // view returned by super.onCreateView.
        rootView = (ViewGroup) inflater
                .inflate(R.layout.credit_order_list_fragment, null);

        // Created up front so onReceiveArgs can dismiss it even when the first load used the
        // full-screen loading view instead of this dialog.
        loadingDialog = LightProgressDialog.create(getActivity());

        listView = (DragListView) rootView.findViewById(R.id.goods_listview);
        listView.setOnRefreshListener(this);
        listView.setOnItemClickListener(this);

        // getArguments must not be null here; a missing key gives status 0, which replaces the
        // ORDER_STATE_ALL default above.
        curStatus = getArguments().getInt("cur_status", 0);

        // These guards keep the presenter and requester when the view is recreated for the same
        // fragment instance.
        if (orderPresenter == null) {
            orderPresenter = new MarketApiPresenter(OrderListFragment.this);
        }

        if (apiHelper == null) {
            apiHelper = new OrderUserRequester((BaseActivity) getActivity());
        }

        // Posted Runnables run directly and never reach handleMessage, so load tasks and row
        // messages can share this handler.
        handler = new OrderHandler(this);

        payTypes = new ArrayList<Integer>();
        payTypes.add(OrderPayTypeEnum.PAY_TYPE_CREDIT.getValue());

        loadOrders(true);
        return rootView;
    }

    @Override
    public void onRefresh() {
        // A pull refresh restarts at page 1 in replace mode and shows no progress dialog.
        isRefresh = true;
        pageNo = 1;
        loadOrders(false);
    }

    /** 跳转首页采购*/
    View.OnClickListener buyListener = new GoHomeClickListener(this);

    /** 再请求一次*/
    View.OnClickListener retryListener = new OrderListRetryClickListener(this);

	@Override
	public void onReceiveArgs(int protocolName, Bundle args) {
		super.onReceiveArgs(protocolName, args);
        // The progress dialog is dismissed for every reply; protocol -1 swaps in the no-network
        // view, whose retry calls loadOrders(true).
        loadingDialog.dismiss();
        if (protocolName == -1) {
            showNoNetwork(rootView, retryListener);
        } else {
			String data = null;
			int errorCode;
            switch (protocolName) {
				// This reply is read as a ConfirmPickUpResp; a missing args or an errorCode above
				// 0 only shows the server-busy toast.
				case 54 :
                    if (args == null) {
                        AppUtils.showLongToast(getResources().getString(R.string.server_busy));
                    } else {
                        // getInt defaults to 0 here, so a missing errorCode counts as no error.
                        errorCode = args.getInt("errorCode");
                        if (errorCode > 0) {
                            AppUtils.showLongToast(getResources().getString(R.string.server_busy));
                        } else {
                            data = args.getString("json");
                            ConfirmPickUpResp resp = JSON.parseObject(data,
                                    ConfirmPickUpResp.class);
                            // On success, loadOrders(true, true) shows the progress dialog and
                            // reloads from page 1 in replace mode; any other code shows the server
                            // message if there is one.
                            if (resp != null && resp.getCode() == ResultCode.SUCCESS) {
                                // 重新加载刷新列表
                                loadOrders(true, true);
                            } else {
                                if (resp != null && resp.getMsg() != null) {
                                    AppUtils.showToast(resp.getMsg());
                                }
                            }
                        }
                    }
					break;
                case 45:
				    removeLoadingView();
                    if (args == null) {
                        AppUtils.showLongToast(getResources().getString(R.string.server_busy));
                    } else {
                        // Unlike the case above, this reply counts as good only when errorCode is
                        // below 0. A missing key defaults to -1 and passes, while 0 or more shows
                        // the no-network view.
                        errorCode = args.getInt("errorCode", -1);
                        if (errorCode < 0) {
                            // Empty data shows the empty view only when nothing is loaded yet;
                            // when orders are already shown, the code goes on to parsing.
                            data = args.getString("json");
                            // 解析数据
                            if (StringUtil.isEmpty(data) && (orderList == null || orderList.size() == 0)) {
                                // 空数据，显示无记录
                                showErrorWithDesc(rootView, 0, "没有符合条件的订单，请尝试其他搜索条件", "立即采购", "小窍门：赊账支付需要卖家给您授信后才能使用", buyListener);
                            } else {
                                SearchOrderResp resp = null;
                                try {
                                    // A parse failure shows the empty view, and the break leaves
                                    // the switch.
                                    resp = JSON.parseObject(data, SearchOrderResp.class);
                                } catch (Exception e) {
                                    showErrorWithDesc(rootView, 0, "没有符合条件的订单，请尝试其他搜索条件", "立即采购", "小窍门：赊账支付需要卖家给您授信后才能使用", buyListener);
                                    break;
                                }
                                // Another code shows the server's message, if any, and keeps the
                                // list; the pull header is put back.
                                if (resp == null || resp.getCode() == null || resp.getCode().intValue() != ResultCode.SUCCESS) {
                                    listView.resetHeader();
                                    if (resp != null && resp.getMsg() != null) {
                                        AppUtils.showToast(resp.getMsg());
                                    }
                                    break;
                                }

                                // 标记最大页
                                maxPageNo = resp.getMaxPageNum();

                                // 刷新时替换列表，否则追加
                                if (isRefresh) {
                                    listView.resetHeader();
                                    orderList = resp.getOrders();
                                } else {
                                    // A page with no orders adds nothing, so the list keeps what
                                    // it had.
                                    if (resp.getOrders() != null && resp.getOrders().size() > 0) {
                                        orderList.addAll(resp.getOrders());
                                    }
                                }

                                // 设置是否有下一页
                                if (pageNo < maxPageNo) {
                                    // Loading more stays open while pageNo is below maxPageNo:
                                    // with maxPageNo 3, page 2 leaves it open and page 3 marks it
                                    // complete.
                                    listView.setLoadComplete(false);
                                } else {
                                    listView.setLoadComplete(true);
                                }

                                // Checked after merging, so an empty later page does not hide
                                // orders already loaded.
                                if (orderList.size() == 0) {
                                    showErrorWithDesc(rootView, 0, "没有符合条件的订单，请尝试其他搜索条件", "立即采购", "小窍门：赊账支付需要卖家给您授信后才能使用", buyListener);
                                } else {
                                    // 转换数据
                                    orders = new ArrayList<MyOrderBean>();

                                    // Each order must have at least one product, because the row
                                    // description comes from the first product's title.
                                    for (Order order : orderList) {
                                        MyOrderBean bean = new MyOrderBean(order.getOrderId());
                                        bean.setOrderState(order.getOrderState());
                                        bean.setOrderStateName(order.getStateName());
                                        bean.setShopName(order.getShopName());
                                        bean.setTotalAmount(order.getTotalAmount());
                                        bean.setGoodsDesc(order.getOrderProducts().get(0).getTitle());

                                        int len = order.getOrderProducts().size();
                                        bean.setGoodsCount(len);
                                        // There is one icon slot per product; a null product
                                        // leaves its slot null.
                                        String[] goodsUrls = new String[len];
                                        for (int i = 0; i < len; i++) {
                                            OrderProduct op = order.getOrderProducts().get(i);
                                            if (op != null) {
                                                goodsUrls[i] = op.getDefaultPic();
                                            }
                                        }
                                        bean.setGoodsIconUrls(goodsUrls);

                                        bean.setPayType(order.getPayType());
                                        bean.setDiliveryType(order.getDeliveryType());
                                        bean.setIsCommented(order.getIsCommented());
                                        bean.setOrder(order);

                                        orders.add(bean);
                                    }

                                    if (orders.size() > 0) {
                                        removeNoDataView();
                                        removeNoNetworkView();
                                        // The first good reply creates the adapter with the
                                        // handler so row buttons reach OrderHandler; later replies
                                        // swap in the new rows and notify.
                                        if (orderAdapter == null) {
                                            orderAdapter = new OrderListAdapter(
                                                    getActivity(), orders, handler);
                                            listView.setAdapter(orderAdapter);
                                        } else {
                                            orderAdapter.orders = orders;
                                            orderAdapter.notifyDataSetChanged();
                                        }
                                        if (isRefresh) {
                                            listView.setSelection(0);
                                        }
                                    } else {
                                        //没有数据的时候
                                        showErrorWithDesc(rootView, 0, "没有符合条件的订单，请尝试其他搜索条件", "立即采购", "小窍门：赊账支付需要卖家给您授信后才能使用", buyListener);
                                    }
                                }
                            }
                        } else {
                            showNoNetwork(rootView, retryListener);
                        }

                    }
                    break;
            }
        }
    }

    /**
     * 加载订单列表
     */
    public void loadOrders(boolean showProgress, boolean... refresh) {
        // Before any adapter exists, the full-screen loading view is shown; after that,
        // showProgress decides whether a fresh progress dialog replaces the field and is shown.
        if (orderAdapter == null) {
            showLoading(rootView);
        } else {
            if (showProgress) {
                loadingDialog = LightProgressDialog.create(getActivity());
                loadingDialog.show();
            }
        }

        // Only a true first refresh argument forces page 1 in replace mode; with no argument,
        // pageNo and isRefresh stay as onRefresh or onLoadMore set them.
        if (refresh.length > 0) {
            if (refresh[0]) {
                isRefresh = true;
                pageNo = 1;
            }
        }
        // The request is sent one second later; OrderLoadTask reads curStatus, pageNo and payTypes
        // when it runs, not when it is posted.
        handler.postDelayed(new OrderLoadTask(this), 1000);
    }

    @Override
    public void onLoadMore() {
        // Load-more appends the next page without a progress dialog, e.g. pageNo 1 becomes 2.
        isRefresh = false;
        pageNo += 1;
        loadOrders(false);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        MyOrderBean bean = (MyOrderBean) parent.getItemAtPosition(position);
        Intent intent = new Intent();
        // Spot-delivery orders open the scan detail screen and all others open the credit detail
        // screen; only the order id is passed.
        if (bean.getDiliveryType() == OrderDeliveryTypeEnum.DELIVERY_TYPE_SPOT.getDeliveryType()) {
            intent.setClass(getActivity(), ScanOrderDetailActivity.class);
        } else {
            intent.setClass(getActivity(), CreditOrderDetailActivity.class);
        }

        intent.putExtra("orderId", bean.getOrderId());
        startActivity(intent);
    }

    @Override
    public void onPause() {
        super.onPause();

        // Cancels requests and removes pending load tasks and messages so a delayed load does not
        // fire after the fragment pauses.
        ApiClient.cancelAllRequests();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }
}
