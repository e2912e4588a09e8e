/*
 * Shows the details of one bill. onCreate reads the bill id and title from the intent, finds every
 * view, then posts a secure query for that id. The static bindBillDetail fills the views from a
 * BillDetailResponse, and showDataView swaps the blank placeholder for the content. Both take the
 * activity as an argument, so code outside the instance can drive them. On a network error,
 * setNeterror hides the content view.
 */
package com.lanbedor.pnr.seller;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lanbedor.mobsite.BaseApplication;
import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.mobsite.util.PrefsUtil;
import com.lanbedor.mobsite.util.TradeConstants;
import com.lanbedor.pnr.seller.beans.BillDetailResponse;
import com.lanbedor.pnr.seller.componets.CircularImage;
import com.lanbedor.pnr.seller.net.ApiClient;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.HashMap;
import java.util.Map;

/**
 * <pre>
 * 账单详情页面
 * </pre>
 *
 */
public class TradeBillDetailActivity extends ThrottledActivity {

    View dataView;
    View refundInfoLayout;
    View remarkInfoLayout;
    View goodsInfoLayout;
    View orderCodeInfoLayout;

    CircularImage avatarView;

    TextView balanceText;// 交易金额

    TextView userNameText;// 用户名称

    TextView userTelText;// 用户电话

    TextView remarkText;// 备注

    TextView refundText;// 退款

    TextView goodsNameText;// 产品名称

    TextView tradeTypeText;// 交易类型

    TextView createTimeText;// 创建时间

    TextView tradeCodeText;// 交易单号

    TextView orderCodeText;// 订单编号

    TextView billStatusText;// 账单状态

    /**
     * Created on the first query and reused for later ones, so every call goes to the same API
     * method.
     */
    private ApiClient request = null;
    /**
     * Starts as "0" and is replaced by the intent's ek_billid in onCreate; it is sent as tradeNo.
     */
    private String billId = "0";
    /**
     * Shown as the goods name for any trade type other than "1".
     */
    String billTitle = "0";

    /**
     * 账单详情查询
     */
    final void queryBillDetail() {
        if (request == null) {
            request = new ApiClient(this, "dili.bill.detail.query");
        }

        Map<String, String> request_map = new HashMap<String, String>();
        request_map.put("tradeNo", billId);
        // Both flags are set on every call: the request shows a loading dialog, and a touch
        // outside closes it.
        request.showDialog = true;
        request.dismissOnTouchOutside = true;
        request.postSecureForm(request_map, new TradeBillDetailCallback(this));

    }

    /**
     * 显示账单详情，当前用户为买方时金额显示为支出
     */
    static void bindBillDetail(TradeBillDetailActivity activity, BillDetailResponse response) {
        ImageLoader.getInstance().displayImage(response.getIconUrl(), activity.avatarView,
                BaseApplication.imageOptions);
        activity.userNameText.setText(response.getUserName());
        activity.userTelText.setText(AppUtils.maskPhoneNumber(response.getMobile()));
        // The sign is "+" by default. It becomes "-" when the logged-in user is the buyer, so a
        // buyer sees the bill as money going out.
        String sign = "+";
        activity.balanceText.setTextColor(activity.getResources().getColor(R.color.seller_common_black_font));
        // Compares the stored user_id with the buyer account; on a match the amount is drawn in
        // the green colour resource instead of black.
        if (PrefsUtil.getString("user_id").equals(response.getBuyerAccount())) {
            sign = "-";
            activity.balanceText.setTextColor(activity.getResources().getColor(R.color.seller_common_green_font));
        }
        activity.balanceText.setText(sign + AppUtils.centsToYuan(response.getAmount()));
        // The remark row is only made visible when the comment is non-empty. Its text is set even
        // when the comment is null or empty.
        if (response.getComment() != null && response.getComment().length() > 0) {
            activity.remarkInfoLayout.setVisibility(View.VISIBLE);
        }
        activity.remarkText.setText(response.getComment());
        activity.tradeTypeText.setText(TradeConstants.payTypeNames.get(response.getTradeType()));
        activity.createTimeText.setText(response.getTradeTime());
        activity.tradeCodeText.setText(response.getBillId());
        // Trade type "1" has no goods name or order number. Every other type shows both rows.
        if (!"1".equals(response.getTradeType())) {
            activity.goodsInfoLayout.setVisibility(View.VISIBLE);
            activity.goodsNameText.setText(activity.billTitle);
            activity.orderCodeInfoLayout.setVisibility(View.VISIBLE);
            activity.orderCodeText.setText(response.getOrderNumber());
        }
        // Status 6 shows the refund row. The refund takes the opposite sign of the amount, so a
        // buyer's bill "-" gets a refund "+".
        if (response.getStatus() == 6) {
            activity.refundInfoLayout.setVisibility(View.VISIBLE);
            String refundSign = sign.equals("-") ? "+" : "-";
            activity.refundText.setText(refundSign
                    + AppUtils.centsToYuan(response.getRefundAmount() == null ? "0"
                    : response.getRefundAmount().toString()));
        }
        int status = response.getStatus();
        int statusColor = AppUtils.getStatusColor(activity, status);
        activity.billStatusText.setTextColor(statusColor);
        // The status label is looked up by sign plus status. A buyer's bill in status 6 uses the
        // key "-6", and a seller's uses "+6".
        activity.billStatusText.setText(TradeConstants.payStatusNames.get(sign + status));
    }

    /**
     * 数据加载完成后显示内容
     */
    static void showDataView(TradeBillDetailActivity activity) {
        activity.dataView.setVisibility(View.VISIBLE);
        // mBlankV is the placeholder view from the parent class and is hidden once data is shown.
        activity.mBlankV.setVisibility(View.GONE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_billdetail);
        initHeaderBar(R.layout.activity_billdetail);

        Intent i_info = this.getIntent();
        // The extras are read only when an intent exists; billId and billTitle otherwise keep
        // their "0" defaults.
        if (i_info != null) {
            billId = i_info.getStringExtra("ek_billid");
            billTitle = i_info.getStringExtra("ek_billtitle");
        }

        dataView = findViewById(R.id.sv_data);
        refundInfoLayout = findViewById(R.id.rl_refund_info);
        remarkInfoLayout = findViewById(R.id.rl_remark_info);
        goodsInfoLayout = findViewById(R.id.rl_goods_info);
        orderCodeInfoLayout = findViewById(R.id.rl_ordercode_info);

        avatarView = (CircularImage) findViewById(R.id.iv_user_avatar);
        userNameText = (TextView) findViewById(R.id.tv_username);

        TextView balanceLabelText = (TextView) findViewById(R.id.tv_balance_label);
        // The label is set in code, so it does not come from the layout.
        balanceLabelText.setText("交易金额(元)");

        balanceText = (TextView) findViewById(R.id.tv_balance);
        userTelText = (TextView) findViewById(R.id.tv_usertel);
        remarkText = (TextView) findViewById(R.id.tv_remark);
        refundText = (TextView) findViewById(R.id.tv_refund);
        goodsNameText = (TextView) findViewById(R.id.tv_goodsname);
        tradeTypeText = (TextView) findViewById(R.id.tv_tradetype);
        createTimeText = (TextView) findViewById(R.id.tv_createtime);
        tradeCodeText = (TextView) findViewById(R.id.tv_tradecode);
        orderCodeText = (TextView) findViewById(R.id.tv_ordercode);
        billStatusText=(TextView) findViewById(R.id.tv_billstatus);

        // The query runs after every view is looked up, because binding the response writes to
        // those fields.
        queryBillDetail();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void setNeterror(View.OnClickListener listener) {
        super.setNeterror(listener);
        // The content view is hidden on a network error, so only the parent's error state is
        // visible.
        dataView.setVisibility(View.GONE);
    }

}
