/*
 * Handles shop item callbacks from the BuyOnOtherListFragment adapter. When the host activity's
 * fromType is "order_sure", it opens a confirm dialog asking whether to call the shop. The
 * dialog's left button goes to CallShopClickListener and its right button to
 * CancelDialogClickListener. In any other mode, a logged-in user is sent to
 * PurchasingApplyActivity with the shop's id, name, phone, categories and logistics flag. A user
 * who is not logged in is sent to LoginActivity.
 */
package com.lanbedor.mobsite.fragments;

import android.content.Intent;

import com.lanbedor.mobsite.LoginActivity;
import com.lanbedor.mobsite.PurchasingApplyActivity;
import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.ShoppingServiceListActivity;
import com.lanbedor.mobsite.adapter.OnItemClickListener;
import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.pnr.seller.componets.ConfirmDialog;
import com.dradelio.mobsite.getway.domain.protocol.shop.model.BuyOnOtherIntroduction;

import java.util.ArrayList;

final class BuyOnOtherClickListener implements OnItemClickListener
{
    @Override
    public final void onItemClick(BuyOnOtherIntroduction item)
    {
    	// The cast assumes the fragment is hosted by ShoppingServiceListActivity; any other host
    	// throws ClassCastException.
    	if("order_sure".equals(((ShoppingServiceListActivity) this.outer.getActivity()).fromType)){
    		ConfirmDialog dialog = new ConfirmDialog(this.outer.getActivity());
    		dialog.setMessage("是否立即拨打店铺电话？");
    		dialog.setLeftText(this.outer.getString(R.string.seller_call_now));
    		dialog.setRightText( this.outer.getString(R.string.seller_cancel));
    		dialog.setCancelable(true);
    		dialog.displayDialog();
    		// Both button listeners keep the dialog so they can dismiss it; only the left one
    		// places a call.
    		dialog.getLeftButton().setOnClickListener(new CallShopClickListener(this, item , dialog));
    		dialog.getRightButton().setOnClickListener(new CancelDialogClickListener(this, dialog));
        }else{
        	if (AppUtils.isLoggedIn())
            {
                Intent intent = new Intent(this.outer.getActivity(), PurchasingApplyActivity.class);
                intent.putExtra("ek_shop_id", item.getId());
                intent.putExtra("ek_shop_name", item.getName());
                intent.putExtra("ek_shop_phone", item.getMobile());
                // The cast selects the Serializable putExtra overload, so getCategories must
                // return an ArrayList or null.
                intent.putExtra("ek_category_list", (ArrayList) item.getCategories());
                boolean logisticsSupported;
                // Only code 2 counts as supported; 1 or any other value becomes false, the same
                // mapping parseSupportFlag uses for 2 and 1.
                if (item.getLogisticsSupported() == 2)
                {
                    logisticsSupported = true;
                }
                else
                {
                    logisticsSupported = false;
                }
                intent.putExtra("ek_logistics_support", logisticsSupported);
                this.outer.startActivity(intent);
            }
            else
            {
                Intent intent = new Intent(outer.getActivity(), LoginActivity.class);
                this.outer.startActivity(intent);
            }
        }
   }
    
  final BuyOnOtherListFragment outer;

  BuyOnOtherClickListener(BuyOnOtherListFragment fragment)
  {
	  this.outer = fragment;
  }
}
