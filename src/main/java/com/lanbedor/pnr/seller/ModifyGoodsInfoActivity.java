/*
 * Lets a seller change either the prices or the stock of one product, chosen by the actiontype
 * extra: 1 edits prices and 2 edits stock. onCreate builds a GoodsBean from intent extras, shows
 * its picture, price summary and stock summary, then loadProductDetail requests the full detail
 * and hands the reply to ModifyGoodsDetailResponseHandler. The static helpers take the activity
 * and build the edit rows or switch between the list and the blank error view.
 * onHeaderRightClicked reads every row, validates it, writes accepted values back into goodsBean
 * and posts the whole list to one of three update endpoints. Prices are kept in cents and shown in
 * yuan through AppUtils.
 */
package com.lanbedor.pnr.seller;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lanbedor.mobsite.BaseApplication;
import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.componets.HeaderBar;
import com.lanbedor.mobsite.componets.HeaderClickListener;
import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.pnr.seller.adapter.GoodsDetailAdapter;
import com.lanbedor.pnr.seller.beans.GoodsBean;
import com.lanbedor.pnr.seller.beans.GoodsBean.Quotation;
import com.lanbedor.pnr.seller.beans.GoodsBean.SkuInfo;
import com.lanbedor.pnr.seller.beans.GoodsDetailReqBean;
import com.lanbedor.pnr.seller.beans.GoodsDetailRespBean;
import com.lanbedor.pnr.seller.beans.ModifyGoodsNumReqBean;
import com.lanbedor.pnr.seller.beans.ModifyGoodsNumReqBean.StockParam;
import com.lanbedor.pnr.seller.beans.ModifyGoodsQuatationPriceReqBean;
import com.lanbedor.pnr.seller.beans.ModifyGoodsQuatationPriceReqBean.PriceRangeInput;
import com.lanbedor.pnr.seller.beans.ModifyGoodsSkuPriceReqBean;
import com.lanbedor.pnr.seller.beans.ModifyGoodsSkuPriceReqBean.SkuInfoInput;
import com.lanbedor.pnr.seller.net.ApiClient;
import com.lanbedor.pnr.seller.util.ToastUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 修改商品信息控制层
 */
public class ModifyGoodsInfoActivity extends ThrottledActivity implements HeaderClickListener {

    /**
     * Product being edited. onCreate fills it from intent extras; initEditList reads its sku and
     * quotation lists, and onHeaderRightClicked overwrites them with validated input before
     * saving.
     */
    GoodsBean goodsBean;

    /**
     * Built by initEditList with either stockItems or priceItems, and null passed for the other
     * list.
     */
    GoodsDetailAdapter adapter;
    /**
     * Rows for the stock editor, one per sku, built by buildStockItems.
     */
    ArrayList<GoodsSkuPriceInfo> stockItems;
    /**
     * Rows for the price editor: one per quotation tier when priceType is 2, otherwise one per
     * sku.
     */
    ArrayList<GoodsEditParams> priceItems;

    // 显示商品详细列表框
    ListView listView;

    /**
     * Replaced on every call, so it always refers to the most recent request.
     */
    private ApiClient request;
    GoodsDetailRespBean detailResp;
    // 操作栏
    HeaderBar headerBar;

    // 空白页
    View blankView;
    /**
     * Parts of the blank view that showLoadError fills with the failure picture, the tip and a
     * retry button.
     */
    ImageView blankImage;
    TextView blankTip;
    Button blankButton;

    /**
     * 1 selects the price editor and 2 the stock editor. The default of 0 selects neither, so no
     * rows are built for it.
     */
    int actionType;

    /**
     * Upper bound for stock and tier quantity inputs, compared against the parsed long.
     */
    private final long maxStockNum = 9999999;
    /**
     * Bounds for price inputs in yuan. They are checked on the parsed double before it is
     * converted to cents.
     */
    private final double maxPriceValue = 999999.99;
    private final double minPriceValue = 0.01;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_modify_goodsinfo);
        initHeaderBar(R.layout.activity_modify_goodsinfo);

        // Absent extras fall back to 0, or to null for strings. The price extras are in cents.
        goodsBean = new GoodsBean();
        Intent data = getIntent();
        // 组装新建一个商品的数据
        goodsBean.setProductName(data.getStringExtra("productName"));
        goodsBean.setDefaultPic(data.getStringExtra("defaultPic"));
        goodsBean.setPid(data.getLongExtra("pid", 0));
        goodsBean.setUnit(data.getStringExtra("unit"));
        goodsBean.setMinPrice(data.getLongExtra("minPrice", 0));
        goodsBean.setMaxPrice(data.getLongExtra("maxPrice", 0));
        goodsBean.setMinWholesale(data.getIntExtra("minWholeSale", 0));
        goodsBean.setTotalStore(data.getLongExtra("totalStore", 0));
        goodsBean.setPriceType(data.getIntExtra("priceType", 0));
        actionType = data.getIntExtra("actiontype", 0);

        headerBar = (HeaderBar) findViewById(R.id.headerbar);
        headerBar.setOnHeaderBtnClickedListener(this);

        ImageView iv_pic = (ImageView) findViewById(R.id.iv_pic);
        // 将图片和标题名称显示到界面上
        ImageLoader.getInstance().displayImage(goodsBean.getDefaultPic(), iv_pic, BaseApplication.imageOptions);
        TextView tv_title = (TextView) findViewById(R.id.tv_title);
        tv_title.setText(goodsBean.getProductName());
        TextView tv_price = (TextView) findViewById(R.id.tv_price);
        StringBuilder prices = new StringBuilder();
        prices.append(this.getString(R.string.seller_price));
        prices.append(" : ");
        // Shows a range when min and max differ; equal values print a single price.
        if (goodsBean.getMinPrice() != goodsBean.getMaxPrice()) {
            prices.append(AppUtils.centsToYuan(Long.toString(goodsBean.getMinPrice())));
            prices.append(" - ");
            prices.append(AppUtils.centsToYuan(Long.toString(goodsBean.getMaxPrice())));
        } else {
            prices.append(AppUtils.centsToYuan(Long.toString(goodsBean.getMinPrice())));
        }
        prices.append(" 元/");
        prices.append(goodsBean.getUnit());
        tv_price.setText(prices.toString());

        TextView tv_num = (TextView) findViewById(R.id.tv_num);
        StringBuilder stringNum = new StringBuilder();
        // 把库存与库存不足拆开，方便给库存不足设置不同颜色
        stringNum.append(getString(R.string.seller_num)).append(" : ").append(goodsBean.getTotalStore()).append(" " + goodsBean.getUnit());
        // Stock below the minimum wholesale quantity, e.g. 5 against 10, appends the shortage
        // note. The span colours the last four characters, which are exactly the four characters
        // of that note after its leading spaces.
        if (goodsBean.getTotalStore() < goodsBean.getMinWholesale()) {
            stringNum.append("    库存不足");
            SpannableString scs = new SpannableString(stringNum.toString());
            scs.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.seller_store_color)), scs.length() - 4, scs.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_num.setText(scs);
        } else {
            tv_num.setText(stringNum.toString());
        }

        listView = (ListView) findViewById(R.id.lv_edit_info);

        // 没有数据的时候要显示到blank页面上
        blankView = this.findViewById(R.id.i_blank);
        blankImage = (ImageView) blankView.findViewById(R.id.iv_blank_pic);
        blankTip = (TextView) blankView.findViewById(R.id.tv_blank_tip);
        blankButton = (Button) blankView.findViewById(R.id.btn_blank_op);

        long pid = goodsBean.getPid();
        loadProductDetail();

    }

    /**
     * Asks for the full detail by pid. The progress dialog can be cancelled and also closes on a
     * touch outside it, and the reply goes to ModifyGoodsDetailResponseHandler bound to this
     * activity.
     */
    final void loadProductDetail() {
        GoodsDetailReqBean req = new GoodsDetailReqBean();
        req.setPid(goodsBean.getPid());

        request = new ApiClient(this, "/mobsiteApp/seller/product/getProductDetail.do");
        request.showDialog = true;
        request.cancelable = true;
        request.dismissOnTouchOutside = true;
        request.requestJson(req, new ModifyGoodsDetailResponseHandler(this));
    }

    /**
     * 库存的通用处理
     */
    final void buildStockItems() {
        // Expects goodsBean to hold a non-empty sku list. Each row's stock count is stored in its
        // minPrice field, and for priceType 1 the sku's minimum wholesale is stored in totalStore.
        List<SkuInfo> skus = goodsBean.getSkuInfoList();

        stockItems = new ArrayList<GoodsSkuPriceInfo>();
        // A single sku gets the plain stock label. With several skus, each label comes from that
        // sku's attribute values.
        if (skus.size() == 1) {
            GoodsSkuPriceInfo item = new GoodsSkuPriceInfo(this);
            item.skuCode = "库存";
            item.minPrice = skus.get(0).getNum();
            if (goodsBean.getPriceType() == 1) {
                item.totalStore = skus.get(0).getMinWholesale();

            }
            item.unit = goodsBean.getUnit();


            stockItems.add(item);
        } else {
            int max = 0;
            for (int i = 0; i < skus.size(); i++) {
                GoodsSkuPriceInfo item = new GoodsSkuPriceInfo(this);
                if (skus.get(i).getAttrsMap() != null) {
                    // Joins the attribute values with '-' and then drops the trailing one, e.g.
                    // red and XL give red-XL. max tracks the longest joined label.
                    StringBuilder sb = new StringBuilder();
                    for (String attr : skus.get(i).getAttrsMap().values()) {
                        sb.append(attr).append('-');
                    }
                    sb.deleteCharAt(sb.length() - 1);
                    item.skuCode = sb.toString();
                    if (max < sb.length()) {
                        max = sb.length();
                    }
                } else {
                    // A sku without attributes gets a numbered label counted from 1. These labels
                    // do not count towards max.
                    item.skuCode = "规格" + (i + 1);
                }
                item.minPrice = skus.get(i).getNum();
                if (goodsBean.getPriceType() == 1) {
                    item.totalStore = skus.get(i).getMinWholesale();

                }
                item.unit = goodsBean.getUnit();


                stockItems.add(item);

            }

            // 用全角空格补齐标签长度
            for (GoodsSkuPriceInfo item : stockItems) {
                // Pads each label with full-width spaces up to max, e.g. a 3-character label with
                // max 5 gets two. Labels already at or above max stay unchanged.
                if (max > item.skuCode.length()) {
                    StringBuilder sb = new StringBuilder(item.skuCode);
                    for (int i = 0; i < max - item.skuCode.length(); i++) {
                        sb.append("　");
                    }
                    item.skuCode = sb.toString();
                }
            }
        }

    }

    /**
     * 根据操作类型初始化编辑列表
     */
    static void initEditList(ModifyGoodsInfoActivity activity) {
        // Must run after goodsBean's sku or quotation lists are filled, because it reads them
        // directly. For prices with tiers, the first row is labelled as the starting batch and
        // later rows as purchase amounts.
        if (1 == activity.actionType) {
            activity.headerBar.setTitle(activity.getString(R.string.seller_mod_price));
            activity.priceItems = new ArrayList<GoodsEditParams>();
            if (activity.goodsBean.getPriceType() == 2) {
                List<Quotation> quotations = activity.goodsBean.getQuotationList();
                for (int i = 0; i < quotations.size(); i++) {
                    GoodsEditParams item = new GoodsEditParams(activity);
                    if (i == 0) {
                        item.specName = "起批量";
                    } else {
                        item.specName = "购买量";
                    }
                    // sortIndex carries the tier's minimum quantity and remark the unit. specValue
                    // is the tier price converted from cents, and imageUrl holds the per-unit
                    // suffix text.
                    item.sortIndex = quotations.get(i).getMinScope();
                    item.remark = activity.goodsBean.getUnit();
                    item.specValue = AppUtils.centsToYuan(Long.toString(quotations.get(i).getPrice().longValue()));
                    item.imageUrl = "元/" + activity.goodsBean.getUnit();
                    activity.priceItems.add(item);
                }
            } else {
                List<SkuInfo> skus = activity.goodsBean.getSkuInfoList();
                // One sku gives a single row labelled as the price.
                if (skus.size() == 1) {
                    GoodsEditParams item = new GoodsEditParams(activity);
                    item.specName = "价格";
                    item.specValue = AppUtils.centsToYuan(Long.toString(skus.get(0).getPrice().longValue()));
                    item.imageUrl = "元/" + activity.goodsBean.getUnit();
                    activity.priceItems.add(item);
                } else {
                    // Same labelling and full-width padding as buildStockItems, applied to
                    // specName.
                    int max = 0;
                    for (int i = 0; i < skus.size(); i++) {
                        GoodsEditParams item = new GoodsEditParams(activity);
                        if (skus.get(i).getAttrsMap() != null) {
                            StringBuilder sb = new StringBuilder();
                            for (String attr : skus.get(i).getAttrsMap().values()) {
                                sb.append(attr).append('-');
                            }
                            sb.deleteCharAt(sb.length() - 1);
                            item.specName = sb.toString();
                            if (max < sb.length()) {
                                max = sb.length();
                            }
                        } else {
                            item.specName = "规格" + (i + 1);
                        }
                        item.specValue = AppUtils.centsToYuan(Long.toString(skus.get(i).getPrice().longValue()));
                        item.imageUrl = "元/" + activity.goodsBean.getUnit();
                        activity.priceItems.add(item);
                    }

                    // 用全角空格补齐标签长度
                    for (GoodsEditParams item : activity.priceItems) {
                        if (max > item.specName.length()) {
                            StringBuilder sb = new StringBuilder(item.specName);
                            for (int i = 0; i < max - item.specName.length(); i++) {
                                sb.append("　");
                            }
                            item.specName = sb.toString();
                        }
                    }
                }
            }
            // The hint row is shown only when there is more than one tier.
            if (activity.goodsBean.getPriceType() == 2 && activity.goodsBean.getQuotationList().size() > 1) {
                ((LinearLayout) activity.findViewById(R.id.ll_hint)).setVisibility(View.VISIBLE);
            }
            // Passing null for the stock list makes the adapter work from priceItems.
            activity.adapter = new GoodsDetailAdapter(activity, null, activity.priceItems);
        } else if (2 == activity.actionType) {
            activity.headerBar.setTitle(activity.getString(R.string.seller_mod_num));
            activity.buildStockItems();
            activity.adapter = new GoodsDetailAdapter(activity, activity.stockItems, null);
            // With tiered pricing, a label shows the overall minimum sale quantity with its unit.
            if (activity.goodsBean.getPriceType() == 2) {
                TextView tv_min_scope = (TextView) activity.findViewById(R.id.tv_min_scope);
                tv_min_scope.setText(activity.goodsBean.getMinWholesale() + activity.goodsBean.getUnit() + "起售");
                tv_min_scope.setVisibility(View.VISIBLE);
            }
        }
        // For an actionType other than 1 or 2, adapter is not assigned above, so whatever it
        // already holds is set on the list.
        activity.listView.setAdapter(activity.adapter);
    }

    /**
     * Switches from the blank view back to the edit list.
     */
    static void showEditList(ModifyGoodsInfoActivity activity) {
        activity.listView.setVisibility(View.VISIBLE);
        activity.blankView.setVisibility(View.GONE);
    }

    /**
     * Hides the list and turns the blank view into a load-failure page. A click on its button goes
     * to ModifyGoodsInfoClickListener.
     */
    static void showLoadError(ModifyGoodsInfoActivity activity) {
        activity.listView.setVisibility(View.GONE);
        activity.blankImage.setImageResource(R.drawable.common_fail);
        activity.blankTip.setText(R.string.seller_tip_neterror);
        activity.blankButton.setText("立即重试");
        activity.blankButton.setOnClickListener(new ModifyGoodsInfoClickListener(activity));
        activity.blankView.setVisibility(View.VISIBLE);
    }

    /**
     * Scans the tier prices when priceType is 2 and the sku prices otherwise, e.g. 500, 300 and
     * 800 give 300. An empty list returns Long.MAX_VALUE.
     */
    static long findMinPrice(ModifyGoodsInfoActivity activity) {
        long minPrice;
        if (activity.goodsBean.getPriceType() == 2) {
            minPrice = Long.MAX_VALUE;
            for (Quotation quotation : activity.goodsBean.getQuotationList()) {
                minPrice = quotation.getPrice().longValue() < minPrice ? quotation.getPrice().longValue() : minPrice;
            }
        } else {
            minPrice = Long.MAX_VALUE;
            for (SkuInfo info : activity.goodsBean.getSkuInfoList()) {
                minPrice = info.getPrice().longValue() < minPrice ? info.getPrice().longValue() : minPrice;
            }
        }
        return minPrice;
    }

    /**
     * Mirror of findMinPrice, e.g. 500, 300 and 800 give 800. An empty list returns
     * Long.MIN_VALUE.
     */
    static long findMaxPrice(ModifyGoodsInfoActivity activity) {
        long maxPrice;
        if (activity.goodsBean.getPriceType() == 2) {
            maxPrice = Long.MIN_VALUE;
            for (Quotation quotation : activity.goodsBean.getQuotationList()) {
                maxPrice = quotation.getPrice().longValue() > maxPrice ? quotation.getPrice().longValue() : maxPrice;
            }
        } else {
            maxPrice = Long.MIN_VALUE;
            for (SkuInfo info : activity.goodsBean.getSkuInfoList()) {
                maxPrice = info.getPrice().longValue() > maxPrice ? info.getPrice().longValue() : maxPrice;
            }
        }
        return maxPrice;
    }

    /**
     * Adds each sku's num, taken as an int, into a long total. An empty list gives 0.
     */
    static long sumStock(ModifyGoodsInfoActivity activity) {
        long total = 0L;
        for (SkuInfo info : activity.goodsBean.getSkuInfoList()) {
            total = info.getNum().intValue() + total;
        }
        return total;
    }

    @Override
    public void onHeaderRightClicked() {
        // Stays -1 until some row differs from its stored value. Any validation failure returns
        // before the final toast.
        int isChanged = -1;// 判断是否修改初始值
        if (2 == actionType) {
            // Rows are read by position with getChildAt, and row i is matched to sku i, so the
            // list order must follow getSkuInfoList.
            int[] newNums = new int[listView.getCount()];
            for (int i = 0; i < listView.getCount(); i++) {
                View view = listView.getChildAt(i);
                EditText fristEdit = (EditText) view.findViewById(R.id.et_seg1);
                if (fristEdit.getText().toString().trim().equals("")) {
                    ToastUtil.show(this, "客官，输入框内容不能为空！", 3000);
                    return;
                }
                // Accepts 0 up to maxStockNum. Long.valueOf throws NumberFormatException on text
                // that is not an integer.
                if (Long.valueOf(fristEdit.getText().toString().trim()) > maxStockNum || Long.valueOf(fristEdit.getText().toString().trim()) < 0) {
                    ToastUtil.show(this, "客官，您只能输入范围为0~999999的库存", 3000);
                    return;
                }
                // Each sku's stock must be at least its own minimum wholesale, e.g. 8 against a
                // minimum of 10 is rejected.
                if (Long.valueOf(fristEdit.getText().toString().trim()) < goodsBean.getSkuInfoList().get(i).getMinWholesale()) {
                    ToastUtil.show(this, "客官，库存量必须大于最小起批量！", 3000);
                    return;
                }
                // 判断用户输入的库存是否和原来的库存数值不一样
                newNums[i] = Integer.valueOf(fristEdit.getText().toString());
                if (!Integer.valueOf(fristEdit.getText().toString()).equals(goodsBean.getSkuInfoList().get(i).getNum())) {
                    isChanged = 1;
                }
            }
            // New counts reach goodsBean only after every row has passed. The whole sku list is
            // then sent, not just the changed rows.
            if (isChanged == 1) {
                for (int i = 0; i < newNums.length; i++) {
                    goodsBean.getSkuInfoList().get(i).setNum(newNums[i]);
                }
                // 把数据组装成我们要上传的格式
                List<StockParam> list = new ArrayList<StockParam>();// 创建数组，来存放每一个商品的库存信息
                for (SkuInfo data : goodsBean.getSkuInfoList()) {
                    StockParam adjustStockNumberParam = new StockParam();
                    adjustStockNumberParam.setSku(data.getSku());
                    adjustStockNumberParam.setNum(data.getNum());
                    list.add(adjustStockNumberParam);

                }

                ModifyGoodsNumReqBean req = new ModifyGoodsNumReqBean();
                req.setPid(goodsBean.getPid());// 商品id
                req.setStockList(list);// 同步数数据
                request = new ApiClient(this, "/mobsiteApp/seller/product/updateStock.do");
                request.showDialog = true;
                request.cancelable = true;
                // The result of the stock update goes to ModifyGoodsSaveRetryHandler.
                request.requestJson(req, new ModifyGoodsSaveRetryHandler(this));
            }
        } else if (1 == actionType && goodsBean.getPriceType() == 2) {
            // mItems is the same list that goodsBean holds, so the setters below change goodsBean
            // itself.
            List<GoodsBean.Quotation> mItems = goodsBean.getQuotationList();
            int[] newScopes = new int[listView.getCount()];
            long[] newPrices = new long[listView.getCount()];
            for (int i = 0; i < listView.getCount(); i++) {// 循环遍历
                View view = listView.getChildAt(i);
                EditText fristEdit = (EditText) view.findViewById(R.id.et_seg1);
                if (fristEdit.getText().toString().trim().equals("")) {// 判断输入框输入内容是否为空
                    ToastUtil.show(this, "客官，输入框内容不能为空！", 3000);
                    return;
                }
                // Tier quantities must be at least 1, unlike stock, which may be 0.
                if (Long.valueOf(fristEdit.getText().toString().trim()) > maxStockNum || Long.valueOf(fristEdit.getText().toString().trim()) < 1) {
                    ToastUtil.show(this, "客官，您只能输入范围为1~999999的购买量", 3000);
                    return;
                }
                // 判断用户输入的最小起批量是否同原始数值相同
                newScopes[i] = Integer.valueOf(fristEdit.getText().toString());
                if (!Integer.valueOf(fristEdit.getText().toString()).equals(goodsBean.getQuotationList().get(i).getMinScope())) {
                    isChanged = 1;
                }
                EditText secondEdit = (EditText) view.findViewById(R.id.et_seg2);
                if (secondEdit.getText().toString().trim().equals("")) {// 判断输入框输入内容是否为空
                    ToastUtil.show(this, "客官，输入框内容不能为空！", 3000);
                    return;
                }
                // The range is checked in yuan, e.g. 0.005 is rejected as below 0.01.
                if (Double.valueOf(secondEdit.getText().toString().trim()) > maxPriceValue
                        || Double.valueOf(secondEdit.getText().toString().trim()) < minPriceValue) {
                    ToastUtil.show(this, "客官，您只能输入范围为0.01~999999.99的价格", 3000);
                    return;
                }
                // 判断用户输入的价格是否同原始数值相同
                newPrices[i] = AppUtils.yuanToCents(secondEdit.getText().toString());
                if (newPrices[i] != goodsBean.getQuotationList().get(i).getPrice()) {
                    isChanged = 1;
                }
            }

            // Tiers must be strictly ordered: each later tier needs a larger minimum quantity and
            // a lower price than the one before. For example, 10 at 5.00 followed by 50 at 4.50
            // passes, but 50 at 5.00 fails. The check runs on the values read by the loop above,
            // which reach mItems only once every check has passed.
            for (int i = 1; i < listView.getCount(); i++) {
                if (newScopes[i] <= newScopes[i - 1]) {
                    ToastUtil.show(this, "客官，第 " + (i + 1) + " 个购买量必须比前一个购买量要大...", 3000);
                    return;
                } else if (newPrices[i] >= newPrices[i - 1]) {
                    ToastUtil.show(this, "客官，第 " + (i + 1) + " 个价格必须比前一个价格要小...", 3000);
                    return;
                }

            }

            // Both the quantity and the price of every tier are written back, then each tier is
            // sent with its id.
            if (isChanged == 1) {
                for (int i = 0; i < newScopes.length; i++) {
                    mItems.get(i).setMinScope(newScopes[i]);
                    mItems.get(i).setPrice(newPrices[i]);
                }
                List<PriceRangeInput> list = new ArrayList<PriceRangeInput>();// 创建数组，来存放每一个商品的批发价信息
                for (Quotation data : mItems) {
                    PriceRangeInput priceRangeParam = new PriceRangeInput();
                    priceRangeParam.setId(data.getId());
                    priceRangeParam.setPrice(data.getPrice());
                    priceRangeParam.setNum(data.getMinScope());
                    list.add(priceRangeParam);

                }
                // 上传到服务端
                ModifyGoodsQuatationPriceReqBean req = new ModifyGoodsQuatationPriceReqBean();
                req.setPid(goodsBean.getPid());// 商品id
                req.setPriceRanges(list);// 同步数数据
                request = new ApiClient(this, "/mobsiteApp/seller/product/updateRangePrice.do");
                request.showDialog = true;
                request.cancelable = true;
                // The result of the tier update goes to ModifyGoodsSaveHandler.
                request.requestJson(req, new ModifyGoodsSaveHandler(this));
            }
        } else if (1 == actionType) {
            List<SkuInfo> mItems = goodsBean.getSkuInfoList();
            long[] newPrices = new long[listView.getCount()];
            for (int i = 0; i < listView.getCount(); i++) {
                View view = listView.getChildAt(i);
                EditText fristEdit = (EditText) view.findViewById(R.id.et_seg1);
                if (fristEdit.getText().toString().trim().equals("")) {
                    ToastUtil.show(this, "客官，输入框内容不能为空！", 3000);
                    return;
                }
                if (Double.valueOf(fristEdit.getText().toString().trim()) > maxPriceValue
                        || Double.valueOf(fristEdit.getText().toString().trim()) < minPriceValue) {
                    ToastUtil.show(this, "客官，您只能输入范围为0.01~999999.99的价格", 3000);
                    return;
                }

                // 判断用户输入的价格是否同原始数值相同
                newPrices[i] = AppUtils.yuanToCents(fristEdit.getText().toString());
                // Comparing against the stored cents means re-entering the same price leaves
                // isChanged at -1.
                if (newPrices[i] != goodsBean.getSkuInfoList().get(i).getPrice()) {
                    isChanged = 1;
                }


            }
            // Prices are written into goodsBean first, then every sku is sent with its price.
            if (isChanged == 1) {
                for (int i = 0; i < newPrices.length; i++) {
                    mItems.get(i).setPrice(newPrices[i]);
                }

                List<SkuInfoInput> list = new ArrayList<SkuInfoInput>();// 创建数组，来存放每一个商品的价格信息
                for (SkuInfo data : mItems) {
                    SkuInfoInput priceRangeParam = new SkuInfoInput();
                    priceRangeParam.setSku(data.getSku());
                    priceRangeParam.setPrice(data.getPrice());
                    list.add(priceRangeParam);

                }
                ModifyGoodsSkuPriceReqBean req = new ModifyGoodsSkuPriceReqBean();
                req.setPid(goodsBean.getPid());// 商品id
                req.setSkuInfos(list);// 同步数数据


                request = new ApiClient(this, "/mobsiteApp/seller/product/updateSkuPrice.do");
                request.showDialog = true;
                request.cancelable = true;
                // The result of the sku price update goes to ModifyGoodsSaveNetworkHandler.
                request.requestJson(req, new ModifyGoodsSaveNetworkHandler(this));
            }


        }
        // Reached when all rows passed but nothing differed, and also when actionType matches
        // neither editor. The toast is shown briefly.
        if (isChanged == -1) {
            ToastUtil.show(this, "客官，你还没有改过数据哦~", 500);
        }

    }

    @Override
    protected void setBlankData() {
        super.setBlankData();
        // 将listview隐藏
        listView.setVisibility(View.GONE);
    }

}
