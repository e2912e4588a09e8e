/*
 * Lists provinces and highlights the one whose region id equals selectedRegionId. That row gets a
 * selected name and a white background, while every other row gets a gray background.
 * selectedRegionId is read only while rows are bound, so a change to it shows once the rows are
 * bound again.
 */
package com.lanbedor.mobsite.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.db.model.ProvinceBean;

import java.util.List;

public final class ProvinceListAdapter extends BaseAdapter {
    private Context context;
    private List<ProvinceBean> provinces;
    /**
     * Starts at 0, so until a caller sets it, only a province with region id 0 is highlighted.
     */
    public int selectedRegionId;

    public ProvinceListAdapter(Context context, List<ProvinceBean> provinces) {
        super();
        this.context = context;
        this.provinces = provinces;
    }

    @Override
    public int getCount() {
        return provinces.size();
    }

    @Override
    public Object getItem(int position) {
        return provinces.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ProvinceViewHolder viewHolder = null;
        if (convertView == null) {
            viewHolder = new ProvinceViewHolder();
            // Views are looked up only for a newly inflated row and cached in the tag for reuse.
            convertView = LayoutInflater.from(context).inflate(R.layout.goods_markets_list_item, null);
            viewHolder.nameView = (TextView) convertView.findViewById(R.id.province_name);
            viewHolder.layoutView = convertView.findViewById(R.id.province_layout);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ProvinceViewHolder) convertView.getTag();
        }

        ProvinceBean provinceBean = provinces.get(position);
        viewHolder.nameView.setText(provinceBean.getRegionName());

        // Both branches set the selected state and the background, because a recycled row may
        // carry the highlight of another province.
        if (provinceBean.getRegionId() == selectedRegionId) {
            viewHolder.nameView.setSelected(true);
            viewHolder.layoutView.setBackgroundColor(context.getResources().getColor(R.color.white));

        } else {
            viewHolder.nameView.setSelected(false);
            viewHolder.layoutView.setBackgroundColor(context.getResources().getColor(R.color.category_gray_bg));
        }
        return convertView;
    }

}
