/*
 * Shows one level of a province, city and county-or-market place picker in a ListView, and turns a
 * tap into navigation or a saved choice. onActivityCreated picks the level from the "parent_model"
 * argument. With no parent it lists provinces from the local database, with a parent whose parent
 * ID is 0 it lists that province's cities, and otherwise it lists counties. For location 1 it
 * instead fetches markets through MarketsResponseHandler, which fills placeList and reads cityId,
 * loadingDialog and retryListener. onItemClick either opens a deeper level or finishes with the
 * activity chosen by markResult, or saves the place through PlaceStore.
 */
package com.lanbedor.mobsite.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.lanbedor.mobsite.AddLineActivity;
import com.lanbedor.mobsite.BaseApplication;
import com.lanbedor.mobsite.IndexCategoryActivity;
import com.lanbedor.mobsite.PlaceChildActivity;
import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.ShopInfoActivity;
import com.lanbedor.mobsite.adapter.ChoosePlaceListAdapter;
import com.lanbedor.mobsite.db.model.CityBean;
import com.lanbedor.mobsite.db.model.CountyBean;
import com.lanbedor.mobsite.db.model.ProvinceBean;
import com.lanbedor.mobsite.domain.PlaceModel;
import com.lanbedor.mobsite.net.ApiClient;
import com.lanbedor.mobsite.util.PlaceStore;
import com.lanbedor.mobsite.widget.LightProgressDialog;
import com.lanbedor.pnr.seller.ChoosePurchaseAreaActivity;
import com.lanbedor.pnr.seller.OpenStoreActivity;
import com.dradelio.mobsite.getway.domain.protocol.market.GetMarketsByNameReq;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public final class ChoosePlaceListFragment extends BaseFragment implements
		AdapterView.OnItemClickListener {
	/**
	 * 城市列表中不额外添加“全省”项的省级地区ID
	 */
	private final static Long SPECIAL_PLACE_A = 111L;
	private final static Long SPECIAL_PLACE_B = 131L;
	private final static Long SPECIAL_PLACE_C = 112L;
	private final static Long SPECIAL_PLACE_D = 150L;
	/**
	 * Filled by this fragment's loaders and, for market rows, by MarketsResponseHandler.
	 */
	ListView placeList;
	/**
	 * Set only by loadCities; onItemClick uses it to redraw after toggling a multi-select row for
	 * location 5.
	 */
	public ChoosePlaceListAdapter adapter;
	private PlaceModel parentModel;
	/** 选择类型(参数 LOCATION)*/
	private int location;
	/** 记录用户点击的位置,比如是开店操作，那么进入的标记就是{@code mark_result=2}*/
	private int markResult;
    /** （是否可以多选,运营线路部分，可以进行多选）如果不用多选，那么就不显示对勾的框*/
	private boolean multiSelect;

	/** 显示等待框 */
	LightProgressDialog loadingDialog;

	/**
	 * City whose markets loadMarkets requests; MarketsResponseHandler also uses it as each market
	 * row's starting parent ID.
	 */
	long cityId;

	/**
	 * Clears any empty or no-network overlay before posting, so a retry from the overlay starts
	 * from the plain list; the handler dismisses the dialog on either outcome. It needs
	 * onCreateView to have run first, because loadingDialog is created there.
	 */
	final void loadMarkets() {
		removeNoDataView();
		removeNoNetworkView();
		loadingDialog.show();
		GetMarketsByNameReq getMarketsByNameReq = new GetMarketsByNameReq();
		List<Long> cityIds = new ArrayList<Long>();
		cityIds.add(cityId);
		getMarketsByNameReq.setCityIds(cityIds);
		ApiClient.postJson(getActivity(),
				"/mobsiteApp/market/getMarketsByName.do",
				getMarketsByNameReq, new MarketsResponseHandler(this));
	}

	/**
	 * Handed to the no-network overlay by MarketsResponseHandler; a tap calls loadMarkets again.
	 */
	View.OnClickListener retryListener = new MarketsRetryClickListener(this);

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		// Kept so the overlay helpers called from the response handler have the container to work
		// with.
		this.container = container;
		View view = inflater.inflate(R.layout.fragment_place, null);
		placeList = (ListView) view.findViewById(R.id.lv_place);
		placeList.setOnItemClickListener(this);
		Bundle bundle = getArguments();
		if (bundle != null) {
			parentModel = (PlaceModel) bundle.getSerializable("parent_model");
			location = bundle.getInt("LOCATION");
			// A missing mark_result defaults to 1, which falls to the default branches in
			// loadCities and onItemClick.
			markResult = bundle.getInt("mark_result", 1);
			multiSelect = bundle.getBoolean("is_multi_select", false);
		}
		loadingDialog = LightProgressDialog.create(getActivity());
		return view;
	}

	@Override
	public final void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		if (parentModel == null) {// 当前位置为根
			try {
				// Provinces are built as rows with children, and onItemClick's parent-ID test
				// decides how such a row opens.
				List<ProvinceBean> pBeans = BaseApplication.getInstance().getProvinceDao()
						.queryForAll();
				if (pBeans != null && pBeans.size() > 0) {
					List<PlaceModel> models = new ArrayList<PlaceModel>();
					for (ProvinceBean pBean : pBeans) {
						models.add(new PlaceModel(pBean.getRegionId(), pBean
								.getRegionName(), true, pBean.getParentId()));
					}
					if (models != null && models.size() > 0)
						placeList.setAdapter(new ChoosePlaceListAdapter(
								getActivity(), models));
				}
			} catch (SQLException e) {
				e.printStackTrace();
			}
		} else if (parentModel.getParentId() == 0
				&& parentModel.isHasChild()) {// 父节点是根
			// 查询城市
			loadCities(location, parentModel.getPlaceId());
		} else {
			// 查询区/县或市场
			if (location == 1) {
				cityId = parentModel.getPlaceId();
				loadMarkets();
			} else
				loadCounties();
		}
	}

	/**
	 * Lists the cities under the parent province and prepends extra rows based on location and
	 * markResult. For example, location 1 with markResult 1, a province ID outside the four
	 * special IDs and no multi-select gives the rows 不限, 全省, then the cities. With markResult 2 to
	 * 5, only 全省 is added. Multi-select puts a further 不限 row at position 0.
	 */
	private void loadCities(int location, long parentId) {
		try {
			List<CityBean> cityBeans = BaseApplication.getInstance().getCityDao()
					.queryForEq("parentId", parentModel.getPlaceId());// 当前为市

			if (cityBeans != null && cityBeans.size() > 0) {
				boolean hasChild = true;
				List<PlaceModel> models = new ArrayList<PlaceModel>();
				// 只有市级是孩子结点
				if (location == 3 || location == 5) {
					hasChild = false;
				}
				for (CityBean cBean : cityBeans) {
					PlaceModel model = new PlaceModel(cBean.getRegionId(),
							cBean.getRegionName(), hasChild,
							parentModel.getPlaceId());
					model.setParentName(parentModel.getPlaceName());
					models.add(model);
				}
				if (models != null && models.size() > 0) {
					if (location == 1) {
						switch (markResult) {
						case 2:
						case 3:
						case 4:
						case 5:
							// The 全省 row uses the province ID as both its own ID and its parent
							// ID, and is marked as having children.
							models.add(0, new PlaceModel(parentId, "全省", true,
									parentId));
							break;
						default:
							// This 不限 row is a leaf, and for location 1 onItemClick later renames
							// it to the province name.
							PlaceModel pm = new PlaceModel(parentId, "不限",
									false, parentId);
							pm.setParentName(parentModel.getPlaceName());
							models.add(0, pm);
							// Provinces with these IDs get no 全省 row, so their list starts with 不限
							// followed by the cities.
							if (parentId == SPECIAL_PLACE_A
									|| parentId == SPECIAL_PLACE_B
									|| parentId == SPECIAL_PLACE_C
									|| parentId == SPECIAL_PLACE_D) {
								
							}else{
								models.add(1, new PlaceModel(parentId, "全省", true,parentId));
							}
							break;
						}
					}
					if(multiSelect){
						PlaceModel pm = new PlaceModel(parentId, "不限",
								false, parentId);
						pm.setParentName(parentModel.getPlaceName());
						
						models.add(0, pm);
					}
					adapter = new ChoosePlaceListAdapter(
							getActivity(), models);
					// Check boxes appear only in multi-select mode, where onItemClick toggles
					// every row except position 0.
					adapter.showChecks = multiSelect;
					placeList.setAdapter(adapter);
				}
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Lists the counties under the chosen city as leaves, and for location 2 or 4 prepends a 不限
	 * row for the whole city. That row's label takes the second space-separated word of the parent
	 * name, so a parent named "P C" yields "不限-C". An empty query result leaves the list without
	 * an adapter.
	 */
	private void loadCounties() {
		try {
			List<CountyBean> countyBeans = BaseApplication.getInstance().getCountyDao()
					.queryForEq("parentId", parentModel.getPlaceId());// 当前为区
			List<PlaceModel> models = null;
			if (countyBeans != null && countyBeans.size() > 0) {
				models = new ArrayList<PlaceModel>();
				for (CountyBean cBean : countyBeans) {
					models.add(new PlaceModel(cBean.getRegionId(), cBean
							.getRegionName(), false, parentModel.getPlaceId()));
				}
			}
			if (models != null && (location == 2 || location == 4)) {
				models.add(0, new PlaceModel(parentModel.getPlaceId(),
						"不限-" + parentModel.getPlaceName().split(" ")[1],
						false, parentModel.getPlaceId()));
			}
			if (models != null && models.size() > 0)
				placeList.setAdapter(new ChoosePlaceListAdapter(getActivity(),
						models));
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		PlaceModel placeModel = (PlaceModel) parent
				.getItemAtPosition(position);
		Intent intent = null;
		// A row whose parent ID is 0 opens the next level in a new PlaceChildActivity, carrying
		// the current location, markResult and multi-select settings.
		if (placeModel.getParentId() == 0) {
			intent = new Intent();
			intent.setClass(getActivity(), PlaceChildActivity.class);
			intent.putExtra("parent_model", placeModel);
			intent.putExtra("LOCATION", location);
			intent.putExtra("mark_result", markResult);
			intent.putExtra("is_multi_select", multiSelect);
			startActivity(intent);
		} else {
			// Rows with children stay in the same activity: the model is renamed in place and
			// handed to showPlaceFragment.
			if (placeModel.isHasChild()) {
				// The name becomes "parent child". loadCounties later splits on that space.
				placeModel.setPlaceName(parentModel.getPlaceName() + " "
						+ placeModel.getPlaceName());
				((PlaceChildActivity) getActivity())
						.showPlaceFragment(placeModel);
			} else {
				intent = new Intent();
				// SINGLE_TOP together with CLEAR_TOP returns to an existing instance of the target
				// activity and closes the screens above it, instead of stacking a new copy.
				intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					if (location == 5) {// 运营线路
						// In multi-select mode a tap past the first row only toggles its
						// selection; the first row, or any tap without multi-select, finishes with
						// AddLineActivity.
						if (multiSelect && position != 0) {
							placeModel.setSelected(placeModel.isSelected() ? false
									: true);
							adapter.notifyDataSetChanged();
						} else {
							intent.setClass(getActivity(),
									AddLineActivity.class);
							intent.putExtra("location_model", placeModel);
							startActivity(intent);
						}
						return;
					}
				String[] placeInfo = null;
				if (location == 1) {
					// For location 1 a 不限 row takes its province name, while any other leaf
					// records its parent ID and parent name as placeInfo for PlaceStore.
					if ("不限".equals(placeModel.getPlaceName())) {
						placeModel.setPlaceName(placeModel.getParentName());
					} else {
						placeInfo = new String[] { placeModel.getParentId()+"", placeModel.getParentName()};// 市级parentId就是省级ID
					}
				}
				// markResult 2 to 5 pass the model on as market_model, and 3 and 4 both open
				// ShopInfoActivity.
				switch (markResult) {// 有结果，跳转相应界面
				case 2:
					intent.setClass(getActivity(), OpenStoreActivity.class);
					intent.putExtra("market_model", placeModel);
					break;
				case 3:
					intent.setClass(getActivity(), ShopInfoActivity.class);
					intent.putExtra("market_model", placeModel);
					break;
				case 4:
					intent.setClass(getActivity(),
							ShopInfoActivity.class);
					intent.putExtra("market_model", placeModel);
					break;
				case 5:
					intent.setClass(getActivity(), ChoosePurchaseAreaActivity.class);
					intent.putExtra("market_model", placeModel);//跳回到采购页面
					break;
				default:// 重置选中,刷行主界面
					// Only this branch saves the place: location 1 keeps the full name and
					// placeInfo, and other locations save an empty info array.
					if (location == 1) {
						PlaceStore.savePlace(location, placeModel.getPlaceId()+"", placeModel.getPlaceName(), placeInfo);
					} else {
						String selectName = placeModel.getPlaceName();
						// 名称中含“-”时只取其后的部分
						if (selectName.contains("-"))
							selectName = selectName.split("-")[1];
						PlaceStore.savePlace(location, placeModel.getPlaceId()+"", selectName, new String[0]);
					}
					intent.setClass(getActivity(), IndexCategoryActivity.class);
					break;
				}
				startActivity(intent);
			}
		}
		
	}
	@Override
	public final void onDestroyView() {
		// Removes any empty or no-network overlay before the base class destroys the view.
		removeNoDataView();
		removeNoNetworkView();
		super.onDestroyView();
	}
}
