/*
 * Item click handler for the list in ShopFilterDetailActivity that returns the tapped row to the
 * screen that opened it. It reads the text of the row's attribute id and name TextViews and sends
 * both back as the activity result.
 */
package com.lanbedor.mobsite;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

final class ShopFilterDetailItemClickListener
        implements AdapterView.OnItemClickListener {
    ShopFilterDetailItemClickListener(ShopFilterDetailActivity shopFilterDetailActivity) {
        activity = shopFilterDetailActivity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position,
                                  long id) {
        // The values come from the clicked row's own views, not from adapter data, so every row
        // layout must contain attr_id_tv and attr_name_tv. position and id are ignored. Each
        // StringBuilder turns the CharSequence into a plain String.
        String attrId = (new StringBuilder())
                .append(((TextView) view.findViewById(R.id.attr_id_tv))
                        .getText()).toString();
        String attrName = (new StringBuilder())
                .append(((TextView) view.findViewById(R.id.attr_name_tv))
                        .getText()).toString();
        Intent intent = new Intent();
        intent.putExtra("id", attrId);
        intent.putExtra("name", attrName);
        // Both values go back as string extras id and name with RESULT_OK, then the picker
        // closes.
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }

    private final ShopFilterDetailActivity activity;
}
