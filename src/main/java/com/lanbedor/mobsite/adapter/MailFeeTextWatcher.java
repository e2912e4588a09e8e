/*
 * Keeps one shop's mail fee in its ShopMark as the user types and recomputes totals from it. Each
 * change trims the text to two decimals, stores it, hides the fragment's tip once every shop has a
 * fee, then sets the activity's grand total (all stored fees plus baseFee) and this shop's total
 * (its fee plus the goods total).
 */
package com.lanbedor.mobsite.adapter;

import android.support.v4.app.FragmentActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.lanbedor.mobsite.OrderConfirmActivity;
import com.lanbedor.mobsite.domain.ShopMark;
import com.lanbedor.mobsite.fragments.OrderConfirmFragment;
import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.mobsite.util.MoneyUtils;

final class MailFeeTextWatcher implements TextWatcher {
    final ConfirmOrderAdapter adapter;
    final FormViewHolder holder;
    final ShopMark shopMark;
    final Long goodsTotal;

    MailFeeTextWatcher(ConfirmOrderAdapter confirmOrderAdapter, FormViewHolder holder, ShopMark mark, Long total) {
        this.adapter = confirmOrderAdapter;
        this.holder = holder;
        this.shopMark = mark;
        this.goodsTotal = total;
    }

    public final void afterTextChanged(Editable editable) {
    }

    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public final void onTextChanged(CharSequence feeText, int start, int before, int count) {
        // Example: "12.345" has three digits after the point, so it is cut to "12.34"; setText
        // re-enters this method with the trimmed text, and this outer call then finishes with the
        // same text.
        if (feeText.toString().contains(".")) {
            if(feeText.length()-1-feeText.toString().indexOf(".")>2){
                feeText = feeText.toString().subSequence(0, feeText.toString().indexOf(".")+3);
                holder.inputField.setText(feeText);
                holder.inputField.setSelection(feeText.length());
            }
        }
        shopMark.setShopMailFee(feeText.toString());
        if(feeText!=null && feeText.length()>0){
            // the tip is hidden only once every shop has a mail fee
            boolean allFeesFilled = true;
            for(ShopMark mark : adapter.shopMarks){
                if(TextUtils.isEmpty(mark.getShopMailFee())){
                    allFeesFilled = false;
                    break;
                }
            }
            if(allFeesFilled){
                OrderConfirmFragment orderConfirmFragment
                        = (OrderConfirmFragment)(((FragmentActivity)adapter.context).getSupportFragmentManager().findFragmentByTag("order_confirm_fragment_tag"));
                orderConfirmFragment.setTipVisibility(View.GONE);
            }
        }
        // The grand total is rebuilt from every shop's stored fee on each change, so no running
        // delta is kept; fees still null are skipped.
        long allMailFee = 0;
        for(ShopMark mark : adapter.shopMarks){
            if(mark.getShopMailFee()!=null){
                Long cents = Long.valueOf(MoneyUtils.toCents(mark.getShopMailFee()));
                allMailFee = allMailFee + cents;
            }
        }
        // A context that is not an OrderConfirmActivity raises ClassCastException, which is caught
        // and printed so the shop total below is still updated.
        try {
            ((OrderConfirmActivity) adapter.context).setCostAmount("总计: "+AppUtils.formatYuan(allMailFee + adapter.baseFee));
        }catch (Exception e){
            e.printStackTrace();
        }
        // The per-shop line adds only this shop's fee to the goods total captured when getView
        // built this watcher.
        try{
            String shopMailFee = shopMark.getShopMailFee();
            if(shopMailFee!=null){
                Long cents = Long.valueOf(MoneyUtils.toCents(shopMailFee));
                holder.errorView.setText("合计："+AppUtils.formatYuan(cents+goodsTotal));
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
