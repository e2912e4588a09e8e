/*
 * Left-button handler of the call-shop confirm dialog: it dials the first number in the shop's
 * mobile field and then dismisses the dialog.
 */
package com.lanbedor.mobsite.fragments;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.lanbedor.pnr.seller.componets.ConfirmDialog;
import com.dradelio.mobsite.getway.domain.protocol.shop.model.BuyOnOtherIntroduction;

final class CallShopClickListener implements View.OnClickListener
{
    public final void onClick(View view)
    {
    	String mobile = introduction.getMobile();
		String number;
		// An empty mobile skips dialing, but the dialog is still dismissed below.
		if (!TextUtils.isEmpty(mobile)){
			try
			{
				// Removes spaces, turns full-width commas into ASCII ones and keeps the first
				// number: "12 34，56" becomes "1234,56" and then "1234".
				number = mobile.replace(" ", "").replace("，", ",");
				if(number.contains(",")){
					number=number.split(",")[0];
				}
		        // ACTION_CALL dials at once and needs the CALL_PHONE permission; a
		        // SecurityException is caught and printed.
		        Intent intent = new Intent("android.intent.action.CALL", Uri.parse("tel:" + number));
		        outer.outer.startActivity(intent);
		    }catch(Exception e){
		          e.printStackTrace();
		    }
		}
		dialog.dismissDialog();
    }
    final BuyOnOtherClickListener outer;
    final BuyOnOtherIntroduction introduction;
    final ConfirmDialog dialog;

    CallShopClickListener(BuyOnOtherClickListener listener, BuyOnOtherIntroduction introduction, ConfirmDialog dialog)
    {
      this.outer = listener;
      this.introduction = introduction;
      this.dialog = dialog;
    }
   
}
