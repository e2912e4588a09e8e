/*
 * Shows a fixed success page after a purchase-agent request is submitted; unlike the order-result
 * page, it has no failure branch. The upper button opens a call dialog for the shop phone taken
 * from the intent. The lower button opens order management. Before leaving, both the lower button
 * and the back key finish the apply-list and apply-info pages through the application instance, so
 * those request steps do not stay on the back stack.
 */
package com.lanbedor.mobsite;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanbedor.mobsite.componets.HeaderBar;
import com.lanbedor.mobsite.componets.PickerModes;
import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.pnr.seller.PurchaseOrderManageActivity;
import com.lanbedor.pnr.seller.beans.AbstractResultActivity;

/**
 * 代购申请结果页面
 */
public class PurchaseResultActivity extends AbstractResultActivity implements View.OnClickListener {
    // 代购店铺电话
    private String phone = "";

    @Override
    public void initHeader(HeaderBar header) {
        header.setTitle("下单成功");
        header.setThemeStyle(PickerModes.modeThree);
        header.setLeftBtnVisibility(false);
    }

    @Override
    public void initLowerButton(Button button) {
        button.setText("查看代购订单");
        button.setOnClickListener(this);
    }

    @Override
    public void initMainTip(TextView mainTip) {
        mainTip.setText("提交成功");
    }

    @Override
    public void initSubTip(TextView subTip) {
        subTip.setText("并已通知代购商，请您耐心等待");
    }

    @Override
    public void initSucImage(ImageView status) {
        status.setImageDrawable(getResources().getDrawable(R.drawable.icon_successful));
    }

    @Override
    public void initUpperButton(Button button) {
        button.setText("联系代购");
        button.setOnClickListener(this);
        button.setBackgroundDrawable(getResources().getDrawable(R.drawable.seller_btn_green_bg_selector));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.btn_upper:
            AppUtils.showCallDialogCancelable(this, phone);
            break;
        case R.id.btn_lower:
            // The two earlier request pages are closed first, so back from order management does
            // not lead to them.
            BaseApplication.getInstance().finishActivity(PurchasingApplyActivity.class);
            BaseApplication.getInstance().finishActivity(PurchaseApplyInfoActivity.class);
            Intent intent = new Intent(this, PurchaseOrderManageActivity.class);
            // Passes user role 1. With CLEAR_TOP, if an order-management instance is already in
            // the task, the activities above it are closed.
            intent.putExtra("ek_userrole", 1);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
            break;
        default:
            break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Extras are read after super.onCreate. This order is harmless because phone is only read
        // on click.
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // The empty-string default keeps phone non-null when the extra is missing.
            phone = bundle.getString("ek_phone_number", "");
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 清除申请代购时的页面
            BaseApplication.getInstance().finishActivity(PurchasingApplyActivity.class);
            BaseApplication.getInstance().finishActivity(PurchaseApplyInfoActivity.class);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }
}
