/*
 * Applies place-list events to CountrySelectionFragment. Choosing a city that has children appends
 * it to the chosen chain and asks for its child level. Choosing a leaf city forwards it to
 * searchHandler as search_by_place. Removing a chosen city asks for its parent's level and trims
 * the chain from that city onward.
 */
package com.lanbedor.mobsite.fragments;

import android.os.Handler;
import android.os.Message;

import com.lanbedor.mobsite.R;
import com.dradelio.mobsite.getway.domain.protocol.City;

final class PlaceHandler extends Handler {
   PlaceHandler(CountrySelectionFragment fragment) {
      this.fragment = fragment;
   }
   final CountrySelectionFragment fragment;

   @Override
   public final void handleMessage(Message message) {
      if (message.what == R.id.select_place) {
         City city = (City)message.obj;
         if (city.getHasNext() == City.HASNEXT_YES) {
            if (fragment.chosenAdapter == null) {
               fragment.chosenAdapter = new ChosenPlaceAdapter(fragment, fragment.getActivity(), fragment.handler);
            }
            // setAdapter is repeated on every event so the chain list shows the adapter even when
            // it was only just created.
            fragment.chosenList.setAdapter(fragment.chosenAdapter);
            ChosenPlaceAdapter adapter = fragment.chosenAdapter;
            adapter.cities.add(city);
            adapter.notifyDataSetChanged();
            fragment.placeLoader.getCountry(city.getId());
         } else {
            fragment.searchHandler.sendMessage(fragment.searchHandler.obtainMessage(R.id.search_by_place, city));
         }
      } else if (message.what == R.id.remove_chose_category) {
         City removed = (City)message.obj;
         fragment.placeLoader.getCountry(removed.getPid());
         if (fragment.chosenAdapter == null) {
            fragment.chosenAdapter = new ChosenPlaceAdapter(fragment, fragment.getActivity(), fragment.handler);
         }

         fragment.chosenList.setAdapter(fragment.chosenAdapter);
         ChosenPlaceAdapter adapter = fragment.chosenAdapter;
         // drop the removed city and every city chosen after it
         int start = adapter.cities.indexOf(removed);
         int index = -1 + adapter.cities.size();

         // Removing from the end backwards keeps the lower indices valid. For example, chain [A,
         // B, C] with B removed gives start 1, removes index 2 and then index 1, and leaves [A].
         while(index >= start) {
            adapter.cities.remove(index);
            --index;
         }

         adapter.notifyDataSetChanged();
      }

   }
}
