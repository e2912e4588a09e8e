/*
 * Lets the user pick a place by walking down a hierarchy of cities. One list shows the current
 * level through CityListAdapter, and another shows the chain of places chosen so far through
 * ChosenPlaceAdapter. MarketApiPresenter fetches a level and delivers it to onReceiveArgs as JSON
 * under "places". PlaceHandler reacts to picks and removals by changing the chain and asking for
 * the child or parent level. A plain tap in the level list only records selectedPosition, which
 * getSelectedCity and getSelectedPlaceNames later read back.
 */
package com.lanbedor.mobsite.fragments;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.adapter.CityListAdapter;
import com.lanbedor.mobsite.net.MarketApiPresenter;
import com.dradelio.mobsite.getway.domain.protocol.City;
import com.dradelio.mobsite.getway.domain.protocol.common.GetCityResp;

import java.util.Iterator;
import java.util.List;

public final class CountrySelectionFragment extends BaseFragment {
   private View rootView;
   ListView chosenList;
   private ListView unchosenList;
   CityListAdapter placeAdapter;
   public ChosenPlaceAdapter chosenAdapter;
   /**
    * PlaceItemClickListener clears this before each put, so it holds a single entry mapping the
    * tapped position to its city id.
    */
   public SparseArray<Long> selectedIds = new SparseArray<Long>();
   List<City> cities;
   MarketApiPresenter placeLoader;
   @SuppressLint("HandlerLeak")
   Handler handler = new PlaceHandler(this);
   Handler searchHandler;
   /**
    * Index into cities of the row tapped in the level list; -1 means no row has been tapped.
    */
   int selectedPosition = -1;

   final void loadPlaces() {
      if (this.placeLoader == null) {
         this.placeLoader = new MarketApiPresenter(this);
      }

      // The first load asks for id 0; PlaceHandler asks for deeper levels with a chosen city's id
      // and for the parent level with its pid.
      this.placeLoader.getCountry(0L);
   }

   @SuppressLint({"InflateParams"})
   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      this.rootView = inflater.inflate(R.layout.fragment_origin_place, (ViewGroup)null);
      this.unchosenList = ((ListView)this.rootView.findViewById(R.id.unchose_place_list));
      this.unchosenList.setOnItemClickListener(new PlaceItemClickListener(this));
      this.chosenList = ((ListView)this.rootView.findViewById(R.id.chose_place_list));
      View view;
      // When the view is recreated, the chosen chain is emptied first, so getCount is 0 and the
      // first level is fetched at once. On the very first view, the fetch is instead posted 200 ms
      // later through handler.
      if (this.chosenAdapter != null) {
         ChosenPlaceAdapter adapter = this.chosenAdapter;
         adapter.cities.clear();
         adapter.notifyDataSetChanged();
         if (this.chosenAdapter.getCount() == 0) {
            this.loadPlaces();
         }

         view = this.rootView;
      } else {
         this.handler.postDelayed(new LoadPlacesRunnable(this), 200L);
         view = this.rootView;
      }

      return view;
   }

   /**
    * A row tapped in the current level takes precedence. Otherwise the last place in the chosen
    * chain is returned, and null comes back only when no chain adapter exists yet.
    */
   public final City getSelectedCity() {
      City city;
      if (this.cities != null && this.selectedPosition != -1) {
         city = this.cities.get(this.selectedPosition);
      } else if (this.chosenAdapter == null) {
         city = null;
      } else {
         List<City> chosen = this.chosenAdapter.cities;
         city = chosen.get(chosen.size() - 1);
      }

      return city;
   }

   @Override
   public final void onReceiveArgs(int requestCode, Bundle args) {
      super.onReceiveArgs(requestCode, args);
      // A failure reported under code 18 holds no "places" and leaves the current level as it was.
      if (args != null && args.getString("places") != null) {
         if (this.placeAdapter == null) {
            this.placeAdapter = new CityListAdapter(this.getActivity(), this.handler, this);
         }

         // Each delivered level replaces cities, so selectedPosition and PlaceItemClickListener
         // index the same list that the adapter shows.
         this.unchosenList.setAdapter(this.placeAdapter);
         this.cities = JSON.parseObject(args.getString("places"), GetCityResp.class).getCitys();
         this.placeAdapter.setCities(this.cities);
         this.placeAdapter.notifyDataSetChanged();
      }

   }

   /**
    * Joins the chain's names with commas and puts the selected city last. For example, chain [A,
    * B] with C tapped gives "A,B,C". With nothing tapped, the selected city is B itself, so B is
    * skipped in the loop and appended at the end, giving "A,B". Without a chain adapter, the
    * result is the selected name, or "".
    */
   public final String getSelectedPlaceNames() {
      City selected = this.getSelectedCity();
      String names;
      if (this.chosenAdapter == null) {
         names = selected == null ? "" : selected.getName();
      } else {
         List<City> chosen = this.chosenAdapter.cities;
         StringBuffer buffer = new StringBuffer();
         Iterator iterator = chosen.iterator();

         while(iterator.hasNext()) {
            City city = (City)iterator.next();
            // This is a reference comparison, so only the very same City object is skipped.
            if (city != selected) {
               buffer.append(city.getName()).append(",");
            }
         }

         if (selected == null) {
            String trimmed = buffer.deleteCharAt(buffer.lastIndexOf(",")).toString();
            names = trimmed;
         } else {
            String appended = buffer.append(selected.getName()).toString();
            names = appended;
         }
      }

      return names;
   }
}
