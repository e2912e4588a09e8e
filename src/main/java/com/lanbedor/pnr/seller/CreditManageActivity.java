/*
 * Credit-sales management screen. It reads the stored credit state, shows or hides the top tip,
 * and sets the header's right button label to match; it also hosts an order-list fragment. The
 * right button opens the settings screen when credit is open and the opening screen otherwise.
 * onResume repeats the state check, so changes made on those screens show on return.
 */
package com.lanbedor.pnr.seller;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.componets.HeaderBar;
import com.lanbedor.mobsite.util.PrefsUtil;
import com.lanbedor.pnr.seller.beans.GetUserInfoRespBean;
import com.lanbedor.pnr.seller.logistics.SellerOrderListFragment;

/**
 * 赊销管理
 */
public class CreditManageActivity extends ThrottledActivity {

    /**
     * Parsed credit state, refreshed in onCreate and onResume and read by onHeaderRightClicked.
     */
    private int creditState;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_credit_manage);
        initHeaderBar(R.layout.activity_credit_manage);

        // Integer.valueOf throws NumberFormatException if the stored string is missing or not
        // numeric.
        creditState = Integer.valueOf(PrefsUtil.getString("key_credit_state"));
        HeaderBar headerBar = (HeaderBar) findViewById(R.id.headerbar);

        //赊账状态是否已开通
        if (GetUserInfoRespBean.CREADITSTATE_OPEN.intValue() == creditState) {
            //隐藏提示层
            findViewById(R.id.credit_manage_top_tip).setVisibility(View.GONE);
            headerBar.setRightBtnText("\u8d4a\u9500\u8bbe\u7f6e");
        } else {
            //显示提示层
            findViewById(R.id.credit_manage_top_tip).setVisibility(View.VISIBLE);
            headerBar.setRightBtnText("\u5f00\u901a\u8d4a\u9500");
        }

        SellerOrderListFragment sellerOrderListFragment = new SellerOrderListFragment();
        Bundle bundle = new Bundle();
        // The pay type goes to the fragment as the string "40" through its arguments, which are
        // set before the fragment is added.
        bundle.putString("ek_order_paytype", "40");
        sellerOrderListFragment.setArguments(bundle);

        // The fragment is added only on first creation. After a recreation the fragment manager
        // restores the earlier one, so the instance built above goes unused.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.credit_manage_content, sellerOrderListFragment).commit();
        }
    }

    @Override
    public void onHeaderRightClicked() {
        super.onHeaderRightClicked();
        // Uses creditState as cached at the last onCreate or onResume, without reading the
        // preference again.
        if (GetUserInfoRespBean.CREADITSTATE_OPEN.intValue() == creditState) {
            Intent intent = new Intent(this, CreditSettingActivity.class);
            startActivity(intent);
        } else {
            Intent intent = new Intent(this, OpenCreditActivity.class);
            // 不保留在历史栈中
            intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            startActivity(intent);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The preference is read again because it may change while another screen is in front.
        // Since onResume follows onCreate, the first display runs this check twice.
        creditState = Integer.valueOf(PrefsUtil.getString("key_credit_state"));
        HeaderBar headerBar = (HeaderBar) findViewById(R.id.headerbar);

        //赊账状态是否已开通
        if (GetUserInfoRespBean.CREADITSTATE_OPEN.intValue() == creditState) {
            //隐藏提示层
            findViewById(R.id.credit_manage_top_tip).setVisibility(View.GONE);
            headerBar.setRightBtnText("\u8d4a\u9500\u8bbe\u7f6e");
        } else {
            //显示提示层
            findViewById(R.id.credit_manage_top_tip).setVisibility(View.VISIBLE);
            headerBar.setRightBtnText("\u5f00\u901a\u8d4a\u9500");
        }
    }
}
