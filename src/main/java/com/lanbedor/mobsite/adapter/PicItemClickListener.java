/*
 * Opens the picture preview screen with all of a message's picture URLs under "key_url" when any
 * grid cell is tapped; the tapped position is not passed on.
 */
package com.lanbedor.mobsite.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.lanbedor.mobsite.MsgPreviewActivity;

final class PicItemClickListener
    implements android.widget.AdapterView.OnItemClickListener
{

    PicItemClickListener(SupplyMessageAdapter owner, String urls[])
    {
        adapter = owner;
        picUrls = urls;
    }

    public final void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        Intent intent = new Intent();
        intent.setClass(adapter.context, MsgPreviewActivity.class);
        intent.putExtra("key_url", picUrls);
        adapter.context.startActivity(intent);
    }

    final SupplyMessageAdapter adapter;
    final String picUrls[];
}
