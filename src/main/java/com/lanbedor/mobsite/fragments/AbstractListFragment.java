/*
 * Base for list fragments whose adapter is an ActivityResultAdapter: once the superclass has built
 * the adapter, the constructor stores this fragment in the adapter's fragmentHost field.
 */
package com.lanbedor.mobsite.fragments;

import com.lanbedor.mobsite.adapter.ActivityResultAdapter;
import com.lanbedor.mobsite.fragments.callback.RequestHandler;
import com.dradelio.mobsite.getway.domain.base.BaseListReq;
import com.dradelio.mobsite.getway.domain.base.BaseListResp;

public abstract class AbstractListFragment<REQ extends BaseListReq, RESP extends
	BaseListResp, ENTITY, ADAPTER extends ActivityResultAdapter<ENTITY>>
	extends BaseListFragment<REQ, RESP, ENTITY, ADAPTER>
	implements RequestHandler {

    public AbstractListFragment(Class<RESP> respCls) {
        // getAdapter must already return an adapter once the superclass constructor returns. The
        // raw cast then stores this fragment in the adapter's fragmentHost field.
        super(respCls);
        ((ActivityResultAdapter) getAdapter()).fragmentHost = this;
    }

}
