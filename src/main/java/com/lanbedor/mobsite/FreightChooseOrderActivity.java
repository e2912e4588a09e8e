/*
 * Lets the user pick orders from two fragment tabs, goods orders and purchase orders, and opens
 * FreightOrderActivity with the combined selection and the optional shop from the launching
 * intent. Tabs share one container and are swapped with replace. Each fragment is created lazily
 * and kept in a field, so its selection survives tab switches within this instance. When
 * FreightOrderActivity returns RESULT_OK for request 1, this screen closes too, and pending API
 * requests are cancelled in onDestroy.
 */
package com.lanbedor.mobsite;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.lanbedor.mobsite.componets.OnlineDialog;
import com.lanbedor.mobsite.fragments.FreightChooseOrderFragment;
import com.lanbedor.mobsite.fragments.FreightOrderFragment;
import com.lanbedor.mobsite.net.ApiClient;
import com.lanbedor.mobsite.util.PrefsUtil;
import com.lanbedor.pnr.seller.beans.LogisticsShopItemBean;
import com.dradelio.mobsite.getway.domain.protocol.AgentOrder;
import com.dradelio.mobsite.getway.domain.protocol.Order;

import java.util.ArrayList;
import java.util.List;

/**
 * 货源选择订单界面
 */
@SuppressWarnings("deprecation")
public class FreightChooseOrderActivity extends BaseActivity {

    /**
     * The fragment now in the container; showFragment compares against it so a fragment is never
     * replaced with itself.
     */
    private Fragment currentFragment;
    private FreightOrderFragment goodsFragment; // 可选择货源化的订单
    private FreightChooseOrderFragment purchaseFragment;
    private OnlineDialog orderTipDialog;
    private LogisticsShopItemBean shop = null;

    /**
     * Indexes other than 1 and 2 do nothing.
     */
    private void switchTab(int index) {
        switch (index) {
            case 1: // 选择货源化订单
                if (goodsFragment == null) {
                    goodsFragment = FreightOrderFragment.newInstance();
                }
                showFragment(goodsFragment);
                currentFragment = goodsFragment;
                break;
            case 2: // 选择采购订单
                if (purchaseFragment == null) {
                    purchaseFragment = FreightChooseOrderFragment.newInstance();
                }
                showFragment(purchaseFragment);
                currentFragment = purchaseFragment;
                break;
            default:
                break;
        }
    }

    private void showFragment(Fragment fragment) {
        // Fragment.equals is identity, so the same instance is never committed twice; replace
        // takes the other tab's fragment out of the container, while its field still holds it and
        // its selection.
        if (!fragment.equals(currentFragment)) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.logistics_choose_order_content, fragment);
            transaction.commit();
            currentFragment = fragment;
        }
    }

    public final void launchFreightOrder() {
        // 获取选中的订单
        List<Order> mSelectedGoodsOrders = new ArrayList<Order>();
        List<AgentOrder> mSelectedPurchaseOrders = new ArrayList<AgentOrder>();
        // Selections are copied into new ArrayLists, which the casts to ArrayList below rely on.
        if (goodsFragment != null && goodsFragment.getSelectedOrders() != null && goodsFragment.getSelectedOrders().size() > 0) {
            mSelectedGoodsOrders.addAll(goodsFragment.getSelectedOrders());
        }
        if (purchaseFragment != null && purchaseFragment.getCheckedOrders() != null && purchaseFragment.getCheckedOrders().size() > 0)
            mSelectedPurchaseOrders.addAll(purchaseFragment.getCheckedOrders());
        Intent intentToPreConfirm = new Intent(this, FreightOrderActivity.class);
        // An empty selection is left out of the intent entirely rather than sent as an empty list.
        if (mSelectedGoodsOrders.size() > 0) {
            intentToPreConfirm.putExtra("good_orders", (ArrayList<Order>) mSelectedGoodsOrders);
        }
        if (mSelectedPurchaseOrders.size() > 0) {
            intentToPreConfirm.putExtra("purchase_orders", (ArrayList<AgentOrder>) mSelectedPurchaseOrders);
        }
        if (shop != null) {
            intentToPreConfirm.putExtra("shop", shop);
        }
        // Request code 1 is the code onActivityResult checks before closing this screen.
        startActivityForResult(intentToPreConfirm, 1);
    }

    /**
     * Returns true when the order's province, city and region match at least one selected goods
     * order. Null city or region values match each other, but a null province never matches. It
     * returns true when nothing is selected, and false for a null order or no goods fragment. For
     * example, a selected 1/null/null matches an order at 1/null/null but not one at 1/5/null.
     */
    public final boolean hasSameShopLocation(Order order) {
        if (order == null) {
            return false;
        }
        if (goodsFragment != null) {
            List<Order> orders = goodsFragment.getSelectedOrders();
            if (orders != null && orders.size() > 0) {
                for (Order o : orders) {
                    Long provinceId = o.getShopLocationProvinceId();
                    Long cityId = o.getShopLocationCityId();
                    Long regionId = o.getShopLocationRegionId();
                    Long shopProvinceId = order.getShopLocationProvinceId();
                    Long shopCityId = order.getShopLocationCityId();
                    Long shopRegionId = order.getShopLocationRegionId();
                    if (shopProvinceId != null && shopProvinceId.equals(provinceId)) {
                        if (null == cityId && null == shopCityId || null != cityId && cityId.equals(shopCityId)) {
                            if (null == regionId && null == shopRegionId || null != regionId && regionId.equals(shopRegionId)) {
                                return true;
                            }
                        }
                    }
                }
                return false;
            }
            // nothing selected yet, any order fits
            return true;
        }
        return false;
    }


    /**
     * 显示选订单帮助Dialog
     */
    public final void showChooseOrderTip() {
        // The "choose_order" flag is saved before the dialog is shown, so the tip appears only
        // once until that preference is cleared.
        boolean beenDisplayed = PrefsUtil.getBooleanOrDefault("choose_order", false);
        if (!beenDisplayed) {
            PrefsUtil.putBoolean("choose_order", true);
            if (orderTipDialog == null) {
                orderTipDialog = new OnlineDialog(this);
                OnlineDialog dialog = orderTipDialog;
                dialog.contentView.setText(dialog.context.getString(R.string.freight_choose_order_tips));
                orderTipDialog.titleView.setVisibility(View.GONE);
                orderTipDialog.show();
            }
            if (!orderTipDialog.showing)
                orderTipDialog.show();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the launch in launchFreightOrder closes this screen; other
        // results keep the current selection.
        if (resultCode == RESULT_OK && requestCode == 1) {
            finish();
        }
    }


    /**
     * The goods radio maps to tab 1 and the purchase radio to tab 2.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rb_type_goods:
                switchTab(1);
                break;
            case R.id.rb_type_purchase:
                switchTab(2);
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_freight_choose_order);
        initHeaderBar(R.layout.activity_freight_choose_order);

        // The shop is optional; without it launchFreightOrder forwards no "shop" extra.
        if (getIntent() != null
                && getIntent().hasExtra("shop") && getIntent().getSerializableExtra("shop") != null) {
            shop = (LogisticsShopItemBean) getIntent().getSerializableExtra("shop");
        }
        // The goods fragment is created and added only on a fresh start; when state is restored,
        // the fragment fields start null and are filled by switchTab.
        if (savedInstanceState == null) {
            goodsFragment = FreightOrderFragment.newInstance();
            getSupportFragmentManager().beginTransaction().add(R.id.logistics_choose_order_content, goodsFragment).commit();
            currentFragment = goodsFragment;

        }

    }

    @Override
    public void onDestroy() {
        // Cancels this activity's API requests before the base class is torn down.
        ApiClient.cancelRequests(this);
        super.onDestroy();
    }
}
