/*
 * Applies a user-info response to SellerHeaderFragment: it copies user and shop fields onto the
 * host, writes many of them to PrefsUtil, broadcasts ACTION_GET_SELLER_INFO_DONE and redraws the
 * header. A pending requestCode of 10002 then leads to the shop page, the store detail page or a
 * shop dialog, depending on shop state, after which requestCode is reset to 0. A response that
 * fails to parse or has a code other than 200 only shows a busy toast.
 */
package com.lanbedor.pnr.seller.logistics;

import android.content.Intent;

import com.lanbedor.mobsite.ShopPageActivity;
import com.lanbedor.mobsite.componets.ToastUtil;
import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.mobsite.util.PrefsUtil;
import com.lanbedor.pnr.seller.StoreDetailActivity;
import com.lanbedor.pnr.seller.beans.GetUserInfoRespBean;
import com.lanbedor.pnr.seller.net.ApiResponseHandler;

import org.apache.http.Header;

/**
 * userInfo回调函数
 */
final class UserInfoCallback extends ApiResponseHandler {

    final SellerHeaderFragment host;

    UserInfoCallback(SellerHeaderFragment host) {
        this.host = host;
    }

    @Override
    public final void onSuccess(int statusCode, Header[] headers, byte[] body) {
        super.onSuccess(statusCode, headers, body);

        GetUserInfoRespBean respBean = null;

        // Parse exceptions are swallowed, so a bad body leaves respBean null and falls through to
        // the toast branch.
        try {
            respBean = AppUtils.parseJson(GetUserInfoRespBean.class, body);
        } catch (Exception e) {
        }

        if (null != respBean && respBean.getCode() == 200) {

            host.shopInfo = respBean.getShopInfo();
            // the header's user name (headerUserName); userName keeps the real name below
            host.headerUserName = respBean.getUserName();
            host.authState = respBean.getAuthResult();
            //保存真实姓名
            host.userName = respBean.getRealName();
            //保存手机号
            host.mobilePhone = respBean.getMobilePhone();
            // The real name and mobile are stored before the shop branch, so they are saved even
            // for users without a shop.
            PrefsUtil.putString("real_name", host.userName);
            PrefsUtil.putString("user_mobile", host.mobilePhone);
            //保存用户头像
            host.headImageUrl = respBean.getHeadImg();

            // Set from this user's auth state, so a user who logs in after another on this device
            // does not keep the earlier one's value.
            host.loaded = host.authState.equals(GetUserInfoRespBean.AUTHSTATE_AUTHED);

            if (respBean.getShopInfo() != null) {

                // pageIndex changes only when the shop source id is present; otherwise it keeps
                // its earlier value, which is still written to sellerType below.
                if (respBean.getShopInfo().getShopSourceId() != null) {
                    host.pageIndex = respBean.getShopInfo().getShopSourceId();
                }

                host.avatarUrl = respBean.getShopInfo().getLogo();
                host.shopName = respBean.getShopInfo().getName();
                host.shopState = respBean.getShopInfo().getState();
                host.userId = respBean.getShopInfo().getId();
                PrefsUtil.putString("key_shop_id", String.valueOf(host.userId));

                // Both branches store creditState; only review-pass sets refreshing to true, and
                // only the other branch records auditReason.
                if (host.shopState.equals(GetUserInfoRespBean.SHOPSTATE_REVIEW_PASS)) {
                    host.userType = respBean.getShopInfo().getCreditState();
                    PrefsUtil.putString("key_credit_state", String.valueOf(host.userType));
                    host.refreshing = true;
                } else {
                    host.refreshing = false;
                    host.userType = respBean.getShopInfo().getCreditState();
                    PrefsUtil.putString("key_credit_state", String.valueOf(host.userType));

                    host.auditReason = respBean.getShopInfo().getAuditReason();
                }

                PrefsUtil.putString("firstCategoryId", String.valueOf(respBean.getShopInfo().getFirstCategoryId()));
                PrefsUtil.putString("firstCategory", respBean.getShopInfo().getFirstCategory());
            } else {
                //未申请商铺
                host.refreshing = false;
                // With no shop, userId, pageIndex and userType keep their earlier values, while
                // the shop state becomes SHOPSTATE_UNAPPLIED.
                host.avatarUrl = null;
                host.shopName = null;
                host.shopState = GetUserInfoRespBean.SHOPSTATE_UNAPPLIED;
            }

            // These keys are written on every successful response; isSeller mirrors refreshing,
            // which is true only for a review-pass shop.
            PrefsUtil.putBoolean("isAuthedUser", host.loaded);
            PrefsUtil.putBoolean("isSeller", host.refreshing);
            PrefsUtil.putString("authState", String.valueOf(host.authState));
            PrefsUtil.putString("storeState", String.valueOf(host.shopState));
            PrefsUtil.putString("sellerType", String.valueOf(host.pageIndex));

            host.activity.sendBroadcast(new Intent("com.lanbedor.pnr.seller.ACTION_GET_SELLER_INFO_DONE"));
            host.refreshHeader();

            // requestCode 0 means nothing is pending. Any nonzero value is cleared after this
            // block, including values other than 10002, which trigger no navigation.
            if (host.requestCode != 0) {
                if (host.requestCode == 10002) {
                    // Example: a review-pass shop opens ShopPageActivity in edit mode with its id
                    // and source id, a shop in SHOPSTATE_UNREVIEW opens StoreDetailActivity, and
                    // any other state, including no shop, shows the shop dialog.
                    if (host.refreshing) {
                        Intent shopPageIntent = new Intent(host.activity, ShopPageActivity.class);
                        shopPageIntent.putExtra("shopId", host.userId);
                        shopPageIntent.putExtra("isShopEdit", true);
                        shopPageIntent.putExtra("shopSourceId", host.pageIndex);
                        host.startActivity(shopPageIntent);
                    } else if (host.shopState.equals(GetUserInfoRespBean.SHOPSTATE_UNREVIEW)) {
                        Intent storeDetailIntent = new Intent(host.activity, StoreDetailActivity.class);
                        storeDetailIntent.putExtra("shopId", host.userId);
                        storeDetailIntent.putExtra("shopName", host.shopName);
                        host.startActivity(storeDetailIntent);
                    } else {
                        host.showShopDialog();
                    }

                }

                host.requestCode = 0;
            }
        } else {
            ToastUtil.show(host.activity, "网络繁忙，请稍后重试！",
                    2000);
        }
    }
}
