package com.lanbedor.mobsite.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanbedor.mobsite.BaseApplication;
import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.mobsite.util.ViewHolder;
import com.dradelio.mobsite.getway.domain.protocol.shop.model.ShopNewIntroduction;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * Adapter for shop rows: name, main category, address, trade volume, source type and badges. Each
 * row opens the shop page.
 */
public final class ShopListAdapter extends BaseAdapter {

	private List<ShopNewIntroduction> shops;
	Context context;

	public ShopListAdapter(List<ShopNewIntroduction> shops, Context context) {
		this.shops = shops;
		this.context = context;
	}

	@Override
	public int getCount() {
		return shops.size();
	}

	@Override
	public Object getItem(int position) {
		return shops.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * holder is a field, not a local. It points at the row bound most recently; each grade image
	 * load is handed its own row's name view instead.
	 */
	ViewHolder holder = null;

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		if (null == convertView) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.shop_list_item_layout, null);
			// Index map: 0 name, 1 main category, 2 auth badge, 3 address, 4 trade volume, 5
			// source type, 6 public provider badge.
			holder.textViews = new TextView[7];
			holder.textViews[0] = (TextView) convertView
					.findViewById(R.id.item_shop_name);// 商铺名称
			holder.textViews[1] = (TextView) convertView
					.findViewById(R.id.shop_item_busy);// 主营项目
			holder.textViews[2] = (TextView) convertView
					.findViewById(R.id.shop_auth_provide);
			holder.textViews[3] = (TextView) convertView
					.findViewById(R.id.item_shop_address); // 地址
			holder.textViews[4] = (TextView) convertView
					.findViewById(R.id.item_shop_sale_num);// 交易量
			holder.textViews[5] = (TextView) convertView
					.findViewById(R.id.shop_place_provide);// 货源
			holder.textViews[6] = (TextView) convertView
					.findViewById(R.id.shop_lose_promise_provide);// 公共提供者
			holder.rootView = convertView.findViewById(R.id.shop_bs_container);// 买卖类型和诚信商家的父容器

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		final ShopNewIntroduction introduction = shops.get(position);

		convertView.setOnClickListener(new ShopClickListener(this, introduction));

		holder.textViews[0].setText(AppUtils.nullToEmpty(introduction.getName())); // 店铺名称
		// The category row is hidden when the category is null or empty.
		if(!"".equals(AppUtils.nullToEmpty(introduction.getFirstCategory()))){
			Spanned first = Html.fromHtml(String.format(context.getString(R.string.shop_first_category),
							AppUtils.nullToEmpty(introduction.getFirstCategory())));
			holder.textViews[1].setText(first);
			holder.textViews[1].setVisibility(View.VISIBLE);
		}else{
			holder.textViews[1].setVisibility(View.GONE); 
		}
		// 交易量
		Long tradeVolume = introduction.getTradeVolume();
		// A null trade volume is shown as 0.
		tradeVolume = tradeVolume == null ? 0 : tradeVolume;

		Spanned address = Html.fromHtml(String.format(
				context.getString(R.string.shop_address_text),
				introduction.getLocationAddr()));
		holder.textViews[3].setText(address);

		Spanned num = Html.fromHtml(String.format(
				context.getString(R.string.shop_sale_num_text), tradeVolume));
		holder.textViews[4].setText(num);
		//买卖类型
		if("销售".equals(introduction.getBusinessType())){
			// "销售" gets the sale icon, and any other type, null included, gets the buy icon.
			// setBounds is needed because setCompoundDrawables does not size the drawable. The
			// third argument places it at the right.
			Drawable drawableLeft = context.getResources().getDrawable(R.drawable.shop_sale);
			drawableLeft.setBounds(0, 0, drawableLeft.getMinimumWidth(),
					drawableLeft.getMinimumHeight());
			holder.textViews[1].setCompoundDrawables(null, null, drawableLeft, null);
		}else{
			Drawable drawableLeft = context.getResources().getDrawable(R.drawable.shop_buy);
			drawableLeft.setBounds(0, 0, drawableLeft.getMinimumWidth(),
					drawableLeft.getMinimumHeight());
			holder.textViews[1].setCompoundDrawables(null, null, drawableLeft, null);
		}

		// 设置诚信商户图标
		// The name view is tagged with the grade image it now waits for, so a load started for
		// the shop a recycled row showed before does not land on this one.
		holder.textViews[0].setTag(introduction.getGradeImg());
		if (introduction.getGradeImg() != null) {
			// Loads asynchronously through ShopGradeImageListener. The else branch clears an icon
			// left on a recycled row.
			ImageLoader.getInstance().loadImage(introduction.getGradeImg(),
					BaseApplication.imageOptions, new ShopGradeImageListener(this, holder.textViews[0]));
		} else {
			holder.textViews[0].setCompoundDrawables(null, null, null, null);
		}
		
		// 货源类型
		if(introduction.getShopSourceId() != null){
			// Source ids 1–5 show the label and trade volume. Id 6 shows the label but hides trade
			// volume, and other ids hide both. A null id hides only the label and shows trade
			// volume.
			holder.textViews[5].setVisibility(View.VISIBLE);
			holder.textViews[4].setVisibility(View.VISIBLE); 
			switch(introduction.getShopSourceId().intValue()){
			case 1:
				holder.textViews[5].setText("批发市场");
				break;
			case 2:
				holder.textViews[5].setText("产地直供");
				break;
			case 3:
				holder.textViews[5].setText("农户自营");
				break;
			case 4:
				holder.textViews[5].setText("同城零售");
				break;
			case 5:
				holder.textViews[5].setText("代购商户");
				break;
			case 6:
				holder.textViews[5].setText("物流商户");
				holder.textViews[4].setVisibility(View.GONE); 
				break;
			default:
				holder.textViews[5].setVisibility(View.GONE); 
				holder.textViews[4].setVisibility(View.GONE); 
				break;
			}
		}else{
			holder.textViews[5].setVisibility(View.GONE); 
			holder.textViews[4].setVisibility(View.VISIBLE); 
		}
		
		if(introduction.getIsDishonesty() != null ){
			// isDishonesty 1 hides the public provider badge, and any other value shows it. A null
			// value hides it.
			if(1 == introduction.getIsDishonesty()){//失信提供者，公共提供者不显示
				holder.textViews[6].setVisibility(View.GONE);
			}else{
				holder.textViews[6].setVisibility(View.VISIBLE);
			} 
		}else{
			holder.textViews[6].setVisibility(View.GONE); 
		}
		
		// The auth badge shows only when isSoptauth is non-null and not 1.
		if(introduction.getIsSoptauth() != null && 1 != introduction.getIsSoptauth()){
			holder.textViews[2].setVisibility(View.VISIBLE); 
		}else{
			holder.textViews[2].setVisibility(View.GONE); 
		}
		
		//买卖类型和诚信商家的父附属控件控制
		if(!(holder.textViews[5].getVisibility() ==View.GONE && holder.textViews[6].getVisibility()==View.GONE
               && holder.textViews[2].getVisibility()==View.GONE ) ){
			// The container shows if any of badges 5, 6 or 2 is visible. This must run after all
			// three are set.
			holder.rootView.setVisibility(View.VISIBLE);
		}else{
			holder.rootView.setVisibility(View.GONE);
		}

		return convertView;
	}

}
