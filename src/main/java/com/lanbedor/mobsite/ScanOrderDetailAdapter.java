/*
 * List adapter for the products of an order in ScanOrderDetailActivity. Each row shows a product's
 * picture, title, attributes, price per unit and quantity, and a click on the row opens that
 * product's detail through ScanOrderProductClickListener. Rows are recycled with a ViewHolder
 * stored as the view's tag. The products list starts empty and is read directly by getCount and
 * getView, so changes to it only appear after notifyDataSetChanged.
 */
package com.lanbedor.mobsite;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dradelio.mobsite.getway.domain.protocol.OrderProduct;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.mobsite.util.ViewHolder;

import java.util.ArrayList;
import java.util.List;

final class ScanOrderDetailAdapter extends BaseAdapter {
	final ScanOrderDetailActivity activity;
	//展示的商品列表
	List<OrderProduct> products = new ArrayList<OrderProduct>();
    private LayoutInflater inflater = null;
    /**
     * The holder is a field reassigned on each getView call, so it only refers to the row being
     * bound at that moment.
     */
    ViewHolder holder;
	
	public ScanOrderDetailAdapter(ScanOrderDetailActivity activity, Context context) {
		this.activity = activity;
		// A non-null context is cast to Activity, so it must be one. When the context is null or
		// finishing, no inflater is created.
		if ( (context != null) && !((Activity)context).isFinishing()) {
			inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}
	}

	@Override
	public final int getCount() {
		return products.size();
	}

	@Override
	public final Object getItem(int position) {
		return products.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return 0;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = this.inflater.inflate(R.layout.order_detail_goods_item, parent, false);
			holder.imageViews = new ImageView[1];
			holder.imageViews[0] = (ImageView) convertView.findViewById(R.id.tv_goods_icon);
			holder.textViews = new TextView[4];
			holder.textViews[0] = (TextView) convertView.findViewById(R.id.tv_goods_description);
			holder.textViews[1] = (TextView) convertView.findViewById(R.id.tv_goods_attr);
			holder.textViews[2] = (TextView) convertView.findViewById(R.id.tv_goods_price);
			holder.textViews[3] = (TextView) convertView.findViewById(R.id.tv_goods_buy_count);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		OrderProduct op = products.get(position);
		ImageLoader.getInstance().displayImage(op.getDefaultPic(), holder.imageViews[0], BaseApplication.imageOptions);
		holder.textViews[0].setText(op.getTitle());
		String showAttrText = AppUtils.joinMap(op.getAttributeMap(),"，").trim();
		// The text from joinMap may end with the full-width comma separator, and one trailing
		// comma is removed; for example, "A，B，" becomes "A，B".
		if (showAttrText.endsWith("，")) {
			showAttrText = showAttrText.substring(0, showAttrText.length() - 1);
		}
		holder.textViews[1].setText(showAttrText);
		Long price = op.getPrice();
		holder.textViews[2].setText(AppUtils.formatYuan(price) + "/" + op.getUnit());
		holder.textViews[3].setText("x" + op.getBuyNum());
		//设置点击事件
		convertView.setOnClickListener(new ScanOrderProductClickListener(this, op));
		return convertView;
	}
	
}
