/*
 * Lets a seller quote a purchase order. onCreate reads the order id, logistics and source flags
 * and user role from the intent, builds the list with a buyer header and a fee footer, and
 * requests the order through requests[0]. showOrder fills the header, rows and fee fields from the
 * loaded order held in the order field, then calls execute. execute recomputes the service fee,
 * product total and grand total shown at the bottom. The adapter gets this activity as its item
 * listener, and the fee fields get touch listeners and text watchers. The confirm button checks
 * every quoted value and the loaded order before sending the quote through requests[1].
 */
package com.lanbedor.pnr.seller;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.lanbedor.mobsite.BaseActivity;
import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.pnr.seller.adapter.ActionCallback;
import com.lanbedor.pnr.seller.adapter.AgentProductAdapter;
import com.lanbedor.pnr.seller.beans.PurchaseOrderDetailRespBean;
import com.lanbedor.pnr.seller.beans.PurchaseOrderReqBean;
import com.lanbedor.pnr.seller.componets.ConfirmDialog;
import com.lanbedor.pnr.seller.net.ApiClient;
import com.dradelio.mobsite.getway.domain.base.BaseAgentOrder;
import com.dradelio.mobsite.getway.domain.protocol.AgentOrderProduct;

import java.util.List;

/**
 * 采购单报价页面
 */
public class AgentQuatoActivity extends BaseActivity implements View.OnClickListener,
        ActionCallback {

    /**
     * 代购订单id
     */
    private long orderId = 0;
    /**
     * 是否需要配送
     */
    int logisticFlag;
    /**
     * 订单来源标志
     */
    private int withOrderFlag;

    private TextView quotoLabelView; // 代购价格标签
    private ListView goodsListView;
    private TextView totalPriceView, totalProductView, totalServiceView;
    private View priceInfoView, // 价格详情
            transFeeContainer; // 运费容器
    EditText purchaseFeeEdit, transFeeEdit; // 代购费用、运费编辑框
    TextView buyerNameView;// 买家名称

    AgentProductAdapter productAdapter = null;
    /**
     * Slot 0 holds the client that loads the order and slot 1 the one that submits the quote; each
     * is created on first use and reused after that.
     */
    private ApiClient[] requests = new ApiClient[2];
    /**
     * Shared by the phone icon and the confirm button, so a tap on one within 1500 ms of a tap on
     * the other is also refused.
     */
    private long lastClickTime = 0;// 用于限制两次点击时间间隔
    /**
     * Null until the load callback stores the order; onClick and execute check for null before
     * using it, while showOrder expects it set.
     */
    BaseAgentOrder order = null;
    /**
     * Sent as the operator role on both requests; the ek_userrole extra replaces it, and that
     * extra's default is also 2.
     */
    private int userRole = 2;

    /**
     * 显示已加载的代购订单信息
     */
    static void showOrder(AgentQuatoActivity activity) {
        // The real name is preferred; when it is null or empty, the plain buyer name is shown
        // instead.
        String buyerName = TextUtils.isEmpty(activity.order.getBuyerInfo().getBuyerRealName())
                ? activity.order.getBuyerInfo().getBuyerName() : activity.order.getBuyerInfo().getBuyerRealName();
        activity.buyerNameView.setText("买家名称：" + buyerName);
        activity.productAdapter.setProducts(activity.order.getAgentOrderItems());
        // Whether the postage row shows depends on the ek_logistic intent extra, while execute and
        // the confirm checks use the loaded order's own logistics flag.
        if (PurchaseOrderDetailRespBean.FLAG_NOWITH_LOGSTIC.equals(activity.logisticFlag)) {
            activity.transFeeContainer.setVisibility(View.GONE);
        } else if (activity.order.getPostage() > 0) {
            activity.transFeeEdit.setText(AppUtils.centsToYuan(String.valueOf(activity.order.getPostage())));
        }
        if (activity.order.getAgentAmount() > 0) {
            activity.purchaseFeeEdit.setText(AppUtils.centsToYuan(String.valueOf(activity.order.getAgentAmount())));
        }
        // Recomputes the totals once all fields hold the loaded values.
        activity.execute();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agentquato_layout);
        initHeaderBar(R.layout.activity_agentquato_layout);

        Intent intent = this.getIntent();
        if (intent != null) {
            // Without these extras the order id stays 0, the logistics flag defaults to
            // FLAG_WITH_LOGSTIC and the role stays 2.
            this.orderId = intent.getLongExtra("ek_orderid", 0);
            this.logisticFlag =
                    intent.getIntExtra("ek_logistic", PurchaseOrderDetailRespBean.FLAG_WITH_LOGSTIC);
            this.withOrderFlag =
                    intent.getIntExtra("ek_withorder",
                            PurchaseOrderDetailRespBean.FLAG_NOWITH_LOGSTIC);
            this.userRole = intent.getIntExtra("ek_userrole", 2);
        }

        findViewById(R.id.btn_confirmquato).setOnClickListener(this);

        this.goodsListView = (ListView) findViewById(R.id.lv_goods);
        LayoutInflater inflater = LayoutInflater.from(this);
        // Header and footer are inflated without a parent and added to the list before setAdapter,
        // which older Android ListView versions require.
        View headView = inflater.inflate(R.layout.agentquato_header_layout, null);
        quotoLabelView = (TextView) headView.findViewById(R.id.tv_quato_label);
        buyerNameView = (TextView) headView.findViewById(R.id.tv_agentshop);
        headView.findViewById(R.id.iv_phone).setOnClickListener(this);
        this.goodsListView.addHeaderView(headView);

        View footerView = inflater.inflate(R.layout.agentquato_footer_layout, null);
        priceInfoView = footerView.findViewById(R.id.rl_product_priceinfo);
        purchaseFeeEdit = (EditText) footerView.findViewById(R.id.et_purchase_fee);
        purchaseFeeEdit.setOnTouchListener(new AgentQuatoTouchListener(this));
        purchaseFeeEdit.addTextChangedListener(new AgentQuatoTextWatcher(this, purchaseFeeEdit));
        transFeeContainer = footerView.findViewById(R.id.rl_trans_feecontainer);
        transFeeEdit = (EditText) footerView.findViewById(R.id.et_trans_fee);
        transFeeEdit.setOnTouchListener(new AgentQuatoTransFeeTouchListener(this));
        transFeeEdit.addTextChangedListener(new AgentQuatoTransFeeTextWatcher(this, transFeeEdit));
        totalProductView = (TextView) footerView.findViewById(R.id.tv_totalproduct);
        totalServiceView = (TextView) footerView.findViewById(R.id.tv_totalservice);
        this.goodsListView.addFooterView(footerView);

        this.totalPriceView = (TextView) findViewById(R.id.tv_total_price);

        // editable lets rows take price input, and itemListener is this activity, whose
        // ActionCallback method is execute.
        this.productAdapter = new AgentProductAdapter(this);
        this.productAdapter.itemListener = this;
        this.productAdapter.editable = true;// 标识可编辑
        this.goodsListView.setAdapter(productAdapter);

        // Unless the source flag equals SOURCE_TYPE_NO_ORDER, the quote label and product price
        // details are hidden, and execute then leaves the product total at 0.
        if (!PurchaseOrderDetailRespBean.SOURCE_TYPE_NO_ORDER.equals(this.withOrderFlag)) {
            quotoLabelView.setVisibility(View.GONE);
            priceInfoView.setVisibility(View.GONE);
        }
        // 获取采购单
        PurchaseOrderReqBean order = new PurchaseOrderReqBean();
        // This local named order is the request bean and shadows the field that later holds the
        // loaded order.
        order.setOrderId(this.orderId);
        order.setOpUserRole(this.userRole);
        this.requests[0] = this.requests[0] == null
                ? new ApiClient(this, "/mobsiteApp/agentOrder/getOrderOfQuoteById.do") : requests[0];
        // A loading dialog is shown that the user can cancel or dismiss by touching outside it.
        this.requests[0].showDialog = true;
        this.requests[0].cancelable = true;
        this.requests[0].dismissOnTouchOutside = true;
        this.requests[0].requestJson(order, new AgentQuatoOrderCallback(this));
    }

    /**
     * 防重复控制：标识本次点击时间是否超过一定时长
     * 
     * @return true:满足要求；false:时间太短，该请求不允许通过
     */
    private boolean isNotRapidClick() {
        // 现在的时间
        long nowTime = System.currentTimeMillis();
        // Every call moves lastClickTime, even a refused one, so steady tapping keeps being
        // refused: after a pass at 0, taps at 1000 and 2000 are both refused because each gap is
        // only 1000 ms, and a tap at 3600 then passes. The first tap always passes because
        // lastClickTime starts at 0.
        if ((nowTime - lastClickTime) > 1500) {
            lastClickTime = nowTime;
            return true;
        } else {
            lastClickTime = nowTime;
        }
        return false;
    }

    @Override
    public void onClick(View view) {
        // The phone icon opens the call dialog only once the order is loaded; before that it only
        // shows the loading toast.
        if (view.getId() == R.id.iv_phone) {// 点击电话图标
            if (isNotRapidClick()) {
                if (this.order == null) {
                    AppUtils.showToast("数据加载中，请稍后...");
                    return;
                }
                ConfirmDialog dialog = new ConfirmDialog(this);
                dialog.setMessage(getString(R.string.seller_confirm_msg_call_pick));
                dialog.setLeftText(getString(R.string.seller_call_now));
                dialog.setRightText(getString(R.string.cancel));
                dialog.setCancelable(true);
                dialog.displayDialog();
                dialog.getLeftButton().setOnClickListener(new AgentCallBuyerListener(this, dialog));
                dialog.getRightButton().setOnClickListener(new AgentDismissListener(this, dialog));
            }
        } else if (R.id.btn_confirmquato == view.getId() && isNotRapidClick()) {
            // Each later check runs only while valid is still true, so at most one toast is shown
            // per tap.
            boolean valid = true;

            List<AgentOrderProduct> products = this.productAdapter.products;
            if (products != null && products.size() > 0) {
                for (AgentOrderProduct product : products) {
                    // Only a null or zero unit price stops the quote; the first such product's
                    // category name is shown and the scan ends there. A null or empty product list
                    // passes.
                    if (product.getUnitPrice() == null || product.getUnitPrice() == 0) {
                        AppUtils.showToast(product.getCategoryName() + "还未报价");
                        valid = false;
                        break;
                    }
                }
            }
            if (valid) {
                // An empty fee field and one that converts to 0 or fewer cents give the same
                // toast.
                if (!TextUtils.isEmpty(purchaseFeeEdit.getText().toString())) {
                    long purchaseFee = AppUtils.yuanToCents(purchaseFeeEdit.getText().toString());
                    if (purchaseFee <= 0) {
                        AppUtils.showToast("代购费用还未报价");
                        valid = false;
                    }
                } else {
                    AppUtils.showToast("代购费用还未报价");
                    valid = false;
                }
            }
            // While order is still null, confirming only shows a loading toast.
            if (valid && this.order == null) {
                AppUtils.showToast("数据加载中，请稍后...");
                valid = false;
            }
            // Postage is required only when the loaded order's logistics flag is 1.
            if (valid && Integer.valueOf(1).equals(order.getLogisticsFlag())) {
                String postFee = transFeeEdit.getText().toString();
                if (TextUtils.isEmpty(postFee) || AppUtils.yuanToCents(postFee) <= 0) {
                    valid = false;
                    AppUtils.showToast("运费还未填写");
                }
            }
            if (valid) {
                // The quote client is created on the first valid confirm and reused on later ones.
                this.requests[1] =
                        this.requests[1] == null ? new ApiClient(this, "/mobsiteApp/agentOrder/auditQuote.do")
                                : this.requests[1];
                // Another local named order, this time the quote request, shadowing the loaded
                // order field.
                PurchaseOrderReqBean order = new PurchaseOrderReqBean();
                order.setOrderId(this.orderId);
                order.setOpUserRole(this.userRole);
                order.setAgentAmount(AppUtils.yuanToCents(this.purchaseFeeEdit.getText().toString()));
                // Postage is converted and sent whatever the logistics flag, and the item list
                // sent is the adapter's products list as it stands.
                order.setPostage(AppUtils.yuanToCents(this.transFeeEdit.getText().toString()));
                order.setAgentOrderItems(this.productAdapter.products);
                this.requests[1].requestJson(order, new AgentQuatoQuoteCallback(this));
            }
        }
    }

    @Override
    public final void execute() {
        // Only reads the fee fields, the order and the product list and rewrites the three total
        // views, so it can be called again after any edit to refresh them.
        long purchaseFee = 0;
        long purchasepart = !TextUtils.isEmpty(purchaseFeeEdit.getText().toString()) ? AppUtils
                .yuanToCents(purchaseFeeEdit.getText().toString()) : 0;
        // Postage counts only when its field is non-empty and the loaded order carries
        // FLAG_WITH_LOGSTIC; while order is still null it counts nothing.
        long postagepart =
                !TextUtils.isEmpty(transFeeEdit.getText().toString()) && order != null
                        && PurchaseOrderDetailRespBean.FLAG_WITH_LOGSTIC.equals(order.getLogisticsFlag()) ? AppUtils
                        .yuanToCents(transFeeEdit.getText().toString()) : 0;
        // Service fee = agent fee + counted postage, for example 500 + 800 = 1300 cents when both
        // fields are filled and the order carries logistics.
        purchaseFee = purchasepart + postagepart;
        totalServiceView.setText(AppUtils.centsToYuan(String.valueOf(purchaseFee)));
        long totalProduct = 0;
        if (PurchaseOrderDetailRespBean.SOURCE_TYPE_NO_ORDER.equals(this.withOrderFlag)) {
            List<AgentOrderProduct> products = this.productAdapter.products;
            if (products != null && products.size() > 0) {
                for (AgentOrderProduct product : products) {
                    // Products without a positive unit price add nothing; the product is computed
                    // in long arithmetic, so a unit price of 1200 cents with buyNum 3 adds 3600.
                    if (product.getUnitPrice() != null && product.getUnitPrice() > 0) {
                        totalProduct += (Long.valueOf(product.getUnitPrice()) * product.getBuyNum());
                    }
                }
            }
            totalProductView.setText(AppUtils.centsToYuan(String.valueOf(totalProduct)));
        } else {
            // For any other source the price block is hidden again and the product total stays 0,
            // so the grand total is the service fee alone.
            priceInfoView.setVisibility(View.GONE);
        }
        // Grand total = service fee + product total, for example 1300 + 3600 = 4900 cents.
        long totalCents = purchaseFee + totalProduct;
        totalPriceView.setText("费用合计：" + AppUtils.centsToYuan(String.valueOf(totalCents)) + "元");
    }
}
