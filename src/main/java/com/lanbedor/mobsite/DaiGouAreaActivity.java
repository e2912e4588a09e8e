/*
 * Builds the buying-area list from a shop info JSON string passed as the "json" extra. It parses
 * the string into ShopBasicInfoResp and, on a successful result code, flattens the shop's buy
 * markets and buy areas into one list of DaiGouAreaBean shown through DaiGouAreaSectionAdapter.
 */
package com.lanbedor.mobsite;

import android.os.Bundle;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.lanbedor.mobsite.adapter.DaiGouAreaSectionAdapter;
import com.lanbedor.mobsite.domain.DaiGouAreaBean;
import com.dradelio.mobsite.getway.domain.base.BaseTree;
import com.dradelio.mobsite.getway.domain.common.ResultCode;
import com.dradelio.mobsite.getway.domain.protocol.shop.ShopBasicInfoResp;

import java.util.ArrayList;
import java.util.List;

/**
 * 代购区域列表
 */
public class DaiGouAreaActivity extends BaseActivity {
	private ListView listView;
	private List<DaiGouAreaBean> areaList;
	private DaiGouAreaSectionAdapter adapter;
	private String json;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_daigou_area);
		listView = (ListView) findViewById(R.id.daigou_area_listview);
		if (getIntent() != null) {
			json = getIntent().getStringExtra("json");
		}
        // The parsed response is used only when non-null and its code equals ResultCode.SUCCESS;
        // otherwise the list view gets no adapter.
        ShopBasicInfoResp response = JSON.parseObject(json, ShopBasicInfoResp.class);
		if(response != null && response.getCode() == ResultCode.SUCCESS) {
	          //获取商家所有的市场和地区
            List<BaseTree> buyMarketList = response.getShop().getBuyMarkets();            
            List<BaseTree> buyAreaList = response.getShop().getBuyArea();              
			areaList= new ArrayList<DaiGouAreaBean>();
			// Each non-empty group is preceded by a label row with a fixed id, -1 for markets and
			// -2 for areas. Two markets and one area give five rows: label(-1), m1, m2, label(-2),
			// a1.
			if(buyMarketList != null && buyMarketList.size() > 0){
				DaiGouAreaBean areaBean = new DaiGouAreaBean();
				areaBean.setAreaName("批发市场");
				areaBean.setId(-1L);
				areaList.add(areaBean);
				for(BaseTree area:buyMarketList){
					DaiGouAreaBean bean = new DaiGouAreaBean();
					bean.setAreaName(area.getName());
					bean.setId(area.getId());					
					areaList.add(bean);
				}				
			}			
			if(buyAreaList != null && buyAreaList.size() > 0){
				DaiGouAreaBean areaBean =new DaiGouAreaBean();
				areaBean.setAreaName("市场区域");
				areaBean.setId(-2L);
				areaList.add(areaBean);
				for(BaseTree area:buyAreaList){
					DaiGouAreaBean daigouBean = new DaiGouAreaBean();
					daigouBean.setAreaName(area.getName());
					daigouBean.setId(area.getId());									
					areaList.add(daigouBean);
				}				
			}						
			// With both groups empty the list stays without an adapter.
			if (areaList != null && areaList.size() > 0) {				
				adapter = new DaiGouAreaSectionAdapter(this, areaList);
				if (adapter != null) {
					listView.setAdapter(adapter);
				}
			}		
		}
	}

}
