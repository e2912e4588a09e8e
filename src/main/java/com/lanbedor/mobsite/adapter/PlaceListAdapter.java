/*
 * Shows places one row each, with the name and with an arrow only when the place has children. The
 * caller's list is kept by reference, so the count follows it. Rows are reused through a
 * PlaceViewHolder stored in the view's tag.
 */
package com.lanbedor.mobsite.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.domain.PlaceModel;

import java.util.List;

public final class PlaceListAdapter extends BaseAdapter {
    private Context context;
    private List<PlaceModel> places;

    /**
     * places must be non-null because getCount calls size on it directly.
     */
    public PlaceListAdapter(Context context, List<PlaceModel> places) {
        super();
        this.context = context;
        this.places = places;
    }

    @Override
    public int getCount() {
        return places.size();
    }

    @Override
    public Object getItem(int position) {
        return places.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PlaceViewHolder holder = null;

        // Views are looked up only for a newly inflated row; reused rows take the holder from the
        // tag.
        if (convertView == null) {
            holder = new PlaceViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_place, null);
            holder.nameView = (TextView) convertView.findViewById(R.id.tv_place_name);
            holder.arrowView = (ImageView) convertView.findViewById(R.id.iv_arrow);
            convertView.setTag(holder);
        } else {
            holder = (PlaceViewHolder) convertView.getTag();
        }
        // Both the name and the arrow are reset on every bind, because a recycled view still shows
        // the previous place.
        PlaceModel place = places.get(position);
        // 设置区域的名称
        holder.nameView.setText(place.getPlaceName());
        // 设置右边的箭头
        if (place.isHasChild()) {
            holder.arrowView.setVisibility(View.VISIBLE);
        } else {
            holder.arrowView.setVisibility(View.GONE);
        }
        return convertView;
    }
}
