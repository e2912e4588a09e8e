package com.lanbedor.pnr.seller.logistics;

import com.lanbedor.mobsite.BaseActivity;
import com.lanbedor.mobsite.componets.HeaderBar;

public final class CarrierVehicleTitleFragment extends android.support.v4.app.ListFragment {

	final LogisticsOrderDetailFragment fragment;
	
	public CarrierVehicleTitleFragment() {
		this(null);
	}
	
	CarrierVehicleTitleFragment(LogisticsOrderDetailFragment fragment) {
		this.fragment = fragment;
	}
    
    @Override
    public final void onResume() {
        // The title is set only when the host is a BaseActivity with a header bar; super.onResume()
        // always runs afterwards.
        if (getActivity() != null && getActivity() instanceof BaseActivity) {
            HeaderBar header = ((BaseActivity) getActivity()).getHeaderBar();
            if (header != null)
                header.setTitle("承运车辆");
        }
        super.onResume();
    }
}
