/*
 * Shows scanned goods grouped by shop in one vertical container, lets the user select goods and
 * edit their price and amount, and submits the selected goods as an order. onCreate takes the shop
 * list from saved state or from the launching intent, and buildViews inflates shop rows, goods
 * rows and dividers. Each row's generated id is recorded in maps keyed by shop id or decoded SKU,
 * which is how later updates find it. onNewIntent merges one newly scanned item into a new or
 * existing shop. The balance button builds a SubmitSpotOrderReq and opens ScanPayDialog, and the
 * payment result sends the user to the orders screen.
 */
package com.lanbedor.mobsite;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lanbedor.mobsite.componets.HeaderBar;
import com.lanbedor.mobsite.componets.PayTypeListener;
import com.lanbedor.mobsite.componets.ScanPayDialog;
import com.lanbedor.mobsite.domain.ScanGoodsInfoBean;
import com.lanbedor.mobsite.domain.ScanShopInfoBean;
import com.lanbedor.mobsite.payment.PaymentLauncher;
import com.lanbedor.mobsite.third.zxing.CaptureActivity;
import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.mobsite.util.MoneyUtils;
import com.lanbedor.mobsite.util.ViewUtils;
import com.lanbedor.mobsite.widget.LightProgressDialog;
import com.lanbedor.mobsite.widget.input.BaseTextWatcher;
import com.lanbedor.sdk.common.util.StringUtils;
import com.dradelio.mobsite.getway.domain.protocol.OrderItem;
import com.dradelio.mobsite.getway.domain.protocol.order.SubmitSpotOrderReq;
import com.dradelio.mobsite.getway.domain.protocol.order.model.OrderShopInfo;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ScanGoodsListActivity extends BaseActivity implements
		View.OnClickListener{
	private HeaderBar headerBar;
	private LinearLayout goodsContainer;
	private TextView totalPriceView;
	CheckBox allSelectedBox;
	private Button scanButton;
	private Button balanceButton;
	int selectedCount;

	/**
	 * Ids come from ViewUtils.nextId when a row is inflated. All row lookups go through these
	 * maps, so a row that was not registered here cannot be updated later.
	 */
	private Map<Long, Integer> shopViewIds;//shopId -> viewId
	private Map<String, Integer> goodsViewIds;//goodsSku -> viewId
	/**
	 * Ordered ids of the goods rows that toggleEditMode walks; onNewIntent removes the id of a
	 * replaced row from this list.
	 */
	private List<Integer> goodsViewIdList;
	private SparseArray<ScanGoodsInfoBean> goodsBeansByViewId;//viewId -> goodsBean
	/**
	 * addGoodsView keeps one entry per bean: an equal bean is removed first and the new one is
	 * appended at the end.
	 */
	List<ScanGoodsInfoBean> goodsList;
	/**
	 * The data that totals, selection and order building read; it is saved under "save_list" and
	 * restored in onCreate.
	 */
	ArrayList<ScanShopInfoBean> shopList;

	LightProgressDialog progressDialog;
	boolean editMode;
	/**
	 * hideKeyboard treats 0 as "no tracked field" and then only hides the soft keyboard.
	 */
	int focusedViewId;
	static final Long MIN_AMOUNT = 1l;
	static final Long MAX_AMOUNT = 99999999l;
	/**
	 * Replaced by a fresh request on every balance click that passes the empty-selection check.
	 */
	SubmitSpotOrderReq submitOrderReq;

	/**
	 * Inflates a goods row and registers it under its view id and its decoded SKU. Index -1
	 * appends to the container; any other value inserts at that child position. The view is
	 * returned so callers can place a divider relative to it. Only layout is done here, so callers
	 * must call bindGoodsView afterwards.
	 */
	private View addGoodsView(ScanGoodsInfoBean bean, int index) {
		View view = LayoutInflater.from(this).inflate(
				R.layout.scan_goods_view, null);
		int viewId = ViewUtils.nextId();
		view.setId(viewId);
		goodsViewIdList.add(viewId);
		goodsBeansByViewId.put(viewId,bean);
		goodsViewIds.put(bean.getDecodeSku(), viewId);
		// indexOf and remove rely on the bean's equals, so a re-scanned bean that equals an
		// existing one is moved to the end instead of being duplicated.
		int goodsIndex = goodsList.indexOf(bean);
		if (goodsIndex != -1) {
			goodsList.remove(bean);
		}
		goodsList.add(bean);
		if (index == -1) {
			goodsContainer.addView(view);
		} else {
			goodsContainer.addView(view, index);
		}

		return view;
	}

	/**
	 * The divider is not registered in any lookup map; its position follows the same -1 append
	 * convention.
	 */
	private void addDividerView(int index) {
		View view = LayoutInflater.from(this).inflate(
				R.layout.scan_divider_view, null);

		view.setOnClickListener(new ScanGoodsListRetryClickListener(ScanGoodsListActivity.this));
		int viewId = ViewUtils.nextId();
		view.setId(viewId);

		if (index == -1) {
			goodsContainer.addView(view);
		} else {
			goodsContainer.addView(view, index);
		}
	}

	// 去掉开头的0
	static void trimLeadingZeros(Editable editable) {
		while (editable.toString().startsWith("0")) {
			editable = editable.delete(0, 1);
		}
	}

	// 根据店铺和商品的选中状态更新全选框
	static void updateAllSelectedBox(ScanGoodsListActivity activity, boolean allSelected) {
		if (allSelected) {
			for (ScanShopInfoBean shopBean : activity.shopList) {
				// The inner loop's break only leaves the goods loop, so this check stops the shop
				// loop once a goods item has failed.
				if (!allSelected) {
					break;
				}
				if (!shopBean.isSelected()) {
					allSelected = false;
					break;
				}
				for (ScanGoodsInfoBean goodsBean : shopBean.getGoodsInfoList()) {
					if (!goodsBean.isSelected() && !goodsBean.isInvalid()) {
						allSelected = false;
						break;
					}
				}
			}
		}
		activity.allSelectedBox.setChecked(allSelected);
	}

	/**
	 * The row is found by decoded SKU, so the bean must already have gone through addGoodsView.
	 * The tip appears only when there is a message and the price summary is hidden, which in
	 * practice means an editable row.
	 */
	private void showGoodsError(ScanGoodsInfoBean goodsBean) {
		View view = findViewById(goodsViewIds.get(goodsBean.getDecodeSku()));
		TextView errorView = (TextView) view.findViewById(R.id.tv_error_tip);
		String errorMsg = goodsBean.getErrorMsg();
		if(StringUtils.isEmpty(errorMsg) || view.findViewById(R.id.tv_price_amount).getVisibility() == View.VISIBLE){
			errorView.setVisibility(View.GONE);
		}else{
			errorView.setVisibility(View.VISIBLE);
			errorView.setText(errorMsg);
		}
	}
	/**
	 * Needs addShopView to have registered the shop id first, otherwise the map lookup has no view
	 * id to find.
	 */
	private void bindShopView(ScanShopInfoBean shopBean) {
		View shopView = goodsContainer.findViewById(shopViewIds.get(shopBean
				.getShopId()));
		shopView.setOnClickListener(new ScanGoodsListReloadClickListener(ScanGoodsListActivity.this));
		CheckBox shopCheckBox = (CheckBox) shopView.findViewById(R.id.cb_shop_name);
		TextView shopNameView = (TextView) shopView.findViewById(R.id.tv_shop_name);
		TextView supportCredit = (TextView) shopView.findViewById(R.id.tv_support_credit);
		shopNameView.setText(shopBean.getShopName());
		shopCheckBox.setChecked(shopBean.isSelected());
		shopCheckBox.setOnClickListener(new ScanShopSelectAllClickListener(ScanGoodsListActivity.this,shopBean));
		supportCredit.setVisibility(shopBean.isSupportCredit() ? View.VISIBLE
				: View.GONE);
	}
	/**
	 * Records shopId -> viewId; a second shop with the same id overwrites the mapping, and later
	 * lookups then reach only the newer row.
	 */
	private void addShopView(ScanShopInfoBean bean, int index) {
		View view = LayoutInflater.from(this).inflate(
				R.layout.scan_shop_view, null);
		int viewId = ViewUtils.nextId();
		view.setId(viewId);
		shopViewIds.put(bean.getShopId(), viewId);
		if (index == -1) {
			goodsContainer.addView(view);
		} else {
			goodsContainer.addView(view, index);
		}
	}
	/**
	 * Fills a registered goods row from the bean. The summary text is the scan_price_amount
	 * resource formatted with price, unit and amount, then rendered as HTML. Invalid goods show
	 * the invalid icon instead of the checkbox. The price field gets a generic watcher, while the
	 * amount field gets a watcher and focus listeners tied to this bean. The method ends with
	 * showGoodsError, whose result depends on the current visibility of the summary.
	 */
	private void bindGoodsView(ScanShopInfoBean shopBean,
			final ScanGoodsInfoBean goodsBean) {
		View view = findViewById(goodsViewIds.get(goodsBean.getDecodeSku()));
		view.setOnClickListener(new ScanGoodsListCloseClickListener(ScanGoodsListActivity.this));
		ImageView goodsIconView = (ImageView) view
				.findViewById(R.id.iv_goods_icon);
		TextView goodsTitleView = (TextView) view
				.findViewById(R.id.tv_goods_title);
		CheckBox goodsCheckBox = (CheckBox) view
				.findViewById(R.id.cb_goods);
		ImageView goodsInvalidView = (ImageView) view
				.findViewById(R.id.iv_invalid);
		TextView goodsAttrView = (TextView) view
				.findViewById(R.id.tv_goods_attr);
		TextView priceUnitView = (TextView) view
				.findViewById(R.id.tv_price_unit);
		TextView unitView = (TextView) view
				.findViewById(R.id.tv_unit);
		String iconUrl = goodsBean.getGoodsIconUrl();
		if (iconUrl != null) {
			ImageLoader.getInstance().displayImage(iconUrl, goodsIconView,
					BaseApplication.imageOptions);
		}
		goodsTitleView.setText(goodsBean.getGoodsTitle());
		goodsAttrView.setText(goodsBean.getAttr());
		priceUnitView.setText("元/" + goodsBean.getUnit());
		unitView.setText(goodsBean.getUnit());
		TextView priceAmount = (TextView) view
				.findViewById(R.id.tv_price_amount);
		priceAmount.setText(Html.fromHtml(String.format(getResources().getString(R.string.scan_price_amount),
				goodsBean.getNewPrice(), goodsBean.getUnit(), goodsBean.getNewAmount()+"")));
		//处理是否失效
		if (goodsBean.isInvalid()) {
			goodsInvalidView.setVisibility(View.VISIBLE);
			goodsCheckBox.setVisibility(View.GONE);
		} else {
			goodsInvalidView.setVisibility(View.GONE);
			goodsCheckBox.setVisibility(View.VISIBLE);
		}
		EditText editPriceView = (EditText) view.findViewById(R.id.et_price);
		EditText editNumberView = (EditText) view.findViewById(R.id.et_amount);
		editPriceView.setText(goodsBean.getNewPrice());
		// Putting the cursor after the last character lets typing continue at the end; getNewPrice
		// must not be null here because its length is taken.
		editPriceView.setSelection(goodsBean.getNewPrice().length());
		editNumberView.setText(goodsBean.getNewAmount()+"");
		editNumberView.setSelection((goodsBean.getNewAmount()+"").length());
		editPriceView
				.setOnFocusChangeListener(new ScanGoodsPriceFocusListener(ScanGoodsListActivity.this,editPriceView,goodsBean));
		editPriceView.addTextChangedListener(new BaseTextWatcher());
		editNumberView.setOnFocusChangeListener(new ScanGoodsAmountFocusListener(ScanGoodsListActivity.this,editNumberView,goodsBean));
		editNumberView.addTextChangedListener(new ScanGoodsAmountTextWatcher(ScanGoodsListActivity.this,goodsBean));

		//选中状态
		goodsCheckBox.setChecked(goodsBean.isSelected());
		goodsCheckBox.setOnClickListener(new ScanShopCheckClickListener(ScanGoodsListActivity.this,goodsBean,shopBean));
		showGoodsError(goodsBean);
	}
	/**
	 * Refreshes a single part of an already-bound row, chosen by the field code; a code not listed
	 * falls through and changes nothing.
	 */
	final void updateGoodsField(ScanGoodsInfoBean model, int field) {
		View view = findViewById(goodsViewIds.get(model.getDecodeSku()));
		CheckBox checkBoxView = (CheckBox) view.findViewById(R.id.cb_goods);
		switch (field) {
		case 102:
			// 选中状态
			checkBoxView.setChecked(model.isSelected());
			break;
		case 101:
			// 数量
			EditText editNumberView = (EditText) view.findViewById(R.id.et_amount);
			editNumberView.setText(model.getNewAmount()+"");
			editNumberView.setSelection((model.getNewAmount()+"").length());
			break;
		case 103:
			// 是否失效
			ImageView goodsInvalidView = (ImageView) view
					.findViewById(R.id.iv_invalid);
			boolean isInvalid = model.isInvalid();
			goodsInvalidView.setVisibility(isInvalid ? View.VISIBLE
					: View.GONE);
			checkBoxView.setVisibility(isInvalid ? View.GONE : View.VISIBLE);
			break;
		case 100:
			// 价格
			EditText editPriceView = (EditText) view.findViewById(R.id.et_price);
			editPriceView.setText(model.getNewPrice());
			editPriceView.setSelection(model.getNewPrice().length());
			break;
		case 105:
			// 价格和数量文字
			TextView priceAmount = (TextView) view
					.findViewById(R.id.tv_price_amount);
			priceAmount.setText(Html.fromHtml(String.format(getResources().getString(R.string.scan_price_amount),
					model.getNewPrice(), model.getUnit(), model.getNewAmount()+"")));
			break;
		case 104:
			// 错误提示
			showGoodsError(model);
			break;
		}
	}
	/**
	 * An invalid shop's checkbox is made INVISIBLE rather than GONE, so the shop name keeps its
	 * position.
	 */
	final void updateShopCheck(ScanShopInfoBean shopBean) {
		View shopView = goodsContainer.findViewById(shopViewIds.get(shopBean
				.getShopId()));
		CheckBox shopCheckBox = (CheckBox) shopView
				.findViewById(R.id.cb_shop_name);
		shopCheckBox.setChecked(shopBean.isSelected());
		shopCheckBox.setVisibility(shopBean.isInvalid()?View.INVISIBLE:View.VISIBLE);
	}
	/**
	 * Resets every lookup and then, for each shop, appends its row followed by its goods rows. A
	 * divider is added after every shop except the last; for example, with two shops only one
	 * divider is added, after the first shop's goods.
	 */
	@SuppressLint("UseSparseArrays")
	private void buildViews() {
		shopViewIds = new HashMap<Long, Integer>();
		goodsViewIds = new HashMap<String, Integer>();
		goodsViewIdList = new ArrayList<Integer>();
		goodsBeansByViewId = new SparseArray<ScanGoodsInfoBean>();
		goodsList = new ArrayList<ScanGoodsInfoBean>();
		for (ScanShopInfoBean shopBean : shopList) {
			addShopView(shopBean, -1);
			bindShopView(shopBean);
			for (ScanGoodsInfoBean goodsBean : shopBean.getGoodsInfoList()) {
				addGoodsView(goodsBean, -1);
				bindGoodsView(shopBean, goodsBean);
			}
			if(shopList.indexOf(shopBean) != shopList.size()-1)
				addDividerView(-1);
		}
	}
	/**
	 * Flips the mode and relabels the header button. For each goods row with a visible error tip,
	 * the tip is hidden and both edit fields are reset to the bean's stored price and amount,
	 * which drops whatever rejected text was typed.
	 */
	final void toggleEditMode() {
		editMode = !editMode;
		headerBar.setRightBtn2Text(editMode ? "完成" : "编辑");
		boolean showPriceAmount;
		for (int viewId : goodsViewIdList) {
			View view = findViewById(viewId);
			View invalidView = view.findViewById(R.id.iv_invalid);
			View errorTip = view.findViewById(R.id.tv_error_tip);
			if (errorTip.getVisibility() == View.VISIBLE) {
				errorTip.setVisibility(View.GONE);
				ScanGoodsInfoBean model = goodsBeansByViewId.get(viewId);
				EditText editPriceView = (EditText) view
						.findViewById(R.id.et_price);
				EditText editNumberView = (EditText) view
						.findViewById(R.id.et_amount);
				editPriceView.setText(model.getNewPrice());
				editPriceView.setSelection(model.getNewPrice().length());
				editNumberView.setText(model.getNewAmount()+"");
				editNumberView.setSelection((model.getNewAmount()+"").length());
			}
			// Invalid rows always keep the read-only summary. For example, a valid row entering
			// edit mode shows its price and amount editors, while an invalid row keeps the summary
			// and never shows an error tip.
			showPriceAmount = invalidView.getVisibility() != View.GONE
					|| !editMode;
			view.findViewById(R.id.tv_price_amount).setVisibility(
					showPriceAmount ? View.VISIBLE : View.GONE);
			view.findViewById(R.id.ll_price_edit).setVisibility(
					showPriceAmount ? View.GONE : View.VISIBLE);
			view.findViewById(R.id.ll_amount_edit).setVisibility(
					showPriceAmount ? View.GONE : View.VISIBLE);
			if (showPriceAmount)
				view.findViewById(R.id.tv_error_tip).setVisibility(View.GONE);
		}
	}

	/**
	 * Sums amount times price in cents over goods that are selected and not invalid. The toCents
	 * string is parsed as a long, so for example an amount of 3 with a cents value of 1250 adds
	 * 3750. formatYuan turns the sum into the displayed total.
	 */
	final void updateTotalPrice() {
		Long newSum = 0l;
		for (ScanShopInfoBean shop : shopList) {
			for (ScanGoodsInfoBean goods : shop.getGoodsInfoList()) {
				if (goods.isSelected() && !goods.isInvalid()) {
					//元转分
					newSum += goods.getNewAmount()
							* Long.parseLong(MoneyUtils.toCents(goods.getNewPrice()));
				}
			}
		}
		totalPriceView.setText("总计" + AppUtils.formatYuan(newSum));
	}
	/** The balance (submit) button at the bottom. */
	final void setSubmitEnabled(boolean enabled) {
		balanceButton.setEnabled(enabled);
	}

	final void hideKeyboard() {
		// Clearing focus from the tracked field triggers its focus-change listener before the
		// keyboard goes away; focus then moves to the container.
		if (focusedViewId != 0) {
			findViewById(focusedViewId).clearFocus();
			goodsContainer.requestFocus();
		}
		InputMethodManager imManager = ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE));
		if (imManager.isActive()) {
			imManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
		}
	}

	/**
	 * Resets only the flag: the header text and the rows are left as they are, and the method
	 * always returns false.
	 */
	static boolean exitEditMode(ScanGoodsListActivity activity) {
		activity.editMode = false;
		return false;
	}

	/**
	 * Built during field initialization with this activity and handed to every ScanPayDialog
	 * opened from the balance button.
	 */
	PayTypeListener submitListener = new ScanGoodsPayTypeCallback(this);

	/**
	 * Only request 201 is handled. The result goes to PaymentLauncher first, then a toast is shown
	 * for the three known result codes. For any result code, the orders screen is opened and this
	 * activity finishes.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if(requestCode==201){
			PaymentLauncher.onPayResult(resultCode, data);
			switch (resultCode) {
			case 1002:
				Toast.makeText(this, "交易成功", Toast.LENGTH_SHORT).show();
				break;
			case 1001:
				Toast.makeText(this, "交易失败", Toast.LENGTH_SHORT).show();
				break;
			case 1000:
				Toast.makeText(this, "交易取消", Toast.LENGTH_SHORT).show();
				break;
			}
			Intent intent = new Intent();
			intent.setClass(this,  MyOrdersActivity.class);
			startActivity(intent);
			finish();
		}
	}

	/**
	 * Back goes through the discard dialog, the same path as the header's left button, instead of
	 * finishing right away.
	 */
	@Override
	public void onBackPressed() {
		ViewUtils.showDiscardDialog(ScanGoodsListActivity.this);
	}
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.btn_scan_code:
				// scanButton点击
				startActivity(CaptureActivity.class);
				break;
			case R.id.tv_headerbar_left:
				// 信息头左边点击
				ViewUtils.showDiscardDialog(ScanGoodsListActivity.this);
				break;
			case R.id.tv_haderbar_right2:
				// 信息头右边点击
				hideKeyboard();
				toggleEditMode();
				break;
			// The checkbox has already toggled when onClick runs, so isChecked reads the new
			// state. That state is pushed to every shop and goods item, invalid ones included,
			// before the total is recomputed.
			case R.id.cb_all_selected:
				// 全选点击
				boolean selected = allSelectedBox.isChecked();
				for (ScanShopInfoBean shopBean : shopList) {
					shopBean.setSelected(selected);
					updateShopCheck(shopBean);
					for (ScanGoodsInfoBean goodsBean : shopBean.getGoodsInfoList()) {
						goodsBean.setSelected(selected);
						updateGoodsField(goodsBean, 102);
					}
				}
				updateTotalPrice();
				break;
			// Builds the order from shopList, not from the views, so values typed into a field
			// take part only if they reached the beans; hideKeyboard runs first to clear the
			// focused field.
			case R.id.btn_balance:
				// 结算点击
				hideKeyboard();
				submitOrderReq = new SubmitSpotOrderReq();
				List<OrderShopInfo> orderShopInfos = new ArrayList<OrderShopInfo>(
						shopList.size());
				int creditShopCount = 0;
				for (ScanShopInfoBean shopBean : shopList) {
					if (shopBean.isInvalid()) {
						continue;
					}
					OrderShopInfo orderShopInfo = new OrderShopInfo();
					orderShopInfo.setId(shopBean.getShopId());
					List<ScanGoodsInfoBean> goodsInfoList = shopBean.getGoodsInfoList();
					List<OrderItem> orderItems = new ArrayList<OrderItem>(goodsInfoList.size());
					for (ScanGoodsInfoBean goodsBean : goodsInfoList) {
						if (goodsBean.isInvalid() || !goodsBean.isSelected()) {
							//过虑失效和不被选中的商品
							continue;
						}
						OrderItem orderItem = new OrderItem();
						orderItem.setProductId(goodsBean.getGoodsId());
						orderItem.setSku(goodsBean.getEncodeSku());
						orderItem.setAmount(Integer.parseInt(goodsBean.getNewAmount()+""));
						// The stored original price is passed unchanged, while the edited price is
						// converted to cents.
						orderItem.setPrice(goodsBean.getPrice());
						orderItem.setNewPrice(Long.valueOf(MoneyUtils.toCents(goodsBean.getNewPrice())));
						orderItems.add(orderItem);
					}
					// Shops with no selected valid goods are left out, and only shops that made it
					// into the order are counted for credit support.
					if (orderItems.size() > 0) {
						orderShopInfo.setOrderItems(orderItems);
						orderShopInfos.add(orderShopInfo);
					}else
						continue;
					if (shopBean.isSupportCredit()) {
						creditShopCount++;
					}
				}
				if (orderShopInfos.size() == 0) {
					AppUtils.showToast("请选择需要购买的商品");
					break;
				}
				// 弹出dialog
				submitOrderReq.setOrderShopInfos(orderShopInfos);
				// Compares credit-supporting shops with shops in the order: for example, 1 of 2
				// gives 2, 0 of 2 gives 3, and 2 of 2 gives 1.
				int initPayType = 1;
				if (creditShopCount == 0)// 不支持信用支付
					initPayType = 3;
				else if (creditShopCount < orderShopInfos.size())// 部分支持信用支付
					initPayType = 2;
				else
					// 全部支持
					initPayType = 1;
				ScanPayDialog sp = new ScanPayDialog(this,submitListener,
						initPayType);
				sp.show();
				break;
		}
	}

	/**
	 * Wires the header and bottom controls to onClick, then builds the rows and the total from
	 * shopList.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_scan_goods_list);
		headerBar = (HeaderBar) findViewById(R.id.header_bar_view);
		headerBar.setTitle("扫码清单");
		headerBar.setBackLeftBtnClickListener(this);
		headerBar.setRightBtn2Text("编辑");
		headerBar.setRightBtn2ClickListener(this);

		goodsContainer = (LinearLayout) findViewById(R.id.ll_goods_container);
		totalPriceView = (TextView) findViewById(R.id.tv_total_price);
		allSelectedBox = (CheckBox) findViewById(R.id.cb_all_selected);
		allSelectedBox.setOnClickListener(this);
		scanButton = (Button) findViewById(R.id.btn_scan_code);
		scanButton.setOnClickListener(this);
		balanceButton = (Button) findViewById(R.id.btn_balance);
		balanceButton.setOnClickListener(this);

		if (progressDialog == null) {
			progressDialog = LightProgressDialog.create(this);
		}
		/**
		 * 如果是保存之前的信息，则直接创建布局，如果是添加新的信息，先添加再创建布局
		 */
		if (savedInstanceState != null
				&& savedInstanceState
						.getParcelableArrayList("save_list") != null
				&& savedInstanceState.getParcelableArrayList("save_list")
						.size() > 0) {
			// 保存信息直接创建店信息和商品信息到布局中
			shopList = savedInstanceState.getParcelableArrayList("save_list");
		} else {
			// 添加新的信息到列表中去
			shopList = new ArrayList<ScanShopInfoBean>();
			// A fresh start holds exactly the one shop carried in the intent extra.
			Intent intent = getIntent();
			ScanShopInfoBean shopInfoBean = (ScanShopInfoBean) intent
					.getSerializableExtra("ScanShopInfoBean");
			intent.getBooleanExtra("isBuy", false);
			shopList.add(shopInfoBean);
		}
		buildViews();
		updateTotalPrice();
	}

	/**
	 * Merges one scanned item; shops are matched by equals and only the first goods item of the
	 * incoming shop is used. A new shop is appended to shopList, but its rows go to the top: shop
	 * at child 0, goods at 1, and a divider right below. For an existing shop, an equal goods item
	 * is removed from both the list and the container, and the new row is inserted just below the
	 * shop row.
	 */
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// 带新的数据过来案件进入
		// 判断商店id没有的话则新建
		// 判断商品是否已存在，存在则删除原有的，再添加新的
		// 更新总价格
		ScanShopInfoBean shopInfoBean = (ScanShopInfoBean) intent
				.getSerializableExtra("ScanShopInfoBean");
		// 判断店是否存在，如果存在则有布局分隔，如果不存在则有添加新的分隔
		int shopIndex = shopList.indexOf(shopInfoBean);
		// 获取传递过来的商品信息
		// 如果shopIndex等于-1，则没有店存在，这里只取第一件商品信息
		ScanGoodsInfoBean goodsnfoBean = shopInfoBean.getGoodsInfoList()
				.get(0);
		if (shopIndex == -1) {
			// 添加新的店铺到现有的列表中
			shopList.add(shopInfoBean);
			// 插到最前面
			addShopView(shopInfoBean, 0);
			// 把第一件商品也显示出来同时把他的位置取出来
			// 返回添加商品的布局，带入下面的index参数里去用
			View v = addGoodsView(goodsnfoBean, 1);
			// 在下面添加一个分隔线(将分隔线添加到商品布局的下面)
			addDividerView(goodsContainer.indexOfChild(v) + 1);
			bindShopView(shopInfoBean);
		} else {
			// 取出老的店铺，把商品添加到后面
			ScanShopInfoBean oldShop = shopList.get(shopIndex);
			// 取出店铺下的商品列表
			List<ScanGoodsInfoBean> oldGoodsList = oldShop.getGoodsInfoList();
			int goodsIndex = oldGoodsList.indexOf(goodsnfoBean);
			if (goodsIndex != -1) {
				oldGoodsList.remove(goodsnfoBean);
				// 移除以前的布局
				int oldViewId = goodsViewIds.get(goodsnfoBean.getDecodeSku());
				View oldView = findViewById(oldViewId);
				goodsContainer.removeView(oldView);
				// 以前捆绑的布局记录删除
				goodsViewIdList.remove(new Integer(oldViewId));
			}
			// 在列表里加上新的商品
			oldShop.setInvalid(false);
			oldGoodsList.add(goodsnfoBean);
			// 将添加到后面的商品添加到店铺下面存在的位置
			View shopView = findViewById(shopViewIds.get(shopInfoBean
					.getShopId()));
			addGoodsView(goodsnfoBean,
					goodsContainer.indexOfChild(shopView) + 1);
		}
		// For an existing shop this resolves to the stored instance, not the incoming bean, so
		// binding and selection use the list's copy.
		ScanShopInfoBean listedShop = shopList.get(shopList.indexOf(shopInfoBean));
		//绑定第一项商品的信息
		bindGoodsView(listedShop, goodsnfoBean);
		// The shop counts as selected only if every non-invalid goods item under it is selected;
		// invalid goods are ignored, as in updateAllSelectedBox.
		boolean shopSelected = true;
		// 判断店铺下面的商品是否全选
		for (ScanGoodsInfoBean goodsInfoBean : listedShop.getGoodsInfoList()) {
			if (!goodsInfoBean.isSelected() && !goodsInfoBean.isInvalid()) {
				shopSelected = false;
				break;
			}
		}
		listedShop.setSelected(shopSelected);
		updateShopCheck(listedShop);
		updateTotalPrice();
	}

	// 数据的保存
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		outState.putParcelableArrayList("save_list", shopList);
		super.onSaveInstanceState(outState);
	}
}
