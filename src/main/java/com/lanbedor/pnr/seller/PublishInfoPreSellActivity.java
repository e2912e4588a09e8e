/*
 * Collects a presale listing (product category, shipping address, start and end dates, unit,
 * expected quantity and description), checks it and posts it as a PublishInfoReq through an
 * ApiClient bound to the presale publish path. Category, address and unit come from the
 * PostGoodBaseActivity choosers, which call back into onCategorySelected, onRegionSelected and
 * onUnitSelected. Dates come from one shared DatePickerDialog whose confirm button goes to
 * PreSellDateSetListener. A publish tap reads the edit fields and runs validateInput, which also
 * turns the date texts into the millisecond values the request carries, and only then builds the
 * request. Chosen values and typed text survive recreation through the saved instance state
 * Bundle.
 */
package com.lanbedor.pnr.seller;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.lanbedor.mobsite.R;
import com.lanbedor.pnr.seller.beans.PublishInfoReq;
import com.lanbedor.pnr.seller.net.ApiClient;
import com.lanbedor.pnr.seller.util.ToastUtil;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 产品信息填写页
 */
public class PublishInfoPreSellActivity extends PostGoodBaseActivity implements
		View.OnClickListener {
	private ApiClient publishClient;
	private TextView categoryText;
	private TextView placeText;
	TextView startTimeText;
	TextView endTimeText;
	private TextView unitText;
	private EditText quantityEdit;
	private TextView quantityUnitText;
	private EditText descriptionEdit;
	Button publishButton;
	DatePickerDialog datePickerDialog;
	/**
	 * Taken when the activity is created and not changed by this class, so "today" for the date
	 * picker is the creation day.
	 */
	private Calendar calendar = Calendar.getInstance();
	/**
	 * Built in onCreate; validateInput and showDatePicker both parse with it, so neither may run
	 * before onCreate.
	 */
	private DateFormat dateFormat;
	/**
	 * Zero means no date has been picked yet, and showDatePicker leaves the end picker alone until
	 * it changes; the month is zero-based, like Calendar.MONTH.
	 */
	int selectedYear = 0;
	int selectedMonth = 0;
	int selectedDay = 0;
	/**
	 * Set by onClick just before showDatePicker, to tell it which of the two date fields the
	 * shared dialog is serving.
	 */
	boolean pickingStartTime = true;
	private String quantity = "";
	String startTime = "";
	String endTime = "";
	/**
	 * Filled only by validateInput and read by the publish branch of onClick right after it, so
	 * they hold parsed dates only once validation has passed the date check.
	 */
	private long startMillis = 0;
	private long endMillis = 0;
	private String description = "";
	
	/**
	 * Checks the fields in a fixed order and stops at the first failure, showing its toast and
	 * returning false; that order decides which message appears when several fields are missing.
	 * The text "请选择" is treated the same as an empty value.
	 */
	private boolean validateInput(){
		// -1 means not chosen, the same default used when state is restored.
		if(categoryId==-1) {
			ToastUtil.show(context, "请选择预售产品", 200);
			return false;
		}
		if("".equals(chainId)) {
			ToastUtil.show(context, "请选择发货地址", 200);
			return false;
		}
		if("".equals(startTime)||"请选择".equals(startTime)) {
			ToastUtil.show(context, "请选择上市时间", 200);
			return false;
		}
		if("".equals(endTime)||"请选择".equals(endTime)) {
			ToastUtil.show(context, "请选择结束时间", 200);
			return false;
		}
		// Both texts are parsed with dateFormat. Equal dates pass, so a single-day period is
		// allowed. A text that can't be parsed is turned down with the same toast.
		try{
			Date startDate = dateFormat.parse(startTime);
			Date endDate = dateFormat.parse(endTime);
			startMillis = startDate.getTime();
			endMillis = endDate.getTime();
			if(endMillis<startMillis) {
				ToastUtil.show(context, "结束时间小于上市时间", 200);
				return false;
			}
		}catch (Exception e) {
			e.printStackTrace();
			ToastUtil.show(context, "结束时间小于上市时间", 200);
			return false;
		}
		// A unit needs both an index other than -1 and a visible label, so a restored index with
		// an empty name still fails.
		if(unitIndex==-1||"".equals(unitText.getText().toString())||"请选择".equals(unitText.getText().toString())) {
			ToastUtil.show(context, "请选择单位", 200);
			return false;
		}
		if("".equals(quantity)) {
			ToastUtil.show(context, "请输入预计产量", 200);
			return false;
		}
		// notPositive is inherited; a true result rejects the quantity.
		if(!"".equals(quantity)&&notPositive(quantity)) {
			ToastUtil.show(context, "请输入正确预计产量", 200);
			return false;
		}
		
		
		// description was trimmed in onClick, so text made only of spaces counts as empty.
		if("".equals(description)) {
			ToastUtil.show(context, "请输入详细描述", 200);
			return false;
		}
		return true;
	}

	/**
	 * Creates the dialog once and reuses it for both fields. Its date-set listener is null, and
	 * selection is handled by the positive button, so each opening only adjusts the minimum date
	 * and the shown date.
	 */
	private void showDatePicker() {
		if(datePickerDialog==null) {
			datePickerDialog = new DatePickerDialog(this, R.style.DatePickerStyle, null, calendar.get(Calendar.YEAR),
		            calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
			datePickerDialog.setButton(DialogInterface.BUTTON_POSITIVE, "确定", new PreSellDateSetListener(this));
		}
		// Start picker: resets the minimum to a fixed early date, which undoes any minimum the end
		// picker left on the shared dialog, and opens on the creation day.
		if(pickingStartTime) {
			try{
				Date date = dateFormat.parse("1980-01-01");
				long min = date.getTime();
				datePickerDialog.getDatePicker().setMinDate(min);
			}catch (Exception e) {
				e.printStackTrace();
			}
			datePickerDialog.updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
		}else {
			// End picker: while no date has been picked, the dialog keeps whatever minimum and
			// date it last had.
			if(selectedYear!=0) {
				try{
					// The stored month is zero-based, so one is added to build the text dateFormat
					// parses; both strings are built the same way, so their midnight values
					// compare fairly.
					String selectedDate = selectedYear + "-" + (selectedMonth + 1) + "-"
		                    + selectedDay;
					Date chosenDate = dateFormat.parse(selectedDate);
					long chosenMillis = chosenDate.getTime();
					String now = calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-"
			                + calendar.get(Calendar.DAY_OF_MONTH);
					Date today = dateFormat.parse(now);
					long todayMillis = today.getTime();
					// the later of today and the selected date
					long min = Math.min(todayMillis, chosenMillis)!=todayMillis?todayMillis:chosenMillis;
					datePickerDialog.getDatePicker().setMinDate(min);
				}catch (Exception e) {
					e.printStackTrace();
				}
				datePickerDialog.updateDate(selectedYear, selectedMonth, selectedDay);				
			}
		}
		datePickerDialog.show();
	}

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
		// The same unit label is shown in the unit field and beside the quantity input.
		unitText.setText(unit);
		quantityUnitText.setText(unit);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.publish_presell_category:
			chooseCategory();
			break;
		case R.id.publish_presell_place:
			chooseRegion();
			break;
		case R.id.publish_presell_start_time:
			pickingStartTime = true;
			showDatePicker();
			break;
		case R.id.publish_presell_end_time:
			pickingStartTime = false;
			showDatePicker();
			break;
		case R.id.publish_presell_unit:
			chooseUnit();
			break;
		case R.id.publish:
			// Disabled for the whole check-and-send so repeated taps can't post twice; it is
			// enabled again here only when validation fails.
			publishButton.setEnabled(false);
			// The edit texts are copied into the fields validateInput checks; quantity is taken
			// untrimmed, description trimmed.
			quantity = quantityEdit.getText().toString();
			description = descriptionEdit.getText().toString().trim();
			if(!validateInput()){
				publishButton.setEnabled(true);
				return;
			}
			// Created on the first valid publish and reused after that.
			if(publishClient == null) {
				publishClient = new ApiClient(this,"/mobsiteApp/supply/publishPreSaleMsg.do");
			}
			PublishInfoReq preSellReq = new PublishInfoReq();
			preSellReq.setCategoryId(categoryId);
			preSellReq.setShipAddrId(chainId);
			preSellReq.setOnLineTimeBegin(startMillis);
			preSellReq.setOnLineTimeEnd(endMillis);
			preSellReq.setProductionUnitId(unitIndex);
			preSellReq.setProduction(quantity);
			preSellReq.setDesc(description);
			// Only the last dash-separated part of the category path is sent, e.g. "Fruit-Apple"
			// gives "Apple"; a name with no dash is sent whole.
			if(categoryName != null){
				String[] strings = categoryName.split("-");
				if(strings != null && strings.length > 0) {
					preSellReq.setCategoryName(strings[strings.length - 1]);
				}else {
					preSellReq.setCategoryName("");
				}
			}else {
				preSellReq.setCategoryName("");
			}
			preSellReq.setProductionUnitName(unitName);
			publishClient.showDialog = false;
			// PublishPreSellCallback receives the reply; nothing in this method enables the button
			// again after a send.
			publishClient.requestJson(preSellReq, new PublishPreSellCallback(this));
			break;
		default:
			break;
		}

	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_publish_presell);
		initHeaderBar(R.layout.activity_publish_presell);
		if(dateFormat == null) {
			dateFormat = new SimpleDateFormat("yyyy-MM-dd");
		}
		// 初始化部分控件
		categoryText = (TextView) findViewById(R.id.publish_presell_category);
		placeText = (TextView) findViewById(R.id.publish_presell_place);
		startTimeText = (TextView) findViewById(R.id.publish_presell_start_time);
		endTimeText = (TextView) findViewById(R.id.publish_presell_end_time);
		unitText = (TextView) findViewById(R.id.publish_presell_unit);
		quantityEdit = (EditText) findViewById(R.id.publish_presell_quanitity);
		quantityUnitText = (TextView) findViewById(R.id.publish_presell_quanitity_unit);
		descriptionEdit = (EditText) findViewById(R.id.publish_presell_des);
		publishButton = (Button) findViewById(R.id.publish);
		
		categoryText.setOnClickListener(this);
		placeText.setOnClickListener(this);
		startTimeText.setOnClickListener(this);
		endTimeText.setOnClickListener(this);
		unitText.setOnClickListener(this);
		
		publishButton.setOnClickListener(this);
	}
	
	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		// Each key and default matches what onSaveInstanceState writes; -1 and "" are the
		// not-chosen values validateInput looks for.
		categoryName = savedInstanceState.getString("defaultCategoryName","");
		categoryId = savedInstanceState.getLong("defaultCategory",-1);
		chainId = savedInstanceState.getString("defaultPlace", "");
		chainName = savedInstanceState.getString("defaultPlaceName", "");
		unitIndex = savedInstanceState.getInt("defaultUnit",-1);
		unitName = savedInstanceState.getString("defaultUnitName","");
		// quantity and description hold the field text saved in onSaveInstanceState, and those
		// values are written back into the edit fields here.
		quantity = savedInstanceState.getString("quantityStr","");
		description = savedInstanceState.getString("desStr", "");
		startTime = savedInstanceState.getString("start", "");
		endTime = savedInstanceState.getString("end", "");
		categoryText.setText(categoryName);
		placeText.setText(chainName);
		unitText.setText(unitName);
		quantityEdit.setText(quantity);
		descriptionEdit.setText(description);
		startTimeText.setText(startTime);
		endTimeText.setText(endTime);
		// Puts the cursor after the restored quantity text.
		quantityEdit.setSelection(quantityEdit.getText().toString().length());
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
		
		// Only the date texts are saved; startMillis and endMillis are not, because validateInput
		// recomputes them from these texts.
		outState.putString("start", startTime);
		outState.putString("end", endTime);
	}
}
