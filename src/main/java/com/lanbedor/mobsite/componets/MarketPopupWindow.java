/*
 * Builds a popup with two lists: provinces read from the local database, and markets fetched from
 * the server for the chosen province. The constructor loads the provinces and prepends a no-limit
 * row with id 0. When a previous place is given, it also highlights and scrolls to that place's
 * province and starts a market request. loadMarkets shows a progress dialog and posts the request.
 * MarketsResponseHandler then fills places, marketAdapter or emptyView through the package-private
 * fields. ProvinceClickListener and MarketClickListener read those fields to reload markets or to
 * report the final choice.
 */
package com.lanbedor.mobsite.componets;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lanbedor.mobsite.BaseApplication;
import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.adapter.PlaceAdapter;
import com.lanbedor.mobsite.adapter.ProvinceListAdapter;
import com.lanbedor.mobsite.db.model.ProvinceBean;
import com.lanbedor.mobsite.domain.PlaceModel;
import com.lanbedor.mobsite.net.ApiClient;
import com.lanbedor.mobsite.widget.LightProgressDialog;
import com.dradelio.mobsite.getway.domain.protocol.market.GetMarketsByNameReq;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public final class MarketPopupWindow extends PopupWindow {
    Context context;
    LightProgressDialog loading;
    ListView marketList;
    PlaceAdapter marketAdapter;
    TextView emptyView;
    /**
     * Null until the first successful market response; each success replaces it with a new list,
     * which the market adapter and MarketClickListener then share.
     */
    List<PlaceModel> places;
    ProvinceListAdapter provinceAdapter;
    private View rootView;
    private int greenColor;
    private int grayColor;
    private ListView provinceList;
    private View shadowView;
    private List<ProvinceBean> provinces = null;

    public MarketPopupWindow(Activity activity, OnPlaceSelectedListener onPlaceSelectedListener, PlaceModel selectedPlace) {
        super(activity);
        this.context = activity;
        this.rootView = ((LayoutInflater) activity.getSystemService("layout_inflater")).inflate(R.layout.goods_markets_dialog_list, null);
        this.loading = LightProgressDialog.create(activity);
        Resources res = activity.getResources();
        this.greenColor = res.getColor(R.color.btn_press_nor_green);
        this.grayColor = res.getColor(R.color.category_gray_text);
        this.shadowView = this.rootView.findViewById(R.id.shadow);
        this.shadowView.setOnClickListener(new ShadowDismissListener(this));
        this.provinceList = (ListView) this.rootView.findViewById(R.id.province_listview);
        this.marketList = (ListView) this.rootView.findViewById(R.id.goods_markets_listView);
        this.emptyView = (TextView) this.rootView.findViewById(R.id.no_market_data);
        // Fills provinces before the checks below; on a database error it stays null, and neither
        // the no-limit row nor the province adapter is set up.
        loadProvinces();
        setOutsideTouchable(true);
        setContentView(this.rootView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setAnimationStyle(R.style.anim_dialog);
        setBackgroundDrawable(new ColorDrawable(-1879048192));
        getBackground().setAlpha(50);
        // prepend the "no limit" entry with id 0
        if (!(this.provinces == null || this.provinces.size() <= 0 || this.provinces.get(0).getId() == 0)) {
            ProvinceBean bean = new ProvinceBean();
            bean.setId(0);
            bean.setParentId(0);
            bean.setRegionName("不限");
            this.provinces.add(0, bean);
        }
        if (!(this.provinces == null || this.provinces.size() <= 0)) {
            this.provinceAdapter = new ProvinceListAdapter(this.context, this.provinces);
            this.provinceList.setAdapter(this.provinceAdapter);
            if (selectedPlace != null) {
                // The selected place's parent id is matched against each row's region id; if no
                // row matches, the list scrolls to index 0.
                int provinceId = (int) selectedPlace.getParentId();
                int selectedIndex = 0;
                for (int i = 0; i < this.provinces.size(); i++) {
                    if (provinceId == this.provinces.get(i).getRegionId()) {
                        selectedIndex = i;
                        break;
                    }
                }
                this.provinceAdapter.selectedRegionId = provinceId;
                this.provinceAdapter.notifyDataSetChanged();
                this.provinceList.smoothScrollToPosition(selectedIndex);
                // Restores the market list for the previously chosen province without a tap.
                loadMarkets(Long.valueOf(selectedPlace.getParentId()));
            }
        }
        this.provinceList.setOnItemClickListener(new ProvinceClickListener(this, onPlaceSelectedListener));
        this.marketList.setOnItemClickListener(new MarketClickListener(this, onPlaceSelectedListener));
    }

    /**
     * Reads every province row through the application's DAO. A SQLException is printed and leaves
     * provinces unchanged, which is null on the first call.
     */
    private List<ProvinceBean> loadProvinces() {
        try {
            this.provinces = BaseApplication.getInstance().getProvinceDao().queryForAll();
            if (!(this.provinces == null || this.provinces.size() <= 0)) {
                List<PlaceModel> list = new ArrayList<>();
                for (ProvinceBean p : this.provinces) {
                    list.add(new PlaceModel(p.getRegionId(), p.getRegionName(), true, p.getParentId()));
                }
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return this.provinces;
    }

    /**
     * Called from the constructor and from ProvinceClickListener. It makes the list visible and
     * hides the empty view before the request, so an earlier error message does not linger.
     * MarketsResponseHandler dismisses the progress dialog shown here on both success and failure.
     */
    final void loadMarkets(Long provinceId) {
        this.marketList.setVisibility(View.VISIBLE);
        this.emptyView.setVisibility(View.GONE);
        this.loading.show();
        GetMarketsByNameReq req = new GetMarketsByNameReq();
        List<Long> provinceIds = new ArrayList<>();
        provinceIds.add(provinceId);
        // The single province id is sent in the request's city id list.
        req.setCityIds(provinceIds);
        String url = "/mobsiteApp/market/getMarketsByName.do";
        MarketsResponseHandler marketsResponseHandler = new MarketsResponseHandler(this, provinceId);
        ApiClient.postJson(this.context, url, req, marketsResponseHandler);
    }
}
