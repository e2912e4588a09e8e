/*
 * Handles a tap on the agree-refund button of a refund row. It first records the order on the host
 * fragment. If the stored preference says the pay password still needs initializing, it posts a
 * check request to the server with CheckPasswdHandler as the callback. Otherwise it opens the
 * fragment's refund password dialog directly. RefundOrderAdapter attaches it only for pay type 10.
 */
package com.lanbedor.pnr.seller.adapter;

import android.view.View;

import com.lanbedor.mobsite.util.PrefsUtil;
import com.lanbedor.pnr.seller.logistics.CheckPasswdHandler;
import com.lanbedor.pnr.seller.logistics.RefundListFragment;
import com.lanbedor.pnr.seller.net.ApiClient;
import com.dradelio.mobsite.getway.domain.protocol.saler.order.model.SellerRefundOrder;

import java.util.HashMap;

final class AgreeRefundClickListener implements View.OnClickListener {
    
    final RefundOrderAdapter adapter;
    SellerRefundOrder order;

    AgreeRefundClickListener(RefundOrderAdapter owner, SellerRefundOrder order) {
        this.adapter = owner;
        this.order = order;
    }
    
    @Override
    public void onClick(View v) {
        RefundListFragment owner = adapter.host;
        // Stored on the fragment before either branch, so the chosen order is on the fragment
        // whichever path follows.
        owner.selectedOrder = order;
        // 检测是否初始化密码
        boolean isNeedInit = PrefsUtil.getBooleanOrDefault(
            "key_isneedinit_paypasswd", true);
        
        // The preference defaults to true, so when the key has never been written the server check
        // runs.
        if (isNeedInit) {
            // Slot 2 of the fragment's request array is created on the first tap and reused on
            // later taps.
            if (owner.requests[2] == null) {
                owner.requests[2] = new ApiClient(
                    owner.getActivity(), "dilipay.account.init.check");
            }
            HashMap<String, String> params = new HashMap<String, String>();
            // showDialog is cleared on every tap, not only when the request is first created.
            owner.requests[2].showDialog = false;
            owner.requests[2].postSecureForm(params,
                new CheckPasswdHandler(owner));
        } else {
            owner.showRefundPasswordDialog();
        }
    }
}
