/*
 * Opens the preview screen with a message's picture URLs under "key_url" when the single large
 * picture is tapped. It sends the same extras as the grid item listener.
 */
package com.lanbedor.mobsite.adapter;

import android.content.Intent;
import android.view.View;

import com.lanbedor.mobsite.MsgPreviewActivity;

final class PicPreviewClickListener
    implements android.view.View.OnClickListener
{

    PicPreviewClickListener(SupplyMessageAdapter owner, String urls[])
    {
        adapter = owner;
        picUrls = urls;
    }

    public final void onClick(View view)
    {
        Intent intent = new Intent();
        intent.setClass(adapter.context, MsgPreviewActivity.class);
        intent.putExtra("key_url", picUrls);
        adapter.context.startActivity(intent);
    }

    final SupplyMessageAdapter adapter;
    final String picUrls[];
}
