/*
 * Click handler for one page of ImagePagerAdapter. It opens MsgPreviewActivity with the full URL
 * array and the index of the clicked image.
 */
package com.lanbedor.mobsite.util;

import android.content.Intent;
import android.view.View;

import com.lanbedor.mobsite.MsgPreviewActivity;

final class ImageClickListener
        implements View.OnClickListener {

    final ImagePagerAdapter adapter;

    final PagerHolder holder;

    final int index;

    final String[] urls;

    ImageClickListener(final ImagePagerAdapter adapter,
            final PagerHolder holder,
            final int index,
            final String[] urls) {
        this.adapter = adapter;
        this.holder = holder;
        this.index = index;
        this.urls = urls;
    }

    @Override
    public void onClick(final View v) {
        final Intent intent = new Intent();
        // The context comes from adapter.holder rather than the holder field. ImagePagerAdapter
        // passes the same object for both.
        intent.setClass(adapter.holder.context, MsgPreviewActivity.class);
        intent.putExtra("key_index", index);
        intent.putExtra("key_url", urls);
        // SINGLE_TOP reuses a preview instance already at the top of the stack instead of stacking
        // a second one.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        adapter.holder.context.startActivity(intent);
    }
}
