/*
 * Shows one pick list for the goods filter screen: category choices when the "category" extra
 * equals "category", otherwise production places. The list is backed by GoodsFilterAdapter or
 * AttributeFilterAdapter, seeded with the previously chosen id parsed as a long, or -1. Its item
 * click listener or the header's right button calls finishWithResult, which packs the pick into
 * result extras that FilterGoodsActivity reads.
 */
package com.lanbedor.mobsite;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.lanbedor.mobsite.adapter.AttributeFilterAdapter;
import com.lanbedor.mobsite.adapter.GoodsFilterAdapter;
import com.dradelio.mobsite.getway.domain.base.BaseTree;
import com.dradelio.mobsite.getway.domain.protocol.AttributeValue;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 商品过滤信息选择界面
 */
public class FilterGoodsDetailActivity extends BaseActivity implements View.OnClickListener {


    private ArrayList<HashMap<Long, String>> placesList;

    ArrayList<BaseTree> tertiaryCategories;
    ArrayList<BaseTree> secondaryCategories;

    private TextView leftBackView;
    private TextView titleView;
    private ListView categoryListView;
    private TextView rightView;


    private String categoryType;
    private String categoryChoiceId;
    private ArrayList<BaseTree> categoryChoices;
    private String productionId;
    private BaseTree cselectedType;
    private AttributeValue pselectedType;
    AttributeFilterAdapter attributeAdapter;
    GoodsFilterAdapter categoryAdapter;
    // 类别选择
    AdapterView.OnItemClickListener categoryClickListener =  new FilterCategoryItemClickListener(this);

    //产地选择
    AdapterView.OnItemClickListener productionClickListener = new FilterAttributeItemClickListener(this);

    /**
     * Always finishes with RESULT_OK. With a null objSelect the result carries no extras, and the
     * caller treats it as a production pick with an empty name, which changes nothing.
     */
    final void finishWithResult(Object objSelect) {
        Intent  data = new Intent();
        if (objSelect != null) {
            // The mode decides the cast: category mode expects a BaseTree, any other mode an
            // AttributeValue.
            if(categoryType != null && "category".equals(categoryType)){

                cselectedType = (BaseTree)objSelect;
                data.putExtra("category", "category");
                if(cselectedType != null){
                    // An id of -1 is sent back as a name only, so the caller stores a null id for
                    // that entry.
                    if (cselectedType.getId() != -1L)
                        data.putExtra("categoryChoiceId", cselectedType.getId().toString());
                    data.putExtra("categoryChoiceName", cselectedType.getName());}
            }else{
                pselectedType = (AttributeValue)objSelect;
                if(pselectedType != null){
                    data.putExtra("productionName", pselectedType.getName());
                    // The id goes back as a decimal string, for example 12 becomes "12", the same
                    // form onCreate parses with Long.parseLong.
                    data.putExtra("productionId", "" + pselectedType.getId());}
            }
        }
        setResult(RESULT_OK,data);
        finish();
    }



    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_headerbar_left:
                finish();
                break;
            case R.id.tv_haderbar_right2:
                // Hands over the production adapter's current selection; in category mode that
                // adapter is null, so the result carries no pick.
                finishWithResult(attributeAdapter != null ? attributeAdapter.selected : null);
                break;
        }
    }




    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.filterdetaillayout);

        Intent intent = getIntent();

        if (intent != null) {
            categoryType = intent.getStringExtra("category");
            categoryChoiceId = intent.getStringExtra("categoryChoiceId");
            productionId = intent.getStringExtra("productionId");
            placesList = (ArrayList<HashMap<Long, String>>) intent.getSerializableExtra("places");
            categoryChoices = (ArrayList<BaseTree>) intent.getSerializableExtra("CategoryChoices");

        }
        leftBackView = (TextView) findViewById(R.id.tv_headerbar_left);
        leftBackView.setOnClickListener(this);

        titleView = (TextView) findViewById(R.id.tv_headerbar_title);
        titleView.setText(getResources().getString(R.string.seg_text4));

        rightView = (TextView) findViewById(R.id.tv_haderbar_right2);
        categoryListView = (ListView) findViewById(R.id.category_values_listview);
        // Clears the right view's compound drawables so only its text is shown.
        rightView.setCompoundDrawables(null,null,null,null);
        rightView.setOnClickListener(this);

        if (categoryType != null && "category".equals(categoryType)) {

            // A missing or empty id becomes "-1" so that Long.parseLong has a number to parse; -1
            // is also the id finishWithResult sends back without a categoryChoiceId.
            if(categoryChoiceId == null || "".equals(categoryChoiceId)){
                categoryChoiceId = "-1";
            }
            categoryAdapter = new GoodsFilterAdapter(categoryChoices, Long.parseLong(categoryChoiceId), this);
            categoryListView.setAdapter(categoryAdapter);
            categoryListView.setOnItemClickListener(categoryClickListener);

        } else {
            // 产地列表数据处理
            if(productionId == null || "".equals(productionId)){
                // Same default as for categories, so parseLong always receives a number.
                productionId = "-1";
            }
            attributeAdapter = new AttributeFilterAdapter(placesList, Long.parseLong(productionId),this);
            categoryListView.setAdapter(attributeAdapter);
            categoryListView.setOnItemClickListener(productionClickListener);
        }

    }


}
