/*
 * Binds goods beans to rows showing picture, special mark, title, price, stock and review status,
 * each row with a checkbox and an edit button. Checkbox state lives in the selectedIds list handed
 * in by the caller: GoodsItemCheckListener edits it, and getView reads it to restore each box.
 * Edit clicks reach GoodsManageActivity through GoodsItemEditClickListener. The public goods field
 * starts null, and the list stays empty until a caller assigns it.
 */
package com.lanbedor.pnr.seller.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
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
import com.lanbedor.pnr.seller.beans.GoodsBean;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public final class GoodsStatusAdapter extends BaseAdapter {
    /**
     * Must be a GoodsManageActivity, because both row listeners cast it to that class.
     */
    Context context;
    private LayoutInflater inflater;
    /** 货品ID列表 */
    List<Long> selectedIds;
    /** 货品列表 */
    public List<GoodsBean> goods = null;

    public GoodsStatusAdapter(Context context, List<Long> selectedIds) {
        super();
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.selectedIds = selectedIds;
    }

    @Override
    public final int getCount() {
        // A null goods list counts as empty instead of throwing.
        return goods == null ? 0 : goods.size();
    }

    @Override
    public final Object getItem(int index) {
        // Returns null while goods is unset.
        return goods == null ? null : goods.get(index);
    }

    @Override
    public final long getItemId(int index) {
        // Positions serve as ids, so an id is not tied to a goods pid.
        return index;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        final GoodsStatusViewHolder viewHolder;
        // Child views are looked up only when a new row is inflated; a recycled row already
        // carries its holder in its tag.
        if (convertView == null) {
            viewHolder = new GoodsStatusViewHolder(this);
            convertView = inflater.inflate(R.layout.goods_status_list_layout, null);
            viewHolder.checkBox = (CheckBox) convertView.findViewById(R.id.cb_check);
            viewHolder.pic = (ImageView) convertView.findViewById(R.id.iv_pic);
            viewHolder.specialIcon = (ImageView) convertView.findViewById(R.id.iv_special);
            viewHolder.titleText = (TextView) convertView.findViewById(R.id.tv_title);
            viewHolder.priceText = (TextView) convertView.findViewById(R.id.tv_price);
            viewHolder.numText = (TextView) convertView.findViewById(R.id.tv_num);
            viewHolder.statusText = (TextView) convertView.findViewById(R.id.tv_status);
            viewHolder.modButton = (Button) convertView.findViewById(R.id.btn_mod_goods);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (GoodsStatusViewHolder) convertView.getTag();
        }
        GoodsBean item = goods.get(position);
        // 图片
        ImageLoader.getInstance().displayImage(item.getDefaultPic(), viewHolder.pic,
                BaseApplication.imageOptions);
        // 特殊商品标识
        Integer isSpecial = item.getHasSpecial();
        // The null check guards the unboxing, and equals compares by value. Both VISIBLE and GONE
        // are set explicitly because a recycled row may still show the previous item's icon.
        if (isSpecial != null && isSpecial.equals(GoodsBean.IS_SPECIAL_GOODS)) {
            viewHolder.specialIcon.setVisibility(View.VISIBLE);
        } else {
            viewHolder.specialIcon.setVisibility(View.GONE);

        }
        // 修改按钮
        viewHolder.modButton.setOnClickListener(new GoodsItemEditClickListener(this,item));
        // 标题
        viewHolder.titleText.setText(item.getProductName());
        // 价格
        if (item.getMinPrice() != item.getMaxPrice()) {
            // When min and max differ, the row shows a range, "min - max元/unit", and otherwise
            // only the max price; each value is turned into a string for AppUtils.centsToYuan.
            viewHolder.priceText.setText("价格："
                    + AppUtils.centsToYuan(Long.toString(item.getMinPrice())) + " - "
                    + AppUtils.centsToYuan(Long.toString(item.getMaxPrice())) + "元/"
                    + item.getUnit());
        } else {
            viewHolder.priceText.setText("价格："
                    + AppUtils.centsToYuan(Long.toString(item.getMaxPrice())) + "元/"
                    + item.getUnit());
        }
        // 库存
        if (item.getTotalStore() < item.getMinWholesale()) {
            // Stock below the minimum wholesale quantity adds a warning. For example, a stock of 3
            // against a minimum of 5 gives "库存:3" plus the unit, four spaces and 库存不足.
            String storeText = "库存:" + item.getTotalStore() + item.getUnit();
            storeText += "    库存不足";
            SpannableString ss = new SpannableString(storeText);
            // The span runs from length - 4 to length, exactly the four characters of 库存不足, so
            // only the warning is colored.
            ss.setSpan(
                    new ForegroundColorSpan(context.getResources().getColor(
                            R.color.seller_store_color)), ss.length() - 4, ss.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            viewHolder.numText.setText(ss);
        } else {
            String storeText = "库存:" + item.getTotalStore() + item.getUnit();
            viewHolder.numText.setText(storeText);
        }
        // Only status 1 and status 2 are handled here, each with its own label and color resource.
        if(item.getStatus() == 1){
            viewHolder.statusText.setText("待审核");
            viewHolder.statusText.setTextColor(context.getResources().getColor(
                    R.color.seller_orange_font));
        }else if(item.getStatus() == 2){
            viewHolder.statusText.setText("审核失败");
            viewHolder.statusText.setTextColor(context.getResources().getColor(
                    R.color.seller_red_font));
        }
        
        // The new listener is attached before setChecked, so any change event updates this item's
        // pid and not that of the item the recycled row showed before. Because the box is set to
        // match selectedIds, the listener's add or remove leaves the list as it was.
        viewHolder.checkBox.setOnCheckedChangeListener(new GoodsItemCheckListener(this,item));
        if(selectedIds.contains(item.getPid())){
            viewHolder.checkBox.setChecked(true);
        }else{
            viewHolder.checkBox.setChecked(false);
        }
        return convertView;
    }

}
