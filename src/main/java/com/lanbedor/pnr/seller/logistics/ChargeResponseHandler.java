/*
 * Processes each charge list response for its fragment. On failure it shows the error view with a
 * retry. On success it parses the body, clears the list unless appending, computes totalPages from
 * the total count, adds the page's rows and refreshes the adapter.
 */
package com.lanbedor.pnr.seller.logistics;

import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.pnr.seller.adapter.ChargeAdapter;
import com.lanbedor.pnr.seller.beans.ChargeListResponse;
import com.lanbedor.pnr.seller.net.ApiResponseHandler;

import org.apache.http.Header;

final class ChargeResponseHandler extends ApiResponseHandler {
    final ChargeListFragment owner;

    ChargeResponseHandler(ChargeListFragment fragment) {
        owner = fragment;
    }
    
    public final void onFailure(int statusCode, Header[] headers,
                    byte[] bytes, Throwable error) {
        super.onFailure(statusCode, headers, bytes, error);
        owner.showError(new ChargeFailRetryListener(this));
    }
    
    public final void onSuccess(int statusCode, Header[] headers,
                    byte[] bs) {
        super.onSuccess(statusCode, headers, bs);
        ChargeListResponse response = AppUtils.parseJson(ChargeListResponse.class, bs);
        // Unparseable body: stop the spinners first, then show the error view with a retry that
        // reloads the current page.
        if (response == null) {
            owner.updateListState();
            owner.showError(new ChargeListRetryListener(this));
        } else {
            if (!owner.appending) {
                owner.chargeList.clear();
            }

            // Rounds the page count up: a total of 21 with pageSize 20 gives 1, plus 1 for the
            // remainder, so 2; a total of 20 stays at 1, and a total of 0 gives 0 pages.
            owner.totalPages = response.getTotal() / owner.pageSize;
            if(response.getTotal()%owner.pageSize == 0){
            	owner.totalPages+=0;
            }else{
            	owner.totalPages+=1;
            }
            
            // A missing or empty page shows the empty view unless records are already loaded.
            if (response.getList() != null
                            && response.getList().size() > 0) {
                owner.chargeList.addAll(response.getList());
                owner.updateListState();
                owner.showList();
                ChargeAdapter adapter = owner.adapter;
                // The adapter gets the fragment's own list object, so appended pages stay visible.
                adapter.charges = owner.chargeList;
                adapter.notifyDataSetChanged();
            } else {
                owner.updateListState();
                if (owner.chargeList.isEmpty()) {
                    owner.showEmpty();
                } else {
                    owner.showList();
                }
            }
        }
    }
}
