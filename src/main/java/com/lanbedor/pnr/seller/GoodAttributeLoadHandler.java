/*
 * Handles the attribute-list reply for GoodAttributeActivityNew and builds its two attribute
 * lists. A network failure shows the activity's net-error state. A parsed reply is kept in both
 * attrResponse and initialResponse, and a non-200 code shows the net error plus a toast. With code
 * 200, an attribute map with no entries returns the reply to the caller at once. Otherwise the
 * description and sale attributes each get their own GoodAttAdapter.
 */
package com.lanbedor.pnr.seller;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.pnr.seller.adapter.GoodAttAdapter;
import com.lanbedor.pnr.seller.beans.GoodAttResponse;
import com.lanbedor.pnr.seller.net.ApiResponseHandler;
import com.lanbedor.pnr.seller.util.ToastUtil;

import org.apache.http.Header;

final class GoodAttributeLoadHandler extends ApiResponseHandler {
    final GoodAttributeActivityNew activity;

    GoodAttributeLoadHandler(GoodAttributeActivityNew activity) {
        this.activity = activity;
    }

    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        super.onFailure(statusCode, headers, responseBody, error);
        GoodAttributeActivityNew.showNetError(this.activity);
    }

    @SuppressLint("InflateParams")
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        super.onSuccess(statusCode, headers, responseBody);
        // attrResponse is overwritten even when parsing fails, so a null parse clears any earlier
        // reply before the toast.
        this.activity.attrResponse = AppUtils.parseJson(GoodAttResponse.class, responseBody);
        if(this.activity.attrResponse == null) {
            ToastUtil.show(this.activity, "获取失败", 500);
            return;
        }

        // Both fields now refer to the same object; initialResponse is what goes back to the
        // caller in the empty case.
        this.activity.initialResponse = this.activity.attrResponse;
        if(this.activity.attrResponse.getCode() != 200) {
            GoodAttributeActivityNew.showNetError(this.activity);
            ToastUtil.show(this.activity, "获取失败", 500);
            return;
        }

        if(this.activity.attrResponse.getCode() == 200) {
            // With no description and no sale attributes there is nothing to choose. The response
            // then goes straight back as RESULT_OK and the screen closes.
            if(this.activity.attrResponse.getAttrMap().getDescAtt().size() == 0 && this.activity.attrResponse.getAttrMap().getSaleAtt().size() == 0) {
                Intent intent = new Intent();
                // The reply travels under the "GoodAttResponse" key, so GoodAttResponse must be
                // Serializable or Parcelable for this putExtra overload to compile.
                intent.putExtra("GoodAttResponse", this.activity.initialResponse);
                this.activity.setResult(Activity.RESULT_OK, intent);
                this.activity.finish();
                return;
            }

            if(this.activity.mBlankV.getVisibility() == View.VISIBLE) {
                this.activity.mBlankV.setVisibility(View.GONE);
            }

            // Hides the blank view before the lists are filled.
            this.activity.mBlankV.setVisibility(View.GONE);
            // Both adapters get the same content root view and the same valueMap instance owned by
            // the activity.
            this.activity.descAdapter = new GoodAttAdapter(this.activity.findViewById(R.id.layout_content), this.activity, this.activity.attrResponse.getAttrMap().getDescAtt(), this.activity.valueMap);
            this.activity.saleAdapter = new GoodAttAdapter(this.activity.findViewById(R.id.layout_content), this.activity, this.activity.attrResponse.getAttrMap().getSaleAtt(), this.activity.valueMap);
            this.activity.descListView.setAdapter(this.activity.descAdapter);
            this.activity.saleListView.setAdapter(this.activity.saleAdapter);
        }
    }
}
