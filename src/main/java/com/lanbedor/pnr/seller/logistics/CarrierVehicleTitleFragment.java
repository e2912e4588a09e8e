package com.lanbedor.pnr.seller.logistics;

import com.lanbedor.mobsite.BaseActivity;
import com.lanbedor.mobsite.componets.HeaderBar;

final class CarrierVehicleTitleFragment extends android.support.v4.app.ab {

	final LogisticsOrderDetailFragment fragment;
	
	CarrierVehicleTitleFragment(LogisticsOrderDetailFragment fragment) {
		this.fragment = fragment;
	}
    
    @Override
    public final void r() {
        // The title is set only when the host is a BaseActivity with a header bar; super.r()
        // always runs afterwards.
        if (j() != null && j() instanceof BaseActivity) {
            HeaderBar header = ((BaseActivity) j()).getHeaderBar();
            if (header != null)
                header.setTitle("承运车辆");
        }
        super.r();
    }
}
