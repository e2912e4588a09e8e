/*
 * Binds CityBean records to a sectioned list of top-level cities and drives its pinned header.
 * SectionIndexAdapter maps positions to sections and back. getView uses it to show a group title
 * only on each section's first row. getViewType and bindView use it to tell the header which title
 * to show and when the next section is about to reach it. Scroll events are forwarded to
 * PinnedHeaderListView. Row taps go through a CityParentClickListener on the name view, not
 * through the list's item click.
 */
package com.lanbedor.mobsite.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.domain.CityBean;
import com.lanbedor.mobsite.widget.ItemViewProvider;
import com.lanbedor.mobsite.widget.PinnedHeaderListView;
import com.dradelio.mobsite.getway.domain.protocol.City;

import java.util.List;

public final class CityParentAdapter extends BaseAdapter implements AbsListView.OnScrollListener, ItemViewProvider {

    private List<CityBean> beans;
    private SectionIndexAdapter indexer;
    private LayoutInflater inflater;
    /**
     * Only ever assigned -1 in this class, so the pinned check in getViewType passes for every
     * non-negative position.
     */
    private int pinnedPosition = -1;
    public int selectedBackground = -1;
    Context context;

    public CityParentAdapter(List<CityBean> cities, SectionIndexAdapter indexer, Context context) {
        this.beans = cities;
        this.indexer = indexer;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    // 0: no header, 2: last item of its section, 1: any other item
    @Override
    public int getViewType(int position) {
        int type;
        // Example: if sections start at 0 and 5, position 4 is in section 0 and the next section
        // starts at 5; since 4 == 5 - 1 the type is 2, while position 3 gives 1. If
        // getPositionForSection returns -1 for the next section, the type is 1.
        if (position >= 0 && (pinnedPosition == -1 || pinnedPosition != position)) {
            pinnedPosition = -1;
            int section = indexer.getSectionForPosition(position);
            int nextSectionPosition = indexer.getPositionForSection(section + 1);
            if (nextSectionPosition != -1 && position == nextSectionPosition - 1) {
                type = 2;
            } else {
                type = 1;
            }
        } else {
            type = 0;
        }
        return type;
    }

    @Override
    public void bindView(View headerView, int position) {
        int section = indexer.getSectionForPosition(position);
        // The section index must lie within getSections(), and the entry there must be a String
        // for this cast.
        String title = (String) indexer.getSections()[section];
        ((TextView) headerView.findViewById(R.id.city_header_title)).setText(title);
    }

    @Override
    public int getCount() {
        return beans == null ? 0 : beans.size();
    }

    @Override
    public Object getItem(int position) {
        return beans.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        CityParentHolder holder;
        // 第一次加载
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.select_city_parent_item, null);
            holder = new CityParentHolder();
            holder.groupTitle = (TextView) convertView.findViewById(R.id.city_group_title);
            holder.itemName = (TextView) convertView.findViewById(R.id.city_item_name);
            if (selectedBackground != -1) {
                // Here selectedBackground is used directly as a drawable resource id.
                holder.itemName.setBackgroundResource(selectedBackground);
            }
            convertView.setTag(holder);
        } else {
            holder = (CityParentHolder) convertView.getTag();
        }

        final CityBean cityBean = beans.get(position);
        int section = indexer.getSectionForPosition(position);
        // Only a section's first row shows its title, taken from the bean's sort key. Other rows
        // use GONE, so no space is left.
        if (indexer.getPositionForSection(section) == position) {
            holder.groupTitle.setVisibility(View.VISIBLE);
            holder.groupTitle.setText(cityBean.getSortKey());
        } else {
            holder.groupTitle.setVisibility(View.GONE);
        }
        // 根据是否有子项，显示向右的图标
        if (cityBean.getHasNext() == City.HASNEXT_YES) {
            Drawable rightDrawable = context.getResources().getDrawable(R.drawable.icon_arrow_right);
            rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
            holder.itemName.setCompoundDrawables(null, null, rightDrawable, null);
        } else {
            holder.itemName.setCompoundDrawables(null, null, null, null);
        }

        holder.itemName.setOnClickListener(new CityParentClickListener(this, cityBean));
        holder.itemName.setText(cityBean.getName());
        return convertView;
    }

    @Override
    public boolean isEnabled(int position) {
        // Every row reports disabled, so the list does not select rows itself; the name view's own
        // click listener handles taps.
        return false;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Only a PinnedHeaderListView gets the first visible position to move its header; other
        // lists are ignored.
        if (view instanceof PinnedHeaderListView)
            ((PinnedHeaderListView) view).updatePinnedHeader(firstVisibleItem);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Nothing to do
    }

}
