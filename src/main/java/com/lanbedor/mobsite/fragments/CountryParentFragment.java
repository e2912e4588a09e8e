/*
 * Builds a pinyin-indexed list of top-level regions, with section headers, from a JSON string
 * passed in the arguments; no network request is made. onCreateView first sets up the header: its
 * colour theme, the tag buttons that switch between the host's inland and oversea fragments, and
 * the title. It then parses the regions, drops one entry with id -10, and turns each city into a
 * CityBean carrying pinyin fields. The beans and section letters are sorted, counted per section
 * and handed to a SectionIndexAdapter and a CityParentAdapter. The adapter also drives the pinned
 * header as the list's scroll listener.
 */
package com.lanbedor.mobsite.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.adapter.CityParentAdapter;
import com.lanbedor.mobsite.adapter.SectionIndexAdapter;
import com.lanbedor.mobsite.componets.HeaderBar;
import com.lanbedor.mobsite.componets.PickerModes;
import com.lanbedor.mobsite.domain.CityBean;
import com.lanbedor.mobsite.util.PinyinUtil;
import com.lanbedor.mobsite.widget.PinnedHeaderListView;
import com.dradelio.mobsite.getway.domain.protocol.City;
import com.dradelio.mobsite.getway.domain.protocol.common.GetCityResp;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class CountryParentFragment extends BaseFragment {

	private View rootView;
	private PinnedHeaderListView listView;
	private List<City> cities;
	private int listType;
	private String chooseLastAddress;

	private String productPlace;
	private String headerTip;
	
	private String openStoreFlag;
	
	/**
	 * Created once with the fragment. The sorted beans are appended to it, and the same list
	 * instance is given to CityParentAdapter.
	 */
	private List<CityBean> cityBeans =new ArrayList<CityBean>();
	private List<String> sectionLetters;
	private PinyinUtil pinyinHelper;
	private CityParentAdapter cityParentAdapter;
	private SectionIndexAdapter sectionIndexAdapter;
	private int[] sectionCounts;

	private int themeColor = -1;
	private int listSelector = -1;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);

		rootView = inflater.inflate(R.layout.fragment_city_parent_layout, null);
		pinyinHelper = PinyinUtil.getInstance();
		
		headerBar = (HeaderBar) rootView.findViewById(R.id.fragment_country_selection_header_bar);
		headerBar.setVisibility(View.VISIBLE);
		
		// The value -1 means no theme was passed. The value is a colour resource id, compared
		// against seller_common_blue.
		themeColor = getArguments().getInt("ek_headerbar_themecolor", -1);
		
		openStoreFlag = getArguments().getString("ek_headerbar_isopenstore");
		
		if (themeColor == R.color.seller_common_blue){
			headerBar.setThemeStyle(PickerModes.modeTwo);
		}

		// For "inland" or "oversea" the tag buttons are hidden and a title is set. Any other
		// value, including null, shows the tags and sets no title here.
		if("inland".equals(openStoreFlag) || "oversea".equals(openStoreFlag)){
			headerBar.setTagButtonVisibility(false);
			// The intent's "title" extra is used only when it is present, non-null and non-empty.
			// Otherwise a fixed title is shown.
			if(getActivity() != null && getActivity().getIntent() != null 
					&& getActivity().getIntent().hasExtra("title")
						&& getActivity().getIntent().getStringExtra("title") != null
						&& !"".equals(getActivity().getIntent().getStringExtra("title"))
						){
				headerBar.setTitle(getActivity().getIntent().getStringExtra("title"));
			}else{
				headerBar.setTitle("所在区域");
			}
		}else{
			headerBar.setTagButtonVisibility(true);
		}
		
		headerBar.setBackLeftBtnVisible(View.VISIBLE);
		headerBar.setRightBtnVisible(View.GONE);
		headerBar.setSetRightBtn2Visible(View.GONE);
		headerBar.setTagButtonLeftClickListener(new TagLeftClickListener(this));
		headerBar.setTagButtonRightClickListener(new TagRightClickListener(this));
		
		headerBar.setBackLeftBtnClickListener(new ParentBackClickListener(this));

		String cityList = getArguments().getString("key_city_parent_json_string");
		
		// getInt returns 0 when the key is missing. Only 1 (left tag) and 2 (right tag) mark a tag
		// as selected.
		listType = getArguments().getInt("key_city_parent_type");
		
		chooseLastAddress = getArguments().getString("chooseLastAddress");
		
		productPlace = getArguments().getString("productPlace");
		headerTip = getArguments().getString("ek_headertip");
		listSelector = getArguments().getInt("ek_listselector", -1);
		// The prompt line is visible only for "CHOOSEALL". productPlace equal to "productPlace"
		// selects the product-place prompt, and a non-empty headerTip replaces either prompt.
		if(chooseLastAddress != null && "CHOOSEALL".equals(chooseLastAddress)){
			if(productPlace != null && productPlace.equals("productPlace")){
				((TextView)rootView.findViewById(R.id.tv_origin_place_choose)).setText(getResources().getString(R.string.str_choose_productPlace_prompt));
			}else{
				((TextView)rootView.findViewById(R.id.tv_origin_place_choose)).setText(getResources().getString(R.string.str_choose_province_prompt));
			}
			if(headerTip != null && headerTip.length() > 0){
				((TextView)rootView.findViewById(R.id.tv_origin_place_choose)).setText(headerTip);
			}
		}else{
			rootView.findViewById(R.id.tv_origin_place_choose).setVisibility(View.GONE);
		}

		// Under the blue theme the second argument to the tag-state calls is true. Otherwise it is
		// false.
		if (themeColor == R.color.seller_common_blue) {
		    if(listType == 1){
                headerBar.setLeftTagState(true,true);
                headerBar.setRightTagState(false,true);
            }else if(listType == 2){
                headerBar.setRightTagState(true,true);
                headerBar.setLeftTagState(false,true);
            }
        } else {
		    if(listType == 1){
                headerBar.setLeftTagState(true,false);
                headerBar.setRightTagState(false,false);
            }else if(listType == 2){
                headerBar.setRightTagState(true,false);
                headerBar.setLeftTagState(false,false);
            }
        }
		
		// The JSON argument must decode to a response with a city list. A null or empty list
		// leaves the list view without an adapter.
		GetCityResp resp = JSON.parseObject(cityList, GetCityResp.class);
		cities = resp.getCitys();
		
		listView = (PinnedHeaderListView) rootView.findViewById(R.id.lv_city_parent);
		if(cities != null && cities.size() != 0){
			// Only the first City with id -10 is removed. The break also avoids the index shift
			// caused by removal. Example: ids [5, -10, -10] become [5, -10]. Null entries are
			// skipped.
			for (int i = 0 ; i < cities.size(); i++) {
				City city = cities.get(i);
			    if(city != null){
			    	if (-10L == city.getId()) {
						cities.remove(i);
						break;
					}
			    }
			}
			List<CityBean> list = new ArrayList<CityBean>();
			sectionLetters = new ArrayList<String>();
			for(int i = 0; i < cities.size(); i++){
				CityBean bean = new CityBean();
				bean.setName(cities.get(i).getName());
				bean.setId(cities.get(i).getId());
				bean.setHasNext(cities.get(i).getHasNext());
				final String pinyin = pinyinHelper.toPinyin(bean.getName());
				String pys = pinyin;
				// A pinyin result of "zhongqing" is rewritten to "chongqing" before use, so that
				// name files under C.
				if("zhongqing".equals(pys)){
					pys = "chongqing";
				}
				bean.setPys(pys.toUpperCase());
				// For example, pinyin "beijing" gives pys "BEIJING" and pyf "B". If the first
				// character is not A to Z, the bean's pyf becomes "#", while sectionLetters still
				// receives the original character.
				String pyf = pys.substring(0, 1).toUpperCase();
				if (pyf.matches("[A-Z]")) {
					bean.setPyf(pyf.toUpperCase());
                } else {
                	bean.setPyf("#");
                }
				// Each first letter is added once; contains skips repeats. For example, pinyins
				// beijing, baoding and chengdu give letters [B, C].
				if (sectionLetters != null) {
					if (sectionLetters.size() ==  0) {
						sectionLetters.add(pyf);	
					} else {
						if (!sectionLetters.contains(pyf)) {
							sectionLetters.add(pyf);
						}
					}
				}
				list.add(bean);
			}
			// Both comparators use String.compareTo, so letters and sort keys are ordered by
			// character code: uppercase A to Z first.
			Collections.sort(sectionLetters, new StringSortKeyComparator(this));
			Collections.sort(list, new CityBeanSortKeyComparator(this));
			cityBeans.addAll(list);
			// sectionCounts[j] counts the beans whose sort key equals letter j, ignoring case. For
			// example, letters [B, C] and keys B, B, C give [2, 1].
			sectionCounts = new int[sectionLetters.size()];
			for (CityBean cityBean : list) {
	            String sortKeyString = cityBean.getSortKey();
	            for (int j = 0; j < sectionLetters.size(); j++) {
	                if (sortKeyString.equalsIgnoreCase(sectionLetters.get(j))) {
	                	sectionCounts[j]++;
	                }
	            }
	        }
			if(cityParentAdapter == null){
				// SectionIndexAdapter takes an array, so the letter list is copied index by index,
				// keeping the sorted order.
				String sectionLetter[] = new String[sectionLetters.size()];
				for(int j = 0; j < sectionLetters.size() ; j++){
					sectionLetter[j] = sectionLetters.get(j);
				}
				sectionIndexAdapter = new SectionIndexAdapter(sectionLetter, sectionCounts);
				cityParentAdapter = new CityParentAdapter( cityBeans , sectionIndexAdapter , getActivity());
				if(listSelector != 1){
					cityParentAdapter.selectedBackground = listSelector;
				}
				listView.setAdapter(cityParentAdapter);
				// The adapter is also the scroll listener. The pinned header view is inflated
				// against listView for layout parameters but is not attached to it.
				listView.setOnScrollListener(cityParentAdapter);
				listView.setPinnedHeaderView( LayoutInflater.from(
						getActivity())
						.inflate(R.layout.city_list_header_item, listView, false));
			 } else {
		      // Reached only when an adapter already exists; the appended beans are then shown
		      // through notifyDataSetChanged.
		      if(cityParentAdapter != null){
		    	  cityParentAdapter.notifyDataSetChanged();
		      }
			}
		}
		
		return rootView;
	}
	
	/**
	 * Assigned at the start of onCreateView, before any header setup.
	 */
	private HeaderBar headerBar;
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}
}
