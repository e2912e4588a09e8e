/*
 * Shows a logistics list in R.id.logistics_content in one of two modes, by route ("line") or by
 * shop name ("name"), and header tab listeners switch between them. fragmentType records the
 * current mode and picks which fragment receives activity results. The filter state (city ids,
 * dates, search key, mode) is saved in onSaveInstanceState and read back in onCreate, which
 * rebuilds the fragment for the saved mode with those values. Each fragment created here gets the
 * same resultListener, so filter callbacks reach this activity through one object.
 */
package com.lanbedor.pnr.seller;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.lanbedor.mobsite.R;
import com.lanbedor.pnr.seller.logistics.LogisticsFilterListener;
import com.lanbedor.pnr.seller.logistics.LogisticsShopListFragment;

public class LogisticsShopListActivityV2 extends ThrottledActivity {

    /**
     * These public keys name the intent extras and saved-state entries; the value under TYPE_KEY
     * in the starting intent is passed to every fragment that is created.
     */
    public static String TYPE_KEY  = "type"; // type的key
    public static String SUPPLY_KEY  = "supply"; // 供应
    public static String MARKET_KEY  = "market"; // 市场
    public static String ORDER_KEY  = "order"; // 求购
    public static String FROM_NAME_KEY   = "from_name";       // 起点名称的key
    public static String FROM_ID_KEY  = "from_id";     // 起点ID的key
    public static String TO_NAME_KEY  = "to_name";       // 终点名称的key
    public static String TO_ID_KEY  = "to_id";         // 终点ID的key
    public static String TYPE_FRAGMENT_KEY = "type_fragment"; // fragment类型的key
    public static String LINE_TYPE = "line";
    public static String NAME_TYPE = "name";
    public static String RESULT_LOGISTICS_KEY = "result_logistics";

    /**
     * onCreate creates only the one fragment that matches fragmentType, so either field can be
     * null.
     */
    LogisticsShopListFragment logisticsFragment;
    LogisticsShopListFragment shopFragment;
    /**
     * A value of 0 is the default when nothing has been restored.
     */
    long fromCityId = 0;
    long toCityId = 0;
    String startDate = "";
    String endDate = "";
    String searchKey = "";
    /**
     * Saved under TYPE_FRAGMENT_KEY and compared with LINE_TYPE to decide where activity results
     * are sent.
     */
    String fragmentType = LINE_TYPE;
    LogisticsFilterListener resultListener = new LogisticsShopFilterListener(this); // 过滤回调

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded only to the fragment for the current mode; the null checks cover
        // the mode whose fragment was never created.
        if(LINE_TYPE.equals(fragmentType)){
            if(logisticsFragment != null){
                logisticsFragment.onActivityResult(requestCode, resultCode, data);
            }
        } else {
            if(shopFragment != null){
                shopFragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logistics_shop_list);
        initHeaderBar(R.layout.activity_logistics_shop_list);
        setHeaderBarRightText("");
        setHeaderBarTitleVisibility(View.GONE);
        setHeaderBarTagButtonVisibility(true);
        setHeaderBarTagButtonText("物流线路", "物流店铺");
        setHeaderBarTagLeftListener(new LogisticsShopTabOneClickListener(this));
        setHeaderBarTagRightListener(new LogisticsShopTabTwoClickListener(this));


        // On recreation the fragment is built again with the saved filters. replace() removes any
        // fragment already in the container, so only the new one remains.
        if(savedInstanceState != null){
            fromCityId = savedInstanceState.getLong("fromCityId", 0);
            toCityId = savedInstanceState.getLong("toCityId", 0);
            startDate = savedInstanceState.getString("start", "");
            endDate = savedInstanceState.getString("end", "");
            searchKey = savedInstanceState.getString("searchKey", "");
            fragmentType = savedInstanceState.getString(TYPE_FRAGMENT_KEY, LINE_TYPE);

            // A saved mode that is neither LINE_TYPE nor NAME_TYPE creates no fragment at all.
            if(LINE_TYPE.equals(fragmentType)){
                logisticsFragment = LogisticsShopListFragment.newInstance(getIntent().getStringExtra(TYPE_KEY), LINE_TYPE);
                logisticsFragment.setFilter(fromCityId, startDate, toCityId, endDate);
                logisticsFragment.filterListener = resultListener;
                // commitAllowingStateLoss lets the transaction go ahead even if the activity's
                // state has already been saved.
                this.getSupportFragmentManager().beginTransaction().replace(R.id.logistics_content, logisticsFragment).commitAllowingStateLoss();
            } else if(NAME_TYPE.equals(fragmentType)){
                // The tab states are set only for name mode; line mode keeps the header's starting
                // tab states.
                setHeaderBarTagLeftState(false, false);
                setHeaderBarTagRightState(true, false);
                shopFragment = LogisticsShopListFragment.newInstance(getIntent().getStringExtra(TYPE_KEY), NAME_TYPE);
                shopFragment.storeName = searchKey;
                shopFragment.filterListener = resultListener;
                this.getSupportFragmentManager().beginTransaction().replace(R.id.logistics_content, shopFragment).commitAllowingStateLoss();
            }

        } else {
            // On a fresh start the mode is always line and no filter is set. add() is enough
            // because the container is still empty.
            logisticsFragment = LogisticsShopListFragment.newInstance(getIntent().getStringExtra(TYPE_KEY), LINE_TYPE);
            logisticsFragment.filterListener = resultListener;
            this.getSupportFragmentManager().beginTransaction().add(R.id.logistics_content, logisticsFragment).commitAllowingStateLoss();
        }

    }


    /**
     * Only calls the parent's handler; the header's right text was set to "" in onCreate.
     */
    @Override
    public void onHeaderRightClicked() {
        super.onHeaderRightClicked();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These key strings must match the ones onCreate reads back, for example "start" and "end"
        // for the dates.
        outState.putLong("fromCityId", fromCityId);
        outState.putLong("toCityId", toCityId);
        outState.putString("start", startDate);
        outState.putString("end", endDate);
        outState.putString("searchKey", searchKey);
        outState.putString(TYPE_FRAGMENT_KEY, fragmentType);
    }

}
