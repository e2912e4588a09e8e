/*
 * Binds goods to rows from activity_goods_list_item, showing each item's id, title, price per unit
 * and picture. A holder in the row tag saves repeated view lookups. The items field is public, so
 * other code can replace the list outright. Any such change needs notifyDataSetChanged to show.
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
import com.lanbedor.mobsite.util.AppUtils;
import com.dradelio.mobsite.getway.domain.protocol.Goods;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public final class GoodsListAdapter extends BaseAdapter {

    /**
     * Public and not copied, so getCount and getView read whatever list is currently assigned.
     */
    public List<Goods> items;

    private Context context;
    
    public GoodsListAdapter(List<Goods> goods ,Context context) {
        super();
        this.items = goods;
        this.context= context;
    }


    @Override
    public int getCount() {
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
        GoodsListHolder h = null;
        if(convertView == null){
            h = new GoodsListHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.activity_goods_list_item, null);
            h.idText = (TextView) convertView.findViewById(R.id.goods_id_tv);
            h.iconImage = (ImageView) convertView.findViewById(R.id.goods_icon_iv);
            h.descText = (TextView) convertView.findViewById(R.id.goods_des_tv);
            h.priceText = (TextView) convertView.findViewById(R.id.goods_price_tv);
            convertView.setTag(h);
        }else{
            h = (GoodsListHolder) convertView.getTag();
        }
        Goods p = items.get(position);
        // Appending "" makes the id a string. setText then gets text rather than a number it could
        // treat as a resource id.
        h.idText.setText(p.getId() + "");
        h.descText.setText(p.getTitle());
        Long price = p.getPrice();
        h.priceText.setText(AppUtils.formatYuan(price)+"/"+p.getUnit());
        String defaultPic;
        // Only a list that exists and is empty forces an empty URL. A null list or a non-empty one
        // falls through to getDefaultPic. For example, with pictures = [] the URL is "", and with
        // pictures = null it is whatever getDefaultPic returns.
        if (p.getPictures() != null && p.getPictures().size() <= 0)
            defaultPic = "";
        else
            defaultPic = p.getDefaultPic();
        
        // A null default picture is passed to the loader as a null URL, and the empty string from
        // an empty picture list is passed to it as well.
        if (defaultPic!=null) {
           
            ImageLoader.getInstance().displayImage(defaultPic, h.iconImage,
                    BaseApplication.imageOptions);
            
        } else {
            ImageLoader.getInstance().displayImage(null, h.iconImage,
                    BaseApplication.imageOptions);
        }
        return convertView;
    }
}
