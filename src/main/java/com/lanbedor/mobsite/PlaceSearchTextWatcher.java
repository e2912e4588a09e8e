/*
 * Starts a place search from the search box once it holds at least two characters, choosing the
 * search by the activity's location mode.
 */
package com.lanbedor.mobsite;

import android.text.Editable;
import android.text.TextWatcher;

final class PlaceSearchTextWatcher implements TextWatcher {

	final PlaceSearchActivity activity;
	
	PlaceSearchTextWatcher(PlaceSearchActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onTextChanged(CharSequence s, int start, int before,
			int count) {
		
	}
	
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		
	}

	@Override
	public void afterTextChanged(Editable s) {
		if (s == null || s.length() <= 1) {
			return;
		}
		
		// Modes 1, 3 and 5 filter cities, modes 2 and 4 search zones, and any other mode does
		// nothing.
		switch(activity.location) {
			case 1 : activity.showCities(s.toString()); 
				break;
			case 2 :
			case 4 : activity.searchZone(s.toString()); 
				break;
			case 3 :
			case 5 : activity.showCities(s.toString()); 
				break;
			default : return;
		}
	}

}
