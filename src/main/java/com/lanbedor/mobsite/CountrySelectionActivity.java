/*
 * Hosts a single fragment container in which the user picks a region one level at a time, then
 * returns the choice to the calling screen. onCreate reads the caller's extras and builds the
 * header bar. On a fresh start it asks the server for the top-level lists through loadCountry; on
 * a restore it recovers the fragments tagged "inland" and "oversea" instead. Deeper levels are
 * pushed as back-stack entries by showChildCity, while updateChain keeps cityChain (names) and
 * cityIds (ids) in step with the depth chosen. The OK button reads the selection from the fragment
 * tagged "country" and returns its name, chain names and chain ids as the result.
 */
package com.lanbedor.mobsite;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.lanbedor.analytics.MobDiliAgent;
import com.lanbedor.mobsite.componets.HeaderBar;
import com.lanbedor.mobsite.componets.ToastUtil;
import com.lanbedor.mobsite.fragments.CountryChildFragment;
import com.lanbedor.mobsite.fragments.CountryParentFragment;
import com.lanbedor.mobsite.fragments.CountrySelectionFragment;
import com.lanbedor.mobsite.net.ApiClient;
import com.lanbedor.mobsite.widget.LightProgressDialog;
import com.dradelio.mobsite.getway.domain.protocol.City;
import com.dradelio.mobsite.getway.domain.protocol.common.GetCityReq;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择地区Activity 包含一个fragment容器。
 *  切换根据地理层级切换出fragment，
 *  切换时保存城市chain列表。
 *  点击弹出CountryChildFragment
 */
public class CountrySelectionActivity extends FragmentActivity implements
		View.OnClickListener {

    /**
     * Set in onCreate only when the activity is rebuilt with a non-empty back stack and a fragment
     * of the matching tag exists.
     */
    public CountryParentFragment inlandFragment;
    public CountryParentFragment overseaFragment;
    /**
     * Ids of the chosen places by depth, rebuilt by updateChain; index 0 holds the root id and
     * later levels read it back.
     */
    public ArrayList<Long> cityIds = new ArrayList<Long>();
    /**
     * Names of the chosen places, one per level; created in onCreate, so every method that touches
     * it must run after onCreate.
     */
    public List<String> cityChain;
    public boolean onlyCityLevel = false;
    public String headerTip;

	/***** tag ******/
	private final String fragmentTag = "country";

	/**
	 * Read from the extra "ek_headerbar_isopenstore"; "oversea", "inland" or any other value
	 * decides which lists loadCountry requests.
	 */
	String storeOpenType;
	/***** list itemSelected color, like parent+child+grandChild itemSelected text color *******/
	int listSelector = -1;

	/***** top-layers headerbar color, like header back arrow color etc *****/
	int themeColor = -1;

	String productPlace = ""; // like 原产地
	/**
	 * getStringExtra returns null when the extra is absent, so this default "" can be replaced by
	 * null before it is handed to child fragments.
	 */
	String lastAddress = "";// 地区，上一次选择的地区地址显示

    public FragmentManager fragmentManager;
    /**
     * Read from "current_agent_buy_goods_index" and sent back unchanged under a different key in
     * the OK result.
     */
    public int buyGoodsIndex;

	LightProgressDialog loadingDialog;

	/**
	 * Shows the loading dialog, then posts a request carrying cityId; the level goes to
	 * CountryCallback so the response can be placed at the right depth.
	 */
	private void loadCountry(final long cityId, final int level) {
		loadingDialog.show();

        GetCityReq req = new GetCityReq();
        req.setCityId(cityId);

        ApiClient.postJson(this, "/mobsiteApp/common/getCountry.do"
                ,req
                ,new CountryCallback(this, level));
	}

	/**
	 * Drops the deepest name; does nothing when the chain is null or empty.
	 */
	public final void removeLastChain() {
		if (this.cityChain != null && this.cityChain.size() > 0) {
			this.cityChain.remove(this.cityChain.size() - 1);
		}
	}

	/**
	 * Root ids that make the level-1 branch of updateChain store the root id twice.
	 */
	private static final Long CITY_ID_111 = 111l;
	private static final Long CITY_ID_112 = 112l;
	private static final Long CITY_ID_131 = 131l;
	private static final Long CITY_ID_150 = 150l;

	private static final Long CITY_ID_173 = 173l;
	private static final Long CITY_ID_172 = 172l;
	private static final Long CITY_ID_171 = 171l;

    /**
     * Adds the child list on top of the current one instead of replacing it, tagged "child" plus
     * the id, with the theme, selector and last address passed as arguments.
     */
    public final void showChildCity(String cityName, Long cityId) {
        FragmentTransaction transaction = null;
        CountryChildFragment childFragment = new CountryChildFragment();
        Bundle args = new Bundle();
        args.putString("key_city_child_name", cityName);
        args.putLong("key_city_child_id", cityId);
        args.putString("chooseLastAddress", lastAddress);
        args.putInt("ek_headerbar_themecolor", themeColor);
        args.putInt("ek_listselector", listSelector);

        childFragment.setArguments(args);

        transaction = fragmentManager.beginTransaction();
        transaction.add(R.id.container, childFragment, "child" + cityId);
        // Each child adds one back-stack entry, which the more-than-two checks in navigateBack and
        // onBackPressed count.
        transaction.addToBackStack((String) null);
        transaction.commit();
    }

    /**
     * level is the zero-based depth being set. Equal to the chain size it appends; larger throws,
     * since a level was skipped; smaller trims deeper names first. Example: [A, B, C] with level 1
     * and name D gives [A, D].
     */
    public final void updateChain(String cityName, Long cityId, int level) {
		if (this.cityChain.size() == level) {
			this.cityChain.add(cityName);
		} else if (this.cityChain.size() < level) {
			throw new IllegalStateException("The city chain name");
		} else {
			this.cityChain.subList(level, this.cityChain.size()).clear();
			this.cityChain.add(cityName);
		}
        // Each get runs before clear, so a missing entry throws before any change; the catch
        // leaves cityIds as it was. Levels above 2 leave cityIds untouched.
        try {
            if (level == 0) {
                this.cityIds.clear();
                this.cityIds.add(cityId);
            }
            else if (level == 1) {
                Long rootId = this.cityIds.get(0);
                this.cityIds.clear();
                this.cityIds.add(rootId);

                long rootValue = rootId;
                boolean isGlobalCountry = ((rootValue == CITY_ID_111) || (rootValue == CITY_ID_112)
                        || (rootValue == CITY_ID_131) || (rootValue == CITY_ID_150)
                        || (rootValue == CITY_ID_172) || (rootValue == CITY_ID_173)
                        || (rootValue == CITY_ID_171) );
                // Example: root 111 with level-1 id 5 gives [111, 111, 5]; any other root gives
                // [root, 5].
                if(isGlobalCountry) {
                    this.cityIds.add(rootId);
                }

                this.cityIds.add(cityId);
            }
            else if (level == 2) {

                Long rootId = this.cityIds.get(0);
                Long level1Id = this.cityIds.get(1);
                this.cityIds.clear();
                this.cityIds.add(rootId);
                this.cityIds.add(level1Id);
                this.cityIds.add(cityId);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
	}

    /**
     * 生成字符串chain，都','分割
     */
    public final String getChainName() {
        // Joins the names with commas and no trailing comma, e.g. [A, B] gives "A,B"; a null or
        // empty chain gives "".
        String chainName = "";
        if (this.cityChain != null && this.cityChain.size() != 0) {
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < this.cityChain.size(); i++) {
                sb.append(this.cityChain.get(i));
                if (i != this.cityChain.size() - 1) {
                    sb.append(",");
                }
            }
            if (sb.length() > 0) {
                chainName = sb.toString();
            }
        }
        return chainName;
    }

    /**
     * 返回上一fragment并移除chain中最后一级，没有上一fragment则清空chain并退出
     */
    public final void navigateBack() {
        // Uses the same threshold as onBackPressed but also drops the deepest name; at two entries
        // or fewer it clears the whole chain and closes the screen.
        if (fragmentManager.getBackStackEntryCount() > 2) {
            int lastIndex = this.cityChain.size() - 1;
            if (lastIndex >= 0 && lastIndex < this.cityChain.size()) {
                this.cityChain.remove(lastIndex);
            }
            this.fragmentManager.popBackStack();
        } else {
            this.cityChain.clear();
            finish();
        }
    }

    @Override
	public void onBackPressed() {
		// Unlike navigateBack, this leaves cityChain as it is.
		if(fragmentManager.getBackStackEntryCount() > 2) {
			this.fragmentManager.popBackStack();
		} else {
			finish();
		}
    }

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.tv_headerbar_left:
				finish();
				break;
			case R.id.reload_btn:
                // Hides the no-network view and repeats the same requests onCreate makes for the
                // current store type.
                noNetworkLayout.setVisibility(View.GONE);
				if ("oversea".equals(storeOpenType)) {
					loadCountry(0L, 2);
				} else if ("inland".equals(storeOpenType)) {
					loadCountry(-10L, 1);
				} else {
					loadCountry(0L, 2);
					loadCountry(-10L, 1);
				}
				break;
			case R.id.button_ok:
				// Only a fragment under this tag can supply the selected city.
				Fragment fg = fragmentManager.findFragmentByTag(fragmentTag);
				// Returns with no result when no fragment is tagged "country", or when its
				// isRemoving() check is true.
				if(fg == null || fg.isRemoving()) {
					return;
				}

				CountrySelectionFragment countryFragment = (CountrySelectionFragment) fg;

				City city = countryFragment.getSelectedCity();

				Intent intent = new Intent();
				if(city == null) {
					ToastUtil.show(this, getResources().getString(R.string.must_select_country), 2000);
					return;
				}

				// The incoming index is echoed back under this key so the caller can match the
				// result.
				intent.putExtra("get_current_agent_buy_goods_index", buyGoodsIndex);
				intent.putExtra("key_country_name", city.getName());

                String cityChainName = countryFragment.getSelectedPlaceNames();
                intent.putExtra("chainName",cityChainName);

                // 上一级城市id与选中城市id以','连接
                City selectedCity = countryFragment.getSelectedCity();
                String cityChainId;
                // Without an adapter only the selected id is sent. Otherwise the adapter's first
                // city is prefixed when it is not the very same object as the selection: cities
                // [7, …] with selection 42 gives "7,42", and selecting 7 itself gives "7".
                if (countryFragment.chosenAdapter == null) {
                    cityChainId = selectedCity == null ? "" : "" + selectedCity.getId();
                } else {
                    List items = countryFragment.chosenAdapter.cities;
                    StringBuffer sb = new StringBuffer();
                    if (items.size() > 0 && items.get(0) != selectedCity) {
                        sb.append(((City) items.get(0)).getId()).append(",");
                    }
                    cityChainId = selectedCity == null ? sb.deleteCharAt(sb.lastIndexOf(",")).toString()
                            : sb.append(selectedCity.getId()).toString();
                }
				intent.putExtra("chainId",cityChainId);
				setResult(RESULT_OK, intent);
				finish();

				break;
		}
	}

    View noNetworkLayout;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Created before anything else so that updateChain and the back handlers never see a null
		// chain.
		this.cityChain = new ArrayList<String>();
		this.loadingDialog = LightProgressDialog.create(this);

		Intent intent = this.getIntent();
		if (intent != null) {
            this.buyGoodsIndex = intent.getIntExtra("current_agent_buy_goods_index", 0);
			this.lastAddress = intent.getStringExtra("chooseLastAddress");
			this.productPlace = intent.getStringExtra("productPlace");
			this.headerTip = intent.getStringExtra("ek_headertip");
			this.themeColor = intent.getIntExtra("ek_headerbar_themecolor", -1);
			this.storeOpenType = intent.getStringExtra("ek_headerbar_isopenstore");
			this.listSelector = intent.getIntExtra("ek_listselector", -1);
            this.onlyCityLevel = intent.getBooleanExtra("only_city_level",false);
        }

        fragmentManager = this.getSupportFragmentManager();

		// The layout must be set before the findViewById calls below.
		this.setContentView(R.layout.fragment_container);
        noNetworkLayout = this.findViewById(R.id.view_nonetwork_layout);
        HeaderBar headerBar = (HeaderBar) findViewById(R.id.header_bar);
        headerBar.setSetRightBtn2Visible(View.GONE);
        headerBar.setBackLeftBtnClickListener(new BackClickListener(this));
        // A non-empty "title" extra wins; otherwise the default title is shown.
        if (getIntent()!=null && getIntent().hasExtra("title") && getIntent().getStringExtra("title")!=null && !"".equals(getIntent().getStringExtra("title"))){
            headerBar.setTitle(getIntent().getStringExtra("title"));
        }else{
            headerBar.setTitle("所在区域");
        }
        headerBar.setVisibility(View.VISIBLE);

		this.findViewById(R.id.reload_btn).setOnClickListener(this);

		// A non-empty back stack means the fragments came back with saved state, so they are
		// looked up by tag instead of being loaded again.
		int countryFragStackCount = this.fragmentManager.getBackStackEntryCount();
		if(countryFragStackCount <= 0) {
			if ("oversea".equals(storeOpenType)) {
				loadCountry(0L, 2);
			} else if ("inland".equals(storeOpenType)) {
				loadCountry(-10L, 1);
			} else {
				loadCountry(0L, 2);
				loadCountry(-10L, 1);
			}
		} else {
			FragmentManager manager = fragmentManager;
			Fragment inland = manager.findFragmentByTag("inland");
			if(inland instanceof CountryParentFragment) {
				inlandFragment = (CountryParentFragment) inland;
			}
			Fragment oversea = manager.findFragmentByTag("oversea");
			if(oversea instanceof CountryParentFragment) {
				overseaFragment = (CountryParentFragment) oversea;
			}

			new StringBuilder("inland=").append(inland).append(", oversea=").append(oversea);
		}
	}

	@Override
	protected void onDestroy() {
		// Dismisses the dialog before the window goes away so it does not outlive the activity.
		if (this.loadingDialog != null) {
			this.loadingDialog.dismiss();
		}
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		// Paired with the onResume call so the analytics agent sees each time the screen is
		// visible.
		super.onPause();
		MobDiliAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobDiliAgent.onResume(this);
	}

}
