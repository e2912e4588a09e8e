/*
 * Shows one product's detail page and drives its purchase flow. On every resume it posts a product
 * introduction request, and showGoodsInfo renders the stored introduction into the title, price,
 * shop, picture pager, favorite and order areas. Opening the purchase dialog posts a sale info
 * request; showAttributes lays out a sale info's attributes as up to two checkbox groups.
 * selectAttrValue then matches each candidate pair of value ids against the SKU list in
 * updateSkuStock to enable or disable checkboxes in the other group. The chosen SKU, the id list
 * in selectedSkus, the count field and buyType are shared state read by addToCart and
 * addCartImmediately. Those two methods validate it and then either post a cart request or, for a
 * logged-out user, append to the application's local cart.
 */
package com.lanbedor.mobsite;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.PaintDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.lanbedor.mobsite.adapter.GoodsPopAdapter;
import com.lanbedor.mobsite.componets.AttributeSelector;
import com.lanbedor.mobsite.componets.ToastUtil;
import com.lanbedor.mobsite.domain.AttrItemModel;
import com.lanbedor.mobsite.domain.GoodsPopBean;
import com.lanbedor.mobsite.net.ApiClient;
import com.lanbedor.mobsite.third.widget.layout.AttrRowLayout;
import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.mobsite.util.ErrorReporter;
import com.lanbedor.mobsite.util.ImagePagerAdapter;
import com.lanbedor.mobsite.util.MoneyUtils;
import com.lanbedor.mobsite.util.PagerHolder;
import com.lanbedor.mobsite.util.PlaceholderPagerAdapter;
import com.lanbedor.mobsite.util.PopupItemClickListener;
import com.lanbedor.mobsite.util.PopupState;
import com.lanbedor.mobsite.util.PrefsUtil;
import com.lanbedor.mobsite.util.ShareHelper;
import com.lanbedor.mobsite.widget.LightProgressDialog;
import com.lanbedor.mobsite.widget.internal.AsyncCheckButton;
import com.lanbedor.pnr.seller.beans.GoodsBean;
import com.dradelio.mobsite.getway.domain.protocol.AddCartProduct;
import com.dradelio.mobsite.getway.domain.protocol.Attribute;
import com.dradelio.mobsite.getway.domain.protocol.AttributeValue;
import com.dradelio.mobsite.getway.domain.protocol.ProductIntroduction;
import com.dradelio.mobsite.getway.domain.protocol.ProductSaleInfo;
import com.dradelio.mobsite.getway.domain.protocol.Quotation;
import com.dradelio.mobsite.getway.domain.protocol.SKUInfo;
import com.dradelio.mobsite.getway.domain.protocol.ShopIntroduction;
import com.dradelio.mobsite.getway.domain.protocol.cart.AddCartImmediatelyReq;
import com.dradelio.mobsite.getway.domain.protocol.cart.AddCartProductReq;
import com.dradelio.mobsite.getway.domain.protocol.cart.GetProductSaleInfoReq;
import com.dradelio.mobsite.getway.domain.protocol.detail.GetProductBuyedCountReq;
import com.dradelio.mobsite.getway.domain.protocol.detail.GetProductBuyedCountResp;
import com.dradelio.mobsite.getway.domain.protocol.detail.GetProductIntroductionReq;
import com.dradelio.mobsite.getway.domain.protocol.user.AddFavoriteInfoReq;
import com.dradelio.mobsite.getway.domain.protocol.user.AddFavoriteInfoResp;
import com.dradelio.mobsite.getway.domain.protocol.user.DelFavoriteInfoReq;
import com.dradelio.mobsite.getway.domain.protocol.user.DelFavoriteInfoResp;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品详情页面的业务处理 包括负责在切换规格属性时对商品价格进行动态的更新 对商品数量进行动态的设置
 */
public class GoodsDetailActivity extends BaseActivity implements
		OnClickListener {
	/**
	 * First picture URL of the introduction, set by showGoodsInfo; the purchase dialog shows it as
	 * its icon only when it is non-null.
	 */
	String picUrl;
	private TextView locationText;
	WebView moreWebView;
	/**
	 * Two slots, index 0 and 1, filled with attrGroup1 and attrGroup2 by showPurchaseDialog; the
	 * checkbox at position i of a group's row stands for value i of that attribute.
	 */
	LinearLayout[] attrGroups = new LinearLayout[2];
	LinearLayout attrGroup1;
	LinearLayout attrGroup2;
	int selectedAttrIndex = -1;
	/**
	 * Price tiers sent with the cart product when buyType is 1000 or 1001, in place of a single
	 * SKU price.
	 */
	List<Quotation> quotations;
	// 当前SKU的明細，在选中所有属性后设置
	public SKUInfo selectedSku;
	AmountChangeHandler activityHelper = new AmountChangeHandler(this);
	/**
	 * Chosen attribute value ids, one slot per group in group order; a slot holding 0 counts as
	 * not chosen, as isAllSkuSelected and both cart methods check. clearSkuSelection empties and
	 * nulls it.
	 */
	public List<Long> selectedSkus;
	private static final int OPEN_LOGIN = 1001;
	private static final int JUMP_TO_FAV = 1002;
	// 当前商品是否采用批发价
	public boolean wholesaleMode = false;

	/**
	 * Price policy code compared with 1000, 1001 and 1003 throughout: 1000 and 1001 check the
	 * product's minimum wholesale amount and send the quotation list, while 1003 checks the
	 * selected SKU's own minimum and stock and sends its single price.
	 */
	public int buyType;
	private View singleLine;
	/**
	 * Holds the attribute list, SKU list, shop and minimum wholesale amount; the attribute, stock
	 * and cart methods read it without null checks, so it must be set before they run.
	 */
	public ProductSaleInfo saleInfo;
	private RelativeLayout singleLayout;
	private TextView dealNumText;
	boolean specialFlag;
	private TextView summaryText;
	private TextView singleWeightText;
	private TextView singleNumText;
	/**
	 * Product introduction rendered by showGoodsInfo; isSpecialGoods and loadBuyedCount read it
	 * without a null check.
	 */
	ProductIntroduction introduction;
	LightProgressDialog loadingDialog;

	private TextView commentNumText;

	ImageView popIcon;
	TextView popTitleText;
	public TextView popPriceText;
	TextView attrGroup1Name;
	TextView attrGroup2Name;
	TextView stockPromptText;
	ImageView shopLogo;
	TextView shopNameText;
	TextView shopStateText;
	ImageView addButton;
	public EditText countEdit;
	ImageView minusButton;
	Button addToCartButton;
	Button okButton;
	Button creditButton;
	Button orderNowButton;
	public TextView popBottomPrice;
	TextView invalidLabelText;
	public ScrollView attrScroll;
	private RelativeLayout priceContainer;
	public TextWatcher countWatcher;
	/**
	 * Built anew by each showPurchaseDialog call; the count, button and attribute view fields
	 * point into its latest layout.
	 */
	Dialog purchaseDialog;
	Dialog cartDialog;
	private String title;
	private Long categoryId;
	Long shopId;
	Long sellerId;
	private View evaluationView;
	// 用于判断是否立即购买
	int startBuyAction;

	View h5MoreView;
	View clickMoreDiv;
	private ViewPager pagedView;
	TableLayout moreTable;
	private PagerHolder pictureHelper;
	private View orderBar;
	String goodsId;
	View moreClickView;
	TextView clickForMoreText;
	private TextView picPageIndicator;

	/**
	 * Returns the price of the first tier whose range holds amount. A null minimum means no lower
	 * bound, a null maximum means no upper bound, null tiers are skipped, and a lone tier is
	 * returned without checking its range. With no match the first tier's price is used; an empty
	 * or null list gives 0. Example: tiers [1..9 at 100, 10.. at 80] give 80 for amount 12, and
	 * 100 for amount 0 by the fallback.
	 */
	public static Integer findQuotationPrice(List<Quotation> quotations,
			int amount) {
		// 如果没有任何数据，返回0
		if (null == quotations || quotations.size() == 0) {
			return 0;
		}
		// 如果只有一个数据，直接返回该数据
		if (1 == quotations.size()) {
			return quotations.get(0).getPrice();
		}

		// 遍历数组
		for (int index = 0; index < quotations.size(); index++) {
			Quotation quotation = quotations.get(index);

			if (null == quotation) {
				continue;
			}
			// 如果最大区间为空
			if (null == quotation.getMaxScope()) {
				if (null == quotation.getMinScope()
						|| amount >= quotation.getMinScope()) {
					return quotation.getPrice();
				}
			}
			// 否则采用最大和最小之间的区间值
			else {
				if ((null == quotation.getMinScope() || amount >= quotation
						.getMinScope()) && amount <= quotation.getMaxScope()) {
					return quotation.getPrice();
				}
			}
		}
		return quotations.get(0).getPrice();
	}

	/**
	 * 重置checkbox的状态
	 * 
	 * @param group
	 *            : 当前组的编号；
	 * @param index
	 *            : 当前组中的序号；
	 * @param enable
	 *            : 是否可用；
	 */
	private void setAttrCheckEnabled(int group, int index, boolean enable) {

		// Group and index address the checkbox directly, so group must be 0 or 1 and index must be
		// below the number of checkboxes in that group's row.
		AttrRowLayout rowLayout = (AttrRowLayout) attrGroups[group]
				.getChildAt(0);
		CheckBox checkBox = (CheckBox) rowLayout.getChildAt(index);
		if (enable) {
			checkBox.setEnabled(true);
		} else {
			checkBox.setEnabled(false);
		}
	}

	/**
	 * 在WebView中显示商品详情的HTML内容
	 */
	final void showMoreHtml(String html) {
		ErrorReporter.log();
		// The style rule makes every image in the supplied HTML fill the WebView width; the
		// fragment is inserted as given.
		String page = "<html><body><head><style>img {width:100%;}</style></head>"
				+ html + "</body></html>";
		moreWebView.setWebViewClient(new GoodsDetailWebViewClient(this));
		// With a null base URL the page is loaded as inline text/html in UTF-8, and
		// GoodsDetailWebViewClient set just before handles its navigation.
		moreWebView.loadDataWithBaseURL(null, page, "text/html", "UTF-8", null);
	}

	/**
	 * 在表格中显示商品的属性及其第一个属性值
	 */
	final void showAttrTable(List<Attribute> attributes) {
		// Only the first value of each attribute is shown, so each attribute needs a non-empty
		// value list; one inflated row per attribute is appended to moreTable after any rows
		// already there.
		if (attributes != null) {
			for (int i = 0; i < attributes.size(); i++) {
				String name = attributes.get(i).getName();
				String value = attributes.get(i).getValues().get(0).getName();
				TableRow row = (TableRow) LayoutInflater.from(this).inflate(
						R.layout.goods_detail_attr_row, null);
				((TextView) row.findViewById(R.id.goods_detail_key))
						.setText(name);
				((TextView) row.findViewById(R.id.goods_detail_value))
						.setText(value);
				moreTable.addView(row);
			}
		}
	}

	/**
	 * Fills a three-slot tier layout, list row j going into slot j, and appends it to
	 * priceContainer at 70dp height. Each slot shows a range text and the price from
	 * MoneyUtils.formatYuan plus the currency unit. A null minimum shows the maximum with the
	 * min-scope postfix; a null maximum shows the minimum, the unit and the max-scope postfix.
	 * Otherwise it shows min~max plus the unit, so min 10, max 49 and unit u read 10~49u. A null
	 * or empty list adds nothing.
	 */
	private void showQuotationPrices(List<Quotation> quotations, String unit) {
		// 检测该品是否含有价格政策
		if (null == quotations || quotations.size() == 0) {
			return;
		}
		// 获取布局对象
		RelativeLayout rl = (RelativeLayout) LayoutInflater.from(this).inflate(
				R.layout.goods_detail_area_price_layout, null);

		// 设置布局参数
		LinearLayout.LayoutParams lParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				AppUtils.dipToPxInt(this, 70));

		// 获取控件对象
		TextView areaMinFirst = (TextView) rl
				.findViewById(R.id.tv_goods_detail_area_price_min_buy_first);
		TextView areaPriceFirst = (TextView) rl
				.findViewById(R.id.tv_goods_detail_area_price_price_first);
		TextView areaMinSecond = (TextView) rl
				.findViewById(R.id.tv_goods_detail_area_price_min_buy_second);
		TextView areaPriceSecond = (TextView) rl
				.findViewById(R.id.tv_goods_detail_area_price_price_second);
		TextView areaMinThird = (TextView) rl
				.findViewById(R.id.tv_goods_detail_area_price_min_buy_third);
		TextView areaPriceThird = (TextView) rl
				.findViewById(R.id.tv_goods_detail_area_price_price_third);
		TextView[] minTextViews = { areaMinFirst, areaMinSecond, areaMinThird };
		TextView[] priceTextViews = { areaPriceFirst, areaPriceSecond,
				areaPriceThird };

		String rmbUnit = getString(R.string.rmb_unit);
		// 设置文字
		for (int j = 0; j < quotations.size(); j++) {
			Quotation quotation = quotations.get(j);

			if (null == quotation) {
				continue;
			}
			Integer max = quotation.getMaxScope();
			Integer min = quotation.getMinScope();
			int price = quotation.getPrice();
			// 如果区间不存在，表示只有1件起才有这个价格
			if (null == min) {
				minTextViews[j]
						.setText(max
								+ getString(R.string.goods_quotation_min_scope_postfix));
				// A formatting failure is only printed, leaving that slot's price text unchanged.
				try {
					priceTextViews[j].setText(MoneyUtils
							.formatYuan((long) price) + rmbUnit);
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else {
				// 如果最高价格为空，表示xx购买已上

				if (null == max) {
					minTextViews[j]
							.setText(min
									+ unit
									+ getString(R.string.goods_quotation_max_scope_postfix));
					try {
						priceTextViews[j].setText(MoneyUtils
								.formatYuan((long) price) + rmbUnit);
					} catch (Exception e) {
						e.printStackTrace();
					}
				} else {
					minTextViews[j].setText(min + "~" + max + unit);
					try {
						priceTextViews[j].setText(MoneyUtils
								.formatYuan((long) price) + rmbUnit);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}

		}

		// 设置价格容器的布局和布局参数
		priceContainer.setLayoutParams(lParams);
		priceContainer.addView(rl);
	}

	/**
	 * Sets the enabled state of checkbox currentIndex in currentGroup from the stock of the first
	 * SKU whose id list equals selectedSKU element by element, in the same order. When no SKU
	 * matches, the checkbox is left as it was.
	 */
	private void updateSkuStock(List<SKUInfo> sKUInfoList,
			List<Long> selectedSKU, int currentGroup, int currentIndex) {

		for (int i = 0; i < sKUInfoList.size(); i++) {
			SKUInfo sKUInfo = sKUInfoList.get(i);
			List<Long> sku = sKUInfo.getSku();

			// 判断selectedSKU与List中的每个SKUInfo.getSku()是否一致，如果一致，则准备做显示库存的动作

			boolean isEqualSkus = false;
			// An SKU with a null id list never matches, and two empty lists do not count as equal,
			// so an empty selection leaves every checkbox untouched.
			if (sku == null || (selectedSKU.size() == 0 && sku.size() == 0)) {
				isEqualSkus = false;
			} else if (selectedSKU.size() != sku.size()) {
				isEqualSkus = false;
			} else {
				isEqualSkus = true;
				for (int j = 0; j < selectedSKU.size(); j++) {
					// compareTo compares the Long values, so equal ids held in different Long
					// objects still match.
					if (selectedSKU.get(j).compareTo(sku.get(j)) != 0) {
						isEqualSkus = false;
						break;
					}
				}
			}

			// 显示库存
			if (!isEqualSkus) {
				continue;
			}

			// 如果是批发模式必须要达到最小批发量才能够批发。 否则可以按照无批发模式进行。
			if (wholesaleMode) {
				if (buyType == 1003) {// SKU是批发价格政策
					if (sKUInfo.getStockNum() >= sKUInfo.getMinWholesale()
							&& sKUInfo.getStockNum() != 0) {
						setAttrCheckEnabled(currentGroup, currentIndex, true);
					} else {
						setAttrCheckEnabled(currentGroup, currentIndex, false);
					}
					return;
				} else if (buyType == 1000) {// 商品是批发价格政策

					if (sKUInfo.getStockNum() >= saleInfo.getMinWholesale()
							&& sKUInfo.getStockNum() != 0) {
						setAttrCheckEnabled(currentGroup, currentIndex, true);
					} else {
						setAttrCheckEnabled(currentGroup, currentIndex, false);
					}
					return;
				}
			} else {
				if (buyType == 1003) {// SKU是批发价格政策

					if (sKUInfo.getStockNum() >= sKUInfo.getMinWholesale()
							&& sKUInfo.getStockNum() != 0) {
						setAttrCheckEnabled(currentGroup, currentIndex, true);
					} else {
						setAttrCheckEnabled(currentGroup, currentIndex, false);
					}
					return;
				} else if (buyType == 1000) {// 商品是批发价格政策

					if (sKUInfo.getStockNum() == 0) {
						setAttrCheckEnabled(currentGroup, currentIndex, false);
					} else {
						setAttrCheckEnabled(currentGroup, currentIndex, true);
					}
					return;
				}
			}
		}
	}

	/**
	 * 判断商品中的每条属性是否都只含有单个属性值（最多两条属性）。
	 */
	public static boolean hasSingleAttrValue(ProductSaleInfo info) {
		// True only for one or two attributes that each have exactly one value; a null list, no
		// attributes, or three or more attributes give false. showAttributes computes the same
		// flag inline.
		boolean hasSingle = false;
		List<Attribute> attributes = info.getAttributeList();
		if (attributes != null) {
			if (attributes.size() == 1) {
				List<AttributeValue> attrValues = attributes.get(0).getValues();
				if (attrValues != null && attrValues.size() == 1) {
					hasSingle = true;
				}
			} else if (attributes.size() == 2) {
				List<AttributeValue> attr1Values = attributes.get(0).getValues();
				List<AttributeValue> attr2Values = attributes.get(1).getValues();
				boolean attr1HasSingle = false;
				if (attr1Values != null && attr1Values.size() == 1) {
					attr1HasSingle = true;
				}
				if (attr2Values != null && attr2Values.size() == 1 && attr1HasSingle) {
					hasSingle = true;
				}
			}
		}
		return hasSingle;
	}

	/**
	 * 显示店铺的logo、名称及认证类型
	 */
	final void showShopInfo(ProductIntroduction info) {
		ShopIntroduction shop = info.getShopIntroduction();
		if (shop != null) {
			// A null logo becomes an empty string; any other logo is trimmed before it is handed
			// to ImageLoader.
			ImageLoader.getInstance().displayImage(
					shop.getLogo() == null ? "" : shop.getLogo().trim(),
					shopLogo, BaseApplication.imageOptions);
			shopNameText.setText(shop.getName());
			shopId = shop.getId();
			TextView stateText = shopStateText;
			String authText;
			// Auth types 1 and 2 map to the two labels; any other value clears the state text.
			switch (shop.getAuthType()) {
				case 1 :
					authText = "实名认证";
					break;
				case 2 :
					authText = "企业认证";
					break;
				default :
					authText = "";
					break;
			}
			stateText.setText(authText);
		}
	}

	/**
	 * 弹出选择规格和数量的购买对话框，并请求商品的销售信息
	 */
	final void showPurchaseDialog() {
		// Each call builds a new dialog and reinflates its layout, so the view fields assigned
		// below always refer to the latest dialog.
		purchaseDialog = new Dialog(this, R.style.MyDialogStyleBottom);
		Window window = purchaseDialog.getWindow();
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		// Full width with a fixed height from the add_to_cart_dialog_height dimension, anchored to
		// the bottom of the screen.
		window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
				(int) getResources().getDimension(
						R.dimen.add_to_cart_dialog_height));
		window.setGravity(Gravity.BOTTOM);
		View view = LayoutInflater.from(this).inflate(
				R.layout.goods_purchased_layout, null);
		view.findViewById(R.id.goods_pop_close_btn).setOnClickListener(
				new GoodsDetailDismissClickListener(this));
		view.findViewById(R.id.btn_goods_detail_pop_credit)
				.setOnClickListener(new BuyButtonClickListener(this));
		purchaseDialog.setContentView(view);
		purchaseDialog.setOnDismissListener(new LoginDismissListener(this));
		// The dialog is shown before the views are looked up; the lookups go through the inflated
		// view, which already holds them.
		purchaseDialog.show();
		countEdit = (EditText) view.findViewById(R.id.goods_count_et);
		// Count editing and the plus and minus buttons start disabled; nothing in this method
		// enables them, and resetPurchaseState returns them to this state.
		countEdit.setEnabled(false);
		// Initial focus goes to a dummy view rather than to a field of the dialog.
		view.findViewById(R.id.v_dummy_to_gain_focus).requestFocus();
		popTitleText = (TextView) view.findViewById(R.id.goods_pop_title_tv);
		popPriceText = (TextView) view.findViewById(R.id.goods_pop_price_tv);
		popIcon = (ImageView) view.findViewById(R.id.goods_pop_icon_iv);
		addButton = (ImageView) view.findViewById(R.id.add_btn);
		minusButton = (ImageView) view.findViewById(R.id.minus_btn);
		addButton.setEnabled(false);
		minusButton.setEnabled(false);
		okButton = (Button) view.findViewById(R.id.btn_goods_detail_pop_ok);
		creditButton = (Button) view
				.findViewById(R.id.btn_goods_detail_pop_credit);
		attrGroup1Name = (TextView) view
				.findViewById(R.id.tv_goods_attr_group1_name);
		attrGroup2Name = (TextView) view
				.findViewById(R.id.tv_goods_attr_group2_name);
		attrGroup1 = (LinearLayout) view.findViewById(R.id.ll_goods_attr_group1);
		attrGroup2 = (LinearLayout) view.findViewById(R.id.ll_goods_attr_group2);
		stockPromptText = (TextView) view
				.findViewById(R.id.tv_edit_stock_num_prompt);
		popBottomPrice = (TextView) view
				.findViewById(R.id.tv_goods_detail_pop_bottom_price);
		attrScroll = (ScrollView) view.findViewById(R.id.sv_add_goods_attr);
		invalidLabelText = (TextView) view
				.findViewById(R.id.tv_goods_detail_pop_invalid_label);
		// Both arrays are refilled here because their field initializers ran while these views
		// were still null; showAttributes indexes both.
		attrGroupNames[0] = attrGroup1Name;
		attrGroupNames[1] = attrGroup2Name;
		attrGroups[0] = attrGroup1;
		attrGroups[1] = attrGroup2;
		okButton.setOnClickListener(new AddToCartClickListener(this));
		if (picUrl != null) {
			ImageLoader.getInstance().displayImage(picUrl, popIcon,
					BaseApplication.imageOptions);
		}
		// From here on both purchase buttons stay disabled within this method, and the reply goes
		// to ProductSaleInfoResponseHandler; goodsId must parse as a long, or parseLong throws
		// NumberFormatException.
		GetProductSaleInfoReq req = new GetProductSaleInfoReq();
		req.setProductId(Long.parseLong(goodsId));
		okButton.setEnabled(false);
		creditButton.setEnabled(false);
		ApiClient.postJson(this, "/mobsiteApp/cart/getProductSaleInfo.do",
				req, new ProductSaleInfoResponseHandler(this));
		// QuantityAddTouchListener counts down and QuantitySubtractTouchListener counts up
		minusButton.setOnTouchListener(new QuantityAddTouchListener(this));
		addButton.setOnTouchListener(new QuantitySubtractTouchListener(this));
		countWatcher = new QuantityTextWatcher(this);
		countEdit.setOnFocusChangeListener(new QuantityFocusChangeListener(this));
		countEdit.setOnEditorActionListener(new QuantityEditorActionListener(this));
		// Runs last so that the special-goods rule hides the plus and minus buttons of the dialog
		// just built.
		lockCountForSpecialGoods();
	}

	/**
	 * 查询当前用户已购买该商品的数量
	 */
	final void loadBuyedCount(boolean afterLogin) {
		// Needs introduction loaded, since its id is the request key; afterLogin is passed
		// unchanged to ProductBuyedCountCallback.
		loadingDialog.show();
		GetProductBuyedCountReq req = new GetProductBuyedCountReq();
		req.setId(introduction.getId());
		ApiClient.postJson(this, "/mobsiteApp/goods/getProductBuyedCount.do",
				req, new ProductBuyedCountCallback(this,
						GetProductBuyedCountResp.class, afterLogin));
	}

	/**
	 * 特价商品不允许修改购买数量
	 */
	final void lockCountForSpecialGoods() {
		// The null checks let this run before any purchase dialog exists, while the quantity views
		// are still unset.
		if (isSpecialGoods()) {
			if (addButton != null) {
				addButton.setVisibility(View.GONE);
			}
			if (minusButton != null) {
				minusButton.setVisibility(View.GONE);
			}
			if (countEdit != null) {
				countEdit.setEnabled(false);
			}
		}
	}

	final void showNoNetwork() {
		// ReloadClickListener gets the activity so it can retry from the no-network view placed in
		// container_msg.
		showNoNetworkView((ViewGroup) findViewById(R.id.container_msg),
				new ReloadClickListener(this));
	}

	/**
	 * 特价商品已购买过时，关闭购买对话框并禁止再次下单
	 */
	final void showSpecialBoughtOnce() {
		// The dialog may not exist yet, hence the null check; the order-now button is disabled
		// either way.
		if (purchaseDialog != null) {
			purchaseDialog.dismiss();
		}
		orderNowButton.setEnabled(false);
		com.lanbedor.sdk.common.util.ToastUtil.show(this, "特价商品只能购买一次，您已购买过，请勿再次购买！");
	}

	/**
	 * 恢复另一属性组中各属性值的可用状态
	 * 
	 * @param group
	 *            : 当前组的编号；
	 */
	public final void refreshAttrValidity(int group) {
		// Group 0 maps to 1 and group 1 maps to 0; group must be one of these, since the other
		// group indexes both the attribute list and attrGroups.
		int otherGroup;
		if (group == 1) {
			otherGroup = 0;
		} else if (group == 0) {
			otherGroup = 1;
		} else {
			otherGroup = -1;
		}
		List<AttributeValue> values = saleInfo.getAttributeList()
				.get(otherGroup).getValues();
		AttrRowLayout rowLayout = (AttrRowLayout) attrGroups[otherGroup]
				.getChildAt(0);
		for (int i = 0; i < values.size(); i++) {
			AttributeValue value = values.get(i);
			CheckBox checkBox = (CheckBox) rowLayout.getChildAt(i);
			// Values whose valid type is VALID_TYPE_NO are always disabled, checked boxes keep
			// their state, and only unchecked disabled boxes are re-enabled.
			if (value.getValidType().intValue() == AttributeValue.VALID_TYPE_NO) {
				checkBox.setEnabled(false);
			} else if (!checkBox.isChecked() && !checkBox.isEnabled()) {
				checkBox.setEnabled(true);
			}
		}
	}

	/**
	 * 根据当前选中的属性值，按库存更新另一属性组中各属性值的可用状态
	 * 
	 * @param group
	 *            : 当前组的编号；
	 * @param index
	 *            : 当前组中的序号；
	 */
	public final void selectAttrValue(int group, int index) {
		// For each value of the other group, builds a two-id key in attribute order, group 0 value
		// first, and passes it to updateSkuStock with that value's position. Example: choosing
		// group 0 value id 11 when group 1 has ids 21 and 22 checks [11, 21] for checkbox 0 and
		// [11, 22] for checkbox 1 of group 1.
		List<Attribute> attributes = saleInfo.getAttributeList();
		AttributeValue value = attributes.get(group).getValues().get(index);
		List<Long> skuIds = new ArrayList<Long>();
		if (group == 1) {
			List<AttributeValue> values = attributes.get(0).getValues();
			for (int i = 0; i < values.size(); i++) {
				AttributeValue otherValue = values.get(i);
				// One list is reused for every candidate; clearing it first keeps each key at
				// exactly two ids, and updateSkuStock only reads it before the next clear.
				skuIds.clear();
				skuIds.add(otherValue.getId());
				skuIds.add(value.getId());
				updateSkuStock(saleInfo.getSkus(), skuIds, 0, i);
			}
		}
		if (group == 0) {
			List<AttributeValue> values = attributes.get(1).getValues();
			for (int i = 0; i < values.size(); i++) {
				AttributeValue otherValue = values.get(i);
				skuIds.clear();
				skuIds.add(value.getId());
				skuIds.add(otherValue.getId());
				updateSkuStock(saleInfo.getSkus(), skuIds, 1, i);
			}
		}
	}

	/**
	 * Clears the prompt only when both arguments are null; otherwise the prefix string, the count
	 * and the unit are concatenated as they are.
	 */
	public final void showStockNum(Integer stockNum, String unit) {

		if (stockNum == null && unit == null) {
			stockPromptText.setText("");
		} else {
			stockPromptText.setText(this
					.getString(R.string.str_stock_num_prefix) + stockNum + unit);
		}
	}

	/**
	 * Handles at most two attributes, because attrGroups and attrGroupNames each have two slots.
	 * The selector for group i is added as the first child of attrGroups[i], which is where
	 * setAttrCheckEnabled and refreshAttrValidity look for the checkboxes.
	 */
	public final void showAttributes(List<Attribute> attrList) {
		// A null or empty list adds nothing and leaves both groups as they were.
		if (attrList == null || attrList.size() == 0) {
			return;
		}

		// 每条属性都只有一个属性值时为true
		boolean isSingleAttribute;
		// Three or more attributes give false, as do null value lists; the flag goes to every
		// AttributeSelector built below.
		if (attrList.size() == 1) {
			List<AttributeValue> attrValues = attrList.get(0).getValues();
			isSingleAttribute = attrValues != null && attrValues.size() == 1;
		} else if (attrList.size() == 2) {
			List<AttributeValue> attr1Values = attrList.get(0).getValues();
			boolean attr1HasSingle = attr1Values != null && attr1Values.size() == 1;
			List<AttributeValue> attr2Values = attrList.get(1).getValues();
			if (attr2Values != null && attr2Values.size() == 1 && attr1HasSingle) {
				isSingleAttribute = true;
			} else {
				isSingleAttribute = false;
			}
		} else {
			isSingleAttribute = false;
		}

		for (int i = 0; i < attrList.size(); i++) {

			attrGroupNames[i].setVisibility(View.VISIBLE);
			attrGroups[i].setVisibility(View.VISIBLE);
			attrGroupNames[i].setText(attrList.get(i).getName() + ":");
			List<AttrItemModel> itemList = new ArrayList<AttrItemModel>();
			List<AttributeValue> attrValueList = attrList.get(i).getValues();

			for (int j = 0; j < attrValueList.size(); j++) {
				AttrItemModel item = new AttrItemModel();
				// The item id is the group index i, not the attribute value id, so every item of
				// one group carries the same id.
				item.setId(i);
				item.setText(attrValueList.get(j).getName());
				// 判断属性是否可用
				Integer attrValueType = attrValueList.get(j).getValidType();
				// A validType of 2 marks the value as invalid. refreshAttrValidity keeps such
				// values disabled.
				if (2 == attrValueType) {
					item.setInvalid(true);
				} else {
					item.setInvalid(false);
				}
				itemList.add(item);
			}

			AttributeSelector selector = new AttributeSelector(this, itemList,
					i, attrList.get(i).getValues(), isSingleAttribute,
					wholesaleMode, attrList.size());
			// The new selector is child 0 only when the group had no children beforehand.
			attrGroups[i].addView(selector.container);
		}
	}

	/**
	 * Valid only after showPurchaseDialog has assigned minusButton.
	 */
	public final void setMinusEnabled(boolean enabled) {
		minusButton.setEnabled(enabled);
	}

	/**
	 * 判断是否是特价商品
	 * 
	 * @return true:是特价商品，false:不是特价商品
	 */
	public final boolean isSpecialGoods() {

		// Special goods are those whose hasSpecial value is 2; a null value counts as not special,
		// but introduction itself must be set.
		if (introduction.getHasSpecial() != null
				&& introduction.getHasSpecial().intValue() == 2) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Like setMinusEnabled, valid only after showPurchaseDialog has assigned addButton.
	 */
	public final void setAddEnabled(boolean enabled) {
		addButton.setEnabled(enabled);
	}

	/**
	 * 判断是否所有的SKU都被选中
	 * 
	 * @return
	 */
	protected final boolean isAllSkuSelected() {
		// Every slot must be nonzero; a null or empty list counts as nothing selected. Example:
		// [11, 0] gives false and [11, 21] gives true.
		if (null == selectedSkus || selectedSkus.size() == 0) {
			return false;
		}
		for (int i = 0; i < selectedSkus.size(); i++) {
			if (0 == selectedSkus.get(i)) {
				return false;
			}
		}
		return true;
	}

	/**
	 * 重置购物选择
	 */
	public final void resetPurchaseState() {
		// 重置所有数量状态为不可编辑
		setAddEnabled(false);
		setMinusEnabled(false);
		countEdit.setEnabled(false);
	}

	/**
	 * 发送立即购买请求
	 * 
	 * @param isCredit
	 *            是否是赊购
	 */
	public final void addCartImmediately(boolean isCredit) {

		// 添加立即购买的按钮的状态
		okButton.setEnabled(false);

		// okButton stays disabled during validation; each early return below re-enables it after
		// its toast, while a request that passes leaves it disabled.
		AddCartImmediatelyReq req = new AddCartImmediatelyReq();
		// 购物车/订单购物车中的商品属性
		AddCartProduct cartProduct = new AddCartProduct();

		// 判断用户是否选中单位
		if (null == selectedSku) {
			// 用户未选择商品
			ToastUtil.show(this,
					this.getString(R.string.str_select_goods_prompt),
					2000);
			okButton.setEnabled(true);
			return;
		}

		// buyType 1001 skips the per-slot check, so only selectedSku has to be set for it; other
		// types also need every slot of selectedSkus to be nonzero.
		if (this.buyType != 1001) {
			for (int i = 0; i < selectedSkus.size(); i++) {
				if (selectedSkus.get(i) == 0l) {
					// 用户未选择商品
					ToastUtil.show(this,
							this.getString(R.string.str_select_goods_prompt),
							2000);
					okButton.setEnabled(true);
					return;
				}
			}
		}

		// 判断输入购买数量
		if (TextUtils.isEmpty(countEdit.getText())) {
			// 用户未输入购买数量
			ToastUtil.show(this,
					this.getString(R.string.str_need_input_amount_tip),
					2000);
			okButton.setEnabled(true);
			return;
		}

		// Integer.valueOf throws NumberFormatException for text that is not an integer; the zero
		// check that follows rejects an amount of 0.
		Integer amount = Integer.valueOf(countEdit.getText().toString());
		// 输入无效
		if (null == amount || 0 == amount) {
			// 用户输入购买数量无效
			ToastUtil.show(this,
					this.getString(R.string.str_invalid_input_amount),
					2000);
			okButton.setEnabled(true);
			return;
		}

		// 判断是否达到最小起批量
		if (1000 == buyType || 1001 == buyType) {
			if (amount < saleInfo.getMinWholesale()) {
				// 用户最小购买量不足，提示首个规格最小起批量
				ToastUtil.show(
						this,
						this.getString(R.string.str_min_purchase_requirement_prefix)
								+ saleInfo.getMinWholesale(),
						2000);
				okButton.setEnabled(true);
				return;
			}
		} else if (1003 == buyType) {
			if (amount < selectedSku.getMinWholesale()) {
				// 用户最小购买量不足，提示当前所选规格最小起批量
				ToastUtil.show(this,
						this.getString(R.string.str_exceed_min_buy_amount),
						2000);
				okButton.setEnabled(true);
				return;
			}
			if (amount > selectedSku.getStockNum()) {
				// 用户最大购买量超出限制，提示当前所选规格最大购买量
				ToastUtil.show(this,
						this.getString(R.string.str_exceed_max_buy_amount),
						2000);
				okButton.setEnabled(true);
				return;
			}
		}

		// 设置购买数量
		cartProduct.setAmount(amount);

		// 设置购物商品价格政策
		if (1000 == buyType || 1001 == buyType) {
			cartProduct.setQuotationList(quotations);
			cartProduct.setPriceType(2);
		} else {
			cartProduct.setPrice(selectedSku.getPrice());
			cartProduct.setPriceType(1);
		}

		// 设置规格版本号
		cartProduct.setVersion(selectedSku.getVersion());

		// 设置商品ID
		cartProduct.setProductId(Long.valueOf(goodsId));
		cartProduct.setShopId(saleInfo.getShopInfo().getId());
		// The ids are copied into a new list, so the request keeps them even if selectedSkus is
		// cleared later.
		List<Long> skus = new ArrayList<Long>();

		if (null != selectedSkus) {
			for (int i = 0; i < selectedSkus.size(); i++) {
				skus.add(selectedSkus.get(i));
			}
		}
		cartProduct.setSku(skus);

		// 构造AddCartImmediatelyReq请求对象，其中包含购物车商品属性对象AddCartProduct
		req.setCartProduct(cartProduct);

		// 设置购物车类型
		if (isCredit) {
			req.setCartType(2);
		}
		if (isSpecialGoods()) {
			req.setCartType(3);
		}
		// 发送立即购买请求
		purchaseDialog.cancel();
		loadingDialog.show();
		ApiClient.postJson(this, "/mobsiteApp/cart/addCartImmediately.do", req,
				new AddCartImmediatelyResponseHandler(this));

	}

	/**
	 * 当对购物加入购物车时需要清空原来的选择
	 */
	public final void clearSkuSelection() {
		// 重置数据
		selectedSku = null;

		// Clearing before nulling also empties the list for any other holder of the same object;
		// both cart methods copy the ids into their own list first, so products already built keep
		// their SKUs.
		if (null != selectedSkus) {
			selectedSkus.clear();
			selectedSkus = null;
		}
	}

	/**
	 * 发送商品添加购物车请求
	 */
	public final void addToCart() {

		// 声明AddCartProductReq请求对象
		AddCartProductReq req = new AddCartProductReq();

		// 购物车/订单购物车中的商品属性
		AddCartProduct cartProduct = new AddCartProduct();
		// A logged-in user whose stored user_id equals the product's seller id is stopped here
		// with the self-purchase toast, before any other check runs.
		if (AppUtils.isLoggedIn()) {
			Long ID = Long.valueOf(PrefsUtil.getString("user_id"));
			if (sellerId == ID.longValue()) {
				ToastUtil.show(
						this,
						getString(R.string.goods_detail_buy_self_not_allowed),
						2000);
				return;
			}
		}
		// 判断用户是否选中单位
		if (null == selectedSku) {
			// 用户未选择商品
			ToastUtil.show(this,
					this.getString(R.string.str_select_goods_prompt),
					2000);
			return;
		}

		// Unlike addCartImmediately, this method never disables okButton, so a failed check only
		// shows a toast and returns.
		if (buyType != 1001) {
			for (int i = 0; i < selectedSkus.size(); i++) {
				if (selectedSkus.get(i) == 0l) {
					// 用户未选择商品
					ToastUtil.show(this,
							this.getString(R.string.str_select_goods_prompt),
							2000);
					return;
				}
			}
		}

		// 判断输入购买数量
		if (TextUtils.isEmpty(countEdit.getText())) {
			// 用户未输入购买数量
			ToastUtil.show(this,
					this.getString(R.string.str_need_input_amount_tip),
					2000);
			return;
		}

		Integer amount = Integer.valueOf(countEdit.getText().toString());

		// 输入无效
		if (null == amount || 0 == amount) {
			// 用户输入购买数量无效
			ToastUtil.show(this,
					this.getString(R.string.str_invalid_input_amount),
					2000);
			return;
		}
		if (1003 == buyType) {// SKU是批发价格政策
			if (amount < selectedSku.getMinWholesale()) {
				// 用户最小购买量不足，提示当前所选规格最小起批量
				ToastUtil.show(this,
						this.getString(R.string.str_exceed_min_buy_amount),
						2000);
				return;
			}
			if (amount > selectedSku.getStockNum()) {
				// 用户最大购买量超出限制，提示当前所选规格最大购买量
				ToastUtil.show(this,
						this.getString(R.string.str_exceed_max_buy_amount),
						2000);
				return;
			}
		}

		// For 1000 and 1001 the product minimum is checked only when the SKU list has at most one
		// entry; with several SKUs any nonzero amount passes here. Example: with a minimum of 10
		// and one SKU, amount 4 is refused, but the same amount with two SKUs goes on.
		if (1000 == buyType || 1001 == buyType) {
			if (!(saleInfo.getSkus().size() > 1)) {
				if (amount < saleInfo.getMinWholesale()) {
					// 用户最小购买量不足，提示首个规格最小起批量
					ToastUtil.show(
							this,
							this.getString(R.string.str_min_purchase_requirement_prefix)
									+ saleInfo.getMinWholesale(),
							2000);
					return;
				}
			}
		}

		// 设置购买数量
		cartProduct.setAmount(amount);

		// 设置购物商品价格政策
		if (1000 == buyType || 1001 == buyType) {
			cartProduct.setQuotationList(quotations);
			cartProduct.setPriceType(2);
		} else {
			cartProduct.setPrice(selectedSku.getPrice());
			cartProduct.setPriceType(1);
		}

		// 设置规格版本号
		cartProduct.setVersion(selectedSku.getVersion());

		// 从intent中获取商品ID
		cartProduct.setProductId(Long.valueOf(goodsId));

		cartProduct.setShopId(saleInfo.getShopInfo().getId());

		List<Long> skus = new ArrayList<Long>();

		if (null != selectedSkus) {
			for (int i = 0; i < selectedSkus.size(); i++) {
				skus.add(selectedSkus.get(i));
			}
		}
		cartProduct.setSku(skus);

		// 用户判断是否已登录
		if (!PrefsUtil.getBoolean("login")) {
			List<AddCartProduct> products = BaseApplication.getLocalCartProducts();

			products.add(cartProduct);
			BaseApplication.getInstance().localCartCount = products.size();
			if (BaseApplication.getInstance().localCartCount > 0) {
				this.openCartFloat(true);
			}
			ToastUtil.show(this,
					getString(R.string.str_add_cart_succeeded),
					2000);
			purchaseDialog.cancel();
			// 重置数据
			clearSkuSelection();
			return;
		}

		// 构造AddCartProductReq请求对象，其中包含购物车商品属性对象AddCartProduct
		req.setCartProduct(cartProduct);

		// 发送添加购物车请求
		ApiClient.postJson(this, "/mobsiteApp/cart/addCartProduct.do", req,
				new AddCartResponseHandler(this));

	}

	/**
	 * 显示基本的商品信息：名字、状态、单位等
	 */
	public final void showGoodsInfo() {
		// 判断信息是否为空
		if (null != introduction) {
			// Both bottom buttons are enabled first; state 1 or a special product may disable or
			// hide them again further down.
			addToCartButton.setEnabled(true);
			orderNowButton.setEnabled(true);
			if (introduction.getPictures() != null
					&& introduction.getPictures().size() > 0) {
				// Without pictures, picUrl keeps whatever value it had before.
				picUrl = introduction.getPictures().get(0);
			}

			title = introduction.getTitle();
			if (introduction.getHasSpecial() != null && introduction.getHasSpecial().equals(GoodsBean.IS_SPECIAL_GOODS)) {
				// Spans 0 to 4 cover the leading space, the two-character label and one following
				// space; these get a red background and white text ahead of the title.
				String specialTitle = " 特价   " + title;
				SpannableString spStr = new SpannableString(specialTitle);
				// 设置背景色
				spStr.setSpan(new BackgroundColorSpan(Color.RED), 0, 4,
						Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				// 设置文本色
				spStr.setSpan(new ForegroundColorSpan(Color.WHITE), 0, 4,
						Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				summaryText.setText(spStr);
			} else {
				summaryText.setText(title);
			}
			introduction.getPrice();
			// The single-unit row appears when either the box count or the box weight is
			// non-empty, and each line is filled only when its own value is non-empty.
			if ((introduction.getSingleBoxCount() != null && !"".equals(introduction
					.getSingleBoxCount()))
					|| (introduction.getSingleBoxweight() != null && !""
					.equals(introduction.getSingleBoxweight()))) {

				singleLayout.setVisibility(View.VISIBLE);
				singleLine.setVisibility(View.VISIBLE);
				if (introduction.getSingleBoxCount() != null && !"".equals(introduction
						.getSingleBoxCount())) {
					singleNumText.setText("每" + introduction.getUnit() + "数量："
							+ introduction.getSingleBoxCount() + "个");
				}

				if (introduction.getSingleBoxweight() != null && !"".equals(introduction
						.getSingleBoxweight())) {
					singleWeightText.setText("每" + introduction.getUnit() + "重量："
							+ introduction.getSingleBoxweight() + "斤");
				}
			}
			// sellerId is what addToCart and onActivityResult compare with the stored user_id to
			// refuse self-purchase.
			sellerId = introduction.getSellerId();
			showShopInfo(introduction);

			dealNumText.setText("已成交:" + introduction.getTransVolume());
			locationText
					.setText("所在地:" + introduction.getLocationAddr());
			// A null or zero comment count shows 0 with the count unit.
			if (introduction.getCommentNum() == null
					|| introduction.getCommentNum().intValue() == 0) {
				commentNumText.setText("0"
						+ getString(R.string.goods_user_comment_num_unit));
			} else {
				commentNumText.setText(introduction.getCommentNum()
						+ getString(R.string.goods_user_comment_num_unit));
			}

			// The rating is five times praiseRate, so 0.9 gives 4.5 stars; a null or negative rate
			// shows all five.
			if (introduction.getPraiseRate() == null
					|| introduction.getPraiseRate() < 0) {
				((RatingBar) findViewById(R.id.rb_rating)).setRating(5f);
			} else {
				((RatingBar) findViewById(R.id.rb_rating))
						.setRating(5 * introduction.getPraiseRate());
			}
			introduction.getTransVolume();
			ErrorReporter.log();
			List<String> urls = introduction.getPictures();

			// 更新商品图片的ViewPager
			PagerHolder holder = pictureHelper;
			// With pictures, the placeholder adapter from onCreate is replaced and the indicator
			// starts at 1/N, for example 1/3 for three pictures; with none, the placeholder stays.
			if (urls != null && urls.size() != 0) {
				holder.pager.setAdapter(new ImagePagerAdapter(holder, urls));
				holder.pageCount = urls.size();
				holder.pageText.setText("1/" + holder.pageCount);
			}

			categoryId = introduction.getCategoryId();

			AsyncCheckButton favButton = (AsyncCheckButton) findViewById(R.id.acb_fav);

			// setCheckRequest and setUncheckRequest give the button an add request and a delete
			// request for this product, both with info type 1; the button starts checked only when
			// favoritesFlag is 2.
			AddFavoriteInfoReq addReq = new AddFavoriteInfoReq();
			addReq.setInfoId(Long.parseLong(goodsId));
			addReq.setInfoType(1);
			favButton.setCheckRequest(addReq, "/mobsiteApp/user/addFavoriteInfo.do", AddFavoriteInfoResp.class, new AddFavoriteCallback(GoodsDetailActivity.this));

			DelFavoriteInfoReq req = new DelFavoriteInfoReq();
			List<Long> infoIds = new ArrayList<Long>();
			infoIds.add(Long.parseLong(goodsId));
			req.setInfoType(1);
			req.setInfoIds(infoIds);
			favButton.setUncheckRequest(req, "/mobsiteApp/user/delFavoriteInfo.do", DelFavoriteInfoResp.class, new DelFavoriteCallback(GoodsDetailActivity.this));

			new StringBuilder("Category id is : ").append(categoryId);
			ErrorReporter.log();
			favButton.setChecked(introduction.getFavoritesFlag() == null ? false
					: introduction.getFavoritesFlag().intValue() == 2 ? true
					: false);

			// State 1 hides the cart button but keeps its space, and greys, relabels and disables
			// the order button as sold out. State 2 replaces the order bar with the warning bar,
			// and other states change nothing.
			switch (introduction.getState()) {
				case 1:
					findViewById(R.id.add_to_cart).setVisibility(View.INVISIBLE);
					orderNowButton.setBackgroundColor(getResources().getColor(
							R.color.dark_grey));
					orderNowButton.setText(getString(R.string.goods_detail_sold_out));
					orderNowButton.setEnabled(false);
					break;
				case 2:
					showWarningBar();
					break;
				default:
					break;
			}
			// 有可播放的视频时显示播放入口
			if (null != introduction.getVideos()
					&& introduction.getVideos().size() > 0) {
				// The play entry appears only when the first video has source 3, status 2 and a
				// non-null URL; later videos are not examined.
				if (null != introduction.getVideos().get(0).getSource()
						&& introduction.getVideos().get(0).getSource() == 3) {
					if (null != introduction.getVideos().get(0).getStatus()
							&& introduction.getVideos().get(0).getStatus() == 2) {
						if (null != introduction.getVideos().get(0)
								.getVideoUrl()) {

							final String videoUrl = introduction.getVideos()
									.get(0).getVideoUrl();
							final String videoImageUrl = introduction.getVideos()
									.get(0).getImgUrl();

							View playVideo = findViewById(R.id.button_video);
							playVideo.setVisibility(View.VISIBLE);
							playVideo
									.setOnClickListener(new VideoClickListener(
											this, videoUrl, videoImageUrl));
						}
					}
				}
			}
			if (isSpecialGoods()) {
				// 特价商品隐藏加入购物车按钮
				addToCartButton.setVisibility(View.GONE);
			}

			// A null price type counts as 0, so only type 2 takes the tiered layout; every other
			// value shows a single price line.
			Integer priceType = introduction.getPriceType() != null ? introduction
					.getPriceType() : 0;

			if (priceType == 2) {

				showQuotationPrices(introduction.getQuotationList(),
						introduction.getUnit());
			} else {
				Long minPrice = introduction.getMinPrice();
				Long maxPrice = introduction.getMaxPrice();
				String rmbUnit = getString(R.string.rmb_unit);
				String priceStr = null;

				// The four checks below run in order, and the last one that matches sets the text.
				// One null bound shows the other bound, both null show the no-price text, equal
				// bounds show one price, and different bounds show min~max. Example: 100 and 200
				// give both formatted prices joined by ~, then the currency unit, a slash and the
				// unit.
				if (null == minPrice) {
					String maxStr = null;
					try {
						maxStr = MoneyUtils.formatYuan(maxPrice);
					} catch (Exception e) {
						e.printStackTrace();
					}
					priceStr = maxStr + rmbUnit + "/" + introduction.getUnit();
				}
				if (null == maxPrice) {
					String minStr = null;
					try {
						minStr = MoneyUtils.formatYuan(minPrice);
					} catch (Exception e) {
						e.printStackTrace();
					}
					priceStr = minStr + rmbUnit + "/" + introduction.getUnit();
				}
				if (null == minPrice && null == maxPrice) {
					priceStr = getString(R.string.goods_price_null);
				}
				// 如果两个价格相同
				if (null != minPrice && null != maxPrice
						&& minPrice.intValue() == maxPrice.intValue()) {
					String minStr = null;
					try {
						minStr = MoneyUtils.formatYuan(minPrice);
					} catch (Exception e) {
						e.printStackTrace();
					}
					priceStr = minStr + rmbUnit + "/" + introduction.getUnit();
				}

				if (null != minPrice && null != maxPrice
						&& minPrice.intValue() != maxPrice.intValue()) {
					String minStr = null;
					try {
						minStr = MoneyUtils.formatYuan(minPrice);
					} catch (Exception e) {
						e.printStackTrace();
					}
					String maxStr = null;
					try {
						maxStr = MoneyUtils.formatYuan(maxPrice);
					} catch (Exception e) {
						e.printStackTrace();
					}
					priceStr = minStr + "~" + maxStr + rmbUnit
							+ "/" + introduction.getUnit();
				}

				// 获取布局对象
				RelativeLayout rl = (RelativeLayout) LayoutInflater.from(this)
						.inflate(R.layout.goods_detail_spec_price_layout, null);

				// 设置布局参数
				LinearLayout.LayoutParams lParams = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT,
						AppUtils.dipToPxInt(this, 50));

				// 设置价格容器的布局和布局参数
				priceContainer.setLayoutParams(lParams);
				priceContainer.addView(rl);

				TextView areaMin = (TextView) rl
						.findViewById(R.id.tv_goods_detail_spec_price_min_buy);
				TextView areaPrice = (TextView) rl
						.findViewById(R.id.tv_goods_detail_spec_price_area);

				// The minimum-buy line calls intValue on minWholesale, so it must be non-null
				// here.
				areaMin.setText(introduction.getMinWholesale().intValue() + introduction.getUnit() + " "
						+ getString(R.string.goods_min_buy_postfix));
				areaPrice.setText(priceStr);
			}

		} else {
			// Without an introduction, only a toast shows and both buttons are disabled.
			ToastUtil.show(this,
					getString(R.string.goods_get_introduction_fail),
					2000);
			addToCartButton.setEnabled(false);
			orderNowButton.setEnabled(false);
		}
	}

	/**
	 * Shows the loading dialog and posts goodsId as a long, with
	 * ProductIntroductionResponseHandler taking the reply; onResume and onNewIntent both call
	 * this.
	 */
	public final void loadIntroduction() {
		loadingDialog.show();
		GetProductIntroductionReq req = new GetProductIntroductionReq();
		req.setId(Long.valueOf(goodsId));
		ApiClient.postJson(this, "/mobsiteApp/goods/getIntroductionById.do",
				req, new ProductIntroductionResponseHandler(this));
	}

	/**
	 * Used for product state 2: the warning bar takes the place of the order bar.
	 */
	public final void showWarningBar() {
		findViewById(R.id.warning_bar).setVisibility(View.VISIBLE);
		orderBar.setVisibility(View.GONE);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only RESULT_OK results act. OPEN_LOGIN reloads the sale info behind the loading dialog,
		// and JUMP_TO_FAV opens MyFavoriteActivity with the clear-top and single-top flags. Any
		// other request code runs the post-login purchase.
		if (resultCode == RESULT_OK && requestCode == OPEN_LOGIN) {
			// 登陆成功返回商详页面
			loadingDialog.show();
			GetProductSaleInfoReq req = new GetProductSaleInfoReq();
			req.setProductId(Long.parseLong(goodsId));
			ApiClient.postJson(this, "/mobsiteApp/cart/getProductSaleInfo.do",
					req, new ProductSaleInfoResponseHandler(this));
		} else if (resultCode == RESULT_OK && requestCode == JUMP_TO_FAV) {
			Intent jump = new Intent(this, MyFavoriteActivity.class);
			jump.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			jump.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			startActivity(jump);
		} else if (resultCode == RESULT_OK) {
			// This self-purchase return is the only path that skips super.onActivityResult. A
			// special product first queries its bought count with afterLogin set to true; any
			// other product goes straight to addCartImmediately without credit.
			Long userId = Long.valueOf(PrefsUtil.getString("user_id"));
			if (sellerId == userId.longValue()) {
				ToastUtil.show(
						this,
						getString(R.string.goods_detail_buy_self_not_allowed),
						2000);
				return;
			}
			// 登陆成功后去购物车
			if (isSpecialGoods()) {
				loadBuyedCount(true);
			} else {
				addCartImmediately(false);
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.iv_back :
				this.finish();
				break;
			case R.id.iv_more :
				// 这里是弹出菜单展示
				final View anchor = findViewById(R.id.iv_more);
				// The popup's context, display, list, items, window and listeners live in
				// PopupState's static fields rather than in the activity, so they are replaced on
				// each tap and shared by all instances.
				final List<OnClickListener> listener = popMenuListeners;
				PopupState.context = this;
				PopupState.display = ((WindowManager) (this
						.getSystemService(Context.WINDOW_SERVICE)))
						.getDefaultDisplay();
				LayoutInflater inflater = LayoutInflater.from(this);
				View goodsPopLayout = inflater.inflate(
						R.layout.goods_list_pop, null);
				PopupState.listView = (ListView) goodsPopLayout
						.findViewById(R.id.pop_listview);
				PopupState.listView
						.setOnItemClickListener(new PopupItemClickListener());
				PopupState.goodsPopList = new ArrayList<GoodsPopBean>();
				// Five items are added in the order home, QR code, contact, share, favorites;
				// popMenuListeners holds five listeners in the matching order and is handed over
				// as PopupState.itemClickListeners.
				PopupState.goodsPopList.add(new GoodsPopBean(
						R.drawable.nav_btn_home_normal, "首页"));
				PopupState.goodsPopList.add(new GoodsPopBean(
						R.drawable.seller_ic_qr, "商品二维码"));
				PopupState.goodsPopList.add(new GoodsPopBean(
						R.drawable.icon_contact, "联系卖家"));
				PopupState.goodsPopList.add(new GoodsPopBean(
						R.drawable.pop_share, "分享"));
				PopupState.goodsPopList.add(new GoodsPopBean(
						R.drawable.shop_not_fav, "我的收藏"));
				GoodsPopAdapter goodsPopAdapter = new GoodsPopAdapter(
						PopupState.goodsPopList,
						this);
				PopupState.listView.setAdapter(goodsPopAdapter);
				// The popup is half the display width minus 30dp wide, for example 540 pixels
				// minus 30dp on a 1080-pixel display, and wraps its content height.
				PopupState.popupWindow = new PopupWindow(PopupState.listView,
						PopupState.display.getWidth() / 2
								- AppUtils.dipToPx(this, 30.0F),
						ViewGroup.LayoutParams.WRAP_CONTENT);
				PopupState.popupWindow.setOutsideTouchable(true);
				PopupState.popupWindow.setFocusable(true);
				PopupState.popupWindow.update();
				// The transparent background, together with outside-touchable and focusable, lets
				// a touch outside the popup close it.
				PopupState.popupWindow.setBackgroundDrawable(
						new PaintDrawable(android.R.color.transparent));
				PopupState.itemClickListeners = listener;
				PopupState.popupWindow.showAsDropDown(anchor, 0, 0);
				break;
			case R.id.tv_haderbar_right :
				// Sharing passes the first picture of the introduction, so it waits until an
				// introduction is loaded.
				if (introduction == null) {
					AppUtils.showToast("数据还在加载，请稍等...");
					return;
				}
				ShareHelper sharePopup = new ShareHelper(this);
				sharePopup.shareContent(1, introduction.getTitle(), introduction
						.getShareURL(), introduction.getPictures().get(0), introduction.getId()
						.toString());
				break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_goods_detail);
		// 从intent中获取id
		goodsId = goodsIdOf(getIntent());
		startBuyAction = getIntent().getIntExtra(
				"key_start_goods_buy", 0);
		pictureHelper = new PagerHolder(this);

		// initial ui variables
		findViewById(R.id.iv_back).setOnClickListener(this);
		findViewById(R.id.iv_more).setOnClickListener(this);
		pagedView = (ViewPager) findViewById(R.id.detail_paged_view);
		picPageIndicator = (TextView) findViewById(R.id.tv_pic_page);
		// 绑定ViewPager和页码指示
		PagerHolder holder = pictureHelper;
		ViewPager pager = pagedView;
		TextView indicator = picPageIndicator;
		// The holder keeps the pager and the page text so its page listener and adapters can
		// update the indicator; the placeholder adapter stays until showGoodsInfo sets the real
		// pictures.
		holder.pager = pager;
		holder.pageText = indicator;
		pager.setOnPageChangeListener(holder.pageChangeListener);
		pager.setAdapter(new PlaceholderPagerAdapter(holder));

		orderBar = findViewById(R.id.order_bar);

		orderBar.setOnTouchListener(new GoodsDetailTouchListener(this));
		// 初始化显示等待动画
		if (null == loadingDialog) {
			loadingDialog = LightProgressDialog.create(this);
		}
		summaryText = (TextView) findViewById(R.id.tv_goods_detail_summary);
		priceContainer = (RelativeLayout) findViewById(R.id.ll_goods_detail_price);
		shopLogo = (ImageView) findViewById(R.id.iv_shop_logo);
		shopNameText = (TextView) findViewById(R.id.tv_shop_title);
		shopStateText = (TextView) findViewById(R.id.tv_shop_state);
		dealNumText = (TextView) findViewById(R.id.tv_goods_detail_deal_num);
		locationText = (TextView) findViewById(R.id.tv_goods_detail_original);
		evaluationView = findViewById(R.id.rl_goods_detail_user_evaluation);
		evaluationView.setOnClickListener(new CommentClickListener(this));
		// 加入购物车按钮事件
		addToCartButton = (Button) findViewById(R.id.add_to_cart);
		// addToCartClickListener and the other listener fields are declared lower down but are
		// initialized during construction, so they are already set when onCreate runs.
		addToCartButton.setOnClickListener(addToCartClickListener);
		// 立即下单按钮事件
		orderNowButton = (Button) findViewById(R.id.order_now);
		orderNowButton.setOnClickListener(new BuyNowClickListener(this));

		findViewById(R.id.view_shop).setOnClickListener(new ShopPageClickListener(this));
		commentNumText = (TextView) findViewById(R.id.tv_goods_detail_user_eva_num);
		moreClickView = findViewById(R.id.rl_goods_detail_click_for_more);
		moreClickView.setOnClickListener(new GoodsDetailMoreClickListener(this));
		moreTable = (TableLayout) findViewById(R.id.tl_goods_detail_more_layout);
		moreWebView = (WebView) findViewById(R.id.wv_goods_detail_more);
		clickMoreDiv = findViewById(R.id.ll_click_for_more_div);
		findViewById(R.id.view_contact).setOnClickListener(contactClickListener);
		h5MoreView = findViewById(R.id.ll_goods_detail_h5_more);
		// Listener order must match the popup item order built in onClick.
		popMenuListeners = new ArrayList<View.OnClickListener>();
		popMenuListeners.add(cartClickListener);
		popMenuListeners.add(favoriteClickListener);
		popMenuListeners.add(contactClickListener);
		popMenuListeners.add(shareClickListener);// 分享
		popMenuListeners.add(new GoodsDetailFavoriteClickListener(this));
		loadingMoreView = findViewById(R.id.ll_goods_detail_loading_more_progress);
		clickForMoreText = (TextView) findViewById(R.id.tv_goods_detail_click_for_more);
		singleLine = findViewById(R.id.rl_goods_detail_single_line);
		singleLayout = (RelativeLayout) findViewById(R.id.rl_goods_detail_single_layout);
		singleWeightText = (TextView) findViewById(R.id.tv_goods_detail_single_weight);
		singleNumText = (TextView) findViewById(R.id.tv_goods_detail_single_num);

	}

	@Override
	public boolean onCreatePanelMenu(int featureId, Menu menu) {

		return super.onCreatePanelMenu(featureId, menu);
	}

	@Override
	protected void onDestroy() {
		if (null != loadingDialog) {
			// Dismissing here keeps the dialog window from outliving the activity.
			loadingDialog.dismiss();
		}
		super.onDestroy();
	}

	/**
	 * The goods id of an intent: its "goods_id" extra, falling back to the "id" query parameter of
	 * its data URI when the extra is absent or empty.
	 */
	private static String goodsIdOf(Intent intent) {
		String id = intent.getStringExtra("goods_id");
		if (id == null || "".equals(id)) {
			Uri uri = intent.getData();
			if (uri != null) {
				// Only the id query parameter of a data URI is consulted; the result stays null
				// when neither source supplies an id.
				id = uri.getQueryParameter("id");
			}
		}
		return id;
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// A new intent for a reused activity swaps the product id and reloads its introduction;
		// the other page state is kept.
		goodsId = goodsIdOf(intent);
		loadIntroduction();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The cart float opens when either the local or the server cart count is positive;
		// otherwise the cart button is hidden.
		if (BaseApplication.getInstance().localCartCount > 0
				|| BaseApplication.getInstance().cartCount > 0) {
			this.openCartFloat(true);
		} else {
			this.hideCartButton();
		}
		// The introduction is requested again on every resume, including the first one after
		// onCreate and any return from another activity.
		loadIntroduction();
	};

	@Override
	protected void onStop() {
		super.onStop();
	}

	/**
	 * Built while both name fields are still null; showPurchaseDialog overwrites both slots before
	 * showAttributes reads them.
	 */
	TextView[] attrGroupNames = { attrGroup1Name, attrGroup2Name };
	boolean pendingRefresh = false;

	/**
	 * favoriteClickListener holds a GoodsDetailQrCodeClickListener and cartClickListener a
	 * HomeNavigationClickListener; onCreate places them second and first in popMenuListeners.
	 */
	private OnClickListener favoriteClickListener = new GoodsDetailQrCodeClickListener(
			this);
	private OnClickListener cartClickListener = new HomeNavigationClickListener(
			this);
	private OnClickListener contactClickListener = new ShopPhoneClickListener(
			this);
	private OnClickListener shareClickListener = new ShareClickListener(this);
	private OnClickListener addToCartClickListener = new GoodsDetailAddToCartClickListener(
			this);

	View loadingMoreView;

	private List<View.OnClickListener> popMenuListeners;

	Integer pendingCount;

}
