/*
 * Lists BaseTree filter entries headed by an "all" entry, showing each entry's name and id and a
 * marker for entries that have children. The items list is the caller's list itself, so the
 * prepended entry also appears in the caller's list.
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
import com.dradelio.mobsite.getway.domain.base.BaseTree;

import java.util.ArrayList;

public final class GoodsFilterAdapter extends BaseAdapter {
    private Context context;
    /**
     * Replaced by the constructor's list, so this initial empty list is discarded.
     */
    public ArrayList<BaseTree> items = new ArrayList<BaseTree>();
    public Long selectedId;
    /**
     * Synthetic entry with id -1 and the localized "all" name.
     */
    private BaseTree allTree; 

    public GoodsFilterAdapter(ArrayList<BaseTree> list, Long checkedId, Context context) {
        this.items = list;
        this.selectedId = checkedId;
        this.context = context;
        allTree = new BaseTree();
        allTree.setName(context.getString(R.string.str_goods_list_item_all));
        allTree.setId(-1L);
        // prepend the "all" entry unless the list already starts with it
        if(-1L != list.get(0).getId().longValue()){
            items.add(0, allTree);
        }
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
        GoodsFilterHolder holder;
        if (convertView == null) {
            holder = new GoodsFilterHolder();
            convertView = LayoutInflater.from(this.context).inflate(R.layout.activity_goods_filter_item, null);
            holder.idText = (TextView) convertView.findViewById(R.id.attr_id_tv);
            holder.nameText = (TextView) convertView.findViewById(R.id.attr_name_tv);
            holder.chooseIcon = (ImageView)convertView.findViewById(R.id.filter_choose_iv);
            convertView.setTag(holder);
        } else {
            holder = (GoodsFilterHolder) convertView.getTag();
        }
        BaseTree treeInfo = items.get(position);
        String name = treeInfo.getName();
        
        holder.nameText.setText(name);
        // The id is written as text into idText beside the name.
        holder.idText.setText(treeInfo.getId() + "");
        // An entry whose parent and id compare equal with == is relabelled with the "all" string,
        // overriding the name set above.
        if(treeInfo.getPid() == treeInfo.getId()){
            holder.nameText.setText(this.context.getResources().getString(R.string.str_goods_list_item_all));
        }
        // A null hasNext hides the marker, the same as any value other than 1. Setting visibility
        // in both branches resets recycled rows.
        if(treeInfo.getHasNext() != null && treeInfo.getHasNext().intValue() == 1){
            holder.chooseIcon.setVisibility(View.VISIBLE);
        }else{
            holder.chooseIcon.setVisibility(View.GONE);
        }
        return convertView;
    }

 

}
