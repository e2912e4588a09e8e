/*
 * Click handler for dropping a city from the chosen categories: rather than acting itself, it
 * posts a message to the owning CityAdapter's handler.
 */
package com.lanbedor.mobsite.fragments;

import android.view.View;

import com.lanbedor.mobsite.R;
import com.dradelio.mobsite.getway.domain.protocol.City;

/**
 * 取消分类
 *
 */
final class RemoveCategoryClickListener implements View.OnClickListener {
	final CityAdapter owner;
	final City city;

	RemoveCategoryClickListener(CityAdapter owner, City city) {
		this.owner = owner;
		this.city = city;
	}

	@Override
	public final void onClick(View v) {
		// The message carries R.id.remove_chose_category as its what code and this row's City as
		// obj, so the handler decides the effect.
		owner.handler.sendMessage(owner.handler
				.obtainMessage(R.id.remove_chose_category, city));
	}
}
