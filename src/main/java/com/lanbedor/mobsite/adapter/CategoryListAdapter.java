/*
 * Lists categories as rows showing a name and a checkbox. The checkbox is visible only in
 * checkMode, and its tick mirrors whether the category's id is in selectedMap. Tapping a row
 * broadcasts a search through CategoryClickListener. Toggling the box updates selectedMap through
 * CategoryCheckListener.
 */
package com.lanbedor.mobsite.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.util.ViewHolder;
import com.dradelio.mobsite.getway.domain.protocol.ProductCategory;

import java.util.List;
import java.util.Map;

/**
 * 分类列表的适配器
 */
public final class CategoryListAdapter extends BaseAdapter {
    /**
     * 页面使用的数据
     */
    private List<ProductCategory> items;

    /**
     * 上下文环境标识
     */
    Context context;

    /**
     * Read on every getView, so a change shows only on rows that are rebound afterward.
     */
    public boolean checkMode;

    /**
     * The map passed in by the caller, shared without copying, so ticks made here are visible to
     * whoever supplied it.
     */
    Map<Long, ProductCategory> selectedMap;

    /**
     * 带参数的构造函数
     *
     * @param items 分类的数据列表
     */
    public CategoryListAdapter(final List<ProductCategory> items, final Context context,
            final Map<Long, ProductCategory> selectedMap) {
        super();
        this.items = items;
        this.context = context;
        this.selectedMap = selectedMap;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(final int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(final int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView =
                    LayoutInflater.from(context).inflate(R.layout.care_catgory_list_item_layout,
                            null);

            // The shared ViewHolder holds arrays, and this row uses one slot each for its checkbox
            // and its text.
            holder.checkBoxes = new CheckBox[1];
            holder.checkBoxes[0] = (CheckBox) convertView.findViewById(R.id.check_flag);
            holder.textViews = new TextView[1];
            holder.textViews[0] = (TextView) convertView.findViewById(R.id.text_list_item);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final ProductCategory category = items.get(position);

        convertView.setOnClickListener(new CategoryClickListener(this, category));

        // The new listener is attached before setChecked. The programmatic tick then fires a
        // listener for this same category and only re-puts or removes an id that already matches
        // the map. In the reverse order, a recycled row's old listener would change selectedMap
        // for the category it used to show.
        holder.checkBoxes[0].setOnCheckedChangeListener(new CategoryCheckListener(this, category));

        if (selectedMap.containsKey(category.getId())) {
            holder.checkBoxes[0].setChecked(true);
        } else {
            holder.checkBoxes[0].setChecked(false);
        }

        if (checkMode) {
            holder.checkBoxes[0].setVisibility(View.VISIBLE);
        } else {
            holder.checkBoxes[0].setVisibility(View.GONE);
        }

        holder.textViews[0].setText(category.getName());

        return convertView;
    }

}
