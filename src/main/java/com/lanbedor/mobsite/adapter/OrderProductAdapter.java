/*
 * Lists the OrderProduct items of an order. getView inflates order_detail_goods_item for fresh
 * rows and keeps its views in a generic ViewHolder by array index. It then fills the picture,
 * title, attribute text, unit price and quantity. The whole row opens the goods detail screen
 * through OrderProductClickListener.
 */
package com.lanbedor.mobsite.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanbedor.mobsite.BaseApplication;
import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.mobsite.util.ViewHolder;
import com.dradelio.mobsite.getway.domain.protocol.OrderProduct;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public final class OrderProductAdapter extends BaseAdapter {
	/**
	 * Fetched once in the constructor from the context's system service and reused for every row.
	 */
	private LayoutInflater inflater = null;
	Context context;
	private List<OrderProduct> products;
	public OrderProductAdapter(Context context, List<OrderProduct> products) {
		this.context = context;
		inflater = (LayoutInflater) context
		       .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.products = products;
	}

	@Override
	public int getCount() {
		return products.size();
	}

	@Override
	public Object getItem(int position) {
		return products.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every item reports id 0, so ids cannot tell rows apart.
		return 0;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
         // Inflated against the parent without attaching to it, so the XML root's layout params
         // are resolved for the list.
         convertView = inflater.inflate(R.layout.order_detail_goods_item,parent,false);
         holder = new ViewHolder();
         holder.imageViews = new ImageView[1];
         holder.imageViews[0] = (ImageView)convertView.findViewById(R.id.tv_goods_icon);
         // The binding below relies on this index order: 0 is the title, 1 the attributes, 2 the
         // price and 3 the buy count.
         holder.textViews = new TextView[4];
         holder.textViews[0] = (TextView)convertView.findViewById(R.id.tv_goods_description);
         holder.textViews[1] = (TextView)convertView.findViewById(R.id.tv_goods_attr);
         holder.textViews[2] = (TextView)convertView.findViewById(R.id.tv_goods_price);
         holder.textViews[3] = (TextView)convertView.findViewById(R.id.tv_goods_buy_count);
         convertView.setTag(holder);
        }else {
         holder = (ViewHolder)convertView.getTag();
        }
        OrderProduct orderProduct = products.get(position);
        ImageLoader.getInstance().displayImage(orderProduct.getDefaultPic(), holder.imageViews[0],BaseApplication.imageOptions);
        holder.textViews[0].setText(orderProduct.getTitle());
        // The attribute map is joined with full-width commas and trimmed. If the result still ends
        // in a full-width comma, exactly one is removed, so "红色，大，" becomes "红色，大".
        String attributes = AppUtils.joinMap(orderProduct.getAttributeMap(), "，").trim();
        if (attributes.endsWith("，")) {
        	attributes = attributes.substring(0, attributes.length() - 1);
		}
        holder.textViews[1].setText(attributes);
        Long price = orderProduct.getPrice();
        holder.textViews[2].setText(AppUtils.formatYuan(price) + "/" + orderProduct.getUnit());
        holder.textViews[3].setText("x" + orderProduct.getBuyNum());
        // A new listener on each bind keeps a recycled row pointing at the product it now shows.
        convertView.setOnClickListener(new OrderProductClickListener(this, orderProduct));
        return convertView;
	}

}
