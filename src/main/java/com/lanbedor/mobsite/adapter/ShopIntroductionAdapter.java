/*
 * Binds shop summaries into a shop list. Each row shows the name with an asynchronously loaded
 * grade icon, the main category with a sale or buy icon, the address, the trade volume and three
 * badges for source, dishonesty and the Soptauth flag. A row's views are looked up once into the
 * seven-slot textViews array of a ViewHolder kept as the row tag. Because rows are recycled, the
 * badges and the category and sales views get their visibility set on each bind. The badge
 * container is hidden when all three badges are hidden.
 */
package com.lanbedor.mobsite.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanbedor.mobsite.BaseApplication;
import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.mobsite.util.ViewHolder;
import com.dradelio.mobsite.getway.domain.protocol.shop.model.ShopNewIntroduction;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public final class ShopIntroductionAdapter extends ActivityBaseAdapter<ShopNewIntroduction> {

	/**
	 * Holds the holder of the row bound most recently; each GradeImageListener is handed its own
	 * row's name view instead.
	 */
	ViewHolder viewHolder;

    public ShopIntroductionAdapter(final Activity activity, final List<ShopNewIntroduction> items) {
        super(activity);
        this.items = items;
    }

    @Override
    public final View getView(final int position, View convertView, final ViewGroup parent) {
        if (convertView == null) {
        	viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(activity).inflate(R.layout.shop_list_item_layout, null);
            // Later code refers to these views by index only, so the order here fixes their
            // meaning: 5 takes the source label, 6 the dishonesty badge and 2 the auth badge.
            viewHolder.textViews = new TextView[7];
            viewHolder.textViews[0] = (TextView)convertView.findViewById(R.id.item_shop_name);
            viewHolder.textViews[1] = (TextView)convertView.findViewById(R.id.shop_item_busy);
            viewHolder.textViews[2] = (TextView)convertView.findViewById(R.id.shop_auth_provide);
            viewHolder.textViews[3] = (TextView)convertView.findViewById(R.id.item_shop_address);
            viewHolder.textViews[4] = (TextView)convertView.findViewById(R.id.item_shop_sale_num);
            viewHolder.textViews[5] = (TextView)convertView.findViewById(R.id.shop_place_provide);
            viewHolder.textViews[6] = (TextView)convertView.findViewById(R.id.shop_lose_promise_provide);
            // Container of the three badges; it is hidden at the end of getView when none of them
            // shows.
            viewHolder.rootView = convertView.findViewById(R.id.shop_bs_container);
            convertView.setTag(viewHolder);
        }else{
        	 viewHolder = (ViewHolder)convertView.getTag();
        }
        
        ShopNewIntroduction shopItem = items.get(position);
        
        // 店铺名称
        // The name view is tagged with the grade image it now waits for, so a load started for the
        // shop a recycled row showed before does not land on this one.
        viewHolder.textViews[0].setTag(shopItem.getGradeImg());
        // With no grade image the drawable is cleared at once, so a recycled row does not keep the
        // previous shop's icon.
        if(shopItem.getGradeImg() != null){
            ImageLoader.getInstance().loadImage(shopItem.getGradeImg(), BaseApplication.imageOptions, new GradeImageListener(this, viewHolder.textViews[0]));
        }else {
        	viewHolder.textViews[0].setCompoundDrawables(null, null, null, null);
		}
        viewHolder.textViews[0].setText(AppUtils.nullToEmpty(shopItem.getName()));
        
        // The category goes into the resource format string, with null turned into empty text, and
        // Html.fromHtml renders any markup the string holds.
        viewHolder.textViews[1].setText(Html.fromHtml(String.format(activity.getString(R.string.shop_first_category), AppUtils.nullToEmpty(shopItem.getFirstCategory()))));
        
        Long saleNum = shopItem.getTradeVolume();
        // 成交量
        if (null == saleNum) {
        	// A missing trade volume is formatted as 0.
        	saleNum = 0L;
        }
        
        // Unlike the name and category, the location address goes to the format as it is, without
        // nullToEmpty.
        viewHolder.textViews[3].setText(Html.fromHtml(String.format(activity.getString(R.string.shop_address_text), shopItem.getLocationAddr())));
        viewHolder.textViews[4].setText(Html.fromHtml(String.format(activity.getString(R.string.shop_sale_num_text), saleNum)));
        
        // 买卖类型
        if("销售".equals(shopItem.getBusinessType())){
        	// Only the exact text 销售 gets the sale icon; any other business type, null included,
        	// gets the buy icon. Bounds are set from the drawable's minimum size because
        	// setCompoundDrawables uses the bounds as given.
        	Drawable drawable = activity.getResources().getDrawable(R.drawable.shop_sale);
			drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
			viewHolder.textViews[1].setCompoundDrawables(null, null, drawable, null);
        }else{
            Drawable drawable = activity.getResources().getDrawable(R.drawable.shop_buy);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            viewHolder.textViews[1].setCompoundDrawables(null, null, drawable, null);
        }
        
        // 店铺来源
        if(shopItem.getShopSourceId() != null){
        	 // The category and sales views are made visible first, so only sources 5 and 6 below
        	 // hide them; this also undoes a hide left over from a recycled row.
        	 viewHolder.textViews[5].setVisibility(View.VISIBLE);
        	 viewHolder.textViews[1].setVisibility(View.VISIBLE);
             viewHolder.textViews[4].setVisibility(View.VISIBLE);
        	// Ids 1 to 6 each set a source label, and any other id hides the label. For example,
        	// id 5 shows 代购代销 and hides the category and sales views.
        	switch (shopItem.getShopSourceId()) {
			case 1:
				viewHolder.textViews[5].setText("批发市场");
				break;
			case 2:
				viewHolder.textViews[5].setText("产地直供");
				break;
			case 3:
				viewHolder.textViews[5].setText("农户自营");
				break;
			case 4:
				viewHolder.textViews[5].setText("同城零售");
				break;
			case 5:
				viewHolder.textViews[5].setText("代购代销");
				viewHolder.textViews[1].setVisibility(View.GONE);
          	    viewHolder.textViews[4].setVisibility(View.GONE);
				break;
			case 6:
				viewHolder.textViews[5].setText("物流商户");
				viewHolder.textViews[1].setVisibility(View.GONE);
          	    viewHolder.textViews[4].setVisibility(View.GONE);
				break;
			default:
				viewHolder.textViews[5].setVisibility(View.GONE);
				break;
			}

		}else{
			// With no source id, the label is hidden and the category and sales views are shown.
			viewHolder.textViews[5].setVisibility(View.GONE);
			viewHolder.textViews[1].setVisibility(View.VISIBLE);
			viewHolder.textViews[4].setVisibility(View.VISIBLE);
		}
        
        // The dishonesty badge shows only for a non-null value other than 1; a value of 1 or null
        // hides it.
        if (shopItem.getIsDishonesty() != null) {
        	if (1 == shopItem.getIsDishonesty().intValue()) {
        		viewHolder.textViews[6].setVisibility(View.GONE);
        	}else{
        		viewHolder.textViews[6].setVisibility(View.VISIBLE);
        	}
        }else{
        	viewHolder.textViews[6].setVisibility(View.GONE);
        }
        
        // The auth badge likewise shows only for a non-null value other than 1.
        if (shopItem.getIsSoptauth() != null) {
        	if (1 != shopItem.getIsSoptauth().intValue()) {
        		viewHolder.textViews[2].setVisibility(View.VISIBLE);
        	}else{
        		viewHolder.textViews[2].setVisibility(View.GONE);
        	}
        }else{
        	viewHolder.textViews[2].setVisibility(View.GONE);
        }
        
        // Must run after the three badges are set, since it reads their visibility. For example,
        // source id 7, dishonesty null and Soptauth 1 hide the whole container.
        if (viewHolder.textViews[5].getVisibility() == View.GONE && viewHolder.textViews[6].getVisibility() == View.GONE && viewHolder.textViews[2].getVisibility() == View.GONE) {
			viewHolder.rootView.setVisibility(View.GONE);
		}else{
			viewHolder.rootView.setVisibility(View.VISIBLE);
		}
        
        return convertView;
    }
}
