/*
 * Sends a broadcast with the action com.lanbedor.mobsite.action.doSearchForCategory when a
 * category row is tapped. The intent carries the category's id and name and is sent through the
 * adapter's context, so any receiver registered for that action can run the search.
 */
package com.lanbedor.mobsite.adapter;

import android.content.Intent;
import android.view.View;

import com.dradelio.mobsite.getway.domain.protocol.ProductCategory;

/**
 * 点击分类后触发的事件,发送按分类搜索的广播
 */
final class CategoryClickListener implements View.OnClickListener {

    final CategoryListAdapter adapter;

    final ProductCategory category;

    CategoryClickListener(final CategoryListAdapter adapter, final ProductCategory category) {
        this.adapter = adapter;
        this.category = category;
    }

    @Override
    public final void onClick(final View view) {

        final Intent intent = new Intent("com.lanbedor.mobsite.action.doSearchForCategory");
        intent.putExtra("categoryId", category.getId());
        intent.putExtra("categoryName", category.getName());
        adapter.context.sendBroadcast(intent);

    }

}
