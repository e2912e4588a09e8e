/*
 * Shows a seller's shop profile as an editable form, loads it from the server and sends the edits
 * back. onCreateView reads the shop id and a numeric source id (1 to 6) from the arguments,
 * inflates a source-specific layout into one or two ViewStubs, and starts the detail request. The
 * static helpers take the fragment as a parameter so code outside this class can switch between
 * the form and the error page and fill the form from a ShopDetailResponse. Picker activities
 * return through onActivityResult by request code and update both the labels and the ids kept in
 * fields. On save, buildModifyShopRequest validates the form, weighs changes against the loaded
 * shopDetail, and the bean is posted through a second cached ApiClient.
 */
package com.lanbedor.pnr.seller.logistics;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lanbedor.mobsite.BaseApplication;
import com.lanbedor.mobsite.CountrySelectionActivity;
import com.lanbedor.mobsite.MarketLocationActivity;
import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.domain.PlaceModel;
import com.lanbedor.mobsite.fragments.ActionFragment;
import com.lanbedor.mobsite.third.swtichbtn.UISwitchButton;
import com.lanbedor.mobsite.util.PrefsUtil;
import com.lanbedor.mobsite.util.StringUtil;
import com.lanbedor.pnr.seller.CategoryActivity;
import com.lanbedor.pnr.seller.ChooseDicsValueActivity;
import com.lanbedor.pnr.seller.ChooseProductCategoryActivity;
import com.lanbedor.pnr.seller.ChoosePurchaseAreaActivity;
import com.lanbedor.pnr.seller.beans.Category;
import com.lanbedor.pnr.seller.beans.DicDataRespBean;
import com.lanbedor.pnr.seller.beans.OpenStoreReqBean;
import com.lanbedor.pnr.seller.beans.ShopDetailReqBean;
import com.lanbedor.pnr.seller.beans.ShopDetailResponse;
import com.lanbedor.pnr.seller.beans.WholesaleMarketItem;
import com.lanbedor.pnr.seller.componets.CircularImage;
import com.lanbedor.pnr.seller.net.ApiClient;
import com.lanbedor.pnr.seller.util.InputValidator;
import com.lanbedor.pnr.seller.util.ToastUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ShopDetailFragment
  extends ActionFragment
  implements View.OnClickListener
{
  /**
   * Category picked as the shop's main category. It is set from the loaded detail for sources 1 to
   * 4 or from request 1000, and its id is sent on save, so it must be non-null before saving those
   * sources.
   */
  Category selShopCategory;
  /**
   * Host activity captured in onAttach. It is used for ApiClient construction, intents and toasts,
   * so it is null until the fragment is attached.
   */
  Activity context;
  Button editShopInfoButton;
  /**
   * The two switches exist only for source 6; for other sources they stay null.
   */
  UISwitchButton logisticsCheckSwitch;
  UISwitchButton logisticsCollectionSwitch;
  /**
   * The four check boxes exist only for source 5. When buySupportBox is on, bindShopDetail also
   * forces and locks the check and collection boxes.
   */
  CheckBox buySupportBox;
  CheckBox buySupportCheckBox;
  CheckBox buySupportCollectionBox;
  CheckBox buySupportLogisticsBox;
  /**
   * Loaded shop detail, used as the baseline that buildModifyShopRequest compares against. It must
   * be assigned before a save, because that method dereferences it without a check.
   */
  ShopDetailResponse shopDetail;
  /**
   * Chooses which option layouts are inflated, which fields bindShopDetail fills and which
   * validation branch runs. It stays 0 when there are no arguments, which matches no case, so no
   * options are inflated.
   */
  private int shopSourceId;
  long merchantsTypeId;
  long marketLocationId;
  long businessTypeId;
  /**
   * Written only by onPlaceChosen when the source is 5.
   */
  private long placeId;
  long logisticsTypeId;
  TextView businessTypeText;
  TextView marketLocationText;
  TextView merchantsTypeText;
  TextView purchasingCategoryText;
  TextView purchasingAreaText;
  TextView logisticsTypeText;
  EditText logisticsLinesEdit;
  CircularImage shoplogo;
  EditText shopNameEdit;
  TextView open_time;
  TextView new_shopurl_text;
  TextView categoryText;
  TextView shopStateText;
  EditText contactNameEdit;
  EditText contactPhoneEdit;
  TextView shopAddress;
  EditText shopAddressText;
  EditText shopIntroEdit;
  EditText serviceChargeEdit;
  EditText lowPriceEdit;
  EditText highPriceEdit;
  View mBlankView;
  ImageView mBlankImg;
  TextView mBlankTip;
  Button mBlankButton;
  ScrollView contentScroll;
  /**
   * Null when the fragment has no arguments; 0 when arguments exist but lack "shopId".
   */
  private Long mShopId;
  /**
   * Chain id returned by the address picker (request 1001). While it is still null at save time,
   * the id from shopDetail is used instead.
   */
  private String mShopAddressId;
  /**
   * Lazily created clients reused across calls: slot 0 loads the detail and slot 1 sends the
   * modification.
   */
  private ApiClient[] mRequests = new ApiClient[3];
  /**
   * Weighted change counter filled by buildModifyShopRequest. A changed shop name adds 1 and every
   * other changed field adds 2, so 1 means only the name changed and 0 means nothing changed.
   */
  int mFieldsModified = 0;
  /**
   * The request codes equal the literal cases in onClick and onActivityResult, so changing one
   * here alone breaks the pairing.
   */
  private final int REQUEST_CATEGORY = 1000;
  private final int REQUEST_CHAIN_ADDRESS = 1001;
  private final int REQUEST_PURCHASING_CATEGORY = 1005;
  private final int REQUEST_PURCHASING_AREA = 1006;
  private final int REQUEST_SELLER_CATEGORY = 1007;
  private final int REQUEST_SHOP_CATEGORY = 1008;
  private final int REQUEST_LOGISTICS_CATEGORY = 1009;
  /**
   * Dictionary keys passed as the "key" extra to ChooseDicsValueActivity. onClick repeats the same
   * literals.
   */
  private final String merchantTypeKey = "SHOP_MERCHANT_TYPE";
  private final String manageTypeKey = "SHOP_MANAGE_TYPE";
  private final String logisticsTypeKey = "SHOP_LOGISTICS_TYPE_ID";
  private List<DicDataRespBean.DicData> dicDataList = new ArrayList();
  /**
   * Purchase categories, markets and areas for source 5. They are passed to the pickers and
   * replaced by the loaded detail or the picker results.
   */
  List<Category> buyCategories = new ArrayList();
  List<WholesaleMarketItem> buyMarkets = new ArrayList();
  List<WholesaleMarketItem> buyAreas = new ArrayList();
  /**
   * Starts at 3; for source 5, buildModifyShopRequest refuses to save when it is 0.
   */
  int serviceOptionCount = 3;
  private final double maxPrice = 999999.99D;
  /**
   * Shared listener attached to three of the source 5 check boxes; the logistics box gets none.
   */
  private CompoundButton.OnCheckedChangeListener checkChangeListener;
  InputFilter nameFilter;
  
  /**
   * Both helpers receive the fragment so they can reach its fields. They are built here so they
   * already exist when onCreateView attaches the change listener.
   */
  public ShopDetailFragment()
  {
    this.checkChangeListener = new OrderCheckChangeListener(this);
    this.nameFilter = new DecimalInputFilter(this);
  }
  
  /**
   * Copies only id and name from each gateway category into a new seller Category and keeps the
   * input order. An empty list gives an empty list; a null list throws NullPointerException at
   * iterator().
   */
  private static List<Category> convertCategories(List<com.dradelio.mobsite.getway.domain.protocol.Category> gatewayCategories)
  {
    ArrayList categories = new ArrayList();
    Iterator iterator = gatewayCategories.iterator();
    // Loop ends only through the return once the iterator is exhausted.
    for (;;)
    {
      if (!iterator.hasNext()) {
        return categories;
      }
      com.dradelio.mobsite.getway.domain.protocol.Category gatewayCategory = (com.dradelio.mobsite.getway.domain.protocol.Category)iterator.next();
      Category category = new Category();
      category.setId(gatewayCategory.getId());
      category.setName(gatewayCategory.getName());
      categories.add(category);
    }
  }
  
  /**
   * Shows the network error page with a retry button and hides the form.
   */
  static void showNetError(ShopDetailFragment fragment, View.OnClickListener retryListener)
  {
    // The image, tip and button are looked up only when the blank view exists, so they are touched
    // only under this guard. Without a blank view, the form is hidden with nothing shown in its
    // place.
    if (fragment.mBlankView != null)
    {
      fragment.mBlankImg.setImageResource(R.drawable.common_fail);
      fragment.mBlankTip.setText(R.string.seller_tip_neterror);
      // The retry button gets a fixed literal label and the caller's listener, so the caller
      // decides what a retry does.
      fragment.mBlankButton.setText("\u7acb\u5373\u91cd\u8bd5");
      fragment.mBlankButton.setOnClickListener(retryListener);
      fragment.mBlankView.setVisibility(View.VISIBLE);
    }
    // Form and save button are hidden in every case, so no save can start from a page that failed
    // to load.
    fragment.contentScroll.setVisibility(View.GONE);
    fragment.editShopInfoButton.setVisibility(View.GONE);
  }
  
  /**
   * Fills the form with the loaded shop detail, depending on the shop source type.
   */
  static void bindShopDetail(ShopDetailFragment fragment, ShopDetailResponse response)
  {
    String shopLogo = response.getShopLogo();
    // A null logo URL becomes an empty string passed to the image loader; otherwise surrounding
    // spaces are trimmed first.
    ImageLoader.getInstance().displayImage(shopLogo == null ? "" : shopLogo.trim(), fragment.shoplogo, BaseApplication.imageOptions);
    fragment.shopNameEdit.setText(response.getShopName());
    fragment.open_time.setText(response.getCreateTime());
    // The displayed URL is a string resource prefix followed by the domain returned by the server.
    fragment.new_shopurl_text.setText(BaseApplication.getInstance().getString(R.string.seller_shopdomain_pre)
        + response.getShopDomain());
    fragment.contactNameEdit.setText(response.getContactUser());
    fragment.contactPhoneEdit.setText(response.getContactPhone());
    fragment.shopAddress.setText(response.getShopAddress());
    fragment.shopAddressText.setText(response.getShopAddressText());
    String shopRemark = response.getShopRemark();
    // The remark is rendered as HTML; a null or blank remark (for example "  ") shows empty text
    // instead.
    fragment.shopIntroEdit.setText(Html.fromHtml(shopRemark == null || shopRemark.trim().equals("") ? "" : shopRemark));
    // Cases mirror the layouts inflated in onCreateView, so each case writes only to views that
    // exist for that source. A source id matching no case leaves the option views untouched.
    switch (response.getShopSourceId())
    {
    case 1: 
      fragment.selShopCategory = new Category();
      fragment.selShopCategory.setName(response.getSpecCategory());
      fragment.selShopCategory.setId(response.getSpecCategoryId());
      // Only source 1 keeps a market location id, because only its layout has a market row.
      fragment.marketLocationId = response.getMarketLocationId();
      fragment.businessTypeId = response.getBusinessTypeId();
      fragment.categoryText.setText(response.getSpecCategory());
      fragment.businessTypeText.setText(response.getBusinessType());
      fragment.marketLocationText.setText(response.getMarketLocation());
      break;
    case 2: 
    case 3: 
      fragment.selShopCategory = new Category();
      fragment.selShopCategory.setName(response.getSpecCategory());
      fragment.selShopCategory.setId(response.getSpecCategoryId());
      fragment.businessTypeId = response.getBusinessTypeId();
      fragment.categoryText.setText(response.getSpecCategory());
      fragment.businessTypeText.setText(response.getBusinessType());
      break;
    case 4: 
      fragment.selShopCategory = new Category();
      fragment.selShopCategory.setName(response.getSpecCategory());
      fragment.selShopCategory.setId(response.getSpecCategoryId());
      fragment.businessTypeId = response.getBusinessTypeId();
      fragment.merchantsTypeId = response.getMerchantsTypeId();
      fragment.categoryText.setText(response.getSpecCategory());
      fragment.businessTypeText.setText(response.getBusinessType());
      fragment.merchantsTypeText.setText(response.getMerchantsType());
      break;
    case 5: 
    {
      // For source 5 the lists are replaced with the server's. The market and area lists may be
      // null, which the checks below allow for.
      fragment.buyCategories = convertCategories(response.getBuyCategory());
      fragment.buyMarkets = response.getBuyMarket();
      fragment.buyAreas = response.getBuyArea();
      // Names are joined with a trailing comma that is then removed, e.g. ["A","B"] gives "A,B,"
      // and then "A,B". An empty list leaves the builder empty and the text empty.
      StringBuilder categoryNames = new StringBuilder();
      for (Category buyCategory : fragment.buyCategories)
      {
        categoryNames.append(buyCategory.getName());
        categoryNames.append(",");
      }
      if (categoryNames.length() > 1) {
        categoryNames.deleteCharAt(categoryNames.length() - 1);
      }
      fragment.purchasingCategoryText.setText(categoryNames.toString());
      // Markets take precedence over areas. When both are null or empty, purchasingAreaText keeps
      // its previous text.
      if ((fragment.buyMarkets != null) && (fragment.buyMarkets.size() != 0))
      {
        StringBuilder names = new StringBuilder();
        for (WholesaleMarketItem marketItem : fragment.buyMarkets)
        {
          names.append(marketItem.getName());
          names.append(",");
        }
        if (names.length() > 1) {
          names.deleteCharAt(names.length() - 1);
        }
        fragment.purchasingAreaText.setText(names.toString());
      }
      else if ((fragment.buyAreas != null) && (fragment.buyAreas.size() != 0))
      {
        StringBuilder names = new StringBuilder();
        for (WholesaleMarketItem marketItem : fragment.buyAreas)
        {
          names.append(marketItem.getName());
          names.append(",");
        }
        if (names.length() > 1) {
          names.deleteCharAt(names.length() - 1);
        }
        fragment.purchasingAreaText.setText(names.toString());
      }
      // value 2 means the service is supported, 1 means it is not
      if (response.getBuySupportBuy().intValue() == 2)
      {
        fragment.buySupportBox.setChecked(true);
        fragment.buySupportCollectionBox.setChecked(true);
        fragment.buySupportCollectionBox.setEnabled(false);
        fragment.buySupportCheckBox.setChecked(true);
        fragment.buySupportCheckBox.setEnabled(false);
      }
      else
      {
        fragment.buySupportBox.setChecked(false);
        if (response.getBuySupportCheck().intValue() == 2) {
          fragment.buySupportCheckBox.setChecked(true);
        } else {
          fragment.buySupportCheckBox.setChecked(false);
        }
        if (response.getBuySupportCollection().intValue() == 2) {
          fragment.buySupportCollectionBox.setChecked(true);
        } else {
          fragment.buySupportCollectionBox.setChecked(false);
        }
      }
      // The logistics service is set independently of the buying service.
      if (response.getBuySupportLogistics().intValue() == 2) {
        fragment.buySupportLogisticsBox.setChecked(true);
      } else {
        fragment.buySupportLogisticsBox.setChecked(false);
      }
      fragment.serviceChargeEdit.setText(response.getServiceCharge());
      break;
    }
    case 6: 
      if (response.getLogisticsSupportCheck().intValue() == 2)
      {
        fragment.logisticsCheckSwitch.setChecked(true);
        fragment.logisticsCollectionSwitch.setChecked(true);
      }
      else
      {
        fragment.logisticsCheckSwitch.setChecked(false);
      }
      if (response.getLogisticsSupportCollection().intValue() == 2) {
        fragment.logisticsCollectionSwitch.setChecked(true);
      } else {
        fragment.logisticsCollectionSwitch.setChecked(false);
      }
      // The logistics type id is kept so it can be sent again on save even if the user does not
      // pick a new type.
      fragment.logisticsTypeId = response.getLogisticsTypeId();
      fragment.logisticsTypeText.setText(response.getLogisticsType());
      fragment.logisticsLinesEdit.setText(response.getMainScope());
      // the price range is stored as "low-high"
      if (response.getLogisticsPrice() != null)
      {
        // String.split drops trailing empty parts: "10-20" gives ["10","20"], "-20" gives
        // ["","20"] (empty low), "10-" gives ["10"] (low only), and "-" gives an empty array (both
        // fields left empty).
        String[] parts = response.getLogisticsPrice().split("-");
        if (parts.length >= 2)
        {
          fragment.lowPriceEdit.setText(parts[0]);
          fragment.highPriceEdit.setText(parts[1]);
        }
        else if (parts.length == 1)
        {
          fragment.lowPriceEdit.setText(parts[0]);
        }
      }
      break;
    default: 
      break;
    }
    // When the server says the name may not be modified, its message is shown in orange and the
    // name field can no longer take focus.
    if (ShopDetailResponse.STATE_NOT_MODIFIABLE.equals(response.getCanModifyOrNot()))
    {
      fragment.shopStateText.setText(response.getLastShopNameMsg());
      fragment.shopStateText.setTextColor(fragment.getResources().getColor(R.color.seller_orange_font));
      fragment.shopNameEdit.setFocusable(false);
      fragment.shopNameEdit.setFocusableInTouchMode(false);
    }
    else if (response.getLastShopNameMsg() != null)
    {
      fragment.shopStateText.setText(response.getLastShopNameMsg());
    }
  }
  
  /**
   * Hides the blank page and shows the form again.
   */
  static void showContent(ShopDetailFragment fragment)
  {
    // Has no null check on mBlankView, so it expects a layout that includes the blank view.
    fragment.mBlankView.setVisibility(View.GONE);
    fragment.contentScroll.setVisibility(View.VISIBLE);
    fragment.editShopInfoButton.setVisibility(View.VISIBLE);
  }
  
  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    // The superclass is called for its side effects; its return value is discarded in favour of
    // the view inflated below.
    super.onCreateView(inflater, container, savedInstanceState);
    // Inflated with a null parent, so the layout's root parameters are not resolved against the
    // container.
    View view = inflater.inflate(R.layout.fragment_edit_shop_detail_info, null);
    Bundle arguments = getArguments();
    // Arguments must be read before the switch below, because shopSourceId selects which stubs get
    // inflated.
    if (arguments != null)
    {
      this.mShopId = arguments.getLong("shopId", 0L);
      this.shopSourceId = arguments.getInt("shopSourceId");
    }
    this.contentScroll = ((ScrollView)view.findViewById(R.id.sv_content));
    this.shoplogo = ((CircularImage)view.findViewById(R.id.iv_shop_logo));
    this.shopNameEdit = ((EditText)view.findViewById(R.id.et_shop_name));
    this.open_time = ((TextView)view.findViewById(R.id.tv_shop_open_time));
    this.new_shopurl_text = ((TextView)view.findViewById(R.id.tv_shop_url));
    this.shopStateText = ((TextView)view.findViewById(R.id.tv_shop_state));
    this.contactNameEdit = ((EditText)view.findViewById(R.id.et_contact_name));
    this.contactPhoneEdit = ((EditText)view.findViewById(R.id.et_contact_phone));
    this.shopAddress = ((TextView)view.findViewById(R.id.tv_area));
    this.shopAddressText = ((EditText)view.findViewById(R.id.et_address));
    this.shopIntroEdit = ((EditText)view.findViewById(R.id.et_shop_intro));
    TextView introTitle = (TextView)view.findViewById(R.id.tv_shop_intro);
    ViewStub sellerOptionStub = (ViewStub)view.findViewById(R.id.vs_seller_option);
    ViewStub serviceOptionStub = (ViewStub)view.findViewById(R.id.vs_options);
    View option;
    // Each inflated layout is found again by the id it receives on inflation, and only that
    // source's text fields and click rows are wired up.
    switch (this.shopSourceId)
    {
    case 1: 
      sellerOptionStub.setLayoutResource(R.layout.layout_wholesale);
      sellerOptionStub.inflate();
      option = view.findViewById(R.id.inflate_seller_option);
      this.categoryText = ((TextView)option.findViewById(R.id.tx_category_name));
      option.findViewById(R.id.category).setOnClickListener(this);
      this.businessTypeText = ((TextView)option.findViewById(R.id.tx_shopcategory_name));
      option.findViewById(R.id.shop_category).setOnClickListener(this);
      this.marketLocationText = ((TextView)option.findViewById(R.id.tx_market_name));
      // For source 1 the market row is display-only: it is not clickable and its arrow is hidden.
      option.findViewById(R.id.market).setClickable(false);
      option.findViewById(R.id.right_arrow).setVisibility(View.GONE);
      break;
    case 2: 
    case 3: 
      sellerOptionStub.setLayoutResource(R.layout.layout_originalarea);
      sellerOptionStub.inflate();
      option = view.findViewById(R.id.inflate_seller_option);
      this.categoryText = ((TextView)option.findViewById(R.id.tx_category_name));
      option.findViewById(R.id.category).setOnClickListener(this);
      this.businessTypeText = ((TextView)option.findViewById(R.id.tx_shopcategory_name));
      option.findViewById(R.id.shop_category).setOnClickListener(this);
      break;
    case 4: 
      sellerOptionStub.setLayoutResource(R.layout.layout_retailing);
      sellerOptionStub.inflate();
      option = view.findViewById(R.id.inflate_seller_option);
      this.categoryText = ((TextView)option.findViewById(R.id.tx_category_name));
      option.findViewById(R.id.category).setOnClickListener(this);
      this.businessTypeText = ((TextView)option.findViewById(R.id.tx_shopcategory_name));
      option.findViewById(R.id.shop_category).setOnClickListener(this);
      this.merchantsTypeText = ((TextView)option.findViewById(R.id.tx_seller_category_name));
      option.findViewById(R.id.seller_category).setOnClickListener(this);
      break;
    // Sources 5 and 6 inflate both stubs: the service options first, then the seller options.
    case 5: 
    {
      serviceOptionStub.setLayoutResource(R.layout.purchasing_option);
      serviceOptionStub.inflate();
      option = view.findViewById(R.id.inflate_service_option);
      this.buySupportBox = ((CheckBox)option.findViewById(R.id.cb_maihuo));
      this.buySupportBox.setOnCheckedChangeListener(this.checkChangeListener);
      this.buySupportCollectionBox = ((CheckBox)option.findViewById(R.id.cb_jihuo));
      this.buySupportCollectionBox.setOnCheckedChangeListener(this.checkChangeListener);
      this.buySupportCheckBox = ((CheckBox)option.findViewById(R.id.cb_yanhuo));
      this.buySupportCheckBox.setOnCheckedChangeListener(this.checkChangeListener);
      // The logistics box gets no change listener, so it is not tied to the other three.
      this.buySupportLogisticsBox = ((CheckBox)option.findViewById(R.id.cb_zhaowuliu));
      this.serviceChargeEdit = ((EditText)option.findViewById(R.id.et_service_charge));
      sellerOptionStub.setLayoutResource(R.layout.layout_purchasing);
      sellerOptionStub.inflate();
      View sellerOption = view.findViewById(R.id.inflate_seller_option);
      this.purchasingCategoryText = ((TextView)sellerOption.findViewById(R.id.tx_purchasing_category_name));
      sellerOption.findViewById(R.id.purchasing_category).setOnClickListener(this);
      this.purchasingAreaText = ((TextView)sellerOption.findViewById(R.id.tx_purchasing_area_name));
      sellerOption.findViewById(R.id.purchasing_area).setOnClickListener(this);
      // For sources 5 and 6 the intro title and hint are replaced with fixed literals.
      introTitle.setText("服务简介");
      this.shopIntroEdit.setHint("\u8bf7\u8f93\u5165\u60a8\u6240\u63d0\u4f9b\u4ee3\u8d2d\u670d\u52a1\u7684\u8be6\u7ec6\u4ecb\u7ecd");
      break;
    }
    case 6: 
    {
      serviceOptionStub.setLayoutResource(R.layout.logistics_option);
      serviceOptionStub.inflate();
      option = view.findViewById(R.id.inflate_service_option);
      this.logisticsCheckSwitch = ((UISwitchButton)option.findViewById(R.id.swtich_btn_yanhuo));
      this.logisticsCollectionSwitch = ((UISwitchButton)option.findViewById(R.id.swtich_btn_jihuo));
      // Only the check switch gets a listener; the collection switch is read only at save time.
      this.logisticsCheckSwitch.setOnCheckedChangeListener(new ServiceCheckChangeListener(this));
      sellerOptionStub.setLayoutResource(R.layout.layout_logistiscs);
      sellerOptionStub.inflate();
      View sellerOption = view.findViewById(R.id.inflate_seller_option);
      this.lowPriceEdit = ((EditText)sellerOption.findViewById(R.id.et_low_price));
      this.highPriceEdit = ((EditText)sellerOption.findViewById(R.id.et_high_price));
      this.logisticsTypeText = ((TextView)sellerOption.findViewById(R.id.tx_logistics_category_name));
      // The logistics rows are made visible explicitly.
      sellerOption.findViewById(R.id.logistics_category).setVisibility(View.VISIBLE);
      sellerOption.findViewById(R.id.logistics_category).setOnClickListener(this);
      this.logisticsLinesEdit = ((EditText)sellerOption.findViewById(R.id.tx_logistics_lines_name));
      sellerOption.findViewById(R.id.logistics_lines).setVisibility(View.VISIBLE);
      introTitle.setText("服务简介");
      this.shopIntroEdit.setHint("\u8bf7\u8f93\u5165\u60a8\u6240\u63d0\u4f9b\u7269\u6d41\u670d\u52a1\u7684\u8be6\u7ec6\u4ecb\u7ecd");
      break;
    }
    default: 
      break;
    }
    // The save button and address row are wired up for every source.
    this.editShopInfoButton = ((Button)view.findViewById(R.id.btn_save));
    this.editShopInfoButton.setOnClickListener(this);
    view.findViewById(R.id.address).setOnClickListener(this);
    // The blank view may be missing from the layout; its children are looked up only when it
    // exists.
    this.mBlankView = view.findViewById(R.id.i_blank);
    if (this.mBlankView != null)
    {
      this.mBlankImg = ((ImageView)this.mBlankView.findViewById(R.id.iv_blank_pic));
      this.mBlankTip = ((TextView)this.mBlankView.findViewById(R.id.tv_blank_tip));
      this.mBlankButton = ((Button)this.mBlankView.findViewById(R.id.btn_blank_op));
    }
    // The request starts last, after all fields for this source are assigned, because binding the
    // response writes into them. It also relies on context set in onAttach.
    requestShopDetail();
    return view;
  }
  
  /**
   * Requests the shop detail from the server.
   */
  public final void requestShopDetail()
  {
    // The client is created once and reused on later calls, for example on retry.
    if (this.mRequests[0] == null) {
      this.mRequests[0] = new ApiClient(this.context, "/mobsiteApp/seller/user/getShopDetail.do");
    }
    ShopDetailReqBean detailReqBean = new ShopDetailReqBean();
    // mShopId may be null when the fragment had no arguments.
    detailReqBean.setId(this.mShopId);
    // The dialog and cancel flags are set before every request.
    this.mRequests[0].showDialog = true;
    this.mRequests[0].cancelable = true;
    this.mRequests[0].requestJson(detailReqBean, new ShopDetailCallback(this));
  }
  
  @Override
  public final void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    // Results are handled only for RESULT_OK. The superclass is called for every result.
    if (resultCode == Activity.RESULT_OK)
    {
      // Case labels equal the REQUEST_* constants. Data is read without a null check, so a
      // RESULT_OK result must carry its extras.
      switch (requestCode)
      {
      case 1000: 
        this.selShopCategory = new Category();
        // A missing "category_id" extra yields id 0.
        this.selShopCategory.setId(data.getLongExtra("category_id", 0L));
        this.selShopCategory.setName(data.getStringExtra("category_nameCount"));
        this.categoryText.setText(this.selShopCategory.getName());
        break;
      case 1001: 
      {
        String chainName = data.getStringExtra("chainName");
        this.mShopAddressId = data.getStringExtra("chainId");
        // The returned address id replaces any earlier one, and commas are stripped from the
        // display name, e.g. "A,B,C" becomes "ABC".
        this.shopAddress.setText(chainName.replace(",", ""));
        break;
      }
      case 1005: 
      {
        // The returned list replaces the current one, and names are joined the same way as in
        // bindShopDetail.
        this.buyCategories = ((ArrayList)data.getSerializableExtra("category_list"));
        StringBuilder names = new StringBuilder();
        for (Category buyCategory : this.buyCategories)
        {
          names.append(buyCategory.getName());
          names.append(",");
        }
        names.deleteCharAt(names.length() - 1);
        this.purchasingCategoryText.setText(names.toString());
        break;
      }
      case 1006: 
        // The area picker returns both lists under the keys onClick sent them with; markets are
        // shown in preference to areas.
        this.buyMarkets = data.getParcelableArrayListExtra("ek_market_list");
        this.buyAreas = data.getParcelableArrayListExtra("ek_zone_list");
        if ((this.buyMarkets != null) && (this.buyMarkets.size() != 0))
        {
          StringBuilder names = new StringBuilder();
          for (WholesaleMarketItem marketItem : this.buyMarkets)
          {
            names.append(marketItem.getName());
            names.append(",");
          }
          names.deleteCharAt(names.length() - 1);
          this.purchasingAreaText.setText(names.toString());
        }
        else if ((this.buyAreas != null) && (this.buyAreas.size() != 0))
        {
          StringBuilder names = new StringBuilder();
          for (WholesaleMarketItem marketItem : this.buyAreas)
          {
            names.append(marketItem.getName());
            names.append(",");
          }
          names.deleteCharAt(names.length() - 1);
          this.purchasingAreaText.setText(names.toString());
        }
        break;
      case 1007: 
      {
        // Requests 1007, 1008 and 1009 all return a DicData under "value" and differ only in which
        // label and id field they update.
        DicDataRespBean.DicData dicData = (DicDataRespBean.DicData)data.getSerializableExtra("value");
        this.merchantsTypeText.setText(dicData.getDicName());
        this.merchantsTypeId = dicData.getDicId();
        break;
      }
      case 1008: 
      {
        DicDataRespBean.DicData dicData = (DicDataRespBean.DicData)data.getSerializableExtra("value");
        this.businessTypeText.setText(dicData.getDicName());
        this.businessTypeId = dicData.getDicId();
        break;
      }
      case 1009: 
      {
        DicDataRespBean.DicData dicData = (DicDataRespBean.DicData)data.getSerializableExtra("value");
        this.logisticsTypeText.setText(dicData.getDicName());
        this.logisticsTypeId = dicData.getDicId();
        break;
      }
      default: 
        break;
      }
    }
    super.onActivityResult(requestCode, resultCode, data);
  }
  
  @Override
  public final void onAttach(Activity activity)
  {
    super.onAttach(activity);
    // Stored here because onCreateView and the requests it starts need the activity before any
    // click happens.
    this.context = activity;
  }
  
  /**
   * 设置封装好的地址名字和地址id
   * 
   */
  public final void onPlaceChosen(PlaceModel model) {
  	// Source 5 routes the chosen place into the purchasing area; every other source routes it into
  	// the market location id and label.
  	if (this.shopSourceId == 5) {
  		this.placeId = model.getPlaceId();
  		this.purchasingAreaText.setText(model.getPlaceName());
  	} else {
  	  this.marketLocationId = model.getPlaceId();
  	  this.marketLocationText.setText(model.getPlaceName());
  	}
  }
  
  @Override
  public final void onClick(View view)
  {
    Intent intent;
    switch (view.getId())
    {
    // Opens the address picker with fixed extras; the chain name and id come back under request
    // 1001.
    case R.id.address: 
      intent = new Intent(this.context, CountrySelectionActivity.class);
      intent.putExtra("chooseLastAddress", "CHOOSEALL");
      intent.putExtra("ek_headertip", "请选择地址");
      intent.putExtra("ek_listselector", R.drawable.seller_normal_selector);
      intent.putExtra("ek_headerbar_isopenstore", "inland");
      startActivityForResult(intent, 1001);
      break;
    case R.id.category: 
      startActivityForResult(new Intent(this.context, ChooseProductCategoryActivity.class), 1000);
      break;
    // Started without a request code, so onActivityResult never receives a result from this
    // screen.
    case R.id.market: 
      intent = new Intent(this.context, MarketLocationActivity.class);
      intent.putExtra("mark_result", 3);
      intent.putExtra("LOCATION", 1);
      startActivity(intent);
      break;
    case R.id.purchasing_area: 
      intent = new Intent(this.context, ChoosePurchaseAreaActivity.class);
      // The current lists go out under the same extra keys that request 1006 reads back.
      intent.putParcelableArrayListExtra("ek_market_list", (ArrayList)this.buyMarkets);
      intent.putParcelableArrayListExtra("ek_zone_list", (ArrayList)this.buyAreas);
      startActivityForResult(intent, 1006);
      break;
    case R.id.logistics_category: 
      intent = new Intent(this.context, ChooseDicsValueActivity.class);
      intent.putExtra("key", "SHOP_LOGISTICS_TYPE_ID");
      startActivityForResult(intent, 1009);
      break;
    case R.id.btn_save: 
    {
      // Null means validation failed or nothing changed, and a toast has already been shown.
      OpenStoreReqBean bean = buildModifyShopRequest();
      if (bean != null)
      {
        // The modify client is created once and reused on later saves.
        if (this.mRequests[1] == null) {
          this.mRequests[1] = new ApiClient(this.context, "/mobsiteApp/seller/user/modifyShop.do");
        }
        this.mRequests[1].showDialog = true;
        this.mRequests[1].cancelable = true;
        this.mRequests[1].requestJson(bean, new ShopNameUpdateCallback(this));
      }
      break;
    }
    case R.id.shop_category: 
      intent = new Intent(this.context, ChooseDicsValueActivity.class);
      intent.putExtra("key", "SHOP_MANAGE_TYPE");
      startActivityForResult(intent, 1008);
      break;
    case R.id.purchasing_category: 
      intent = new Intent(this.context, CategoryActivity.class);
      // Current purchase categories are sent under the same key that request 1005 reads back.
      intent.putExtra("category_list", (Serializable)this.buyCategories);
      startActivityForResult(intent, 1005);
      break;
    case R.id.seller_category: 
      intent = new Intent(this.context, ChooseDicsValueActivity.class);
      intent.putExtra("key", "SHOP_MERCHANT_TYPE");
      startActivityForResult(intent, 1007);
      break;
    default: 
      break;
    }
  }
  
  /**
   * Validates the form and builds the modify request. Shows a toast and returns null
   * when a field is invalid or nothing has been changed.
   */
  private OpenStoreReqBean buildModifyShopRequest()
  {
    // The source id is set first; most other fields are set only after every check passes.
    OpenStoreReqBean bean = new OpenStoreReqBean();
    bean.setShopSourceId(this.shopSourceId);
    String shopName = this.shopNameEdit.getText().toString().trim();
    // Name checks run in order: empty, allowed characters, then length 4 to 20. For example "ab"
    // passes the character check but fails the length check.
    if ("".equals(shopName))
    {
      ToastUtil.show(this.context, "\u5e97\u94fa\u540d\u79f0\u4e0d\u80fd\u4e3a\u7a7a", 3000);
      return null;
    }
    if (!InputValidator.isChineseLetterOrDigit(shopName))
    {
      ToastUtil.show(this.context,
          "\u5e97\u94fa\u540d\u79f0\u53ea\u652f\u6301\u4e2d\u6587\u3001\u6570\u5b57\u548c\u5b57\u6bcd\uff0c\u4e0d\u53ef\u4f7f\u7528\u7279\u6b8a\u7b26\u53f7!",
          4000);
      return null;
    }
    if ((shopName.length() > 20) || (shopName.length() < 4))
    {
      ToastUtil.show(this.context,
          "\u5e97\u94fa\u540d\u79f0\u8bf7\u8f93\u5165\u4e00\u4e2a\u957f\u5ea6\u4ecb\u4e8e 4 \u548c 20 \u4e4b\u95f4\u7684\u5b57\u7b26\u4e32",
          3000);
      return null;
    }
    // counts the changed fields; an unchanged shop name is not sent
    this.mFieldsModified = shopName.equals(this.shopDetail.getShopName()) ? 0 : 1;
    if (this.mFieldsModified == 0) {
      shopName = null;
    }
    // Contact name must be 2 to 20 characters and match only the pattern's character class. A
    // change adds 2.
    String contactUser = this.contactNameEdit.getText().toString().trim();
    if ("".equals(contactUser))
    {
      ToastUtil.show(this.context, "\u8054\u7cfb\u4eba\u59d3\u540d\u4e0d\u80fd\u4e3a\u7a7a", 3000);
      return null;
    }
    if ((contactUser.length() < 2) || (contactUser.length() > 20))
    {
      ToastUtil.show(this.context,
          "\u8054\u7cfb\u4eba\u8bf7\u8f93\u5165\u4e00\u4e2a\u957f\u5ea6\u4ecb\u4e8e 2 \u548c 20 \u4e4b\u95f4\u7684\u5b57\u7b26\u4e32",
          3000);
      return null;
    }
    if (!InputValidator.matches("^[\u4e00-\u9fa5a-zA-Z\uff0c,\u00b7\u3002]+$", contactUser))
    {
      ToastUtil.show(this.context,
          "\u8054\u7cfb\u4eba\u53ea\u652f\u6301\u4e2d\u6587\u3001\u201c\uff0c\u201d\u201c\u00b7\u201d\uff08\u4e0d\u5206\u5168\u89d2\u534a\u89d2\uff09\uff0c2-20\u4e2a\u5b57\u7b26",
          3000);
      return null;
    }
    this.mFieldsModified += (contactUser.equals(this.shopDetail.getContactUser()) ? 0 : 2);
    // Phone checks run in order: empty, length 8 to 50, then the validator's format check.
    String phoneInput = this.contactPhoneEdit.getText().toString().trim();
    if (InputValidator.isEmpty(phoneInput))
    {
      ToastUtil.show(this.context, "\u8054\u7cfb\u7535\u8bdd\u4e0d\u80fd\u4e3a\u7a7a", 3000);
      return null;
    }
    if ((phoneInput.length() < 8) || (phoneInput.length() > 50))
    {
      ToastUtil.show(this.context,
          "\u8054\u7cfb\u7535\u8bdd\u53ea\u652f\u6301\u6570\u5b57\u3001\u201c\uff0c\u201d \u201c-\u201d\uff08\u4e0d\u5206\u5168\u89d2\u534a\u89d2\uff09\uff0c8-50\u5b57\u7b26",
          3000);
      return null;
    }
    if (!InputValidator.isValidPhone(phoneInput))
    {
      ToastUtil.show(this.context,
          "\u8054\u7cfb\u7535\u8bdd\u53ea\u652f\u6301\u6570\u5b57\uff0c\u201c\uff0c\u201d\u201c-\u201d\uff08\u4e0d\u5206\u5168\u89d2\u534a\u89d2\uff09\uff0c8-50\u5b57\u7b26",
          3000);
      return null;
    }
    // half-width commas are stored as full-width ones
    String contactPhone = phoneInput.replace(",", "\uff0c");
    this.mFieldsModified += (contactPhone.equals(this.shopDetail.getContactPhone()) ? 0 : 2);
    // The area is the picker's display text, so a new pick with the same text does not count as a
    // change.
    String area = this.shopAddress.getText().toString().trim();
    if (InputValidator.isEmpty(area))
    {
      ToastUtil.show(this.context, "\u6240\u5728\u5730\u533a\u4e0d\u80fd\u4e3a\u7a7a", 3000);
      return null;
    }
    this.mFieldsModified += (area.equals(this.shopDetail.getShopAddress()) ? 0 : 2);
    String street = this.shopAddressText.getText().toString().trim();
    if (InputValidator.isEmpty(street))
    {
      ToastUtil.show(this.context, "\u8857\u9053\u5730\u5740\u4e0d\u80fd\u4e3a\u7a7a", 3000);
      return null;
    }
    // Street address must be non-empty and free of emoji.
    if (InputValidator.containsEmoji(street))
    {
      ToastUtil.show(this.context, "\u8857\u9053\u5730\u5740\u4e0d\u80fd\u5305\u542b\u8868\u60c5\u7b26\u53f7", 3000);
      return null;
    }
    this.mFieldsModified += (street.equals(this.shopDetail.getShopAddressText()) ? 0 : 2);
    // The intro is required for every source; only the toast wording differs for sources 5 and 6.
    String remark = this.shopIntroEdit.getText().toString().trim();
    if (InputValidator.isEmpty(remark))
    {
      if ((this.shopSourceId != 5) && (this.shopSourceId != 6)) {
        ToastUtil.show(this.context, "\u5e97\u94fa\u4ecb\u7ecd\u4e0d\u80fd\u4e3a\u7a7a", 3000);
      } else {
        ToastUtil.show(this.context, "\u670d\u52a1\u4ecb\u7ecd\u4e0d\u80fd\u4e3a\u7a7a", 3000);
      }
      return null;
    }
    this.mFieldsModified += (remark.equals(this.shopDetail.getShopRemark()) ? 0 : 2);
    // Each branch validates the fields shown for that source and adds 2 for each displayed value
    // that differs from the loaded one.
    switch (this.shopSourceId)
    {
    case 1: 
    {
      String category = this.categoryText.getText().toString().trim();
      if (InputValidator.isEmpty(category))
      {
        ToastUtil.show(this.context, "\u4e3b\u8425\u4ea7\u54c1\u4e0d\u80fd\u4e3a\u7a7a", 3000);
        return null;
      }
      bean.setSpecCategory(category);
      // The id comes from selShopCategory, while change detection compares the displayed name with
      // the loaded name.
      bean.setSpecCategoryId(this.selShopCategory.getId());
      this.mFieldsModified += (category.equals(this.shopDetail.getSpecCategory()) ? 0 : 2);
      String businessType = this.businessTypeText.getText().toString().trim();
      if (InputValidator.isEmpty(businessType))
      {
        ToastUtil.show(this.context, "\u7ecf\u8425\u7c7b\u578b\u4e0d\u80fd\u4e3a\u7a7a", 3000);
        return null;
      }
      bean.setBusinessTypeId(this.businessTypeId);
      this.mFieldsModified += (businessType.equals(this.shopDetail.getBusinessType()) ? 0 : 2);
      String market = this.marketLocationText.getText().toString().trim();
      if (InputValidator.isEmpty(market))
      {
        ToastUtil.show(this.context, "\u6240\u5728\u5e02\u573a\u4e0d\u80fd\u4e3a\u7a7a", 3000);
        return null;
      }
      // The market id comes from the loaded detail or from onPlaceChosen.
      bean.setMarketLocationId(this.marketLocationId);
      this.mFieldsModified += (market.equals(this.shopDetail.getMarketLocation()) ? 0 : 2);
      break;
    }
    case 2: 
    case 3: 
    {
      String category = this.categoryText.getText().toString().trim();
      if (InputValidator.isEmpty(category))
      {
        ToastUtil.show(this.context, "\u4e3b\u8425\u4ea7\u54c1\u4e0d\u80fd\u4e3a\u7a7a", 3000);
        return null;
      }
      bean.setSpecCategory(category);
      bean.setSpecCategoryId(this.selShopCategory.getId());
      this.mFieldsModified += (category.equals(this.shopDetail.getSpecCategory()) ? 0 : 2);
      String businessType = this.businessTypeText.getText().toString().trim();
      if (InputValidator.isEmpty(businessType))
      {
        ToastUtil.show(this.context, "\u7ecf\u8425\u7c7b\u578b\u4e0d\u80fd\u4e3a\u7a7a", 3000);
        return null;
      }
      bean.setBusinessTypeId(this.businessTypeId);
      this.mFieldsModified += (businessType.equals(this.shopDetail.getBusinessType()) ? 0 : 2);
      break;
    }
    case 4: 
    {
      String category = this.categoryText.getText().toString().trim();
      if (InputValidator.isEmpty(category))
      {
        ToastUtil.show(this.context, "\u4e3b\u8425\u4ea7\u54c1\u4e0d\u80fd\u4e3a\u7a7a", 3000);
        return null;
      }
      bean.setSpecCategory(category);
      bean.setSpecCategoryId(this.selShopCategory.getId());
      this.mFieldsModified += (category.equals(this.shopDetail.getSpecCategory()) ? 0 : 2);
      String businessType = this.businessTypeText.getText().toString().trim();
      if (InputValidator.isEmpty(businessType))
      {
        ToastUtil.show(this.context, "\u7ecf\u8425\u7c7b\u578b\u4e0d\u80fd\u4e3a\u7a7a", 3000);
        return null;
      }
      bean.setBusinessTypeId(this.businessTypeId);
      this.mFieldsModified += (businessType.equals(this.shopDetail.getBusinessType()) ? 0 : 2);
      String merchantsType = this.merchantsTypeText.getText().toString().trim();
      if (InputValidator.isEmpty(merchantsType))
      {
        ToastUtil.show(this.context, "\u5546\u6237\u7c7b\u578b\u4e0d\u80fd\u4e3a\u7a7a", 3000);
        return null;
      }
      bean.setMerchantsTypeId(this.merchantsTypeId);
      this.mFieldsModified += (merchantsType.equals(this.shopDetail.getMerchantsType()) ? 0 : 2);
      break;
    }
    case 5: 
    {
      // Rejects the save when the shared counter of selected service options is 0.
      if (this.serviceOptionCount == 0)
      {
        ToastUtil.show(getActivity(), "\u4e09\u4ee3\u670d\u52a1\u5fc5\u987b\u9009\u4e2d\u4e00\u9879", 2000);
        return null;
      }
      // value 2 means the service is supported, 1 means it is not
      if (this.buySupportBox.isChecked())
      {
        bean.setBuySupportBuy(2);
        bean.setBuySupportCheck(2);
        bean.setBuySupportCollection(2);
      }
      else
      {
        bean.setBuySupportBuy(1);
        if (this.buySupportCheckBox.isChecked()) {
          bean.setBuySupportCheck(2);
        } else {
          bean.setBuySupportCheck(1);
        }
        if (this.buySupportCollectionBox.isChecked()) {
          bean.setBuySupportCollection(2);
        } else {
          bean.setBuySupportCollection(1);
        }
      }
      if (this.buySupportLogisticsBox.isChecked()) {
        bean.setBuySupportLogistics(2);
      } else {
        bean.setBuySupportLogistics(1);
      }
      boolean buyChecked = this.buySupportBox.isChecked();
      if (this.shopDetail.getBuySupportBuy().intValue() == 2 ^ buyChecked) {
        this.mFieldsModified += 2;
      }
      boolean checkChecked = this.buySupportCheckBox.isChecked();
      if (this.shopDetail.getBuySupportBuy().intValue() == 2 ^ checkChecked) {
        this.mFieldsModified += 2;
      }
      boolean collectionChecked = this.buySupportCollectionBox.isChecked();
      if (this.shopDetail.getBuySupportBuy().intValue() == 2 ^ collectionChecked) {
        this.mFieldsModified += 2;
      }
      boolean logisticsChecked = this.buySupportLogisticsBox.isChecked();
      if (this.shopDetail.getBuySupportBuy().intValue() == 2 ^ logisticsChecked) {
        this.mFieldsModified += 2;
      }
      if (StringUtil.isEmpty(this.purchasingCategoryText.getText().toString().trim()))
      {
        ToastUtil.show(this.context, "\u4ee3\u8d2d\u54c1\u7c7b\u4e0d\u80fd\u4e3a\u7a7a", 3000);
        return null;
      }
      // Only the category ids are sent, in list order.
      List<Long> categoryIds = new ArrayList<>();
      for (Category buyCategory : this.buyCategories) {
        categoryIds.add(buyCategory.getId());
      }
      bean.setBuyCategory(categoryIds);
      this.mFieldsModified += 2;
      if (InputValidator.isEmpty(this.purchasingAreaText.getText().toString().trim()))
      {
        ToastUtil.show(this.context, "\u4ee3\u8d2d\u533a\u57df\u4e0d\u80fd\u4e3a\u7a7a", 3000);
        return null;
      }
      List<Long> marketIds = new ArrayList<>();
      // A null market or area list is treated as empty, giving an empty id list.
      for (WholesaleMarketItem marketItem : this.buyMarkets != null ? this.buyMarkets : new ArrayList<WholesaleMarketItem>()) {
        marketIds.add(Long.valueOf(marketItem.getId()));
      }
      List<Long> areaIds = new ArrayList<>();
      for (WholesaleMarketItem marketItem : this.buyAreas != null ? this.buyAreas : new ArrayList<WholesaleMarketItem>()) {
        areaIds.add(Long.valueOf(marketItem.getId()));
      }
      bean.setBuyArea(areaIds);
      this.mFieldsModified += 2;
      bean.setBuyMarket(marketIds);
      this.mFieldsModified += 2;
      String serviceCharge = this.serviceChargeEdit.getText().toString().trim();
      if (InputValidator.isEmpty(serviceCharge))
      {
        ToastUtil.show(this.context, "\u670d\u52a1\u8d39\u7528\u4e0d\u80fd\u4e3a\u7a7a", 3000);
        return null;
      }
      bean.setServiceCharge(serviceCharge);
      this.mFieldsModified += (serviceCharge.equals(this.shopDetail.getServiceCharge()) ? 0 : 2);
      break;
    }
    case 6: 
    {
      String logisticsType = this.logisticsTypeText.getText().toString().trim();
      if (InputValidator.isEmpty(logisticsType))
      {
        ToastUtil.show(this.context, "\u7269\u6d41\u7c7b\u578b\u4e0d\u80fd\u4e3a\u7a7a", 3000);
        return null;
      }
      bean.setLogisticsTypeId(this.logisticsTypeId);
      this.mFieldsModified += (logisticsType.equals(this.shopDetail.getLogisticsType()) ? 0 : 2);
      String mainScope = this.logisticsLinesEdit.getText().toString().trim();
      if (InputValidator.isEmpty(mainScope))
      {
        ToastUtil.show(this.context, "\u4e3b\u8425\u7ebf\u8def\u4e0d\u80fd\u4e3a\u7a7a", 3000);
        return null;
      }
      if (InputValidator.containsEmoji(mainScope))
      {
        ToastUtil.show(this.context, "\u4e3b\u8425\u7ebf\u8def\u4e0d\u80fd\u5305\u542b\u8868\u60c5\u7b26\u53f7", 3000);
        return null;
      }
      bean.setMainScope(mainScope);
      this.mFieldsModified += (mainScope.equals(this.shopDetail.getMainScope()) ? 0 : 2);
      if (this.logisticsCheckSwitch.isChecked()) {
        bean.setLogisticsSupportCheck(2);
      } else {
        bean.setLogisticsSupportCheck(1);
      }
      if (this.logisticsCollectionSwitch.isChecked()) {
        bean.setLogisticsSupportCollection(2);
      } else {
        bean.setLogisticsSupportCollection(1);
      }
      boolean checkChecked = this.logisticsCheckSwitch.isChecked();
      if (this.shopDetail.getLogisticsSupportCheck().intValue() == 2 ^ checkChecked) {
        this.mFieldsModified += 2;
      }
      boolean collectionChecked = this.logisticsCollectionSwitch.isChecked();
      if (this.shopDetail.getLogisticsSupportCollection().intValue() == 2 ^ collectionChecked) {
        this.mFieldsModified += 2;
      }
      String lowPrice = this.lowPriceEdit.getText().toString().trim();
      String highPrice = this.highPriceEdit.getText().toString().trim();
      // the price range is sent as "low-high", either side may be left out
      String priceRange;
      // Double.valueOf and the BigDecimal constructor both throw NumberFormatException on text
      // that is not a number, for example "1,5", and that leads to the toast below.
      try
      {
      if ((!InputValidator.isEmpty(lowPrice)) && (!InputValidator.isEmpty(highPrice)))
      {
        if (Double.valueOf(lowPrice) > Double.valueOf(highPrice))
        {
          ToastUtil.show(getActivity(), "\u6700\u4f4e\u4ef7\u4e0d\u80fd\u9ad8\u4e8e\u6700\u9ad8\u4ef7", 3000);
          return null;
        }
        // BigDecimal keeps the typed scale, so "10.50" stays "10.50" while "010" becomes "10".
        priceRange = new BigDecimal(lowPrice) + "-" + new BigDecimal(highPrice);
      }
      else if ((InputValidator.isEmpty(lowPrice)) && (!InputValidator.isEmpty(highPrice)))
      {
        priceRange = "-" + new BigDecimal(highPrice);
      }
      else if ((!InputValidator.isEmpty(lowPrice)) && (InputValidator.isEmpty(highPrice)))
      {
        priceRange = new BigDecimal(lowPrice) + "-";
      }
      else
      {
        priceRange = "-";
      }
      }
      catch (NumberFormatException exception)
      {
        ToastUtil.show(this.context, "\u4ef7\u683c\u683c\u5f0f\u4e0d\u6b63\u786e", 3000);
        return null;
      }
      // Compared as a string with the stored range, so "10.0-20" against a stored "10-20" counts
      // as a change.
      this.mFieldsModified += (priceRange.equals(this.shopDetail.getLogisticsPrice()) ? 0 : 2);
      bean.setLogisticsPrice(priceRange);
      break;
    }
    default: 
      break;
    }
    // With nothing changed, no request is built and the user is told so.
    if (this.mFieldsModified == 0)
    {
      ToastUtil.show(this.context, "\u60a8\u8fd8\u6ca1\u6709\u4fee\u6539\u8fc7\u4efb\u4f55\u6570\u636e", 2000);
      return null;
    }
    // shopName is null here when only other fields changed.
    bean.setShopName(shopName);
    bean.setShopId(this.mShopId);
    bean.setShopAddressId(this.mShopAddressId);
    bean.setShopAddress(area);
    bean.setShopAddressText(street);
    bean.setContactUser(contactUser);
    bean.setContactPhone(contactPhone);
    // The id set above may be null; it is set again after falling back to the loaded detail's id.
    if (this.mShopAddressId == null) {
      this.mShopAddressId = this.shopDetail.getShopAddressId();
    }
    bean.setShopAddressId(this.mShopAddressId);
    bean.setShopRemark(remark);
    // These fields are copied unchanged from the loaded detail, so they are sent back with the
    // same values.
    bean.setCreditState(this.shopDetail.getCreditState());
    // The account name comes from stored preferences, not from the form.
    bean.setAccountName(PrefsUtil.getString("account_name"));
    bean.setShopDomain(this.shopDetail.getShopDomain());
    bean.setShopLogo(this.shopDetail.getShopLogo());
    bean.setShopHeadImg(this.shopDetail.getShopHeadImg());
    bean.setContactFax(this.shopDetail.getContactFax());
    bean.setShopState(this.shopDetail.getShopState());
    bean.setAuditRemark(this.shopDetail.getAuditRemark());
    return bean;
  }
  
  @Override
  public final void onDestroy()
  {
    super.onDestroy();
  }
}
