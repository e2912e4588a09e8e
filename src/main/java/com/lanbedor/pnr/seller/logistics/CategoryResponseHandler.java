/*
 * Parses a product category reply and loads it into one of CategorySelectFragment's two lists,
 * chosen by the level given at construction. Level 1 replaces the first-level list and empties the
 * second-level one. It then builds a fresh first-level adapter and posts SelectFirstCategoryTask
 * to pick a default and fetch its children. Level 2 replaces only the second-level list and its
 * adapter. A failed request, or a body that can't be decoded, hides the list area and shows the
 * no-network layout instead.
 */
package com.lanbedor.pnr.seller.logistics;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.lanbedor.pnr.seller.ChooseCategoryActivity.LocalCategory;
import com.lanbedor.pnr.seller.adapter.CategoryAdapter;
import com.lanbedor.pnr.seller.adapter.ChooseCategoryAdapter;
import com.dradelio.mobsite.getway.domain.protocol.ProductCategory;
import com.dradelio.mobsite.getway.domain.protocol.common.GetProductCategoryResp;
import com.loopj.android.http.AsyncHttpResponseHandler;

import java.io.UnsupportedEncodingException;

import org.apache.http.Header;

final class CategoryResponseHandler extends
		AsyncHttpResponseHandler {
	
	final CategorySelectFragment fragment;
	/**
	 * 1 means first-level categories and 2 means second-level ones; any other value makes a
	 * successful reply change no list.
	 */
	final int level;
	
	CategoryResponseHandler(CategorySelectFragment fragment, int level) {
		this.fragment = fragment;
		this.level = level;
	}

	@Override
	public final void onFailure(int statusCode, Header[] headers,
			byte[] responseBody, Throwable error) {
		// The loading indicator is hidden first, then the list area is swapped for the no-network
		// layout.
		fragment.dismissLoading();
		fragment.noNetworkLayout.setVisibility(View.VISIBLE);
		fragment.listLayout.setVisibility(View.GONE);
	}

	@Override
	public final void onSuccess(int statusCode, Header[] headers,
			byte[] content) {
		try {
		    fragment.dismissLoading();
			// The body is decoded as UTF-8 before fastjson parses it. A non-200 status only hides
			// the loading indicator and leaves both lists as they were.
			String json = new String(content, "utf-8");
			if (statusCode == 200) {
				GetProductCategoryResp resp = JSON.parseObject(json,
						GetProductCategoryResp.class);
				if (level == 1) {
					fragment.firstLevelCategories.clear();
					// Second-level entries belong to the previous first-level selection, so they
					// are dropped along with it.
					fragment.secondLevelCategories.clear();
                    // A null or empty category list leaves the cleared list empty, but a new
                    // adapter is still set, so the view then shows nothing.
                    if (resp.getProductCategorys() != null && resp.getProductCategorys().size() > 0) {
                        // Each server ProductCategory is copied field by field into a
                        // LocalCategory, the type the adapters and the selection task work with.
                        for (ProductCategory category : resp.getProductCategorys()) {
                            LocalCategory localCategory = new LocalCategory();
                            localCategory.setHasNext(category.getHasNext());
                            localCategory.setName(category.getName());
                            localCategory.setId(category.getId());
                            localCategory.setLevel(category.getLevel());
                            localCategory.setImgUrl(category.getImgUrl());
                            localCategory.setPid(category.getPid());
                            localCategory.setRelateId(category.getRelateId());
                            fragment.firstLevelCategories.add(localCategory);
                        }
                    }
                    // multiChoose picks the adapter constructor; the single-choice variant passes
                    // an extra byte 0 argument.
                    if (fragment.multiChoose) {
                        fragment.firstLevelAdapter = new ChooseCategoryAdapter(fragment.context, fragment.firstLevelCategories);
                    } else {
                        fragment.firstLevelAdapter = new ChooseCategoryAdapter(fragment.context, fragment.firstLevelCategories, (byte) 0);
                    }
                    fragment.firstLevelList.setAdapter(fragment.firstLevelAdapter);
                    // Posting through the fragment's handler runs the default selection after
                    // setAdapter has returned, using the list that was just filled.
                    fragment.handler.post(new SelectFirstCategoryTask(fragment, fragment.firstLevelCategories));
				} else if (level == 2) {
				    fragment.secondLevelCategories.clear();;
				    if (resp.getProductCategorys() != null && resp.getProductCategorys().size() > 0) {
					    for (ProductCategory category : resp.getProductCategorys()) {
					    	LocalCategory localCategory = new LocalCategory();
					    	localCategory.setHasNext(category.getHasNext());
					    	localCategory.setName(category.getName());
					        localCategory.setId(category.getId());
					        localCategory.setLevel(category.getLevel());
					        localCategory.setImgUrl(category.getImgUrl());
					        localCategory.setPid(category.getPid());
					        localCategory.setRelateId(category.getRelateId());
					        fragment.secondLevelCategories.add(localCategory);
                        }
				    }
				    // The same multiChoose rule applies here, with CategoryAdapter for the second
				    // level.
				    if (fragment.multiChoose) {
                        fragment.secondLevelAdapter = new CategoryAdapter(fragment.context, fragment.secondLevelCategories);
                    } else {
                        fragment.secondLevelAdapter = new CategoryAdapter(fragment.context, fragment.secondLevelCategories, (byte) 0);
                    }
					fragment.secondLevelList.setAdapter(fragment.secondLevelAdapter);
				}
			}
		} catch (UnsupportedEncodingException e) {
            // Java always supports UTF-8, so this branch is not expected to run; if it does, it
            // shows the same no-network layout as onFailure.
            e.printStackTrace();
            fragment.noNetworkLayout.setVisibility(View.VISIBLE);
            fragment.listLayout.setVisibility(View.GONE);
        }
	}


}
