/*
 * Commits a cart row's typed quantity when its amount field loses focus, and shows the soft
 * keyboard when the field gains focus. On blur the field is made unfocusable again and the text is
 * parsed into the item's amount. A checked item is then clamped to stock and gets its invalid and
 * adjusted flags set; for limit type 2 the whole goods range is repriced through the adapter. Next
 * the owning shop's total is recomputed from the shop header found above the row, and the
 * difference is folded into the adapter's grand total. Last, the amount is posted to the server
 * behind a progress dialog that ModifyAmountHandler dismisses.
 */
package com.lanbedor.mobsite.adapter;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.lanbedor.mobsite.CartActivity;
import com.lanbedor.mobsite.net.ApiClient;
import com.lanbedor.mobsite.widget.LightProgressDialog;
import com.dradelio.mobsite.getway.domain.protocol.cart.ModifyAmountReq;

final class AmountFocusListener implements View.OnFocusChangeListener {
    final CartListAdapter adapter;
    final CartItem item;
    final int position;

    AmountFocusListener(CartListAdapter adapter, CartItem item, int position) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        // Only a CartActivity host is handled; with any other context the keyboard is untouched
        // and nothing is saved.
        if (!(adapter.context instanceof CartActivity)) {
            return;
        }

        if (!(v instanceof TextView)) {
            return;
        }

        TextView amountEdit = (TextView)v;

        InputMethodManager imm = (InputMethodManager)adapter.context.getSystemService(Context.INPUT_METHOD_SERVICE);

        if (hasFocus) {
            // 第二个参数SHOW_FORCED表示强制显示
            imm.showSoftInput(v, InputMethodManager.SHOW_FORCED);
        } else {
            // Turning focusability off pairs with TouchFocusListener, which turns it back on when
            // touched, so the field only becomes editable again when the user taps it.
            amountEdit.setFocusable(false);
            amountEdit.setFocusableInTouchMode(false);
            imm.hideSoftInputFromWindow(amountEdit.getWindowToken(), 0);

            // An empty field restores the item's last amount before parsing; e.g. clearing a field
            // that showed 5 puts 5 back.
            String text = amountEdit.getText().toString();
            if(text == null || text.equals("")){
                text = String.valueOf(item.amount);
                amountEdit.setText(text);
            }

            // The text must be a decimal integer here; Integer.valueOf rejects anything else with
            // a NumberFormatException.
            item.amount = Integer.valueOf(text);

            // 没有选中的不更新产品状态
            if(item.checked){
                /*
                 * 输入值超过库存, 就维持在最大库存上
                 */
                if(item.limitType.intValue() == 2){
                    // Clamp to stock: with stock 8 and input 12, both the field and the amount
                    // become 8 and amountAdjusted is set; input 6 stays 6 and clears the flag.
                    if (item.sku.getStockNum() < item.amount) {
                        amountEdit.setText(String.valueOf(item.sku.getStockNum()));
                        item.amount = item.sku.getStockNum();
                        item.amountAdjusted = true;
                    }else{
                        item.amountAdjusted = false;
                    }

                    // For limit type 2 the price depends on the combined selected quantity of
                    // every row of this goods in this shop, so the adapter supplies the index
                    // range of those rows.
                    final int[] range = adapter.getSkuRange(position, item.shopId, item.goodsId);
                    Integer total = adapter.countSelected(range);
                    if(total != null){
                        // The item is invalid when the combined quantity is under the minimum
                        // order amount, e.g. total 3 with minAmount 5.
                        item.invalid = total < item.minAmount;
                    }
                    // 未达起批量时使用第一档报价
                    Integer newPrice = total < item.minAmount ?
                            item.quotations.get(0).getPrice() : CartListAdapter.priceForQuantity(item.quotations, total);
                    // Below the minimum the first quotation's price is used, otherwise
                    // priceForQuantity picks the tier for the total; the price goes through its
                    // string form to a Long and is applied with the invalid flag to the whole
                    // range.
                    adapter.applyPrice(range, Long.valueOf(String.valueOf(newPrice)), item.invalid);
                }else{
                    // 普通商品, 超库存时调整为库存数
                    if (item.sku.getStockNum() < item.amount) {
                        // Ordinary goods over stock are clamped and count as valid, since the
                        // clamp clears invalid.
                        item.amount = item.sku.getStockNum();
                        item.amountAdjusted = true;
                        item.invalid = false;
                        amountEdit.setText(String.valueOf(item.sku.getStockNum()));
                    }else if(item.amount < item.minAmount){
                        // 低于起批量标记
                        amountEdit.setText(String.valueOf(item.amount));
                        // A below-minimum amount is kept as typed and only flagged;
                        // CheckoutClickListener later refuses checkout while a checked row is
                        // invalid.
                        item.invalid = true;
                        item.amountAdjusted = false;
                    }else{
                        // 普通商品没有异常, 移除异常标记
                        item.invalid = false;
                        item.amountAdjusted = false;
                    }
                }

                // 保持最新的购物店铺金额总和
                // 向前查找所属店铺的位置
                int shopIndex = -1;
                if(adapter.items != null && adapter.items.size() != 0){
                    // Walks backward because a shop header precedes its goods rows in the flat
                    // list; the first header with a matching shop id owns this row.
                    for(int i = position - 1; i >= 0; i--){
                        Object object = adapter.items.get(i);
                        if(object instanceof CartShopItem
                                && ((CartShopItem) object).shopInfo.getId().longValue() == item.shopId.longValue()){
                            shopIndex = i;
                            break;
                        }
                    }
                }
                CartShopItem shopItem = (CartShopItem) adapter.items.get(shopIndex);
                Long newTotal = adapter.sumSelectedPrice(shopItem.shopInfo.getId(), shopIndex);
                // Only the change is added to the grand total; e.g. a shop total going from 300 to
                // 450 adds 150.
                Long diff = newTotal - shopItem.total;
                shopItem.setTotal(newTotal);
                adapter.addTotal(diff);
                adapter.notifyDataSetChanged();
            }

            // The update is sent whether or not the item is checked, carrying the amount after any
            // clamping.
            ModifyAmountReq modifyAmountReq = new ModifyAmountReq();
            modifyAmountReq.setAmount(item.amount);
            modifyAmountReq.setCartId(item.sku.getSkuCartId());

            // The progress dialog is shared through the adapter and created lazily;
            // ModifyAmountHandler dismisses it and sets it to null when the request ends.
            if(adapter.cartWidget == null){
                adapter.cartWidget = LightProgressDialog.create(adapter.context);
            }
            adapter.cartWidget.show();

            ApiClient.postJson(adapter.context, "/mobsiteApp/cart/modifyAmount.do",
                    modifyAmountReq, new ModifyAmountHandler(this));
        }
    }
}
