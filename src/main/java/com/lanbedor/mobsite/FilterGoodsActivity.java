/*
 * Edits the goods filter: a price range, a minimum wholesale value, a third-level category and a
 * place of production. The values are seeded from the launching intent's extras and returned as
 * result extras when the header's right button confirms them. Category and production are picked
 * on FilterGoodsDetailActivity, launched for a result. onActivityResult tells the two picks apart
 * by the "category" extra and stores the chosen name and id in fields that the confirm step sends
 * back. The cancel button resets views and fields to the "all" state without closing, and onCreate
 * hides an entry when there is nothing to pick from.
 */
package com.lanbedor.mobsite;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.lanbedor.mobsite.componets.HeaderBar;
import com.lanbedor.mobsite.componets.ToastUtil;
import com.dradelio.mobsite.getway.domain.base.BaseTree;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 商品过滤界面
 */

@SuppressWarnings({"deprecation", "rawtypes"})
public class FilterGoodsActivity extends BaseActivity implements View.OnClickListener {

    private EditText minPriceEdit;
    private EditText maxPriceEdit;
    private EditText minWholesaleEdit;
    private Button cancelButton;


    private HeaderBar headerBar;
    private TextView leftTitleView;

    private TextView categoryValueView,productionValueView;


    // Snapshot of the three edit texts; re-read from the views on confirm, so the values loaded in
    // onCreate serve only as initial text.
    private String minPriceValue, maxPriceValue, minWholesaleValue;


    private String marketId;
    private String categoryLabel; // 分类标签

    // Second-level category id from "category_id", -1 when the extra is absent; only forwarded to
    // the detail screen as "curTwoCategoryId".
    private Long categoryId;
    // Production places, each map keyed by id with a name value; forwarded to the detail screen
    // and also used to decide whether the production entry is shown.
    private ArrayList<HashMap<Long, String>> places;
    // Index from "currIndex", -1 when absent; values 1 and 3 hide the production entry in
    // onCreate.
    private int currIndex;

    // Set to the same value as categoryChoiceId whenever a category is picked; cancel sets this
    // one to null but categoryChoiceId to an empty string.
    private String threeCategoryId = null;// 三级类别id
    private String categoryChoiceName;// 三级类别名称
    private String productionName;//产地名称
    private String productionId;

    private String categoryChoiceId;// 三级类别id

    private ArrayList<BaseTree> categoryChoices;

    // Shared by both detail launches; onActivityResult does not check it and tells the results
    // apart by their extras instead.
    private int requestCode = 10002;
    /**
     * 键盘收回
     * @param view 失去焦点的view
     */
    private void hideKeyboard(View view) {
        // Uses the given view's window token, so any of the three edits can be passed;
        // HIDE_NOT_ALWAYS keeps the keyboard up if it was shown with SHOW_FORCED.
        InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Data is null when the detail screen closes without setResult, for example through its
        // back button, so the current choices are kept.
        if(data != null){
            String type = data.getStringExtra("category");
            //选中的分类
            if(type != null &&type.equals("category")){
                categoryChoiceName = data.getStringExtra("categoryChoiceName");
                // A missing or empty name keeps the previous choice and its id. A pick with id -1
                // arrives with a name but no "categoryChoiceId" extra, so both id fields become
                // null.
                if(categoryChoiceName != null && categoryChoiceName.length()>0){
                    categoryValueView.setText(categoryChoiceName);
                    categoryChoiceId = data.getStringExtra("categoryChoiceId");
                    threeCategoryId = categoryChoiceId;
                }
            }else{
                productionName = data.getStringExtra("productionName");
                // Same rule as for categories: an empty or missing name leaves the earlier
                // production choice in place.
                if(productionName != null && productionName.length()>0){
                    productionValueView.setText(productionName);
                    productionId = data.getStringExtra("productionId");
                }
            }
        }
    }
    @Override
    public void onBackPressed() {
        // Closes without setResult, so the caller gets RESULT_CANCELED with no data.
        finish();
    }
    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.tv_headerbar_left:
                finish();
                break;
            case R.id.tv_haderbar_right: {
                boolean resultOk = true;
                // 选择完成
                // 键盘收回
                hideKeyboard(minPriceEdit);
                hideKeyboard(minWholesaleEdit);
                hideKeyboard(maxPriceEdit);

                intent = new Intent();
                minPriceValue = minPriceEdit.getText().toString();
                maxPriceValue = maxPriceEdit.getText().toString();
                minWholesaleValue = minWholesaleEdit.getText().toString();
                // Only a filled pair with min >= max is rejected. For example, 50 and 50 shows the
                // prompt and keeps the screen open, while a single bound or 10 and 50 passes. Both
                // bounds are parsed with Integer.valueOf.
                if(!TextUtils.isEmpty(minPriceValue) && !TextUtils.isEmpty(maxPriceValue) && Integer.valueOf(minPriceValue.toString()) >= Integer.valueOf(maxPriceValue.toString()) && resultOk){
                    ToastUtil.show(FilterGoodsActivity.this, getString(R.string.goods_filter_price_area_invalid_prompt), Toast.LENGTH_SHORT);
                }else{
                    // Blank fields go back as empty strings, and unpicked category or production
                    // values go back as whatever the fields hold, null or empty.
                    intent.putExtra("minPrice", minPriceValue);
                    intent.putExtra("maxPrice", maxPriceValue);
                    intent.putExtra("minWholesale", minWholesaleValue);
                    intent.putExtra("categoryChoiceName", categoryChoiceName);
                    intent.putExtra("categoryChoiceId", categoryChoiceId);
                    intent.putExtra("productionId",productionId);
                    intent.putExtra("productionName",productionName);
                    intent.putExtra("curThreeCategoryId", threeCategoryId);
                    setResult(resultOk ? RESULT_OK : RESULT_CANCELED, intent);
                    finish();
                }
                break;
            }
            case R.id.cancel_btn:
                //清空筛选条件
                categoryValueView.setText(getString(R.string.str_goods_list_item_all));
                productionValueView.setText(getString(R.string.str_goods_list_item_all));
                minPriceEdit.setText("");
                maxPriceEdit.setText("");
                minWholesaleEdit.setText("");

                // The cleared values differ in form: threeCategoryId and productionId become null,
                // the others empty strings, and they are returned that way.
                threeCategoryId = null;
                categoryChoiceId = "";
                categoryChoiceName = "";
                productionId = null;
                productionName = "";
                break;
            case R.id.category_enter:
                intent = new Intent();
                // Passes the current category pick and the choices list read in onCreate, so the
                // detail screen can start from that pick.
                intent.putExtra("categoryChoiceId", categoryChoiceId);
                intent.putExtra("curTwoCategoryId", categoryId);
                intent.putExtra("CategoryChoices", categoryChoices);
                intent.putExtra("category", "category");
                intent.setClass(this, FilterGoodsDetailActivity.class);
                startActivityForResult(intent, requestCode);
                this.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                break;
            case R.id.production_enter:

                intent = new Intent();
                // This launch sets no "category" extra, which is what sends the detail screen to
                // its production list.
                intent.putExtra("productionId", productionId);
                intent.putExtra("places", places);
                intent.putExtra("productionFlag", "production");
                intent.setClass(this, FilterGoodsDetailActivity.class);
                startActivityForResult(intent,requestCode);
                this.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_list_right_new);
        headerBar = (HeaderBar) findViewById(R.id.filter_header);
        leftTitleView = (TextView) findViewById(R.id.tv_headerbar_left);
        headerBar.setRightBtnText(this.getResources().getString(R.string.filter_confirm_text));
        headerBar.setSetRightTextColor(getResources().getColor(R.color.msg_title_text_green));
        leftTitleView.setOnClickListener(this);
        findViewById(R.id.tv_haderbar_right).setOnClickListener(this);

        minPriceEdit = (EditText) findViewById(R.id.goods_price_min_text);
        minPriceEdit.setOnFocusChangeListener(new FilterSearchFocusListener(this));
        maxPriceEdit = (EditText) findViewById(R.id.goods_price_max_text);
        maxPriceEdit.setOnFocusChangeListener(new FilterSearchFocusListener(this));

        minWholesaleEdit = (EditText) findViewById(R.id.category_selected_value_ET);
        cancelButton = (Button) findViewById(R.id.cancel_btn);

        cancelButton.setOnClickListener(this);

        categoryValueView = (TextView) findViewById(R.id.category_selected_value_tv);
        productionValueView = (TextView) findViewById(R.id.production_selected_value_tv);

        findViewById(R.id.category_enter).setOnClickListener(this);
        findViewById(R.id.production_enter).setOnClickListener(this);

        headerBar.setTitle("筛选");
        Intent intent = this.getIntent();
        // Missing extras give -1 for categoryId and currIndex and null for each string.
        categoryId = intent.getLongExtra("category_id", -1);
        threeCategoryId = intent.getStringExtra("curThreeCategoryId");
        categoryChoiceName = intent.getStringExtra("categoryChoiceName");

        currIndex = intent.getIntExtra("currIndex", -1);
        places = (ArrayList<HashMap<Long, String>>) intent.getSerializableExtra("places");
        categoryChoices = (ArrayList<BaseTree>) intent.getSerializableExtra("CategoryChoices");


        // A missing name, an empty name and the "all" label all display as the "all" label.
        if (categoryChoiceName != null && categoryChoiceName.length()>0 && !categoryChoiceName.equals(getString(R.string.str_goods_list_item_all))) {
            categoryLabel = categoryChoiceName;
        } else {
            categoryLabel = getString(R.string.str_goods_list_item_all);
        }
        categoryValueView.setText(categoryLabel);
        categoryChoiceId = intent.getStringExtra("categoryChoiceId");

        marketId = intent.getStringExtra("marketId");
        minPriceValue = intent.getStringExtra("minPrice");
        minPriceEdit.setText(minPriceValue);
        maxPriceValue = intent.getStringExtra("maxPrice");
        maxPriceEdit.setText(maxPriceValue);

        minWholesaleValue = intent.getStringExtra("minWholesale");
        minWholesaleEdit.setText(minWholesaleValue);

        productionId = intent.getStringExtra("productionId");
        productionName = intent.getStringExtra("productionName");
        if(productionName != null && productionName.length()>0 && !productionName.equals(getString(R.string.str_goods_list_item_all))){
            productionValueView.setText(productionName);
        }else{
            productionValueView.setText(getString(R.string.str_goods_list_item_all));
        }

        //非全部市场的商品或没有产地列表时不允许选择产地过滤
        if((!(marketId==null || "-1".equals(marketId))) ||
                (places==null || places.size()<=0) ||
                (currIndex == 1 || currIndex == 3) ) {
            // Production filtering is offered only when marketId is null or "-1", places has at
            // least one entry, and currIndex is neither 1 nor 3. For example, marketId "-1" with
            // two places and index 0 keeps the entry visible.
            findViewById(R.id.production_enter).setVisibility(View.GONE);
        }

        if(categoryChoices == null || categoryChoices.size() <= 0) {
            // With no category choices the detail screen would have nothing to list, so the entry
            // is hidden.
            findViewById(R.id.category_enter).setVisibility(View.GONE);
        }
    }


}
