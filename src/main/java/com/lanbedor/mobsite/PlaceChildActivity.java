/*
 * Drills down through the child places of a province, one ChoosePlaceListFragment per level.
 * LOCATION, mark_result and is_multi_select come from the launching intent. They are forwarded to
 * every level's fragment. The first level is added without a back-stack entry, and each deeper
 * level is pushed onto the back stack. goBack and the back key pop a level, or close the screen at
 * the first level. In multi-select mode, the header's confirm button reads the ticks from the
 * level shown now through getCheckedPlaces.
 */
package com.lanbedor.mobsite;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;

import com.lanbedor.mobsite.domain.PlaceModel;
import com.lanbedor.mobsite.fragments.ChoosePlaceListFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 省下的城市（及区县）列表；多选时“确定”把勾选的城市带回添加线路页面
 */
public class PlaceChildActivity extends BaseActivity {

	private int location;
	private int markResult;
	private boolean multiSelect;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_place_child);
		initHeaderBar(0);
		PlaceModel parent = (PlaceModel) getIntent().getSerializableExtra("parent_model");
		location = getIntent().getIntExtra("LOCATION", 0);
		// 1 is used when the caller sends no mark_result, the same default the other place screens
		// use.
		markResult = getIntent().getIntExtra("mark_result", 1);
		multiSelect = getIntent().getBooleanExtra("is_multi_select", false);
		headerBar.setBackLeftBtnClickListener(new PlaceChildClickListener(this));
		if (multiSelect) {
			headerBar.setRightBtnText("确定");
			// The confirm button exists only in multi-select mode; single-select screens have no
			// right button.
			headerBar.setRightBtnClickListener(new PlaceChildConfirmListener(this));
		}
		showPlaceFragment(parent);
	}

	/**
	 * Shows the children of the given place; every level after the first is kept on the back
	 * stack so back returns to the level above.
	 */
	public final void showPlaceFragment(PlaceModel parent) {
		setHeaderBarTitle(parent.getPlaceName());
		ChoosePlaceListFragment fragment = new ChoosePlaceListFragment();
		Bundle args = new Bundle();
		args.putSerializable("parent_model", parent);
		args.putInt("LOCATION", location);
		args.putInt("mark_result", markResult);
		args.putBoolean("is_multi_select", multiSelect);
		fragment.setArguments(args);
		// The empty container means this is the first level: it is added without a back-stack
		// entry, so back from it finishes the activity rather than leaving a blank container.
		if (getSupportFragmentManager().findFragmentById(R.id.fragment_container) == null) {
			getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, fragment).commit();
		} else {
			getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment)
					.addToBackStack(null).commit();
		}
	}

	final void goBack() {
		// With two levels pushed the count is 2: back pops to the previous level, and at count 0
		// the activity closes.
		if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
			getSupportFragmentManager().popBackStack();
		} else {
			finish();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key is consumed so it walks the levels instead of closing the whole screen at
		// once.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			goBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * The places ticked in the list shown now.
	 */
	final List<PlaceModel> getCheckedPlaces() {
		ArrayList<PlaceModel> checked = new ArrayList<PlaceModel>();
		Fragment current = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
		// If no list fragment is shown, or its adapter is not yet set, the result is an empty
		// list.
		if (current instanceof ChoosePlaceListFragment && ((ChoosePlaceListFragment) current).adapter != null) {
			ChoosePlaceListFragment fragment = (ChoosePlaceListFragment) current;
			// Only the list on screen is read: ticks made on a level that was later left by back
			// or replaced are not collected.
			for (int i = 0; i < fragment.adapter.getCount(); i++) {
				PlaceModel model = (PlaceModel) fragment.adapter.getItem(i);
				if (model.isSelected()) {
					checked.add(model);
				}
			}
		}
		return checked;
	}
}
