/*
 * Receives the filled-in bind-code request when the user submits it.
 */
package com.lanbedor.pnr.seller.logistics;

import com.lanbedor.pnr.seller.beans.GetBindCodeReq;

public interface BindCodeSubmitListener {
	void submit(GetBindCodeReq req);
}
