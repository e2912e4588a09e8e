/*
 * Handles the reply to the sub-category request made by CategoryFragment.loadSubCategories. A 200
 * reply is parsed with fastjson and shown in the grid through a new CategoryLevelTwoAdapter, or
 * replaced by the no-sub-category text when empty. A failed request hides the whole list behind
 * the no-network layout, and other status codes leave the views unchanged.
 */
package com.lanbedor.mobsite.fragments;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.lanbedor.mobsite.adapter.CategoryLevelTwoAdapter;
import com.dradelio.mobsite.getway.domain.protocol.product.GetCategorysResp;
import com.loopj.android.http.AsyncHttpResponseHandler;

import java.io.UnsupportedEncodingException;

import org.apache.http.Header;

final class CategoryResponseHandler extends AsyncHttpResponseHandler {
	final CategoryFragment owner;
	final int expectedType;

	CategoryResponseHandler(CategoryFragment owner) {
		this.owner = owner;	
		expectedType = 2;
	}

	@Override
	public void onSuccess(int statusCode, Header[] header,
			byte[] responseBody) {
		String response = "";
		try {
			// UTF-8 is a charset every Java platform must support, so the encoding catch is not
			// reached in practice.
			response = new String(responseBody, "utf-8");
			if (statusCode == 200) {
					GetCategorysResp resp = JSON.parseObject(response, GetCategorysResp.class);
					if (expectedType == 2) {
						// The field is replaced, not merged, so the next clear() in
						// CategoryClickListener acts on this list.
						owner.subCategories = resp.getCategorys();
						if (owner.subCategories != null && owner.subCategories.size() > 0) {
							owner.noSubCategoryText.setVisibility(View.GONE);
							owner.subCategoryGrid.setVisibility(View.VISIBLE);
							owner.subCategoryAdapter = new CategoryLevelTwoAdapter(owner.context, owner.subCategories);
							owner.subCategoryGrid.setAdapter(owner.subCategoryAdapter);
						} else {
							owner.noSubCategoryText.setVisibility(View.VISIBLE);
							owner.subCategoryGrid.setVisibility(View.GONE);
						}
					}
			}
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			owner.noNetworkLayout.setVisibility(View.VISIBLE);
			owner.noDataLayout.setVisibility(View.GONE);
			owner.listLayout.setVisibility(View.GONE);
			return;
		} 
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody,
			Throwable error) {
		owner.noNetworkLayout.setVisibility(View.VISIBLE);
		owner.noDataLayout.setVisibility(View.GONE);
		owner.listLayout.setVisibility(View.GONE);
	}
}
