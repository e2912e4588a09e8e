/*
 * Lets the user pick a measurement unit and returns its id as "unit_selection" and its name as
 * "unit_name". Units come from the "unitentity_list" extra when it is given. Otherwise loadUnits
 * asks the server and passes this activity to the response handler.
 */
package com.lanbedor.pnr.seller;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.lanbedor.mobsite.R;
import com.lanbedor.pnr.seller.beans.UnitListEntity.UnitEntity;
import com.lanbedor.pnr.seller.beans.UnitReq;
import com.lanbedor.pnr.seller.net.ApiClient;

import java.util.ArrayList;
import java.util.List;

public class ChooseUnitActivity extends ThrottledActivity implements AdapterView.OnItemClickListener {

    private ListView listView;
    private UnitListAdapter adapter;

    private ApiClient apiClient;
    ArrayList<UnitEntity> units;
    /**
     * -1 means no unit is preselected.
     */
    private int selectedUnitId;

    final void loadUnits() {
        // With no list, a blocking, non-cancelable request is sent. The ApiClient is created once
        // and reused on later calls.
        if (units == null) {
            if (apiClient == null) {
                apiClient = new ApiClient(this, "/mobsiteApp/common/getUnitInfo.do");
            }
            UnitReq req=new  UnitReq();
            apiClient.cancelable = false;
            apiClient.showDialog=true;
            UnitListResponseHandler handler = new UnitListResponseHandler(this);
            apiClient.requestJson(req, handler);
            
            
        } else {
            List<UnitEntity> unitdata=units;
            //选中当前的单位
            if(selectedUnitId!=-1){
                for (UnitEntity unit : unitdata) {
                    if(selectedUnitId==unit.getId()){
                        unit.setChecked(true);
                    }
                }
            }
            // The adapter is created on the first pass that has data and is only refreshed after
            // that.
            if (adapter == null) {
                adapter = new UnitListAdapter(this);
                listView.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.choose_unit_activity);
        initHeaderBar(R.layout.choose_unit_activity);
        //当前选中的单位ID
        selectedUnitId = getIntent().getIntExtra("default_unit_selection", -1);
        if (getIntent().getExtras() != null) {
            units = (ArrayList<UnitEntity>)getIntent().getExtras().get("unitentity_list");
            
        }
        listView = (ListView)findViewById(R.id.lvUnit);
        listView.setOnItemClickListener(this);
        loadUnits();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    	// position indexes units directly, so the list must match the adapter's rows.
    	selectedUnitId = units.get(position).getId();
    	String unitName = units.get(position).getName();
        Intent intent = new Intent();
        intent.putExtra("unit_selection", selectedUnitId);
        intent.putExtra("unit_name", unitName);
        setResult(RESULT_OK, intent);
        finish();
    }
}
