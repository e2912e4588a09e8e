package com.lanbedor.pnr.seller.logistics;

import android.support.v4.app.Fragment;

/**
 * Contract for switching between list and empty states. BaseFragment has the same methods without
 * extending this.
 */
public abstract class ListStateFragment extends Fragment {
    public abstract void showList();

    public abstract void updateSelectionControls();
}
