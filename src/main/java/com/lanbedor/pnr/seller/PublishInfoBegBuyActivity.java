/*
 * A form for posting a want-to-buy request. The base class offers the category, region and unit
 * pickers and holds the chosen ids and names. This class shows the picks and then validates and
 * sends the request. The publish tap checks, in order, product, place, unit, quantity and
 * description, and stops at the first failure. The chosen values and typed text are saved with the
 * instance state and put back into the views on restore.
 */
package com.lanbedor.pnr.seller;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.lanbedor.mobsite.R;
import com.lanbedor.pnr.seller.beans.PublishInfoReq;
import com.lanbedor.pnr.seller.net.ApiClient;
import com.lanbedor.pnr.seller.util.ToastUtil;

/**
 *      新增求购信息页面
 * 	    继承：PostGoodBaseActivity 
 */
public class PublishInfoBegBuyActivity extends PostGoodBaseActivity implements View.OnClickListener{

	private TextView categoryView;
	private TextView placeView;
	private TextView unitView;
	private EditText quantityEdit;
	private TextView quantityUnitView;
	private EditText desEdit;
	Button publishButton;
	
	private ApiClient requester;
	private String quantityText = "";
	private String desText = "";
	
	/**
	 * 选择单位后，同时显示在单位和求购量的单位上
	 */
	@Override
	protected final void onUnitSelected(String unit) {
		// The unit appears both in its own field and next to the quantity input.
		unitView.setText(unit);
		quantityUnitView.setText(unit);
	}

	/**
	 * 基类的回调，选择完成后显示所选的值
	 */
	@Override
	protected final void onCategorySelected(String name) {
		categoryView.setText(name);
	}

	@Override
	protected final void onRegionSelected(String name) {
		placeView.setText(name);
	}
	
	@Override
	public void onClick(View v) {
		
		switch (v.getId()) {
		case R.id.publish_beg_buy_category:
			// chooseCategory 是指选择求购产品
			chooseCategory(); 
			break;
		case R.id.publish_beg_buy_place:
			// chooseRegion 是指选择求购地点
			chooseRegion();
			break;
		case R.id.publish_beg_buy_unit:
			// chooseUnit是指最后选择填写的求购量的单位时：斤，桶等
			chooseUnit();
			break;	
		case R.id.publish:
			
			// The button is disabled before validation to block repeat taps. It is enabled again
			// only if validation fails; after a request is sent it stays disabled here.
			publishButton.setEnabled(false);
			
			// quantityText ==》 填写的求购量，
			// desText       ==》 填写的求购描述
			// 并将他们值进行获取
			quantityText = quantityEdit.getText().toString();
			desText = desEdit.getText().toString().trim();
			
			// 请选择求购产品  并进行判断是否正确
			boolean okay = true;
			// -1 means no category chosen and an empty chainId means no place chosen; the restore
			// defaults below use the same values.
			if(categoryId == -1L){
				ToastUtil.show(context, "请选择求购产品", 200);
				okay = false;
			}
			// 请选择求购地点
			else if ("".equals(chainId)) {
				ToastUtil.show(context, "请选择求购地点", 200);
				okay = false;
			}
			// 已选择求购单位
			else if ( unitIndex!= -1 
					&& !"".equals(unitView.getText().toString()) 
					&& !"请选择".equals(unitView.getText().toString())) 
			{
				// The quantity is not trimmed but the description is, so a description of spaces
				// counts as empty.
				if ("".equals(quantityText)) {
					ToastUtil.show(context, "请输入求购量", 200);
					okay = false;
				}else if(!"".equals(quantityText) && notPositive(quantityText)){
					ToastUtil.show(context, "请输入正确求购量", 200);
					okay = false;
				}
				else if ("".equals(desText)) {
					ToastUtil.show(context, "请输入求购描述", 200);
					okay = false;
				}
			}
			//请选择单位。
			else {
				ToastUtil.show(context, "请选择单位", 200);
				okay = false;
			}
			
			if(okay){
				/*
				 * 初始化request,上下文为当前activity
				 */
				if(requester ==null){
					// One client is created on first publish and reused for later attempts.
					requester = new ApiClient(this, "/mobsiteApp/supply/publishWantBuyMsg.do");
				}
				PublishInfoReq req = new PublishInfoReq();
				req.setCategoryId(this.categoryId);
				req.setProducingAreaId(this.chainId);
				req.setProductionUnitId(this.unitIndex);
				req.setProduction(this.quantityText);
				req.setDesc(this.desText);
				
				if(this.categoryName != null){
					// Only the last "-" segment is sent, so "A-B-C" gives "C". A name with no dash
					// is sent whole.
					String[] segments = this.categoryName.split("-");
					if(segments !=null && segments.length > 0){
						req.setCategoryName(segments[segments.length-1]);
					}
					else{
						req.setCategoryName("");
					}
				}
				else{
					req.setCategoryName("");
				}
				
				req.setProductionUnitName(this.unitName);
				
				//是否需要显示等待默认的提示框
				requester.showDialog = false;
			
				requester.requestJson(req, new PublishBegBuyCallback(this));
				
			}else{
				publishButton.setEnabled(true);
			}
			
			break;
		default:
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_publish_beg_buy);
		initHeaderBar(R.layout.activity_publish_beg_buy);

		categoryView = (TextView)findViewById(R.id.publish_beg_buy_category);
		placeView = (TextView)findViewById(R.id.publish_beg_buy_place);
		unitView = (TextView)findViewById(R.id.publish_beg_buy_unit);
		quantityEdit = (EditText)findViewById(R.id.publish_beg_buy_quanitity);
		quantityUnitView = (TextView)findViewById(R.id.publish_beg_buy_quanitity_unit);
		desEdit = (EditText)findViewById(R.id.publish_beg_buy_des);
		publishButton = (Button)findViewById(R.id.publish);
		
		categoryView.setOnClickListener(this);
		placeView.setOnClickListener(this);
		unitView.setOnClickListener(this);
		publishButton.setOnClickListener(this);
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString("defaultCategoryName", this.categoryName);
		outState.putLong("defaultCategory", this.categoryId);
		outState.putString("defaultPlace", this.chainId);
		outState.putString("defaultPlaceName", this.chainName);
		outState.putInt("defaultUnit", this.unitIndex);
		outState.putString("defaultUnitName", this.unitName);
		outState.putString("quantityStr", this.quantityEdit.getText().toString());
		outState.putString("desStr", this.desEdit.getText().toString());
		
	}
	
	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		
		// The defaults match the unset values checked in onClick. Restored fields therefore fail
		// validation the same way as fields never chosen.
		this.categoryName= savedInstanceState.getString("defaultCategoryName", "");
		this.categoryId =savedInstanceState.getLong("defaultCategory", -1L);
		this.chainId = savedInstanceState.getString("defaultPlace", "");
		this.chainName = savedInstanceState.getString("defaultPlaceName", "");
		this.unitIndex = savedInstanceState.getInt("defaultUnit", -1);
		this.unitName = savedInstanceState.getString("defaultUnitName", "");
		this.quantityText = savedInstanceState.getString("quantityStr", "");
		this.desText = savedInstanceState.getString("desStr", "");
		
		this.categoryView.setText(this.categoryName);
		this.placeView.setText(this.chainName);
		this.unitView.setText(this.unitName);
		this.quantityEdit.setText(this.quantityText);
		this.desEdit.setText(this.desText);
		// Puts the cursor at the end of the restored quantity.
		this.quantityEdit.setSelection(this.quantityEdit.getText().toString().length());
	}
}
