/*
 * Lets a seller change an order's goods amount and postage before payment. onCreate reads the
 * order id, the two old amounts and a totalOnly flag from the intent, shows the old amounts in
 * yuan, and prefills only the postage input. It then attaches a watcher to each input. updateTotal
 * turns the two inputs into the new total. The header's right button checks the goods amount,
 * converts both inputs with AppUtils.yuanToCents, and posts them with the order id;
 * ModifyOrderMoneyResponseHandler handles the reply.
 */
package com.lanbedor.pnr.seller;

import com.lanbedor.mobsite.BaseActivity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.pnr.seller.beans.ModifyOrderMoneyReq;
import com.lanbedor.pnr.seller.net.ApiClient;
import com.lanbedor.pnr.seller.util.ToastUtil;

import java.math.BigDecimal;

public class ModifyOrderMoneyActivity extends BaseActivity {
    /**
     * The order amounts arrive as long extras and go through AppUtils.centsToYuan for display; a
     * missing extra leaves 0.
     */
    private long orderGoodsMoney = 0;
    private long orderPostMoney = 0;
    private long orderId = 0L;
    /**
     * When set, only the postage and sum rows are hidden; the postage input keeps its prefilled
     * value, and onHeaderRightClicked still reads and sends it.
     */
    private boolean totalOnly = false;

    EditText postMoneyInput;
    EditText goodsMoneyInput;
    private TextView beforeGoodsMoneyView;
    private TextView beforePostMoneyView;
    private TextView beforeSumMoneyView;
    private TextView finalMoneyView;
    private ApiClient modifyPriceRequest = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modifyordermoney);
        this.initHeaderBar(R.layout.activity_modifyordermoney);
        Intent passin = this.getIntent();
        if (passin != null) {
            this.orderId = passin.getLongExtra("ek_orderid", 0L);
            this.orderGoodsMoney = passin.getLongExtra("ek_ordermoney", 0L);
            this.orderPostMoney = passin.getLongExtra("ek_postmoney", 0L);
            this.totalOnly = passin.getBooleanExtra("ek_total_only", false);
        }

        beforeGoodsMoneyView = (TextView) findViewById(R.id.tv_beforegoodsmoney);
        beforePostMoneyView = (TextView) findViewById(R.id.tv_beforepostmoney);
        beforeSumMoneyView = (TextView) findViewById(R.id.tv_beforesummoney);
        finalMoneyView = (TextView) findViewById(R.id.tv_ordermoney_final);

        goodsMoneyInput = (EditText) findViewById(R.id.et_goodsmoney);
        postMoneyInput = (EditText) findViewById(R.id.et_postmoney);

        if (this.totalOnly) {
            this.findViewById(R.id.rl_beforepostmoney_info).setVisibility(View.GONE);
            this.findViewById(R.id.rl_beforesummoney_info).setVisibility(View.GONE);
            this.findViewById(R.id.rl_postmoney_info).setVisibility(View.GONE);
            this.findViewById(R.id.rl_newsummoney_info).setVisibility(View.GONE);
        }

        // The watchers are attached before the postage input is filled, so the setText below
        // already fires the fee watcher.
        goodsMoneyInput.addTextChangedListener(new ModifyOrderMoneyWatcher(this));
        postMoneyInput.addTextChangedListener(new ModifyOrderFeeWatcher(this));

        postMoneyInput.setText(AppUtils.centsToYuan("" + orderPostMoney));
        beforeGoodsMoneyView.setText(AppUtils.centsToYuan(String.valueOf(orderGoodsMoney)) + "元");
        beforePostMoneyView.setText(AppUtils.centsToYuan(String.valueOf(orderPostMoney)) + "元");
        beforeSumMoneyView.setText(AppUtils.centsToYuan(String.valueOf(orderGoodsMoney + orderPostMoney)) + "元");
    }

    /**
     * Sums the two inputs as decimal yuan strings, with an empty input counted as "0": goods
     * "12.5" and postage "3" give 15.5, and setScale(2) prints "15.50元". setScale(2) has no
     * rounding mode, so each input must have at most two decimal places.
     */
    final void updateTotal() {
        String goodsInput = this.goodsMoneyInput.getText().toString();
        String postInput = this.postMoneyInput.getText().toString();
        goodsInput = goodsInput.length() == 0 ? "0" : goodsInput;
        postInput = postInput.length() == 0 ? "0" : postInput;
        BigDecimal sum = new BigDecimal(goodsInput).add(new BigDecimal(postInput));
        this.finalMoneyView.setText(sum.setScale(2).toString() + "元");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onHeaderLeftClicked() {
        // 关闭输入法
        InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(this.getWindow().getDecorView().getWindowToken(), 0);
        super.onHeaderLeftClicked();
    }

    /**
     * Compared with the value from yuanToCents, so the toast shows it divided by 100 (1000000);
     * the goods amount must be non-zero and below this limit.
     */
    private long maxGoodsMoney = 100000000;

    @Override
    public void onHeaderRightClicked() {
        super.onHeaderRightClicked();
        String goodsMoney = this.goodsMoneyInput.getText().toString();
        goodsMoney = goodsMoney.length() == 0 ? "0" : goodsMoney;
        String postMoney = this.postMoneyInput.getText().toString();
        postMoney = postMoney.length() == 0 ? "0" : postMoney;

        // This test matches only the literal text "0". With goods left empty and postage "5" it
        // passes, but the goods value becomes 0 cents and the next check rejects it.
        if ("0".equals(postMoney) && "0".equals(goodsMoney)) {
            ToastUtil.show(this, "商品金额必须大于0", 3000);
        } else {
            Long postMoneyYunLong = AppUtils.yuanToCents(postMoney);
            Long goodsMoneyYunLong = AppUtils.yuanToCents(goodsMoney);

            if (goodsMoneyYunLong >= maxGoodsMoney || goodsMoneyYunLong == 0) {
                AppUtils.showLongToast("订单商品金额只能输入0～" + (maxGoodsMoney / 100) + "之间的数值");
                return;
            }

            // The client is created on the first submit and reused for later ones.
            if (null == modifyPriceRequest) {
                modifyPriceRequest = new ApiClient(this, "/mobsiteApp/seller/order/modifyOrderPrice.do");
            }
            ModifyOrderMoneyReq modifyOrderReq = new ModifyOrderMoneyReq();
            modifyOrderReq.setOrderId(orderId);
            modifyOrderReq.setNewPricePostage(postMoneyYunLong);
            // The new goods amount is sent in the pricePrivilege field.
            modifyOrderReq.setPricePrivilege(goodsMoneyYunLong);
            modifyPriceRequest.showDialog = true;
            modifyPriceRequest.requestJson(modifyOrderReq, new ModifyOrderMoneyResponseHandler(this));
        }
    }
}
