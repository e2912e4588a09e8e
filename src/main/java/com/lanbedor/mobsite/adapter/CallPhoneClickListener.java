/*
 * Opens the app's call dialog for the creator's mobile number of one supply message when that
 * row's call button is tapped. The number is read from the message at tap time.
 */
package com.lanbedor.mobsite.adapter;

import android.view.View;

import com.lanbedor.mobsite.util.AppUtils;
import com.dradelio.mobsite.getway.domain.protocol.PicSupplyMessage;

final class CallPhoneClickListener
    implements android.view.View.OnClickListener
{

    CallPhoneClickListener(SupplyMessageAdapter owner, PicSupplyMessage supplyMessage)
    {
        adapter = owner;
        message = supplyMessage;
    }

    public final void onClick(View view)
    {
        AppUtils.showCallDialog(adapter.context, message.getCreatorMobile());
    }

    final SupplyMessageAdapter adapter;
    final PicSupplyMessage message;
}
