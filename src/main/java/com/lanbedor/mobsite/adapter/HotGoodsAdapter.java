/*
 * Shows hot or recommended goods as rows with a title, a price per unit, a special offer badge and
 * a picture loaded through Universal Image Loader. Each bound row gets a click listener that opens
 * that item's detail page. The number of rows shown is capped by the type given at construction.
 */
package com.lanbedor.mobsite.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.mobsite.util.ViewHolder;
import com.dradelio.mobsite.getway.domain.protocol.GoodsSuper;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public final class HotGoodsAdapter extends BaseAdapter {
	
	/**
	 * 加载图片的配置
	 */
	private final DisplayImageOptions imageOptions;
	
	public List<GoodsSuper> goods;
	Context context;
	//热销或推荐类型
	private String type ;
	public HotGoodsAdapter(Context context,String type, List<GoodsSuper> goods
			) {
		this.context = context;
		this.goods = goods;
		this.type = type;
		// Images show a loading drawable until ready and a fallback drawable on failure, are
		// cached in memory and on disk, and decode as RGB_565, which uses half the memory per
		// pixel of ARGB_8888.
		imageOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.loading_0).showImageOnFail(R.drawable.icon_nodata)
				.cacheInMemory(true).cacheOnDisk(true)
				.bitmapConfig(Bitmap.Config.RGB_565).build();
	}
	
	@Override
	public int getCount() {
		// Caps the row count: type "recommend" shows at most 4 items and any other type at most 8,
		// so 10 goods under "recommend" give 4 rows and 3 goods give 3.
		int goodsNum = 0;
		if("recommend".equals(type)){
			goodsNum = goods.size()>4?4:goods.size();
		}else{
			goodsNum = goods.size()>8?8:goods.size();	
		}
		return goodsNum; 
	}

	@Override
	public Object getItem(int position) {
		return goods.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position; 
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		ViewHolder holder = null;
		if (null == convertView) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.activity_goods_hot_list_item, null);
			holder.imageViews = new ImageView[2];
			holder.imageViews[0] = (ImageView) convertView.findViewById(R.id.goods_icon_iv);
			holder.imageViews[1] = (ImageView) convertView.findViewById(R.id.goods_special_icon_iv);
			holder.textViews = new TextView[2];
			holder.textViews[0] = (TextView) convertView.findViewById(R.id.goods_des_tv);
			holder.textViews[1] = (TextView) convertView.findViewById(R.id.goods_price_tv);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		GoodsSuper good = goods.get(position);
		// A new listener is set on every bind so a recycled row opens the item it now shows, not
		// the one it showed before.
		convertView.setOnClickListener(new HotGoodsClickListener(this, good));
		holder.textViews[0].setText(good.getTitle());
		Long price = good.getPrice();
		
		holder.textViews[1].setText(AppUtils.formatYuan(price)+"/"+good.getUnit());
		
		//加载特价商品图标
		if (good.getHasSpecial() != null && good.getHasSpecial() == 2) {
			// Only hasSpecial equal to 2 shows the badge; null or any other value hides it, which
			// also clears a badge left by a recycled row.
			holder.imageViews[1].setVisibility(View.VISIBLE);
		} else {
			holder.imageViews[1].setVisibility(View.GONE);
		}
		
		String iconUrl = "";
		// With no default picture, no load is started and the image view is cleared.
		if (good.getDefaultPic() != null) {
			iconUrl = good.getDefaultPic();
		}
		if (iconUrl != null && !iconUrl.isEmpty()) {
			ImageLoader.getInstance().displayImage(iconUrl, holder.imageViews[0], imageOptions);
		} else {
			ImageLoader.getInstance().cancelDisplayTask(holder.imageViews[0]);
			holder.imageViews[0].setImageDrawable(null);
		}
		
		return convertView;
	}

	
	
}
