/*
 * Shows grades as checkboxes and tracks which grade ids are checked. Grades come from the first
 * id-to-name map passed in. The checked set is the first map of the caller's list, or a new map
 * when that list is null or empty. GradeCheckListener changes that map in place, so the caller's
 * map changes too. getCheckedMaps hands the set back wrapped in a list.
 */
package com.lanbedor.mobsite.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;

import com.lanbedor.mobsite.R;
import com.dradelio.mobsite.getway.domain.GradeResp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class GradeFilterAdapter extends BaseAdapter {
    Context context;
    ArrayList<GradeResp> grades = new ArrayList<GradeResp>();
    /**
     * Keys are checked grade ids; values are always true, since unchecking removes the key.
     */
    HashMap<Long, Boolean> checkedMap;
    private ArrayList<HashMap<Long, Boolean>> checkedList; 
    
    public GradeFilterAdapter(Context context, ArrayList<HashMap<Long, String>> maps, ArrayList<HashMap<Long, Boolean>> checkedList) {
        this.context = context;
        // Holds only maps added by getCheckedMaps, never the caller's list.
        this.checkedList = new ArrayList<HashMap<Long, Boolean>>();
        
        if(checkedList != null && checkedList.size() > 0){
            this.checkedMap = checkedList.get(0);
        }else{
            this.checkedMap = new HashMap<Long,Boolean>();
        }
        
        this.loadGrades(maps);
    }

    private void loadGrades(ArrayList<HashMap<Long, String>> list){
        // maps must be non-empty. Only its first map is read, and grade order follows that
        // HashMap's iteration order.
        HashMap<Long, String> map = list.get(0);
        for(Map.Entry<Long, String> entry : map.entrySet()){
            GradeResp grade = new GradeResp();
            grade.setGradeId(entry.getKey());
            grade.setGradeName(entry.getValue());
            grades.add(grade);
        }
    }

   
    public ArrayList<HashMap<Long, Boolean>> getCheckedMaps(){
        if(this.checkedMap != null){
            // Each call appends checkedMap again, so two calls return a list holding the same map
            // twice.
            checkedList.add(checkedMap);
        }
        return this.checkedList;
    }
    
    @Override
    public int getCount() {
        return grades.size();
    }

    @Override
    public Object getItem(int position) {
        return grades.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GradeHolder holder;
        if (convertView == null) {
            holder = new GradeHolder(this);
            convertView = LayoutInflater.from(this.context).inflate(R.layout.activity_shop_filter_item, null);
            holder.checkBox = (CheckBox) convertView.findViewById(R.id.goods_icon_iv);
            convertView.setTag(holder);
        } else {
            holder = (GradeHolder) convertView.getTag();
        }
        holder.checkBox.setText(grades.get(position).getGradeName());
        
        // The listener is attached before setChecked below, so a state change made while binding
        // also updates this grade's colour and checkedMap entry. A recycled checkbox whose state
        // already matches fires nothing and keeps its colour.
        holder.checkBox.setOnCheckedChangeListener(new GradeCheckListener(this,position));
        if(this.checkedMap != null && this.checkedMap.size() > 0){
            boolean found = false;
            Iterator<Map.Entry<Long, Boolean>> it = checkedMap.entrySet().iterator();
           
            while (it.hasNext()) {
                Map.Entry<Long, Boolean> entry = it.next();
                // Scans the checked ids for this grade's id; with no match, or an empty map, the
                // box is unchecked.
                if(grades.get(position).getGradeId() == entry.getKey()){
                    holder.checkBox.setChecked(true);
                    found = true;
                    break;
                }
            }
            if(!found){
                holder.checkBox.setChecked(false);
            }
        }else{
            holder.checkBox.setChecked(false);
        }
        
        return convertView;
    }

}
