package com.lanbedor.pnr.seller;

import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.pnr.seller.beans.BankCardWithLimitResponse;
import com.lanbedor.pnr.seller.net.ApiResponseHandler;

import org.apache.http.Header;

/**
 * Loads the bank card with its limits into CashOutIndexActivity.
 */
final class BankCardResponseHandler extends ApiResponseHandler {
    final CashOutIndexActivity activity;

    BankCardResponseHandler(CashOutIndexActivity paramCashOutIndexActivity) {
        this.activity = paramCashOutIndexActivity;
    }

    @Override
    public final void onSuccess(int paramInt, Header[] paramArrayOfHeader,
            byte[] paramArrayOfByte) {
        super.onSuccess(paramInt, paramArrayOfHeader, paramArrayOfByte);
        BankCardWithLimitResponse localBankCardWithLimitResponse = AppUtils.parseJson(
                BankCardWithLimitResponse.class, paramArrayOfByte);
        // A body that cannot be parsed shows "网络错误" and skips binding, so the views keep their
        // earlier contents.
        if (localBankCardWithLimitResponse == null) {
            AppUtils.showLongToast("网络错误");
            return;
        }
        CashOutIndexActivity.showWithdrawInfo(activity, localBankCardWithLimitResponse);
    }
}
