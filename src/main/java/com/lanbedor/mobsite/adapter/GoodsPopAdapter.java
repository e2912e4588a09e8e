/*
 * Fills a popup list with items that each show an icon, drawn as the image view's background from
 * a drawable resource id, and a name. Rows are recycled through a GoodsPopViewHolder kept in the
 * view tag.
 */
package com.lanbedor.mobsite.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.domain.GoodsPopBean;

import java.util.List;

/**
 * Suppresses the lint API-level error for setBackground, which is only reached on Jelly Bean or
 * later.
 */
@SuppressLint("NewApi")
public final class GoodsPopAdapter extends BaseAdapter {
	
	private List<GoodsPopBean> items;
	private Context context;
	
	public GoodsPopAdapter(List<GoodsPopBean> items, Context context) {
		this.items = items;
		this.context = context;
	}
	
	@Override
	public int getCount() {
		// Unlike the other adapters here, items must not be null, since the count is read
		// directly.
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		GoodsPopViewHolder holder = null;
		if (convertView == null) {
			holder = new GoodsPopViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.goods_detail_right_pop_item, null);
			holder.iconView = (ImageView) convertView.findViewById(R.id.goods_pop_item_icon_iv);
			holder.nameView = (TextView) convertView.findViewById(R.id.goods_pop_item_tv);
			convertView.setTag(holder);
		} else {
			holder = (GoodsPopViewHolder) convertView.getTag();
		}
		
		GoodsPopBean bean = items.get(position);
		// setBackground exists only from API 16 (Jelly Bean), so older releases use the deprecated
		// setBackgroundDrawable, which does the same.
		if(Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN){
        	holder.iconView.setBackgroundDrawable(context.getResources().getDrawable(bean.getIconDrawable()));
        } else {
        	holder.iconView.setBackground(context.getResources().getDrawable(bean.getIconDrawable()));
        }
		holder.nameView.setText(bean.getName());
		
		return convertView;
	}

}
