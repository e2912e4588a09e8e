/*
 * Shows one help-purchase order using the same layout as the refund detail screen. onCreateView
 * binds the views into fields and reads the order id from the fragment arguments under
 * "ek_orderid". onResume then posts a LoadOrderDetailTask on a handler with a 500 ms delay.
 * confirmReceiveGoods serves OrderActionFragment's receipt action: it checks the network and posts
 * a confirm-receive request whose reply goes to ConfirmReceiptHandler. Fields are package-private,
 * so the task, the handlers and OrderDetailRetryClickListener in this package can read and set
 * them.
 */
package com.lanbedor.mobsite.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.componets.NestedListView;
import com.lanbedor.mobsite.componets.ToastUtil;
import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.mobsite.widget.LightProgressDialog;
import com.lanbedor.mobsite.widget.OrderDetailTextView;
import com.lanbedor.pnr.seller.beans.OrderBean;
import com.lanbedor.pnr.seller.beans.PurchaseOrderReqBean;
import com.lanbedor.pnr.seller.logistics.OrderActionFragment;
import com.lanbedor.pnr.seller.net.ApiClient;
import com.dradelio.mobsite.getway.domain.base.BaseAgentOrder;

/**
 * 采购单详情页面
 *
 */
public final class HelpPurchaseOrderDetailFragment extends OrderActionFragment {

    View blankView;
    ImageView blankIcon;
    TextView blankTipText;
    Button blankActionButton;

    View detailLayout;
    TextView statusView; //订单状态
    TextView statusDescView; //订单状态描述
    OrderDetailTextView orderIdView; //订单ID
    OrderDetailTextView orderTimeView; //下单时间
    OrderDetailTextView shopNameView; //店铺名称
    OrderDetailTextView serviceView; //店铺服务

    NestedListView shopServicesList;

    OrderDetailTextView fixTimeView; //要求上门时间
    OrderDetailTextView payTypeView; //支付方式

    View quoteView; //报价正文
    View quoteLineOne; //报价上面的线
    View quoteLineTwo; //报价下面的线
    View priceDetailViewOne; //价格清单界面
    View priceDetailViewTwo; //结算费用清单
    View priceView; //费用布局

    //view when be quoted
    TextView goodsTotalPriceView; //商品总价
    TextView goodsCarriageView; //商品运费
    TextView agentAmountView; //代办费
    TextView payAllMoneyView; //合计/实付
    View goodsPriceView;
    View carriageView;
    View carriageLine;

    /**
     * Holds role 1, the same value OrderDetailRetryClickListener puts in its detail request.
     */
    private final int opUserRole = 1;
    View contactInfoView;  //联系信息
    TextView contactNameView; //联系人
    TextView contactAddressView; //联系人地址

    View leaveMsgView; //留言信息
    TextView leaveMsgText; //留言内容
    View leaveMsgLineOne; //留言正上面的线
    View leaveMsgLineTwo; //留言下面的线
    View contactLineOne; //联系人上面的线
    View contactLineTwo; //联系人下面的线

    View buttonsView;
    Button payButton; //货款
    Button cancelApplyButton;  //取消申请
    Button contactShopButton; //联系卖家
    Button applyRefundButton; //申请退款
    private Button refundApplyButton; //退款申请
    Button confirmReceiveButton; //确定收货

    /**
     * Null when the fragment has no arguments. onResume loads only when it is set and not -1,
     * while the retry listener sends it as it is.
     */
    Long orderId;

    OrderBean orderBean = null;

    BaseAgentOrder orderDetail;

    /**
     * Shared with OrderDetailRetryClickListener, which creates it from activity on first use and
     * shows it.
     */
    LightProgressDialog loadingDialog;

    /**
     * Saved in onAttach and used as the context for the loading dialog, the toast and the
     * confirm-receive client.
     */
    Activity activity;
    /**
     * Created with the fragment, so it posts onto the looper of the thread that constructs the
     * fragment; onResume uses it to delay the detail load.
     */
    private Handler handler = new Handler();

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // Same layout as the refund detail screen, but the refund section is not touched here.
        View v = inflater.inflate(R.layout.fragment_help_purchase_orderdetail, null);
        //初始化
        blankView = v.findViewById(R.id.i_blank);
        blankIcon = (ImageView) blankView.findViewById(R.id.iv_blank_pic);
        blankTipText = (TextView) blankView.findViewById(R.id.tv_blank_tip);
        blankActionButton = (Button) blankView.findViewById(R.id.btn_blank_op);

        detailLayout = v.findViewById(R.id.detail_layout);
        statusView = (TextView) v.findViewById(R.id.help_purchase_order_status);
        statusDescView = (TextView) v.findViewById(R.id.help_purchase_order_status_desc);
        orderIdView = (OrderDetailTextView) v.findViewById(R.id.pruchase_to_orderId);
        orderTimeView = (OrderDetailTextView) v.findViewById(R.id.pruchase_to_orderTime);
        shopNameView = (OrderDetailTextView) v.findViewById(R.id.pruchase_shopName);
        serviceView = (OrderDetailTextView) v.findViewById(R.id.pruchase_service);
        fixTimeView = (OrderDetailTextView) v.findViewById(R.id.pruchase_fix_time);
        payTypeView = (OrderDetailTextView) v.findViewById(R.id.pruchase_pay_type);

        quoteView = v.findViewById(R.id.pruchase_quote_view); //报价正文
        priceDetailViewOne = v.findViewById(R.id.price_detail_view_one);
        priceDetailViewTwo = v.findViewById(R.id.price_detail_view_two);
        quoteLineOne = v.findViewById(R.id.quoteLineOne);
        quoteLineTwo = v.findViewById(R.id.quoteLineTwo);
        payAllMoneyView = (TextView) v.findViewById(R.id.pay_all_money);
        goodsTotalPriceView = (TextView) v.findViewById(R.id.goods_total_price);
        agentAmountView = (TextView) v.findViewById(R.id.agent_amount);
        goodsCarriageView = (TextView) v.findViewById(R.id.goods_carriage);
        goodsPriceView = v.findViewById(R.id.goods_price_view);
        carriageView = v.findViewById(R.id.carriage_view);
        carriageLine = v.findViewById(R.id.carriage_line);

        contactInfoView = v.findViewById(R.id.purchase_order_contact_info); //联系人信息布局
        contactNameView = (TextView) v.findViewById(R.id.purchase_contact_name);
        contactAddressView = (TextView) v.findViewById(R.id.purchase_contact_address);

        buttonsView = v.findViewById(R.id.purchase_btn_view);
        payButton = (Button) v.findViewById(R.id.payBtn);
        cancelApplyButton = (Button) v.findViewById(R.id.cancelApply);
        contactShopButton = (Button) v.findViewById(R.id.contactShop);
        applyRefundButton = (Button) v.findViewById(R.id.apply_refundBtn);
        refundApplyButton = (Button) v.findViewById(R.id.refund_apply);
        // Only this screen binds comfirm_revceive; the refund detail screen does not bind it.
        confirmReceiveButton = (Button) v.findViewById(R.id.comfirm_revceive);

        priceView = v.findViewById(R.id.purchase_price_view);
        leaveMsgView = v.findViewById(R.id.purchase_leave_msg_view); //留言信息布局
        leaveMsgText = (TextView) v.findViewById(R.id.purchase_leave_msg);
        leaveMsgLineOne = v.findViewById(R.id.leave_msg_line_one); //留言信息上面的线
        leaveMsgLineTwo = v.findViewById(R.id.leave_msg_line_two); //留言信息下面的线
        contactLineOne = v.findViewById(R.id.contact_line_one); //联系人上面
        contactLineTwo = v.findViewById(R.id.contact_line_two); //联系人下面

        shopServicesList = (NestedListView) v.findViewById(R.id.shop_services_lv);

        //读取订单ID
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Bundle.getLong returns 0 when the key is absent, so with arguments present orderId
            // is never null, and a missing key gives 0.
            orderId = bundle.getLong("ek_orderid");
        }

        return v;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // orderId is tested for null before the comparison with -1 unboxes it; this order keeps a
        // missing id from throwing.
        if (null != orderId && -1 != orderId) {
            // Each resume posts its own task, which runs about 500 ms later on the handler's
            // looper.
            handler.postDelayed(new LoadOrderDetailTask(this), 500);
        }
    }

    @Override
    public final void refreshOrders() {

    }

    @Override
    public final void confirmReceiveGoods(long orderId, String payToken) {
        // A network type of 0 counts as no connection; in that case only the toast shows and no
        // request is sent.
        boolean networkAvailable = AppUtils.getNetworkType() != 0;
        if (!networkAvailable) {
            ToastUtil.show(activity, "网络不可用，请检查本地网络", 2000);
        } else {
            //构造请求
            PurchaseOrderReqBean req = new PurchaseOrderReqBean();
            req.setOrderId(orderId);
            req.setPayToken(payToken);
            //构造网络请求
            ApiClient client = new ApiClient(activity, "/mobsiteApp/agentOrder/confirmReceiveGoods.do");
            // ConfirmReceiptHandler receives this fragment and the same order id for handling the
            // reply.
            client.requestJson(req, new ConfirmReceiptHandler(this, orderId));

        }
    }
}
