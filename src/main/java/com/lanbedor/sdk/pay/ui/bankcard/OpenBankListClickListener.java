/*
 * Opens QuickBankListFragment with ChannelChooseFragment's stored bank cards and replaces the
 * channel screen with it.
 */
package com.lanbedor.sdk.pay.ui.bankcard;

import android.os.Bundle;
import android.view.View;

import java.io.Serializable;

final class OpenBankListClickListener implements View.OnClickListener {
    final ChannelChooseFragment owner;

    OpenBankListClickListener(ChannelChooseFragment self) {
        this.owner = self;
    }

    @Override
    public final void onClick(View v) {
        QuickBankListFragment fragment = new QuickBankListFragment();
        Bundle args = new Bundle();
        // bankCards is null until the bank-card reply succeeds, so an earlier click passes null.
        args.putSerializable(QuickBankListFragment.BANK_CARD_LIST_KEY, (Serializable) owner.bankCards);
        fragment.setArguments(args);
        owner.replaceFragment(owner, fragment);
    }
}
