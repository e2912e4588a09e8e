/*
 * Lets a buyer ask for a deduction from a logistics order's freight fee, and shows how much would
 * still be paid. onCreate reads the LogisticsOrder from the intent extras, finishes if it is
 * missing, and otherwise builds the views at once. The request overrides give the base class the
 * order id and the refund-detail URL. handleResponse stores the returned RefundDetail, rebuilds
 * the views from it and shows a warning when no deduction has been filed yet. The static helpers
 * take the activity as an argument and share its fields, including one lazily created progress
 * dialog.
 */
package com.lanbedor.mobsite;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.lanbedor.mobsite.net.ApiClient;
import com.lanbedor.mobsite.componets.DialogBuilder;
import com.lanbedor.mobsite.componets.HeaderBar;
import com.lanbedor.mobsite.componets.WarningDialog;
import com.lanbedor.mobsite.componets.WarningDialogClickListener;
import com.lanbedor.mobsite.util.MoneyUtils;
import com.lanbedor.mobsite.widget.LightProgressDialog;
import com.lanbedor.mobsite.widget.input.BaseTextWatcher;
import com.lanbedor.mobsite.widget.input.DecimalRangeFocusListener;
import com.lanbedor.mobsite.widget.input.EditorDoneListener;
import com.dradelio.mobsite.getway.domain.protocol.BaseReq;
import com.dradelio.mobsite.getway.domain.protocol.BaseResp;
import com.dradelio.mobsite.getway.domain.protocol.logistic.buyer.LogisticsOrder;
import com.dradelio.mobsite.getway.domain.protocol.logistic.buyer.RefundDetail;
import com.dradelio.mobsite.getway.domain.protocol.logistic.buyer.request.LogisticsCommonReq;
import com.dradelio.mobsite.getway.domain.protocol.logistic.buyer.request.SaveOrUpdateRefundReq;
import com.dradelio.mobsite.getway.domain.protocol.logistic.buyer.response.LogisticsRefundResp;

/**
 * 买家个人物流订单运费扣款
 * 
 */
public class RefundLogisticsOrderActivity extends BaseRequestActivity {
    private static final String className = RefundLogisticsOrderActivity.class.getSimpleName();
    
    /** 传递物流订单运费退款详情数据的 EXTRA KEY */
    public static final String EXTRA_REFUND_DETAIL_KEY = className + ".extra.key.refund_detail";
    /** 传递物流订单数据的 EXTRA KEY */
    public static final String EXTRA_LOGISTICS_ORDER_KEY = className + ".extra.key.logistics_order";
    
    /**
     * Null until handleResponse runs; also null when the server has no deduction record, and then
     * a submit creates a new one.
     */
    RefundDetail refundDetail;
    /**
     * Read from the intent in onCreate; initViews, createRequest and the submit all use it without
     * a null check, so they rely on onCreate having finished it.
     */
    LogisticsOrder logisticsOrder;
    TextView realPayText;
    EditText refundReasonEdit;
    EditText refundFeeEdit;
    private Button submitButton;
    /** 轻量进度对话框 */
    LightProgressDialog loadingDialog;
    
    /** 构造方法 */
    public RefundLogisticsOrderActivity() {
        super(LogisticsRefundResp.class);
    }
    
    /** 根据输入的扣款金额刷新实付金额 */
    static void updateRealPay(RefundLogisticsOrderActivity activity) {
        // Carriage fee in cents minus the entered deduction in cents. The toCents result goes
        // through Long.parseLong, so it must be a digit string or this throws. E.g. fee 5000 and
        // an input that converts to 1250 shows 3750 formatted as yuan.
        long realPay = activity.logisticsOrder.getCarriageFee().intValue()
                - Long.parseLong(MoneyUtils.toCents(activity.refundFeeEdit.getText().toString()));
        activity.realPayText.setText(MoneyUtils.formatYuanOr(Long.valueOf(realPay), "未知") + "元");
    }
    
    /** 提交扣款申请 */
    static void submitRefund(RefundLogisticsOrderActivity activity) {
        SaveOrUpdateRefundReq req = new SaveOrUpdateRefundReq();
        req.setOrderId(activity.logisticsOrder.getId());
        // A null id sends the request as a new deduction; an existing detail's id makes it an
        // update of that record.
        req.setId(activity.refundDetail != null ? activity.refundDetail.getId() : null);
        req.setRefundFee(Integer.valueOf(MoneyUtils.toCents(activity.refundFeeEdit.getText().toString())));
        req.setRefundReason(activity.refundReasonEdit.getText().toString());
        // Created only on first submit and reused after, so dismissLoadingDialog may find it null.
        if (activity.loadingDialog == null) {
            activity.loadingDialog = LightProgressDialog.create(activity);
        }
        activity.loadingDialog.show();
        ApiClient.postJson(activity, "/mobsiteApp/buyer/logistics/saveOrUpdateRefundOrder.do", req,
                new RefundSubmitCallback(activity, BaseResp.class));
    }
    
    private void initViews() {
        headerBar = (HeaderBar) findViewById(R.id.header);
        headerBar.setTitle("扣款申请");
        headerBar.setBackLeftBtnClickListener(new RefundBackClickListener(this));
        headerBar.setRightBtnVisible(View.GONE);
        headerBar.setSetRightBtn2Visible(View.GONE);
        
        TextView leftChanceText = (TextView) findViewById(R.id.tv_left_refund_chance);
        // Three deductions are allowed per order. A missing detail or a null count leaves 3; e.g.
        // times = 1 shows 2.
        int refundTimes = refundDetail == null || refundDetail.getTimes() == null ? 3 : 3 - refundDetail.getTimes();
        leftChanceText.setText(String.format("当前运单您还能操作%1$d次扣款", refundTimes));
        
        submitButton = (Button) findViewById(R.id.btn_submit);
        refundFeeEdit = (EditText) findViewById(R.id.et_refund);
        refundReasonEdit = (EditText) findViewById(R.id.et_reason);
        realPayText = (TextView) findViewById(R.id.tv_real_pay);
        // Only fills the inputs when both amounts are present; the real-pay text set here is
        // replaced by the branch below, which adds the "元" suffix.
        if (hasRefundDetail()) {
            refundFeeEdit.setText(MoneyUtils.formatYuanOr(refundDetail.getRefundFee(), "未知"));
            realPayText.setText(MoneyUtils.formatYuanOr(refundDetail.getActiveFee(), "未知"));
            refundReasonEdit.setText(refundDetail.getRefundReason());
        }
        
        // 显示运费总额
        String amount = MoneyUtils.formatYuanOr(Long.valueOf(logisticsOrder.getCarriageFee().intValue()), "未知");
        ((TextView) findViewById(R.id.tv_amount)).setText(amount + "元");
        
        // 根据 refundDetail 显示实付金额
        if (refundDetail == null) {
            // With no deduction record, real pay equals the whole carriage fee.
            String paybackAmount = MoneyUtils.formatYuanOr(Long.valueOf(logisticsOrder.getCarriageFee().intValue()), "未知");
            realPayText.setText(paybackAmount + "元");
        } else {
            String paybackAmount = MoneyUtils.formatYuanOr(refundDetail.getActiveFee(), "未知");
            realPayText.setText(paybackAmount + "元");
        }
        
        // 申请扣款的输入框输入校验
        refundFeeEdit.addTextChangedListener(new BaseTextWatcher());
        refundFeeEdit.setOnEditorActionListener(new EditorDoneListener());
        // Limits the deduction to 0.01 up to the carriage fee in yuan, with 2 decimals; e.g. a fee
        // of 5000 cents gives an upper bound of 50.0.
        refundFeeEdit.setOnFocusChangeListener(new DecimalRangeFocusListener(0.01, logisticsOrder.getCarriageFee().intValue() / 100.0,
                2, new RefundFocusChangeListener(this)));
        
        // 扣款提交
        submitButton.setOnClickListener(new RefundSubmitClickListener(this));
    }
    
    /** 关闭进度对话框 */
    static void dismissLoadingDialog(RefundLogisticsOrderActivity activity) {
        if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
            activity.loadingDialog.dismiss();
        }
    }
    
    /** 是否有申请扣款的详情数据 */
    private boolean hasRefundDetail() {
        // Both amounts must be non-null, since they are formatted into the inputs; a record
        // without them counts as having no deduction.
        return refundDetail != null && refundDetail.getRefundFee() != null && refundDetail.getActiveFee() != null;
    }
    
    @Override
    protected final int getLayoutResId() {
        return R.layout.activity_refund_logistics_order;
    }
    
    @Override
    protected final boolean needsReload(BaseResp resp) {
        LogisticsRefundResp r = (LogisticsRefundResp) resp;
        // Loads again when there is no response yet or no order to ask about.
        return r == null || logisticsOrder == null;
    }
    
    @Override
    protected final BaseReq createRequest() {
        LogisticsCommonReq req = new LogisticsCommonReq();
        // Uses the order from the intent, so it needs onCreate to have set logisticsOrder first.
        req.setId(logisticsOrder.getId());
        return req;
    }
    
    @Override
    protected final void handleResponse(BaseResp resp) {
        LogisticsRefundResp r = (LogisticsRefundResp) resp;
        // 获取退款详情的VO
        refundDetail = r.getOrderRefund();
        // Runs initViews again, now with refundDetail, so the inputs, remaining count and real pay
        // reflect the server record.
        initViews();
        
        // 没有申请退款，显示注意的提示
        if (!hasRefundDetail()) {
            // 弹出提示 warning 对话框
            DialogBuilder builder = new DialogBuilder(this);
            builder.title = "注意";
            builder.message = "提交了运费扣款申请后，一旦物流商同意扣款，将导致交易结束，运输终止，请谨慎！";
            builder.positiveText = "我知道啦！";
            builder.positiveListener = null;
            // The dialog is put together by hand from the builder's fields; positiveListener is
            // null, so the button is given the builder and the dialog to handle the click.
            WarningDialog dialog = new WarningDialog(builder.context, (byte) 0);
            dialog.setContentView(R.layout.dialog_warning);
            ((TextView) dialog.findViewById(R.id.tv_title)).setText(builder.title);
            ((TextView) dialog.findViewById(R.id.tv_message)).setText(builder.message);
            ((Button) dialog.findViewById(R.id.btn_positive)).setText(builder.positiveText);
            dialog.findViewById(R.id.btn_positive).setOnClickListener(new WarningDialogClickListener(builder, dialog));
            dialog.show();
        }
    }
    
    @Override
    protected final String getRequestUrl() {
        return "/mobsiteApp/buyer/logistics/getRefundDetail.do";
    }
    
    @Override
    protected final String getEmptyMessage() {
        return "暂时无法提交扣款";
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        boolean initOK = true;
        // get logistics order info
        if (getIntent() == null) {
            initOK = false;
            // Leaves initOK false so initViews is skipped, because it reads logisticsOrder.
            finish();
        } else if (getIntent().getExtras() == null) {
            initOK = false;
            finish();
        } else {
            logisticsOrder = (LogisticsOrder) getIntent().getExtras().getSerializable(EXTRA_LOGISTICS_ORDER_KEY);
            if (logisticsOrder == null) {
                initOK = false;
                finish();
            }
        }
        
        if (initOK) {
            initViews();
        }
    }
}
