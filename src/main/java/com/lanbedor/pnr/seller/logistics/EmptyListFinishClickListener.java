/*
 * Finishes the activity hosting the given fragment when clicked; showEmpty attaches it to the
 * blank panel's button.
 */
package com.lanbedor.pnr.seller.logistics;

import android.view.View;

//关闭当前界面
final class EmptyListFinishClickListener implements View.OnClickListener {
    final BaseFragment owner;

    EmptyListFinishClickListener(BaseFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        this.owner.getActivity().finish();
    }
}
