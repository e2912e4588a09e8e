/*
 * Hosts a drill-down place picker built from stacked fragments in one container. onCreate builds
 * the root PlaceListFragment from intent flags and commits it onto the back stack. showLocation
 * then pushes one fragment per chosen place, and goBack or the back key walk back down that stack.
 * The public selectedLocation and locationList fields, with addLocation, hold the picks made
 * during the session.
 */
package com.lanbedor.mobsite;

import android.os.Bundle;
import android.widget.FrameLayout;

import com.lanbedor.mobsite.domain.LineLocationBean;
import com.lanbedor.mobsite.domain.PlaceModel;
import com.lanbedor.mobsite.fragments.MultiCountyListFragment;
import com.lanbedor.mobsite.fragments.PlaceListFragment;

import java.util.ArrayList;
import java.util.List;

public class DomesticLocationActivity extends BaseActivity {
	FrameLayout container;
	PlaceListFragment parentFragment;
	android.support.v4.app.FragmentManager fragmentManager;
	/**
	 * Public and created empty in onCreate; addLocation is the only member here that changes
	 * locationList.
	 */
	public LineLocationBean selectedLocation;
	public List<LineLocationBean> locationList;
	/**
	 * When true, the last level of the drill-down shows a MultiCountyListFragment instead of
	 * another PlaceListFragment.
	 */
	private Boolean retrieveWay;
	private String retrieveTitle;
	private boolean support2ndLevel;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_line_location);
		retrieveWay = getIntent().getBooleanExtra("key_line_retrieve_way", false);
		retrieveTitle = getIntent().getStringExtra("key_line_retrieve_title");
		// Defaults to true when the extra is absent, unlike retrieveWay, which defaults to false.
		support2ndLevel = getIntent().getBooleanExtra("key_support_2nd_level", true);
		container = (FrameLayout) findViewById(R.id.fl_line_location);
		parentFragment = new PlaceListFragment();
		selectedLocation = new LineLocationBean();
		locationList = new ArrayList<LineLocationBean>();
		// 是否有标题频道
		Bundle bundle = new Bundle();
		bundle.putBoolean("key_line_location_need_header", false);
		bundle.putString("key_line_location_title", retrieveTitle);
		bundle.putBoolean("key_support_2nd_level", support2ndLevel);
		parentFragment.setArguments(bundle);
		fragmentManager = getSupportFragmentManager();
		android.support.v4.app.FragmentTransaction ft = fragmentManager.beginTransaction();
		ft.replace(R.id.fl_line_location, parentFragment, "parent1");
		// The root fragment is itself on the back stack, so popping it would leave the container
		// empty; goBack and onBackPressed both finish at depth 1 instead.
		ft.addToBackStack(null);
		ft.commit();
	}

	/**
	 * Pushes the next level for model. With isLast and retrieveWay both true, a
	 * MultiCountyListFragment tagged "last"+placeId replaces the current fragment; in every other
	 * case a PlaceListFragment tagged "child"+placeId does. Both receive the model, its name as
	 * title, the last flag and support2ndLevel.
	 */
	public final void showLocation(PlaceModel model, boolean isLast) {
		android.support.v4.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
		PlaceListFragment fragment = null;
		MultiCountyListFragment MultiCountyFragment = null;
		if (isLast && retrieveWay) {
			MultiCountyFragment = new MultiCountyListFragment();
			fragment = null;
		} else {
			fragment = new PlaceListFragment();
			MultiCountyFragment = null;
		}
		Bundle bundle = new Bundle();
		bundle.putSerializable("parent_model", model);
		bundle.putString("key_line_location_title", model.getPlaceName());
		bundle.putBoolean("key_line_location_last", isLast);
		bundle.putBoolean("key_support_2nd_level", support2ndLevel);
		if (isLast && retrieveWay) {
			MultiCountyFragment.setArguments(bundle);
		} else {
			fragment.setArguments(bundle);
		}
		// Set before replace so the slide animations apply to this replace.
		transaction.setCustomAnimations(R.anim.slide_left_in, R.anim.slide_left_out);
		if (isLast && retrieveWay) {
			transaction.replace(R.id.fl_line_location, MultiCountyFragment, "last" + model.getPlaceId());
		} else {
			transaction.replace(R.id.fl_line_location, fragment, "child" + model.getPlaceId());
		}
		transaction.addToBackStack(null);
		transaction.commit();
	}

	public final void goBack() {
		// A count above 1 means a child level sits above the root, so popping returns to the
		// previous level.
		if (fragmentManager.getBackStackEntryCount() > 1) {
			fragmentManager.popBackStack();
		} else {
			finish();
		}
	}

	/**
	 * Appends without any duplicate check.
	 */
	public final void addLocation(LineLocationBean model) {
		locationList.add(model);
	}

	@Override
	public void onBackPressed() {
		// At depth 1, finish() runs before super so that backing out of the root closes the
		// activity instead of only popping the root fragment.
		if (fragmentManager.getBackStackEntryCount() == 1) {
			finish();
		}
		super.onBackPressed();
	}
}
