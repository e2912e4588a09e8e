/*
 * Lets the user pick one dictionary value for the category code passed in the "key" extra. The
 * header title is set from that code and the values are requested from the server. The tapped
 * value goes back to the caller as the "value" extra with RESULT_OK, and the screen then closes.
 */
package com.lanbedor.pnr.seller;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.componets.HeaderBar;
import com.lanbedor.pnr.seller.beans.DicDataReqBean;
import com.lanbedor.pnr.seller.beans.DicDataRespBean.DicData;
import com.lanbedor.pnr.seller.net.ApiClient;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择商户参数，商户类型、经营类型，物流类型等，从后台获取数据。
 */
public class ChooseDicsValueActivity extends ThrottledActivity implements AdapterView.OnItemClickListener {
    private ApiClient apiClient;
    DicsValueAdapter adapter;
    List<DicData> dicItems;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.actvity_choose_dics_value);
        initHeaderBar(R.layout.actvity_choose_dics_value);
        ListView lv = (ListView)findViewById(R.id.lv_contents);

        HeaderBar hb = (HeaderBar)findViewById(R.id.headerbar);

        dicItems = new ArrayList<DicData>();
        adapter = new DicsValueAdapter(this);
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(this);
        // The "key" extra must be present, since equals is called on it. A code other than the
        // three listed leaves the default title, but values are still loaded.
        String key = getIntent().getStringExtra("key");
        if (key.equals("SHOP_MERCHANT_TYPE")) {
            hb.setTitle("商户类型");
        } else if (key.equals("SHOP_MANAGE_TYPE")) {
            hb.setTitle("经营类型");
        } else if (key.equals("SHOP_LOGISTICS_TYPE_ID")) {
            hb.setTitle("物流类型");
        }
        loadDics(key);
    }
    
    /**
     * 加载商户经营信息参数。
     * 
     * @param key 分类代码。如：商户类型(SHOP_MERCHANT_TYPE)、经营类型(SHOP_MANAGE_TYPE) 
     */
    final void loadDics(String key) {
    	// Emptied before each request, so a reload starts from no items.
    	dicItems.clear();
        apiClient = new ApiClient(this, "/mobsiteApp/common/getDics.do");
        // No progress dialog is shown, and the user may cancel the request.
        apiClient.showDialog = false;
        apiClient.cancelable = true;
        DicDataReqBean req = new DicDataReqBean();

        req.setCode(key);
        DicsValueResponseHandler handler = new DicsValueResponseHandler(this, key);
        apiClient.requestJson(req, handler);

    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
        Intent intent = new Intent();
        // position indexes dicItems directly, so that list must hold the values in the same order
        // as the adapter's rows.
        intent.putExtra("value", dicItems.get(position));
        setResult(RESULT_OK, intent);
        finish();
    }
}
