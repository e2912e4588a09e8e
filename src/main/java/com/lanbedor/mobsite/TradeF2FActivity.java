/*
 * Drives a face-to-face trade screen for one product whose id arrives as an intent extra. onResume
 * starts loadData, which fires two parallel requests (product introduction and sale info); each
 * reply goes through applySaleInfoResult, which sets a bit in selectedMask and builds the screen
 * once both bits are present. refreshStock then recomputes the allowed count range, the stock text
 * and the unit price from the selected attribute tags. The buy button leads through a login check
 * and pay-type choice to submitOrder. The add button leads to goToScanGoodsList instead. Login
 * results come back through onActivityResult.
 */
package com.lanbedor.mobsite;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.lanbedor.analytics.MobDiliAgent;
import com.lanbedor.mobsite.componets.HeaderBar;
import com.lanbedor.mobsite.componets.ScanPayDialog;
import com.lanbedor.mobsite.domain.ScanShopInfoBeanAdapter;
import com.lanbedor.mobsite.net.ApiClient;
import com.lanbedor.mobsite.payment.PaymentLauncher;
import com.lanbedor.mobsite.pricing.PriceCalculator;
import com.lanbedor.mobsite.third.me.kaede.tagview.TagView;
import com.lanbedor.mobsite.third.me.kaede.tagview.Tag;
import com.lanbedor.mobsite.third.zxing.CaptureActivity;
import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.mobsite.util.ErrorReporter;
import com.lanbedor.mobsite.util.MoneyUtils;
import com.lanbedor.mobsite.util.PrefsUtil;
import com.lanbedor.mobsite.widget.LightProgressDialog;
import com.lanbedor.mobsite.widget.input.BaseTextWatcher;
import com.lanbedor.mobsite.widget.input.DecimalRangeFocusListener;
import com.lanbedor.sdk.common.util.StringUtils;
import com.lanbedor.sdk.common.util.ToastUtil;
import com.dradelio.mobsite.getway.domain.common.enums.OrderPayTypeEnum;
import com.dradelio.mobsite.getway.domain.protocol.Attribute;
import com.dradelio.mobsite.getway.domain.protocol.AttributeValue;
import com.dradelio.mobsite.getway.domain.protocol.OrderItem;
import com.dradelio.mobsite.getway.domain.protocol.ProductIntroduction;
import com.dradelio.mobsite.getway.domain.protocol.ProductSaleInfo;
import com.dradelio.mobsite.getway.domain.protocol.SKUInfo;
import com.dradelio.mobsite.getway.domain.protocol.cart.GetProductSaleInfoReq;
import com.dradelio.mobsite.getway.domain.protocol.cart.GetProductSaleInfoResp;
import com.dradelio.mobsite.getway.domain.protocol.detail.GetProductBuyedCountReq;
import com.dradelio.mobsite.getway.domain.protocol.detail.GetProductBuyedCountResp;
import com.dradelio.mobsite.getway.domain.protocol.detail.GetProductIntroductionReq;
import com.dradelio.mobsite.getway.domain.protocol.detail.GetProductIntroductionResp;
import com.dradelio.mobsite.getway.domain.protocol.order.SubmitSpotOrderReq;
import com.dradelio.mobsite.getway.domain.protocol.order.SubmitSpotOrderResp;
import com.dradelio.mobsite.getway.domain.protocol.order.model.OrderShopInfo;
import com.dradelio.mobsite.getway.domain.protocol.order.model.OrderSumInfo;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TradeF2FActivity extends BaseActivity {

	private static final String TAG = TradeF2FActivity.class.getSimpleName();
	
	/**
	 * Intent extra key whose value must be a numeric product id string, because loadData parses it
	 * with Long.valueOf and Long.parseLong.
	 */
	public static final String EXTRA_GOODS_ID = TradeF2FActivity.class.getSimpleName() + ".extra.key.goods_id";
	
	/**
	 * Set once in onCreate; a missing extra finishes the activity before any request can use it.
	 */
	private String goodsId;

	// 商品信息视图
	private HeaderBar headerBar;
	private ImageView goodsIcon;
	private TextView goodsTitleText;
	private TextView goodsDescriptionText;

	// 标签视图
	private TextView category1Text;
	private TagView category1TagView;
	private TextView category2Text;
	private TagView category2TagView;
	
	/**
	 * Unit price in yuan as typed text; submitOrder and goToScanGoodsList convert it to cents with
	 * MoneyUtils.toCents.
	 */
	private EditText priceEdit;
	private ImageView onSaleIcon;
	private TextView priceLabel;
	private TextView countHintText;
	/**
	 * Whole-number purchase count; validateInput and submitOrder parse it with Long.valueOf and
	 * Integer.valueOf.
	 */
	private EditText countEdit;
	private TextView unitText;
	private TextView warningText;

	private TextView totalPriceText;
	
	Button buyButton;
	Button addToListButton;
	
	/**
	 * Both are filled by the loadData callbacks, and saleInfo is replaced again by the post-login
	 * refetch in onActivityResult; most handlers dereference them, so they assume the load
	 * finished.
	 */
	ProductIntroduction productIntroduction;
	ProductSaleInfo saleInfo;

	// 请求结果
	private static final int RESULT_SUCCESS = 0;
	/**
	 * Outcome codes passed to applySaleInfoResult: FAILD and NETWORKERR show the retry view,
	 * INVALID shows the invalid-goods view permanently, SUCCESS marks data as loaded.
	 */
	private static final int RESULT_FAILD = 1;
	private static final int RESULT_NETWORKERR = 2;
	private static final int RESULT_INVALID = 3;

	// 数据类型
	private static final int DATA_PRODUCT_INTRO = 0;
	/**
	 * Tells applySaleInfoResult which bit of selectedMask to set: intro sets 0x0001, sale info
	 * sets 0x0010, SKU sets 0x0100.
	 */
	private static final int PRODUCT_SALE_INFO = 1;
	private static final int PRODUCT_SKU = 2;

	// 需要的数据：商品介绍 | 销售信息
	int requiredMask = 0x0001 | 0x0010;
	/**
	 * Accumulates the bits of replies that succeeded; isMaskComplete requires it to equal
	 * requiredMask exactly, so only intro plus sale info (0x0011) counts as complete.
	 */
	private int selectedMask = 0x0000;

	/**
	 * Created fresh each time the data becomes complete; refreshStock, submitOrder and
	 * goToScanGoodsList all read prices and SKUs from it, so they must not run before
	 * applySaleInfoResult has built it.
	 */
	PriceCalculator priceCalculator;

	/**
	 * Builds one selectable tag for an attribute value; the tag id is the value's id narrowed to
	 * int, and getSelectedSkuIds later widens it back to a Long to look up SKUs.
	 */
	private Tag createPriceTagItem(final AttributeValue item) {
		Tag ret = new Tag(item.getId().intValue(), item.getName());
		ret.selectedTagTextColor = Color.parseColor("#23ac38");
		ret.tagTextSize = 15;
		ret.tagTextColor = Color.parseColor("#666666");
		ret.layoutColor = Color.parseColor("#ffffff");
		ret.backgroundResId = R.drawable.border_all;
		return ret;
	}

	/**
	 * The tag currently chosen in the first and second attribute rows, set by selectTag; null
	 * means that row has no selection yet.
	 */
	Tag selectedFirstTag;
	Tag selectedSecondTag;

	/**
	 * Set when the server reports that this special product was already bought; refreshStock then
	 * leaves the buy button disabled.
	 */
	boolean purchasedOnce = false;
	/**
	 * Once true it stays true, so every later result, even a success, shows the invalid-goods view
	 * instead.
	 */
	private boolean goodsInvalid = false;

	/**
	 * Index 0 is the minimum purchasable count, index 1 the available stock; stock below minimum
	 * means the product cannot be bought. refreshStock replaces it, validateInput checks the count
	 * against it.
	 */
	private long[] stockRange = new long[] { 1, 0 };

	/**
	 * Always requests both pieces of data again. A bit from an earlier success is simply set
	 * again, so a retry after a partial failure still completes the mask.
	 */
	final void loadData() {
		// 隐藏掉所有状态页面
		dismissStateViews();
		// The loading view goes into the shared error container that showNetworkError and
		// showInvalidGoods also use.
		showLoadingView((ViewGroup) findViewById(R.id.layout_error_container));

		GetProductIntroductionReq req = new GetProductIntroductionReq();
		req.setId(Long.valueOf(goodsId));
		ApiClient.postJson(this, "/mobsiteApp/goods/getIntroductionById.do",
				req, new ApiResponseHandler<GetProductIntroductionResp>(
						GetProductIntroductionResp.class) {

					@Override
					public void onSuccess(GetProductIntroductionResp resp) {
						productIntroduction = resp.getProductIntroduction();
						applySaleInfoResult(DATA_PRODUCT_INTRO, RESULT_SUCCESS);
					}

					@Override
					public void onFailure(int statusCode, String content) {
						applySaleInfoResult(DATA_PRODUCT_INTRO, RESULT_FAILD);
					}

					@Override
					public void onNetworkError() {
						applySaleInfoResult(DATA_PRODUCT_INTRO, RESULT_NETWORKERR);
					}
				});

		GetProductSaleInfoReq saleInfoReq = new GetProductSaleInfoReq();
		saleInfoReq.setProductId(Long.parseLong(goodsId));
		ApiClient.postJson(this, "/mobsiteApp/cart/getProductSaleInfo.do",
				saleInfoReq, new ApiResponseHandler<GetProductSaleInfoResp>(
						GetProductSaleInfoResp.class) {

					@Override
					public void onSuccess(GetProductSaleInfoResp resp) {
						saleInfo = resp.getProductSaleInfo();
						applySaleInfoResult(PRODUCT_SALE_INFO, RESULT_SUCCESS);
					}

					@Override
					public void onFailure(int statusCode, String content) {
						applySaleInfoResult(PRODUCT_SALE_INFO, RESULT_FAILD);
					}

					@Override
					public void onNetworkError() {
						applySaleInfoResult(PRODUCT_SALE_INFO, RESULT_NETWORKERR);
					}
				});
	}

	/**
	 * Created lazily and shared by submitOrder and the post-login sale-info refetches; each
	 * callback path dismisses it.
	 */
	LightProgressDialog loadingDialog;
	
	/**
	 * Builds a single-shop, single-item order from the current inputs. position 1, 2 and 3 select
	 * online, offline and credit payment; any other value leaves payType unset.
	 */
	private void submitOrder(final int position){
		SubmitSpotOrderReq submitSpotOrderReq = new SubmitSpotOrderReq();
		List<OrderItem> orderItems = new ArrayList<OrderItem>();
		OrderItem orderItem = new OrderItem();
		// The count text must already have passed validateInput, which every shown caller runs
		// first.
		orderItem.setAmount(Integer.valueOf(countEdit.getText().toString()));
		orderItem.setProductId(productIntroduction.getId());
		orderItem.setSku(priceCalculator.selectSku(getSelectedSkuIds()).getEncodeSku());
		// The server-side price comes from PriceCalculator for the chosen SKU and count, while
		// newPrice carries the user-edited unit price in cents.
		orderItem.setPrice(priceCalculator.calculatePrice(Integer.valueOf(countEdit.getText().toString()), getSelectedSkuIds()));
        orderItem.setNewPrice(Long.valueOf(MoneyUtils.toCents(priceEdit.getText().toString())));
		orderItems.add(orderItem);
		List<OrderShopInfo> orderShopInfoList = new ArrayList<OrderShopInfo>();
		OrderShopInfo orderShopInfo = new OrderShopInfo();
		orderShopInfo.setId(productIntroduction.getShopIntroduction().getId());
		orderShopInfo.setOrderItems(orderItems);
		orderShopInfoList.add(orderShopInfo);
		submitSpotOrderReq.setOrderShopInfos(orderShopInfoList);
		if (position == 1) {
			submitSpotOrderReq.setPayType(OrderPayTypeEnum.PAY_TYPE_ONLINE.getValue());	
		} else if (position == 2){
			submitSpotOrderReq.setPayType(OrderPayTypeEnum.PAY_TYPE_OFFLINE.getValue());	
		} else if (position == 3){
			submitSpotOrderReq.setPayType(OrderPayTypeEnum.PAY_TYPE_CREDIT.getValue());	
		} 
		if (loadingDialog == null) {
			loadingDialog = LightProgressDialog.create(this);
		}
		loadingDialog.show();
		ApiClient.postJson(this, "/mobsiteApp/order/submitSpotOrder.do",
				submitSpotOrderReq, new ApiResponseHandler<SubmitSpotOrderResp>(
						SubmitSpotOrderResp.class) {

					// Only success moves on to handleSubmitResult; failure and network errors just
					// close the dialog, leaving the form as it was.
					@Override
					public void onSuccess(SubmitSpotOrderResp resp) {
						loadingDialog.dismiss();
						handleSubmitResult(resp, position);
					}

					@Override
					public void onFailure(int statusCode, String content) {
						loadingDialog.dismiss();
					}

					@Override
					public void onNetworkError() {
						loadingDialog.dismiss();
					}
				});
	}

	/**
	 * Holds the activity lock so the mask update and screen setup do not interleave with
	 * refreshStock or updateTotalPrice, which hold the same lock.
	 */
	private synchronized void applySaleInfoResult(int type, int resultCode) {
		// 当前是无效商品或是无效状态时放弃更新界面
		if (resultCode == RESULT_INVALID || goodsInvalid) {
			showInvalidGoods();
			goodsInvalid = true;
			return;
		}
		// 当前请求失败时显示重试视图
		if (resultCode == RESULT_FAILD || resultCode == RESULT_NETWORKERR) {
			showNetworkError();
			return;
		}

		// 标记数据的完备状态
		if (resultCode == RESULT_SUCCESS) {
			switch (type) {
			case DATA_PRODUCT_INTRO:
				selectedMask = selectedMask | 0x0001;
				break;
			case PRODUCT_SALE_INFO:
				selectedMask = selectedMask | 0x0010;
				break;
			case PRODUCT_SKU:
				selectedMask = selectedMask | 0x0100;
				break;
			}

			// Both replies can arrive in either order; whichever completes the mask runs this
			// setup exactly once per load.
			if (isMaskComplete()) {
				// 数据齐全后初始化界面
				try {
					priceCalculator = new PriceCalculator();
					priceCalculator.setSaleInfo(saleInfo);
					// Only the first two attributes get a tag row; a null list leaves both rows
					// hidden.
					if (saleInfo.getAttributeList() != null) {
						if (saleInfo.getAttributeList().size() > 0) {
							category1Text.setText(saleInfo.getAttributeList().get(0).getName());
                            category1Text.setVisibility(View.VISIBLE);
							category1TagView.setVisibility(View.VISIBLE);
							category1TagView.removeAllTags();
							for (AttributeValue item : saleInfo.getAttributeList().get(0).getValues()) {
								category1TagView.addTag(createPriceTagItem(item));
							}
						}
						if (saleInfo.getAttributeList().size() >= 2) {
							category2Text.setText(saleInfo.getAttributeList().get(1).getName());
                            category2Text.setVisibility(View.VISIBLE);
							category2TagView.setVisibility(View.VISIBLE);
							category2TagView.removeAllTags();
							for (AttributeValue item : saleInfo.getAttributeList().get(1).getValues()) {
								category2TagView.addTag(createPriceTagItem(item));
							}
						}
					}

					// Uses the trimmed default picture if it is not blank, else the first entry of
					// the picture list, else null.
					ImageLoader.getInstance().displayImage(!StringUtils.isBlank(productIntroduction.getDefaultPic()) ? productIntroduction.getDefaultPic().trim() : (productIntroduction.getPictures() != null && productIntroduction.getPictures().size() > 0) ? productIntroduction.getPictures().get(0).trim() : null, goodsIcon, BaseApplication.imageOptions);
					goodsTitleText.setText(productIntroduction.getTitle());
					goodsDescriptionText.setText(String.format("库存量：%1$s%2$s", saleInfo.getStockNum(), productIntroduction.getUnit()));
					// Shows the sale-level minimum first; refreshStock right after may replace it
					// with a SKU-specific minimum.
					setMinCountHint(String.valueOf(saleInfo.getMinWholesale()), productIntroduction.getUnit());
					priceEdit.setText(String.valueOf(MoneyUtils.formatYuan(productIntroduction.getPrice())));
					unitText.setText(productIntroduction.getUnit());
					priceLabel.setText(String.format("元/%1$s", productIntroduction.getUnit()));
	
	
					refreshStock();
					updateTotalPrice();
	
					dismissStateViews();
				} catch (Exception e) {
					showNetworkError();
				}
			}
			return;
		}
	}

	/**
	 * Index 0 is the first attribute row and 1 the second; other indexes change nothing but still
	 * trigger a stock refresh.
	 */
	private void selectTag(int index, Tag tag) {
		if (index == 0) {
			selectedFirstTag = tag;
		} else if (index == 1) {
			selectedSecondTag = tag;
		}
		refreshStock();
	}

	/**
	 * Copies the stock and minimum wholesale of every SKU whose encoded SKU matches into saleInfo,
	 * then feeds the updated info back into the calculator before recomputing the range.
	 */
	private void updateSkuStock(SKUInfo sku) {
		for (SKUInfo item : saleInfo.getSkus()) {
			if (item.getEncodeSku().equals(sku.getEncodeSku())) {
				item.setStockNum(sku.getStockNum());
				item.setMinWholesale(sku.getMinWholesale());
			}
		}
		priceCalculator.setSaleInfo(saleInfo);
		refreshStock();
	}

	/**
	 * payType is the same position chosen in submitOrder. Online payment hands the summed amount
	 * and pay numbers to PaymentLauncher. Offline and credit record an analytics event and jump to
	 * the success screen.
	 */
	private void handleSubmitResult(SubmitSpotOrderResp resp, int payType) {
		if (payType == 1) {
			// 在线支付：汇总金额和支付单号后跳转支付
			ArrayList<String> payNos = new ArrayList<String>();
			long amount = 0L;
			// Sums realPayAmount over all returned orders; for two orders of 500 and 1200 it
			// passes "1700".
			for (OrderSumInfo info : resp.getOrderInfos()) {
				amount += info.getRealPayAmount();
				payNos.add(info.getPayNo());
			}
			PaymentLauncher.startPayment(this, new PaymentLauncher.OnPayListener() {
				@Override
				public void onPayFailed() {
					startActivity(new Intent(TradeF2FActivity.this, MyOrdersActivity.class));
					finish();
				}
			}, String.valueOf(amount), payNos);
		} else if (payType == 2) {
			StringBuilder orderIds = new StringBuilder();
			long amount = 0L;
			for (OrderSumInfo info : resp.getOrderInfos()) {
				orderIds.append(info.getOrderId());
				orderIds.append(",");
				amount = info.getRealPayAmount() + amount;
			}
			// Drops the trailing comma, so ids 11 and 12 become "11,12"; an empty order list
			// leaves an empty string.
			if (orderIds.length() > 0) {
				orderIds.deleteCharAt(orderIds.length() - 1);
			}
			Map<String, String> event = new HashMap<String, String>();
			event.put("time", "" + new Date().getTime());
			event.put("user_id", PrefsUtil.getString("key_tmp_ui"));
			// Offline payment is reported as "101" and credit payment (the branch below) as "100".
			event.put("pay_type", "101");
			event.put("pay_money", String.valueOf(amount));
			event.put("trade_id_list", orderIds.toString());
			MobDiliAgent.onEvent(BaseApplication.getAppContext(), "goods_pay_event", event);
			Intent intent = new Intent(this, SubmitScanSucActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			// Closes the scan list and scanner screens and this one before opening the success
			// screen, so back navigation does not return into the finished trade.
			BaseApplication.getInstance().finishActivity(ScanGoodsListActivity.class);
			BaseApplication.getInstance().finishActivity(CaptureActivity.class);
			finish();
			startActivity(intent);
		} else if (payType == 3) {
			StringBuilder orderIds = new StringBuilder();
			long amount = 0L;
			for (OrderSumInfo info : resp.getOrderInfos()) {
				orderIds.append(info.getOrderId());
				orderIds.append(",");
				amount = info.getRealPayAmount() + amount;
			}
			if (orderIds.length() > 0) {
				orderIds.deleteCharAt(orderIds.length() - 1);
			}
			Map<String, String> event = new HashMap<String, String>();
			event.put("time", "" + new Date().getTime());
			event.put("user_id", PrefsUtil.getString("key_tmp_ui"));
			event.put("pay_type", "100");
			event.put("pay_money", String.valueOf(amount));
			event.put("trade_id_list", orderIds.toString());
			MobDiliAgent.onEvent(BaseApplication.getAppContext(), "goods_pay_event", event);
			Intent intent = new Intent(this, SubmitScanSucActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			BaseApplication.getInstance().finishActivity(ScanGoodsListActivity.class);
			BaseApplication.getInstance().finishActivity(CaptureActivity.class);
			finish();
			startActivity(intent);
		}
	}

	/**
	 * For normal goods the count field is cleared and the hint names the minimum. Special goods
	 * get a plain label and the count pre-filled with the minimum, so every refreshStock resets
	 * the count field.
	 */
	private void setMinCountHint(String minCount, String unit) {
		countHintText.setText(String.format("采购数量需大于起批量%1$s%2$s", minCount, unit));
		if (isSpecialGoods() == false) {
			countEdit.setText("");
		} else {
			countHintText.setText("采购数量");
			countEdit.setText(String.valueOf(minCount));
		}
	}

	/**
	 * Returns false and opens LoginActivity when logged out; the requestCode lets onActivityResult
	 * resume the interrupted action after login.
	 */
	private boolean checkLogin(int requestCode) {
		boolean loggedIn;
		if (!AppUtils.isLoggedIn()) {
			startActivityForResult(new Intent(this, LoginActivity.class), requestCode);
			loggedIn = false;
		} else {
			loggedIn = true;
		}
		return loggedIn;
	}

	/**
	 * Computes price times count through BigDecimal with a scale-by-100 step. Price "12.5" and
	 * count "3" give 1250 × 3 / 100 = 37.5. Blank fields show 0. Non-numeric text makes
	 * Double.valueOf throw NumberFormatException.
	 */
	final synchronized void updateTotalPrice() {
		if (StringUtils.isBlank(countEdit.getText().toString()) || StringUtils.isBlank(priceEdit.getText().toString())) {
			totalPriceText.setText(String.format(getString(R.string.count_amount),
					0F));
		} else {
			BigDecimal amount = BigDecimal.valueOf(Double.valueOf(priceEdit.getText().toString())).multiply(
					new BigDecimal("100")).multiply(BigDecimal.valueOf(Double.valueOf(countEdit.getText().toString()))).divide(
					new BigDecimal("100"));
			totalPriceText.setText(String.format(getString(R.string.count_amount),
					amount));
		}
	}

	/**
	 * Special goods can only be bought at the fixed count through the buy button, so adding to the
	 * list and editing the count are blocked.
	 */
	final void lockSpecialPurchase() {
		addToListButton.setEnabled(false);
		addToListButton.setVisibility(View.GONE);
		countEdit.setEnabled(false);
		onSaleIcon.setVisibility(View.VISIBLE);
	}

	private TextView.OnEditorActionListener editorActionListener = new TextView.OnEditorActionListener() {

		@Override
		public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
			// DONE on the count field also recalculates the total. The price field only hides the
			// keyboard because its text watcher already updates the total on each change.
			if (actionId == EditorInfo.IME_ACTION_DONE) {
				if (countEdit.hasFocus()) {
					updateTotalPrice();
					InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(countEdit.getWindowToken(), 0);
					return true;
				} else if (priceEdit.hasFocus()) {
					InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(priceEdit.getWindowToken(), 0);
					return true;
				}
			}
			return false;
		}
	};

	private View.OnFocusChangeListener focusChangeListener = new View.OnFocusChangeListener() {

		// Passed as the delegate of the DecimalRangeFocusListener instances. Gaining focus puts
		// the cursor at the end of the text, and losing focus refreshes the total.
		@Override
		public void onFocusChange(View v, boolean hasFocus) {
			if (hasFocus) {
				switch (v.getId()) {
				case R.id.et_price:
					priceEdit.setSelection(priceEdit.getText().length());
					break;
				case R.id.et_count:
					countEdit.setSelection(countEdit.getText().length());
					break;
				}
			} else {
				updateTotalPrice();
			}
		}
	};

	/**
	 * Requires productIntroduction to be loaded; a null flag counts as not special.
	 */
	final boolean isSpecialGoods() {
		return productIntroduction.getHasSpecial() != null && productIntroduction.getHasSpecial().intValue() == 2;
	}

	/**
	 * Asks how often this user already bought the product. A count above 0 blocks purchase, zero
	 * continues to startBuy. There is no failure handler, so an error leaves the screen unchanged.
	 */
	final void loadBuyedCount() {
		GetProductBuyedCountReq req = new GetProductBuyedCountReq();
		req.setId(productIntroduction.getId());
		ApiClient.postJson(this, "/mobsiteApp/goods/getProductBuyedCount.do",
				req,
				new ApiResponseHandler<GetProductBuyedCountResp>(
						GetProductBuyedCountResp.class) {
					@Override
					public void onSuccess(GetProductBuyedCountResp resp) {
						if ((resp.getCount().intValue()) > 0) {
							purchasedOnce = true;
							showAlreadyPurchased();
						} else {
							startBuy();
						}
					}
				});
	}

	private boolean isMaskComplete() {
		return selectedMask == requiredMask;
	}

	/**
	 * The "继续扫描" button just finishes this activity.
	 */
	final void showInvalidGoods() {
		dismissStateViews();
		showNoDataView((ViewGroup) findViewById(R.id.layout_error_container),
				R.drawable.common_fail, "商品已失效", "继续扫描", "", new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						finish();
					}
				});
	}

	/**
	 * The retry button restarts both requests through loadData.
	 */
	final void showNetworkError() {
		dismissStateViews();
		showNoNetworkView((ViewGroup) findViewById(R.id.layout_error_container),
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						loadData();
					}
				});
	}

	/**
	 * The buy button stays disabled after this because purchasedOnce stops refreshStock from
	 * enabling it.
	 */
	private void showAlreadyPurchased() {
		addToListButton.setEnabled(false);
		addToListButton.setVisibility(View.GONE);
		buyButton.setEnabled(false);
		ToastUtil.showWarning(this, "特价商品只能购买一次，您已购买过，请勿再次购买！");
	}

	private void dismissStateViews() {
		dismissLoadingView();
		dismissNoNetworkView();
		dismissNoDataView();
	}

	/**
	 * Selection is complete with no attribute list at all, with one attribute and a first tag, or
	 * with two attributes and both tags. Any other list size, including zero, counts as
	 * incomplete.
	 */
	private boolean isSkuSelectionComplete() {
		List<Attribute> attributeList = saleInfo.getAttributeList();
		if (attributeList != null) {
			if (attributeList.size() == 1) {
				return selectedFirstTag != null;
			} else if (attributeList.size() == 2) {
				return selectedFirstTag != null && selectedSecondTag != null;
			}
			return false;
		}
		return true;
	}

	/**
	 * Returns the selected attribute value ids, first row before second; the list size is compared
	 * with the attribute count in refreshStock.
	 */
	private List<Long> getSelectedSkuIds() {
		List<Long> result = new ArrayList<Long>();
		if (selectedFirstTag != null) {
			result.add(Long.valueOf(selectedFirstTag.id));
		}
		if (selectedSecondTag != null) {
			result.add(Long.valueOf(selectedSecondTag.id));
		}
		return result;
	}

	/**
	 * Builds the range {minimum count, stock} for the current selection and then enables or
	 * disables the inputs. With attributes but an incomplete selection and stock 50, the range
	 * becomes {51, 50}, which forces the sold-out path.
	 */
	final synchronized void refreshStock() {
		PriceCalculator calc = priceCalculator;
		// 需要根据最小起批量匹配价格区间
		List<Long> selectedIds = getSelectedSkuIds();
		long[] range = { 0, 0 };
		// Products without attributes take both bounds from the sale info.
		if (!calc.hasAttributes()) {
			range[0] = calc.saleInfo.getMinWholesale();
			range[1] = calc.saleInfo.getStockNum();
		} else if(selectedIds.size() != calc.saleInfo.getAttributeList().size()){
			// 规格未选全时令起批量大于库存，使数量不可用
			range[0] = range[1] = calc.saleInfo.getStockNum();
			range[0]++;
		} else if (calc.isQuotationPricing()) {
			SKUInfo sku = PriceCalculator.findMatchingSku(selectedIds, calc.skus);
			if (sku != null) {
				range[1] = sku.getStockNum();
			}
			range[0] = calc.saleInfo.getMinWholesale();
		} else {
			SKUInfo sku = PriceCalculator.findMatchingSku(selectedIds, calc.skus);
			if (sku != null) {
				range[0] = sku.getMinWholesale();
				range[1] = sku.getStockNum();
			}
		}
		// An uninitialized calculator forces the minimum to 1, so zero stock then yields {1, 0}
		// and disables buying.
		if(!calc.initialized){
			range[0] = 1;
		}

		stockRange = range;
		goodsDescriptionText.setText(String.format("库存量：%1$s%2$s", stockRange[1], productIntroduction.getUnit()));
		// Stock below the minimum disables price, count and both buttons. The sold-out warning
		// only appears once every attribute row has a choice.
		if (stockRange[1] < stockRange[0]) {
			priceEdit.setEnabled(false);
			priceEdit.setTextColor(Color.parseColor("#999999"));
			countEdit.setEnabled(false);
			countEdit.setTextColor(Color.parseColor("#999999"));

			buyButton.setEnabled(false);
			addToListButton.setEnabled(false);
			if (isSkuSelectionComplete()) {
				warningText.setVisibility(View.VISIBLE);
				warningText.setText("该商品已售罄");
			}
			setMinCountHint("0", productIntroduction.getUnit());
		} else {
			priceEdit.setTextColor(Color.parseColor("#333333"));
			countEdit.setTextColor(Color.parseColor("#333333"));

			priceEdit.setEnabled(true);
			if (isSkuSelectionComplete()) {
				try {
					PriceCalculator calcc = priceCalculator;
					selectedIds = getSelectedSkuIds();
					// Quotation pricing shows the highest quotation price, otherwise the price of
					// the selected SKUs, both in cents formatted as yuan. Any failure falls back
					// to "1.00".
					priceEdit.setText(MoneyUtils.formatYuan(Long.valueOf(calcc.isQuotationPricing() ? PriceCalculator
							.maxQuotationPrice(calcc.quotations) : PriceCalculator.priceForSkus(
							selectedIds, calcc.skus))));
				} catch (Exception e) {
					priceEdit.setText("1.00");
				}
			}

			countEdit.setEnabled(true);
			if (!purchasedOnce) {
				buyButton.setEnabled(true);
			}
			addToListButton.setEnabled(true);

			warningText.setVisibility(View.GONE);
			// Special goods get a count range of exactly the minimum; other goods accept any count
			// from the minimum up to the stock.
			if (isSpecialGoods() == true) {
				countEdit
						.setOnFocusChangeListener(new DecimalRangeFocusListener(
								stockRange[0], stockRange[0], 0,
								focusChangeListener));
			} else {
				countEdit
						.setOnFocusChangeListener(new DecimalRangeFocusListener(
								stockRange[0], stockRange[1], 0,
								focusChangeListener));
			}
			setMinCountHint(String.valueOf(stockRange[0]), productIntroduction.getUnit());
		}

		updateTotalPrice();

		// 预处理特价商品为扫码购
		if (isSpecialGoods()) {
			lockSpecialPurchase();
		}
	}

	/**
	 * Refuses the seller's own product, validates the inputs and then hands the selection to the
	 * scan list screen as a ScanShopInfoBeanAdapter.
	 */
	final void goToScanGoodsList() {
		if (!isNotSelfSeller()) {
			ToastUtil.show(this, getString(R.string.goods_detail_buy_self_not_allowed));
			return;
		}
		
        if (!validateInput()) {
            return;
        }
		
		Intent intent = new Intent(this, ScanGoodsListActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		// Joins the tag texts with a space, e.g. "Red L". Only a second tag gives " L" with a
		// leading space.
		String skuStr = "";
		if (selectedFirstTag != null) {
			skuStr += selectedFirstTag.text;
		}
		if (selectedSecondTag != null) {
			skuStr = skuStr + " " + selectedSecondTag.text;
		}
		// Price is passed in cents, the count range comes from stockRange, and the SKU fields come
		// from the calculator's match for the selected ids.
		ScanShopInfoBeanAdapter data=new ScanShopInfoBeanAdapter(productIntroduction, saleInfo, Long.valueOf(MoneyUtils.toCents(priceEdit.getText().toString())), Long.valueOf(countEdit.getText().toString()), skuStr, Long.valueOf(stockRange[0]), Long.valueOf(stockRange[1]),priceCalculator.selectSku(getSelectedSkuIds()).getEncodeSku(),
				Long.valueOf(priceCalculator.calculatePrice(Long.valueOf(countEdit.getText().toString()).longValue(), getSelectedSkuIds())),priceCalculator.selectSku(getSelectedSkuIds()).getDecodeSku());
		intent.putExtra("ScanShopInfoBean", (Serializable) data);
		intent.putExtra("isBuy", false);
		BaseApplication.getInstance().finishActivity(CaptureActivity.class);
		// This screen and the scanner are closed before the list opens, so the list is not stacked
		// on top of them.
		finish();
		startActivity(intent);
	}

	/**
	 * Special goods skip the dialog and always order with online payment (position 1). Other goods
	 * open ScanPayDialog, whose chosen position goes straight to submitOrder.
	 */
	final void startBuy() {
		if (!isNotSelfSeller()) {
			ToastUtil.show(this, getString(R.string.goods_detail_buy_self_not_allowed));
			return;
		}
		
        if (!validateInput()) {
            return;
        }
		
		if (isSpecialGoods() == true) {
			submitOrder(1);
		} else {
			// The dialog preselects 1 only when the shop credit state is 2 and the credit state is
			// 1; any other combination, including nulls, preselects 3.
			int defaultPayWay = 1;
			if (!Integer.valueOf(2).equals(saleInfo.getShopCreditState()) 
					|| !Integer.valueOf(1).equals(saleInfo.getCreditState())) {
				defaultPayWay = 3;
			}
			ScanPayDialog dialog = new ScanPayDialog(TradeF2FActivity.this,
					new ScanPayDialog.onClickSurePayListener() {
						@Override
						public void onSurePayListener(int position) {
							submitOrder(position);
						}
					}, defaultPayWay);
			dialog.show();
		}
	}

    /**
     * Checks in order: price present, count present, price within 0.01–999999.99, count within
     * stockRange. Only the first failing check shows a toast. With range {5, 100} and count 3 it
     * shows "数量范围为5~100".
     */
    private boolean validateInput() {
        boolean success = false;
        
        if (StringUtils.isBlank(priceEdit.getText().toString())) {
            ToastUtil.show(TradeF2FActivity.this, "单价不能为空");
        } else if (StringUtils.isBlank(countEdit.getText().toString())) {
            ToastUtil.show(TradeF2FActivity.this, "数量不能为空");
        } else if (0.01 > Double.valueOf(priceEdit.getText().toString()) || Double.valueOf(priceEdit.getText().toString()) > 999999.99) {
            ToastUtil.show(TradeF2FActivity.this, "单价范围为0.01~999999.99");
        } else if (stockRange[0] > Long.valueOf(countEdit.getText().toString()) || Long.valueOf(countEdit.getText().toString()) > stockRange[1]) {
            ToastUtil.show(TradeF2FActivity.this, String.format("数量范围为%1$d~%2$d", stockRange[0], stockRange[1]));
        } else {
            success = true;
        }
        
        // Focus is cleared whether or not validation passed, which runs the fields' focus-change
        // listeners before the caller continues.
        if (priceEdit.hasFocus()) priceEdit.clearFocus();
        if (countEdit.hasFocus()) countEdit.clearFocus();
        
        return success;
    }
    
    /**
     * Compares the stored user id with the product's seller id; a missing or non-numeric stored id
     * makes Long.valueOf throw.
     */
    private boolean isNotSelfSeller() {
        Long userId = Long.valueOf(PrefsUtil.getString("user_id"));
        if (productIntroduction.getSellerId().longValue() == userId.longValue()) {
            return false;
        } else {
            return true;
        }
    }
	
	/**
	 * Request codes for checkLogin and the payment flow, matched in onActivityResult.
	 */
	private static final int LOGIN_ADD_TO_LIST_REQUEST_CODE = 1000;
	private static final int LOGIN_BUY_REQUEST_CODE = 1001;
	private static final int ORDER_PAYMENT_REQUEST_CODE = 1002;
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Both login cases resume the action the user started before logging in. When the shop
		// credit state is 2, sale info is fetched again first so the credit fields used later are
		// current.
		switch (requestCode) {
		case LOGIN_ADD_TO_LIST_REQUEST_CODE:
			if (RESULT_OK == resultCode) {
				if (Integer.valueOf(2).equals(saleInfo.getShopCreditState())) {
					GetProductSaleInfoReq saleInfoReq = new GetProductSaleInfoReq();
					saleInfoReq.setProductId(Long.parseLong(goodsId));
					if (loadingDialog == null) {
						loadingDialog = LightProgressDialog.create(this);
					}
					loadingDialog.show();
					ApiClient.postJson(this,
							"/mobsiteApp/cart/getProductSaleInfo.do", saleInfoReq,
							new ApiResponseHandler<GetProductSaleInfoResp>(
									GetProductSaleInfoResp.class) {

								@Override
								public void onSuccess(GetProductSaleInfoResp resp) {
									loadingDialog.dismiss();
									saleInfo = resp.getProductSaleInfo();
									goToScanGoodsList();
								}

								@Override
								public void onFailure(int statusCode, String content) {
                                    loadingDialog.dismiss();
								}

								@Override
								public void onNetworkError() {
                                    loadingDialog.dismiss();
								}
							});
					// break leaves the switch here, so the direct goToScanGoodsList below only
					// runs when no refetch was started.
					break;
				}
				goToScanGoodsList();
			}
			break;
		case LOGIN_BUY_REQUEST_CODE:
			if (RESULT_OK == resultCode) {
				if (!isSpecialGoods()) {
					if (Integer.valueOf(2).equals(saleInfo.getShopCreditState())) {
						GetProductSaleInfoReq saleInfoReq = new GetProductSaleInfoReq();
						saleInfoReq.setProductId(Long.parseLong(goodsId));
						if (loadingDialog == null) {
							loadingDialog = LightProgressDialog.create(this);
						}
						loadingDialog.show();
						ApiClient.postJson(this,
								"/mobsiteApp/cart/getProductSaleInfo.do", saleInfoReq,
								new ApiResponseHandler<GetProductSaleInfoResp>(
										GetProductSaleInfoResp.class) {
		
									@Override
									public void onSuccess(GetProductSaleInfoResp resp) {
										loadingDialog.dismiss();
										saleInfo = resp.getProductSaleInfo();
										startBuy();
									}
		
									@Override
									public void onFailure(int statusCode, String content) {
                                        loadingDialog.dismiss();
									}
		
									@Override
									public void onNetworkError() {
                                        loadingDialog.dismiss();
									}
								});
						break;
					}
					startBuy();
					break;
				}
				// Special goods go through the purchase-count check, as with a logged-in tap on
				// the buy button.
				loadBuyedCount();
			}
			break;
		case ORDER_PAYMENT_REQUEST_CODE: {
			// 收款结果回调
			PaymentLauncher.onPayResult(resultCode, data);
			switch (resultCode) {
			case 1000:
				Toast.makeText(TradeF2FActivity.this, "交易取消", Toast.LENGTH_SHORT).show();
				break;
			case 1001:
				Toast.makeText(TradeF2FActivity.this, "交易失败", Toast.LENGTH_SHORT).show();
				break;
			case 1002:
				Toast.makeText(TradeF2FActivity.this, "交易成功", Toast.LENGTH_SHORT).show();
				break;
			}

			Intent intent = new Intent();
			intent.setClass(this, MyOrdersActivity.class);
			startActivity(intent);
			finish();
			break;
		}
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_trade_f2f);
		
		// A missing intent or goods id is reported and the activity finishes before any view is
		// wired, so nothing else may assume goodsId is set after an early return.
		if (getIntent() == null) {
			ErrorReporter.report();
			finish();
			return;
		}
		
		goodsId = getIntent().getStringExtra(EXTRA_GOODS_ID);
		if (goodsId == null) {
			ErrorReporter.report();
			finish();
			return;
		}
		
		headerBar = (HeaderBar) findViewById(R.id.header);
		headerBar.setSetRightBtn2Visible(View.GONE);
		headerBar.setTitle("现场交易");
		headerBar.setBackLeftBtnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		goodsIcon = (ImageView) findViewById(R.id.imv_goods_icon);
		goodsTitleText = (TextView) findViewById(R.id.tv_goods_title);
		goodsDescriptionText = (TextView) findViewById(R.id.tv_goods_description);
		countHintText = (TextView) findViewById(R.id.tv_count);

		category1Text = (TextView) findViewById(R.id.tv_category_1);
		category1TagView = (TagView) findViewById(R.id.tag_view_category_1);
		// Each row reports its tag to selectTag with its own index, which refreshes stock and
		// price for the new selection.
		category1TagView.setOnTageSelectedListener(new TagView.OnTageSelectedListener() {
			@Override
			public void onTagSelected(Tag tagItem) {
				selectTag(0, tagItem);
			}
		});
		category2Text = (TextView) findViewById(R.id.tv_category_2);
		category2TagView = (TagView) findViewById(R.id.tag_view_category_2);
		category2TagView.setOnTageSelectedListener(new TagView.OnTageSelectedListener() {
			@Override
			public void onTagSelected(Tag tagItem) {
				selectTag(1, tagItem);
			}
		});

		priceEdit = (EditText) findViewById(R.id.et_price);
		priceEdit.addTextChangedListener(new BaseTextWatcher());
		onSaleIcon = (ImageView) findViewById(R.id.imv_on_sale);
		priceEdit.addTextChangedListener(new BaseTextWatcher() {
		    @Override
		    public void afterTextChanged(Editable s) {
		        updateTotalPrice();
		    }
		});
		// Limits the price to 0.01–999999.99 with two decimals and chains focusChangeListener for
		// cursor placement and total updates.
		priceEdit
				.setOnFocusChangeListener(new DecimalRangeFocusListener(0.01,
						999999.99, 2, focusChangeListener));
		priceEdit.setOnEditorActionListener(editorActionListener);
		priceLabel = (TextView) findViewById(R.id.tv_price);
		countEdit = (EditText) findViewById(R.id.et_count);
		countEdit.addTextChangedListener(new BaseTextWatcher() {
		    @Override
		    public void afterTextChanged(Editable s) {
		        updateTotalPrice();
		    }
		});
		countEdit.setOnEditorActionListener(editorActionListener);
		unitText = (TextView) findViewById(R.id.tv_unit);
		totalPriceText = (TextView) findViewById(R.id.tv_total_price);

		addToListButton = (Button) findViewById(R.id.button_add_to_list);
		// Logged-in users continue at once; logged-out users continue from onActivityResult after
		// login.
		addToListButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (checkLogin(LOGIN_ADD_TO_LIST_REQUEST_CODE)) {
					goToScanGoodsList();
				}
			}
		});

		buyButton = (Button) findViewById(R.id.button_buy);
		buyButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (checkLogin(LOGIN_BUY_REQUEST_CODE)) {
					// Special goods first check the purchase count, which calls startBuy only if
					// the user has not bought the product before.
					if (isSpecialGoods()) {
						loadBuyedCount();
					} else {
						startBuy();
					}
				}
			}
		});

		warningText = (TextView) findViewById(R.id.tv_warning);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// 用户可能会离开此页面再回来，这时候要避免重复获取数据
		if (!isMaskComplete()) {
			loadData();
		}
	}
	
}
