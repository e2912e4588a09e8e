/*
 * Lists the goods under one logistics order by configuring BaseRequestActivity through its hooks.
 * It posts a SearchOrdersByLogisticsIdReq, built from the order id and order-type list extras, to
 * a fixed URL, with SearchOrderResp as the expected reply. needsReload reports a reply holding
 * neither agent orders nor ordinary orders. handleResponse merges both kinds into OrderSummary
 * rows for the list adapter. onCreate creates that adapter and finishes when the id is not
 * positive or the type list is missing or empty.
 */
package com.lanbedor.mobsite;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.lanbedor.mobsite.adapter.LogisticsShopAdapter;
import com.lanbedor.mobsite.adapter.model.OrderSummary;
import com.lanbedor.mobsite.componets.HeaderBar;
import com.dradelio.mobsite.getway.domain.protocol.AgentOrder;
import com.dradelio.mobsite.getway.domain.protocol.BaseReq;
import com.dradelio.mobsite.getway.domain.protocol.BaseResp;
import com.dradelio.mobsite.getway.domain.protocol.Order;
import com.dradelio.mobsite.getway.domain.protocol.order.SearchOrderResp;
import com.dradelio.mobsite.getway.domain.protocol.order.SearchOrdersByLogisticsIdReq;

import java.util.ArrayList;
import java.util.List;

/**
 * 物流单下商品信息
 */
public class LogisticsGoodsActivity extends BaseRequestActivity {

    private static final String TAG = LogisticsGoodsActivity.class.getSimpleName();

    /**
     * Keys carry the class's simple name as prefix, for example
     * "LogisticsGoodsActivity.extra.key.order_id".
     */
    public static final String EXTRA_ORDER_ID = TAG + ".extra.key.order_id";

    public static final String EXTRA_ORDER_TYPE = TAG + ".extra.key.order_type";

    private LogisticsShopAdapter adapter;

    /**
     * Gives the base class the reply type to parse responses into.
     */
    public LogisticsGoodsActivity() {
        super(SearchOrderResp.class);

    }

    @Override
    protected final int getLayoutResId() {
        return R.layout.activity_logistics_goods;
    }

    @Override
    protected final boolean needsReload(BaseResp result) {
        SearchOrderResp r = (SearchOrderResp) result;
        // Because && binds tighter than ||, this is true for a null reply or when both lists are
        // null or empty; for example, no agent orders but two ordinary orders gives false.
        return (r == null  || (r.getAgentOrders() == null || r.getAgentOrders().size() <= 0) && (r.getOrders() == null || r.getOrders().size() <= 0));
    }

    @Override
    protected final BaseReq createRequest() {
        SearchOrdersByLogisticsIdReq req = new SearchOrdersByLogisticsIdReq();
        // getLong returns 0 when the key is absent; onCreate already finishes for ids that are not
        // positive.
        req.setLogisticOrderId(getIntent().getExtras().getLong(EXTRA_ORDER_ID));
        req.setOrderTypes(getIntent().getExtras().getIntegerArrayList(EXTRA_ORDER_TYPE));
        return req;
    }

    @Override
    protected final void handleResponse(BaseResp result) {
        SearchOrderResp resp = (SearchOrderResp) result;
        // Agent orders are added first and ordinary orders after, so agent rows appear at the top
        // of the list.
        List<OrderSummary> orderSummaries = new ArrayList<>();
        if (resp.getAgentOrders() != null) {
            for (AgentOrder order : resp.getAgentOrders()) {
                orderSummaries.add(new OrderSummary(order));
            }
        }
        if (resp.getOrders() != null) {
            for (Order order : resp.getOrders()) {
                orderSummaries.add(new OrderSummary(order));
            }
        }
        adapter.setItems(orderSummaries);
        ((ListView) findViewById(R.id.list)).setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected final String getRequestUrl() {
        return "/mobsiteApp/order/getOrdersByLogId.do";
    }

    @Override
    protected final String getEmptyMessage() {
        return "没有运单商品";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The adapter is created before the intent check, since handleResponse fills it.
        adapter = new LogisticsShopAdapter(this);
        // A missing intent or extras, an order id that is not positive, or an absent or empty type
        // list all end the screen.
        if (getIntent() == null || getIntent().getExtras() == null
                || getIntent().getExtras().getLong(EXTRA_ORDER_ID, -1) <= 0
                || getIntent().getExtras().getIntegerArrayList(EXTRA_ORDER_TYPE) == null
                || getIntent().getExtras().getIntegerArrayList(EXTRA_ORDER_TYPE).size() <= 0) {
            finish();
        }

        headerBar = (HeaderBar) findViewById(R.id.header);
        headerBar.setTitle("运单商品");
        headerBar.setBackLeftBtnClickListener(new LogisticsGoodsBackListener(this));
        headerBar.setRightBtnVisible(View.GONE);
        headerBar.setSetRightBtn2Visible(View.GONE);
    }

}
