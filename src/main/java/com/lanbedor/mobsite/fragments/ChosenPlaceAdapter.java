/*
 * Backs the list of places already chosen in CountrySelectionFragment, with one row per City in
 * the public cities list, kept in the order they were added. PlaceHandler appends to cities, trims
 * it and then calls notifyDataSetChanged. Each row gets a ChosenPlaceClickListener that posts the
 * row's City back through the shared handler, so the chain can be cut back to that place.
 */
package com.lanbedor.mobsite.fragments;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.util.ViewHolder;
import com.dradelio.mobsite.getway.domain.protocol.City;

import java.util.ArrayList;
import java.util.List;

public final class ChosenPlaceAdapter extends BaseAdapter {
   public ChosenPlaceAdapter(CountrySelectionFragment fragment, Context context, Handler handler) {
      this.fragment = fragment;
      this.cities = new ArrayList<City>();
      this.context = context;
      this.handler = handler;
   }
   /**
    * Public, and changed directly by PlaceHandler and CountrySelectionFragment; the last element
    * is the most recently chosen place, which getSelectedCity falls back to.
    */
   public List<City> cities;
   final CountrySelectionFragment fragment;
   private Context context;
   /**
    * The fragment's handler; each row's click listener reaches it through this field to post its
    * removal message.
    */
   Handler handler;

   @Override
   public final int getCount() {
      int count;
      if (this.cities == null) {
         count = 0;
      } else {
         count = this.cities.size();
      }

      return count;
   }

   @Override
   public final Object getItem(int position) {
      Object item;
      if (this.cities == null) {
         item = 0;
      } else {
         item = this.cities.get(position);
      }

      return item;
   }

   @Override
   public final long getItemId(int position) {
      return (long)position;
   }

   @Override
   @SuppressLint({"InflateParams"})
   public final View getView(int position, View convertView, ViewGroup parent) {
      ViewHolder holder;
      View view;
      // Rows are recycled. A new view gets a ViewHolder holding its single TextView, stored as the
      // view's tag, and a recycled view reuses that tag instead of calling findViewById again.
      if (convertView == null) {
         ViewHolder newHolder = new ViewHolder();
         view = LayoutInflater.from(this.context).inflate(R.layout.chose_catgory_list_item_layout2, null);
         newHolder.textViews = new TextView[1];
         newHolder.textViews[0] = ((TextView)view.findViewById(R.id.chose_text_list_item));
         view.setTag(newHolder);
         holder = newHolder;
      } else {
         view = convertView;
         holder = (ViewHolder)convertView.getTag();
      }

      City city = this.cities.get(position);
      // A fresh listener is set on every bind because a recycled view may last have shown a
      // different City.
      view.setOnClickListener(new ChosenPlaceClickListener(this, city));
      TextView nameView = holder.textViews[0];
      String name = city.getName();
      nameView.setText(name);
      return view;
   }
}
