/*
 * Binds a shop's goods to list rows showing id, title, price per unit, first picture, special
 * offer badge, sales count and location address. Views are looked up once per inflated row and
 * kept in a GoodsListViewHolder tag, so recycled rows rebind only their content.
 */
package com.lanbedor.mobsite.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanbedor.mobsite.BaseApplication;
import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.util.MoneyUtils;
import com.dradelio.mobsite.getway.domain.protocol.Goods;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public final class ShopGoodsListAdapter extends BaseAdapter {
	
	public List<Goods> goods;
	private Context context;
	
	public ShopGoodsListAdapter(List<Goods> goods, Context context) {
		this.goods = goods;
		this.context = context;
	}
	
	@Override
	public int getCount() {
		return goods.size(); 
	}

	@Override
	public Object getItem(int position) {
		return goods.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position; 
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		GoodsListViewHolder holder = null;
		if (null == convertView) {
			holder = new GoodsListViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.shop_all_goods_list_item, null);
			holder.idText = (TextView) convertView.findViewById(R.id.goods_id_tv);
			holder.iconView = (ImageView) convertView.findViewById(R.id.goods_icon_iv);
			holder.descText = (TextView) convertView.findViewById(R.id.goods_des_tv);
			holder.priceText = (TextView) convertView.findViewById(R.id.goods_price_tv);
			holder.salesText = (TextView) convertView.findViewById(R.id.tv_salenum);
			holder.addressText = (TextView) convertView.findViewById(R.id.tv_address);
			holder.specialIcon = (ImageView) convertView.findViewById(R.id.shop_all_goods_special_goods_icon_iv);
			convertView.setTag(holder);
		} else {
			holder = (GoodsListViewHolder) convertView.getTag();
		}
		
		Goods detail = goods.get(position);
		holder.idText.setText(""+detail.getId());
		holder.descText.setText(detail.getTitle());
		Long price = detail.getPrice();
		String priceString = null;
		// If formatting throws, the trace is printed and priceString stays null, so the row reads
		// "null元/" followed by the unit.
		try {
			priceString = MoneyUtils.formatYuan(price);
		} catch (Exception e) {
			e.printStackTrace();
		}
		holder.priceText.setText(priceString +"元/" + detail.getUnit());
		
		String iconUrl = "";//商品列表展示的预览图片
		// Only the first picture is used as the preview; a null or empty picture list leaves
		// iconUrl as the empty string.
		if (null != detail.getPictures() && detail.getPictures().size() > 0) {
			iconUrl = detail.getPictures().get(0);
		}
		
		// iconUrl is null only when the first picture entry itself is null; then no load starts
		// for this row.
		if(iconUrl != null){
			// 加载商品预览小图
			ImageLoader.getInstance().displayImage(iconUrl, holder.iconView, BaseApplication.imageOptions);
		}
		
		
		// 加载的是否是特价商品
		if (detail.getHasSpecial() != null && detail.getHasSpecial() == 2) {
			// Only hasSpecial 2 shows the badge; null or other values hide it, resetting rows
			// reused from special items.
			holder.specialIcon.setVisibility(View.VISIBLE);
		} else {
			holder.specialIcon.setVisibility(View.GONE);
		}
		// 加载商品成交量
		String salesNum = "0";
		// A null sales count shows as 0, for example "已成交：0笔".
		if (null != detail.getSalesNum()) {
			salesNum = String.valueOf(detail.getSalesNum());
		}
		holder.salesText.setText("已成交："+salesNum+"笔");
		
		holder.addressText.setText(detail.getLocationAddr());
		
		return convertView;
	}



}
