/*
 * Caches the views of one refund row so RefundOrderAdapter.getView looks them up only once, when
 * the row is inflated. The holder is then stored as the row's tag and reused on every bind. The
 * trailing comments give the layout ids the fields are found by. Fields are assigned in getView;
 * only the adapter is set by the constructor.
 */
package com.lanbedor.pnr.seller.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

final class RefundOrderViewHolder {

    TextView         buyerNameText; // tv_buyername
    TextView         buyTimeText; // tv_buytime
    TextView         orderStatusText;
    LinearLayout     goodsContainer; // rl_order_goods
    TextView         totalPriceText;
    Button           telButton;
    Button           leftButton;
    Button           rightButton;
    RelativeLayout   priceLayout; // layout_price_layout;
    LinearLayout     operateLayout; // rl_order_operate
    /**
     * Divider shown or hidden together with operateLayout.
     */
    View             operateLine;
    /**
     * Kept as plain View because the adapter only toggles its visibility; the same holds for
     * agentInfoLayout.
     */
    View             buyerLayout;
    View             agentInfoLayout; // ll_agentinfo
    TextView         refundNoText; // tv_order_p_no
    LinearLayout     refundMoneyLayout; // refund_money_layout
    TextView         refundMoneyText; // refund_money_text
    TextView         agentShopText; // tv_agentshop
    TextView         shopLabelText; // tv_shoplabel
    TextView         appointTimeText; // tv_appointtime
    LinearLayout     servicesContainer; // ll_services_container
    final RefundOrderAdapter adapter;
    
    RefundOrderViewHolder(RefundOrderAdapter owner) {
        adapter = owner;
    }

}
