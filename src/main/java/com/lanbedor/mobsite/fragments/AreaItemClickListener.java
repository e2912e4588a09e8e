/*
 * Handles taps in an area list. An area with children pushes a new AreaTreeFragment showing those
 * children onto the back stack. A leaf area is passed to the fragment's dispatchAction. The pushed
 * fragment is also recorded as the activity's current fragment and added to its backStack list, so
 * the host must be a ShoppingServiceListActivity.
 */
package com.lanbedor.mobsite.fragments;

import android.app.Activity;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.AdapterView;

import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.ShoppingServiceListActivity;
import com.dradelio.mobsite.getway.domain.base.BaseTree;
import com.dradelio.mobsite.getway.domain.protocol.City;

import java.util.List;

final class AreaItemClickListener implements AdapterView.OnItemClickListener {
	final AreaTreeFragment fragment;

	AreaItemClickListener(AreaTreeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long rowId) {
		BaseTree currentTree = this.fragment.trees.get(position);
		// Only areas flagged HASNEXT_YES drill down; any other value, including null, counts as a
		// leaf.
		if (City.HASNEXT_YES.equals(currentTree.getHasNext())) {
			Long areaId = currentTree.getId();
			BaseTree parentTree = this.fragment.parentTree;
			List<BaseTree> subTrees = currentTree.getTrees();
			Activity activity = this.fragment.getActivity();
			// A detached fragment has no activity, so the tap is ignored then.
			if (activity != null) {
				// 添加下一级区域的fragment
				ShoppingServiceListActivity actionActivity = (ShoppingServiceListActivity) this.fragment.getActivity();
				AreaTreeFragment fragment = new AreaTreeFragment();
				fragment.actionListener = actionActivity;
				fragment.trees = subTrees;
				// The parent tree is handed down unchanged, not the tapped area, so the deeper
				// level keeps the same selected tree as this one.
				fragment.parentTree = parentTree;
				FragmentTransaction fTrans = actionActivity.getSupportFragmentManager().beginTransaction();
				// The tag joins "area" and the id, e.g. id 12 gives "area12".
				fTrans.replace(R.id.view_container, fragment, "area" + areaId);
				fTrans.setCustomAnimations(R.anim.push_left_in, R.anim.push_left_out, R.anim.push_right_in, R.anim.push_right_out);
				fTrans.addToBackStack((String) null);
				fTrans.commit();

				// 记录当前fragment,并纳入到栈管理。
				actionActivity.currentFragment = fragment;
				actionActivity.backStack.add(fragment);
			}
		} else {
			this.fragment.dispatchAction(new BaseTreeHolder(this.fragment, currentTree));
		}
	}
}
