/*
 * Starts checkout from the cart. On click it validates the cart, checks the network, collects the
 * sku cart ids of the checked goods rows and posts them to the confirm endpoint, whose reply
 * ConfirmCartHandler handles. checkCart returns 0 to proceed, or a nonzero code after showing a
 * toast. The button is disabled while the click is handled and re-enabled on each exit path.
 */
package com.lanbedor.mobsite.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.componets.ToastUtil;
import com.lanbedor.mobsite.net.ApiClient;
import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.mobsite.util.PrefsUtil;
import com.lanbedor.mobsite.widget.LightProgressDialog;
import com.dradelio.mobsite.getway.domain.protocol.cart.ConfirmCartReq;

import java.util.ArrayList;
import java.util.List;

final class CheckoutClickListener implements View.OnClickListener {
    final CartListAdapter adapter;

    CheckoutClickListener(CartListAdapter adapter){
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View v){
        v.setEnabled(false);
        // Codes: 1 means nothing to buy, -1 a quantity edit still in focus, 3 the user's own goods
        // selected, 2 an invalid goods selected.
        int code = checkCart();
        if(code != 0){
            v.setEnabled(true);
            return;
        }

        int type = AppUtils.getNetworkType();
        // Network type 0 is treated as having no connection.
        if(type == 0){
            AppUtils.showToast(adapter.context.getString(R.string.message_no_network_tip));
            v.setEnabled(true);
            return;
        }

        adapter.items.get(0);

        // 创建ConfirmCartReq请求对象
        ConfirmCartReq confirmCartReq = new ConfirmCartReq();
        // 封装参数
        // 选中的SKU列表
        List<Long> skuCartIds = null;
        // Shop header rows are skipped; only checked CartItem rows add their sku cart id, in list
        // order.
        if(adapter.items != null && adapter.items.size() > 0){
            skuCartIds = new ArrayList<Long>();
            for(int i = 0; i < adapter.items.size(); i++){
                Object object = adapter.items.get(i);
                if(!(object instanceof CartItem)){
                    continue;
                }
                final CartItem item = (CartItem) object;
                if(item.checked){
                    skuCartIds.add(item.sku.getSkuCartId());
                }
            }
        }
        confirmCartReq.setSkuCartIds(skuCartIds);

        if(adapter.cartWidget == null){
            adapter.cartWidget = LightProgressDialog.create(adapter.context);
        }
        adapter.cartWidget.show();

        ApiClient.postJson(adapter.context, "/mobsiteApp/cart/confirmCartInfo.do",
                confirmCartReq, new ConfirmCartHandler(adapter));

        v.setEnabled(true);
    }

    private int checkCart(){
        if(adapter.items == null || adapter.items.size() == 0){
            ToastUtil.show(adapter.context, adapter.context.getString(R.string.str_select_goods_prompt), 2000);
            return 1;
        }

        // A focused EditText holds a quantity not yet committed; clearing its focus lets its focus
        // listener save it, and the user must tap checkout again.
        View currentView = ((Activity)adapter.context).getCurrentFocus();
        if(currentView != null && currentView instanceof EditText){
            ToastUtil.show(adapter.context,
                    adapter.context.getString(R.string.cart_list_modify_amount_halt_msg), 2000);
            currentView.clearFocus();
            return -1;
        }

        // 判断购物车中是否有购买自己发布的产品
        Long currentUserId = Long.valueOf(PrefsUtil.getString("user_id"));
        for(int i = 0; i < adapter.items.size(); i++){
            Object selected = adapter.items.get(i);
            if (selected instanceof CartShopItem) {
                // 店铺不参与校验
                continue;
            } else if(selected instanceof CartItem) {
                // 选中sku
                final CartItem selectedSku = (CartItem) selected;
                // One checked row of the user's own goods stops checkout, even if the other rows
                // are fine.
                if(selectedSku.checked && selectedSku.sellerId.longValue() == currentUserId.longValue()){
                    // 存在不允许自己购买自己产品的
                    ToastUtil.show(adapter.context,
                                adapter.context.getString(R.string.goods_detail_buy_self_not_allowed), 2000);
                    return 3;
                }
            }
        }

        // choice counts checked goods rows; the first checked invalid row returns 2 before the
        // count is used.
        int choice = 0;
        // 判断购物车中是否存在失效的商品
        for(int i = 0; i < adapter.items.size(); i++){
            Object selected = adapter.items.get(i);
            if (selected instanceof CartShopItem) {
                // 店铺不参与校验
                continue;
            } else if(selected instanceof CartItem) {
                // 选中sku
                final CartItem selectedSku = (CartItem) selected;
                if(selectedSku.checked){
                    ++choice;
                    if(selectedSku.invalid){
                        ToastUtil.show(adapter.context,
                                adapter.context.getString(R.string.str_go_to_pay_invalid), 2000);
                        return 2;
                    }
                }
            }
        }

        // 判断是否存在选中商品
        if(choice == 0){
            // Goods that are present but all unchecked return 1, the same code as an empty cart.
            ToastUtil.show(adapter.context,
                    adapter.context.getString(R.string.str_select_goods_prompt), 2000);
            return 1;
        }

        return 0;
    }
}
