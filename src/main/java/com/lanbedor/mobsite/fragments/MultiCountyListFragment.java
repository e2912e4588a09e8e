/*
 * Shows the counties under a parent place as a checkable list and lets the user confirm several at
 * once. onCreateView reads the arguments and connects the header's back and confirm buttons to
 * MultiCountyBackListener and MultiCountyConfirmListener. onActivityCreated then queries the
 * county table and fills places and checked, which the confirm listener reads later. The two lists
 * share indexes, so places.get(i) and checked.get(i) describe the same adapter row.
 */
package com.lanbedor.mobsite.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.lanbedor.mobsite.BaseApplication;
import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.adapter.MultiPlaceAdapter;
import com.lanbedor.mobsite.componets.HeaderBar;
import com.lanbedor.mobsite.db.model.CountyBean;
import com.lanbedor.mobsite.domain.PlaceModel;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * Lists the counties under the parent place for multiple selection.
 */
public final class MultiCountyListFragment extends BaseFragment {
	private HeaderBar header;
	String title;
	/**
	 * Set from key_line_location_last; with supportSecondLevel it decides whether an unlimited row
	 * goes first.
	 */
	boolean last;
	private ListView listView;
	private PlaceModel parentModel;

	List<Boolean> checked; // indicates current place location has checked
							// or not

	List<PlaceModel> places = null;

	/**
	 * Defaults to true both here and when the argument is missing from the bundle.
	 */
	private boolean supportSecondLevel = true; // 是否添加“不限”选项

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_location, null);
		listView = (ListView) view.findViewById(R.id.lv_place);
		header = (HeaderBar) view.findViewById(R.id.line_location_header);
		Bundle args = getArguments();
		if (args != null) {
			parentModel = (PlaceModel) args.getSerializable("parent_model");
			title = args.getString("key_line_location_title");
			last = args.getBoolean("key_line_location_last");
			supportSecondLevel = args.getBoolean("key_support_2nd_level", true);
		}
		// The second right button is relabelled and shown because this screen uses it as the
		// confirm action.
		header.setRightBtn2Text(getActivity().getString(R.string.button_ok));
		header.setSetRightBtn2Visible(View.VISIBLE);
		header.setTitle(title);
		header.setBackLeftBtnClickListener(new MultiCountyBackListener(this));
		header.setRightBtn2ClickListener(new MultiCountyConfirmListener(this));
		return view;
	}

	@Override
	public final void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Counties load only when parentId is nonzero or hasChild is false; a null parent leaves
		// the list empty and both places and checked null.
		if (parentModel != null
				&& (parentModel.getParentId() != 0 || !parentModel.isHasChild())) {
			try {
				List<CountyBean> counties = BaseApplication.getInstance().getCountyDao()
						.queryForEq("parentId", parentModel.getPlaceId());
				List<PlaceModel> data = null;
				// An empty query leaves data null, so no adapter is set and the confirm listener
				// finds checked null.
				if (counties != null && counties.size() > 0) {
					data = new ArrayList<PlaceModel>();
					for (CountyBean county : counties) {
						data.add(new PlaceModel(county.getRegionId(), county
								.getRegionName(), false, parentModel
								.getPlaceId()));
					}
				}
				if (data != null && data.size() > 0) {
					// Example: with 3 counties and both flags true, data holds 4 rows, and row 0
					// is the unlimited entry with placeId -1.
					if (supportSecondLevel && last) {
						PlaceModel item = new PlaceModel();
						item.setPlaceId(-1L);
						item.setHasChild(false);
						item.setParentId(parentModel.getParentId());
						item.setPlaceName(getActivity().getString(
								R.string.str_city_selection_unlimited));
						data.add(0, item);
					}
					places = data;
					checked = new ArrayList<Boolean>();
					// One false flag per row, made after any extra row is inserted, so the flags
					// line up with the adapter rows.
					for (int i = 0; i < data.size(); i++) {
						checked.add(false);
					}
					listView.setAdapter(new MultiPlaceAdapter(getActivity(), data, checked));
				}
			} catch (SQLException e) {
				// A database error is only printed; the list stays empty and checked stays null.
				e.printStackTrace();
			}
		}
	}
}
