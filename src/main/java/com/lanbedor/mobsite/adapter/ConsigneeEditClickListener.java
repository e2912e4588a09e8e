/*
 * Opens EditBookUserActivity to modify a row's record. It passes the record itself, a fixed modify
 * marker, the service-mode flag of the hosting SelectBookUserActivity, and an extra flag when the
 * record is the default.
 */
package com.lanbedor.mobsite.adapter;

import android.content.Intent;
import android.view.View;

import com.lanbedor.mobsite.EditBookUserActivity;
import com.lanbedor.mobsite.SelectBookUserActivity;
import com.dradelio.mobsite.getway.domain.protocol.ConsigneeInfo;

/**
 * 修改
 */
final class ConsigneeEditClickListener implements View.OnClickListener {
    
    final ConsigneeInfo info;
    final ConsigneeAdapter owner;
    
    ConsigneeEditClickListener(ConsigneeAdapter owner, ConsigneeInfo info) {
        this.owner = owner;
        this.info = info;
    }
    
    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(owner.context, EditBookUserActivity.class);
        // The adapter's context must be a SelectBookUserActivity, or this cast throws
        // ClassCastException.
        intent.putExtra("service_to_book_user_key", ((SelectBookUserActivity)owner.context).isServiceMode);
        intent.putExtra("edit_book_user_key", "modify_book_user");
        intent.putExtra("book_user_model_key", info);
        // The extra is added only on a match, so its absence means the record is not the default.
        if (info.getIsDefault().intValue() == ConsigneeInfo.ISDEFAULT_YES) {
            intent.putExtra("ISDEFAULT", "ISDEFAULT_YES");
        }
        owner.context.startActivity(intent);
    }
}
