/*
 * Offers two navigation buttons whose labels and targets depend on the "select_carry_id" boolean
 * extra. With it set, the first button dials the carrier phone from "select_carry_phone" and the
 * second opens the order list. Otherwise the first opens the order list and the second opens the
 * logistics provider list. Each navigation click starts the chosen screen and finishes this one.
 */
package com.lanbedor.mobsite;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.pnr.seller.LogisticsShopListActivityV2;

public class LogisterPaySucOnlineActivity extends BaseActivity implements View.OnClickListener {

    private TextView gotoOrderListView;
    private TextView gotoLogisterView;
    
    /**
     * 为 true 时第一个按钮用于联系物流，第二个按钮查看商品订单
     */
    private boolean selectCarryFlag;
    /**
     * 车队电话
     */
    private String selectCarryPhone;

    @Override
    public void onClick(View v) {
        // The dial case returns before startActivity, so this screen stays open behind the call
        // dialog.
        Intent intent = new Intent();
        switch (v.getId()) {
        case R.id.tv_goto_order_list:
            if (selectCarryFlag) {
                // 联系物流
                if (selectCarryPhone.contains("，")) {
                    selectCarryPhone = selectCarryPhone.split("，")[0];
                }
                AppUtils.showCallDialog(this, selectCarryPhone);
                return;
            } else {
                // 跳转到我的订单列表界面
                intent.setClass(this, MyOrdersActivity.class);
            }
            break;
        case R.id.tv_goto_logister:
            if (selectCarryFlag) {
                intent.setClass(this, MyOrdersActivity.class);
            } else {
                // 跳转到物流商列表
                intent.setClass(this, LogisticsShopListActivityV2.class);
            }
            break;
        default:
            break;
        }
        startActivity(intent);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logister_pay_sucess_online);
        initHeaderBar(R.layout.activity_logister_pay_sucess_online);
        gotoOrderListView = (TextView) findViewById(R.id.tv_goto_order_list);
        gotoOrderListView.setOnClickListener(this);
        gotoLogisterView = (TextView) findViewById(R.id.tv_goto_logister);
        gotoLogisterView.setOnClickListener(this);
        // A missing flag extra falls back to false, giving the order-list and provider-list
        // layout.
        selectCarryFlag = getIntent().getBooleanExtra("select_carry_id", false);
        selectCarryPhone = getIntent().getStringExtra("select_carry_phone");
        gotoOrderListView.setText(selectCarryFlag ? "联系物流" : "查看商品订单");
        gotoLogisterView.setText(selectCarryFlag ? "查看商品订单" : "立即去找物流商");
    }
}
