/*
 * Collects and checks a seller's shop-opening application, then submits it to the server. onCreate
 * reads the seller type from the launching intent and inflates that type's form sections into two
 * view stubs. It also pre-fills the contact fields and starts a dictionary load. onClick opens
 * pickers with request codes, and onActivityResult writes their results into labels and id fields;
 * a market choice arrives through onNewIntent instead. On submit, buildRequest checks the common
 * fields in a fixed order, then the type-specific ones, and returns either a filled
 * OpenStoreReqBean or null after a toast; only a non-null bean is sent.
 */
package com.lanbedor.pnr.seller;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.view.ViewStub;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.lanbedor.mobsite.CountrySelectionActivity;
import com.lanbedor.mobsite.MarketLocationActivity;
import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.domain.PlaceModel;
import com.lanbedor.mobsite.third.swtichbtn.UISwitchButton;
import com.lanbedor.mobsite.util.PrefsUtil;
import com.lanbedor.mobsite.util.StringUtil;
import com.lanbedor.mobsite.util.WebPageDialog;
import com.lanbedor.pnr.seller.beans.Category;
import com.lanbedor.pnr.seller.beans.DicDataReqBean;
import com.lanbedor.pnr.seller.beans.DicDataRespBean.DicData;
import com.lanbedor.pnr.seller.beans.GetAgreementReqBean;
import com.lanbedor.pnr.seller.beans.OpenStoreReqBean;
import com.lanbedor.pnr.seller.beans.WholesaleMarketItem;
import com.lanbedor.pnr.seller.net.ApiClient;
import com.lanbedor.pnr.seller.util.InputValidator;
import com.lanbedor.pnr.seller.util.ToastUtil;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * One screen serves all six seller types. Which widget fields are non-null depends on sellerType,
 * because each type inflates only its own layouts in onCreate, so code that reads a widget must
 * stay inside the branch for the matching type. The activity is its own click listener: every
 * clickable row registers this activity, and onClick dispatches by view id.
 */
public class OpenStoreActivity extends ThrottledActivity implements View.OnClickListener {
        /**
         * Seller type from the "ek_seller_type" extra, 0 when the extra is absent. It picks the
         * inflated layouts, the dictionary to preload, the checks in buildRequest and the shop
         * source id sent. It is also the agreement type asked for when the agreement link is
         * tapped.
         */
        private Integer /* 开店类型 */sellerType;

        private EditText shopNameEdit; // 店铺名
        EditText shopDomainEdit; // 店铺域名
        private EditText contactNameEdit; // 联系人
        private EditText contactPhoneEdit; // 联系电话
        private EditText addressEdit; // 街道地址
        private TextView areaName; // 所在地区
        private EditText introduceEdit; // 店铺介绍
        /**
         * Region id taken from the area picker's "chainId" extra. It is sent as the shop address
         * id, while the label text beside it is sent as the address name.
         */
        private String areaId;
        private EditText serviceChargeEdit; // 服务费用
        private TextView categoryName; // 主营品类
        private TextView purchasingCategoryName; // 代购品类
        /**
         * Dictionary id of the chosen business type, 0 until the picker returns. buildRequest
         * tests the label text, not this id, before sending it.
         */
        long shopCategoryId; // 经营类型
        TextView shopCategoryName;
        /**
         * Set only in onNewIntent for types other than 5, and sent only for type 1.
         */
        private long marketLocationId; // 所在市场
        private TextView marketName;
        private TextView purchasingAreaName;
        private long purchasingMarketId;
        /**
         * The buy, collection and check boxes exist only for type 5 and share one change listener.
         * The collection and check boxes start disabled.
         */
        CheckBox buyCheckBox;
        CheckBox collectionCheckBox;
        CheckBox checkCheckBox;
        private CheckBox logisticsCheckBox; // 找物流
        TextView logisticsCategoryName; // 物流类型
        /**
         * Dictionary id from the logistics type picker, sent for type 6.
         */
        long logisticsTypeId;

        private EditText logisticsLinesEdit; // 主营线路
        /**
         * Optional price bounds for type 6, joined by buildRequest into one range string.
         */
        private EditText lowPriceEdit;
        private EditText highPriceEdit;
        // switch 按钮
        private UISwitchButton checkSwitch;
        /**
         * Read at submit for type 6. Unlike checkSwitch, it gets no listener in this file.
         */
        UISwitchButton collectionSwitch;

        /**
         * A new client replaces this for each request (submit, agreement, dictionaries), so it
         * always refers to the most recent request.
         */
        private ApiClient apiRequest;
        WebPageDialog webPageDialog;
        /**
         * Must be checked before any other field is even looked at in buildRequest.
         */
        private CheckBox agreeCheckBox;

        private TextView sellerCategoryName; // 商户类型
        /**
         * Id from the merchant type picker, sent only for type 4.
         */
        private long merchantsTypeId;

        /**
         * Built from the main category picker's result. buildRequest reads its id for types 1 to
         * 4, but only after the category label, which that same result fills, has been found
         * non-empty.
         */
        private Category category;

        /**
         * Request codes pair each startActivityForResult call in onClick with its branch in
         * onActivityResult, so they must stay distinct from one another.
         */
        private final int REQUEST_CATEGORY = 1000;
        private final int REQUEST_AREA = 1001;

        private final int REQUEST_PURCHASING_CATEGORY = 1005;
        private final int REQUEST_PURCHASING_AREA = 1006;
        private final int REQUEST_SELLER_CATEGORY = 1007; // 商户类型
        private final int REQUEST_SHOP_CATEGORY = 1008; // 管理类型
        private final int REQUEST_LOGISTICS_CATEGORY = 1009; // 物流类型
        
        /**
         * Dictionary codes. Each is sent both to the getDics request and to
         * ChooseDicsValueActivity under "key", and each picker's choice comes back under "value"
         * as a DicData.
         */
        private final String MERCHANT_TYPE_KEY = "SHOP_MERCHANT_TYPE";
        private final String MANAGE_TYPE_KEY = "SHOP_MANAGE_TYPE";
        private final String LOGISTICS_TYPE_KEY = "SHOP_LOGISTICS_TYPE_ID";
        
        /**
         * Taken from the "fromSeller" extra in onCreate, false by default.
         */
        boolean fromSeller = false;
        /**
         * Replaced wholesale by the category picker's result and handed back to that picker on its
         * next opening. buildRequest turns it into a list of ids in list order.
         */
        private List<Category> purchasingCategories = new ArrayList<Category>(); // 代购产品品类
        /**
         * Shared list that is cleared before each dictionary request and before each agreement
         * request.
         */
        List<DicData> dictionaries = new ArrayList<DicData>();
        /**
         * Markets and zones from the purchase area picker. Both are handed back to the picker and
         * turned into id lists at submit. They are declared as List but cast to ArrayList when put
         * into an intent. The cast holds because they come either from ArrayList construction here
         * or from getParcelableArrayListExtra.
         */
        private List<WholesaleMarketItem> marketList = new ArrayList<>();
        private List<WholesaleMarketItem> zoneList =  new ArrayList<>();
        
        private final double MAX_PRICE = 999999.99;

        /**
         * Applies a picker's result only when the picker returned RESULT_OK, so a cancelled picker
         * leaves labels and ids unchanged. Each branch shows the chosen name and stores the id or
         * list that buildRequest sends later. The base class is called afterwards for every
         * request code, whether or not it matched.
         */
        @Override
        protected void onActivityResult(int requestCode, int resultCode, Intent data) {
                if (resultCode == RESULT_OK) {
                        switch (requestCode) {
                        case REQUEST_CATEGORY:
                                 // A fresh Category replaces any earlier choice. Its id is 0 when
                                 // the "category_id" extra is missing.
                                 category = new Category();
                                category.setId(data.getLongExtra("category_id", 0));
                                category.setName(data.getStringExtra("category_nameCount"));
                                categoryName.setText(category.getName());
                                break;

                        case REQUEST_AREA:
                                // The picker returns a comma-joined chain name together with the
                                // matching chain id.
                                String chainName = data.getStringExtra("chainName");
                                areaId = data.getStringExtra("chainId");

                                // Removes every comma before display, so "A,B,C" is shown as
                                // "ABC"; areaId keeps the id exactly as returned.
                                areaName.setText(chainName.replace(",", ""));
                                break;

                        case REQUEST_PURCHASING_CATEGORY: // 代购品类
                                // The returned list replaces the old selection. This same instance
                                // is later passed back to the picker and read by buildRequest.
                                purchasingCategories = (ArrayList<Category>) data.getSerializableExtra("category_list");
                                StringBuilder sb = new StringBuilder();
                                for (Category category : purchasingCategories) {
                                        sb.append(category.getName());
                                        sb.append(",");
                                }

                                // Drops the trailing separator added by the loop, so categories
                                // Tea and Rice are shown as "Tea,Rice".
                                sb.deleteCharAt(sb.length() - 1);
                                purchasingCategoryName.setText(sb.toString());
                                break;

                        case REQUEST_PURCHASING_AREA: // 代购区域
                                // Both lists are overwritten from the result before the label text
                                // is chosen.
                                marketList = data.getParcelableArrayListExtra("ek_market_list");
                                zoneList = data.getParcelableArrayListExtra("ek_zone_list");

                                // Markets take priority: zone names are shown only when no market
                                // was chosen. If both lists are empty, the label keeps its
                                // previous text while the fields now hold the new lists.
                                if (null != marketList && marketList.size() != 0) {
                                        StringBuilder marketSb = new StringBuilder();
                                        for (WholesaleMarketItem marketItem : marketList) {
                                                marketSb.append(marketItem.getName());
                                                marketSb.append(",");
                                        }
                                        marketSb.deleteCharAt(marketSb.length() - 1);
                                        purchasingAreaName.setText(marketSb.toString());
                                } else if (null != zoneList && zoneList.size() != 0) {
                                        StringBuilder zoneSb = new StringBuilder();
                                        for (WholesaleMarketItem zoneItem : zoneList) {
                                                zoneSb.append(zoneItem.getName());
                                                zoneSb.append(",");
                                        }
                                        zoneSb.deleteCharAt(zoneSb.length() - 1);
                                        purchasingAreaName.setText(zoneSb.toString());
                                        
                                }
                                break;

                        case REQUEST_SELLER_CATEGORY:
                               // Each dictionary picker returns a DicData under "value". Its name
                               // goes to the label that buildRequest tests, and its id goes to the
                               // field that buildRequest sends. The two cases below follow the
                               // same pattern.
                               DicData dataType = (DicData) data.getSerializableExtra("value");
                               sellerCategoryName.setText(dataType.getDicName());
                               merchantsTypeId = dataType.getDicId();
                               break;

                        case REQUEST_SHOP_CATEGORY:
                                DicData shopValue = (DicData) data.getSerializableExtra("value");
                                shopCategoryName.setText(shopValue.getDicName());
                                shopCategoryId = shopValue.getDicId();
                                break;

                        case REQUEST_LOGISTICS_CATEGORY:
                                DicData logisticsValue = (DicData) data.getSerializableExtra("value");
                                logisticsCategoryName.setText(logisticsValue.getDicName());
                                logisticsTypeId = logisticsValue.getDicId();
                                break;

                        default:
                                break;
                        }
                }
                super.onActivityResult(requestCode, resultCode, data);
        }

        /**
         * Dispatches by view id. onCreate attaches this listener only to rows that exist for the
         * current seller type, so each case reaches only views that type created.
         */
        @Override
        public void onClick(View v) {
                Intent intent = null;
                switch (v.getId()) {
                case R.id.category: // 经营品类
                        // The result returns under REQUEST_CATEGORY and fills category and
                        // categoryName.
                        intent = new Intent(OpenStoreActivity.this, ChooseProductCategoryActivity.class); // 启动品类选择Activity类
                        startActivityForResult(intent, REQUEST_CATEGORY);
                        break;

                case R.id.city: // 地区
                        // These extras set up the region picker's header and list style. The
                        // chosen chain name and id come back under REQUEST_AREA.
                        intent = new Intent(OpenStoreActivity.this, CountrySelectionActivity.class);
                        intent.putExtra("chooseLastAddress", "CHOOSEALL");
                        intent.putExtra("ek_headertip", "请选择地址");
                        intent.putExtra("ek_headerbar_themecolor", R.color.seller_common_blue);
                        intent.putExtra("ek_headerbar_isopenstore", "inland");
                        intent.putExtra("ek_listselector", R.drawable.seller_normal_selector);
                        startActivityForResult(intent, REQUEST_AREA);
                        break;

                case R.id.market: // 批发市场
                        intent = new Intent(OpenStoreActivity.this, MarketLocationActivity.class);
                        intent.putExtra("mark_result", 2);
                        intent.putExtra("LOCATION", 1);
                        // Started without a request code, so no result reaches onActivityResult. A
                        // PlaceModel under "market_model" is read in onNewIntent instead.
                        startActivity(intent);
                        break;

                case R.id.btn_submit: // 提交开店申请
                        // On the first failed check, buildRequest shows its own toast and returns
                        // null, and nothing is sent.
                        OpenStoreReqBean request = buildRequest();
                        if (request != null) {
                                // This client shows a progress dialog and is cancelable, unlike
                                // the dictionary and agreement requests, which show none.
                                apiRequest = new ApiClient(OpenStoreActivity.this, "/mobsiteApp/seller/user/applyShopNew.do");
                                apiRequest.showDialog = true;
                                apiRequest.cancelable = true;
                                // The account name is added here from stored preferences rather
                                // than in buildRequest, just before sending.
                                request.setAccountName(PrefsUtil.getString("account_name"));
                                apiRequest.requestJson(request, new OpenStoreResponseHandler(this));
                        }
                        break;
                case R.id.tv_agreement: // 开店协议
                        // Clears the shared dictionary list, then asks for the agreement link,
                        // passing sellerType as the agreement type.
                        dictionaries.clear();
                        apiRequest = new ApiClient(OpenStoreActivity.this, "/mobsiteApp/common/getAgreementUrl.do");
                        apiRequest.showDialog = false;
                        apiRequest.cancelable = true;
                        
                        GetAgreementReqBean reqBean = new GetAgreementReqBean();
                        reqBean.setAgreementType(sellerType);
                        // The handler receives this activity. No progress dialog is shown for this
                        // request.
                        apiRequest.requestJson(reqBean, new AgreementHandler(this));
                        break;
                case R.id.seller_category: // 商户类型
                        // The three dictionary rows share one picker. The "key" extra tells the
                        // picker which dictionary to use, and the request code tells the results
                        // apart on return.
                        intent = new Intent(OpenStoreActivity.this, ChooseDicsValueActivity.class);
                        intent.putExtra("key", MERCHANT_TYPE_KEY);
                        startActivityForResult(intent, REQUEST_SELLER_CATEGORY);
                        break;

                case R.id.purchasing_category: // 代购产品品类
                        intent = new Intent(OpenStoreActivity.this, CategoryActivity.class);
                        // Passes the current selection as a Serializable under the same key that
                        // the result is read back from.
                        intent.putExtra("category_list", (Serializable) purchasingCategories);
                        startActivityForResult(intent, REQUEST_PURCHASING_CATEGORY);
                        break;

                case R.id.shop_category: // 经营类型
                        intent = new Intent(OpenStoreActivity.this, ChooseDicsValueActivity.class);
                        intent.putExtra("key", MANAGE_TYPE_KEY);
                        startActivityForResult(intent, REQUEST_SHOP_CATEGORY);
                        break;

                case R.id.logistics_category: // 物流类型
                        intent = new Intent(OpenStoreActivity.this, ChooseDicsValueActivity.class);
                        intent.putExtra("key", LOGISTICS_TYPE_KEY);
                        startActivityForResult(intent, REQUEST_LOGISTICS_CATEGORY);
                        break;
                case R.id.purchasing_area: // 代购区域
                        intent = new Intent(OpenStoreActivity.this, ChoosePurchaseAreaActivity.class);
                        // The current markets and zones go to the picker under the same keys that
                        // its result uses.
                        intent.putParcelableArrayListExtra("ek_market_list", (ArrayList<WholesaleMarketItem>) marketList);
                        intent.putParcelableArrayListExtra("ek_zone_list", (ArrayList<WholesaleMarketItem>) zoneList);
                        startActivityForResult(intent, REQUEST_PURCHASING_AREA);
                        break;
                }
        }

        /**
         * Order matters here. The content view and the base widgets come first, and the seller
         * type must be read before the switch that inflates the stubs. Listeners on inflated rows
         * can only be set after inflate. A missing type extra gives 0, which matches no case, so
         * no type-specific section is inflated.
         */
        @Override
        protected void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                setContentView(R.layout.activity_open_store);
                initHeaderBar(R.layout.activity_open_store);
                
                if (this.getIntent() != null) {
                        fromSeller = getIntent().getBooleanExtra("fromSeller", false);
                        sellerType = getIntent().getIntExtra("ek_seller_type", 0);
                }
                
                agreeCheckBox = (CheckBox) findViewById(R.id.cb_agree);
                // Created with this activity; onCreate itself never shows it.
                webPageDialog = new WebPageDialog(this);

                shopNameEdit = (EditText) findViewById(R.id.et_shop_name); // 店铺名称
                shopDomainEdit = (EditText) findViewById(R.id.et_shop_domain); // 店铺域名
                contactNameEdit = (EditText) findViewById(R.id.et_contact_name); // 联系人
                contactPhoneEdit = (EditText) findViewById(R.id.et_contact_phone); // 联系电话
                addressEdit = (EditText) findViewById(R.id.et_address);
                areaName = (TextView) findViewById(R.id.tx_area);
                introduceEdit = (EditText) findViewById(R.id.ed_shop_introduce);

                // Label above the intro field. Types 5 and 6 retitle it as a service introduction.
                TextView shopIntroTip = (TextView)findViewById(R.id.tv_shop_intro);
                
                // 根据开店类型，填充对应的界面
                ViewStub stubSellerOption = (ViewStub) findViewById(R.id.vs_seller_option);
                ViewStub stubOptions = (ViewStub) findViewById(R.id.vs_options); 
                // Cases 1 to 4 share one branch that picks a layout for each type inside it; 5 and
                // 6 each have their own case.
                switch (sellerType) {
                case 1:
                case 2:
                case 3:
                case 4:
                        
                        if (sellerType == 1) {
                                // The wholesale layout is the only one with a market row, and
                                // tapping that row opens the market picker.
                                stubSellerOption.setLayoutResource(R.layout.layout_wholesale);
                                stubSellerOption.inflate();
                                // After inflate, the inflated root is found by its own id, and its
                                // rows are looked up inside it.
                                View divInflateSellerOption = findViewById(R.id.inflate_seller_option);
                                categoryName = (TextView) divInflateSellerOption.findViewById(R.id.tx_category_name);
                                shopCategoryName = (TextView) divInflateSellerOption.findViewById(R.id.tx_shopcategory_name);
                                marketName = (TextView) divInflateSellerOption.findViewById(R.id.tx_market_name);
                                divInflateSellerOption.findViewById(R.id.category).setOnClickListener(this);
                                divInflateSellerOption.findViewById(R.id.shop_category).setOnClickListener(this);
                                divInflateSellerOption.findViewById(R.id.market).setOnClickListener(this);
                                // Pre-fills the intro with the stored account name followed by a
                                // fixed greeting; types 1 to 4 all get the same text.
                                introduceEdit.setText(PrefsUtil.getString("account_name") + "的店铺，诚信经营，欢迎广大顾客放心选购！");
                                
                        } else if (sellerType == 2 ||(sellerType == 3)) {
                                
                                // Types 2 and 3 share a layout that has category and business type
                                // rows but no market row.
                                stubSellerOption.setLayoutResource(R.layout.layout_originalarea);
                                stubSellerOption.inflate();
                                View divInflateSellerOption = findViewById(R.id.inflate_seller_option);
                                categoryName = (TextView) divInflateSellerOption.findViewById(R.id.tx_category_name);
                                shopCategoryName = (TextView) divInflateSellerOption.findViewById(R.id.tx_shopcategory_name);
                                divInflateSellerOption.findViewById(R.id.category).setOnClickListener(this);
                                divInflateSellerOption.findViewById(R.id.shop_category).setOnClickListener(this);
                                introduceEdit.setText(PrefsUtil.getString("account_name") + "的店铺，诚信经营，欢迎广大顾客放心选购！");
                                
                        } else if(sellerType == 4) {
                                
                                // The retail layout adds a merchant type row, and only type 4
                                // submits that value.
                                stubSellerOption.setLayoutResource(R.layout.layout_retailing);
                                stubSellerOption.inflate();
                                View divInflateSellerOption = findViewById(R.id.inflate_seller_option);
                                categoryName = (TextView) divInflateSellerOption.findViewById(R.id.tx_category_name);
                                shopCategoryName = (TextView) divInflateSellerOption.findViewById(R.id.tx_shopcategory_name);
                                sellerCategoryName = (TextView) divInflateSellerOption.findViewById(R.id.tx_seller_category_name);
                                divInflateSellerOption.findViewById(R.id.category).setOnClickListener(this);
                                divInflateSellerOption.findViewById(R.id.shop_category).setOnClickListener(this);
                                divInflateSellerOption.findViewById(R.id.seller_category).setOnClickListener(this);
                                introduceEdit.setText(PrefsUtil.getString("account_name") + "的店铺，诚信经营，欢迎广大顾客放心选购！");
                        }
                        break;
                        
                case 5:
                        
                        // Type 5 fills both stubs: the service options go into vs_options and the
                        // purchasing rows into vs_seller_option.
                        stubOptions.setLayoutResource(R.layout.purchasing_option);
                        stubOptions.inflate();  // 服务能力部分填充
                        
                        // 第三方服务
                        View divInflateServiceOption = findViewById(R.id.inflate_service_option);
                        buyCheckBox = (CheckBox) divInflateServiceOption.findViewById(R.id.cb_maihuo);
                        // The three buy-related boxes share buySupportListener. That field is
                        // already assigned because field initializers run before onCreate. The
                        // logistics box gets no listener.
                        buyCheckBox.setOnCheckedChangeListener(buySupportListener);
                        collectionCheckBox = (CheckBox) divInflateServiceOption.findViewById(R.id.cb_jihuo);
                        collectionCheckBox.setOnCheckedChangeListener(buySupportListener);
                        checkCheckBox = (CheckBox) divInflateServiceOption.findViewById(R.id.cb_yanhuo);
                        checkCheckBox.setOnCheckedChangeListener(buySupportListener);
                        logisticsCheckBox = (CheckBox) divInflateServiceOption.findViewById(R.id.cb_zhaowuliu);
                        
                        checkCheckBox.setEnabled(false);// 验货和集货默认不可用
                        collectionCheckBox.setEnabled(false);
                        // The service charge is read as free text at submit and sent unchanged.
                        serviceChargeEdit = (EditText) divInflateServiceOption.findViewById(R.id.et_service_charge);
                        
                        // 代购部分
                        stubSellerOption.setLayoutResource(R.layout.layout_purchasing);
                        stubSellerOption.inflate();
                        View divInflateSellerOption = findViewById(R.id.inflate_seller_option);
                        purchasingCategoryName = (TextView) divInflateSellerOption.findViewById(R.id.tx_purchasing_category_name);
                        purchasingAreaName = (TextView) divInflateSellerOption.findViewById(R.id.tx_purchasing_area_name);
                        divInflateSellerOption.findViewById(R.id.purchasing_category).setOnClickListener(this);
                        divInflateSellerOption.findViewById(R.id.purchasing_area).setOnClickListener(this);
                        
                        shopIntroTip.setText("服务简介");
                        introduceEdit.setHint("请输入您所提供代购服务的详细介绍");
                        break;

                case 6:
                        // Type 6 fills vs_seller_option with the logistics rows and vs_options
                        // with the two service switches.
                        stubSellerOption.setLayoutResource(R.layout.layout_logistiscs);
                        stubSellerOption.inflate();
                        View divInflateLogistics = findViewById(R.id.inflate_seller_option);
                        logisticsCategoryName = (TextView) divInflateLogistics.findViewById(R.id.tx_logistics_category_name);
                        logisticsLinesEdit = (EditText) divInflateLogistics.findViewById(R.id.tx_logistics_lines_name);
                        lowPriceEdit = (EditText) divInflateLogistics.findViewById(R.id.et_low_price);
                        highPriceEdit = (EditText) divInflateLogistics.findViewById(R.id.et_high_price);
                        
                        divInflateLogistics.findViewById(R.id.logistics_category).setOnClickListener(this);
                        
                        // Looks up the stub again by the same id; it was already found above and
                        // has not been inflated for this type.
                        stubOptions = (ViewStub) findViewById(R.id.vs_options); 
                        stubOptions.setLayoutResource(R.layout.logistics_option);
                        stubOptions.inflate();
                        
                        View divInflateOptions = findViewById(R.id.inflate_service_option);
                        checkSwitch= (UISwitchButton) divInflateOptions.findViewById(R.id.swtich_btn_yanhuo);
                        collectionSwitch = (UISwitchButton) divInflateOptions.findViewById(R.id.swtich_btn_jihuo);
                        // Only the check switch gets a listener, and that listener receives this
                        // activity.
                        checkSwitch.setOnCheckedChangeListener(new OpenStoreCheckListener(this));
                        
                        shopIntroTip.setText("服务简介");
                        introduceEdit.setHint("请输入您所提供物流服务的详细介绍");
                        break;
                }
                // Contact name and phone are pre-filled from stored preferences for every type.
                // The user may edit them, and buildRequest checks whatever remains.
                String realName = PrefsUtil.getString("real_name");
                String mobile = PrefsUtil.getString("user_mobile");
                contactNameEdit.setText(realName);
                contactPhoneEdit.setText(mobile);

                // The watcher is given this activity when attached to the shop name field.
                shopNameEdit.addTextChangedListener(new OpenStoreNameWatcher(this)); // 监听店铺名变动

                // The submit, region and agreement rows live in the base layout, so they are wired
                // for every seller type.
                findViewById(R.id.btn_submit).setOnClickListener(this); // 点击提交
                findViewById(R.id.city).setOnClickListener(this); // 地区
                findViewById(R.id.tv_agreement).setOnClickListener(this);
                
                // Types 1 to 4 preload the business type dictionary and type 6 the logistics type
                // dictionary. Type 5, and any type outside 1 to 6, loads none.
                if (sellerType == 1 || sellerType == 2 || sellerType == 4 || sellerType == 3) { // 获取经营类型
                        loadDics(MANAGE_TYPE_KEY);
                        
                } else if (sellerType == 6) { // 获取物流类型
                        loadDics(LOGISTICS_TYPE_KEY);
                }
        }

        // 经营类型 商户类型 等下拉框
        private void loadDics(String dic) {
                // Fetches a dictionary by its code, with no progress dialog. The response goes to
                // a handler that is given this activity and the code. The shared list is cleared
                // first, and apiRequest is replaced by this new client.
                dictionaries.clear();
                apiRequest = new ApiClient(this, "/mobsiteApp/common/getDics.do");
                apiRequest.showDialog = false;
                apiRequest.cancelable = true;

                DicDataReqBean loadDicsReq = new DicDataReqBean();
                loadDicsReq.setCode(dic);

                apiRequest.requestJson(loadDicsReq, new DictDataHandler(this, dic));
        }

        /**
         * Only defers to the base class; this activity releases nothing of its own here.
         */
        @Override
        protected void onDestroy() {
                super.onDestroy();
        }

        /**
         * Receives the market picked from the market picker as a PlaceModel under "market_model".
         * For type 5 it fills the purchase market id and the purchase area label. For every other
         * type it fills the market location that type 1 submits, and its label.
         */
        @Override
        protected void onNewIntent(Intent intent) {
                super.onNewIntent(intent);
                PlaceModel placeModel = (PlaceModel) intent.getSerializableExtra("market_model");
                if (sellerType == 5) {
                        purchasingMarketId = placeModel.getPlaceId();
                        purchasingAreaName.setText(placeModel.getPlaceName());
                } else {
                        marketLocationId = placeModel.getPlaceId();
                        marketName.setText(placeModel.getPlaceName());
                }
        }

        // 设置请求参数
        private OpenStoreReqBean buildRequest() {
                // Returns a filled request or null. Checks run in a fixed order: agreement, shop
                // name, domain, contact name, phone, region, street address, intro, then the
                // type-specific fields. The first failure shows one toast and ends validation, so
                // the user sees one problem at a time. Some failures return at once; others set
                // request to null and fall through the nested else chain to the final return. Both
                // paths yield null.
                OpenStoreReqBean request = null;

                if (!agreeCheckBox.isChecked()) {
                        ToastUtil.show(OpenStoreActivity.this, "您必须同意开店协议才能开通店铺！", 2000);
                } else {
                        // The bean is created before the field checks, but every failure below
                        // leaves the method with null rather than this partly filled bean.
                        request = new OpenStoreReqBean();
                        // -------------------------------- 共性部分 -----------------------------------
                        String shopName = shopNameEdit.getText().toString().trim();
                        // Shop name rules, in order: not empty, then only Chinese characters,
                        // letters and digits as judged by StringUtil, then 4 to 20 characters
                        // after trimming. Because characters are checked first, "ab1" passes that
                        // step and is then refused as too short.
                        if ("".equals(shopName)) {
                                ToastUtil.show(OpenStoreActivity.this, "店铺名称不能为空", 3000);
                                return null;
                        } else if (!StringUtil.isChineseLetterOrDigit(shopName)) {
                                ToastUtil.show(OpenStoreActivity.this, "店铺名称只支持中文、数字和字母，不可使用特殊符号!", 4000);
                                request = null;
                        } else if (shopName.length() > 20 || shopName.length() < 4) {
                                ToastUtil.show(OpenStoreActivity.this, "店铺名称请输入一个长度介于 4 和 20 之间的字符串", 3000);
                                return null;

                        } else {
                                // Domain rules, in order: not empty, 6 to 20 characters, only
                                // digits, ASCII letters and hyphens, and no hyphen at either end.
                                // "my-shop" passes all of them; "-shop1" fails only the last.
                                String shopDomain = shopDomainEdit.getText().toString().trim();

                                if ("".equals(shopDomain)) {
                                        ToastUtil.show(OpenStoreActivity.this, "店铺域名不能为空", 3000);
                                        request = null;

                                } else if (shopDomain.length() > 20 || shopDomain.length() < 6) {
                                        ToastUtil.show(OpenStoreActivity.this, "店铺域名请输入一个长度介于 6 和 20 之间的字符串", 3000);
                                        request = null;

                                } else if (!StringUtil.matches("^[0-9a-zA-Z-]+$", shopDomain)) {
                                        ToastUtil.show(OpenStoreActivity.this, "店铺域名支持数字、字母和短横线\"-\"，不可使用特殊符号!", 4000);
                                        request = null;

                                } else if (shopDomain.startsWith("-") || shopDomain.endsWith("-")) {
                                        ToastUtil.show(OpenStoreActivity.this, "店铺域名不能以短横线\"-\"开始或结束", 4000);
                                        request = null;

                                } else {
                                        // Contact name rules: not empty, 2 to 20 characters, and
                                        // only CJK ideographs in the given range, ASCII letters,
                                        // full- and half-width commas, the middle dot, a period
                                        // and the ideographic full stop. Digits and spaces fail,
                                        // so a name with a space is refused.
                                        String contactName = contactNameEdit.getText().toString().trim();
                                        if ("".equals(contactName)) {
                                                ToastUtil.show(OpenStoreActivity.this, "联系人姓名不能为空", 3000);
                                                request = null;

                                        } else if (contactName.length() < 2 || contactName.length() > 20) {
                                                ToastUtil.show(OpenStoreActivity.this, "联系人请输入一个长度介于 2 和 20 之间 的字符串", 3000);
                                                request = null;

                                        } else if (!InputValidator.matches("^[\u4e00-\u9fa5a-zA-Z，,·\\.。]+$", contactName)) { // 支持中文、字母、逗号、间隔号和句点
                                                ToastUtil.show(OpenStoreActivity.this, "联系人只支持中文、“，”“·”（不分全角半角），2-20个字符", 3000);
                                                request = null;

                                        } else {
                                                // Phone rules: not empty, 8 to 50 characters, then
                                                // InputValidator's format check. Length is tested
                                                // first, so a 7-digit number gets the length message
                                                // even if the format check would accept it.
                                                String mobile = contactPhoneEdit.getText().toString().trim();
                                                if (InputValidator.isEmpty(mobile)) {
                                                        ToastUtil.show(OpenStoreActivity.this, "联系电话不能为空", 3000);
                                                        request = null;

                                                } else if (mobile.length() < 8 || mobile.length() > 50) {
                                                        ToastUtil.show(OpenStoreActivity.this, "联系电话只支持数字、“，” “-”（不分全角半角），8-50字符", 3000);
                                                        request = null;

                                                } else if (!InputValidator.isValidPhone(mobile)) {
                                                        ToastUtil.show(OpenStoreActivity.this, "联系电话只支持数字，“，”“-”（不分全角半角），8-50字符", 3000);
                                                        request = null;

                                                }
                                                else {
                                                	// Turns every half-width comma into a full-width
                                                	// one, so "123,456" is sent as "123，456". The
                                                	// contact phone sent below is this converted value.
                                                	mobile = mobile.replace(",", "，");
                                                	String area = areaName.getText().toString().trim();
                                                        // The region comes from the label text filled by the
                                                        // area picker. Its id is sent separately from
                                                        // areaId.
                                                        if (StringUtil.isEmpty(area)) {
                                                                ToastUtil.show(OpenStoreActivity.this, "所在地区不能为空", 3000);
                                                                request = null;

                                                        } else {
                                                                String address = addressEdit.getText().toString().trim();
                                                                if (StringUtil.isEmpty(address)) {
                                                                        ToastUtil.show(OpenStoreActivity.this, "街道地址不能为空", 3000);
                                                                        request = null;
                                                                } else if (InputValidator.containsEmoji(address)) {
                                                                        ToastUtil.show(OpenStoreActivity.this, "街道地址不能为包含表情符号", 3000);
                                                                        request = null;
                                                                } else {

                                                                        String introduce = introduceEdit.getText().toString().trim();

                                                                        // When the intro is empty, the message says service
                                                                        // introduction for types 5 and 6 and shop
                                                                        // introduction for the rest, matching the label that
                                                                        // onCreate set.
                                                                        if (StringUtil.isEmpty(introduce)) {
                                                                                if (sellerType == 5 || sellerType == 6) {
                                                                                	ToastUtil.show(OpenStoreActivity.this, "服务简介不能为空", 3000);
                                                                                }else {
                                                                                	ToastUtil.show(OpenStoreActivity.this, "店铺介绍不能为空", 3000);
                                                                                }
                                                                                return null;
                                                                               
                                                                        }
                                                                       
                                                                        // ------------------------- 填充个性化部分 ---------------------                      
                                                                        switch (sellerType) {
                                                                        // A sellerType outside 1 to 6 matches no case here,
                                                                        // so the request carries only the common fields.
                                                                        case 1:
                                                                                // Type 1 needs a main category, a business type and
                                                                                // a market. Each check reads the label text and,
                                                                                // when it is non-empty, sends the id stored by the
                                                                                // matching picker.
                                                                                String mainCategory = categoryName.getText().toString().trim();
                                                                                if (StringUtil.isEmpty(mainCategory)) {
                                                                                        ToastUtil.show(OpenStoreActivity.this, "主营产品不能为空", 3000);
                                                                                        return null;
                                                                                } else {
                                                                                        request.setSpecCategory(mainCategory); // 经营品类
                                                                                        request.setSpecCategoryId(this.category.getId());
                                                                                        
                                                                                        String business = shopCategoryName.getText().toString().trim();
                    		                                                        if (StringUtil.isEmpty(business)) {
                    		                                                                ToastUtil.show(OpenStoreActivity.this, "经营类型不能为空", 3000);
                    		                                                                return null;
                    		                                                        } else {
                    		                                                        	request.setBusinessTypeId(shopCategoryId);
                    		                                                        	 String market = marketName.getText().toString().trim();
                    		                                                             if (StringUtil.isEmpty(market)) {
                    		                                                                     ToastUtil.show(OpenStoreActivity.this, "所在市场不能为空", 3000);
                    		                                                                     return null;
                    		                                                             } else {
                    		                                                                     request.setMarketLocationId(marketLocationId);
                    		                                                             }
                    		                                                        }
                                                                                }
                                                                                break;
                                                                        case 2:
                                                                        case 3:
                                                                                // Types 2 and 3 need the main category and business
                                                                                // type, but no market.
                                                                                String c = categoryName.getText().toString().trim();
                                                                                if (StringUtil.isEmpty(c)) {
                                                                                        ToastUtil.show(OpenStoreActivity.this, "主营产品不能为空", 3000);
                                                                                        return null;
                                                                                } else {
                                                                                        request.setSpecCategory(c); // 经营品类
                                                                                        request.setSpecCategoryId(category.getId());
                                                                                        
                                                                                        String business = shopCategoryName.getText().toString().trim();
                                                                                        if (StringUtil.isEmpty(business)) {
                                                                                                ToastUtil.show(OpenStoreActivity.this, "经营类型不能为空", 3000);
                                                                                                return null;
                                                                                        } else {
                                                                                        	request.setBusinessTypeId(shopCategoryId);
                                                                                        }
                                                                                }
                                                                                break;
                                                                        case 4:
                                                                                // Type 4 runs the same two checks as types 2 and 3,
                                                                                // then also requires the merchant type.
                                                                                String specCategory = categoryName.getText().toString().trim();
                                                                                if (StringUtil.isEmpty(specCategory)) {
                                                                                        ToastUtil.show(OpenStoreActivity.this, "主营产品不能为空", 3000);
                                                                                        return null;
                                                                                } else {
                                                                                        request.setSpecCategory(specCategory); // 经营品类
                                                                                        request.setSpecCategoryId(category.getId());
                                                                                        
                                                                                        String business = shopCategoryName.getText().toString().trim();
                                                                                        if (StringUtil.isEmpty(business)) {
                                                                                                ToastUtil.show(OpenStoreActivity.this, "经营类型不能为空", 3000);
                                                                                                return null;
                                                                                        } else {
                                                                                        	request.setBusinessTypeId(shopCategoryId);
                                                                                        	
                                                                                                String type = sellerCategoryName.getText().toString().trim();
                                                                                                if (StringUtil.isEmpty(type)) {
                                                                                                        ToastUtil.show(OpenStoreActivity.this, "商户类型不能为空", 3000);
                                                                                                        return null;
                                                                                                } else {
                                                                                                	request.setMerchantsTypeId(merchantsTypeId);
                                                                                                        
                                                                                                }
                                                                                        }
                                                                                }
                                                                                break;
                                                                        case 5:
                                                                        	// serviceTypeCount starts at 3 and is read here. A
                                                                        	// count of zero refuses the application before any
                                                                        	// service flag is set.
                                                                        	if (serviceTypeCount == 0) {
                                                                        		ToastUtil.show(OpenStoreActivity.this, "三代服务必须选中一项", 2000);
                                                                                        return null;
                                                                              }
                                                                        	// Services are sent as 2 when chosen and 1 when not.
                                                                        	// A ticked buy box sends 2 for buy, check and
                                                                        	// collection alike, whatever the other two boxes
                                                                        	// show. Otherwise each box maps on its own: buy off,
                                                                        	// check on, collection off gives 1, 2, 1.
                                                                        	if (buyCheckBox.isChecked()) {
                                                                        		request.setBuySupportBuy(2);
                                                                        		request.setBuySupportCheck(2);
                                                                        		request.setBuySupportCollection(2);
                                                                              }else {
                                                                            	    request.setBuySupportBuy(1);
                                                              		        if (checkCheckBox.isChecked()) {
                                                                              	    request.setBuySupportCheck(2);
                                                              		        } else {
                                                              		            request.setBuySupportCheck(1);
												}
                                                                              if (collectionCheckBox.isChecked()) {
                                                              		            request.setBuySupportCollection(2);
                                                              		          }else {
                                                              		        	request.setBuySupportCollection(1);
                                                              		         }
											}
                                                                             // Logistics does not depend on the buy box and is
                                                                             // always mapped from its own check box.
                                                                             if (logisticsCheckBox.isChecked()) {
                                                                         		request.setBuySupportLogistics(2);
                                                                         	}else {
                                                                         		request.setBuySupportLogistics(1);
                                                                         	}
                                                                                // The category label is what gets checked, but the
                                                                                // ids sent come from purchasingCategories, one per
                                                                                // chosen category in list order.
                                                                                String purchasingCategory = purchasingCategoryName.getText().toString().trim();
                                                                                if (StringUtil.isEmpty(purchasingCategory)) {
                                                                                        ToastUtil.show(OpenStoreActivity.this, "代购品类不能为空", 3000);
                                                                                        return null;
                                                                                } else {
                                                                                        
                                                                                        List<Long> categoryIds = new ArrayList<>();
                                                                                        for (Category ca : purchasingCategories) {
                                                                                                categoryIds.add(ca.getId());
                                                                                        }

                                                                                        request.setBuyCategory(categoryIds); // 代购品品类

                                                                                        // The label may show only markets or only zones, but
                                                                                        // both id lists are always sent, either of them
                                                                                        // possibly empty. Zone ids go out as the buy area
                                                                                        // and market ids as the buy market.
                                                                                        String purchasingArea = purchasingAreaName.getText().toString().trim();
                                                                                        if (StringUtil.isEmpty(purchasingArea)) {
                                                                                                ToastUtil.show(OpenStoreActivity.this, "代购区域不能为空", 3000);
                                                                                                return null;
                                                                                        } else {
                                                                                                List<Long> marketIds = new ArrayList<Long>();
                                                                                                for (WholesaleMarketItem marketItem : marketList) {
                                                                                                        marketIds.add(marketItem.getId());
                                                                                                }
                                                                                                List<Long> zoneIds = new ArrayList<Long>();
                                                                                                for (WholesaleMarketItem zoneItem : zoneList) {
                                                                                                        zoneIds.add(zoneItem.getId());
                                                                                                }
                                                                                                request.setBuyArea(zoneIds);// 代购区域--zoneIds
                                                                                                request.setBuyMarket(marketIds);// 代购市场
                                                                                                                                                                                                
                                                                                        }
                                                                                }
                                                                                // The service charge is required but sent as the
                                                                                // trimmed text, with no numeric check here.
                                                                                String serviceCharge = serviceChargeEdit.getText().toString().trim();
                                                                                if (StringUtil.isEmpty(serviceCharge)) {
                                                                                        ToastUtil.show(OpenStoreActivity.this, "服务费用不能为空", 3000);
                                                                                        return null;
                                                                                } else {
                                                                                        request.setServiceCharge(serviceCharge);
                                                                                }
                                                                                break;
                                                                        case 6:
                                                                                // Type 6 checks the logistics type label, then the
                                                                                // main routes, which must be non-empty and free of
                                                                                // emoji.
                                                                                String logisticsCategory = logisticsCategoryName.getText().toString().trim();
                                                                                if (StringUtil.isEmpty(logisticsCategory)) {
                                                                                        ToastUtil.show(OpenStoreActivity.this, "物流类型不能为空", 3000);
                                                                                        return null;
                                                                                } else {
                                                                                	request.setLogisticsTypeId(logisticsTypeId);
                                                                                }
                                                                                
                                                                                String lines = logisticsLinesEdit.getText().toString().trim();
                                                                                if (StringUtil.isEmpty(lines)) {
                                                                                        ToastUtil.show(OpenStoreActivity.this, "主营线路不能为空", 3000);
                                                                                        return null;
                                                                                } else if (InputValidator.containsEmoji(lines)) {
                                                                                        ToastUtil.show(OpenStoreActivity.this, "主营线路不能包含表情符号", 3000);
                                                                                        return null;
                                                                                } else {
                                                                                	request.setMainScope(lines);
                                                                                }
                                                                                
                                                                                // Each switch maps to 2 when on and 1 when off, the
                                                                                // same encoding as the type 5 services.
                                                                                if (checkSwitch.isChecked()) {
                                                                                    request.setLogisticsSupportCheck(2);
                                                                                }
                                                                                else {
                                                                                    request.setLogisticsSupportCheck(1);
                                                                                }
                                                                                
                                                                                if (collectionSwitch.isChecked()) {
                                                                                    request.setLogisticsSupportCollection(2);
                                                                                }
                                                                                else {
                                                                                    request.setLogisticsSupportCollection(1);
                                                                                }
                                                                                
                                                                                // Both price fields are optional and become one
                                                                                // range string that always contains a hyphen. Low 10
                                                                                // and high 25.5 give "10-25.5"; only high 30 gives
                                                                                // "-30"; only low 10 gives "10-"; neither gives "-".
                                                                                // When both are given, low above high, such as 30
                                                                                // and 20, is refused.
                                                                                String lowPriceStr = lowPriceEdit.getText().toString().trim();
                                                            					String highPriceStr = highPriceEdit.getText().toString().trim();
                                                                                String price = "";
                                                                                try {
                                                                                if (!StringUtil.isEmpty(lowPriceStr) && !StringUtil.isEmpty(highPriceStr)) {

                                                                        			// The bounds are compared as doubles, but the sent
                                                                        			// text is built with BigDecimal, so the typed digits
                                                                        			// are kept: "10.50" stays "10.50" rather than
                                                                        			// becoming 10.5.
                                                                        			if (Double.valueOf(lowPriceStr) > Double
                                                                        					.valueOf(highPriceStr)) {
                                                                        				ToastUtil.show(this,
                                                                        						"最低价不能高于最高价", 3000);
                                                                        				return null;
                                                                        			}
                                                                        			price = new BigDecimal(lowPriceStr) + "-"
                                                                        					+ new BigDecimal(highPriceStr);
                                                                        		} else if (StringUtil.isEmpty(lowPriceStr)
                                                                        				&& !StringUtil.isEmpty(highPriceStr)) 
                                                                        			price = "-"
                                                                        					+ new BigDecimal(highPriceStr);
                                                                        		else if (!StringUtil.isEmpty(lowPriceStr)
                                                                        				&& StringUtil.isEmpty(highPriceStr)) 
                                                                        			price = new BigDecimal(lowPriceStr) + "-";
                                                                        		else {
                                                                        			price = "-";
                                                                        		}
                                                                                } catch (NumberFormatException e) {
                                                                                        // Both Double.valueOf and the BigDecimal constructor
                                                                                        // throw NumberFormatException on text they cannot
                                                                                        // parse, so a bad value in either field ends here
                                                                                        // with null.
                                                                                        ToastUtil.show(this, "价格格式不正确", 3000);
                                                                                        return null;
                                                                                }
                                                                                // Sent in every type 6 request, even when both
                                                                                // fields are empty and the value is "-".
                                                                                request.setLogisticsPrice(price);
                                                                                
                                                                                break;
                                                                        }
                                                                        
                                                                        // 静态部分
                                                                        request.setShopSourceId(sellerType);
                                                                        // The common fields are set only after every
                                                                        // type-specific check has passed, since any failure
                                                                        // above has already returned null. sellerType is
                                                                        // sent as the shop source id just before these.
                                                                        request.setShopName(shopName);
                                                                        request.setShopDomain(shopDomain);
                                                                        request.setContactUser(contactName);
                                                                        request.setContactPhone(mobile);
                                                                        request.setShopAddressId(areaId); //区域Id
                                                                        request.setShopAddress(area); //所在区域
                                                                        request.setShopAddressText(address); //所在地址
                                                                        request.setShopRemark(introduce);
                                                                }
                                                        }
                                                }
                                        }
                                }
                        }
                }
                // The fall-through failures reach this return with null, and a full success
                // reaches it with the filled bean.
                return request;
        }

        // 第三方服务能力个数
        int serviceTypeCount = 3;
        /**
         * Built at construction with this activity, so it already exists when onCreate attaches it
         * to the buy, collection and check boxes.
         */
        private CompoundButton.OnCheckedChangeListener buySupportListener = new OpenStoreServiceCheckListener(this);

        /**
         * Input filter built with this activity when the activity is constructed.
         */
        InputFilter shopNameFilter = new OpenStoreDecimalFilter(this);
}
