package com.lanbedor.pnr.seller.logistics;

import android.support.v4.app.Fragment;

/**
 * Contract for the goods tabs of GoodsManageActivity: redraw the goods rows after a change, and
 * keep the selection controls in step with the selection.
 */
public abstract class ListStateFragment extends Fragment {
    public abstract void notifyGoodsChanged();

    public abstract void updateSelectionControls();
}
