/*
 * Opens FillCardNumberFragment for a tapped row and replaces BankChooseFragment with it. It passes
 * the channel at that position of bankAdapter's current items, whichever subset is shown, under
 * BANK_EXTRA_KEY.
 */
package com.lanbedor.sdk.pay.ui.bankcard;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

final class BankChooseItemClickListener implements AdapterView.OnItemClickListener {
    final BankChooseFragment owner;

    BankChooseItemClickListener(BankChooseFragment self) {
        this.owner = self;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        FillCardNumberFragment fragment = new FillCardNumberFragment();
        Bundle args = new Bundle();
        args.putSerializable(FillCardNumberFragment.BANK_EXTRA_KEY, owner.bankAdapter.items.get(position));
        fragment.setArguments(args);
        owner.replaceFragment(owner, fragment);
    }
}
