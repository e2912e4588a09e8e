/*
 * Opens the appeal screen for one drawback row. Each instance keeps the adapter, used only to
 * reach its context, and the row's bean. A click starts DrawbackAppealActivity with the bean's
 * drawback id in the "refunder_id" extra.
 */
package com.lanbedor.mobsite.adapter;

import android.content.Intent;
import android.view.View;

import com.lanbedor.mobsite.DrawbackAppealActivity;
import com.lanbedor.mobsite.domain.MyDrawbackBean;

/**
 * 点击申诉按钮，跳转至申诉页面
 */
final class DrawbackAppealClickListener implements View.OnClickListener {
    final MyDrawbackBean bean;
    final DrawbackListAdapter adapter;

    DrawbackAppealClickListener(DrawbackListAdapter adapter, MyDrawbackBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }
    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(adapter.context, DrawbackAppealActivity.class);
        intent.putExtra("refunder_id", bean.getDrawbackId());
        this.adapter.context.startActivity(intent);
    }
}
