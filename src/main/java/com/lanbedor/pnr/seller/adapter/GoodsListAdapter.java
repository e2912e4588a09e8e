/*
 * Shows the seller's goods list; each row has a checkbox, picture, special-goods badge, name,
 * price or price range, stock line, QR icon and edit button. setGoods swaps the list and redraws.
 * getView recycles rows through a GoodsItemHolder and rebinds every view on each call, attaching
 * fresh listeners built with this adapter and the row's bean. Checkbox state comes from
 * selectedPids, a list shared with the caller, and the QR icon depends on the tabIndex of the
 * hosting GoodsManageActivity.
 */
package com.lanbedor.pnr.seller.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanbedor.mobsite.BaseApplication;
import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.pnr.seller.GoodsManageActivity;
import com.lanbedor.pnr.seller.beans.GoodsBean;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 商品列表Adapter   
 */
public final class GoodsListAdapter extends BaseAdapter {

    Context context;
    /**
     * Passed in by the caller; this adapter only reads it, checking each row's pid against it on
     * bind.
     */
    List<Long> selectedPids; // 选中的产品pid列表
    private LayoutInflater inflater;
    private List<GoodsBean> goods = null;

    public GoodsListAdapter(Context ct, List<Long> noselectedPids) {
        super();
        this.inflater = LayoutInflater.from(ct);
        this.context = ct;
        this.selectedPids = noselectedPids;
    }

    public final void setGoods(List<GoodsBean> goods) {
        this.goods = goods;
        notifyDataSetChanged();
    }

    @Override
    public final int getCount() {
        return null == this.goods ? 0 : this.goods.size();
    }

    @Override
    public final Object getItem(int position) {
        return null == this.goods ? null : this.goods.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        GoodsItemHolder holder;
        // 回收一个缓存后再getView时进行该项的初始化
        if (convertView == null) {
            holder = new GoodsItemHolder(this);
            convertView = this.inflater.inflate(R.layout.goods_list_layout, null);
            holder.checkBox = (CheckBox) convertView.findViewById(R.id.cb_check);
            holder.pic = (ImageView) convertView.findViewById(R.id.iv_pic);
            holder.specialIcon = (ImageView) convertView.findViewById(R.id.iv_special);
            holder.titleText = (TextView) convertView.findViewById(R.id.tv_title);
            holder.priceText = (TextView) convertView.findViewById(R.id.tv_price);
            holder.numText = (TextView) convertView.findViewById(R.id.tv_num);
            holder.statusIcon = (ImageView) convertView.findViewById(R.id.iv_qr);
            holder.modButton = (Button) convertView.findViewById(R.id.btn_mod_goods);
            convertView.setTag(holder);
        } else { // 有缓存，就取出进行数据的更新
            holder = (GoodsItemHolder) convertView.getTag();
        }

        GoodsBean bean = this.goods.get(position);
        // Images load through the shared ImageLoader with the application-wide display options
        // from BaseApplication.
        ImageLoader.getInstance().displayImage(bean.getDefaultPic(), holder.pic, BaseApplication.imageOptions);

        // A null hasSpecial counts as not special. Visibility is set both ways because rows are
        // recycled.
        if (bean.getHasSpecial() != null && bean.getHasSpecial().equals(GoodsBean.IS_SPECIAL_GOODS)) {
            // 专享商品展示标记
            holder.specialIcon.setVisibility(View.VISIBLE);
        } else {
            holder.specialIcon.setVisibility(View.GONE);
        }

        holder.titleText.setText(bean.getProductName());
        // Different min and max prices show a range, with both ends converted by
        // AppUtils.centsToYuan; equal prices show a single price.
        if (bean.getMinPrice() != bean.getMaxPrice()) {
            holder.priceText.setText("价格:" + AppUtils.centsToYuan(Long.toString(bean.getMinPrice())) + " - "
                    + AppUtils.centsToYuan(Long.toString(bean.getMaxPrice())) + "元/" + bean.getUnit());
        } else {
            // 单价
            holder.priceText.setText("价格:" + AppUtils.centsToYuan(Long.toString(bean.getMinPrice())) + "元/" + bean.getUnit());
        }

        String text = "";
        // Stock below minWholesale appends a shortage notice after the stock figure.
        if (bean.getTotalStore() < bean.getMinWholesale()) {
            // 库存低于起批量时提示库存不足
            text = "库存:" + bean.getTotalStore() + bean.getUnit() + "    库存不足";
            SpannableString spannable = new SpannableString(text);
            // The span covers the last four characters, which is exactly the notice: totalStore 3,
            // minWholesale 5 and unit "箱" give "库存:3箱    库存不足", and only the notice is colored.
            spannable.setSpan(new ForegroundColorSpan(this.context.getResources().getColor(R.color.seller_store_color)),
                    spannable.length() - 4, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.numText.setText(spannable);
        } else {
            text = "库存:" + bean.getTotalStore() + bean.getUnit();
            holder.numText.setText(text);
        }

        // The context must be a GoodsManageActivity; only tab 0 shows the QR icon, with a listener
        // for this row's bean.
        if (((GoodsManageActivity) this.context).tabIndex == 0) {
            holder.statusIcon.setVisibility(View.VISIBLE);
            holder.statusIcon.setOnClickListener(new GoodsQrClickListener(this, bean));
        } else {
            // 不显示二维码图标
            holder.statusIcon.setVisibility(View.GONE);
        }

        holder.modButton.setOnClickListener(new GoodsEditClickListener(this, bean));

        // The new listener is attached before setChecked, so a change fired by setting the state
        // reaches the listener for this bean, not the one left over from the row's previous bean.
        holder.checkBox.setOnCheckedChangeListener(new GoodsCheckListener(this, bean));
        // contains matches by equals on the pid, so the box is checked whenever this product's pid
        // is in the shared list.
        if (this.selectedPids.contains(bean.getPid())) {
            holder.checkBox.setChecked(true);
        } else {
            holder.checkBox.setChecked(false);
        }

        return convertView;
    }

}
