/*
 * Click handler for the header's avatar, user name and shop name that routes by the same state as
 * the header title. When loaded is false it shows the auth dialog; when loaded is true but
 * refreshing is false it branches on shopState; when both are true it opens the shop page in edit
 * mode.
 */
package com.lanbedor.pnr.seller.logistics;

import android.content.Intent;
import android.view.View;

import com.lanbedor.mobsite.ShopPageActivity;
import com.lanbedor.pnr.seller.beans.GetUserInfoRespBean;
import com.lanbedor.pnr.seller.componets.ConfirmDialog;

final class ShopEntryClickListener
		implements View.OnClickListener
{
	final SellerHeaderFragment fragment;

	ShopEntryClickListener(SellerHeaderFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View view) {
		if (!this.fragment.loaded)
		{
			fragment.showAuthDialog();
		} else if (!this.fragment.refreshing)
		{
			// shopState must not be null on this path, since equals is called on it.
			if (this.fragment.shopState.equals(GetUserInfoRespBean.SHOPSTATE_REVIEW_FAIL))
			{
				this.fragment.showReviewFailDialog();
			} else if (this.fragment.shopState.equals(GetUserInfoRespBean.SHOPSTATE_UNAPPLIED))
			{
				this.fragment.showShopDialog();
			} else if (this.fragment.shopState.equals(GetUserInfoRespBean.SHOPSTATE_UNREVIEW))
			{
				// Under review: requestCode becomes 10002 before a reload with an error toast, a
				// non-cancelable call and a progress dialog.
				this.fragment.requestCode = 10002;
				this.fragment.loadShopInfo(true, false, true);
			} else
			{
				// Any other shopState is treated as incomplete user info and offers a new login.
				// loadingDialog stays reachable for onDestroy() and LoginDialogClickListener.
				this.fragment.loadingDialog = new ConfirmDialog(this.fragment.activity);
				this.fragment.loadingDialog.setMessage("无法获取到完整的用户信息，需要重新登陆！");
				this.fragment.loadingDialog.hideButtons();
				this.fragment.loadingDialog.setLeftText("重新登陆");
				this.fragment.loadingDialog.setCancelable(true);
				this.fragment.loadingDialog.displayDialog();
				this.fragment.loadingDialog.getLeftButton().setOnClickListener(new LoginDialogClickListener(this));
			}
		} else
		{
			Intent intent = new Intent(fragment.activity, ShopPageActivity.class);
			// shopId comes from the inherited userId, and shopSourceId carries pageIndex into the
			// shop page.
			intent.putExtra("shopId", this.fragment.userId);
			intent.putExtra("isShopEdit", true);
			intent.putExtra("shopSourceId", this.fragment.pageIndex);
			this.fragment.startActivity(intent);
		}
	}

}
