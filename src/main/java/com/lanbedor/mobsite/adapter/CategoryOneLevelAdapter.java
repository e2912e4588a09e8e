/*
 * Shows top-level categories with a name, a description and, for categories whose parent id is 0,
 * an icon loaded through Universal Image Loader. Row views are inflated once and reused through a
 * OneLevelViewHolder kept in the tag. A null category list counts as empty.
 */
package com.lanbedor.mobsite.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanbedor.mobsite.BaseApplication;
import com.lanbedor.mobsite.R;
import com.dradelio.mobsite.getway.domain.protocol.ProductCategory;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 大分类的适配器类
 */
public final class CategoryOneLevelAdapter extends BaseAdapter {

    private Context context;
    private List<ProductCategory> categories;

    public CategoryOneLevelAdapter(final Context context, final List<ProductCategory> categories) {
        this.context = context;
        this.categories = categories;
    }

    @Override
    public int getCount() {
        return categories == null ? 0 : categories.size();
    }

    @Override
    public Object getItem(final int position) {
        // With a null list this returns the Integer 0 rather than a category.
        return categories == null ? 0 : categories.get(position);
    }

    @Override
    public long getItemId(final int position) {
        return position;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(final int position, final View convertView, final ViewGroup parent) {
        OneLevelViewHolder holder = null;
        View view  = convertView;
        if (view == null) {
            holder = new OneLevelViewHolder();
            view =
                    LayoutInflater.from(context).inflate(R.layout.care_category_one_level_list_item,
                            null);
            holder.iconView = (ImageView) view.findViewById(R.id.iv_category_icon);
            holder.nameView = (TextView) view.findViewById(R.id.tv_one_level_name);
            holder.descView = (TextView) view.findViewById(R.id.tv_category_desc);

            view.setTag(holder);
        } else {
            holder = (OneLevelViewHolder) view.getTag();
        }

        // The list is dereferenced without a null check, which relies on getCount returning 0 when
        // there is no list.
        final ProductCategory category = categories.get(position);
        final String tempName = category.getName();
        holder.nameView.setText(tempName);

        final long tempPId = category.getPid();
        // 大类才显示图片
        ImageLoader.getInstance().cancelDisplayTask(holder.iconView);
        holder.iconView.setImageDrawable(null);
        // Only categories with pid 0 get an icon, and a null URL leaves the icon empty.
        if (tempPId == 0) {
            final String imgUrl = category.getImgUrl();
            if (imgUrl != null) {
                ImageLoader.getInstance().displayImage(imgUrl, holder.iconView, BaseApplication.imageOptions);
            }

        }
        // The default reads "提供" + name + "商品等", so a category named X gives "提供X商品等". The first
        // string resource found inside the name replaces that default, which makes the order of
        // the checks decide the result when a name contains several of them.
        String desc = "提供" + tempName + "商品等";
        if (tempName.contains(context.getString(R.string.category_vegetables))) {
            desc = context.getString(R.string.category_vegetables_desc);
        } else if (tempName.contains(context.getString(R.string.category_fruits))) {
            desc = context.getString(R.string.category_fruits_desc);
        } else if (tempName.contains(context.getString(R.string.category_dry_fruit))) {
            desc = context.getString(R.string.category_dry_fruit_desc);
        } else if (tempName.contains(context.getString(R.string.category_frozen))) {
            desc = context.getString(R.string.category_frozen_desc);
        } else if (tempName.contains(context.getString(R.string.category_fish))) {
            desc = context.getString(R.string.category_fish_desc);
        } else if (tempName.contains(context.getString(R.string.category_meat))) {
            desc = context.getString(R.string.category_meat_desc);
        } else if (tempName.contains(context.getString(R.string.category_agricultural))) {
            desc = context.getString(R.string.category_agricultural_desc);
        } else if (tempName.contains(context.getString(R.string.category_egg))) {
            desc = context.getString(R.string.category_egg_desc);
        } else if (tempName.contains(context.getString(R.string.category_dry_cargo))) {
            desc = context.getString(R.string.category_dry_cargo_desc);
        }
        holder.descView.setText(desc);

        return view;
    }

}
