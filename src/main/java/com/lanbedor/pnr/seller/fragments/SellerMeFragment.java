package com.lanbedor.pnr.seller.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanbedor.mobsite.R;
import com.lanbedor.pnr.seller.logistics.UserCenterFragment;

/**
 * MainActivity's Me tab in seller mode: holds the seller centre (UserCenterFragment) and keeps it
 * hidden or shown with the tab. The unread tip lights the message button in its header.
 */
public final class SellerMeFragment extends Fragment {

	private UserCenterFragment userCenterFragment;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_seller_me, container, false);
		// r7 has no child fragment manager, so the centre goes into this view through the
		// activity's, as the centre does with its own header.
		userCenterFragment = new UserCenterFragment();
		getActivity().getSupportFragmentManager().beginTransaction()
				.replace(R.id.fl_seller_me_container, userCenterFragment).commit();
		return rootView;
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		if (userCenterFragment == null) {
			return;
		}
		if (hidden) {
			getActivity().getSupportFragmentManager().beginTransaction().hide(userCenterFragment).commit();
		} else {
			getActivity().getSupportFragmentManager().beginTransaction().show(userCenterFragment).commit();
		}
	}

	public void showUnreadTip(boolean show) {
		if (userCenterFragment != null) {
			userCenterFragment.setCreditChecked(show);
		}
	}
}
