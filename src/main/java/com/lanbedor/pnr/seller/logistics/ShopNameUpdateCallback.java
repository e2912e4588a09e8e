/*
 * Reports the outcome of a shop info update posted by ShopDetailFragment. A network failure or an
 * unparsable body shows a toast, and a non-200 code does nothing further. Code 200 opens a new
 * non-cancelable dialog whose message depends on the fragment's mFieldsModified and whose button
 * finishes the owner's context.
 */
package com.lanbedor.pnr.seller.logistics;

import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.pnr.seller.componets.ConfirmDialog;
import com.lanbedor.pnr.seller.net.ApiResponseHandler;
import com.lanbedor.pnr.seller.net.BaseResponse;
import com.lanbedor.pnr.seller.util.ToastUtil;

import org.apache.http.Header;

final class ShopNameUpdateCallback extends ApiResponseHandler {
    final ShopDetailFragment owner;

    ShopNameUpdateCallback(ShopDetailFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        super.onFailure(statusCode, headers, responseBody, error);
        ToastUtil.show(owner.context, "网络异常，请重试！", 1000);
    }

    @Override
    public final void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        super.onSuccess(statusCode, headers, responseBody);
        BaseResponse resp = AppUtils.parseJson(BaseResponse.class, responseBody);
        if (resp == null) {
            // parse error
            ToastUtil.show(owner.context, "提交失败，请重试！", 1000);
            return;
        }
        // return normal data
        if (resp.getCode() == 200) {
            // A fresh dialog is built on every success, so no state carries over between updates.
            ConfirmDialog dialog = new ConfirmDialog(owner.context);
            // mFieldsModified chooses the message: exactly 1, another odd positive value (e.g. 3), or
            // an even positive value (e.g. 2). Only the odd cases mention the name review. Zero or
            // negative sets no message, but the dialog is still shown.
            if (owner.mFieldsModified == 1) {
                dialog.setMessage((CharSequence) "您修改了店铺名称，我们需要对名称进行审核!");
            } else if (owner.mFieldsModified > 0 && owner.mFieldsModified % 2 == 1) {
                dialog.setMessage((CharSequence) "您修改了店铺名称，我们需要对名称进行审核，其他店铺信息已修改成功!");
            } else if (owner.mFieldsModified > 0 && owner.mFieldsModified % 2 == 0) {
                dialog.setMessage((CharSequence) "您的店铺信息已修改成功!");
            }
            
            // Not cancelable, so the way out is the left button wired to
            // ShopNameUpdateDialogListener, and pressing it also finishes the screen.
            dialog.setCancelable(false);
            dialog.setLeftText("我知道了");
            dialog.hideButtons();
            // The listener gets this dialog so it can dismiss it, and this callback so it can
            // reach the owner.
            dialog.getLeftButton().setOnClickListener(new ShopNameUpdateDialogListener(this, dialog));
            dialog.displayDialog();
        }
    }
}
