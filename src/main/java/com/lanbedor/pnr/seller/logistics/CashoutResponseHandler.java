/*
 * Processes each cashout list response for its fragment. On failure it shows the error view with a
 * retry. On success it parses the body, clears the list unless appending, derives totalPages from
 * the total record count, adds the page's rows and refreshes the adapter.
 */
package com.lanbedor.pnr.seller.logistics;

import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.pnr.seller.adapter.CashoutAdapter;
import com.lanbedor.pnr.seller.beans.CashoutListResponse;
import com.lanbedor.pnr.seller.net.ApiResponseHandler;

import org.apache.http.Header;

final class CashoutResponseHandler extends ApiResponseHandler {
    final CashoutListFragment owner;

    CashoutResponseHandler(CashoutListFragment fragment) {
        owner = fragment;
    }
    
    public final void onFailure(int statusCode, Header[] headers,
                    byte[] bytes, Throwable error) {
        super.onFailure(statusCode, headers, bytes, error);
        owner.showError(new CashoutFailRetryListener(this));
    }
    
    public final void onSuccess(int statusCode, Header[] headers, byte[] bs) {
        super.onSuccess(statusCode, headers, bs);
        CashoutListResponse response = AppUtils.parseJson(CashoutListResponse.class, bs);
        // Unparseable body: stop the list's spinners, then show the error view with a retry that
        // reloads the same page.
        if (response == null) {
            owner.updateListState();
            owner.showError(new CashoutListRetryListener(this));
        } else {
            if (!owner.appending) {
                owner.cashoutList.clear();
            }

            // Ceiling division: a total of 45 with pageSize 20 gives 2, plus 1 for the remainder,
            // so 3 pages; a total of 40 stays at 2, and a total of 0 gives 0.
            owner.totalPages = response.getTotal() / owner.pageSize;
            if(response.getTotal()%owner.pageSize == 0){
            	owner.totalPages+=0;
            }else{
            	owner.totalPages+=1;
            }
            
            // An empty or missing page shows the empty view unless records are already loaded.
            if (response.getList() != null
                            && response.getList().size() > 0) {
                owner.cashoutList.addAll(response.getList());
                owner.updateListState();
                owner.showList();
                CashoutAdapter adapter = owner.adapter;
                // The adapter is handed the fragment's own list object, so it shows every
                // accumulated page.
                adapter.cashouts = owner.cashoutList;
                adapter.notifyDataSetChanged();
            } else {
                owner.updateListState();
                if (owner.cashoutList.isEmpty()) {
                    owner.showEmpty();
                } else {
                    owner.showList();
                }
            }
        }
    }
}
