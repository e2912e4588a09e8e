/*
 * Wraps a location client set up for high-accuracy readings in bd09ll coordinates, with address
 * and heading. start asks for one reading, and LocationReceiver reads this helper's mode and
 * callback and stops the client once the reading arrives.
 */
package com.lanbedor.mobsite.util;

import android.content.Context;

import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.location.LocationClientOption.LocationMode;

public final class LocationHelper {

	int mode;
	private LocationClient client;
	PlaceCallback callback;

	/**
	 * Field initializers run before the constructor body, so the listener already exists when the
	 * constructor registers it.
	 */
	BDLocationListener listener = new LocationReceiver(this);

	public LocationHelper(Context context, int mode, PlaceCallback callback) {
		super();
		this.mode = mode;
		this.callback = callback;
		if (client == null) {
			client = new LocationClient(context);
			LocationClientOption option = new LocationClientOption();
			option.setLocationMode(LocationMode.Hight_Accuracy);
			option.setCoorType("bd09ll");
			option.setIsNeedAddress(true);
			option.setNeedDeviceDirect(true);
			client.setLocOption(option);
			client.registerLocationListener(listener);
		}
	}

	public final void start() {
		// Removing the listener first keeps repeated start calls from registering it twice.
		client.unRegisterLocationListener(listener);
		client.registerLocationListener(listener);
		client.start();
		client.requestLocation();
	}

	public final void stop() {
		if (client != null && client.isStarted()) {
			client.stop();
			client.unRegisterLocationListener(listener);
		}
	}
}
