/*
 * Edits two lists of purchase areas: market entries shown by wholesaleAdapter and destination
 * zones shown by marketAdapter. Both lists arrive in the launching intent. A market comes back
 * through onNewIntent as a PlaceModel, and zones come back through onActivityResult as line
 * locations. Each addition rebuilds its list without duplicates before handing it to the adapter.
 * The header's second right button switches between a normal mode, with the add entries and
 * submit, and an edit mode with checkboxes and a delete button. The click listeners receive this
 * activity and act on its lists.
 */
package com.lanbedor.pnr.seller;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.componets.HeaderBar;
import com.lanbedor.mobsite.domain.LineLocationBean;
import com.lanbedor.mobsite.domain.PlaceModel;
import com.lanbedor.pnr.seller.adapter.WholesaleMarketAdapter;
import com.lanbedor.pnr.seller.beans.WholesaleMarketItem;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * 选择采购到货区域。
 * 
 */
public class ChoosePurchaseAreaActivity extends ThrottledActivity {

    /**
     * A result is handled only when it carries this request code together with RESULT_OK.
     */
    private final int areaRequestCode = 1000;
    WholesaleMarketAdapter wholesaleAdapter, marketAdapter;

    private ListView wholesaleListView, marketListView;
    private HeaderBar headerBar;
    List<WholesaleMarketItem> marketList, zoneList, selectedItems;
    /**
     * mode always holds one of these two values; onHeaderRight2Clicked flips it.
     */
    private final int normalMode = 1, editMode = 2;
    private int mode = normalMode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_purchase_area);
        initHeaderBar(R.layout.activity_add_purchase_area);
        headerBar = (HeaderBar)findViewById(R.id.headerbar);
        wholesaleListView = (ListView)findViewById(R.id.lv_wholesale_location);
        wholesaleListView.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
        marketList = new ArrayList<WholesaleMarketItem>();
        wholesaleAdapter = new WholesaleMarketAdapter(this);
        wholesaleListView.setAdapter(wholesaleAdapter);
        marketListView = (ListView)findViewById(R.id.lv_market_zone);
        marketListView.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
        zoneList = new ArrayList<WholesaleMarketItem>();
        marketAdapter = new WholesaleMarketAdapter(this);
        marketListView.setAdapter(marketAdapter);
        findViewById(R.id.wholesale_zone).setOnClickListener(new OpenMarketLocationListener(this));
        findViewById(R.id.market_zone).setOnClickListener(new OpenDomesticLocationListener(this));
        findViewById(R.id.btn_submit).setOnClickListener(new ConfirmPurchaseAreaListener(this));
        findViewById(R.id.btn_del).setOnClickListener(new RemoveSelectedMarketsListener(this));

        // 更新集合源数据。
        Intent intent = getIntent();
        if (intent != null) {
            // These replace the empty lists made above, so the adapters and later additions work
            // on the lists the caller passed in.
            marketList = intent.getParcelableArrayListExtra("ek_market_list");
            zoneList = intent.getParcelableArrayListExtra("ek_zone_list");
            wholesaleAdapter.setItems(marketList);
            marketAdapter.setItems(zoneList);
        }

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Expects a PlaceModel under "market_model"; its place name and id become a new market
        // entry.
        PlaceModel model = (PlaceModel)intent.getSerializableExtra("market_model");
        WholesaleMarketItem item = new WholesaleMarketItem();
        item.setName(model.getPlaceName());
        item.setId(model.getPlaceId());
        marketList.add(item);
        // 添加市场集合中的地理位置去除重复路线。
        HashSet<WholesaleMarketItem> set = new HashSet<WholesaleMarketItem>(marketList);
        marketList.clear();
        marketList.addAll(new ArrayList<WholesaleMarketItem>(set));
        wholesaleAdapter.setItems(marketList);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 选择区域后返回的路线位置列表
        if (resultCode == RESULT_OK && requestCode == areaRequestCode) {
            Bundle bd = data.getExtras();
            if (bd != null) {
                ArrayList<LineLocationBean> locationList = bd.getParcelableArrayList("key_retrieve_line_array");
                for (LineLocationBean lineLocationBean : locationList) {
                    StringBuffer buffer = new StringBuffer();
                    // Ids arrive as strings and are parsed with Integer.parseInt, which throws on
                    // text that is not a whole number.
                    int provId = Integer.parseInt(lineLocationBean.getToProvId());
                    String provName = lineLocationBean.getToProvName();
                    int cityId = Integer.parseInt(lineLocationBean.getToCityId());
                    String cityName = lineLocationBean.getToCityName();
                    int regionId = Integer.parseInt(lineLocationBean.getToRegionId());
                    String regionName = lineLocationBean.getToRegionName();
                    WholesaleMarketItem item = new WholesaleMarketItem();
                    // 添加直辖市和其他省份地区。
                    buffer.append(provName);
                    // A city whose name equals its province is not repeated. Province P, city P
                    // and region R give the name "PR", while province P, city C and region R give
                    // "PCR".
                    if (!provName.equals(cityName)) {
                        buffer.append(cityName);
                    }
                    // A region id of -1 means no region (the city's 不限). The name then stops at
                    // the city, and the item takes the city's id.
                    if (regionId != -1) {
                        buffer.append(regionName);
                    }
                    // Example: region id -1 with city id 12 gives item id 12, while region id 35
                    // gives item id 35.
                    item.setId(regionId != -1 ? regionId : cityId);
                    item.setName(buffer.toString());
                    zoneList.add(item);
                }
                // 添加市场集合中的地理位置去除重复路线。
                HashSet<WholesaleMarketItem> set = new HashSet<WholesaleMarketItem>(zoneList);
                zoneList.clear();
                zoneList.addAll(new ArrayList<WholesaleMarketItem>(set));
                marketAdapter.setItems(zoneList);
            }
        }
    }

    @Override
    public void onHeaderRight2Clicked() {
        // Entering edit mode hides submit and both add entries, shows delete and the row
        // checkboxes, and hides the title of any empty list. Leaving edit mode restores all of
        // these and shows both titles again.
        if (mode == normalMode) {
            headerBar.setRightBtn2Text("完成");
            findViewById(R.id.btn_submit).setVisibility(View.GONE);
            findViewById(R.id.btn_del).setVisibility(View.VISIBLE);
            findViewById(R.id.wholesale_zone).setVisibility(View.GONE);
            findViewById(R.id.market_zone).setVisibility(View.GONE);
            wholesaleAdapter.setShowCheckbox(true);
            marketAdapter.setShowCheckbox(true);
            mode = editMode;
            if (zoneList.size() == 0) {
                findViewById(R.id.tv_market_zone).setVisibility(View.GONE);
            }

            if (marketList.size() == 0) {
                findViewById(R.id.tv_wholesale_location).setVisibility(View.GONE);
            }
        } else {
            headerBar.setRightBtn2Text("编辑");
            findViewById(R.id.btn_submit).setVisibility(View.VISIBLE);
            findViewById(R.id.btn_del).setVisibility(View.GONE);
            findViewById(R.id.wholesale_zone).setVisibility(View.VISIBLE);
            findViewById(R.id.market_zone).setVisibility(View.VISIBLE);
            wholesaleAdapter.setShowCheckbox(false);
            marketAdapter.setShowCheckbox(false);
            mode = normalMode;
            findViewById(R.id.tv_market_zone).setVisibility(View.VISIBLE);
            findViewById(R.id.tv_wholesale_location).setVisibility(View.VISIBLE);
        }
    }
}
