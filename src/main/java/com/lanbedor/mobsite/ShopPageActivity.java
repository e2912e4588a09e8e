/*
 * Shows one shop's main page in one of three forms, chosen by sourceId: 5 loads basic shop info, 6
 * loads a logistics shop page, and any other nonzero value loads a sale shop detail. A sourceId of
 * 0 means the kind is not yet known, so the shop introduction is asked for first. onCreate reads
 * the launch extras, onResume calls loadShop, and loadShop either asks for the introduction or
 * calls initViews, which binds the views and posts the detail request. Every reply comes back
 * through onHttpFinish, keyed by a request id; a good detail reply fills one of three response
 * fields, adds or shows the matching fragment with the raw JSON, and calls bindShopDetail to fill
 * the summary header. The click handlers read the same fields for sharing, favorites, calling and
 * opening ShopInfoActivity.
 */
package com.lanbedor.mobsite;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.lanbedor.mobsite.componets.HeaderBar;
import com.lanbedor.mobsite.net.ApiClient;
import com.lanbedor.mobsite.net.ShopDetailResponseHandler;
import com.lanbedor.mobsite.net.ShopRequester;
import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.mobsite.util.ErrorReporter;
import com.lanbedor.mobsite.util.ImageUrlBuilder;
import com.lanbedor.mobsite.util.MainMenuPopup;
import com.lanbedor.mobsite.util.PrefsUtil;
import com.lanbedor.mobsite.util.ShareHelper;
import com.lanbedor.mobsite.util.TargetType;
import com.lanbedor.mobsite.widget.LightProgressDialog;
import com.lanbedor.pnr.seller.beans.DicDataReqBean;
import com.lanbedor.sdk.common.util.ToastUtil;
import com.dradelio.mobsite.getway.domain.base.BaseTree;
import com.dradelio.mobsite.getway.domain.common.ResultCode;
import com.dradelio.mobsite.getway.domain.protocol.ShopIntroduction;
import com.dradelio.mobsite.getway.domain.protocol.detail.GetShopIntroductionResp;
import com.dradelio.mobsite.getway.domain.protocol.shop.GetShopDetailsReq;
import com.dradelio.mobsite.getway.domain.protocol.shop.LogisticsShopMainPageResp;
import com.dradelio.mobsite.getway.domain.protocol.shop.SaleShopMainPageResp;
import com.dradelio.mobsite.getway.domain.protocol.shop.ShopBasicInfoResp;
import com.dradelio.mobsite.getway.domain.protocol.shop.ShopLogisticsDetail;
import com.dradelio.mobsite.getway.domain.protocol.shop.model.ShopBasicInfoDetail;
import com.dradelio.mobsite.getway.domain.protocol.shop.model.ShopSaleDetail;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.IOException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ShopPageActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Read from the "compangy_id" extra, with 0 as the default; it is only handed on to the
     * logistics fragment's arguments.
     */
    private long companyId;
    TextView addressView;
    /**
     * Created once in onCreate with this activity; favorite and introduction calls go through it,
     * and initViews uses its activity field as the target for the no-network callback and the
     * detail post.
     */
    ShopRequester presenter;
    /**
     * Comes from the "shopId" extra, or else from the "id" query parameter of the launch URI; the
     * introduction reply (rid 58) can replace it. A value of 0 means unknown and is left out of
     * requests.
     */
    Long shopId; // shop id
    /**
     * Comes from the "shopDomain" extra and may be null; it is sent with the detail request only
     * when non-null, and the introduction reply can overwrite it.
     */
    String domain; // shop domain
    /**
     * 店铺来源类型
     */
    int sourceId = 0;
    /**
     * Created lazily by whichever of onCreate, loadShop or initViews runs first; shown before
     * requests and dismissed in onHttpFinish and onDestroy.
     */
    LightProgressDialog loadingDialog;
    private HeaderBar headerBar;
    private ViewGroup pageLayout;
    private View favLayout;
    private TextView favText;
    private View contactLayout;
    private TextView sourceLabel;
    private TextView spotAuthLabel;
    private TextView honestLabel;
    private View labelView;
    private View summaryLayout;
    private ImageView logoView;
    private TextView nameView;
    private TextView categoryView;
    private TextView authView;
    /**
     * Set from the "isShopEdit" extra, or forced true in onCreate when the shop id matches the
     * stored "key_shop_id"; it adds the edit icon to the name and makes a summary tap open
     * ShopInfoActivity in edit mode.
     */
    private boolean isEdit; // 自己的店铺
    Dialog qrDialog;
    /**
     * Set only for sourceIds other than 5 and 6, and only after a good detail reply; it stays null
     * until then, which is why the share, favorite, call and summary handlers check it.
     */
    private ShopSaleDetail saleDetail = null; // 普通店铺详情

    /**
     * At most one of the three fragment fields is used for a given sourceId; onCreate takes back a
     * fragment restored by the fragment manager, so onHttpFinish shows that fragment instead of
     * adding a second one.
     */
    private com.lanbedor.mobsite.fragments.ShopPageFragment saleFragment; // 市场店、产地直供、农户自营的Fragment

    /**
     * These keys are shared by the fragment argument bundles and the ShopInfoActivity extras, so
     * the receiving side must read the same strings; the mistyped ones ("compangy_id",
     * "isShopEdit") must stay exactly as they are.
     */
    private static final String KEY_SHOP_RESULT_JSON = "respJson";
    private static final String KEY_FROMTYPE = "shopSourceId";
    private static final String KEY_SHOPID = "shopId";
    private static final String KEY_COMPANYID = "compangy_id";
    private static final String KEY_ISEITDED = "isShopEdit";
    private static final String KEY_DOMAIN = "domain";
    private com.lanbedor.mobsite.fragments.DaiGouShopPageFragment basicFragment; // 货源的店铺详情fragment
    private TextView serviceView;
    private com.lanbedor.mobsite.fragments.LogisticsShopFragment logisticsFragment; // 服务店铺的Fragment
    /**
     * Filled by the rid 27 reply when sourceId is 6; the share, favorite and call handlers read
     * its shop and contact parts.
     */
    private LogisticsShopMainPageResp logisticsResp; //  货源物流店铺主页实体
    /**
     * Filled by the rid 27 reply when sourceId is 5; bindShopDetail and the click handlers read
     * its shop and contact parts.
     */
    private ShopBasicInfoResp basicInfoResp; // 货源场店店铺基本信息响应实体

    /**
     * A flag of 1 hides authView; any other value, such as 2 or 0, shows it. Callers pass the flag
     * only after checking it is non-null.
     */
    private void setAuthVisible(int authFlag) {
        if (1 == authFlag) {
            this.authView.setVisibility(View.GONE);
        } else {
            this.authView.setVisibility(View.VISIBLE);
        }
    }

    // 在地址栏位置显示物流类型
    static void showLogisticsType(ShopPageActivity activity, String type) {
        // Reuses the address line to show the logistics type. It is static and takes the activity
        // as an argument, so helper classes that hold the activity can call it.
        activity.addressView.setText("物流类型：" + type);
        activity.addressView.setVisibility(View.VISIBLE);
    }

    /**
     * This needs the response field for the current sourceId to be set already (basicInfoResp for
     * 5, logisticsResp for 6, saleDetail otherwise), because each branch reads it without a null
     * check. onHttpFinish calls it only after a good reply.
     */
    private void bindShopDetail() {
        if (isEdit) {
            // Bounds are set by hand because setCompoundDrawables draws nothing for a drawable
            // without bounds; using the minimum size keeps the icon at its natural dimensions.
            Drawable drawable = getResources().getDrawable(R.drawable.shop_edit_icon);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            this.nameView.setCompoundDrawables(null, null, drawable, null);
        }
        if (this.sourceId == 5) {// 货源批发市场
            ShopBasicInfoDetail shop = basicInfoResp.getShop();
            if (shop.getLogo() != null) {
                ImageLoader.getInstance().displayImage(shop.getLogo().trim(),
                        logoView, BaseApplication.imageOptions);
            }
            if (shop.getIsSoptauth() != null) {
                setAuthVisible(shop.getIsSoptauth());
            }

            // The flag is written back as exactly YES or NO, so a later favorite tap, which
            // compares it with NO, either adds or removes the favorite to match what the label
            // shows.
            if (shop.getFavoritesFlag() == ShopIntroduction.FAVORITESFLAG_YES) {
                favLayout.setSelected(true);
                favText.setText("已收藏");
                shop.setFavoritesFlag(ShopIntroduction.FAVORITESFLAG_YES);
            } else {
                favLayout.setSelected(false);
                favText.setText("收藏店铺");
                shop.setFavoritesFlag(ShopIntroduction.FAVORITESFLAG_NO);
            }

            nameView.setText(basicInfoResp.getShop().getName());

            // Category names are joined with "、" and the last character is cut off. For example,
            // [Fruit, Veg] becomes "Fruit、Veg、" and then "Fruit、Veg".
            List<BaseTree> buyCategory = shop.getBuyCategory();
            if (buyCategory != null && buyCategory.size() > 0) {
                StringBuilder sb = new StringBuilder();
                for (BaseTree base : buyCategory) {
                    sb.append(base.getName() + "、");
                }
                if (!"".equals(sb)) {
                    categoryView.setText("代购品类:" + sb.substring(0, sb.length() - 1));
                } else {
                    categoryView.setVisibility(View.GONE);
                }
            } else {
                categoryView.setVisibility(View.GONE);
            }
            // With no address the line is hidden; showLogisticsType only uses this line for
            // logistics shops, so it does not clash here.
            if (TextUtils.isEmpty(shop.getLocationAddr())) {
                addressView.setVisibility(View.GONE);
            } else {
                addressView.setText("地址：" + shop.getLocationAddr());
                addressView.setVisibility(View.VISIBLE);
            }
        } else if (sourceId == 6) { // 货源物流公司
            // 增加二维码
            ImageView codeIv = (ImageView) findViewById(R.id.img_code);
            // The QR code icon is shown only for logistics shops; its click listener is attached
            // further down, once the shop detail is known.
            codeIv.setVisibility(View.VISIBLE);
            ShopLogisticsDetail shop = logisticsResp.getShop();
            long logisticsShopType = shop.getLogisticsShopType();
            // 构建发送请求

            com.lanbedor.pnr.seller.net.ApiClient mApiClient = new com.lanbedor.pnr.seller.net.ApiClient(this, "/mobsiteApp/common/getDics.do");
            DicDataReqBean mReq = new DicDataReqBean();
            mReq.setCode("SHOP_LOGISTICS_TYPE_ID");
            ShopDicDataResponseHandler handler = new ShopDicDataResponseHandler(this, logisticsShopType);
            mApiClient.requestJson(mReq, handler);
            // Each support flag equal to 2 adds a service code (check gives 2, collection gives
            // 3), and the codes are turned into labels. With both flags at 2 the text is
            // "服务：代验货、代集货"; with neither it is "服务：无". The service line is shown in both cases.
            List<Integer> serviceTypeList = new ArrayList<Integer>();
            if (2 == shop.getLogisticsSupportCheck()) {
                serviceTypeList.add(2);
            }
            if (2 == shop.getLogisticsSupportCollection()) {
                serviceTypeList.add(3);
            }
            if (serviceTypeList.size() > 0) {
                StringBuilder serviceStr = new StringBuilder();
                for (int i = 0; i < serviceTypeList.size(); i++) {
                    if (serviceTypeList.get(i) == 2) {
                        serviceStr.append("代验货、");
                    } else if (serviceTypeList.get(i) == 3) {
                        serviceStr.append("代集货、");
                    }
                }
                serviceView.setText("服务：" + serviceStr.substring(0, serviceStr.length() - 1));
                serviceView.setVisibility(View.VISIBLE);
            } else {
                serviceView.setText("服务：" + "无");
                serviceView.setVisibility(View.VISIBLE);
            }
            if (shop.getIsSoptauth() != null) {
                setAuthVisible(shop.getIsSoptauth());
            }
            //设置查看二维码点击事件
            codeIv.setOnClickListener(new ShopLogisticsClickListener(this, shop));

            // Only the YES state is applied here. When the flag is not YES, favLayout and favText
            // keep their current state, and the flag is not rewritten as it is for source 5.
            if (shop.getFavoritesFlag() == ShopIntroduction.FAVORITESFLAG_YES) {
                favLayout.setSelected(true);
                favText.setText("已收藏");
            }

            if (shop.getLogo() != null) {
                ImageLoader.getInstance().displayImage(shop.getLogo().trim(),
                        logoView, BaseApplication.imageOptions);
            }
            // trim() is called on the name without a null check, so the logistics reply must
            // always carry a name.
            nameView.setText(shop.getName().trim());
        } else {
            // 仅仅显示等级
            if (saleDetail.getGradeImg() != null) {
                // The grade badge starts hidden in the layout and is shown only when the reply
                // carries a grade image URL.
                ImageView gradeView = (ImageView) findViewById(R.id.img_grade);
                gradeView.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().displayImage(saleDetail.getGradeImg().trim(), gradeView,
                        BaseApplication.imageOptions);
            }
            if (saleDetail.getLogo() != null) {
                ImageLoader.getInstance().displayImage(saleDetail.getLogo().trim(),
                        logoView, BaseApplication.imageOptions);
            }
            // sourceLabel is always shown, but only sourceId 1 to 4 set its text. Other values keep
            // the text from the layout.
            this.sourceLabel.setVisibility(View.VISIBLE);// 默认显示标签1
            // sourceIds 1 to 4 map to the four market labels; as the comment above notes, any
            // other value keeps the layout's default text.
            if (sourceId == 1) {
                this.sourceLabel.setText("批发市场");
            } else if (sourceId == 2) {
                this.sourceLabel.setText("产地直供");
            } else if (sourceId == 3) {
                this.sourceLabel.setText("农户自营");
            } else if (sourceId == 4) {
                this.sourceLabel.setText("同城零售");
            }
            // For both the spot-auth and the dishonesty labels, 1 hides the label, 2 shows it, and
            // null or any other value leaves it as it was.
            if (saleDetail.getIsSoptauth() != null && saleDetail.getIsSoptauth() == 1) {
                this.spotAuthLabel.setVisibility(View.GONE);
            } else if (saleDetail.getIsSoptauth() != null && saleDetail.getIsSoptauth() == 2) {
                this.spotAuthLabel.setVisibility(View.VISIBLE);
            }
            if (saleDetail.getIsDishonesty() != null && saleDetail.getIsDishonesty() == 1) {
                this.honestLabel.setVisibility(View.GONE);
            } else if (saleDetail.getIsDishonesty() != null && saleDetail.getIsDishonesty() == 2) {
                this.honestLabel.setVisibility(View.VISIBLE);
            }
            nameView.setText(saleDetail.getName().trim());

            String saddress = saleDetail.getLocationAddr();
            // An empty or null address is replaced with the text "地址为空" instead of hiding the
            // line, unlike the source 5 branch.
            addressView.setText(TextUtils.isEmpty(saddress) ? "地址为空" : saddress);

            if (saleDetail.getFirstCategory() != null) {
                categoryView.setText(getString(R.string.shop_listitem_business_category) + saleDetail.getFirstCategory());
            }

            // 判断收藏状态
            if (saleDetail.getFavoritesFlag() == ShopIntroduction.FAVORITESFLAG_YES) {
                favLayout.setSelected(true);
                favText.setText("已收藏");
            }

        }
    }

    /**
     * This can run several times: from loadShop, from onNewIntent, and after the introduction
     * reply (rid 58) has set sourceId. Each run finds the views again, applies the visibility for
     * the current sourceId, shows the loading dialog and posts a new detail request.
     */
    public final void initViews() {
        sourceLabel = (TextView) findViewById(R.id.shop_tx_label1);
        spotAuthLabel = (TextView) findViewById(R.id.shop_tx_label2);
        honestLabel = (TextView) findViewById(R.id.shop_tx_label3);
        labelView = findViewById(R.id.view_label);

        headerBar = (HeaderBar) findViewById(R.id.shop_content_header_bar);
        headerBar.setBackLeftBtnClickListener(this);
        headerBar.setSetRightBtn2Visible(View.VISIBLE);
        headerBar.setRightBtn2ClickListener(this);
        headerBar.setRightBtnDrawable(R.drawable.headerbar_share_selector);
        headerBar.setRightBtnVisible(View.VISIBLE);
        headerBar.setRightBtnClickListener(this);

        pageLayout = (ViewGroup) findViewById(R.id.shop_page_layout);
        favLayout = findViewById(R.id.shop_fav_layout);
        favText = (TextView) findViewById(R.id.shop_fav_text);
        contactLayout = findViewById(R.id.shop_contact_layout);
        favLayout.setOnClickListener(this);
        contactLayout.setOnClickListener(this);
        findViewById(R.id.shop_page_summary).setOnClickListener(this);

        logoView = (ImageView) findViewById(R.id.logo_shop_summary);
        nameView = (TextView) findViewById(R.id.shop_name_summary);
        addressView = (TextView) findViewById(R.id.shop_tx_address);
        authView = (TextView) findViewById(R.id.isAuthTV);
        categoryView = (TextView) findViewById(R.id.shop_summary_category);
        serviceView = (TextView) findViewById(R.id.logistic_service_tx);
        summaryLayout = findViewById(R.id.shop_page_summary_layout);
        // Wholesale-source shops (5) hide the label row; logistics shops (6) also hide the
        // category line and recolor the summary area blue. Other values keep the layout defaults.
        if (this.sourceId == 5) {// 货源市场隐藏
            labelView.setVisibility(View.GONE);
        } else if (this.sourceId == 6) {
            labelView.setVisibility(View.GONE);
            categoryView.setVisibility(View.GONE);
            summaryLayout.setBackgroundColor(getResources().getColor(R.color.blue_text));
        }
        headerBar.setTitle(getString(R.string.str_shop_detail_title));
        if (loadingDialog == null) {
            loadingDialog = LightProgressDialog.create(this);
        }
        loadingDialog.show();

        // 无网络时直接回调无网络结果
        if (!ShopRequester.isNetworkAvailable()) {
            // With no network the request is skipped, and the -1 result goes straight to
            // onHttpFinish, which shows the retry view. The finishing check stops the callback
            // from reaching an activity that is closing.
            BaseActivity activity = presenter.activity;
            if (activity != null && !activity.isFinishing()) {
                presenter.activity.onHttpFinish(-1, null);
            }
        } else {
            GetShopDetailsReq req = new GetShopDetailsReq();
            // The endpoint follows sourceId: 5 uses basic info, 6 uses the logistics main page,
            // and any other value uses the sale shop detail. The reply is parsed in the rid 27
            // branch of onHttpFinish, where the same sourceId picks the response type.
            String url = sourceId == 5 ? "/mobsiteApp/shop/getShopBasicInfo.do"
                    : sourceId == 6 ? "/mobsiteApp/shop/getlogisticsShopMainPage.do" : "/mobsiteApp/shop/getShopDetailNew.do";
            // A shop id of 0 or null and a null domain are both left unset, so the request
            // identifies the shop by whichever of the two is known.
            if (shopId != null && shopId != 0L) {
                req.setShopId(shopId);
            }
            if (domain != null) {
                req.setDomain(domain);
            }
            ApiClient.postJson(presenter.activity, url, req, new ShopDetailResponseHandler(presenter));
        }
    }

    /**
     * source is 0 when the shop kind is unknown. In that case only the introduction is requested,
     * and its rid 58 reply sets sourceId, shopId and domain before it calls initViews. For any
     * other source the detail request goes out at once.
     */
    public final void loadShop(int source, Long sid, String dm) {
        if (loadingDialog == null) {
            loadingDialog = LightProgressDialog.create(this);
        }
        loadingDialog.show();
        // check if source = 0
        if (source == 0) {
            this.presenter.getShopIntroduction(sid, dm);
        } else {
            initViews();
        }
    }

    public final void showQrCode(String qrString) {
        // The dialog uses the bottom dialog style, with a fixed width and height taken from
        // dimension resources, and is centered on the screen.
        qrDialog = new Dialog(this, R.style.MyDialogStyleBottom);
        Window window = qrDialog.getWindow();

        DisplayMetrics dm = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(dm);
        window.setLayout((int) this.getResources().getDimension(R.dimen.shoop_qrbarcode_width), (int) this
                .getResources().getDimension(R.dimen.shoop_qrbarcode_height));
        window.setGravity(Gravity.CENTER);
        // 利用Dialog加载pop二维码
        View qrView = LayoutInflater.from(this).inflate(R.layout.shop_qrbarcode_layout, null);
        View cancelBtn = qrView.findViewById(R.id.shop_pop_close_btn);
        // The close button gets a listener object that holds this activity, so it can reach
        // qrDialog to close it.
        cancelBtn.setOnClickListener(new ShopPageCancelClickListener(this));
        ImageView iv = (ImageView) qrView.findViewById(R.id.shop_qrbarcode_iv);
        String imageUrl;
        try {
            // The image URL is built from the shop target type and the given string. If building
            // fails with either checked exception, the stack trace is printed and the dialog still
            // opens, with the image left empty.
            imageUrl = ImageUrlBuilder.buildUrl(TargetType.SHOP, qrString);
            ImageLoader.getInstance().displayImage(imageUrl,
                    iv, BaseApplication.imageOptions);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        qrDialog.setContentView(qrView);
        qrDialog.show();
    }

    @Override
    public void onClick(View v) {
        // Each action reads the response that matches the current sourceId, so a tap made before
        // the detail reply arrives finds null data and either shows a toast or does nothing.
        switch (v.getId()) {
            case R.id.tv_headerbar_left:// 返回
                this.finish();
                break;
            case R.id.tv_haderbar_right:// 点击分享
                // Sharing uses the name, share URL, logo and id of the loaded shop; if the data is
                // not loaded yet, for example when the user taps before the reply, a retry toast
                // is shown instead.
                if (this.sourceId == 6) { // 物流市场
                    if (logisticsResp == null || logisticsResp.getShop() == null) {
                        ToastUtil.showToast(this, "分享数据获取失败,请稍后重试");
                        return;
                    }
                    ShareHelper shareHelper = new ShareHelper(ShopPageActivity.this);
                    shareHelper.shareContent(2,
                            logisticsResp.getShop().getName(),
                            logisticsResp.getShop().getShareURL(),
                            logisticsResp.getShop().getLogo(),
                            logisticsResp.getShop().getId().toString());
                } else if (this.sourceId == 5) { // 货源市场
                    if (basicInfoResp == null || basicInfoResp.getShop() == null) {
                        ToastUtil.showToast(this, "分享数据获取失败,请稍后重试");
                        return;
                    }
                    ShareHelper shareHelper = new ShareHelper(ShopPageActivity.this);
                    shareHelper.shareContent(2,
                            basicInfoResp.getShop().getName(),
                            basicInfoResp.getShop().getShareURL(),
                            basicInfoResp.getShop().getLogo(),
                            basicInfoResp.getShop().getId().toString());
                } else {
                    if (saleDetail == null) {
                        ToastUtil.showToast(this, "分享数据获取失败,请稍后重试");
                        return;
                    }
                    ShareHelper shareHelper = new ShareHelper(ShopPageActivity.this);
                    shareHelper.shareContent(2,
                            saleDetail.getName(),
                            saleDetail.getShareURL(),
                            saleDetail.getLogo(),
                            saleDetail.getId().toString());
                }

                break;
            case R.id.tv_haderbar_right2:// 点击菜单
                MainMenuPopup.show(findViewById(R.id.shop_content_header_bar), this);
                break;
            case R.id.shop_fav_layout: // 收藏店铺
                // 判断网络是否可用
                if (AppUtils.getNetworkType() == 0) {
                    AppUtils.showLongToast("网络异常，请稍后再试");
                    return;
                }
                if (!AppUtils.isLoggedIn()) {
                    AppUtils.showLongToast("请登录后再操作");
                    Intent intent = new Intent(this, LoginActivity.class);
                    startActivity(intent);
                    return;
                }
                // The stored favorite flag picks the call: NO adds the favorite and anything else
                // removes it. The result comes back as rid 14 or 25, which updates the flag and
                // the label. If the shop data is not loaded yet, nothing happens and no dialog is
                // shown.
                if (this.sourceId == 5) { // 货源批发市场
                    if (basicInfoResp != null && basicInfoResp.getShop() != null) {
                        loadingDialog.show();
                        if (basicInfoResp.getShop().getFavoritesFlag() == ShopIntroduction.FAVORITESFLAG_NO) {
                            this.presenter.addFavorite(basicInfoResp.getShop().getId());
                        } else {
                            this.presenter.removeFavorite(basicInfoResp.getShop().getId());
                        }
                    }
                } else if (this.sourceId == 6) {// 货源物流店铺
                    ShopLogisticsDetail shop = logisticsResp == null ? null : logisticsResp.getShop();
                    if (shop != null) {
                        loadingDialog.show();
                        if (shop.getFavoritesFlag() == ShopIntroduction.FAVORITESFLAG_NO) {
                            this.presenter.addFavorite(shop.getId());
                        } else {
                            this.presenter.removeFavorite(shop.getId());
                        }
                    }
                } else { // 其他市场店
                    if (saleDetail != null) {
                        loadingDialog.show();
                        if (saleDetail.getFavoritesFlag() == ShopIntroduction.FAVORITESFLAG_NO) {
                            this.presenter.addFavorite(saleDetail.getId());
                        } else {
                            this.presenter.removeFavorite(saleDetail.getId());
                        }
                    }
                }
                break;
            case R.id.shop_contact_layout: // 直接电话联系
                // Sources 5 and 6 dial the number from the reply's contact block, while sale shops
                // use the detail's mobile field; nothing happens until the matching reply has
                // loaded.
                if (this.sourceId == 5) {
                    if (basicInfoResp != null) {
                        AppUtils.showCallDialogCancelable(ShopPageActivity.this, basicInfoResp.getContact().getContactNumber());
                    }
                } else if (this.sourceId == 6) {
                    if (logisticsResp != null) {
                        AppUtils.showCallDialogCancelable(ShopPageActivity.this, logisticsResp.getContact().getContactNumber());
                    }
                } else {
                    if (saleDetail != null) {
                        AppUtils.showCallDialogCancelable(ShopPageActivity.this, saleDetail.getMobile());
                    }
                }
                break;
            case R.id.shop_page_summary: // 进入基本信息页面
                //新开基本信息页面
                //如果是自己的店铺，打开编辑页面
                if (isEdit) {
                    if (this.sourceId == 6 || this.sourceId == 5) {
                        //货源店铺
                        Intent intent = new Intent(this, ShopInfoActivity.class);
                        intent.putExtra(KEY_SHOPID, shopId);
                        intent.putExtra(KEY_ISEITDED, true);//编辑
                        intent.putExtra(KEY_FROMTYPE, sourceId);
                        startActivity(intent);
                    } else {
                        if (saleDetail != null) {
                            Intent intent = new Intent(this, ShopInfoActivity.class);
                            intent.putExtra(KEY_SHOPID, shopId);

                            intent.putExtra("sellerId", saleDetail.getSellerId());
                            intent.putExtra(KEY_ISEITDED, true);//编辑
                            intent.putExtra(KEY_FROMTYPE, sourceId);
                            startActivity(intent);
                        }
                    }
                } else {
                    if (this.sourceId == 6) {
                        Intent intent = new Intent(this, ShopInfoActivity.class);
                        intent.putExtra(KEY_SHOPID, shopId);
                        intent.putExtra(KEY_FROMTYPE, sourceId);
                        startActivity(intent);
                    } else if (this.sourceId == 5) {
                        //货源店铺
                    } else {
                        if (saleDetail != null) {
                            Intent intent = new Intent(this, ShopInfoActivity.class);
                            intent.putExtra(KEY_SHOPID, shopId);
                            intent.putExtra("sellerId", saleDetail.getSellerId());
                            intent.putExtra(KEY_FROMTYPE, sourceId);
                            startActivity(intent);
                        }
                    }
                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_shop_page);
        // register
        BaseApplication.getInstance().addActivity(this);

        // Created early so that loadShop, which onResume calls right after onCreate, always has a
        // dialog to show.
        if (loadingDialog == null) {
            loadingDialog = LightProgressDialog.create(this);
        }
        if (this.presenter == null) {
            presenter = new ShopRequester(this);
        }
        // After recreation the fragment manager has put the shop's fragment back already; it is
        // taken back so the response handlers reuse it instead of adding another on top.
        android.support.v4.app.Fragment restored = getSupportFragmentManager().findFragmentById(R.id.shoppage_fragment_container);
        if (restored instanceof com.lanbedor.mobsite.fragments.ShopPageFragment) {
            saleFragment = (com.lanbedor.mobsite.fragments.ShopPageFragment) restored;
        } else if (restored instanceof com.lanbedor.mobsite.fragments.DaiGouShopPageFragment) {
            basicFragment = (com.lanbedor.mobsite.fragments.DaiGouShopPageFragment) restored;
        } else if (restored instanceof com.lanbedor.mobsite.fragments.LogisticsShopFragment) {
            logisticsFragment = (com.lanbedor.mobsite.fragments.LogisticsShopFragment) restored;
        }
        domain = this.getIntent().getStringExtra("shopDomain");
        // A sourceId of 0 marks the shop kind as unknown; loadShop then fetches the introduction
        // first.
        sourceId = this.getIntent().getIntExtra(KEY_FROMTYPE, 0);
        shopId = this.getIntent().getLongExtra(KEY_SHOPID, 0L);
        companyId = this.getIntent().getLongExtra(KEY_COMPANYID, 0L);
        isEdit = this.getIntent().getBooleanExtra(KEY_ISEITDED, false);
        // When no id came in the extras, the id is taken from the "id" query parameter of a link
        // URI. A missing or non-numeric value throws from Long.valueOf, which is caught, and
        // shopId stays 0.
        if (shopId == 0 && this.getIntent() != null) {
            Uri uri = this.getIntent().getData();
            if (uri != null) {
                //解析传递过来的参数
                String sid = uri.getQueryParameter("id");
                try {
                    this.shopId = Long.valueOf(sid);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
        // The shop is the user's own when its decimal id equals the stored "key_shop_id" string.
        // For example, shopId 1024 and a stored "1024" turn edit mode on even when the extra said
        // false.
        if (shopId != null && shopId != 0L && (shopId + "").equals(PrefsUtil.getString("key_shop_id"))) {
            isEdit = true;
        }
    }

    @Override
    protected void onDestroy() {
        // unregister
        BaseApplication.getInstance().removeActivity(this);
        // The loading dialog is dismissed before the activity goes away, so its window is not left
        // attached to a destroyed activity.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * rid tells the replies apart: -1 means no network, 27 is the shop detail, 14 and 25 are
     * favorite changes, and 58 is the introduction. A null bundle for any real request shows the
     * server-busy view. The loading dialog is dismissed first for every result.
     */
    @Override
    public void onHttpFinish(int rid, Bundle data) {
        // dismiss loadingDialog
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        if (rid == -1) { // 判断rid是否为无网络链接
            showNoNetworkView(pageLayout, new ShopPageSubmitClickListener(this));
        } else if (data == null) {
            this.showNoDataView(pageLayout, R.drawable.common_no_data, getString(R.string.server_busy), "", "", null);
        } else {

            // The no-network view is cleared first, so a retry that succeeds removes the earlier
            // error page before the content is shown.
            if (rid == 27) {
                this.dismissNoNetworkView();
                String result = data.getString("json");
                // A fragment is built once, with the raw JSON and the page state in its arguments;
                // on a later reload, for example from onResume, only the JSON in the existing
                // arguments bundle is changed and the fragment is shown again.
                if (this.sourceId == 5) { // 货源批发市场
                    basicInfoResp = JSON.parseObject(result, ShopBasicInfoResp.class);
                    if (basicInfoResp != null && basicInfoResp.getCode() == ResultCode.SUCCESS) {
                        if (basicFragment == null) {
                            basicFragment = new com.lanbedor.mobsite.fragments.DaiGouShopPageFragment();
                            Bundle daiGouShopPageArg = new Bundle();
                            daiGouShopPageArg.putString(KEY_SHOP_RESULT_JSON, result);
                            daiGouShopPageArg.putString(KEY_DOMAIN, domain);
                            daiGouShopPageArg.putInt(KEY_FROMTYPE, sourceId);
                            if (shopId != null) {
                                daiGouShopPageArg.putLong(KEY_SHOPID, shopId);
                            }
                            daiGouShopPageArg.putBoolean(KEY_ISEITDED, isEdit);
                            basicFragment.setArguments(daiGouShopPageArg);
                            getSupportFragmentManager().beginTransaction().add(R.id.shoppage_fragment_container, basicFragment).commit();
                        } else {
                            // The existing bundle is changed in place because setArguments throws
                            // once a fragment has been added.
                            basicFragment.getArguments().putString(KEY_SHOP_RESULT_JSON, result);
                            getSupportFragmentManager().beginTransaction().show(basicFragment).commit();
                        }
                        dismissNoDataView();
                        bindShopDetail();// 更新界面
                    } else {
                        this.showNoDataView(pageLayout, R.drawable.common_no_data, getString(R.string.server_busy), "", "", null);
                    }
                } else if (this.sourceId == 6) { // 货源物流市场
                    // Unlike source 5, the header is bound before the fragment transaction here;
                    // both steps need logisticsResp, which is already set.
                    logisticsResp = JSON.parseObject(result, LogisticsShopMainPageResp.class);
                    if (logisticsResp != null && logisticsResp.getCode() == ResultCode.SUCCESS) {
                        dismissNoDataView();
                        bindShopDetail();// 更新界面
                        if (logisticsFragment == null) {
                            logisticsFragment = new com.lanbedor.mobsite.fragments.LogisticsShopFragment();
                            Bundle shopPageFragmentArg = new Bundle();
                            shopPageFragmentArg.putString(KEY_SHOP_RESULT_JSON, result);
                            shopPageFragmentArg.putInt(KEY_FROMTYPE, sourceId);
                            if (shopId != null) {
                                shopPageFragmentArg.putLong(KEY_SHOPID, shopId);
                            }
                            shopPageFragmentArg.putLong(KEY_COMPANYID, companyId);
                            shopPageFragmentArg.putBoolean(KEY_ISEITDED, isEdit);
                            logisticsFragment.setArguments(shopPageFragmentArg);
                            getSupportFragmentManager().beginTransaction().add(R.id.shoppage_fragment_container, logisticsFragment).commit();
                        } else {
                            logisticsFragment.getArguments().putString(KEY_SHOP_RESULT_JSON, result);
                            logisticsFragment.getArguments().putLong(KEY_COMPANYID, companyId);
                            logisticsFragment.getArguments().putBoolean(KEY_ISEITDED, isEdit);
                            getSupportFragmentManager().beginTransaction().show(logisticsFragment).commit();
                        }
                    } else {
                        this.showNoDataView(pageLayout, R.drawable.common_no_data, getString(R.string.server_busy), "", "", null);
                    }
                } else { // 其他市场店铺
                    // Sale shops parse a different response type; only their fragment is given the
                    // JSON alone, with no id, domain or edit flag.
                    SaleShopMainPageResp saleMainPageResp = JSON.parseObject(result, SaleShopMainPageResp.class);
                    if (saleMainPageResp != null && saleMainPageResp.getCode() == ResultCode.SUCCESS) {
                        dismissNoDataView();
                        // 添加fragment
                        if (saleFragment == null) {
                            saleFragment = new com.lanbedor.mobsite.fragments.ShopPageFragment();
                            Bundle arg = new Bundle();
                            arg.putString(KEY_SHOP_RESULT_JSON, result);
                            saleFragment.setArguments(arg);
                            getSupportFragmentManager().beginTransaction().add(R.id.shoppage_fragment_container, saleFragment).commit();
                        } else {
                            saleFragment.getArguments().putString(KEY_SHOP_RESULT_JSON, result);
                            getSupportFragmentManager().beginTransaction().show(saleFragment).commit();
                        }

                        // saleDetail is replaced on every good reply; if the reply has no shop
                        // detail, the header is not rebound but the fragment is still shown.
                        saleDetail = saleMainPageResp.getShopDetail();
                        if (saleDetail != null) {
                            bindShopDetail();// 更新界面
                        }
                    } else {
                        this.showNoDataView(pageLayout, R.drawable.common_no_data, getString(R.string.server_busy), "", "", null);
                    }
                }
            } else if (rid == 14) {
                // 判断返回的data中是否有error
                boolean error = data.getBoolean("error");
                if (error) {
                    AppUtils.showLongToast("服务器繁忙，请稍后重试");
                } else {
                    // 成功后的UI处理
                    this.favText.setText("已收藏");
                    AppUtils.showLongToast("收藏成功！");
                    this.favLayout.setSelected(true);
                    if (this.sourceId == 5) {// 货源批发市场
                        basicInfoResp.getShop().setFavoritesFlag(ShopIntroduction.FAVORITESFLAG_YES);
                    } else if (this.sourceId == 6) {
                        logisticsResp.getShop().setFavoritesFlag(ShopIntroduction.FAVORITESFLAG_YES);
                    } else {
                        this.saleDetail.setFavoritesFlag(ShopIntroduction.FAVORITESFLAG_YES);
                    }
                }
            } else if (rid == 25) {
                // 判断返回的data中是否有error
                boolean error = data.getBoolean("error");
                if (error) {
                    AppUtils.showLongToast("服务器繁忙，请稍后重试");
                } else {
                    if (this.sourceId == 5) {// 货源批发市场
                        basicInfoResp.getShop().setFavoritesFlag(ShopIntroduction.FAVORITESFLAG_NO);
                    } else if (this.sourceId == 6) {
                        logisticsResp.getShop().setFavoritesFlag(ShopIntroduction.FAVORITESFLAG_NO);
                    } else {
                        this.saleDetail.setFavoritesFlag(ShopIntroduction.FAVORITESFLAG_NO);
                    }
                    // 成功后更改UI
                    this.favLayout.setSelected(false);
                    this.favText.setText("收藏店铺");
                    AppUtils.showLongToast("已取消！");
                }
            } else if (rid == 58) {
                String json = data.getString("json");
                // If the reply has no introduction, nothing follows and the page stays empty with
                // the dialog dismissed. Otherwise the learned source, id and domain drive
                // initViews, which posts the real detail request to the endpoint for that source.
                GetShopIntroductionResp resp = JSON.parseObject(json, GetShopIntroductionResp.class);
                ShopIntroduction shopIntro = resp == null ? null : resp.getShopIntroduction();
                if (shopIntro != null) {
                    this.sourceId = shopIntro.getShopSourceId();
                    this.shopId = shopIntro.getId();
                    this.domain = shopIntro.getDomain();
                    this.initViews();
                }
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Error reporting state is reset for the new intent. The new "shopId" extra is used only
        // when the shop kind is still unknown; otherwise initViews posts using the current shopId
        // and domain fields.
        ErrorReporter.reset();
        final Long nshopId = intent.getLongExtra("shopId", 0L);
        //如果sourceId为0的情况下
        if (this.sourceId == 0) {
            this.presenter.getShopIntroduction(nshopId, domain);
        } else {
            initViews();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The page reloads each time it comes to the foreground, so favorite state and details
        // changed in LoginActivity or ShopInfoActivity are fetched again.
        this.loadShop(this.sourceId, this.shopId, this.domain);
    }
}
