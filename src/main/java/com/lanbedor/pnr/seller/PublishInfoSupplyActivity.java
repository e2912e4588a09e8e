/*
 * Collects a supply listing (product category, producing area, unit, price, quantity and
 * description), checks it and posts it as a PublishInfoReq through an ApiClient bound to the
 * supply publish path. Category, area and unit come from the PostGoodBaseActivity choosers through
 * the three on...Selected callbacks, which also update the unit labels next to price and quantity.
 * A publish tap reads the edit fields and walks one else-if chain, so only the first failing rule
 * is reported, and it sends only when every rule passes. Chosen values and typed text are carried
 * through recreation in the saved instance state Bundle.
 */
package com.lanbedor.pnr.seller;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.pnr.seller.beans.PublishInfoReq;
import com.lanbedor.pnr.seller.net.ApiClient;
import com.lanbedor.pnr.seller.util.ToastUtil;

public class PublishInfoSupplyActivity extends PostGoodBaseActivity implements
		View.OnClickListener {
	private ApiClient publishClient;
	private TextView categoryText;
	private TextView placeText;
	private TextView unitText;
	EditText priceEdit;
	private EditText quantityEdit;
	private TextView priceUnitText;
	private TextView quantityUnitText;
	private EditText descriptionEdit;
	Button publishButton;

	private String quantity = "";
	private String price = "";
	private String description = "";


	@Override
	protected final void onCategorySelected(String category) {
		categoryText.setText(category);
	}

	@Override
	protected final void onRegionSelected(String region) {
		placeText.setText(region);
	}

	@Override
	protected final void onUnitSelected(String unit) {
		
		unitText.setText(unit);
		// Price is per unit, so a unit label such as "kg" shows "元/kg" beside the price field.
		priceUnitText.setText("元/" + unit);
		quantityUnitText.setText(unit);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.publish_supply_category:
			chooseCategory();
			break;
		case R.id.publish_supply_place:
			chooseRegion();
			break;
		case R.id.publish_supply_unit:
			chooseUnit();
			break;
		case R.id.publish:
			// Disabled before checking so repeated taps can't post twice; it is enabled again
			// below only when validation fails.
			publishButton.setEnabled(false);
			quantity = quantityEdit.getText().toString();
			price = priceEdit.getText().toString();
			description = descriptionEdit.getText().toString().trim();
			// The chain order decides which toast appears when several fields are bad: category,
			// area, unit, price, quantity, then description.
			boolean validate = true;
			// -1 and "" mean not chosen, matching the defaults used on restore.
			if (categoryId == -1) {
				ToastUtil.show(context, "请选择供应产品", 200);
				validate = false;
			}
			else if ("".equals(chainId)) {
				ToastUtil.show(context, "请选择产地", 200);
				validate = false;
			}
			else if (unitIndex == -1 || "".equals(unitText.getText().toString())||"请选择".equals(unitText.getText().toString())) {
				ToastUtil.show(context, "请选择单位", 200);
				validate = false;
			}
			else if ("".equals(price)) {
				ToastUtil.show(context, "请输入价格", 200);
				validate = false;
			}else if (!"".equals(price)&&notPositive(price)) {
				ToastUtil.show(context, "请输入正确价格", 200);
				validate = false;
			}
			else if ("".equals(quantity)) {
				ToastUtil.show(context, "请输入产量", 200);
				validate = false;
			}else if (!"".equals(quantity)&&notPositive(quantity)) {
				ToastUtil.show(context, "请输入正确产量", 200);
				validate = false;
			}else if ("".equals(description)) {
				ToastUtil.show(context, "请输入详细描述", 200);
				validate = false;
			}
			if (!validate)
			{
				publishButton.setEnabled(true);
			}
			else {

				// Created on the first valid publish and reused after that.
				if (publishClient == null) {
					publishClient = new ApiClient(this,"/mobsiteApp/supply/publishApplyMsg.do");
				}
				PublishInfoReq req = new PublishInfoReq();
				req.setCategoryId(categoryId);
				req.setProducingAreaId(chainId);
				req.setProductionUnitId(unitIndex);
				// The typed price is only checked as a float; what is sent is the
				// AppUtils.yuanToCents result turned into text.
				req.setPrice(AppUtils.yuanToCents(price)+"");
				req.setProduction(quantity);
				req.setDesc(description);
				// Only the last dash-separated part of the category path is sent, e.g.
				// "Fruit-Apple" gives "Apple".
				if(categoryName != null){
					String[] strings = categoryName.split("-");
					if(strings != null && strings.length > 0) {
						req.setCategoryName(strings[strings.length - 1]);
					}else {
						req.setCategoryName("");
					}
				}else {
					req.setCategoryName("");
				}
				req.setProductionUnitName(unitName);
				publishClient.showDialog = false;
				// PublishResponseHandler receives the reply; nothing in this method enables the
				// button again after a send.
				publishClient.requestJson(req, new PublishResponseHandler(this));
			}
			
			break;
		default:
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_publish_supply);
		initHeaderBar(R.layout.activity_publish_supply);
		categoryText = (TextView) findViewById(R.id.publish_supply_category);
		placeText = (TextView) findViewById(R.id.publish_supply_place);
		unitText = (TextView) findViewById(R.id.publish_supply_unit);
		priceEdit = (EditText) findViewById(R.id.publish_supply_price);
		quantityEdit = (EditText) findViewById(R.id.publish_supply_quanitity);
		priceUnitText = (TextView) findViewById(R.id.publish_supply_price_unit);
		quantityUnitText = (TextView) findViewById(R.id.publish_supply_quanitity_unit);
		descriptionEdit = (EditText) findViewById(R.id.publish_supply_des);
		publishButton = (Button) findViewById(R.id.publish);
		
		categoryText.setOnClickListener(this);
		placeText.setOnClickListener(this);
		unitText.setOnClickListener(this);
		publishButton.setOnClickListener(this);
		// PriceTextWatcher is given this activity and sees every change to the price text.
		priceEdit.addTextChangedListener(new PriceTextWatcher(this));
	}
	
	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		// Keys and defaults mirror what onSaveInstanceState writes.
		categoryName = savedInstanceState.getString("defaultCategoryName","");
		categoryId = savedInstanceState.getLong("defaultCategory",-1);
		chainId = savedInstanceState.getString("defaultPlace", "");
		chainName = savedInstanceState.getString("defaultPlaceName", "");
		unitIndex = savedInstanceState.getInt("defaultUnit",-1);
		unitName = savedInstanceState.getString("defaultUnitName","");
		// quantity, description and price hold the field text saved in onSaveInstanceState, and those
		// values are written back into the edit fields.
		quantity = savedInstanceState.getString("quantityStr","");
		description = savedInstanceState.getString("desStr", "");
		price = savedInstanceState.getString("priceStr", "");
		
		categoryText.setText(categoryName);
		placeText.setText(chainName);
		unitText.setText(unitName);
		quantityEdit.setText(quantity);
		descriptionEdit.setText(description);
		priceEdit.setText(price);
		// Puts the cursor after the restored price text.
		priceEdit.setSelection(priceEdit.getText().toString().length());
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString("defaultCategoryName", categoryName);
		outState.putLong("defaultCategory", categoryId);
		outState.putString("defaultPlace", chainId);
		outState.putString("defaultPlaceName", chainName);
		outState.putInt("defaultUnit", unitIndex);
		outState.putString("defaultUnitName", unitName);
		outState.putString("quantityStr", quantityEdit.getText().toString());
		outState.putString("desStr", descriptionEdit.getText().toString());
		// The text is saved straight from the edit views, so typed values that were never
		// published still come back.
		outState.putString("priceStr", priceEdit.getText().toString());
	}
}
