/*
 * Shows favourite products in rows from item_fav_goods, each with an image, a shop name, a price
 * per unit, a title and a special-offer icon. The raw base adapter stores the items untyped, and
 * getProduct casts them back to FavoriteProduct. getView reuses a tagged holder and resets every
 * view on each bind. Missing text fields fall back to empty strings, a missing price falls back to
 * 0, and the image URL falls back as well.
 */
package com.lanbedor.mobsite.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanbedor.mobsite.BaseApplication;
import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.util.AppUtils;
import com.dradelio.mobsite.getway.domain.protocol.user.model.FavoriteProduct;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public final class FavoriteGoodsAdapter extends ActivityBaseAdapter {
	
    public FavoriteGoodsAdapter(Context context, List<FavoriteProduct> items) {
        // The context is cast to Activity, so passing any other kind of Context throws
        // ClassCastException.
        super((Activity) context);
        this.items = items;
    }

	
    /**
     * Casts the base class's untyped item, so every element in items must be a FavoriteProduct.
     */
    public FavoriteProduct getProduct(int pos) {
        return (FavoriteProduct) super.getItem(pos);
    }
    
    @Override
    public Object getItem(int pos) {
        return getProduct(pos);
    }

	@Override
	public View getView(int pos, View convertView, ViewGroup parent) {
        FavoriteGoodsHolder holder = null;
        if (convertView == null) {
            // With a null root, the false attachToRoot flag has no effect. The row comes back
            // unattached.
            convertView = LayoutInflater.from(activity).inflate(
                    R.layout.item_fav_goods, null, false);
            holder = new FavoriteGoodsHolder(this);
            holder.iconImage = (ImageView) convertView
                    .findViewById(R.id.imv_icon);
            holder.specialIcon = (ImageView) convertView
            		.findViewById(R.id.favorite_goods_special_icon_iv);
            holder.shopNameText = (TextView) convertView.findViewById(R.id.tv_shop_name);
            holder.priceText = (TextView) convertView
                    .findViewById(R.id.tv_price);
            holder.titleText = (TextView) convertView
                    .findViewById(R.id.tv_title);
            convertView.setTag(holder);
        } else {
        	holder = (FavoriteGoodsHolder) convertView.getTag();
        }
        
        // The product is read straight from items, bypassing getProduct.
        FavoriteProduct product = (FavoriteProduct) items.get(pos);

        // Image source order is the trimmed default picture first, then the first picture with
        // null turned into an empty URL. With neither, an empty URL is shown.
        if (product.getDefaultPic() != null)
            ImageLoader.getInstance().displayImage(product.getDefaultPic().trim(), holder.iconImage,
                    BaseApplication.imageOptions);
        else {
            if (product.getPictures() != null && product.getPictures().size() > 0) {
                String url = product.getPictures().get(0);
                url =  url == null ? "" : url.trim();
                ImageLoader.getInstance().displayImage(url, holder.iconImage,
                        BaseApplication.imageOptions);
            } else {
                ImageLoader.getInstance().displayImage("", holder.iconImage,
                        BaseApplication.imageOptions);
            }
        }
        // The shop name shows as empty when shop info or its name is missing.
        if(product.getShopInfo() != null) {
	        holder.shopNameText.setText(product.getShopInfo().getName() != null ? product.getShopInfo().getName().trim() : "");
        } else {
            holder.shopNameText.setText("");
        }
        
        // A null price shows as 0 instead of failing inside formatYuan.
        Long price = 0l;
        if (product.getPrice() != null)
            price = product.getPrice();
        
        holder.priceText.setText(AppUtils.formatYuan(price)+"/"+product.getUnit());
        
        holder.titleText.setText(product.getTitle() != null ? product
                .getTitle().trim() : "");
        // The null check comes first so the Integer is not unboxed when it is null. Only a value
        // of 2 shows the icon.
        if (product.getHasSpecial() != null && product.getHasSpecial() == 2) {
         // 特价图标
            holder.specialIcon.setVisibility(View.VISIBLE);
        } else {
        	// Hiding the icon explicitly clears it on a recycled row that showed it before.
        	holder.specialIcon.setVisibility(View.GONE);
        }
        return convertView;
        
	}
}
