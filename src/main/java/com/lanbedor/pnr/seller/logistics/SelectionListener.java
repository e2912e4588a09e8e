/*
 * Callback that receives the selected message ids each time a selection toggles.
 */
package com.lanbedor.pnr.seller.logistics;

import java.util.List;

public interface SelectionListener {
	void onSelectionChanged(List<Long> ids);
}
