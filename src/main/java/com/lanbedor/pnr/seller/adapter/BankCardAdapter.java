/*
 * Binds BankCardBean entries to card rows. Each row shows the bank icon and name, a masked card
 * number with card type and holder name, a quick-pay badge, a disabled badge and a selection
 * check. The caller sets the public cards list and selectedCardId. Each getView pass sets the
 * badges and the check from the bean, because recycled rows still show the flags of the card they
 * last displayed.
 */
package com.lanbedor.pnr.seller.adapter;

import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanbedor.mobsite.BaseApplication;
import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.pnr.seller.beans.BankCardBean;
import com.lanbedor.pnr.seller.componets.CircularImage;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public final class BankCardAdapter extends BaseAdapter {

    /**
     * Card id of the row that shows the check mark; it is compared with equals against each card's
     * id, so null checks no row.
     */
    public String selectedCardId;
    public List<BankCardBean> cards = null;
    
    private LayoutInflater inflater;
    
    public BankCardAdapter(Context context){
       this.inflater = LayoutInflater.from(context);
    }
    
    public final int getCount() {
        return cards == null ? 0 : cards.size();
    }

    public final Object getItem(int position) {
        return cards == null ? null : cards.get(position);
    }

    public final long getItemId(int position) {
        return position;
    }

    public final View getView(int position, View convertView, ViewGroup parent) {
        BankCardViewHolder cv;
        if (convertView == null) {
            cv = new BankCardViewHolder(this, (byte) 0);
            // Inflating with the parent but attachToRoot false applies the row layout's params
            // without adding the view to the list twice.
            convertView = inflater.inflate(R.layout.bankcard_item_layout, parent, false);
            cv.avatar = (CircularImage)convertView.findViewById(R.id.iv_bank_avatar);
            cv.bankNameView = (TextView)convertView.findViewById(R.id.tv_bankname);
            cv.quickPayFlag = (TextView)convertView.findViewById(R.id.tv_quickpay_flag);
            cv.cardNoView = (TextView)convertView.findViewById(R.id.tv_cardno);
            cv.checkFlag = (ImageView)convertView.findViewById(R.id.iv_checkflag);
            cv.disabledFlag = (ImageView)convertView.findViewById(R.id.iv_disabledflag);
            convertView.setTag(cv);
        }
        else {
            cv = (BankCardViewHolder)convertView.getTag();
        }
        
        BankCardBean item = this.cards.get(position);
        ImageLoader.getInstance().displayImage(item.getBankIcon(), cv.avatar, BaseApplication.imageOptions);
        cv.bankNameView.setText(item.getBankName());
        // Text is the masked card tail, a space, then the savings-card label when type equals 1,
        // the credit-card label for any other non-null type, or nothing when type is null, then
        // two spaces and the holder name.
        cv.cardNoView.setText(AppUtils.maskCardTail(item.getCardNumber()) 
                + " " + (item.getType() == null ? "" : item.getType().equals(Integer.valueOf(1)) ? "储蓄卡" : "信用卡")
                + "  " + item.getName());
        // Putting the constant first keeps a null quick-pay value from throwing; such a value
        // hides the badge.
        if (BankCardBean.FLAG_QUICKPAY.equals(item.getIsQuickPayment())) {
            cv.quickPayFlag.setVisibility(View.VISIBLE);
        }
        else {
            cv.quickPayFlag.setVisibility(View.GONE);
        }
        
        
        // 判断是否可用
        if (item.getUsable() == 1) {
            // Usable value 1 hides the disabled badge and clears any gray filter left on a
            // recycled row.
            cv.disabledFlag.setVisibility(View.GONE);
            cv.avatar.setColorFilter(null);
        }
        else if (item.getUsable() == 2) {
            
            // 设置不可用标志
            cv.disabledFlag.setVisibility(View.VISIBLE);
            
            // 设置图标为灰色
            ColorMatrix cm = new ColorMatrix();
            // Saturation 0 renders the icon in grayscale, marking a card whose usable value is 2.
            cm.setSaturation(0);
            ColorMatrixColorFilter colorFilter = new ColorMatrixColorFilter(
                    cm);
            cv.avatar.setColorFilter(colorFilter);
        }
        
        // equals is called on the card id, so selectedCardId may be null but each card is expected
        // to carry an id.
        if (item.getCardId().equals(selectedCardId)) {
            cv.checkFlag.setVisibility(View.VISIBLE);
        }
        else {
            cv.checkFlag.setVisibility(View.GONE);
        }
        
        return convertView;
    }
    
    
}
