/*
 * Supplies one MessageListFragment per child of the activity's tab group. Each one is stored in
 * activity.fragments by position, which the page listener and delete handler read back.
 */
package com.lanbedor.pnr.seller;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.lanbedor.pnr.seller.logistics.MessageListFragment;

final class MessageTabPagerAdapter extends FragmentPagerAdapter {
	final MessageManageActivity activity;
    
    public MessageTabPagerAdapter(MessageManageActivity activity, FragmentManager fragmentManager) {
    	super(fragmentManager);
        this.activity = activity;
    }


    @Override
    public Fragment getItem(int position) {
        // A fragment already stored for this position is reused instead of being built again.
        MessageListFragment fragment = activity.fragments.get(position);
        if(fragment == null) {
            fragment = new MessageListFragment();
            Bundle arg = new Bundle();
            arg.putInt("ek_msgtype", MessageManageActivity.infoTypeForTab(position));
            // needInit is true only for the tab whose message type equals the activity's
            // messageType.
            arg.putBoolean("needInit", MessageManageActivity.infoTypeForTab(position) == activity.messageType);
            fragment.setArguments(arg);
            fragment.listener = activity;
        }
        activity.fragments.put(position, fragment);
        return fragment;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // FragmentPagerAdapter can hand back a fragment the FragmentManager already holds without
        // calling getItem, so the listener and the map entry are set again here.
        MessageListFragment fragment = (MessageListFragment) super.instantiateItem(container, position);
        fragment.listener = activity;
        activity.fragments.put(position, fragment);
        return fragment;
    }

    @Override
    public int getCount() {
        return activity.tabGroup.getChildCount();
    }
    
}
